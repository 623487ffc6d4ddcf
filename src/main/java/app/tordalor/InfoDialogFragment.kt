/*
 * Shows an info dialog built on AlertDialog with an inflated custom layout holding a title, a
 * message, an optional icon, a confirm button and a close button. The secondary constructors and
 * the two newInstance factories fill the title, message, button text and icon fields.
 * onCreateDialog then reads the arguments bundle, if one is set, over those fields and copies them
 * into the views, hiding each view whose value is null. Only a cancel reaches the dismiss
 * callback.
 */
package app.tordalor

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.util.Linkify
import android.view.View
import android.view.Window
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.draratix.mobile.R
import app.billing.flow.DateSelectClickListener
import app.billing.flow.DialogDismissClickListener
import app.listeners.OutageReportCallback
import app.ui.ConfirmCallback
import app.ui.binding.InfoDialogBinding

class InfoDialogFragment(
    @JvmField val onConfirmCallback: (() -> Unit)? = null,
    private val onDismissCallback: (() -> Unit)? = null
) : DialogFragment() {

    /**
     * Kept when the string-based constructor gets a null title or the bundle has no "title" key.
     */
    private var title: String = "Info"
    /**
     * A null message or button text hides the matching view, but the bundle path turns a missing
     * message into an empty string, so there the message view stays visible.
     */
    private var message: String? = null
    private var buttonText: String? = null
    private var icon: Drawable? = null

    constructor(
        context: Context,
        @StringRes messageId: Int,
        @StringRes title: Int?,
        @StringRes buttonId: Int? = null,
        @DrawableRes iconId: Int? = null,
        hideAction: Boolean = false,
        onConfirmCallback: ConfirmCallback? = null,
        onDismissCallback: OutageReportCallback? = null
    ) : this(onConfirmCallback, onDismissCallback) {
        this.message = context.resources.getString(messageId)
        // The title id must be non-null, or !! throws NullPointerException.
        this.title = context.resources.getString(title!!)
        // With hideAction the button text stays null and the confirm button is hidden; otherwise a
        // null buttonId falls back to the OK string.
        if (!hideAction) {
            this.buttonText = context.resources.getString(buttonId ?: R.string.action_ok)
        }
        iconId?.let {
            this.icon = context.getDrawable(it)
        }
    }

    constructor(message: String, @StringRes titleId: Int, title: String?) : this(null, null) {
        this.message = message
        if (title != null) {
            this.title = title
        }
        // With no button text the confirm button is hidden, unless a bundle later supplies
        // "okButton".
        this.buttonText = null
    }

    constructor(message: String, title: String?) : this(message, 0, title)

    /**
     * Inflated on first access from onCreateDialog or getView, so both see the same root.
     */
    private val binding: InfoDialogBinding by lazy { InfoDialogBinding.inflate(layoutInflater) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog made from a bundle reads it again, as one recreated after rotation has only its arguments.
        arguments?.let { args ->
            message = args.getString("message") ?: ""
            args.getString("title")?.let { title = it }
            // This is replaced even when the key is missing, so a bundle without "okButton" hides
            // the confirm button.
            buttonText = args.getString("okButton")
        }

        AlertDialog.Builder(requireContext()).apply {
            setView(binding.root)
            binding.titleView.text = title
            binding.messageView.text = message
            binding.confirmButton.text = buttonText
            // Turns phone numbers in the message into tappable links.
            Linkify.addLinks(binding.messageView, Linkify.PHONE_NUMBERS)
            icon?.let {
                binding.iconView.setImageDrawable(it)
            }

            if (message == null) {
                binding.messageView.visibility = View.GONE
            }

            if (icon == null) {
                binding.iconView.visibility = View.GONE
            }

            if (buttonText == null) {
                binding.confirmButton.visibility = View.GONE
            }

            binding.closeButton.setOnClickListener(DialogDismissClickListener(1, this@InfoDialogFragment))
            binding.confirmButton.setOnClickListener(DateSelectClickListener(1, this@InfoDialogFragment))
            return create().apply {
                window?.requestFeature(Window.FEATURE_NO_TITLE)
                // A transparent window background means only the inflated layout's own background
                // shows.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun getView(): View? = binding.root

    /**
     * Runs only on a cancel, such as a back press or an outside touch while cancelable, not on a
     * plain dismiss().
     */
    override fun onCancel(dialog: DialogInterface) {
        onDismissCallback?.invoke()
    }

    companion object {
        /**
         * The order is swapped: title comes first here but second in the constructor it calls.
         */
        @JvmStatic fun newInstance(title: String, message: String) = InfoDialogFragment(message, title)

        /** Reads "title", "message", "okButton" and "isCancelable" from the bundle. */
        @JvmStatic fun newInstance(args: Bundle) = InfoDialogFragment(args.getString("message") ?: "", args.getString("title")).also {
            it.buttonText = args.getString("okButton")
            it.isCancelable = args.getBoolean("isCancelable", true)
            // Stored as arguments so onCreateDialog can refill the fields when the fragment is
            // recreated.
            it.arguments = args
        }
    }
}
