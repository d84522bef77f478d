/*
 * Checks how requirements are built: option requirements follow the live option value, mod and
 * minecraft requirements compare loaded versions against bounds, and the builder combines what it
 * is given with AND.
 */
package dev.norlano.neptune.api.requirement

import com.moulberry.lattice.LatticeDynamicFrequency
import dev.norlano.neptune.api.options.NeptuneOption
import dev.norlano.neptune.api.options.OptionBinding
import dev.norlano.neptune.impl.context.NeptuneContext
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import net.fabricmc.loader.api.FabricLoader

class NeptuneRequirementTest {
    @Test
    fun optionRequirementsFollowTheOptionsValue() {
        var enabled = true
        val option = NeptuneOption(OptionBinding.getterSetter({ enabled }, { enabled = it }))
        // The condition reads the option each time it runs, so changing enabled below flips both
        // requirements without rebuilding them; the lambda form inverts the check.
        val on = NeptuneRequirementFactory.option(option)
        val off = NeptuneRequirementFactory.option(option) { !it }
        assertTrue(on.condition())
        assertFalse(off.condition())
        enabled = false
        assertFalse(on.condition())
        assertTrue(off.condition())
    }

    @Test
    fun modAndMinecraftRequirementsCheckLoadedVersions() {
        // FabricLoader.getInstance returns one shared instance, so these registrations stay in
        // place for other tests in the same run.
        FabricLoader.getInstance().register("minecraft", "1.21.1")
        FabricLoader.getInstance().register("lib", "1.21")
        with(NeptuneRequirementFactory) {
            assertTrue(mod("lib").condition())
            assertFalse(mod("missing").condition())
            // Bounds are inclusive: lib 1.21 lies inside 1.20 to 1.21, but minecraft 1.21.1 is
            // above max 1.21, because its third part 1 beats the missing part, which counts as 0.
            assertTrue(mod("lib", "1.20", "1.21").condition())
            assertFalse(mod("minecraft", "1.20", "1.21").condition())
            // 1.21 is below min 1.21.1 for the same reason, and a missing mod fails any bound.
            assertFalse(mod("lib", min = "1.21.1").condition())
            assertFalse(mod("missing", min = "1.0").condition())
            assertTrue(minecraft(min = "1.21.1").condition())
            assertFalse(minecraft(max = "1.21").condition())
            assertFailsWith<IllegalArgumentException> { minecraft() }
            assertFalse(never().condition())
        }
    }

    @Test
    fun builderAndsItsRequirementsAndUnknownIdsAreUnmet() {
        var first = true
        var second = true
        val builder = NeptuneRequirementBuilder(NeptuneContext()).apply {
            +NeptuneRequirement(LatticeDynamicFrequency.ONCE) { first }
            +NeptuneRequirement { second }
        }
        val requirement = builder.requirement!!
        // Combining ONCE with EVERY_TICK keeps EVERY_TICK.
        assertEquals(LatticeDynamicFrequency.EVERY_TICK, requirement.frequency)
        assertTrue(requirement.condition())
        first = false
        assertFalse(requirement.condition())
        first = true
        second = false
        assertFalse(requirement.condition())
        // A shared option that was never stored in this context's bucket gives a requirement that
        // is not met.
        assertFalse(builder.option(NeptuneSharedOption<Boolean>()).condition())
    }
}
