/*
 * Wraps a value behind get and set calls plus a disabled flag, so a caller can read and write an
 * option without knowing where it is stored. The companion builds bindings from lambdas or from
 * bound and unbound mutable properties, all through getterSetter, and also hands out a no-op Unit
 * binding.
 */
package dev.norlano.neptune.api.options

import dev.norlano.neptune.impl.bindings.EmptyOptionBinding
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1

interface OptionBinding<T> {
    fun get(): T
    fun set(value: T)
    val isDisabled: Boolean
    /**
     * A binding that does not override this throws when asked for a default, and none of the
     * companion's bindings override it.
     */
    fun getDefault(): T = throw UnsupportedOperationException()

    companion object {
        inline fun <T> getterSetter(crossinline getter: () -> T, crossinline setter: (T) -> Unit, isDisabled: Boolean = false): OptionBinding<T> = object : OptionBinding<T> {
            override fun get(): T = getter()
            override fun set(value: T) { setter(value) }
            override val isDisabled = isDisabled
        }

        fun <T> property(property: KMutableProperty0<T>, isDisabled: Boolean = false): OptionBinding<T> = getterSetter(property.getter::call, { property.setter.call(it) }, isDisabled)

        fun <T, I> property(property: KMutableProperty1<I, T>, instance: I, isDisabled: Boolean = false): OptionBinding<T> =
            getterSetter({ property.getter.call(instance) }, { property.setter.call(instance, it) }, isDisabled)

        fun noop(): OptionBinding<Unit> = EmptyOptionBinding
    }
}
