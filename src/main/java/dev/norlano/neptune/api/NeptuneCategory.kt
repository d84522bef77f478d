/*
 * A single-method interface whose build call fills a category context with options.
 */
package dev.norlano.neptune.api

fun interface NeptuneCategory<T> {
    fun build(context: NeptuneCategoryContext<T>)
}
