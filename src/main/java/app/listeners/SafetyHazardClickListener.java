package app.listeners;

import android.view.View;

import app.tordalor.InfoDialogFragment;
import app.util.ParameterChecks;

/**
 * Click handler that opens the safety hazard info dialog from an outage fragment.
 */
public final class SafetyHazardClickListener implements View.OnClickListener {
    public final BaseOutageFragment fragment;

    public SafetyHazardClickListener(BaseOutageFragment baseOutageFragment) {
        this.fragment = baseOutageFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseOutageFragment this$0 = this.fragment;
        // Fails fast if the listener was built without a fragment, before any dialog is created.
        ParameterChecks.requireParameter("this$0", this$0);
        // Opens the safety hazard info dialog
        new InfoDialogFragment(this$0.requireContext(), 2132018893, Integer.valueOf(2132018894), null, Integer.valueOf(2131231418), false, null, null).show(this$0.getParentFragmentManager(), "SafetyHazardDialogFragment");
    }
}
