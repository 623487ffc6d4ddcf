/*
 * Runs one of four click actions, chosen by kind. Kind 0 opens MoreActivity in storm mode from a
 * BillReportFragment. Kind 1 asks a BillViewFragment to load its bill. Kind 2 starts schedule
 * editing with 4 on a GalbeRelActivity. Any other kind shows a bottom options sheet titled "Select
 * State" for MoveMailAddressFragment. The sheet holds one item per CustomerInfo.AddressType
 * constant, and the fragment receives the selection as the sheet's callback.
 */
package app.bill.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.billing2.BillViewFragment;
import app.billing3.CustomerInfo;
import app.tordalor.OptionsSheetFragment;

import com.draratix.mobile.ui.more.moving.move_service.MoveMailAddressFragment;
import com.draratix.mobile.ui.more.root.MoreActivity;
import com.draratix.mobile.ui.usage.galberel.GalbeRelActivity;

import java.util.ArrayList;

public final class SwitchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public SwitchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                BillReportFragment fragment = (BillReportFragment) target;

                androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                Intent intent = new Intent(activity, MoreActivity.class);
                intent.putExtra("isStormMode", true);
                fragment.startActivity(intent);
                break;
            }
            case 1:
                ((BillViewFragment) target).requestBillLoad();
                break;
            case 2:
                ((GalbeRelActivity) target).startEditSchedule(4);
                break;
            default: {
                MoveMailAddressFragment fragment = (MoveMailAddressFragment) target;

                // values() returns the constants in declaration order, so the sheet lists them in
                // that order; each item carries the type's label and id, with -1 as its third
                // argument.
                CustomerInfo.AddressType[] types = CustomerInfo.AddressType.values();
                int count = types.length;
                ArrayList items = new ArrayList(count);

                for (CustomerInfo.AddressType type : types) {
                    int id = type.id;
                    String label = type.label;
                    items.add(new OptionsSheetFragment.OptionSheetItem(label, id, -1));
                }

                // The items are copied into a new list, which goes into the Bundle under KEY_LIST,
                // with KEY_TITLE beside it.
                ArrayList itemsCopy = new ArrayList(items);
                Bundle arguments = new Bundle();
                arguments.putString("KEY_TITLE", "Select State");
                arguments.putParcelableArrayList("KEY_LIST", itemsCopy);
                OptionsSheetFragment sheet = new OptionsSheetFragment();

                sheet.setArguments(arguments);
                // callback is set as a field on this sheet instance, not passed through the
                // arguments Bundle.
                sheet.callback = fragment;
                // Shown through the parent fragment manager, with a tag equal to the title text.
                sheet.show(fragment.getParentFragmentManager(), "Select State");
            }
        }

    }
}
