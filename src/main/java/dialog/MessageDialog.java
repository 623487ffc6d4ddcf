package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * An alert with a title, a message and an OK button. The host activity hears about OK and
 * dismissal when it implements DialogListener; "id" in the arguments is the code passed back.
 */
public class MessageDialog extends DialogFragment {
    public interface DialogListener {
        void onDialogResult(int code);

        void onDialogDismissed(int code);
    }

    public static MessageDialog newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        return newInstanceFromBundle(args);
    }

    public static MessageDialog newInstanceFromBundle(Bundle args) {
        MessageDialog dialog = new MessageDialog();
        dialog.setArguments(args);
        return dialog;
    }

    private int code() {
        return getArguments() == null ? 0 : getArguments().getInt("id", 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (getActivity() instanceof DialogListener) ((DialogListener) getActivity()).onDialogResult(code());
                })
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() instanceof DialogListener) ((DialogListener) getActivity()).onDialogDismissed(code());
    }
}
