/*
 * Builds a PaymentState from the launching intent, lets the user add optional e-mail and phone
 * confirmation details, and submits the payment. createViewModel fills the state from intent
 * extras. onCreate binds the state to the review layout and registers a property callback. That
 * callback rechecks both confirmation fields on property 922 and enables the submit button.
 * onDestroy removes the callback. onStickyCTAClick logs analytics and then edits an existing
 * payment or submits a new one with notifications, depending on isValid, with the reply going to a
 * PaymentResponseHandler.
 */
package com.draratix.mobile.ui.billing.payment;

import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;

import app.account.BaseActivity;
import app.account.MathUtils;

import app.bill.report.EmploymentStatusClickListener;
import app.bill.report.NavigationClickListener;

import app.binding.AnalyticsKeys;
import app.binding.AnalyticsNames;
import app.binding.KeyboardUtils;
import app.binding.LimitedPhoneFormatWatcher;

import app.billing3.AccountDetails;
import app.billing3.MeterReading;
import app.billing3.Transaction;

import app.tordalor.AlertDialogFragment;

import payment.PaymentRequestCallback;
import app.payment.PaymentResponseAdapter;
import app.payment.PaymentResponseHandler;
import app.payment.PaymentState;

import app.service.PreferenceApi;
import app.service.StringResolver;

import analytics.Analytics;

import app.tracking.EventTracker;

import app.ui.binding.FormFieldsBinding3;

import validation.PhoneValidation;

import dialog.LoadingDialog;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;

import java.util.ArrayList;

public class PaymentReviewActivity extends BaseActivity implements AlertDialogFragment.Listener {
    public static final int defaultCode = 0;
    /**
     * Copied from the payment card's preferred flag in createViewModel and sent as the analytics
     * value when the payment is submitted.
     */
    public boolean echeck;
    /**
     * Created in onCreate and shown as soon as submit is tapped.
     */
    public LoadingDialog progressDialog;
    /**
     * Kept in a field so that onDestroy can remove the same instance that onCreate added.
     */
    public Observable.OnPropertyChangedCallback listener;



    /**
     * Reads every input from intent extras. The "argPayment" and "customerDetails" extras must be
     * present, because payment.card and customerDetails.balance are dereferenced and a missing
     * extra throws NullPointerException.
     */
    @Override
    public final MathUtils createViewModel() {
        MeterReading meterReading;
        Transaction payment =
                (Transaction) getIntent().getSerializableExtra("argPayment");
        boolean isActiveSeverance = getIntent().getBooleanExtra("activeSeverance",false);
        PaymentState state = new PaymentState();
        AccountDetails customerDetails = (AccountDetails) getIntent().getSerializableExtra("customerDetails");
        meterReading = (MeterReading)getIntent().getSerializableExtra("argExistingPaymentDetails");

        this.echeck = payment.card.preferred;
        state.isRecurring = false;
        state.isAutoPay = false;
        state.isSaved = false;
        state.paymentMethod = customerDetails;
        state.account = customerDetails.balance;
        state.paymentDetails = payment;
        state.isEdited = isActiveSeverance;
        state.paymentClient = DraratixMobileApplication.serviceFactory.getPaymentClient();
        state.paymentService = DraratixMobileApplication.serviceFactory.getPaymentService();
        state.errors = new ArrayList();
        state.paymentType = meterReading;
        // isValid is true only when an existing-payment extra was passed, and onStickyCTAClick
        // then edits that payment instead of submitting a new one.
        state.isValid = meterReading != null ? true : false;
        return state;
    }

    @Override
    public final void onDialogConfirmed(int errorCode) {
        // Only code 837 has an effect: it opens PaymentActivity, hands RESULT_CANCELED with
        // errorCode 837 back to the caller and closes this screen. Any other code is ignored.
        if (errorCode == 837) {
            startActivity(new Intent(this, PaymentActivity.class));
            Intent returnIntent = new Intent();
            returnIntent.putExtra("errorCode", 837);
            setResult(RESULT_CANCELED, returnIntent);
            finish();
        }
    }

    @Override
    public final void onDialogDismissed(int code) {}

    public void onAddRecipientHeaderClicked(View view) {
        PaymentState model = (PaymentState) this.viewModel;

        // Flips the recipient-info section and notifies property 331 so that bound views redraw.
        model.isAddingRecipientInfo = !model.isAddingRecipientInfo;
        model.notifyFieldChanged(331);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The theme has to be set before super.onCreate so that it applies to the views created
        // afterwards.
        if (intent.getBooleanExtra("isStormMode", false)){
            setTheme(R.style.AppTheme_StormMode);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup contentView = findViewById(R.id.view_content);
        // Inflates the review form into the view_content container of the shared billing layout
        // and attaches it there.
        FormFieldsBinding3 binding = (FormFieldsBinding3) DataBindingUtil.inflate(inflater, R.layout.activity_payment_review, contentView, true, null);
        binding.setModel((PaymentState) this.viewModel);

        binding.footerText.setOnClickListener(new NavigationClickListener(1, this));
        binding.headerText.setOnClickListener(new EmploymentStatusClickListener(1, this));
        LimitedPhoneFormatWatcher textWatcher = new LimitedPhoneFormatWatcher();
        binding.inputTwo.addTextChangedListener(textWatcher);

        setUpToolbar();
        setUpStickyCta(ButtonStyle.PRIMARY, getString(R.string.submit_payment_btn), null);
        // Submit starts disabled, and only the property callback below can enable it.
        setStickyCtaEnabled(false);
        this.progressDialog = new LoadingDialog(this);
        this.listener = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable observable, int i) {
                // Only property 922 triggers revalidation; changes to any other property are
                // ignored.
                if (i == 922) {
                    PaymentState model = (PaymentState) PaymentReviewActivity.this.viewModel;
                    StringResolver stringResolver = model.paymentService;
                    boolean z = false;
                    // An e-mail error is only shown for a filled-in address that fails the pattern
                    // or is longer than 255 characters
                    if (TextUtils.isEmpty(model.secondaryEmail) || (PhoneValidation.pattern.matcher(model.secondaryEmail).matches() && model.secondaryEmail.length() <= 255)) {
                        // Each check appends exactly one entry to errors: null when the field
                        // passes, or the error text when it fails.
                        model.primaryNumber = null;
                        model.errors.add(null);
                        model.notifyFieldChanged(310);
                        model.notifyFieldChanged(719);
                    } else {
                        model.primaryNumber = stringResolver.getString(R.string.required_error_email);
                        model.errors.add(model.primaryNumber);
                        model.notifyFieldChanged(310);
                        model.notifyFieldChanged(719);
                    }
                    // The phone field passes when it is empty or has at least 10 characters once
                    // separators are stripped. For example, "555-123-4567" strips to 10 and
                    // passes, while "555-1234" strips to 7 and shows the incomplete-phone error.
                    if (TextUtils.isEmpty(model.secondaryNumber) || PhoneNumberUtils.stripSeparators(model.secondaryNumber).length() >= 10) {
                        model.confirmationNumber = null;
                        model.errors.add(null);
                        model.notifyFieldChanged(310);
                        model.notifyFieldChanged(723);
                    } else {
                        model.confirmationNumber = stringResolver.getString(R.string.add_payment_phone_incomplete);
                        model.errors.add(model.confirmationNumber);
                        model.notifyFieldChanged(310);
                        model.notifyFieldChanged(723);
                    }
                    PaymentReviewActivity paymentReviewActivity = PaymentReviewActivity.this;

                    // Submit is enabled only when all of these hold: isRecurring is true, the
                    // payment is not over the balance (or autopay is on), the state is not edited
                    // (or it is saved), and neither field has an error.
                    if (model.isRecurring && (!model.isOverBalance() || model.isAutoPay) && ((!model.isEdited || model.isSaved) && model.primaryNumber == null && model.confirmationNumber == null)) {
                        z = true;
                    }
                    paymentReviewActivity.setStickyCtaEnabled(z);
                }
            }
        };
        ((PaymentState) this.viewModel).addObserver(this.listener);
        setTitle(getString(R.string.submit_payment));
    }

    @Override
    public final void onDestroy() {
        ((PaymentState) this.viewModel).removeObserver(this.listener);
        // The observer is removed before super.onDestroy so that the view model holds no callback
        // into the destroyed activity.
        super.onDestroy();
    }

    @Override
    public void onStickyCTAClick(View view) {
        this.progressDialog.show();
        KeyboardUtils.hideKeyboard(this);
        // The original payment from the intent goes to the response handler, while the state's
        // payment decides the payment kind.
        Transaction extraPayment = (Transaction) getIntent().getSerializableExtra("argPayment");
        Transaction accountPayment = ((PaymentState) this.viewModel).paymentDetails;
        boolean isECheckSubmit = true;
        // Counts as an e-check when there is no payment or when its card flags equal 1;
        // IFrameActivity assigns flags 1 to checking and savings accounts. Any other flags value
        // counts as a card.
        if (
                !(accountPayment == null || accountPayment.card.flags == 1)
        ) {
            isECheckSubmit = false;
        }
        Analytics.logEvent(isECheckSubmit ? "EcheckSubmit" : "CardSubmit", 13, String.valueOf(this.echeck));
        EventTracker.trackAction(AnalyticsNames.reviewPaymentSubmit);
        AnalyticsKeys flow = AnalyticsKeys.INSTANCE;
        EventTracker.trackFlow(flow, AnalyticsKeys.Action.submit);

        // The confirmation channel is tracked only for new submissions. It is "both", "email",
        // "text" or "none", depending on which of the two fields are non-empty.
        if (!((PaymentState) this.viewModel).isValid) {
            boolean emailEnabled = !TextUtils.isEmpty(((PaymentState) this.viewModel).secondaryEmail);
            boolean textEnabled = !TextUtils.isEmpty(((PaymentState) this.viewModel).secondaryNumber);

            if (emailEnabled && textEnabled) {
                EventTracker.trackFlow(flow, AnalyticsKeys.ConfirmationChannel.both);
            } else if (emailEnabled) {
                EventTracker.trackFlow(flow, AnalyticsKeys.ConfirmationChannel.email);
            } else if (textEnabled) {
                EventTracker.trackFlow(flow, AnalyticsKeys.ConfirmationChannel.text);
            } else {
                EventTracker.trackFlow(flow, AnalyticsKeys.ConfirmationChannel.none);
            }
        }

        PaymentState state = (PaymentState) viewModel;
        PaymentResponseHandler responseHandler = new PaymentResponseHandler(this, isECheckSubmit, extraPayment);
        // Editing passes the account number, the existing payment details and the payment to
        // editPayment. Both branches route the reply to the same response handler.
        if (state.isValid) {
            Transaction accountPayment1 = state.paymentDetails;
            String customerId = state.paymentMethod.accountNumber;

            PaymentRequestCallback callback = new PaymentRequestCallback();
            callback.handler = responseHandler;
            PreferenceApi client = state.paymentClient;
            client.editPayment(customerId, state.paymentType, accountPayment1, callback);
        } else {
            Transaction accountPayment1 = state.paymentDetails;
            String secondaryEmail = state.secondaryEmail;
            // The phone number is sent with separators removed, so "555-123-4567" is sent as
            // "5551234567".
            String strippedPhone = PhoneNumberUtils.stripSeparators(state.secondaryNumber);

            PreferenceApi client = state.paymentClient;
            PaymentResponseAdapter callback = new PaymentResponseAdapter(responseHandler);
            client.submitPaymentWithNotifications(accountPayment1, secondaryEmail, strippedPhone, callback);
        }
    }
}
