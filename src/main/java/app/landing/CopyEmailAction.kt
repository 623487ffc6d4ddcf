/*
 * Click handler that copies the current email text to the system clipboard as plain text, clears
 * the given boolean state and shows a short toast; being a Function0 it can be passed directly as
 * an onClick.
 */
package app.landing

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

class CopyEmailAction(
        private val emailState: MutableState<String>,
        private val copiedState: MutableState<Boolean>,
        private val context: Context
    ) : Function0<Unit> {

        override fun invoke() {
            val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
            val clip = ClipData.newPlainText("username", emailState.value)
            // With no clipboard service the copy is skipped, but the flag is still cleared and the
            // toast still shows.
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip)
            }
            // AccountScreen passes its email dialog's visibility flag here, so clearing it closes
            // that dialog.
            copiedState.value = false
            Toast.makeText(
                context,
                "Email copied to clipboard",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
