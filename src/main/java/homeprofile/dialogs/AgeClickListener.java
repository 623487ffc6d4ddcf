/*
 * Writes the picked dialog item into the model's age, notifies binding id 552 and revalidates.
 */
package homeprofile.dialogs;

import android.content.DialogInterface;

import com.draratix.mobile.ui.usage.home_profile.HomeProfileActivity;

public final class AgeClickListener implements DialogInterface.OnClickListener {
    public final HomeProfileActivity activity;

    public AgeClickListener(HomeProfileActivity homeProfileActivity) {
        this.activity = homeProfileActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ApplicantModel model = (ApplicantModel) this.activity.viewModel;
        // Shifted by one, so item 0 stores 1 and item 3 stores 4.
        model.age = which + 1;
        model.notifyPropertyChanged(552);
        model.validate();
    }
}
