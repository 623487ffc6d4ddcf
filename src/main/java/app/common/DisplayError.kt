package app.common

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** An error a screen shows: none, a text from the server, or a message from the string resources. */
sealed class DisplayError {
    data object None : DisplayError()
    data class Message(val text: String) : DisplayError()
    data class Resource(@StringRes val resId: Int) : DisplayError()

    @Composable
    fun asString(): String = when (this) {
        None -> ""
        is Message -> text
        is Resource -> stringResource(resId)
    }

    /** The same text, read outside composition (e.g. for a toast). */
    fun asString(context: android.content.Context): String = when (this) {
        None -> ""
        is Message -> text
        is Resource -> context.getString(resId)
    }

    companion object {
        fun StringResource(@StringRes resId: Int): DisplayError = Resource(resId)
    }
}
