/*
 * Checks that a category built later can require an option that another category stored in the
 * shared bucket, and that the context keeps its categories in creation order.
 */
package dev.norlano.neptune.impl.context

import dev.norlano.neptune.api.requirement.NeptuneSharedOption
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertSame
import kotlin.test.assertTrue

import net.minecraft.class_2561

class NeptuneContextTest {
    class Config(var enabled: Boolean, var size: Int)

    @Test
    fun categoriesShareOptionsThroughTheBucket() {
        val config = Config(true, 1)
        val neptune = NeptuneContext()
        val shared = NeptuneSharedOption<Boolean>()
        var builds = 0
        val general = neptune.category(config, class_2561("General")) {
            builds++
            it.neptune.bucket[shared] = it.option(Config::enabled)
        }
        val details = neptune.category(config, class_2561("Details")) { it.option(Config::size) { +option(shared) } }
        /**
         * The builder lambda runs exactly once, during the category call.
         */
        assertEquals(1, builds)
        assertSame(config, general.config)
        assertEquals("General", general.title.string)
        assertEquals<List<Any>>(listOf(general, details), neptune.categories)
        /**
         * Details has exactly one option, and its requirement reads config.enabled each time, so
         * setting the field to false turns the result false.
         */
        val requirement = details.options.single().requirement!!
        assertTrue(requirement.condition())
        config.enabled = false
        assertFalse(requirement.condition())
    }
}
