package dev.norlano.neptune.impl.bindings

import dev.norlano.neptune.api.options.OptionBinding

import kotlin.reflect.KMutableProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1

internal class ReflectionOptionBinding<T>(
    private val config: Any,
    private val property: KMutableProperty<T>,
) : OptionBinding<T> {
    /**
     * Bound properties (KMutableProperty0) ignore config; unbound member properties
     * (KMutableProperty1) use config as their receiver.
     */
    override fun get(): T = when(property) {
        is KMutableProperty0 -> property.get()
        is KMutableProperty1 -> property.get(config)
        else -> error("Expected KMutableProperty0 or KMutableProperty1, got ${property::class} instead")
    }

    /**
     * Any other property kind throws IllegalStateException, on writes as on reads.
     */
    override fun set(value: T) = when(property) {
        is KMutableProperty0 -> property.set(value)
        is KMutableProperty1 -> property.set(config, value)
        else -> error("Expected KMutableProperty0 or KMutableProperty1, got ${property::class} instead")
    }

    override fun isDisabled() = false
}
