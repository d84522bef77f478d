/*
 * Checks that each OptionBinding factory reads and writes its own target, and that options made in
 * a category bind the right receiver.
 */
package dev.norlano.neptune.api.options

import dev.norlano.neptune.impl.context.NeptuneContext
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

import net.minecraft.class_2561

class OptionBindingTest {
    class Config(var x: Int)

    @Test
    fun bindingsReadAndWriteTheirValues() {
        var local = 1
        val config = Config(1)
        val bindings = listOf(
            OptionBinding.getterSetter({ local }, { local = it }),
            OptionBinding.property(config::x),
            OptionBinding.property(Config::x, config),
        )
        /**
         * Each binding gets a different value (10, 11, 12), so the asserts below can tell which
         * binding reached which target; getDefault throws for all three.
         */
        bindings.forEachIndexed { i, binding ->
            binding.set(10 + i)
            assertEquals(10 + i, binding.get())
            assertFailsWith<UnsupportedOperationException> { binding.getDefault() }
        }
        assertEquals(10, local)
        /**
         * Both property bindings write config.x, so the last write, 12, is the value left.
         */
        assertEquals(12, config.x)
        assertEquals(Unit, OptionBinding.noop().apply { set(Unit) }.get())
    }

    @Test
    fun categoryOptionsBindTheConfigOrTheirOwnReceiver() {
        val config = Config(1)
        val other = Config(2)
        val options = mutableListOf<NeptuneOption<Int>>()
        NeptuneContext().category(config, class_2561("General")) {
            options += it.option(Config::x)
            options += it.option(other::x)
        }
        // Config::x binds to the category's config, while other::x keeps its own receiver, as the
        // writes of 3 and 4 below show.
        val (member, bound) = options.map { it.binding }
        assertEquals(1, member.get())
        assertEquals(2, bound.get())
        member.set(3)
        bound.set(4)
        assertEquals(3, config.x)
        assertEquals(4, other.x)
    }
}
