/*
 * Sets the model's genderType, which the model exposes as heat type, from the picked dialog item,
 * then notifies binding id 397 and revalidates.
 */
package homeprofile.dialogs;

import android.content.DialogInterface;

import app.billing3.HomeProfile;

import com.draratix.mobile.ui.usage.home_profile.HomeProfileActivity;

public final class ProfileTypeClickListener implements DialogInterface.OnClickListener {
    public final HomeProfileActivity activity;

    public ProfileTypeClickListener(HomeProfileActivity homeProfileActivity) {
        this.activity = homeProfileActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ApplicantModel model = (ApplicantModel) this.activity.viewModel;
        // which indexes the enum's declared order; an index past the last StatusType throws
        // ArrayIndexOutOfBoundsException.
        model.genderType = HomeProfile.StatusType.values()[which];
        model.notifyPropertyChanged(397);
        model.validate();
    }
}
