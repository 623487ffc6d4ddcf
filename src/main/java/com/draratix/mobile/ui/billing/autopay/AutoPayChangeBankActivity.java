/*
 * Collects new bank details for autopay, validates them and submits an autopay update. The
 * activity inflates the bank form bound to an AccountFormState built from the account in the
 * intent. A property observer on field id 922 keeps the sticky save button enabled in step with
 * the state's isSubmittable. When the form is submittable, a save click sends a Bank built from
 * the state through the state's requests object; otherwise it writes per-field error messages and
 * announces them. Losing focus on the fourth input starts a delayed routing-number lookup through
 * FocusChangeListener.
 */
package com.draratix.mobile.ui.billing.autopay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.draratix.mobile.R;

import java.util.Map;

import analytics.Analytics;
import app.account.BaseActivity;
import app.account.ObservableViewModel;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;
import dialog.LoadingDialog;
import app.billing.flow.AccountFormState;
import app.billing.flow.AutoPayModifyResultCallback;
import app.service.ResponseCallback;
import app.billing.flow.MoveServiceClickListener;
import app.billing.flow.PaymentSubmitClickListener;
import app.billing.flow.StopServiceClickListener;
import app.billing3.AccountDetails;
import app.billing3.Bank;
import app.billing3.InvoiceDetails;
import app.service.StringResolver;
import app.tracking.EventTracker;
import app.ui.binding.FormBindingBase3;
import app.binding.AutoPayAnalytics;

public class AutoPayChangeBankActivity extends BaseActivity {
    public static final int NO_SELECTION = 0;
    /**
     * Shown just before the update request is sent.
     */
    public LoadingDialog loadingDialog;
    /**
     * Held so onDestroy can remove the same observer that onCreate added.
     */
    public Observable.OnPropertyChangedCallback changeListener;
    /**
     * Looked up once in onCreate and used to announce validation errors.
     */
    public AccessibilityManager accessibilityManager;

    @Override
    public final ObservableViewModel getViewModel() {
        // Expects the intent to carry an AccountDetails under argAccountDetails; the form state
        // wraps that account, and its accountNumber later identifies the update request.
        AccountDetails account = (AccountDetails) getIntent().getSerializableExtra("argAccountDetails");
        return new AccountFormState(account);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_host);
        LayoutInflater inflater = getLayoutInflater();
        final ViewGroup content = findViewById(R.id.content);

        // Inflates the bank form into the host layout's content container and attaches it there.
        final FormBindingBase3 base = (FormBindingBase3) DataBindingUtil.inflate(inflater, R.layout.activity_auto_pay_change_bank, content, true, null);
        // Binds the form to the same state object that onStickyCTAClick reads and validates.
        base.setFormModel((AccountFormState) viewModel);

        base.rightIcon.setOnClickListener(new PaymentSubmitClickListener(0, AutoPayChangeBankActivity.this));

        base.leftIcon.setOnClickListener(new StopServiceClickListener(0, AutoPayChangeBankActivity.this));

        base.submitButton.setOnClickListener(new MoveServiceClickListener(0, AutoPayChangeBankActivity.this));

        addStickyCTAContainer();
        addLeftIcon(BaseActivity.ButtonStyle.PRIMARY, getString(R.string.autopay_change_bank_save), null);
        // Sets the starting enabled state before any observer exists, so a form that is already
        // filled starts with the right button state.
        setStickyCTAButtonEnabled(((AccountFormState) viewModel).isSubmittable());

        accessibilityManager = (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);

        loadingDialog = new LoadingDialog(AutoPayChangeBankActivity.this);

        //Subscribe to model changes.
        changeListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int fieldId) {
                // Only field id 922 changes the button, and other field notifications are ignored
                // here; onStickyCTAClick raises 922 after validation so the button follows.
                if (fieldId == 922) {
                    setStickyCTAButtonEnabled(((AccountFormState) viewModel).isSubmittable());
                }
            }
        };
        ((AccountFormState) viewModel).addObserver(changeListener);

        // Only the fourth input gets this listener; leaving that field triggers the routing lookup
        // 500 ms later.
        FocusChangeListener focusChangeListener = new FocusChangeListener(this);
        base.fourthInput.setOnFocusChangeListener(focusChangeListener);
        setTitle (getString(R.string.autopay_change_bank_title));
    }

    /**
     * Removes the observer added in onCreate so the state stops calling back into a destroyed
     * activity.
     */
    @Override
    public final void onDestroy() {
        ((AccountFormState)viewModel).removeObserver(changeListener);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs the view event on every resume, not only on the first display.
        Analytics.logEvent("AutoPayModifyBankView");
    }

    @Override
    public void onStickyCTAClick(View v) {
        // Submittable forms go to the server; anything else falls through to field validation
        // below.
        if (((AccountFormState) viewModel).isSubmittable()) {
            final int isChecking = ((AccountFormState) viewModel).step;
            loadingDialog.show();
            Analytics.logEvent("AutoPayModifyBankSave");
            EventTracker.track(AutoPayAnalytics.CATEGORY, AutoPayAnalytics.Action.modify_start);
            AccountFormState model = (AccountFormState) viewModel;
            AutoPayModifyResultCallback resultCallback = new AutoPayModifyResultCallback(AutoPayChangeBankActivity.this);
            InvoiceDetails request = new InvoiceDetails();
            Bank bank = new Bank();
            bank.name = model.name;
            // step 0 maps to a Checking account and any other value to Saving, so step 1 sends
            // Saving.
            bank.type = model.step == 0 ? "Checking" : "Saving";
            bank.routing = model.routingNumber;
            // The account number comes from the pin field; confirmPin is only compared during
            // validation.
            bank.accountNumber = model.pin;
            request.bank = bank;
            String accountId = model.account.accountNumber;
            // The result callback holds this activity and receives the response of the update.
            model.requests.updateAutoPay(accountId, request, (ResponseCallback) resultCallback);
        } else {
            AccountFormState model = (AccountFormState) viewModel;
            // Clears all four error messages first, so an error from an earlier attempt does not
            // linger after its field has been corrected.
            model.setAddress(null);
            model.setAccountNumber(null);
            model.setPhone(null);
            model.setEmail(null);
            // model.errors is emptied as well; the loop below announces whatever errors it holds
            // after the checks.
            model.errors.clear();
            StringResolver strings = model.stringProvider;
            // An empty name sets its error through setAddress; each field's error goes through the
            // setter the state pairs with it.
            if (TextUtils.isEmpty(model.name)) {
                model.setAddress(strings.getString(R.string.error_field_required));
            }
            // TextUtils.isEmpty treats null and an empty string alike. A routing number shorter
            // than 9 characters, such as 12345, gets the length error instead of the required one.
            if (TextUtils.isEmpty(model.routingNumber)) {
                model.notifyChange();
                model.setAccountNumber(strings.getString(R.string.error_field_required));
            } else if (model.routingNumber.length() < 9) {
                model.setAccountNumber(strings.getString(R.string.error_routing_length));
                model.notifyChange();
            }
            // The pin needs at least 4 characters, so 123 gets the length error.
            if (TextUtils.isEmpty(model.pin)) {
                model.setPhone(strings.getString(R.string.error_field_required));
            } else if (model.pin.length() < 4) {
                model.setPhone(strings.getString(R.string.error_account_number_length));
            }
            if (TextUtils.isEmpty(model.confirmPin)) {
                model.setEmail(strings.getString(R.string.error_field_required));
            } else if (model.pin == null || !model.pin.equals(model.confirmPin)) {
                model.setEmail(strings.getString(R.string.error_account_numbers_mismatch));
            }
            // Raises field 922 so changeListener re-reads isSubmittable and updates the sticky
            // button.
            model.notifyFieldChanged(922);
            // Announce each validation error for accessibility services
            for (Map.Entry<String, String> entry : ((AccountFormState)viewModel).errors.entrySet()) {
                AccessibilityEvent e = AccessibilityEvent.obtain();
                e.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                e.setClassName(getClass().getName());
                e.setPackageName(getPackageName());
                // Key and value are joined with no separator.
                e.getText().add(entry.getKey() + entry.getValue());
                // An event is built for every entry, but it is only sent when accessibility is
                // enabled.
                if (accessibilityManager.isEnabled()) {
                    accessibilityManager.sendAccessibilityEvent(e);
                }
            }
        }
    }
}
