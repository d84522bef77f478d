/*
 * Collects the options of one category: each option call binds a property against config, attaches
 * the requirement its builder block produced, and appends the new option to options in call order.
 */
package dev.norlano.neptune.api

import dev.norlano.neptune.api.options.NeptuneOption
import dev.norlano.neptune.api.requirement.NeptuneRequirementBuilder
import dev.norlano.neptune.impl.bindings.ReflectionOptionBinding
import dev.norlano.neptune.impl.context.NeptuneContext
import kotlin.reflect.KMutableProperty

import net.minecraft.class_2561

class NeptuneCategoryContext<T>(val neptune: NeptuneContext, val config: T, val title: class_2561) {
    val options = mutableListOf<NeptuneOption<*>>()

    /**
     * Returns the option it has just appended, so callers can keep it, for example as a shared
     * option.
     */
    fun <V> option(property: KMutableProperty<V>, requirement: NeptuneRequirementBuilder.() -> Unit = {}) =
        NeptuneOption(ReflectionOptionBinding(config as Any, property), NeptuneRequirementBuilder(neptune).apply(requirement).requirement)
            .also(options::add)
}
