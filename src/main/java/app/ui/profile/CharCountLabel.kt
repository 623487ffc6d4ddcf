/*
 * Shows the text's length against a fixed 250 limit, right-aligned across the full width; a
 * 12-character text reads "12/250".
 */
package app.ui.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

@Composable
private fun CharCountLabel(text: String) {
    Text(
        "${text.length}/250",
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.End
    )
}
