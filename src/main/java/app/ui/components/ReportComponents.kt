package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.modalsheet.SlidingSegmentedControl
import com.draratix.mobile.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(title: String, onNavigateBack: () -> Unit, scrollBehavior: TopAppBarScrollBehavior? = null) =
    app.ui.AppTopBar(title = title, onNavigationClick = onNavigateBack, scrollBehavior = scrollBehavior)

/** The screen's main button; while loading it shows a spinner and takes no clicks. */
@Composable
fun PrimaryButton(enabled: Boolean, loading: Boolean, onClick: () -> Unit, content: @Composable () -> Unit) =
    app.modalsheet.PrimaryButton(Modifier.fillMaxWidth().padding(16.dp), onClick, enabled = enabled && !loading) {
        if (loading) CircularProgressIndicator(Modifier.size(20.dp)) else content()
    }

@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    label: @Composable () -> Unit,
    isError: Boolean,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    supportingText: (@Composable () -> Unit)? = null,
    minLines: Int = 1
) = OutlinedTextField(
    value = value, onValueChange = onValueChange, modifier = modifier, textStyle = textStyle, label = label,
    supportingText = supportingText, isError = isError, visualTransformation = visualTransformation,
    keyboardOptions = keyboardOptions, singleLine = minLines == 1, minLines = minLines
)

@Composable
fun FootnoteText(text: String, modifier: Modifier = Modifier, style: TextStyle) = Text(text, modifier, style = style)

/** The light status choice of the outage report: all out, part out, flickering. */
@Composable
fun SegmentedSelector(selectedIndex: Int, onSelect: (Int) -> Unit, isItemEnabled: (Int) -> Boolean) {
    val labels = listOf(R.string.outage_report_all_out, R.string.outage_report_part_out, R.string.outage_report_flickering)
    SlidingSegmentedControl(selectedIndex = selectedIndex, onSegmentClick = { if (isItemEnabled(it)) onSelect(it) }) {
        labels.forEach { id -> register(onClick = {}) { Text(stringResource(id)) } }
    }
}
