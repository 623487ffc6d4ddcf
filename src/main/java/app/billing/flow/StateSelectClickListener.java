/*
 * Kind 0 opens a modal that explains the bank routing number for an AutoPayActivity; any other
 * kind shows a state picker sheet for an AddressFragment. The picker lists every
 * CustomerInfo.AddressType constant in declaration order. The fragment, set as the sheet's
 * callback, receives the pick.
 */
package app.billing.flow;

import app.tordalor.OptionsSheetFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;
import com.draratix.mobile.ui.common.ModalActivity;
import com.draratix.mobile.ui.more.moving.stop_service.AddressFragment;

import java.util.ArrayList;

import app.billing3.CustomerInfo;

public final class StateSelectClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public StateSelectClickListener(int i, Object t) {
        this.kind = i;
        this.target = t;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                int i = AutoPayActivity.NO_FLAG;
                Context context = (AutoPayActivity) target;
                context.getClass();
                Intent intent = new Intent(context, ModalActivity.class);
                intent.putExtra("modalTitle", context.getString(R.string.bank_routing_number_label));
                intent.putExtra("modalBody", context.getString(R.string.autopay_routing_number_help_body));
                intent.putExtra("modalImage", R.drawable.img_autopay_routing_number_help);
                context.startActivity(intent);
                break;
            default:
                AddressFragment addressFragment = (AddressFragment) target;
                addressFragment.getClass();
                CustomerInfo.AddressType[] values = CustomerInfo.AddressType.values();
                // Presized to the constant count. Each item carries the constant's id and display
                // name, with -1 as its third value.
                ArrayList arrayList = new ArrayList(values.length);
                for (CustomerInfo.AddressType stateType : values) {
                    arrayList.add(new OptionsSheetFragment.OptionSheetItem(stateType.id, stateType.displayName, -1));
                }
                ArrayList arrayList2 = new ArrayList(arrayList);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_TITLE", "Select State");
                bundle.putParcelableArrayList("KEY_LIST", arrayList2);
                OptionsSheetFragment selectStateSheet = new OptionsSheetFragment();
                selectStateSheet.setArguments(bundle);
                // The callback is set directly on the sheet rather than through the bundle, and
                // the sheet is shown in the parent fragment manager under the tag Select State.
                selectStateSheet.callback = addressFragment;
                selectStateSheet.show(addressFragment.getParentFragmentManager(), "Select State");
        }
    }
}
