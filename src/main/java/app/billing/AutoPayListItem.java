package app.billing;

import android.view.View;

import androidx.databinding.BaseObservable;

/** The AutoPay row of the account activity list (account_activity_auto_pay_list_item): its click and whether its message shows. */
public final class AutoPayListItem extends BaseObservable {
    public final ClickHandler clickHandler;
    public final boolean showMessage;

    public AutoPayListItem(ClickHandler clickHandler, boolean showMessage) {
        this.clickHandler = clickHandler;
        this.showMessage = showMessage;
    }

    /** What a click on the row does. */
    public static final class ClickHandler {
        public final View.OnClickListener listener;

        public ClickHandler(View.OnClickListener listener) {
            this.listener = listener;
        }
    }
}
