/*
 * Shows the reset-email-sent text, formatting the current email value into that string resource.
 */
package app.landing

import com.draratix.mobile.R
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

@Composable
fun EmailMessageContent(emailState: MutableState<String>) {
                Text(
                    text = stringResource(
                        R.string.reset_email_sent,
                        emailState.value
                    )
                )
    }
