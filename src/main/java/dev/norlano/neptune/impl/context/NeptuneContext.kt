/*
 * The root of a configuration: category runs a category's builder through CategoryBuilder against
 * this context and appends the result to categories in creation order, while bucket lets
 * categories share options.
 */
package dev.norlano.neptune.impl.context

import dev.norlano.neptune.api.NeptuneCategory
import dev.norlano.neptune.api.NeptuneCategoryContext
import dev.norlano.neptune.impl.CategoryBuilder
import dev.norlano.neptune.impl.SharedOptionBucket

import net.minecraft.class_2561

class NeptuneContext {
    val bucket = SharedOptionBucket()
    val categories = mutableListOf<NeptuneCategoryContext<*>>()

    fun <T> category(config: T, title: class_2561, category: NeptuneCategory<T>) =
        CategoryBuilder.of(config, title, category).create(this).also(categories::add)
}
