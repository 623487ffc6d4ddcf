/*
 * Shows a modal list of energy tips for the current account. createViewModel builds an empty,
 * not-loading ItemsViewModel holding the move and session services. onCreate binds that model into
 * the modal container, marks it as loading and requests tips for the account name and premise
 * number through SessionApi, with an AccountResponseHandler that receives the model.
 */
package com.draratix.mobile.ui.usage.energy_tips;

import app.account.BaseActivity;
import base.BaseViewModel;

import app.billing.flow.AccountResponseHandler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ItemBindingBase2;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;

import java.util.ArrayList;

import app.service.MoveServiceApi;
import app.service.SessionApi;

import items.ItemsViewModel;
import androidx.databinding.DataBindingUtil;

public class EnergyTipsModalActivity extends BaseActivity {

    @Override
    public final BaseViewModel createViewModel() {
        DraratixMobileApplication application = DraratixMobileApplication.instance;
        MoveServiceApi thermostatService = DraratixMobileApplication.Services.getServiceFactory().moveService();
        SessionApi sessionApi = DraratixMobileApplication.Services.getServiceFactory().sessionApi();
        ItemsViewModel model = new ItemsViewModel();
        model.items = new ArrayList<>();
        model.loading = false;
        model.moveService = thermostatService;
        model.sessionApi = sessionApi;
        return model;
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_fragment_host);

        ItemsViewModel model = (ItemsViewModel) this.viewModel;
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup container = (ViewGroup) findViewById(R.id.rl_modal);
        int initFlag = ItemBindingBase2.INIT_FLAG;
        // attachToParent is true, so the binding's root is added straight into rl_modal.
        ItemBindingBase2 itemBinding = (ItemBindingBase2) DataBindingUtil.inflate(inflater, R.layout.modal_top_five_tips, container, true, null);
        itemBinding.setModel(model);

        MoveServiceApi moveService = model.moveService;
        String accountName = moveService.getCurrentAccount().name;
        String premiseId = moveService.getCurrentAccount().getPremiseNumber();
        // Loading is set and property 480 notified before the request starts, so bound views
        // switch to the loading state first.
        model.loading = true;
        model.notifyPropertyChanged(480);
        AccountResponseHandler handler = new AccountResponseHandler(2, model);
        model.sessionApi.fetchEnergyTips(accountName, premiseId, handler);

        setupActionBar();
        // This screen shows no sticky button.
        configureStickyButton(ButtonStyle.NONE, null, null);
        setTitle(R.string.usage_tool_tips);
    }
}
