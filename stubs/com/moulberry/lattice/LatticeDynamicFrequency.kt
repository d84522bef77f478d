// Stand-in for Lattice's LatticeDynamicFrequency: how often Lattice checks a requirement again.
package com.moulberry.lattice

enum class LatticeDynamicFrequency { ONCE, EVERY_TICK }
