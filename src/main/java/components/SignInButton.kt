package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.modalsheet.ButtonSize
import app.modalsheet.PrimaryButton
import com.draratix.mobile.R

/** The guest menu's "Sign in or register" button. */
@Composable
fun SignInButton(modifier: Modifier, onClick: () -> Unit) {
    PrimaryButton(modifier = modifier, onClick = onClick, size = ButtonSize.Large) {
        Text(text = stringResource(R.string.sign_in_or_register))
    }
}
