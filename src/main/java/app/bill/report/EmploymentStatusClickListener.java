/*
 * Dispatches clicks by kind to five targets. An OutageFragment opens storm-mode bill payment, and
 * a PaymentReviewActivity handles its add-recipient header. A BillViewFragment opens its billing
 * offer, a GalbeRelActivity opens thermostat adjustment for the selected device, and a
 * MoveIdVerificationFragment gets an employment status picker. The picker branch turns every
 * EmploymentStatus value into an option item, packs the list into the sheet's arguments, and sets
 * the fragment as the sheet's callback.
 */
package app.bill.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.billing2.BillViewFragment;
import app.tordalor.OptionsSheetFragment;
import app.galberel.ScheduleViewModel;

import com.draratix.mobile.ui.billing.payment.PaymentReviewActivity;
import com.draratix.mobile.ui.more.moving.move_service.MoveIdVerificationFragment;
import com.draratix.mobile.ui.storm.billing.StormPayBillActivity;
import com.draratix.mobile.ui.usage.galberel.AdjustThermostatActivity;
import com.draratix.mobile.ui.usage.galberel.GalbeRelActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 targets an OutageFragment, 1 a PaymentReviewActivity, 2 a BillViewFragment, 3 a
 * GalbeRelActivity, anything else a MoveIdVerificationFragment.
 */
public final class EmploymentStatusClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public EmploymentStatusClickListener(int i, Object obj) {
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
                    FragmentActivity activity = outageFragment.requireActivity();
                    Intent intent = new Intent(activity, StormPayBillActivity.class);
                    intent.putExtra("isStormMode", true);
                    outageFragment.startActivity(intent);
                    return;
                }
            case 1:
                ((PaymentReviewActivity) target).onAddRecipientHeaderClicked(view);
                return;
            case 2:
                ((BillViewFragment) target).openBillingOffer();
                return;
            case 3:
                {
                    int resultCode = GalbeRelActivity.resultCode;
                    GalbeRelActivity galbeRelActivity = (GalbeRelActivity) target;
                    galbeRelActivity.getClass();
                    Intent intent = new Intent(galbeRelActivity, AdjustThermostatActivity.class);
                    // The device id of the currently selected schedule entry travels under the
                    // "DEVICEID" key.
                    intent.putExtra("DEVICEID", ((ScheduleViewModel) galbeRelActivity.viewModel).getSelectedEntry().deviceId);
                    // Request code 778 lets the activity's result handling tell this return apart
                    // from the 777 and 779 launches that GalbeRelActivity makes elsewhere in this
                    // package.
                    galbeRelActivity.startActivityForResult(intent, 778);
                    return;
                }
            default:
                {
                    MoveIdVerificationFragment moveIdVerificationFragment = (MoveIdVerificationFragment) target;
                    Intrinsics.checkNotNullParameter(moveIdVerificationFragment, "this$0");
                    MoveIdVerificationFragment.EmploymentStatus[] values = MoveIdVerificationFragment.EmploymentStatus.values();
                    int length = values.length;
                    ArrayList arrayList = new ArrayList<>(length);
                    // Items keep the enum's declaration order. Each value contributes its title
                    // and id, and every item gets -1 as the third argument.
                    for (MoveIdVerificationFragment.EmploymentStatus employmentStatus : values) {
                        int id = employmentStatus.id;
                        String title = employmentStatus.title;
                        arrayList.add(new OptionsSheetFragment.OptionSheetItem(title, id, -1));
                    }
                    ArrayList arrayList2 = new ArrayList<>(arrayList);
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_TITLE", "Select Employment Status");
                    bundle.putParcelableArrayList("KEY_LIST", arrayList2);
                    OptionsSheetFragment optionsSheetFragment = new OptionsSheetFragment();
                    optionsSheetFragment.setArguments(bundle);
                    optionsSheetFragment.callback = moveIdVerificationFragment;
                    // The same text serves as the sheet's title argument and its fragment tag.
                    optionsSheetFragment.show(moveIdVerificationFragment.getParentFragmentManager(), "Select Employment Status");
                    return;
                }
        }
    }
}
