/*
 * Composable pass-through that hands a modifier, an Int behavior, three strings, three booleans
 * and four callbacks to LabeledFields, adding no layout or logic of its own.
 */
package app.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ReportFieldContent(
    fieldState: Modifier,
    behavior: Int,
    label: String,
    placeholder: String,
    helperText: String,
    enabled: Boolean,
    readOnly: Boolean,
    required: Boolean,
    onValueChange: (Int) -> Unit,
    invalidOption: (String) -> Unit,
    onClick: (String) -> Unit,
    onSubmit: (String) -> Unit,
) {
    // Passes every argument unchanged and in the same order to LabeledFields.
    LabeledFields(
        fieldState, behavior, label, placeholder, helperText,
        enabled, readOnly, required, onValueChange, invalidOption, onClick, onSubmit
    )
}
