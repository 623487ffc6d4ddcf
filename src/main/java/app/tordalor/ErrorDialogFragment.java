package app.tordalor;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** An error alert with a title, a message and an OK button; its arguments carry "title" and "message". */
public class ErrorDialogFragment extends DialogFragment {
    public static final String TITLE = "title";
    public static final String MESSAGE = "message";

    public static ErrorDialogFragment newInstance(Bundle args) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ErrorDialogFragment newInstance(String title, String message) {
        return newInstance(args(title, message));
    }

    public static ErrorDialogFragment create(String title, String message) {
        return newInstance(title, message);
    }

    static Bundle args(String title, String message) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        return args;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(TITLE))
                .setMessage(args.getString(MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
