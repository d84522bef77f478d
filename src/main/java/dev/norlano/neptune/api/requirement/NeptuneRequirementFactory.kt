/*
 * Builds NeptuneRequirement checks from option bindings and Fabric mod presence or versions; the
 * companion object implements the interface, so calls go straight through
 * NeptuneRequirementFactory.
 */
package dev.norlano.neptune.api.requirement

import com.moulberry.lattice.LatticeDynamicFrequency
import dev.norlano.neptune.api.options.NeptuneOption
import kotlin.jvm.optionals.getOrNull
import net.fabricmc.loader.api.FabricLoader
import net.fabricmc.loader.api.Version

sealed interface NeptuneRequirementFactory {
    fun option(option: NeptuneOption<Boolean>): NeptuneRequirement {
        // The binding is read inside the lambda, so each evaluation sees the option's current
        // value.
        return NeptuneRequirement { option.binding.get() }
    }

    fun <T> option(option: NeptuneOption<T>, mapping: (T) -> Boolean): NeptuneRequirement {
        return NeptuneRequirement { mapping(option.binding.get()) }
    }

    /**
     * A call with only modId picks this overload over the one with defaulted bounds.
     */
    fun mod(modId: String): NeptuneRequirement {
        return NeptuneRequirement(LatticeDynamicFrequency.ONCE) {
            FabricLoader.getInstance().isModLoaded(modId)
        }
    }

    fun mod(modId: String, min: String? = null, max: String? = null): NeptuneRequirement {
        // Lookup and parsing run once at creation, so a malformed bound string throws here and not
        // during evaluation.
        val version = FabricLoader.getInstance().getModContainer(modId).getOrNull()?.metadata?.version
        val minVersion = min?.let { Version.parse(it) }
        val maxVersion = max?.let { Version.parse(it) }
        return NeptuneRequirement(LatticeDynamicFrequency.ONCE) {
            // Both bounds are inclusive: with min "1.20" and version 1.20, minVersion > version is
            // false, so the check passes.
            if(version == null) false
            else if(minVersion != null && minVersion > version) false
            else !(maxVersion != null && maxVersion < version)
        }
    }

    fun minecraft(min: String? = null, max: String? = null): NeptuneRequirement {
        if(min == null && max == null) {
            throw IllegalArgumentException("At least one of either min or max must be provided")
        }
        return mod("minecraft", min, max)
    }

    fun never(): NeptuneRequirement {
        return NeptuneRequirement(LatticeDynamicFrequency.ONCE) { false }
    }

    companion object : NeptuneRequirementFactory
}
