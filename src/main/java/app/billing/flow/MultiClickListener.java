/*
 * One listener shared by three screens. Kind 0 shows the days-before-due choice list for AutoPay
 * settings, kind 1 selects the NOINFO release option, and any other kind opens the contact screen
 * from security settings.
 */
package app.billing.flow;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.billing.autopay.AutoPaySettingsActivity;
import com.draratix.mobile.ui.more.contact_us.ContactUsActivity;
import com.draratix.mobile.ui.more.release_of_info.ReleaseOfInformationActivity;

import app.model.SecuritySettingsFragment;
import app.releaseinfo.StatusModel;

public final class MultiClickListener implements View.OnClickListener {

    // kind selects which screen this listener was created for
    public final Object target;
    public final int kind;

    public MultiClickListener(int kind, Object t) {
        this.kind = kind;
        this.target = t;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                int i = AutoPaySettingsActivity.NO_SELECTION;
                AutoPaySettingsActivity activity = (AutoPaySettingsActivity) target;
                activity.getClass();
                (new AlertDialog.Builder(activity)).setTitle(R.string.autopay_days_before_due_title).setItems(R.array.autopay_days_before_due_choices, new DueDateChoiceListener(activity)).show();
                break;
            case 1:
                int untrack = ReleaseOfInformationActivity.defaultCode;
                ReleaseOfInformationActivity activity2 = (ReleaseOfInformationActivity) target;
                activity2.getClass();
                // setInfoOption runs only when the option differs, so a repeat tap leaves the
                // model untouched.
                if (!"NOINFO".equals(((StatusModel) activity2.viewModel).infoOption)) {
                    ((StatusModel) activity2.viewModel).setInfoOption("NOINFO");
                    break;
                }
                break;
            default:
                SecuritySettingsFragment fragment = (SecuritySettingsFragment) target;
                fragment.getClass();
                // requireContext throws IllegalStateException if the fragment is not attached.
                Intent contact = new Intent(fragment.requireContext(), ContactUsActivity.class);
                fragment.startActivity(contact);
        }
    }
}
