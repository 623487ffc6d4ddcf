/*
 * Forwards a click to a method on the target picked by kind. The possible actions are returning to
 * main, running an action, opening the prepaid page, starting schedule editing with argument 1, or
 * showing driver license information in a dialog. Only the last branch builds anything itself,
 * resolving its two strings through the fragment's StringResolver.
 */
package app.bill.report;

import android.view.View;

import app.billing2.BillViewFragment;
import app.tordalor.InfoDialogFragment;
import app.service.StringResolver;

import com.draratix.mobile.ui.more.moving.move_service.MoveIdVerificationFragment;
import com.draratix.mobile.ui.usage.galberel.GalbeRelActivity;

import K7.ActionTarget;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 targets an OutageFragment, 1 an ActionTarget, 2 a BillViewFragment, 3 a
 * GalbeRelActivity, anything else a MoveIdVerificationFragment.
 */
public final class DriverLicenseClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 to 3 falls into the default branch, so an unexpected kind is treated
     * as the move verification case.
     */
    public final int kind;
    public final Object target;

    public DriverLicenseClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((OutageFragment) target).returnToMain();
                return;
            case 1:
                ((ActionTarget) target).run();
                return;
            case 2:
                ((BillViewFragment) target).openPrepaidPage();
                return;
            case 3:
                {
                    int resultCode = GalbeRelActivity.resultCode;
                    ((GalbeRelActivity) target).startEditSchedule(1);
                    return;
                }
            default:
                {
                    MoveIdVerificationFragment moveIdVerificationFragment = (MoveIdVerificationFragment) target;
                    // A null target fails here with a Kotlin NullPointerException rather than
                    // later in the string lookups.
                    Intrinsics.checkNotNullParameter(moveIdVerificationFragment, "this$0");
                    Object[] args = new Object[0];
                    StringResolver stringResolver = moveIdVerificationFragment.stringResolver;
                    String title = stringResolver.getString(2132018638, args);
                    String message = stringResolver.getString(2132018639);
                    // The tag lets the parent fragment manager find this dialog as "Driver license
                    // info".
                    new InfoDialogFragment(title, 0, message).show(moveIdVerificationFragment.getParentFragmentManager(), "Driver license info");
                    return;
                }
        }
    }
}
