package app.tordalor;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A message alert built from its arguments ("id", "title", "message", "okButton", "isCancelable"); OK reports
 * onDialogConfirmed(id) and a dismissal onDialogDismissed(id) to the Listener that shows it (fragment or activity).
 */
public class AlertDialogFragment extends DialogFragment {

    public interface Listener {
        void onDialogConfirmed(int id);

        void onDialogDismissed(int id);
    }

    public static AlertDialogFragment newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        return fromBundle(args);
    }

    public static AlertDialogFragment fromBundle(Bundle args) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int id = args.getInt("id");
        setCancelable(args.getBoolean("isCancelable", true));
        String ok = args.getString("okButton");
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(ok != null ? ok : getString(android.R.string.ok), (dialog, which) -> {
                    Listener listener = listener();
                    if (listener != null) listener.onDialogConfirmed(id);
                })
                .create();
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        Listener listener = listener();
        if (listener != null && getArguments() != null) listener.onDialogDismissed(getArguments().getInt("id"));
    }

    private Listener listener() {
        if (getParentFragment() instanceof Listener) return (Listener) getParentFragment();
        if (isAdded()) {
            for (Fragment fragment : getParentFragmentManager().getFragments()) {
                if (fragment instanceof Listener) return (Listener) fragment;
            }
        }
        return getActivity() instanceof Listener ? (Listener) getActivity() : null;
    }
}
