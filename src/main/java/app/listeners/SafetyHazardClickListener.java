/*
 * Click handler that shows an info dialog about safety hazards over an outage fragment. The dialog
 * has a title, a body text and an image, and is attached to the parent fragment manager under the
 * tag "SafetyHazardDialogFragment".
 */
package app.listeners;

import android.view.View;

import app.tordalor.InfoDialogFragment;
import app.util.ParameterChecks;
import com.draratix.mobile.R;

public final class SafetyHazardClickListener implements View.OnClickListener {
    public final BaseOutageFragment fragment;

    public SafetyHazardClickListener(BaseOutageFragment baseOutageFragment) {
        this.fragment = baseOutageFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseOutageFragment this$0 = this.fragment;
        ParameterChecks.requireParameter("this$0", this$0);
        // Opens the safety hazard info dialog
        new InfoDialogFragment(this$0.requireContext(), R.string.outage_safety_hazard_body, Integer.valueOf(R.string.outage_safety_hazard_title), null, Integer.valueOf(R.drawable.img_safety_hazard), false, null, null).show(this$0.getParentFragmentManager(), "SafetyHazardDialogFragment");
    }
}
