package app.modalsheet

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

/** Underlined text that opens the phone number it shows (as a tel: address). */
@Composable
fun LinkText(text: String, modifier: Modifier = Modifier, style: TextStyle, onClick: (TextPair) -> Unit) {
    Text(
        text = text,
        modifier = modifier.clickable { onClick(TextPair(text, "tel:" + text.filter { it.isDigit() })) },
        style = style.copy(textDecoration = TextDecoration.Underline),
    )
}
