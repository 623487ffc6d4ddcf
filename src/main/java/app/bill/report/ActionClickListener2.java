/*
 * Runs one of four click actions, chosen by the kind number given at construction, and casts
 * target to the type that action needs. Kind 0 shows a cancelable, buttonless dialog with the
 * payment status message of a BillReportFragment. Kind 1 switches a PasswordField between masked
 * and plain text. Kind 2 opens the bill breakdown screen. Any other kind navigates to the move
 * address screen with the new address filled in. Each kind must be paired with a target of the
 * matching type, or the cast throws ClassCastException when the view is clicked.
 */
package app.bill.report;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import app.billing2.BillViewFragment;
import app.tordalor.DebugDialogFragment;
import app.forms.PasswordField;
import androidx.navigation.fragment.NavHostFragment;
import analytics.Analytics;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.billing.breakdown.BillBreakdownActivity;
import com.draratix.mobile.ui.more.moving.move_service.MoveReviewFragment;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Holds the host for the chosen branch; it is typed as Object so one class can serve several
     * screens, and onClick casts it.
     */
    public final Object target;
    /**
     * Selects the branch in onClick: 0, 1 or 2 pick their own case, and every other value falls to
     * the move-review default.
     */
    public final int kind;
    public ActionClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BillReportFragment fragment = (BillReportFragment) this.target;
                PaymentStatusViewModel model = (PaymentStatusViewModel) fragment.viewModel;
                // Acts only when status info is set and statusCode() returns 0; in every other
                // case the click does nothing and no analytics event is logged.
                if (model.statusInfo != null && model.statusCode() == 0) {
                    String message = ((PaymentStatusViewModel) fragment.viewModel).statusInfo.message;
                    Bundle arguments = new Bundle();
                    // Puts the title as null so the dialog carries only the message, with the
                    // buttonless flag set to true.
                    arguments.putString("title", null);
                    arguments.putString("message", message);
                    arguments.putBoolean("buttonless", true);
                    DebugDialogFragment dialogFragment = DebugDialogFragment.newInstance(arguments);
                    dialogFragment.setCancelable(true);
                    // getDialog() can be null before the fragment builds its dialog, so the check
                    // avoids a NullPointerException; setCancelable on the fragment above still
                    // applies the flag either way.
                    Dialog dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.setCancelable(true);
                    }

                    dialogFragment.show(fragment.v, "Outage Status");
                    Analytics.logEvent("OutageStatusDetails");
                }
                break;
            }
            case 1: {
                PasswordField field = (PasswordField) this.target;
                TextView textView = field.textView;
                if (textView != null) {
                    // Reads the caret position before the transformation is swapped and restores
                    // it afterwards, so the cursor stays where the user left it.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView current = field.textView;
                    // Masked text becomes plain by setting a null transformation; anything else
                    // becomes masked, so each click flips the state.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        field.textView.setTransformationMethod(null);
                    } else {
                        field.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // getSelectionEnd returns -1 when there is no selection, and restoring is
                    // skipped then; an end of 4 puts the caret back after the fourth character.
                    if (selectionEnd >= 0) {
                        field.textView.setSelection(selectionEnd);
                    }

                    field.refresh();
                }
                break;
            }
            case 2: {
                BillViewFragment billFragment = (BillViewFragment) this.target;

                // Logs the BillNeedHelp action before BillBreakdownActivity is started from the
                // fragment's host activity.
                Analytics.logAction("BillNeedHelp", 8, Analytics.DEFAULT_PARAMS);
                billFragment.startActivity(new Intent(billFragment.requireActivity(), BillBreakdownActivity.class));
                break;
            }
            default: {
                MoveReviewFragment moveReviewFragment = (MoveReviewFragment) this.target;
                Bundle arguments = new Bundle();
                arguments.putBoolean("ReviewEdit", true);
                // Takes all three address values from the activity view model's new address;
                // ReviewEdit true marks the navigation to move_address as an edit.
                arguments.putString("ReviewZip", moveReviewFragment.getActivityViewModel().getNewAddress().zipCode);
                arguments.putString("ReviewAddress", moveReviewFragment.getActivityViewModel().getNewAddress().street);
                arguments.putString("ReviewApt", moveReviewFragment.getActivityViewModel().getNewAddress().apartmentUnitNo);
                NavHostFragment.findNavController(moveReviewFragment).navigate(R.id.move_address, arguments);
            }
        }
    }
}
