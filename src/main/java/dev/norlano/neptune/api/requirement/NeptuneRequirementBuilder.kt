/*
 * Gathers requirements into one combined requirement through unary plus, and builds requirements
 * that look up shared options in the context's bucket each time they are checked.
 */
package dev.norlano.neptune.api.requirement

import dev.norlano.neptune.impl.context.NeptuneContext

class NeptuneRequirementBuilder(private val neptune: NeptuneContext, internal var requirement: NeptuneRequirement? = null) : NeptuneRequirementFactory {
    // Combines the given requirement with any requirement already added
    operator fun NeptuneRequirement.unaryPlus() {
        requirement = requirement?.and(this) ?: this
    }

    fun option(id: NeptuneSharedOption<Boolean>): NeptuneRequirement {
        return NeptuneRequirement {
            val option = neptune.bucket[id]
            // A shared option that is missing from the bucket makes the requirement false instead
            // of throwing.
            if(option == null) false else option.binding.get()
        }
    }

    fun <T> option(id: NeptuneSharedOption<T>, mapping: (T) -> Boolean): NeptuneRequirement {
        return NeptuneRequirement {
            val option = neptune.bucket[id]
            if(option == null) false else mapping(option.binding.get())
        }
    }
}
