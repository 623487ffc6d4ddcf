/*
 * Forwards each argument unchanged to validateTextField and adds no state or logic of its own.
 */
package registration.validate

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun OutlinedTextFieldWrapper(
    modifier: Modifier,
    value: String,
    label: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    singleLine: Boolean,
    suffix: String,
    maxLines: Int,
    trailingContent: @Composable () -> Unit,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    visualTransformation: VisualTransformation,
    onDone: () -> Unit,
) {
    // Arguments are paired by position, not by matching name: value goes to title, label to
    // labelRes, placeholder to value, singleLine to isError, suffix to errorMessage, maxLines to
    // maxLength, trailingContent to trailingIcon and onDone to onFocusLost.
    validateTextField(
        modifier = modifier,
        title = value,
        labelRes = label,
        value = placeholder,
        onValueChange = onValueChange,
        isError = singleLine,
        errorMessage = suffix,
        maxLength = maxLines,
        trailingIcon = trailingContent,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = visualTransformation,
        onFocusLost = onDone,
    )
}
