/*
 * Dispatches three click kinds. Kind 0 stops the refreshing state on an OutageFragment's account
 * view model. Kind 1 asks on an OverrideActivity whether to cancel the override. Any other kind
 * shows street information in an InfoDialogFragment from an AddressAutoPopulateFragment.
 */
package app.bill.report;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.tordalor.InfoDialogFragment;
import app.galberel.OverrideCancelClickListener;
import app.service.StringResolver;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.more.moving.move_service.AddressAutoPopulateFragment;
import com.draratix.mobile.ui.usage.galberel.OverrideActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((AccountViewModel) ((OutageFragment) target).viewModel).setRefreshing(false);
                return;
            case 1:
                {
                    int requestCode = OverrideActivity.requestCode;
                    OverrideActivity overrideActivity = (OverrideActivity) target;
                    overrideActivity.getClass();
                    // The dialog is not cancelable, so back presses and outside taps do nothing
                    // and the user must choose. The negative button has no listener and only
                    // closes the dialog, while the positive button hands off to
                    // OverrideCancelClickListener.
                    AlertDialog.Builder builder = new AlertDialog.Builder(overrideActivity);
                    builder.setTitle(overrideActivity.getString(R.string.override_cancel_title));
                    builder.setMessage(overrideActivity.getString(R.string.override_cancel_message));
                    builder.setNegativeButton(overrideActivity.getString(R.string.usage_dialog_no), null);
                    builder.setCancelable(false);
                    builder.setPositiveButton(overrideActivity.getString(R.string.usage_dialog_yes), new OverrideCancelClickListener(overrideActivity));
                    builder.show();
                    return;
                }
            default:
                {
                    AddressAutoPopulateFragment addressAutoPopulateFragment = (AddressAutoPopulateFragment) target;
                    // Throws NullPointerException from the Kotlin runtime when the target is null,
                    // before any string lookup.
                    Intrinsics.checkNotNullParameter(addressAutoPopulateFragment, "this$0");
                    Object[] args = new Object[0];
                    StringResolver stringResolver = addressAutoPopulateFragment.stringResolver;
                    // Both strings come from the fragment's StringResolver; the first lookup
                    // passes an empty format-arguments array.
                    String title = stringResolver.getString(R.string.move_street_info_message, args);
                    String message = stringResolver.getString(R.string.move_street_info_title);
                    // Shown in the parent fragment manager with an empty tag.
                    new InfoDialogFragment(title, 0, message).show(addressAutoPopulateFragment.getParentFragmentManager(), "");
                    return;
                }
        }
    }
}
