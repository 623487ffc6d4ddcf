package dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.draratix.mobile.R

/** The flows' leave-confirmation dialog: a title, a message, Yes and No buttons. */
class AlertDialogBuilder(private val context: Context) {
    private val builder = AlertDialog.Builder(context)

    fun withExitTitle() = setTitle(context.getString(R.string.move_exit_title))
    fun withExitMessage() = setMessage(context.getString(R.string.move_exit_message))
    fun withDefaultTitle() = withExitTitle()
    fun withDefaultMessage() = withExitMessage()
    fun setTitle(title: String) = apply { builder.setTitle(title) }
    fun setMessage(message: String) = apply { builder.setMessage(message) }
    fun setCancelable(cancelable: Boolean) = apply { builder.setCancelable(cancelable) }
    fun setPositiveButton(text: String, listener: DialogInterface.OnClickListener?) = apply { builder.setPositiveButton(text, listener) }
    fun setPositiveListener(listener: DialogInterface.OnClickListener) = setPositiveButton(context.getString(R.string.yes), listener)
    fun setNegativeListener(listener: DialogInterface.OnClickListener) = apply { builder.setNegativeButton(context.getString(R.string.no), listener) }
    fun show(): AlertDialog = builder.show()
}
