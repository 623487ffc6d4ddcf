/*
 * Fully expands a bottom sheet dialog as it appears, but only when a screen reader or switch
 * access is on. The sheet then opens at full height instead of its partial starting height.
 */
package app.payment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.draratix.mobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.binding.AccessibilityUtils;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final BottomSheetDialog dialog;

    public BottomSheetShowListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {

        BottomSheetDialog amountDialog = dialog;

        if (AccessibilityUtils.INSTANCE.isScreenReaderEnabled() || AccessibilityUtils.INSTANCE.isSwitchAccessEnabled()) {
            Dialog bsDialog = amountDialog;
            // design_bottom_sheet is the Material container that holds the sheet content. When it
            // is missing, the dialog is left at its default state.
            FrameLayout bsLayout = (FrameLayout) bsDialog.findViewById(R.id.design_bottom_sheet);

            if (bsLayout != null) {
                BottomSheetBehavior<?> bsBehavior = BottomSheetBehavior.from(bsLayout);
                // Setting the state on the behavior from the container is what moves the sheet;
                // calling it on the dialog would not.
                bsBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
