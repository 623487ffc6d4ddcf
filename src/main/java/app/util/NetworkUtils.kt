package app.util

/** Checks that a bound view's text was read (the layout must give it one). */
object NetworkUtils {
    @JvmStatic fun logText(text: CharSequence?) {
        checkNotNull(text) { "getText(...)" }
    }

    @JvmStatic fun handleText(text: CharSequence?) = logText(text)
}
