// Stand-in for Minecraft's text component: a plain class holding a literal string.
package net.minecraft

class class_2561(val string: String)
