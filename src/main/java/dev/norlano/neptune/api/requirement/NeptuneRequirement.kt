package dev.norlano.neptune.api.requirement

import com.moulberry.lattice.LatticeDynamicFrequency

/**
 * Holds when condition does; frequency is how often Lattice checks it again, every tick by default
 * since an option's value can change while the screen is open.
 */
class NeptuneRequirement(
    val frequency: LatticeDynamicFrequency = LatticeDynamicFrequency.EVERY_TICK,
    val condition: () -> Boolean,
) {
    fun and(other: NeptuneRequirement) =
        NeptuneRequirement(maxOf(frequency, other.frequency)) { condition() && other.condition() }
}
