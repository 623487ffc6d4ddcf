package app.util

import android.content.Context
import android.widget.Toast

/** Short messages to the user, shown as toasts. */
object BillFileStore {
    @JvmStatic fun showToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_LONG).show()

    @JvmStatic fun showMessage(context: Context, message: String) = showToast(context, message)
}
