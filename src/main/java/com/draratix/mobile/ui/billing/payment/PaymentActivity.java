/*
 * Builds and runs the make-or-edit payment form. createViewModel builds a PaymentModel from the
 * service factory, the account's billing balance and an optional billing-history item, and picks
 * the starting amount and scheduled date. onCreate binds the model, wires the form's click
 * listeners and starts a wallet fetch when no wallets are known. Wallet choices come in through
 * the WalletSheet and OptionsSheet callbacks and may open IFrameActivity. Every sub-screen reports
 * back through onActivityResult, keyed by request code. That path leads to
 * PaymentConfirmationActivity and ends with a named result for the caller. The submit button's
 * enabled state is kept by a model observer and by the accessibility listener, both using the same
 * rule.
 */
package com.draratix.mobile.ui.billing.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;

import app.account.BaseActivity;
import app.account.MathUtils;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.FormBinding3;
import app.config.service.Brand;
import app.config.AppConfig;
import com.draratix.mobile.R;
import events.EventLogger;
import model.AccountDetails;
import app.billing3.Activity2;
import app.billing3.BillingBalance;
import app.billing3.PaymentCard;
import app.billing3.PaymentType;
import app.billing3.Transaction;
import app.payment.BillingHeaderClickListener;
import app.payment.CallbackDispatcher;
import app.dialogs.DatePickerFragment;
import androidx.fragment.app.Fragment;
import app.payment.PaymentModel;
import app.payment.PaymentReviewClickListener;
import payment.RefreshListener;
import app.payment.RestoreDialogClickListener;
import app.payment.SettingsClickListener;
import payment.WalletLoader;
import app.payment.WalletSheetClickListener;
import app.service.AccountApi;
import app.service.AccountInfo;
import app.service.MoveServiceApi;
import app.service.PreferenceApi;
import app.service.StringResolver;
import app.tordalor.OptionsSheetFragment;
import app.util.CalendarFactory;
import app.binding.AccessibilityUtils;
import app.binding.AnalyticsKeys;
import app.binding.AnalyticsScreen;
import app.binding.CurrencyTextWatcher;
import wallet.WalletSheet;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.billing.wallet.IFrameActivity;
import com.google.android.material.textfield.TextInputEditText;

import app.billing.ui.AccountActivityClickListener;
import app.billing.ui.SecondaryAction;
import analytics.Analytics;
import app.move.ui.MultiClickListener;
import app.move.ui.DispatchingCallback;
import K5.ClickDispatcher;
import K5.DispatchingResultCallback;
import dialog.LoadingDialog;
import tracking.ScreenTracker;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PaymentActivity extends BaseActivity implements AccessibilityManager.AccessibilityStateChangeListener, WalletSheet.Listener, OptionsSheetFragment.Callback {
    public static final int DEFAULT_CODE = 0;
    public LoadingDialog loadingDialog;
    public TextInputEditText amountInput;
    public Button submitButton;
    public Observable.OnPropertyChangedCallback callback;
    public AccessibilityManager accessibilityManager;
    /**
     * Set in createViewModel: true when the intent carries a billing-history item to edit. It also
     * picks the title and the final result name.
     */
    public boolean editingPayment;
    /**
     * Set by showSaveWalletSheet. True means a bank account is being added and false a card;
     * onOptionSelected uses it to choose the payment type and request code.
     */
    public boolean saveToWallet = true;
    /**
     * Kept as a field so the same listener can be attached again to a restored date dialog in
     * onCreate.
     */
    public final CallbackDispatcher walletClickListener = new CallbackDispatcher(0, this);

    public final void showSaveWalletSheet(boolean saveToWallet) {
        // The two sheet items use ids 817 and 818; the chosen id comes back to onOptionSelected.
        // The title and the logged event depend on whether a bank or a card is being added.
        this.saveToWallet = saveToWallet;
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(new OptionsSheetFragment.OptionSheetItem(817, getString(2132017369)));
        arrayList.add(new OptionsSheetFragment.OptionSheetItem(818, getString(2132017368)));
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TITLE", getString(this.saveToWallet ? 2132017370 : 2132017371));
        bundle.putParcelableArrayList("KEY_LIST", arrayList);
        OptionsSheetFragment optionsSheetFragment = new OptionsSheetFragment();
        optionsSheetFragment.setArguments(bundle);
        optionsSheetFragment.show(getSupportFragmentManager(), "save_wallet_sheet");
        EventLogger.logEvent(this.saveToWallet ? "AddBankNewWallet" : "AddCardNewWallet");
    }

    public final void finishWithResult(String resultName) {
        // The caller receives the outcome name under "paymentResult" with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("paymentResult", resultName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final MathUtils createViewModel() {
        Activity2 activity2;
        // Reading the history item here sets editingPayment before onCreate, which relies on it.
        if (getIntent().hasExtra("argBillingHistoryItem")) {
            activity2 = (Activity2) getIntent().getParcelableExtra("argBillingHistoryItem");
            this.editingPayment = true;
        } else {
            this.editingPayment = false;
            activity2 = null;
        }
        MoveServiceApi moveService = DraratixMobileApplication.Services.getServiceFactory().getMoveServiceApi();
        StringResolver stringResolver = DraratixMobileApplication.Services.getServiceFactory().getStringResolver();
        AccountInfo accountInfo = DraratixMobileApplication.Services.getServiceFactory().getAccountInfo();
        PreferenceApi preferences = DraratixMobileApplication.Services.getServiceFactory().getPreferenceApi();
        AccountApi account = DraratixMobileApplication.Services.getServiceFactory().getAccountApi();
        PaymentModel paymentModel = new PaymentModel();
        // Resets the model's lists and flags. editing is then set from whether a history item was
        // passed, and field 438 is notified of it.
        paymentModel.walletItems = new ArrayList<>();
        paymentModel.processing = false;
        paymentModel.editing = false;
        paymentModel.paymentOptions = new ArrayList<>();
        paymentModel.selectedIndex = 0;
        paymentModel.loadingWallets = false;
        paymentModel.state = PaymentModel.State.NONE;
        paymentModel.editing = activity2 != null;
        paymentModel.notifyFieldChanged(438);
        paymentModel.moveService = moveService;
        paymentModel.stringResolver = stringResolver;
        paymentModel.accountInfo = accountInfo;
        paymentModel.preferences = preferences;
        paymentModel.account = account;
        // The account details come from the move service's billing summary and feed the balance
        // and due-date checks below.
        paymentModel.accountDetails = moveService.getBillingSummary().accountDetails;
        paymentModel.notifyFieldChanged(225);
        Transaction transaction = new Transaction();
        paymentModel.transaction = transaction;
        // The transaction takes the account id and the account API token before any amount or date
        // is set.
        transaction.id = paymentModel.accountDetails.account.id;
        transaction.description = account.getToken();
        // With no balance, the amount shows as zero in US currency format, for example "$0.00",
        // and the first payment option is selected. Otherwise the amount due is used, and
        // transaction.amount never goes below zero: a due amount of -15.0 gives 0.0.
        if (paymentModel.hasNoBalance()) {
            paymentModel.amountText = NumberFormat.getCurrencyInstance(Locale.US).format(0L);
            paymentModel.setSelectedIndex(0);
        } else {
            double amountDue = paymentModel.accountDetails.billingBalance.amountDue;
            paymentModel.setAmountDue(paymentModel.getAmountDue());
            paymentModel.setAmountText(paymentModel.getAmountDue());
            transaction.amount = Math.max(amountDue, 0.0d);
        }
        // Only new payments get a scheduled date here; an edit takes its values from the history
        // item later in onCreate.
        if (!paymentModel.editing) {
            Calendar calendar = CalendarFactory.newCalendar();
            if (paymentModel.editing) {
                calendar.add(5, 1);
            }
            // The default is the current moment from CalendarFactory.
            Date time = calendar.getTime();
            // Schedule on the due date unless an overdue, credit or remaining balance applies
            if (AppConfig.brand != Brand.BGE && !AccessibilityUtils.isSupportedUtilityBrand()) {
                AccountDetails accountDetails = paymentModel.accountDetails;
                AccountDetails.Balance billingBalance = accountDetails.billingBalance;
                if (!accountDetails.account.isExempt || !(billingBalance.pastDue > 0.0d)) {
                    if (!accountDetails.allowsCredit || !(billingBalance.credit > 0.0d)) {
                        if (!accountDetails.allowsRefund || !(billingBalance.balanceRemaining > 0.0d)) {
                            Date date = billingBalance.dueDate;
                            if (date == null) {
                                date = time;
                            }
                            // The result is the later of today and the due date. A due date four
                            // days ahead moves the payment to that day; a past or missing due date
                            // leaves it at today.
                            if (time.before(date)) {
                                time = date;
                            }
                        }
                    }
                }
            }
            // For the excluded brands, or when any of the three balance cases holds, the date
            // stays at today.
            paymentModel.scheduledDate = time;
            transaction.date = time;
        }
        return paymentModel;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        // Uses the manager's current state, not the parameter. Submit stays enabled while
        // accessibility is on, even if canSubmit is false.
        this.submitButton.setEnabled(((PaymentModel) viewModel).canSubmit() || this.accessibilityManager.isEnabled());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the wallet picker: the returned card, when present, becomes the selected
        // payment method.
        if (requestCode == 812 && resultCode == RESULT_OK) {
            PaymentCard paymentCard = (PaymentCard) data.getParcelableExtra("RESULT_WALLET_ITEM");
            if (paymentCard != null) {
                ((PaymentModel) viewModel).selectWallet(paymentCard);
            }
        }
        if (requestCode == 813) {
            if (resultCode == RESULT_OK) {
                // A missing confirmation number is stored as an empty string, so
                // transaction.status is never null after this.
                String stringExtra = data.getStringExtra("confirmationNumber");
                if (stringExtra == null) {
                    stringExtra = "";
                }
                ((PaymentModel) viewModel).transaction.status = stringExtra;
                // The storm flag is passed under both key spellings; this screen reads
                // "isStormMode" and the confirmation screen's view model reads "is_storm_mode".
                Intent intent = new Intent(this, PaymentConfirmationActivity.class);
                intent.putExtra("isStormMode", getIntent().getBooleanExtra("isStormMode", false));
                intent.putExtra("is_storm_mode", getIntent().getBooleanExtra("is_storm_mode", false));
                intent.putExtra("editing_payment", this.editingPayment);
                intent.putExtra("payment_details", ((PaymentModel) viewModel).transaction);
                // The confirmation reads the selected account's details (app.billing3.AccountDetails).
                intent.putExtra("customer_details", ((PaymentModel) viewModel).moveService.getSelectedAccount().utility);
                intent.putExtra("secondaryEmail", data.getStringExtra("secondaryEmail"));
                intent.putExtra("secondaryNumber", data.getStringExtra("secondaryNumber"));
                // The confirmation screen's answer returns here as request code 814.
                startActivityForResult(intent, 814);
            } else if (resultCode == RESULT_CANCELED && data != null && data.getIntExtra("errorCode", 0) == 837) {
                finish();
            }
        }
        // Autopay enrollment takes precedence, then editing. PaymentConfirmationActivity's back
        // press sends autopay_enrolled false, which gives "resultPaymentModified" or
        // "resultPaymentMade".
        if (requestCode == 814 && resultCode == RESULT_OK) {
            if (data.getBooleanExtra("autopay_enrolled", false)) {
                finishWithResult("resultEnrollAutoPay");
            } else if (this.editingPayment) {
                finishWithResult("resultPaymentModified");
            } else {
                finishWithResult("resultPaymentMade");
            }
        }
        // Codes 815 (bank) and 816 (card) come from onOptionSelected.
        if ((requestCode == 815 || requestCode == 816) && resultCode == RESULT_OK && data.hasExtra("new_wallet_item")) {
            PaymentCard paymentCard2 = (PaymentCard) data.getParcelableExtra("new_wallet_item");
            if (paymentCard2 != null) {
                // A non-preferred item is logged, announced with a message and added to the wallet
                // list. Any returned item, preferred or not, becomes the selected method. Flag
                // value 1 takes the e-check event name, and any other value the card event name;
                // the detail is "enabled" or "disabled" from isDefault.
                if (!paymentCard2.preferred) {
                    int flags = paymentCard2.flags;
                    String str = paymentCard2.isDefault ? "enabled" : "disabled";
                    if (flags == 1) {
                        EventLogger.logEventDetail("EcheckAddNewWallet", 6, str);
                        showMessage(getString(2132019494));
                    } else {
                        EventLogger.logEventDetail("CardAddNewWallet", 6, str);
                        showMessage(getString(2132019497));
                    }
                    ((PaymentModel) viewModel).walletItems.add(paymentCard2);
                }
                ((PaymentModel) viewModel).selectWallet(paymentCard2);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (getIntent().getBooleanExtra("isStormMode", false)) {
            // The theme has to be set before super.onCreate, while no views have been created yet.
            setTheme(R.style.AppTheme_Storm_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        // A date dialog restored after recreation comes back without its listener field, so the
        // shared listener is attached again.
        Fragment picker = getSupportFragmentManager().findFragmentByTag("date_dialog");
        if (picker instanceof DatePickerFragment) ((DatePickerFragment) picker).listener = walletClickListener;
        PaymentModel model = (PaymentModel) viewModel;
        DispatchingCallback refreshCallback = new DispatchingCallback(2, this);
        RefreshListener refreshListener = new RefreshListener(0, refreshCallback);
        // The account API gets a refresh listener that sends its events back to this activity
        // through DispatchingCallback.
        model.account.registerListener(refreshListener);
        FormBinding3 binding = (FormBinding3) DataBindingUtil.setContentView(this, 2131558457);
        binding.setModel((PaymentModel) viewModel);
        this.amountInput = binding.amountInput;
        // Kept in a field because the observer and the accessibility listener toggle its enabled
        // state.
        Button button = this.submitButton = binding.submitButton;
        binding.walletSheetView.setOnClickListener(new WalletSheetClickListener(0, this));
        binding.secondaryActionView.setOnClickListener(new SecondaryAction(this, 1));
        binding.accountActivityView.setOnClickListener(new AccountActivityClickListener(this, 1));
        binding.dispatchView.setOnClickListener(new ClickDispatcher(1, this));
        binding.settingsView.setOnClickListener(new SettingsClickListener(0, this));
        binding.activityView.setOnClickListener(new app.account.ClickDispatcher(1, this));
        binding.multiClickView.setOnClickListener(new MultiClickListener(2, this));
        binding.billingHeaderView.setOnClickListener(new BillingHeaderClickListener(this, 0));
        button.setOnClickListener(new PaymentReviewClickListener(this, 0));
        binding.restoreView.setOnClickListener(new RestoreDialogClickListener(this, 0));
        setupToolbar();
        this.loadingDialog = new LoadingDialog(this);
        TextInputEditText input = this.amountInput;
        // The currency watcher is attached to the same field it edits.
        input.addTextChangedListener(new CurrencyTextWatcher(input));
        // Block the copy/paste action mode on the amount field
        this.amountInput.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false cancels the action mode, so no cut, copy or paste toolbar
                // appears for the amount.
                return false;
            }

            @Override
            public final void onDestroyActionMode(ActionMode mode) {
            }

            @Override
            public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }
        });
        // The "accessibility" string is the platform name for AccessibilityManager; the listener
        // is removed again in onDestroy.
        AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService("accessibility");
        this.accessibilityManager = accessibilityManager;
        accessibilityManager.addAccessibilityStateChangeListener(this);
        Observable.OnPropertyChangedCallback listenerCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable observable, int propertyId) {
                // The same enable rule as onAccessibilityStateChanged. Property 480 is also what
                // this class notifies whenever it changes loadingWallets.
                if (propertyId == 922 || propertyId == 480) {
                    PaymentActivity.this.submitButton.setEnabled(((PaymentModel) PaymentActivity.this.viewModel).canSubmit() || PaymentActivity.this.accessibilityManager.isEnabled());
                }
            }
        };
        this.callback = listenerCallback;
        ((PaymentModel) viewModel).addObserver(listenerCallback);
        // An edit loads the history item into the model; only a new payment logs the start event.
        if (this.editingPayment) {
            ((PaymentModel) viewModel).setHistoryItem((Activity2) getIntent().getParcelableExtra("argBillingHistoryItem"));
        } else {
            Analytics.trackEvent(AnalyticsKeys.makePaymentStart);
        }
        PaymentModel paymentModel = (PaymentModel) viewModel;
        // Clears the loading flag and notifies 480 so the submit button is checked again.
        paymentModel.loadingWallets = false;
        paymentModel.notifyFieldChanged(480);
        PaymentModel walletModel = (PaymentModel) viewModel;
        DispatchingResultCallback walletCallback = new DispatchingResultCallback(2, this);
        List<PaymentCard> walletItems = walletModel.walletItems;
        // Load the saved wallets when none are known and no load is running
        if ((walletItems == null || walletItems.size() == 0) && !walletModel.loadingWallets) {
            walletModel.loadingWallets = true;
            walletModel.notifyFieldChanged(480);
            WalletLoader walletLoader = new WalletLoader(walletModel, walletCallback);
            walletModel.accountInfo.fetchWallet(walletLoader);
        }
        if (this.editingPayment) {
            setTitle(getString(2132018538));
        } else {
            setTitle(getString(2132018452));
        }
    }

    @Override
    public final void onDestroy() {
        ((PaymentModel) viewModel).removeObserver(this.callback);
        // The null check covers the case where onCreate ended before the manager was stored.
        if (this.accessibilityManager != null) {
            this.accessibilityManager.removeAccessibilityStateChangeListener(this);
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(this, AnalyticsScreen.PaymentView);
    }

    @Override
    public final void onPaymentAdded() {
    }

    @Override
    public final void onOptionSelected(int option) {
        // Opens IFrameActivity to add a payment method. save_to_wallet is true only for option
        // 817, the first sheet item. saveToWallet, as set by the last showSaveWalletSheet call,
        // picks bank with code 815 or card with code 816. Both codes return to the new_wallet_item
        // branch of onActivityResult.
        Intent intent = new Intent(this, IFrameActivity.class);
        intent.putExtra("customer_id", ((PaymentModel) viewModel).account.getToken());
        intent.putExtra("save_to_wallet", option == 817);
        intent.putExtra("empty_wallet", ((PaymentModel) viewModel).walletItems.size() == 0);
        intent.putExtra("isStormMode", getIntent().getBooleanExtra("isStormMode", false));
        int requestCode = 816;
        if (this.saveToWallet) {
            intent.putExtra("payment_type", PaymentType.TYPE_BANK.getValue());
            requestCode = 815;
        } else {
            intent.putExtra("payment_type", PaymentType.TYPE_CARD.getValue());
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public final void onWalletOptionSelected(int mode, PaymentCard walletItem) {
        // Mode 0 selects an existing wallet item and ignores null. Mode 1 starts adding a bank
        // account and mode 2 a card. Any other mode does nothing.
        if (mode == 0) {
            if (walletItem != null) {
                ((PaymentModel) viewModel).selectWallet(walletItem);
                return;
            }
            return;
        }
        if (mode == 1) {
            showSaveWalletSheet(true);
        } else if (mode == 2) {
            showSaveWalletSheet(false);
        }
    }
}
