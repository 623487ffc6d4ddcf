package com.draratix.mobile.ui.billing.history;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.account.BaseActivity;

import app.billing3.Activity2;
import billing.BillingHistoryViewModel;

/** The account activity (billing history) screen the bill and home screens open; its list comes with the history area. */
public class AccountActivityActivity extends BaseActivity<BillingHistoryViewModel> {
    public static final int NO_ID = 0;
    public static final int DEFAULT_CODE = 0;

    @Override
    protected BillingHistoryViewModel createViewModel() {
        return new BillingHistoryViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getTitle());
        setContentView(text);
        viewModel.load();
    }

    /** The entry whose bill PDF was asked for last. */
    public Activity2 selectedItem;

    /** The list rows' click listener; it keeps the screen the rows belong to. */
    public static final class ItemClickListener {
        public final AccountActivityActivity activity;

        public ItemClickListener(AccountActivityActivity activity) {
            this.activity = activity;
        }
    }

    public void openDetails(Activity2 item) {
        startActivity(new Intent().setClassName(this, "com.draratix.mobile.ui.billing.history.AccountActivityDetailsActivity")
                .putExtra("com.draratix.mobile.activity.PAYMENT_DETAILS", item));
    }

    public boolean isPdfSupported() {
        return android.os.Build.VERSION.SDK_INT >= 21;
    }

    public void openPdfViewer() {
        if (selectedItem != null) {
            openDetails(selectedItem);
        }
    }
}
