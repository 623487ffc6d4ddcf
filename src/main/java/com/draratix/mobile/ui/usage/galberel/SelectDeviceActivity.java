/*
 * Shows a list of devices for choosing one. onCreate binds a fresh RewardsItem, builds its
 * Selection from the LABELS string array and the SELECTION index extras, and notifies property 476
 * so bound views pick up the new selection.
 */
package com.draratix.mobile.ui.usage.galberel;

import app.account.BaseActivity;
import base.BaseViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ListBindingBase;

import com.draratix.mobile.R;

import rewards.RewardsItem;

import androidx.databinding.DataBindingUtil;

public class SelectDeviceActivity extends BaseActivity {

    @Override
    public final BaseViewModel createViewModel() {
        return new RewardsItem();
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_fragment_host);
        LayoutInflater inflater = getLayoutInflater();
        RewardsItem model = (RewardsItem) this.viewModel;
        ViewGroup container = (ViewGroup) findViewById(R.id.rl_modal);
        int initFlag = ListBindingBase.INIT_FLAG;
        ListBindingBase itemBinding = (ListBindingBase) DataBindingUtil.inflate(inflater, R.layout.activity_select_device, container, true, null);
        itemBinding.setItem(model);
        setupActionBar();
        configureStickyButton(ButtonStyle.NONE, null, null);
        String[] deviceList = getIntent().getStringArrayExtra("com.draratix.mobile.activity.LABELS");
        // With no SELECTION extra the index defaults to -1; a missing LABELS extra leaves
        // deviceList null.
        int selectedEntry = getIntent().getIntExtra("com.draratix.mobile.activity.SELECTION", -1);
        RewardsItem model1 = (RewardsItem) this.viewModel;
        model1.selection = new RewardsItem.Selection(selectedEntry, deviceList);
        // Notified after the selection object is replaced, because a plain field assignment raises
        // no change on its own.
        model1.notifyPropertyChanged(476);
        setTitle(getString(R.string.peak_rewards_select_device));
    }
}
