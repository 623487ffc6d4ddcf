/*
 * Closed set of screen events, refresh and navigate up, each a singleton with a fixed hash code
 * and a name-only string.
 */
package app.navigation

sealed class NavEvent {
    object OnRefreshEvent : NavEvent() {
        override fun equals(other: Any?) = this === other || other is OnRefreshEvent
        override fun hashCode() = 1134281182
        override fun toString() = "OnRefresh"
    }
    object NavigateUpEvent : NavEvent() {
        override fun equals(other: Any?) = this === other || other is NavigateUpEvent
        override fun hashCode() = 606635594
        override fun toString() = "NavigateUp"
    }
}
