package app.tordalor;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * An alert built from its arguments ("id", "title", "message", "okButton", "cancelButton", "isCancelable",
 * "buttonless"); the OK button reports onBackToMain(id), the cancel button onIdle(id), to the DialogListener
 * among the fragments of the manager it is shown on (or its activity).
 */
public class DebugDialogFragment extends DialogFragment {

    public interface DialogListener {
        void onBackToMain(int id);

        void onIdle(int id);
    }

    public static DebugDialogFragment newInstance(Bundle args) {
        DebugDialogFragment fragment = new DebugDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int id = args.getInt("id");
        setCancelable(args.getBoolean("isCancelable", true));
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"));
        if (!args.getBoolean("buttonless")) {
            builder.setPositiveButton(args.getString("okButton"), (dialog, which) -> {
                DialogListener listener = listener();
                if (listener != null) listener.onBackToMain(id);
            });
            builder.setNegativeButton(args.getString("cancelButton"), (dialog, which) -> {
                DialogListener listener = listener();
                if (listener != null) listener.onIdle(id);
            });
        }
        return builder.create();
    }

    private DialogListener listener() {
        if (getParentFragment() instanceof DialogListener) return (DialogListener) getParentFragment();
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            if (fragment instanceof DialogListener) return (DialogListener) fragment;
        }
        return getActivity() instanceof DialogListener ? (DialogListener) getActivity() : null;
    }
}
