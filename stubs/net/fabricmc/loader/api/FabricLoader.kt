// Stand-in for Fabric Loader, the host that loads mods: it holds the loaded mods, each an id and a
// version, which whoever plays the game's launch registers.
package net.fabricmc.loader.api

import java.util.Optional

class FabricLoader private constructor() {
    private val mods = mutableMapOf<String, ModContainer>()

    fun register(modId: String, version: String) {
        mods[modId] = ModContainer(ModMetadata(Version.parse(version)))
    }

    fun isModLoaded(modId: String) = modId in mods

    fun getModContainer(modId: String): Optional<ModContainer> = Optional.ofNullable(mods[modId])

    companion object {
        private val instance = FabricLoader()

        fun getInstance() = instance
    }
}

class ModContainer(val metadata: ModMetadata)

class ModMetadata(val version: Version)

/** Dot-separated numeric parts, compared one by one; a missing part counts as 0. */
class Version private constructor(private val parts: List<Int>) : Comparable<Version> {
    override fun compareTo(other: Version): Int {
        for(i in 0 until maxOf(parts.size, other.parts.size)) {
            val order = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if(order != 0) return order
        }
        return 0
    }

    companion object {
        fun parse(version: String) = Version(version.split('.').map(String::toInt))
    }
}
