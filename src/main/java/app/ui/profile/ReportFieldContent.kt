package app.ui.profile

import androidx.compose.runtime.Composable

@Composable
internal fun ReportFieldContent(
    fieldState: FieldState,
    behavior: Int,
    label: String?,
    placeholder: String?,
    helperText: String?,
    enabled: Boolean,
    readOnly: Boolean,
    required: Boolean,
    onValueChange: ((Int) -> Unit)?,
    invalidOption: ((String) -> Unit)?,
    onClick: ((String) -> Unit)?,
    onSubmit: ((String) -> Unit)?,
) {
    // Passes every argument unchanged and in the same order to LabeledFields; any callback may be
    // null.
    LabeledFields(
        fieldState, behavior, label, placeholder, helperText,
        enabled, readOnly, required, onValueChange, invalidOption, onClick, onSubmit
    )
}
