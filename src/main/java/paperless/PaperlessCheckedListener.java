package paperless;

import android.widget.CompoundButton;

import com.draratix.mobile.ui.billing.paperless.PaperlessBillingActivity;

/** The enroll-all check box: selects or clears every eligible account. */
public final class PaperlessCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PaperlessBillingActivity activity;

    public PaperlessCheckedListener(PaperlessBillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Only a tap changes the rows; setChecked from refreshState must not undo the user's picks.
        if (button.isPressed()) ((PaperlessBillingModel) activity.viewModel).selectAll(checked);
    }
}
