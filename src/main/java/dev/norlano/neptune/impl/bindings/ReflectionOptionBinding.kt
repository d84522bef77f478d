/*
 * Reads and writes an option's value through a Kotlin property reference, using config as the
 * receiver when the reference is unbound.
 */
package dev.norlano.neptune.impl.bindings

import dev.norlano.neptune.api.options.OptionBinding

import kotlin.reflect.KMutableProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1

@Suppress("UNCHECKED_CAST")
internal class ReflectionOptionBinding<T>(
    private val config: Any,
    private val property: KMutableProperty<T>,
) : OptionBinding<T> {
    /**
     * A bound KMutableProperty0 already carries its receiver, so config is ignored. An unbound
     * KMutableProperty1 is cast to take Any and reads from config, so config must be an instance
     * of the declaring class.
     */
    override fun get(): T = when(property) {
        is KMutableProperty0 -> property.get()
        is KMutableProperty1<*, *> -> (property as KMutableProperty1<Any, T>).get(config)
        else -> error("Expected KMutableProperty0 or KMutableProperty1, got ${property::class} instead")
    }

    /**
     * Mirrors get, so reads and writes use the same receiver. Any other KMutableProperty subtype
     * throws IllegalStateException through error.
     */
    override fun set(value: T) = when(property) {
        is KMutableProperty0 -> property.set(value)
        is KMutableProperty1<*, *> -> (property as KMutableProperty1<Any, T>).set(config, value)
        else -> error("Expected KMutableProperty0 or KMutableProperty1, got ${property::class} instead")
    }

    override val isDisabled = false
}
