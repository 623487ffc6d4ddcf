/*
 * Click listener shared by two screens, where the action code given at construction decides which
 * fragment type the stored BaseFragment is cast to and what a click opens. The fragment and action
 * must match, or onClick throws ClassCastException.
 */
package app.moving;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.account.BaseFragment;
import app.tordalor.InfoDialogFragment;
import app.model.SecuritySettingsFragment;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.more.moving.move_service.StopDateSelectionFragment;
import com.draratix.mobile.ui.more.terms.TermsActivity;

/**
 * Opens the stop date info dialog (action 0) or the terms screen (any other action).
 */
public final class InfoOrTermsClickListener implements View.OnClickListener {
    public final int action;
    public final BaseFragment fragment;

    public InfoOrTermsClickListener(BaseFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                StopDateSelectionFragment fragment = (StopDateSelectionFragment) this.fragment;
                try {
                    Context titleContext = fragment.getContext();
                    String status = titleContext != null ? titleContext.getString(R.string.move_stop_date_info_message) : null;  // stop date info title
                    // A detached fragment has no context, so each text falls back to an empty
                    // string instead of reaching the dialog as null.
                    if (status == null) {
                        status = "";
                    }
                    Context contentContext = fragment.getContext();
                    String str2 = contentContext != null ? contentContext.getString(R.string.move_stop_date_info_title) : null;
                    // The first resolved string becomes the dialog's first argument and the second
                    // its third; if show throws IllegalStateException because the fragment manager
                    // has saved its state, the catch below ends the click without a dialog.
                    new InfoDialogFragment(status, 0, str2 != null ? str2 : "").show(fragment.getParentFragmentManager(), "Stop Date Info");
                    return;
                } catch (IllegalStateException ignored) {
                    return;
                }
            }
            default: {
                SecuritySettingsFragment fragment3 = (SecuritySettingsFragment) fragment;
                // Passes inputNeededFlag false and forwards the host activity's isStormMode extra,
                // which is false when absent; requireContext and requireActivity throw if the
                // fragment is not attached.
                fragment3.startActivity(new Intent(fragment3.requireContext(), TermsActivity.class)
                        .putExtra("inputNeededFlag", false)
                        .putExtra("isStormMode", fragment3.requireActivity().getIntent().getBooleanExtra("isStormMode", false)));
                return;
            }
        }
    }

}
