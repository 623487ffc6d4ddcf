/*
 * The activity builds a ScheduleViewModel from the subscription service and the current account,
 * setting displayMode to 1 when the service reports devices and to 0 otherwise. It binds the
 * model, gives each button and input row its own click listener built with this activity, and
 * loads the device list through a RefreshCallback. Child screens are started for result under
 * request codes 777 to 780, and onActivityResult turns each matching code into a saved message, a
 * new selection or a schedule refetch.
 */
package com.draratix.mobile.ui.usage.galberel;

import app.account.BaseActivity;
import base.BaseViewModel;

import app.bill.report.EmploymentStatusClickListener;
import app.bill.report.DriverLicenseClickListener;
import app.bill.report.MultiNavigationClickListener;
import app.bill.report.NavigationClickListener;
import app.bill.report.RefreshCallback;
import app.bill.report.SwitchClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FormBindingBase2;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;

import app.galberel.ScheduleViewModel;

import app.billing3.Account2;

import service.ServiceLocator;
import app.service.SubscriptionApi;

import app.billing2.BudgetOrRewardsClickListener;
import app.billing2.PaperlessOrRewardsClickListener;
import app.service.MoveServiceApi;

import androidx.databinding.DataBindingUtil;

/**
 * Hub screen for GalbeRel. It lists devices and opens the schedule editor, and the result codes
 * it checks lead to messages and refreshes.
 */
public class GalbeRelActivity extends BaseActivity {
    public static final int resultCode;

    static {
        resultCode = 0;
    }

    /**
     * Uses request code 780, so a RESULT_OK return shows the schedule-saved message and triggers a
     * refetch.
     */
    public final void startEditSchedule(int scheduleMode) {
        Intent intent = new Intent(this, EditScheduleActivity.class);
        intent.putExtra("com.draratix.mobile.activity.TARGET", scheduleMode);
        // The selected entry's title is sent under the DEVICE_ID key, and EditScheduleActivity
        // reads it back as the schedule name; getSelectedEntry must return an entry at this point.
        intent.putExtra("com.draratix.mobile.activity.DEVICE_ID", ((ScheduleViewModel) this.viewModel).getSelectedEntry().title);
        startActivityForResult(intent, 780);
    }

    @Override
    public final BaseViewModel createViewModel() {
        Object defaults = ScheduleViewModel.DEFAULTS;
        SubscriptionApi service = ServiceLocator.getSubscriptionApi();
        DraratixMobileApplication application = DraratixMobileApplication.instance;
        MoveServiceApi thermostatService = DraratixMobileApplication.Services.getServiceFactory().moveService();
        ScheduleViewModel model = new ScheduleViewModel();
        model.dirty = true;
        model.service = service;
        model.thermostat = thermostatService.getCurrentAccount();
        model.rewardsService = DraratixMobileApplication.serviceFactory.stringResolver();
        // For example, hasDevices() returning true gives displayMode 1.
        model.displayMode = service.hasDevices() ? 1 : 0;
        return model;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The checks are independent ifs, so each request code is matched against its own expected
        // result.
        if (requestCode == 778 && resultCode == RESULT_OK) {
            this.showMessage(this.getString(R.string.peak_rewards_settings_saved));
        }

        // Request 777 returns a SELECTION index, defaulting to 0, which becomes the selected
        // entry; intent is read only when the result is RESULT_OK.
        if (requestCode == 777 && resultCode == RESULT_OK) {
            ((ScheduleViewModel) this.viewModel).selectEntry(intent.getIntExtra("com.draratix.mobile.activity.SELECTION", 0));
        }

        // Request 779 is matched against result code 161, not RESULT_OK, so the override message
        // appears only when the child returns 161.
        if (requestCode == 779 && resultCode == 161) {
            this.showMessage(this.getString(R.string.peak_rewards_override_saved));
        }

        // After a schedule save, the message is shown and the schedule is fetched again so the hub
        // shows the saved values.
        if (requestCode == 780 && resultCode == RESULT_OK) {
            this.showMessage(this.getString(R.string.peak_rewards_schedule_saved));
            ((ScheduleViewModel) this.viewModel).fetchSchedule();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_fragment_host);
        LayoutInflater inflater = getLayoutInflater();
        ScheduleViewModel model = (ScheduleViewModel) this.viewModel;
        ViewGroup container = (ViewGroup) findViewById(R.id.rl_modal);
        int initFlag = FormBindingBase2.INIT_FLAG;
        FormBindingBase2 itemBinding = (FormBindingBase2) DataBindingUtil.inflate(inflater, R.layout.activity_peak_rewards, container, true, null);
        itemBinding.setModel(model);
        NavigationClickListener navigationClickListener = new NavigationClickListener(3, this);
        itemBinding.secondaryButton.setOnClickListener(navigationClickListener);
        EmploymentStatusClickListener statusClickListener = new EmploymentStatusClickListener(3, this);
        itemBinding.primaryButton.setOnClickListener(statusClickListener);
        MultiNavigationClickListener navigationClickListener2 = new MultiNavigationClickListener(3, this);
        itemBinding.thirdButton.setOnClickListener(navigationClickListener2);
        DriverLicenseClickListener statusClickListener2 = new DriverLicenseClickListener(3, this);
        itemBinding.confirmInput.getRoot().setOnClickListener(statusClickListener2);
        PaperlessOrRewardsClickListener statusClickListener3 = new PaperlessOrRewardsClickListener(1, this);
        itemBinding.emailInput.getRoot().setOnClickListener(statusClickListener3);
        BudgetOrRewardsClickListener statusClickListener4 = new BudgetOrRewardsClickListener(1, this);
        itemBinding.passwordInput.getRoot().setOnClickListener(statusClickListener4);
        SwitchClickListener switchClickListener = new SwitchClickListener(2, this);
        itemBinding.phoneInput.getRoot().setOnClickListener(switchClickListener);
        setupActionBar();
        configureStickyButton(ButtonStyle.NONE, null, null);
        ScheduleViewModel model1 = (ScheduleViewModel) this.viewModel;
        // The loading flag is set and property 480 notified before scheduleLoaded is reset and the
        // device request starts.
        model1.loading = true;
        model1.notifyPropertyChanged(480);
        model1.scheduleLoaded = false;
        Account2 thermostat = model1.thermostat;
        // RefreshCallback, built with 2 and the model, receives the device list for the current
        // account and premise.
        model1.service.getDevices(thermostat.name, thermostat.getPremiseNumber(), new RefreshCallback(2, model1));
        setTitle(R.string.usage_tool_peak_rewards);
    }
}
