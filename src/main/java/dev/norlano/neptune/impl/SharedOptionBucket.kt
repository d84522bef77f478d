/*
 * Keeps one option per shared-option key, so later lookups by that key get the same option back.
 */
package dev.norlano.neptune.impl

import dev.norlano.neptune.api.options.NeptuneOption
import dev.norlano.neptune.api.requirement.NeptuneSharedOption

class SharedOptionBucket {
    private val options = mutableMapOf<NeptuneSharedOption<*>, NeptuneOption<*>>()

    /**
     * The unchecked cast holds because set always stores a NeptuneOption<T> under a
     * NeptuneSharedOption<T>. A key that was never set gives null.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(id: NeptuneSharedOption<T>) = options[id] as NeptuneOption<T>?

    operator fun <T> set(id: NeptuneSharedOption<T>, value: NeptuneOption<T>) {
        options[id] = value
    }

    fun contains(id: NeptuneSharedOption<*>) = options.containsKey(id)
}
