package app.ui.common

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.remember
import app.common.DisplayError
import com.draratix.mobile.R

/** Whether a screen's error dialog shows, and with which message. */
sealed class AlertState {
    data object Hidden : AlertState()
    data class Shown(val error: DisplayError) : AlertState()
}

@Composable
fun AlertDialogHost(alertState: AlertState, onDismiss: () -> Unit) {
    if (alertState !is AlertState.Shown) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
        text = { Text(alertState.error.asString()) }
    )
}

/** The screens' spacing steps, reached as MaterialTheme.spacing. */
val MaterialTheme.spacing: ui.dimens.spacing get() = ui.dimens.spacing

/** Shows up to 10 typed digits as (555) 123-4567, leaving out any other character typed (the field keeps them). */
@Composable
fun rememberPhoneNumberTransformation(): VisualTransformation = remember { PhoneNumberTransformation }

private object PhoneNumberTransformation : VisualTransformation {
    // Output position of each digit: "(" before the first, ") " after the third, "-" after the sixth.
    private fun toOut(i: Int) = if (i == 0) 0 else i + when { i <= 3 -> 1; i <= 6 -> 3; else -> 4 }

    override fun filter(text: AnnotatedString): TransformedText {
        val d = text.text.filter(Char::isDigit).take(10)
        val at = text.text.indices.filter { text.text[it].isDigit() }   // where each digit stands in the typed text
        val out = buildString {
            d.forEachIndexed { i, c ->
                when (i) { 0 -> append('('); 3 -> append(") "); 6 -> append('-') }
                append(c)
            }
        }
        return TransformedText(AnnotatedString(out), object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = toOut(text.text.take(offset).count(Char::isDigit).coerceAtMost(d.length)).coerceAtMost(out.length)
            override fun transformedToOriginal(offset: Int) = ((0..d.length).lastOrNull { toOut(it) <= offset } ?: 0).let { if (it == 0) 0 else at[it - 1] + 1 }
        })
    }
}
