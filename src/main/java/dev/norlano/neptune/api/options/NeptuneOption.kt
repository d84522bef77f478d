package dev.norlano.neptune.api.options

import dev.norlano.neptune.api.requirement.NeptuneRequirement

/** An option bound to a config value; requirement, when given, says when it applies. */
class NeptuneOption<T>(val binding: OptionBinding<T>, val requirement: NeptuneRequirement? = null)
