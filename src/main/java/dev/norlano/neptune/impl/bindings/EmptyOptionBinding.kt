/*
 * Binding for options that hold no value: get returns Unit, set does nothing, and the option is
 * never disabled.
 */
package dev.norlano.neptune.impl.bindings

import dev.norlano.neptune.api.options.OptionBinding

internal object EmptyOptionBinding : OptionBinding<Unit> {
    override fun get() = Unit
    override fun set(value: Unit) {}
    override val isDisabled = false
}
