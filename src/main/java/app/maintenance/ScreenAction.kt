/*
 * Lists the three maintenance screen actions as singleton objects. Each one defines equals by
 * identity or type, a fixed hashCode, and a toString that returns its name, so actions compare
 * consistently and log readably.
 */
package app.maintenance

sealed class ScreenAction {
    object ContactUs : ScreenAction() {
        override fun equals(other: Any?): Boolean = this === other || other is ContactUs

        override fun hashCode(): Int = -389280736

        override fun toString(): String = "ContactUs"
    }
    object Reload : ScreenAction() {
        override fun equals(other: Any?): Boolean = this === other || other is Reload

        override fun hashCode(): Int = 1280242583

        override fun toString(): String = "Reload"
    }
    object Skip : ScreenAction() {
        override fun equals(other: Any?): Boolean = this === other || other is Skip

        override fun hashCode(): Int = -1509245187

        override fun toString(): String = "Skip"
    }
}
