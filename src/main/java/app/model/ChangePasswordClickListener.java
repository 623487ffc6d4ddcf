/*
 * Handles a click on a settings row by recording an analytics event and opening the authentication
 * activity on a profile-edit URL. The launch goes through the owning fragment's result launcher,
 * so the result arrives in that fragment's callback.
 */
package app.model;

import android.content.Intent;
import android.view.View;

import app.binding.AuthUrlFactory;
import app.config.service.NoticeType;
import app.config.service.ServiceConfig;
import analytics.Analytics;

import com.draratix.mobile.ui.unauthenticated.root.AuthManagerActivity;

import java.util.List;

public final class ChangePasswordClickListener implements View.OnClickListener {
    public final SecuritySettingsFragment fragment;

    public ChangePasswordClickListener(SecuritySettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SecuritySettingsFragment fragment = this.fragment;
        fragment.getClass();
        Analytics.trackEvent("ChangePWDOffer");
        Intent intent = new Intent(fragment.requireContext(), AuthManagerActivity.class);
        List<NoticeType> noticeTypes = ServiceConfig.noticeTypes;
        intent.putExtra("com.draratix.mobile.activity.auth_url", AuthUrlFactory.INSTANCE.buildProfileEditUrl());
        // Using authLauncher rather than startActivity is what routes the result into the callback
        // registered in SecuritySettingsFragment.
        fragment.authLauncher.launch(intent);
    }
}
