package ui.common

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Text for the screen: plain text, or a string resource with its format arguments. */
sealed interface UiText {
    data class Plain(val text: String) : UiText
    class Resource(val id: Int, vararg val args: Any) : UiText

    fun asString(context: Context): String = when (this) {
        is Plain -> text
        is Resource -> context.getString(id, *args)
    }

    @Composable
    fun asString(): String = when (this) {
        is Plain -> text
        is Resource -> stringResource(id, *args)
    }
}
