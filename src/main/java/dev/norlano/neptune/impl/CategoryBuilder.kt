/*
 * Wraps category setup in a function that runs only once create is handed a NeptuneContext.
 */
package dev.norlano.neptune.impl

import dev.norlano.neptune.api.NeptuneCategory
import dev.norlano.neptune.api.NeptuneCategoryContext
import dev.norlano.neptune.impl.context.NeptuneContext

import net.minecraft.class_2561

internal fun interface CategoryBuilder<T> {
    fun create(context: NeptuneContext): NeptuneCategoryContext<T>

    companion object {
        // Each create call builds a fresh NeptuneCategoryContext from the captured config and
        // title, runs category.build on it, then returns it.
        fun <T> of(config: T, title: class_2561, category: NeptuneCategory<T>) =
            CategoryBuilder { ctx -> NeptuneCategoryContext(ctx, config, title).also(category::build) }
    }
}
