/*
 * Drives the alert preferences screen: it builds an AlertPreferencesPresenter, binds it to an
 * inflated form, wires every switch, header and button to handlers, and requests the account's
 * preferences if the presenter has none yet. The presenter reports back only through
 * property-change notifications, which dialogResultListener handles by id: one re-evaluates the
 * save button, one ends a save, and one copies loaded preference values into the switches and
 * amount field. A save starts in onStickyCTAClick and ends in that same listener, which either
 * shows a failure alert or closes the screen with RESULT_OK. The listener is registered before the
 * fetch starts and removed in onDestroy.
 */
package com.draratix.mobile.ui.more.alerts;

import app.billing.ui.AccountActivityClickListener;
import app.billing.ui.SecondaryAction;

import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;

import dialog.LoadingDialog;

import K5.ClickDispatcher;

import events.EventLogger;

import app.payment.BillingHeaderClickListener;
import app.payment.PaymentReviewClickListener;
import app.payment.RestoreDialogClickListener;
import app.payment.SettingsClickListener;

import loading.AccountLoadCallback;

import saving.PreferenceSaveCallback;

import system.AccessibilityProbe;

import tracking.ScreenTracker;

import app.account.BaseActivity;
import app.account.MathUtils;
import app.alerts.AlertChoiceListener;
import app.alerts.AlertPreferencesPresenter;
import app.alerts.AlertSwitchListener;
import app.alerts.ChoiceIndexListener;
import app.base.Environments;
import app.billing3.Account2;
import app.billing3.Language;
import app.binding.AlertsAnalytics;
import app.binding.AnalyticsScreen;
import app.binding.FeatureFlags;
import app.binding.PreferencesAnalytics;
import app.binding.WholeDollarWatcher;
import app.config.service.Brand;
import app.tordalor.InfoDialogFragment;
import app.move.ui.MultiClickListener;
import app.service.ApiFactory;
import app.service.MoveServiceApi;
import app.service.ReportApi;
import app.service.ReportDataApi;
import app.service.StringResolver;
import analytics.Analytics;
import app.ui.binding.FormBinding5;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Locale;

public class AlertPreferencesActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Created in onCreate, shown when a save starts and dismissed when the presenter reports
     * property 706, whatever the outcome.
     */
    public LoadingDialog progressDialog;
    public TextInputEditText amountInput;
    public DraratixTextInputWrapper amountLayout;
    public Observable.OnPropertyChangedCallback dialogResultListener;
    public CheckBox thresholdCheckBox;

    /**
     * Raised only while code, not the user, changes thresholdCheckBox; the preference load lowers
     * it right after, and BillEnrollCancelListener raises it before unchecking the box.
     */
    public boolean updatingCheckBoxes = false;
    public AlertPreferencesPresenter presenter;

    /**
     * Builds the presenter with all flags cleared and its services taken from the application's
     * service factory, then keeps it in the presenter field as well as returning it. Session and
     * account id are copied only when the move service already holds a session; otherwise they
     * stay at their defaults.
     */
    @Override
    public final MathUtils createViewModel() {
        ReportApi reportApi = ApiFactory.reportApi();
        MoveServiceApi moveService = DraratixMobileApplication.Services.getServiceFactory().getMoveService();
        ReportDataApi reportData = (ReportDataApi) DraratixMobileApplication.Services.getServiceFactory().reportData.getValue();
        StringResolver stringResolver = DraratixMobileApplication.Services.getServiceFactory().getStringResolver();
        AlertPreferencesPresenter presenter = new AlertPreferencesPresenter();
        presenter.loaded = false;
        presenter.saving = false;
        // Both fields point at one six-element array, so a write through either name is seen
        // through the other.
        presenter.expandedSections = presenter.checkedItems = new boolean[6];
        // pendingId is one-based: the days-before dialog preselects entry pendingId - 1, so the
        // default 1 or 2 selects the first or second choice depending on the feature flag.
        presenter.pendingId = FeatureFlags.isEnabled() ? 2 : 1;
        presenter.language = Language.English;
        presenter.edited = false;
        presenter.pushEnabled = false;
        presenter.mailEnabled = false;
        presenter.refreshing = false;
        presenter.prefService = reportApi;
        // accountService and accountManager are the same move service object, and reportData and
        // enrollmentService below share one object too.
        presenter.accountService = presenter.accountManager = moveService;
        presenter.reportData = presenter.enrollmentService = reportData;
        presenter.resources = stringResolver;
        if (moveService.getSession() != null) {
            presenter.session = moveService.getSession();
            presenter.accountId = moveService.getSession().getId();
        }
        return this.presenter = presenter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The storm theme is applied before super.onCreate so it takes effect for the views the
        // base class and the layout create.
        if (getIntent().getBooleanExtra("isStormMode", false)) {
            setTheme(R.style.AppTheme_Storm_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);

        // The preferences form is inflated straight into the host layout's fragment container and
        // attached to it, with no fragment involved.
        FormBinding5 binder = (FormBinding5) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_alert_preferences,
                (ViewGroup) findViewById(R.id.fragment), true, null);

        AlertPreferencesPresenter presenter = (AlertPreferencesPresenter) viewModel;
        binder.setModel(presenter);

        amountInput = binder.inputField;
        amountLayout = binder.inputWrapper;

        amountInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Strips dollar signs, commas and a literal ".00" before parsing, so
                        // "$1,250.00" becomes 1250; anything still not a whole number, such as
                        // "12.50" or an empty field, leaves preferenceId null, and that null is
                        // passed to the presenter as well. Every text change also notifies
                        // property 515 and marks the presenter busy.
                        String preferenceAmountString = amountInput.getText().toString();
                        preferenceAmountString = preferenceAmountString.replaceAll("[$,]", "").replace(".00", "");
                        Integer preferenceId = null;
                        try {
                            preferenceId = Integer.parseInt(preferenceAmountString);
                        } catch (NumberFormatException exception) {
                            // Entire input string not valid number.
                        }
                        AlertPreferencesPresenter model = (AlertPreferencesPresenter) viewModel;
                        model.notifyFieldChanged(515);
                        model.setBusy(true);
                        model.setPreferenceId(preferenceId);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                }
        );

        // Kept in a field because the enroll dialog listeners uncheck it and the load handler sets
        // it under the updatingCheckBoxes guard.
        thresholdCheckBox = binder.checkBox3;

        // Each switch gets its own AlertSwitchListener bound to this activity; since the load
        // handler below sets these boxes programmatically, these listeners also fire whenever a
        // loaded value differs from a box's current state.
        binder.checkBox7.setOnCheckedChangeListener(new AlertSwitchListener(this));
        binder.checkBox18.setOnCheckedChangeListener(new AlertSwitchListener(this));
        binder.checkBox5.setOnCheckedChangeListener(new AlertSwitchListener(this));
        binder.checkBox15.setOnCheckedChangeListener(new AlertSwitchListener(this));

        binder.checkBox13.setOnCheckedChangeListener(new AlertSwitchListener(this));

        binder.checkBox14.setOnCheckedChangeListener(new AlertSwitchListener(this));
        binder.checkBox9.setOnCheckedChangeListener(new AlertSwitchListener(this));
        binder.checkBox16.setOnCheckedChangeListener(new AlertSwitchListener(this));
        binder.checkBox17.setOnCheckedChangeListener(new AlertSwitchListener(this));

        thresholdCheckBox.setOnCheckedChangeListener(new AlertSwitchListener(this));

        binder.checkBox10.setOnCheckedChangeListener(new AlertSwitchListener(this));
        binder.checkBox12.setOnCheckedChangeListener(new AlertSwitchListener(this));
        binder.checkBox11.setOnCheckedChangeListener(new AlertSwitchListener(this));

        binder.checkBox4.setOnCheckedChangeListener(new AlertSwitchListener(this));
        binder.checkBox6.setOnCheckedChangeListener(new AlertSwitchListener(this));
        binder.checkBox2.setOnCheckedChangeListener(new AlertSwitchListener(this));
        binder.checkBox1.setOnCheckedChangeListener(new AlertSwitchListener(this));
        binder.checkBox8.setOnCheckedChangeListener(new AlertSwitchListener(this));

        // Header and footer views get listener objects built with small integer codes; footerView
        // instead calls onNewsHeaderClicked directly.
        binder.optionView2.setOnClickListener(new AccountActivityClickListener(this, 2));
        binder.optionView.setOnClickListener(new ClickDispatcher(3, this));
        binder.footerView3.setOnClickListener(new ClickDispatcher(3, this));
        binder.captionView.setOnClickListener(new SettingsClickListener(2, this));
        binder.footerView4.setOnClickListener(new app.account.ClickDispatcher(4, this));
        binder.footerView2.setOnClickListener(new MultiClickListener(5, this));

        binder.hintView.setOnClickListener(new BillingHeaderClickListener(this, 1));
        binder.labelView3.setOnClickListener(new PaymentReviewClickListener(this, 1)); // the Payment header, which the binding gives its section description and icon
        binder.labelView.setOnClickListener(new RestoreDialogClickListener(this, 2));
        binder.footerView.setOnClickListener(this::onNewsHeaderClicked);

        binder.inputIcon.setOnClickListener(new SecondaryAction(this, 2));
        setupToolbar();
        setStickyButton(ButtonStyle.PRIMARY, getString(R.string.default_account_save), null);
        // The save button starts enabled only if the presenter already reports a valid account;
        // property 922 re-evaluates it afterwards.
        setStickyButtonEnabled(presenter.isValidAccount());

        // Dispatches presenter notifications by property id; any id without a case here is
        // ignored.
        dialogResultListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AlertPreferencesPresenter model = (AlertPreferencesPresenter) viewModel;
                switch (propertyId) {
                    case 922:
                        setStickyButtonEnabled(model.isValidAccount());
                        break;
                    // Closes the progress dialog first, then either shows a non-cancelable failure
                    // alert that leaves the edits on screen for another try, or returns RESULT_OK
                    // with an empty intent and finishes.
                    case 706:
                        progressDialog.dismiss();
                        if (model.loadFailed) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(AlertPreferencesActivity.this);
                            builder.setTitle(getString(R.string.alert_preferences_save_failed_title));
                            builder.setMessage(getString(R.string.alert_preferences_save_failed_message));
                            builder.setCancelable(false);
                            builder.setPositiveButton(getString(R.string.unauth_move_close), null);
                            builder.show();
                        } else {
                            setResult(RESULT_OK, new Intent());
                            finish();
                        }
                        break;
                    // Some keys are fixed strings while most are resolved with the session's
                    // provider code inserted, so this case relies on model.session being set when
                    // it runs.
                    case 52:
                        // update widgets with account values
                        boolean enrolled = model.isEnabled(model.getEnrollKey());
                        binder.checkBox7.setChecked(enrolled);
                        amountLayout.setEnabled(enrolled);
                        CheckBox checkBox = binder.checkBox18;
                        boolean mailStatus = model.isEnabled(AlertPreferencesActivity.this.getString(R.string.pref_user_alerts_text_button_app));
                        checkBox.setChecked(mailStatus);

                        CheckBox pushStatus = binder.checkBox5;
                        boolean checked = model.isEnabled(AlertPreferencesActivity.this.getString(R.string.pref_user_alerts_email_button_app));
                        pushStatus.setChecked(checked);
                        binder.checkBox15.setChecked(model.isEnabled(AlertPreferencesActivity.this.getString(R.string.pref_user_alerts_rtp)));

                        binder.checkBox13.setChecked(model.isEnabled(model.resources.getString(R.string.pref_user_alerts_push_app, model.session.getProvider().code)));
                        binder.checkBox14.setChecked(model.isEnabled(model.resources.getString(R.string.pref_user_alerts_email_app, model.session.getProvider().code)));
                        binder.checkBox9.setChecked(model.isEnabled(model.resources.getString(R.string.pref_user_alerts_autopay, model.session.getProvider().code)));
                        binder.checkBox16.setChecked(model.isEnabled(AlertPreferencesActivity.this.getString(R.string.pref_user_alerts_call)));
                        binder.checkBox17.setChecked(model.isEnabled(model.resources.getString(R.string.pref_user_alerts_call_mobile, model.session.getProvider().code)));

                        // The whole-dollar watcher and the selection-blocking callback are
                        // attached when preferences arrive, not in onCreate.
                        binder.inputField.addTextChangedListener(new WholeDollarWatcher(binder.inputField));
                        binder.inputField.setCustomSelectionActionModeCallback(new NoOpActionModeCallback());

                        // A null selected id leaves the field's text as it is; setting text runs
                        // the TextWatcher added in onCreate, which marks the presenter busy.
                        Integer preferenceId = model.getSelectedId();
                        if (preferenceId != null)
                            binder.inputField.setText(String.format(Locale.getDefault(), "%d", preferenceId));

                        // mark the threshold change as programmatic
                        updatingCheckBoxes = true;
                        thresholdCheckBox.setChecked(model.isEnabled(model.resources.getString(R.string.pref_user_alerts_eBillAlert_app, model.session.getProvider().code)));
                        // Lowered at once so that later taps on the threshold box are seen as user
                        // changes.
                        updatingCheckBoxes = false;

                        CheckBox toggleAllStatus = binder.checkBox10;
                        boolean checked2 = model.isEnabled(model.getAlertKey());
                        toggleAllStatus.setChecked(checked2);
                        binder.checkBox12.setChecked(model.isEnabled(model.resources.getString(R.string.pref_user_alerts_call_mobile_btn, model.session.getProvider().code)));
                        binder.checkBox11.setChecked(model.isEnabled(model.resources.getString(R.string.pref_user_alerts_text, model.session.getProvider().code)));
                        binder.checkBox4.setChecked(model.isEnabled(model.resources.getString(R.string.pref_user_alerts_eEnroll_app, model.session.getProvider().code)));
                        binder.checkBox6.setChecked(model.isEnabled(model.resources.getString(R.string.pref_user_alerts_call_alt_button, model.session.getProvider().code)));
                        binder.checkBox2.setChecked(model.isEnabled(model.resources.getString(R.string.pref_user_alerts_webtext_app, model.session.getProvider().code)));
                        binder.checkBox1.setChecked(model.isEnabled(model.resources.getString(R.string.pref_user_alerts_rtp_spanish, model.session.getProvider().code)));
                        binder.checkBox8.setChecked(model.isEnabled(model.resources.getString(R.string.pref_user_alerts_high_energy, model.session.getProvider().code)));

                        // Cleared last because setText above runs the amount TextWatcher, which
                        // sets busy to true; clearing earlier would leave the presenter busy after
                        // the load.
                        model.setBusy(false);
                        break;
                }
            }
        };

        // Registered before the fetch so the load's notifications have a listener; removed again
        // in onDestroy.
        presenter.addObserver(dialogResultListener);
        // Preferences are fetched only when the presenter has none, with the loading state raised
        // before the request and AccountLoadCallback given the presenter for the result.
        if (presenter.preferences == null) {
            presenter.setLoading(true);
            AccountLoadCallback loadCallback = new AccountLoadCallback(presenter);
            Account2 session = presenter.session;
            presenter.accountService.fetchPreferences(session, 16, loadCallback);
        }

        progressDialog = new LoadingDialog(this);
        setTitle(getString(R.string.alert_preferences_title));

        // The two extras are independent and both may apply; they use the same option indexes as
        // the header handlers, 1 like the outage header and 3 or 2 like the payment or billing
        // header depending on canShowOutage.
        if (getIntent().getBooleanExtra("enrollOutageNotifications", false)) {
            presenter.toggleOption(1);
        }

        if (getIntent().getBooleanExtra("showPayments", false)) {
            if (presenter.canShowOutage())
                presenter.toggleOption(3);
            else
                presenter.toggleOption(2);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Screen-reader state is re-read on each resume because it can change while the activity
        // is in the background; property 551 is then notified.
        boolean enabled = AccessibilityProbe.Compat.isEnabled(new AccessibilityProbe(this).manager);
        AlertPreferencesPresenter presenter = (AlertPreferencesPresenter) viewModel;
        presenter.isScreenReaderOn = enabled;
        presenter.notifyFieldChanged(551);
        ScreenTracker.trackScreen(this, AnalyticsScreen.AlertPrefencesView);
    }

    /**
     * Unregisters the presenter listener added in onCreate; the anonymous listener holds this
     * activity, so leaving it registered would keep notifying a destroyed screen.
     */
    @Override
    public final void onDestroy() {
        ((AlertPreferencesPresenter) viewModel).removeObserver(dialogResultListener);
        super.onDestroy();
    }

    /**
     * Starts a save: shows the progress dialog and clears loadFailed so an earlier failure does
     * not resurface. For the COMED brand with pushEnabled set (only languageSelectionClick sets it
     * true here) the language goes out first through updateLanguage; otherwise loadPreferences is
     * called directly. Property 706 closes the dialog opened here.
     */
    @Override
    public void onStickyCTAClick(View view) {
        progressDialog.show();
        Analytics.track("PrefCenterSave");
        EventLogger.log(PreferencesAnalytics.INSTANCE, PreferencesAnalytics.Event.alert_preferences_start);

        AlertPreferencesPresenter presenter = (AlertPreferencesPresenter) viewModel;
        presenter.setLoadFailed(false);
        if (Environments.brand == Brand.COMED && presenter.pushEnabled) {
            presenter.prefService.updateLanguage(
                    presenter.session.name,
                    presenter.language.toString(),
                    new PreferenceSaveCallback(presenter));
        } else {
            presenter.loadPreferences();
        }
    }

    /**
     * Asks for confirmation only when isValidAccount is true; otherwise leaves at once. The home
     * button in onOptionsItemSelected follows the same rule.
     */
    @Override
    public final void onBackPressed() {
        if (((AlertPreferencesPresenter) viewModel).isValidAccount()) {
            showExitConfirmation();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home && ((AlertPreferencesPresenter) viewModel).isValidAccount()) {
            showExitConfirmation();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Not cancelable, so the user must choose: the negative button only closes the dialog, while
     * the positive button finishes the activity without saving and without setting a result.
     */
    public final void showExitConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AlertPreferencesActivity.this);
        builder.setTitle(getString(R.string.alert_preferences_exit_title));
        builder.setMessage(getString(R.string.alert_preferences_exit_message));
        String no = getString(R.string.unauth_move_not_found_cancel);
        String yes = getString(R.string.dialog_yes);
        builder.setNegativeButton(no, null);
        builder.setCancelable(false);
        builder.setPositiveButton(yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AlertPreferencesActivity.this.finish();
            }
        });
        builder.show();
    }

    /**
     * Each header handler passes a fixed option index: onUsageHeaderClicked 0,
     * onOutageHeaderClicked 1, onBillingHeaderClicked 2, onPaymentHeaderClicked 3,
     * onAppointmentsHeaderClicked 4, onNewsHeaderClicked 5.
     */
    public void onAppointmentsHeaderClicked(View view) {
        ((AlertPreferencesPresenter) viewModel).toggleOption(4);
    }

    public void onBillingHeaderClicked(View view) {
        ((AlertPreferencesPresenter) viewModel).toggleOption(2);
    }

    public void onOutageHeaderClicked(View view) {
        ((AlertPreferencesPresenter) viewModel).toggleOption(1);
    }

    public void onUsageHeaderClicked(View view) {
        ((AlertPreferencesPresenter) viewModel).toggleOption(0);
    }

    public void onPaymentHeaderClicked(View view) {
        ((AlertPreferencesPresenter) viewModel).toggleOption(3);
    }

    public void onDaysBeforeButtonClick(View view) {
        Analytics.track("AlertsPayRemind");
        EventLogger.log(AlertsAnalytics.INSTANCE, AlertsAnalytics.Event.days_before_due_press);
        String title = getString(R.string.alert_preferences_days_before_title);

        final String[] dayNames = getResources().getStringArray(R.array.alert_preferences_days_before_choices);
        // Converts the one-based pendingId to a zero-based list position; pendingId 3 preselects
        // the third entry.
        int checkedItem = ((AlertPreferencesPresenter) viewModel).pendingId - 1;

        final DialogInterface.OnClickListener okAction = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                AlertPreferencesPresenter model = (AlertPreferencesPresenter) viewModel;
                // Stores the choice as one-based again: picking the first entry (which 0) sets
                // pendingId 1. Only when the alert key is enabled does this mark the presenter
                // busy and call logOffer; property 559 is notified either way.
                model.pendingId = which + 1;
                if (model.isEnabled(model.getAlertKey())) {
                    model.setBusy(true);
                    model.logOffer();
                }
                model.notifyFieldChanged(559);
            }
        };

        // The one-element array is shared by ChoiceIndexListener and AlertChoiceListener so the
        // row picked in the list is available when the select button is pressed; cancel discards
        // it.
        int[] selectedIndex = new int[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(AlertPreferencesActivity.this);
        builder.setTitle(title)
                .setSingleChoiceItems(dayNames, checkedItem, new ChoiceIndexListener(selectedIndex))
                .setNegativeButton(getString(R.string.unauth_move_not_found_cancel), null)
                .setPositiveButton(getString(R.string.dialog_select),
                        new AlertChoiceListener(okAction, selectedIndex))
                .setCancelable(false)
                .show();
    }


    /**
     * Either language button sets pushEnabled, which makes a COMED save call updateLanguage first,
     * and notifies 467 and 922 before the language changes; English is index 0 and Spanish index
     * 1. A click from any other view gets the notifications but no language change.
     */
    public void languageSelectionClick(View v) {
        AlertPreferencesPresenter presenter = (AlertPreferencesPresenter) viewModel;
        presenter.pushEnabled = true;
        presenter.notifyFieldChanged(467);
        presenter.notifyFieldChanged(922);

        switch (v.getId()) {
            case R.id.languageEnglishButton:
                Analytics.track("AlertsEnglish");
                EventLogger.log(AlertsAnalytics.INSTANCE, AlertsAnalytics.Event.english);
                ((AlertPreferencesPresenter) viewModel).setLanguage(0);
                break;
            case R.id.languageSpanishButton:
                Analytics.track("AlertsSpanish");
                EventLogger.log(AlertsAnalytics.INSTANCE, AlertsAnalytics.Event.spanish);
                ((AlertPreferencesPresenter) viewModel).setLanguage(1);
                break;
        }
    }

    public void openSettingsClick(View v) {
        Analytics.track("AlertsDevSet");
        Intent intent = new Intent();
        // On API 26 and later the package goes in EXTRA_APP_PACKAGE; older releases get the
        // "app_package" and "app_uid" extras instead, with the same action.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getApplication().getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getApplication().getPackageName());
            intent.putExtra("app_uid", getApplication().getApplicationInfo().uid);
        }
        startActivity(intent);
    }

    public void onBillThresholdTooltipClicked(View view) {
        // Title and message come from the presenter's string resolver rather than the activity's
        // resources, and the dialog fragment is shown with an empty tag.
        String title = ((AlertPreferencesPresenter) viewModel).resources.getString(R.string.alert_preferences_threshold_info_title);
        String message = ((AlertPreferencesPresenter) viewModel).resources.getString(R.string.alert_preferences_threshold_info_message);
        new InfoDialogFragment(title, message).show(getSupportFragmentManager(), "");
    }

    public void onNewsHeaderClicked(View view) {
        ((AlertPreferencesPresenter) viewModel).toggleOption(5);
    }
}
