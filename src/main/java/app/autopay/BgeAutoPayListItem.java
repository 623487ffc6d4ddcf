package app.autopay;

import android.view.View;

import androidx.databinding.BaseObservable;

/** The recurring-payment (AutoPay) card row of the account activity list (account_activity_bge_auto_pay_list_item). */
public final class BgeAutoPayListItem extends BaseObservable {
    public final BgeAutoPayItem bgeAutoPayItem;

    public BgeAutoPayListItem(BgeAutoPayItem bgeAutoPayItem) {
        this.bgeAutoPayItem = bgeAutoPayItem;
    }

    /** What a click on the card does. */
    public static final class BgeAutoPayItem {
        public final View.OnClickListener clickListener;

        public BgeAutoPayItem(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }
    }
}
