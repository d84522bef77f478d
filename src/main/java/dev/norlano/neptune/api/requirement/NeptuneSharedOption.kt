package dev.norlano.neptune.api.requirement

/** The typed key of an option shared between categories, compared by identity. */
class NeptuneSharedOption<T>
