/*
 * Lets the user view and change a thermostat setpoint. createViewModel builds a
 * ThermostatController bounded to 40 to 90, with the subscription service and the current account.
 * onCreate binds it, puts it on hold, reads the device id from the DEVICEID extra and fetches the
 * current thermostat through a ThermostatUpdateListener paired with a CctUploader. An observer
 * ties the Save button to the controller's initialized flag. onStickyCTAClick writes the setpoint
 * into the settings and saves them, reporting through a ToastListener.
 */
package com.draratix.mobile.ui.usage.galberel;

import app.account.BaseActivity;
import base.BaseViewModel;

import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;

import app.payment.ResultHandler;

import analytics.Analytics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.GradientSeekBarBinding;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;

import app.billing3.Account2;
import app.billing3.Holder;
import app.billing3.ThermostatSettings;

import app.service.MoveServiceApi;
import service.ServiceLocator;
import app.service.SubscriptionApi;

import dialog.LoadingDialog;
import app.galberel.CctUploader;
import app.galberel.ThermostatController;
import app.galberel.ThermostatUpdateListener;
import app.galberel.ToastListener;

public class AdjustThermostatActivity extends BaseActivity {
    public static final int resultCode;
    /**
     * Created in onCreate and shown when Save is pressed.
     */
    public LoadingDialog loadingDialog;
    public Observable.OnPropertyChangedCallback resultListener;

    static {
        resultCode = 0;
    }

    @Override
    public final BaseViewModel createViewModel() {
        DraratixMobileApplication application = DraratixMobileApplication.instance;
        MoveServiceApi thermostatService = DraratixMobileApplication.Services.getServiceFactory().moveService();
        SubscriptionApi service = ServiceLocator.getSubscriptionApi();
        ThermostatController controller = new ThermostatController();
        controller.saving = false;
        controller.maxSetpoint = 90;
        controller.minSetpoint = 40;
        controller.service = service;
        controller.thermostatState = new ThermostatSettings();
        controller.thermostatRef = thermostatService.getCurrentAccount();
        return controller;
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        setContentView(R.layout.activity_fragment_host);
        LayoutInflater inflater = getLayoutInflater();
        ThermostatController model = (ThermostatController) this.viewModel;
        ViewGroup container = (ViewGroup) findViewById(R.id.rl_modal);
        int initFlag = GradientSeekBarBinding.INIT_FLAG;
        GradientSeekBarBinding itemBinding = (GradientSeekBarBinding) DataBindingUtil.inflate(inflater, R.layout.activity_adjust_thermostat, container, true, null);
        itemBinding.setModel(model);
        setupActionBar();
        configureStickyButton(ButtonStyle.PRIMARY, getString(R.string.thermostat_save), null);
        this.loadingDialog = new LoadingDialog(this);
        model.setOnHold(true);
        // Must be set before getThermostat below, which reads controller.deviceId; a missing extra
        // leaves it null.
        model.deviceId = getIntent().getStringExtra("DEVICEID");

        ThermostatController controller = (ThermostatController) this.viewModel;
        CctUploader uploader = new CctUploader(this);
        controller.setOnHold(true);
        String accountName = controller.thermostatRef.name;
        // The premise number comes from the holder at the static Account2.currentIndex, so that
        // index must be within the account's holders list.
        String accountId = ((Holder)controller.thermostatRef.holders.get(Account2.currentIndex)).premiseNumber;
        String deviceId = controller.deviceId;
        ThermostatUpdateListener listener = new ThermostatUpdateListener(controller, uploader);
        controller.service.getThermostat(accountName, accountId, deviceId, listener);

        // Registered after the fetch has started; on property 306, Save is enabled exactly when
        // initialized is false.
        this.resultListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (propertyId == 306) {
                    int resultCode = AdjustThermostatActivity.resultCode;
                    AdjustThermostatActivity.this.setStickyButtonEnabled(!((ThermostatController) AdjustThermostatActivity.this.viewModel).initialized);
                }
            }
        };
        ((ThermostatController)this.viewModel).addObserver(this.resultListener);
        setTitle(getString(R.string.thermostat_adjust_title));
    }

    @Override
    public final void onDestroy() {
        ((ThermostatController)this.viewModel).removeObserver(this.resultListener);
        super.onDestroy();
    }

    public void onStickyCTAClick(View view) {
        this.loadingDialog.show();
        ThermostatController controller = (ThermostatController) this.viewModel;
        // ResultHandler built with 1 and this activity receives the save outcome through the
        // ToastListener.
        ResultHandler callback = new ResultHandler(1, this);
        Analytics.trackEvent("AdjustThermSave");
        // The integer setpoint is stored as text before sending; for example, 72 becomes "72".
        controller.thermostatState.temp = String.valueOf(controller.setpoint);
        String accountName = controller.thermostatRef.name;
        // Same holder lookup as in onCreate, so the save goes to the account and premise the fetch
        // used.
        String accountId = ((Holder)controller.thermostatRef.holders.get(Account2.currentIndex)).premiseNumber;
        String deviceId = controller.deviceId;
        ThermostatSettings thermostatState = controller.thermostatState;
        ToastListener listener = new ToastListener(callback);
        controller.service.saveThermostat(accountName, accountId, deviceId, thermostatState, listener);
    }
}
