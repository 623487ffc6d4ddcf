/*
 * Renders the email dialog's confirm button as a text button whose click runs CopyEmailAction with
 * the same email state, flag and context.
 */
package app.landing

import com.draratix.mobile.R
import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

@Composable
fun CopyEmailContent(
        emailState: MutableState<String>,
        copiedState: MutableState<Boolean>,
        context: Context
    ) {
                // The action holds the state objects, not their values, so a click copies the
                // email current at that moment.
                TextButton(
                    onClick = CopyEmailAction(
                        emailState = emailState,
                        copiedState = copiedState,
                        context = context
                    )
                ) {
                    Text(text = stringResource(R.string.copy_email))
                }
    }
