/*
 * Runs the library end to end: it registers loaded mods, builds two categories over one
 * WaterConfig that share fancyWater, and prints each option's value and whether it applies, before
 * and after fancyWater is turned off.
 */
package dev.norlano.neptune.example

import dev.norlano.neptune.api.requirement.NeptuneSharedOption
import dev.norlano.neptune.impl.context.NeptuneContext
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_2561

/** Uses the library as a mod would; the README gives the command that runs it. */
class WaterConfig(var fancyWater: Boolean = true, var waveHeight: Int = 3, var foam: Boolean = true)

fun main() {
    // The game launcher's part: the loaded mods.
    FabricLoader.getInstance().register("minecraft", "1.21.1")
    FabricLoader.getInstance().register("shaderlib", "2.4")

    val config = WaterConfig()
    val neptune = NeptuneContext()
    val fancyWater = NeptuneSharedOption<Boolean>()
    neptune.category(config, class_2561("Water")) {
        // Storing the option under the fancyWater key lets the Effects category, built afterwards,
        // require it.
        it.neptune.bucket[fancyWater] = it.option(WaterConfig::fancyWater)
        it.option(WaterConfig::waveHeight)
    }
    neptune.category(config, class_2561("Effects")) {
        // At first foam applies: fancyWater is true, shaderlib 2.4 lies within 2.0 to 3.0, and
        // 1.21.1 lies within 1.21 to 1.21.4.
        it.option(WaterConfig::foam) {
            +option(fancyWater)
            +mod("shaderlib", min = "2.0", max = "3.0")
            +minecraft(min = "1.21", max = "1.21.4")
        }
    }
    fun show() = neptune.categories.forEach { category ->
        category.options.forEach {
            // An option without a requirement always counts as applying.
            println("${category.title.string}: ${it.binding.get()}, applies: ${it.requirement?.condition?.invoke() ?: true}")
        }
    }
    show()
    /**
     * This writes config.fancyWater, so foam's requirement then reads false.
     */
    neptune.bucket[fancyWater]!!.binding.set(false)
    println("fancyWater turned off")
    show()
}
