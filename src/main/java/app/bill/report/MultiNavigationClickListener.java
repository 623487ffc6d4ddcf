/*
 * Dispatches clicks by kind to one of five actions. These open the More screen in storm mode, the
 * wallet with the customer number and cash-only flag, the thermostat screen, or the override
 * screen for the selected device, or show a date-of-birth picker for move identity verification.
 * Each branch casts the shared target to the type its kind expects, then starts an activity or
 * shows a dialog. Any data it needs is read from the target's view model at click time.
 */
package app.bill.report;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.billing2.BillViewFragment;
import app.billing2.ListModel;
import app.billing3.PostalAddress;
import app.moving.IdentityViewModel;
import app.galberel.ScheduleViewModel;

import com.draratix.mobile.ui.billing.wallet.WalletActivity;
import com.draratix.mobile.ui.more.moving.move_service.MoveIdVerificationFragment;
import com.draratix.mobile.ui.more.root.MoreActivity;
import com.draratix.mobile.ui.usage.energy_wise_rewards.EnergyWiseRewardsActivity;
import com.draratix.mobile.ui.usage.galberel.OverrideActivity;
import com.draratix.mobile.ui.usage.galberel.GalbeRelActivity;
import com.draratix.mobile.ui.usage.thermostat.ThermostatActivity;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

import app.dialogs.DatePickerFragment;

/**
 * Kind 0 targets an OutageFragment, 1 a BillViewFragment, 2 an EnergyWiseRewardsActivity, 3 a
 * GalbeRelActivity, anything else a MoveIdVerificationFragment.
 */
public final class MultiNavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiNavigationClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    Fragment outageFragment = (OutageFragment) target;
                    outageFragment.getClass();
                    Intent intent = new Intent(outageFragment.requireActivity(), MoreActivity.class);
                    intent.putExtra("isStormMode", true);
                    outageFragment.startActivity(intent);
                    return;
                }
            case 1:
                {
                    BillViewFragment billViewFragment = (BillViewFragment) target;
                    PostalAddress address = ((ListModel) billViewFragment.viewModel).getAccountFlags().address;
                    // The customer number and cash-only flag are read at the moment of the click,
                    // so the wallet receives the current values. cashOnly is a boxed Boolean, not
                    // a primitive.
                    String customerNumber = ((ListModel) billViewFragment.viewModel).customerNumberSource.get();
                    Boolean cashOnly = ((ListModel) billViewFragment.viewModel).getAccountFlags().cashOnly;
                    Intent intent = new Intent(billViewFragment.requireActivity(), WalletActivity.class);
                    intent.putExtra("customer_number", customerNumber);
                    intent.putExtra("is_cash_only", cashOnly);
                    billViewFragment.startActivity(intent);
                    return;
                }
            case 2:
                {
                    int defaultFlag = EnergyWiseRewardsActivity.DEFAULT_FLAG;
                    Context energyWiseRewardsActivity = (EnergyWiseRewardsActivity) target;
                    // A null target fails here through Kotlin's Intrinsics before any activity is
                    // started.
                    Intrinsics.checkNotNullParameter(energyWiseRewardsActivity, "this$0");
                    energyWiseRewardsActivity.startActivity(new Intent(energyWiseRewardsActivity, ThermostatActivity.class));
                    return;
                }
            case 3:
                {
                    int resultCode = GalbeRelActivity.resultCode;
                    GalbeRelActivity galbeRelActivity = (GalbeRelActivity) target;
                    String deviceId = ((ScheduleViewModel) galbeRelActivity.viewModel).getSelectedEntry().deviceId;
                    Intent intent = new Intent(galbeRelActivity, OverrideActivity.class);
                    // The selected entry's device id goes under a package-qualified key. Request
                    // code 779 separates this result from the 777 and 778 launches.
                    intent.putExtra("com.draratix.mobile.activity.DEVICE_ID", deviceId);
                    galbeRelActivity.startActivityForResult(intent, 779);
                    return;
                }
            default:
                {
                    MoveIdVerificationFragment moveIdVerificationFragment = (MoveIdVerificationFragment) target;
                    Intrinsics.checkNotNullParameter(moveIdVerificationFragment, "this$0");
                    try {
                        // Starts from the stored date of birth; when none is set, today's date
                        // seeds the picker instead.
                        LocalDate localDate = ((IdentityViewModel) moveIdVerificationFragment.viewModel).dateOfBirth;
                        if (localDate == null) {
                            localDate = LocalDate.now();
                            Intrinsics.checkNotNullExpressionValue(localDate, "now(...)");
                        }
                        // LocalDate months run from 1 to 12, while the picker takes a zero-based
                        // month, hence the minus one. For example, a birth date of 15 March 1990
                        // opens the picker at year 1990, month 2, day 15. A MoveFlowListener
                        // wrapping the fragment is passed as the listener.
                        DatePickerFragment.newInstance(new MoveFlowListener(moveIdVerificationFragment), localDate.getYear(), localDate.getMonthValue() - 1, localDate.getDayOfMonth())
                                .show(moveIdVerificationFragment.getParentFragmentManager(), "date_dialog");
                    } catch (IllegalStateException e) {
                        // the picker is not shown when the fragment cannot host it
                    }
                    return;
                }
        }
    }
}
