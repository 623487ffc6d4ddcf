/*
 * Shows the confirmation for a finished payment. The transaction, customer details, storm flag and
 * secondary contacts come from the intent extras that PaymentActivity sets, and are wrapped in a
 * PaymentParams view model. Leaving reports an "autopay_enrolled" flag with RESULT_OK back to the
 * caller.
 */
package com.draratix.mobile.ui.billing.payment;

import android.content.Intent;
import android.os.Bundle;

import app.account.BaseActivity;
import app.account.MathUtils;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.ImageButtonBinding;
import app.billing3.AccountDetails;
import app.billing3.Transaction;
import app.payment.PaymentParams;
import app.bill.report.ActionClickListener;
import app.bill.report.BillPdfClickListener;

import capture.ScreenshotRealmProxy;

import com.draratix.mobile.R;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PaymentConfirmationActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public static final int requestCode = 0;
    /**
     * Only set in createViewModel; onCreate checks it to decide whether to schedule the delayed
     * task.
     */
    public AccountDetails customerDetails;

    public final void finishWithEnrollment(boolean enrolled) {
        Intent intent = new Intent();
        // PaymentActivity reads this flag to choose its own result name.
        intent.putExtra("autopay_enrolled", enrolled);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final MathUtils createViewModel() {
        Transaction transaction = (Transaction) getIntent().getSerializableExtra("payment_details");
        this.customerDetails = (AccountDetails) getIntent().getSerializableExtra("customer_details");
        // The third argument is true only when a transaction and its card exist and the card's
        // flags equal 1; a missing transaction or card gives false.
        return new PaymentParams(transaction, this.customerDetails, transaction != null && transaction.card != null && transaction.card.flags == 1, getIntent().getBooleanExtra("is_storm_mode", false), getIntent().getStringExtra("secondaryEmail"), getIntent().getStringExtra("secondaryNumber"));
    }

    @Override
    public final void onBackPressed() {
        // Back always means "not enrolled", so the caller still gets RESULT_OK.
        finishWithEnrollment(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate, the same as in PaymentActivity.
        if (getIntent().getBooleanExtra("isStormMode", false)) {
            setTheme(R.style.AppTheme_Storm_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        ImageButtonBinding binding = (ImageButtonBinding) DataBindingUtil.setContentView(this, R.layout.activity_payment_confirmation);
        binding.setItem((PaymentParams) viewModel);
        binding.button.setOnClickListener(new ActionClickListener(1, this));
        binding.image.setOnClickListener(new BillPdfClickListener(1, this));
        if (this.customerDetails != null) {
            // The task runs once, five seconds later, on its own thread. shutdown() stops new
            // tasks, but by default the already-delayed task still runs, and the thread ends
            // afterwards.
            ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
            executor.schedule(new ScreenshotRealmProxy(1, this), 5L, TimeUnit.SECONDS);
            executor.shutdown();
        }
    }
}
