/*
 * Edits the autopay settings carried in the intent, covering when to pay and how much, and returns
 * the edited settings to the caller. An AutoPayOptionsPresenter wraps the InvoiceDetails extra,
 * and row clicks set the schedule type or amount type on its model and mark it changed. The sticky
 * save button tracks isSubmittable through an observer on field id 922. Saving re-validates the
 * amount and then either announces the presenter's messages or returns the model and the changed
 * flag with RESULT_OK. Pressing back with unsaved changes asks for confirmation before finishing.
 */
package com.draratix.mobile.ui.billing.autopay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;

import com.draratix.mobile.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Map;

import analytics.Analytics;
import app.account.BaseActivity;
import app.account.ObservableViewModel;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;
import app.billing.flow.AutoPayOptionsPresenter;
import app.billing.flow.DueDateChoiceListener;
import app.billing.flow.FinishDialogListener;
import app.billing.flow.MultiClickListener;
import app.billing3.InvoiceDetails;
import app.ui.binding.FormBindingBase4;
import app.binding.CurrencyTextWatcher;

public class AutoPaySettingsActivity extends BaseActivity implements AccessibilityManager.AccessibilityStateChangeListener {
    /**
     * Passed as the first argument of the action button's MultiClickListener.
     */
    public static final int NO_SELECTION = 0;
    public Observable.OnPropertyChangedCallback settingsListener;
    /**
     * Registered as a state-change listener in onCreate and unregistered in onDestroy.
     */
    public AccessibilityManager accessibilityManager;
    /**
     * Kept so that onRadioClick, a static method, can reach the amount field through the activity.
     */
    public TextInputEditText amountInput;

    @Override
    public final ObservableViewModel getViewModel() {
        // The same auto_pay_info key carries the edited model back in onStickyCTAClick.
        InvoiceDetails invoiceDetails = (InvoiceDetails) getIntent().getSerializableExtra("auto_pay_info");
        return  new AutoPayOptionsPresenter(invoiceDetails);
    }


    @Override
    public final void onBackPressed() {
        // Any onRadioClick sets changed; an untouched screen finishes at once.
        if (((AutoPayOptionsPresenter) viewModel).changed) {
            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.autopay_discard_title));
            builder.setMessage(getString(R.string.autopay_discard_message));
            // A null listener lets the cancel button simply close the dialog and stay on the
            // screen.
            builder.setNegativeButton(getString(R.string.unauth_move_not_found_cancel), null);
            // The dialog is not cancelable, so tapping outside it or pressing back does not
            // dismiss the prompt; only its buttons do.
            builder.setCancelable(false);
            // FinishDialogListener, which receives this activity, handles the confirm button.
            builder.setPositiveButton(getString(R.string.dialog_yes), new FinishDialogListener(AutoPaySettingsActivity.this));
            builder.show();
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_host);
        LayoutInflater inflater = getLayoutInflater();
        final ViewGroup content = findViewById(R.id.content);

        final FormBindingBase4 base = (FormBindingBase4) DataBindingUtil.inflate(inflater, R.layout.activity_auto_pay_settings, content, true, null);
        base.setModel((AutoPayOptionsPresenter) viewModel);
        amountInput = base.inputText;

        // All four rows share onRadioClick, which branches on the clicked view's id.
        base.containerLayout.setOnClickListener(v -> onRadioClick(this, v));
        base.footerLayout.setOnClickListener(v -> onRadioClick(this, v));
        base.startRow.setOnClickListener(v -> onRadioClick(this, v));
        base.endRow.setOnClickListener(v -> onRadioClick(this, v));
        base.actionButton.setOnClickListener(new MultiClickListener(NO_SELECTION, AutoPaySettingsActivity.this));

        addStickyCTAContainer();
        addLeftIcon(BaseActivity.ButtonStyle.PRIMARY, getString(R.string.autopay_settings_save), null);
        // Sets the starting enabled state; later updates arrive through settingsListener.
        setStickyCTAButtonEnabled(((AutoPayOptionsPresenter) viewModel).isSubmittable());

        settingsListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int fieldId) {
                // Only field id 922 refreshes the button; the amount-type notifications on 69 do
                // not reach this branch.
                if (fieldId == 922) {
                    setStickyCTAButtonEnabled(((AutoPayOptionsPresenter) viewModel).isSubmittable());
                }
            }
        };
        ((AutoPayOptionsPresenter) viewModel).addObserver(settingsListener);
        amountInput.addTextChangedListener(new CurrencyTextWatcher(amountInput));
        // Refuses the selection action mode on the amount field, so no cut, copy or paste bar
        // appears.
        amountInput.setCustomSelectionActionModeCallback(new ActionModeCallback());

        accessibilityManager = (AccessibilityManager) getSystemService(ACCESSIBILITY_SERVICE);
        // Needs the matching remove in onDestroy so the system service does not keep a reference
        // to a finished activity.
        accessibilityManager.addAccessibilityStateChangeListener(AutoPaySettingsActivity.this);
        setTitle (getString(R.string.autopay_settings_title));
    }

    @Override
    public final void onDestroy() {
        ((AutoPayOptionsPresenter) viewModel).removeObserver(settingsListener);
        accessibilityManager.removeAccessibilityStateChangeListener(AutoPaySettingsActivity.this);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The account's autopay flag picks the event name: when it is set the screen logs
        // AutoPayModifySettingOffer, and when it is unset it logs AutoPayModifySettingOfferNew.
        if (((AutoPayOptionsPresenter) viewModel).accountRepository.getCurrentAccount().autopay) {
            Analytics.logEvent("AutoPayModifySettingOffer");
        } else {
            Analytics.logEvent("AutoPayModifySettingOfferNew");
        }
    }

    /**
     * Static and given the activity, so each click lambda passes this explicitly.
     */
    public static void onRadioClick(AutoPaySettingsActivity activity, View v) {
          // Clears focus from the amount field and hides the keyboard before any row change.
          activity.amountInput.clearFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
        // An id that matches no case still hides the keyboard, and after the switch every click
        // sets changed to true.
        switch (v.getId()) {
            case R.id.container_layout:
                ((AutoPayOptionsPresenter) activity.viewModel).setScheduleType(0);
                break;
            case R.id.end_row:
                ((AutoPayOptionsPresenter) activity.viewModel).setScheduleType(1);
                // Schedule type 1 with no positive days-before-due value, for example 0, opens a
                // list of choices handled by DueDateChoiceListener; a value already above 0 is
                // kept without asking.
                if (((AutoPayOptionsPresenter) activity.viewModel).model.paymentDaysBeforeDue <= 0) {
                    new AlertDialog.Builder(activity)
                    .setTitle(R.string.autopay_days_before_due_title)
                    .setItems(R.array.autopay_days_before_due_choices, new DueDateChoiceListener(activity))
                    .show();
                }
                break;
            case R.id.radio_button:
                ((AutoPayOptionsPresenter) activity.viewModel).model.amountType  = InvoiceDetails.AmountType.amountDue;
                ((AutoPayOptionsPresenter) activity.viewModel).validateAmount();
                ((AutoPayOptionsPresenter) activity.viewModel).notifyFieldChanged(69);
                break;
            case R.id.radio_button2:
                ((AutoPayOptionsPresenter) activity.viewModel).model.amountType = InvoiceDetails.AmountType.uptoAmount;
                ((AutoPayOptionsPresenter) activity.viewModel).validateAmount();
                ((AutoPayOptionsPresenter) activity.viewModel).notifyFieldChanged(69);
                break;
        }
        ((AutoPayOptionsPresenter) activity.viewModel).changed = true;
    }

    @Override
    public void onStickyCTAClick(View v) {
        ((AutoPayOptionsPresenter) viewModel).validateAmount();
        // Blocks saving when the presenter is not submittable, when an up-to amount has an error,
        // or when paying before the due date with no positive number of days; for example,
        // beforeDueDate with 0 days is blocked even when isSubmittable is true.
        if (!((AutoPayOptionsPresenter) viewModel).isSubmittable() || (((AutoPayOptionsPresenter) viewModel).model.amountType == InvoiceDetails.AmountType.uptoAmount
                && ((AutoPayOptionsPresenter) viewModel).amountError != null) || (((AutoPayOptionsPresenter) viewModel).model.paymentDateType == InvoiceDetails.PaymentDateType.beforeDueDate
                && ((AutoPayOptionsPresenter) viewModel).model.paymentDaysBeforeDue <= 0)) {

            // Announce each validation message for accessibility services
            for (Map.Entry<String, String> entry : ((AutoPayOptionsPresenter) viewModel).messages.entrySet()) {
                AccessibilityEvent e = AccessibilityEvent.obtain();
                e.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                e.setClassName(getClass().getName());
                e.setPackageName(getPackageName());
                // Each message is spoken as its key, a period, then its value.
                e.getText().add(entry.getKey() + ". " + entry.getValue());
                // Announcements are sent only while accessibility is enabled.
                if (accessibilityManager.isEnabled()) {
                    accessibilityManager.sendAccessibilityEvent(e);
                }
            }
       } else {
            // Returns the full model and the changed flag, which the caller reads under
            // auto_pay_info and auto_pay_info_changed.
            setResult(RESULT_OK,new Intent()
                    .putExtra("auto_pay_info", ((AutoPayOptionsPresenter) viewModel).model)
                    .putExtra("auto_pay_info_changed", ((AutoPayOptionsPresenter) viewModel).changed));
               finish();
        }
    }

    /** Validation messages are announced through accessibilityManager when it is enabled; nothing changes on a state switch. */
    @Override
    public void onAccessibilityStateChanged(boolean enabled) {
    }
}
