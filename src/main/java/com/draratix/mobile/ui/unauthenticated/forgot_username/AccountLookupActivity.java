/*
 * Lets a signed-out user find an account, either with a phone number and four-character PIN or
 * with a one-time code sent to that phone, and then pick one of the returned accounts.
 * AccountLookupState holds the form data and the account API. The activity listens to the state's
 * property notifications to relabel and enable the footer button. Every footer tap goes through
 * onStickyCTAClick, which sends a code, validates a code, looks up accounts or returns the choice.
 * The chosen account and the stripped phone go back to the caller as the activity result.
 */
package com.draratix.mobile.ui.unauthenticated.forgot_username;

import app.account.BaseActivity;
import app.account.MathUtils;

import com.draratix.mobile.R;
import tracking.ScreenTracker;

import K5.AccountLookupState;
import K5.CallbackDispatcher;
import K5.DispatchingResultCallback;
import K5.PhoneNumberFocusListener;
import K5.LastFourFocusListener;

import callback.VerifyCallback;

import kotlin.text.StringsKt;

import app.ui.ItemListAdapter;
import app.ui.AccountItemModel;
import app.ui.binding.AbstractEditFieldBinding;
import app.ui.binding.SegmentedFormBinding2;
import dialog.LoadingDialog;

import analytics.Analytics;

import app.binding.AnalyticsEvent;
import app.binding.AnalyticsScreen;
import app.binding.KeyboardUtils;
import app.binding.LimitedPhoneFormatWatcher;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;

import app.billing3.Household;

import app.service.AccountApi;
import app.service.StringResolver;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.draratix.mobile.DraratixMobileApplication;

import java.util.ArrayList;
import java.util.List;

public class AccountLookupActivity extends BaseActivity implements ItemListAdapter.OnItemClickListener {

    public static final int DEFAULT_ARG = 0;

    public LoadingDialog progressDialog;
    /**
     * The adapter starts on the state's accountItems, and property 503 points it at the current
     * list again.
     */
    public ItemListAdapter adapter;
    public AbstractEditFieldBinding binding;

    public boolean loading = false;

    /**
     * Shows the progress dialog, then asks the repository to send a one-time code only when the
     * phone has exactly ten characters after stripSeparators drops dashes, spaces and parentheses.
     * DispatchingResultCallback receives the reply.
     */
    public final void sendPhoneCode() {
        progressDialog.show();
        AccountLookupState accountLookupState = (AccountLookupState) viewModel;
        DispatchingResultCallback sendCodeCallback = new DispatchingResultCallback(0, this);
        String phoneNumber = accountLookupState.phoneNumber;
        if (phoneNumber != null && PhoneNumberUtils.stripSeparators(phoneNumber).length() == 10) {
            String strippedPhone = PhoneNumberUtils.stripSeparators(accountLookupState.phoneNumber);
            accountLookupState.repository.sendOtp(strippedPhone, sendCodeCallback);
        }
    }

    /**
     * Finishes with RESULT_OK, putting the phone without separators into resultPhoneNumber and the
     * given string into resultAccountNumber, which is where a caller that started this screen for
     * a result reads them.
     */
    public final void returnResult(String str) {
        Intent intent = new Intent();
        intent.putExtra("resultPhoneNumber", PhoneNumberUtils.stripSeparators(((AccountLookupState) viewModel).phoneNumber));
        intent.putExtra("resultAccountNumber", str);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final MathUtils createViewModel() {

        // Builds the state the screen edits: empty lists for accounts, list items and errors,
        // attempts at 0, and the phone prefilled from the argPhoneNumber extra, or empty when that
        // extra is absent.
        AccountApi accountApi = DraratixMobileApplication.serviceFactory.getAccountApi();
        StringResolver stringResolver = DraratixMobileApplication.serviceFactory.getStringResolver();
        AccountLookupState accountLookupState = new AccountLookupState();
        accountLookupState.accounts = new ArrayList<>();
        accountLookupState.accountItems = new ArrayList<>();
        accountLookupState.errors = new ArrayList<>();
        accountLookupState.attempts = 0;
        accountLookupState.repository = accountApi;
        accountLookupState.resources = stringResolver;
        accountLookupState.phoneNumber = getIntent().hasExtra("argPhoneNumber") ? getIntent().getStringExtra("argPhoneNumber") : "";
        // These notifications make bound views and listeners re-read the values just set.
        accountLookupState.notifyFieldChanged(668);
        accountLookupState.notifyFieldChanged(145);
        accountLookupState.notifyFieldChanged(147);
        return accountLookupState;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup container = (ViewGroup) findViewById(R.id.content);
        // The lookup form is inflated directly into the host's content container, attached rather
        // than returned, and bound to the same state object the activity reads.
        SegmentedFormBinding2 lookupBinding = (SegmentedFormBinding2) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_account_lookup, container, true, null);
        lookupBinding.setViewModel((AccountLookupState) viewModel);
        setupToolbar();
        adapter = new ItemListAdapter(((AccountLookupState) viewModel).accountItems, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lookupBinding.recyclerView.setLayoutManager(linearLayoutManager);
        lookupBinding.recyclerView.setAdapter(adapter);
        lookupBinding.inputField.setText("");
        // LimitedPhoneFormatWatcher formats the phone as it is typed, and each input field gets
        // its own focus listener tied to this activity.
        lookupBinding.inputField.addTextChangedListener(new LimitedPhoneFormatWatcher());
        lookupBinding.inputField.setOnFocusChangeListener(new PhoneNumberFocusListener(this));
        lookupBinding.secondaryInputField.setOnFocusChangeListener(new LastFourFocusListener(this));
        progressDialog = new LoadingDialog(this);
        // The footer starts disabled with the continue label, and the property callback below
        // enables it once the inputs allow it.
        setFooterButton(BaseActivity.ButtonStyle.PRIMARY, getString(R.string.account_lookup_continue_button), null);
        setCtaEnabled(false);

        // Maps each property id to a footer update. Ids 145 and 447 enable the button from
        // isPhoneAndPinValid, 895 from isOtpValid, 147 when the phone strips to ten characters,
        // and 731 once an account is selected. Id 503 loads the new account list, switches the
        // button to the select label and disables it until a row is tapped. Ids 447 and 895 also
        // switch the label to the verify text.
        Observable.OnPropertyChangedCallback listenerCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(final Observable observable, final int i) {
                if (i == 145) {
                    setCtaEnabled(((AccountLookupState) viewModel).isPhoneAndPinValid());
                } else if (i == 503) {
                    adapter.items = ((AccountLookupState) viewModel).accountItems;
                    adapter.notifyDataSetChanged();
                    setFooterButton(BaseActivity.ButtonStyle.PRIMARY, getString(R.string.account_lookup_select_button), null);
                    setCtaEnabled(false);
                } else if (i == 731) {
                    setCtaEnabled(((AccountLookupState) viewModel).selectedAccount != null);
                } else if (i == 447) {
                    setFooterButton(BaseActivity.ButtonStyle.PRIMARY, getString(R.string.unauth_move_verify_cta), null);
                    setCtaEnabled(((AccountLookupState) viewModel).isPhoneAndPinValid());
                } else if (i == 895) {
                    setFooterButton(BaseActivity.ButtonStyle.PRIMARY, getString(R.string.unauth_move_verify_cta), null);
                    setCtaEnabled(((AccountLookupState) viewModel).isOtpValid());
                } else if (i == 147) {
                    setCtaEnabled(((AccountLookupState) viewModel).phoneNumber != null && PhoneNumberUtils.stripSeparators(((AccountLookupState) viewModel).phoneNumber).length() == 10);
                }
            }
        };

        AccountLookupState accountLookupState = (AccountLookupState) viewModel;
        accountLookupState.addCallback(listenerCallback);
        setTitle(getString(R.string.account_lookup_title));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(this, AnalyticsScreen.AccountLookupFormFragment);
    }

    @Override
    public void onStickyCTAClick(View view) {

        // A non-empty accounts list means the lookup already succeeded, so the footer tap now
        // returns the selected account.
        List<Household> accounts = ((AccountLookupState) viewModel).accounts;
        if (accounts != null && accounts.size() > 0) {
            returnResult((((AccountLookupState) viewModel).selectedAccount));
        } else {
            // no accounts yet: send a code, validate it, or look up by phone and pin
            boolean z = false;
            // When attempts is exactly 1 and no valid code has been entered, the tap re-sends the
            // code. A valid code goes to validation whatever attempts is, and every other case
            // falls through to the phone-and-PIN lookup.
            if (((AccountLookupState) viewModel).attempts == 1) {
                z = true;
            }
            if (z && !((AccountLookupState) viewModel).isOtpValid()) {
                Analytics.track(AnalyticsEvent.CATEGORY, AnalyticsEvent.Action.send_code_validated);
                sendPhoneCode();
            } else if (((AccountLookupState) viewModel).isOtpValid()) {
                Analytics.track(AnalyticsEvent.CATEGORY, AnalyticsEvent.Action.send_code_cta);
                progressDialog.show();
                AccountLookupState accountLookupState = (AccountLookupState) viewModel;
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(0, this);
                if (accountLookupState.isOtpValid()) {
                    String strippedPhone = PhoneNumberUtils.stripSeparators(accountLookupState.phoneNumber);
                    String otpCode = accountLookupState.otpCode;
                    accountLookupState.repository.validateOtp(strippedPhone, otpCode, callbackDispatcher);
                }
            } else {
                // Validation here runs before any request. Old errors are cleared first so stale
                // messages disappear, and then each field gets at most one error.
                KeyboardUtils.hideKeyboard(this);
                AccountLookupState accountLookupState = (AccountLookupState) viewModel;
                VerifyCallback verifyCallback = new VerifyCallback(1, this);
                accountLookupState.errors.clear();
                accountLookupState.setPhoneError(null);
                accountLookupState.setPinError(null);
                boolean empty = TextUtils.isEmpty(accountLookupState.phoneNumber);
                StringResolver stringResolver = accountLookupState.resources;
                // For example, an empty phone gets the required-field message, and a phone with
                // nine characters left after stripping gets the length message.
                if (empty) {
                    accountLookupState.setPhoneError(String.format(stringResolver.getString(R.string.error_field_required_format), stringResolver.getString(R.string.phone_number_field_name)));
                } else {
                    String phoneNumber = accountLookupState.phoneNumber;
                    if (phoneNumber != null && PhoneNumberUtils.stripSeparators(phoneNumber).length() != 10) {
                        accountLookupState.setPhoneError(stringResolver.getString(R.string.error_phone_length));
                    }
                }
                // For example, an empty PIN gets the required-field message, and a three-character
                // PIN gets the PIN length message.
                if (TextUtils.isEmpty(accountLookupState.pin)) {
                    accountLookupState.setPinError(String.format(stringResolver.getString(R.string.error_field_required_format), stringResolver.getString(R.string.pin_field_name)));
                } else {
                    String pin = accountLookupState.pin;
                    if (pin != null && pin.length() != 4) {
                        accountLookupState.setPinError(stringResolver.getString(R.string.error_pin_length));
                    }
                }
                // The request goes out only when both checks leave the state valid. The progress
                // dialog shows meanwhile, and VerifyCallback receives the outcome.
                if (accountLookupState.isPhoneAndPinValid()) {
                    progressDialog.show();
                    String strippedPhone = PhoneNumberUtils.stripSeparators(accountLookupState.phoneNumber);
                    String pin = accountLookupState.pin;
                    accountLookupState.repository.lookupAccounts(strippedPhone, pin, verifyCallback);
                }
            }
        }
    }

    @Override
    public final void onItemClick(final int i, final AccountItemModel accountItemModel) {
        // Stores the household's city as the selection, or its name when the city is empty or
        // whitespace only. It then notifies 731 so the footer enables, and highlights the tapped
        // row.
        Analytics.track(AnalyticsEvent.CATEGORY, AnalyticsEvent.Action.account_selected_cta);
        AccountLookupState accountLookupState = (AccountLookupState) viewModel;
        Household household = accountItemModel.data;
        accountLookupState.selectedAccount = StringsKt.isBlank(household.city) ? household.name : household.city;
        accountLookupState.notifyFieldChanged(731);
        adapter.setSelectedPosition(i);
    }
}
