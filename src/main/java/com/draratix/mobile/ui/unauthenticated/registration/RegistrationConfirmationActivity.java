/*
 * Shows the final registration screen. getViewModel builds a RegistrationFormState2 that holds the
 * username intent extra as its email and the analytics API as its callback. onCreate binds that
 * model to the layout, sets a title that includes the brand name, and attaches click handlers to
 * the icon and the action button. showConfirmation shows a given message as a toast.
 */
package com.draratix.mobile.ui.unauthenticated.registration;

import app.account.BaseActivity;
import app.account.ObservableViewModel;

import androidx.databinding.DataBindingUtil;

import app.listeners.DialogClickListener;
import app.listeners.OutageTrackerClickListener;

import app.registration.RegistrationFormState2;

import app.service.AnalyticsApi;

import app.ui.binding.ActionRowBinding3;

import dialog.LoadingDialog;

import android.os.Bundle;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;

import java.util.Locale;

public class RegistrationConfirmationActivity extends BaseActivity {

    public static final int NONE_INDEX = 0;

    public LoadingDialog progressDialog;

    @Override
    public final ObservableViewModel getViewModel() {
        String username = getIntent().getStringExtra("username");

        AnalyticsApi validator = (AnalyticsApi) DraratixMobileApplication.Companion.getServiceFactory().getAnalyticsApi().getValue();
        RegistrationFormState2 viewModel = new RegistrationFormState2();
        viewModel.email = username;
        viewModel.callback = validator;
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionRowBinding3 binding = (ActionRowBinding3) DataBindingUtil.setContentView(this, R.layout.registration_confirmation_activity);
        // Formats with Locale.US so the title is built the same way whatever the device locale,
        // placing the brand name string into the title format.
        String pageStr = String.format(Locale.US, getString(R.string.registration_confirmation_title_format),
                getString(R.string.brand_name));
        binding.titleView.setText(pageStr);
        binding.iconView.setOnClickListener(new DialogClickListener(1, this));
        binding.actionButton.setOnClickListener(new OutageTrackerClickListener(1, this));
        binding.setModel((RegistrationFormState2) viewModel);

        progressDialog = new LoadingDialog(this);
    }

    public void showConfirmation(String message) {
        showToast(message);
    }

}
