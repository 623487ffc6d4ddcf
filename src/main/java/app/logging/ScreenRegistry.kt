package app.logging

import app.session3.ScreenInfo

/** The screens of the running session, by screen id, in the order they were shown. */
object ScreenRegistry {
    @JvmField
    val screens = LinkedHashMap<Long, ScreenInfo>()

    @JvmStatic
    fun getScreenData(name: String): ScreenInfo? = screens.values.lastOrNull { it.name == name }
}
