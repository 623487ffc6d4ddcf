/*
 * Writes the picked dialog item index into the model's gender field, notifies binding id 555 and
 * revalidates.
 */
package homeprofile.dialogs;

import android.content.DialogInterface;

import com.draratix.mobile.ui.usage.home_profile.HomeProfileActivity;

public final class GenderClickListener implements DialogInterface.OnClickListener {
    public final HomeProfileActivity activity;

    public GenderClickListener(HomeProfileActivity homeProfileActivity) {
        this.activity = homeProfileActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ApplicantModel model = (ApplicantModel) this.activity.viewModel;
        // No offset is applied, unlike the age listener: item 0 stores 0.
        model.gender = which;
        model.notifyPropertyChanged(555);
        model.validate();
    }
}
