/*
 * Shows text in a Text only when visible is true and otherwise emits nothing.
 */
package registration.validate

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun ConditionalText(visible: Boolean, text: String) {
    if (visible) Text(text = text)
}
