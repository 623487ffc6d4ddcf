/*
 * Edits one thermostat schedule period, chosen by a mode from 1 to 4. onCreate binds a
 * ScheduleEditViewModel, reads the mode and schedule name from intent extras, sets allDay and
 * fetches the schedule for the current account through an AccountSheetCallback; the mode also
 * selects the title. The Save button logs an event for the mode, shows a loading dialog and saves
 * the model's thermostat data through an EditScheduleListener that gets the model, the dialog and
 * this activity.
 */
package com.draratix.mobile.ui.usage.galberel;

import app.account.BaseActivity;
import base.BaseViewModel;

import app.payment.PickerClickListener;

import app.billing3.Account2;

import analytics.Analytics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.SeekBarPanelBinding;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;

import app.galberel.EditScheduleListener;
import app.galberel.ScheduleEditViewModel;

import app.service.MoveServiceApi;
import service.ServiceLocator;
import app.service.SubscriptionApi;

import androidx.databinding.DataBindingUtil;
import dialog.LoadingDialog;
import accountsheet.AccountSheetCallback;

public final class EditScheduleActivity extends BaseActivity {
    public static final int resultCode;

    static {
        resultCode = 0;
    }

    @Override
    public final BaseViewModel createViewModel() {
        Object defaults = ScheduleEditViewModel.DEFAULTS;
        SubscriptionApi service = ServiceLocator.getSubscriptionApi();
        DraratixMobileApplication application = DraratixMobileApplication.instance;
        MoveServiceApi thermostatService = DraratixMobileApplication.Services.getServiceFactory().moveService();
        ScheduleEditViewModel model = new ScheduleEditViewModel();
        model.service = service;
        model.thermostatService = thermostatService;
        return model;
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_fragment_host);
        LayoutInflater inflater = getLayoutInflater();
        ScheduleEditViewModel model = (ScheduleEditViewModel) this.viewModel;
        ViewGroup container = (ViewGroup) findViewById(R.id.rl_modal);
        int initFlag = SeekBarPanelBinding.INIT_FLAG;
        SeekBarPanelBinding itemBinding = (SeekBarPanelBinding) DataBindingUtil.inflate(inflater, R.layout.activity_schedule, container, true, null);
        itemBinding.setViewModel(model);
        // A click on inputWrapper is handled by PickerClickListener, built with 1 and this
        // activity.
        PickerClickListener pickerListener = new PickerClickListener(1, this);
        itemBinding.inputWrapper.setOnClickListener(pickerListener);
        setupActionBar();
        configureStickyButton(ButtonStyle.PRIMARY, getString(R.string.schedule_save), null);
        ScheduleEditViewModel model1 = (ScheduleEditViewModel) this.viewModel;
        // Mode defaults to 0 when the TARGET extra is missing; 0 keeps the empty title and logs no
        // save event.
        model1.scheduleMode = getIntent().getIntExtra("com.draratix.mobile.activity.TARGET", 0);
        // The schedule name comes from the DEVICE_ID extra, which GalbeRelActivity fills with
        // the selected entry's id.
        model1.scheduleName = getIntent().getStringExtra("com.draratix.mobile.activity.DEVICE_ID");
        model1.allDay = true;
        // allDay is set and property 480 notified before the schedule request below.
        model1.notifyPropertyChanged(480);
        Account2 thermostat = model1.thermostatService.getCurrentAccount();
        model1.service.getSchedule(thermostat.name, thermostat.getPremiseNumber(), model1.scheduleName, new AccountSheetCallback(1, model1));
        // Title mapping: 1 wake, 2 leave, 3 return, 4 sleep; any other value keeps empty_text.
        int title = R.string.empty_text;
        switch (model1.scheduleMode) {
            case 1:
                title = R.string.schedule_wake_title;
                break;
            case 2:
                title = R.string.schedule_leave_title;
                break;
            case 3:
                title = R.string.schedule_return_title;
                break;
            case 4:
                title = R.string.schedule_sleep_title;
                break;
        }

        this.setTitle(title);
    }

    public void onStickyCTAClick(View view) {
        ScheduleEditViewModel model = (ScheduleEditViewModel) this.viewModel;
        Account2 thermostat = model.thermostatService.getCurrentAccount();
        // A new dialog is made on each click and passed to the EditScheduleListener together with
        // the model.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        int mode = model.scheduleMode;
        // The nested checks log WakeSave, LeaveSave, ReturnSave or SleepSave for modes 1 to 4;
        // other modes log nothing, but the save still runs.
        if (mode != 1) {
            if (mode != 2) {
                if (mode != 3) {
                    if (mode == 4) {
                        Analytics.trackEvent("SleepSave");
                    }
                } else {
                    Analytics.trackEvent("ReturnSave");
                }
            } else {
                Analytics.trackEvent("LeaveSave");
            }
        } else {
            Analytics.trackEvent("WakeSave");
        }

        // Saves under the same account, premise and scheduleName that onCreate used to fetch.
        model.service.saveSchedule(thermostat.name, thermostat.getPremiseNumber(), model.scheduleName, model.thermostat, new EditScheduleListener(model, loadingDialog, this));
    }
}
