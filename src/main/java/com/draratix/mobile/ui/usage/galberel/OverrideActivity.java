/*
 * Sets a thermostat override to a chosen date. createViewModel builds an OverrideViewModel from
 * the subscription service, the move service and the DEVICE_ID extra. onCreate reattaches any
 * restored date picker, binds the layout, keeps Save disabled until a calendar value exists, and
 * loads the current override. Saving sends calendar.getTime() through setOverride, with an
 * OverrideSaveListener that holds the loading dialog.
 */
package com.draratix.mobile.ui.usage.galberel;

import app.account.BaseActivity;
import base.BaseViewModel;

import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;

import app.bill.report.CallbackAdapter;
import app.bill.report.DialogClickListener;
import app.dialogs.DatePickerFragment;
import androidx.fragment.app.Fragment;
import app.payment.AlertsClickListener;

import analytics.Analytics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ButtonInputBinding3;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;

import app.galberel.MultiResultListener;
import app.galberel.OverrideSaveListener;
import app.galberel.OverrideViewModel;

import java.util.Date;

import app.billing3.Account2;

import app.service.MoveServiceApi;
import service.ServiceLocator;
import app.service.SubscriptionApi;

import dialog.LoadingDialog;

public class OverrideActivity extends BaseActivity {
    public static final int resultCode;
    public static final int requestCode = 0;
    public Observable.OnPropertyChangedCallback resultListener;

    static {
        resultCode = 0;
    }

    @Override
    public final BaseViewModel createViewModel() {
        SubscriptionApi service = ServiceLocator.getSubscriptionApi();
        DraratixMobileApplication application = DraratixMobileApplication.instance;
        MoveServiceApi thermostatService = DraratixMobileApplication.Services.getServiceFactory().moveService();
        String deviceId = getIntent().getStringExtra("com.draratix.mobile.activity.DEVICE_ID");
        return new OverrideViewModel(service, thermostatService, deviceId);
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // After re-creation, the restored DatePickerFragment tagged selectDate does not keep its
        // plain listener field, so it is pointed at a CallbackAdapter for this new activity
        // instance.
        Fragment picker = getSupportFragmentManager().findFragmentByTag("selectDate");
        if (picker instanceof DatePickerFragment) ((DatePickerFragment) picker).listener = new CallbackAdapter(this);
        setContentView(R.layout.activity_fragment_host);
        LayoutInflater inflater = getLayoutInflater();
        OverrideViewModel model = (OverrideViewModel) this.viewModel;
        ViewGroup container = (ViewGroup) findViewById(R.id.rl_modal);
        int initFlag = ButtonInputBinding3.INIT_FLAG;
        ButtonInputBinding3 itemBinding = (ButtonInputBinding3) DataBindingUtil.inflate(inflater, R.layout.activity_override, container, true, null);
        itemBinding.setViewModel(model);
        AlertsClickListener clickListener = new AlertsClickListener(1, this);
        itemBinding.inputWrapper.setOnClickListener(clickListener);
        itemBinding.button.setOnClickListener(new DialogClickListener(1, this));
        setupActionBar();
        configureStickyButton(ButtonStyle.PRIMARY, getString(R.string.override_save), null);
        // Save starts disabled; the observer below enables it once calendar is non-null.
        setStickyButtonEnabled(false);
        this.resultListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only property 742 is handled, and Save is enabled exactly when calendar is set.
                if (propertyId == 742) {
                    int resultCode = OverrideActivity.resultCode;
                    OverrideActivity.this.setStickyButtonEnabled(((OverrideViewModel) OverrideActivity.this.viewModel).calendar != null);
                }
            }
        };
        ((OverrideViewModel)this.viewModel).addObserver(this.resultListener);
        OverrideViewModel model1 = (OverrideViewModel) this.viewModel;
        // The loading flag and the cleared scheduledOverride are announced as 480 and 715 before
        // getOverride starts, so no earlier override stays on screen.
        model1.loading = true;
        model1.notifyPropertyChanged(480);
        model1.scheduledOverride = null;
        model1.notifyPropertyChanged(715);
        Account2 thermostat = model1.thermostat;
        model1.service.getOverride(thermostat.name, thermostat.getPremiseNumber(), new MultiResultListener(0, model1));
        setTitle(R.string.override_title);
    }

    @Override
    public final void onDestroy() {
        ((OverrideViewModel)this.viewModel).removeObserver(this.resultListener);
        super.onDestroy();
    }

    public void onStickyCTAClick(View view) {
        OverrideViewModel model = (OverrideViewModel) this.viewModel;
        // This repeats the button-state check, so a click with no date chosen does nothing.
        if (model.calendar != null) {
            Analytics.trackEvent("OverrideSave");
            // Each save creates its own dialog and hands it, along with this activity, to
            // OverrideSaveListener.
            LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            Account2 thermostat = model.thermostat;
            String accountName = thermostat.name;
            String accountId = thermostat.getPremiseNumber();
            Date time = model.calendar.getTime();
            OverrideSaveListener listener = new OverrideSaveListener(this, loadingDialog);
            model.service.setOverride(accountName, accountId, model.deviceId, time, listener);
        }
    }
}
