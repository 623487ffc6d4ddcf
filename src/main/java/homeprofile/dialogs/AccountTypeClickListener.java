/*
 * Stores the housing type picked in a dialog on the activity's ApplicantModel, then notifies
 * binding id 265 and revalidates the form.
 */
package homeprofile.dialogs;

import android.content.DialogInterface;

import app.billing3.HomeProfile;

import com.draratix.mobile.ui.usage.home_profile.HomeProfileActivity;

public final class AccountTypeClickListener implements DialogInterface.OnClickListener {
    public final HomeProfileActivity activity;

    public AccountTypeClickListener(HomeProfileActivity homeProfileActivity) {
        this.activity = homeProfileActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ApplicantModel model = (ApplicantModel) this.activity.viewModel;
        // which indexes the enum's declared order, so item 0 picks the first HousingType; an index
        // past the last constant throws ArrayIndexOutOfBoundsException.
        model.accountType = HomeProfile.HousingType.values()[which];
        model.notifyPropertyChanged(265);
        model.validate();
    }
}
