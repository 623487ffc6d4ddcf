package app.logging

import app.session3.ScreenInfo

/** The screens of the running session, by screen id, in the order they were shown. */
object ScreenRegistry {
    @JvmField
    val screens = LinkedHashMap<Long, ScreenInfo>()

    val entries: LinkedHashMap<Long, ScreenInfo> get() = screens

    /** The screen shown last under this name, or an unnamed screen when there is none. */
    fun getScreen(name: String): ScreenInfo = getScreenData(name) ?: ScreenInfo()

    /** The screen whose upload state the upload workers mark. */
    fun getScreenState(screenId: Long): ScreenInfo? = screens[screenId]

    @JvmStatic
    fun getScreenData(name: String): ScreenInfo? = screens.values.lastOrNull { it.name == name }
}
