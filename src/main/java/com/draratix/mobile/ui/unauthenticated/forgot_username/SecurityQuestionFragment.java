/*
 * Shows the form inflated from fragment_security_question for one chosen masked username, and
 * drives the host's Next button from whether ForgotUsernameState.phoneNumber has text. E loads the
 * Contract under argValidationData and the SessionInfo under argMaskedUsername into the state and
 * registers the property callback, which G removes. N sets the title and turns Next off.
 */
package com.draratix.mobile.ui.unauthenticated.forgot_username;

import app.account.BaseFragment;
import app.account.MathUtils;

import com.draratix.mobile.R;
import tracking.ScreenTracker;
import app.binding.AnalyticsScreen;

import K5.ForgotUsernameState;

import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;

import app.billing3.Contract;
import app.billing3.SessionInfo;

import app.ui.binding.EditTextBindingBase;
import dialog.LoadingDialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SecurityQuestionFragment extends BaseFragment {

    public LoadingDialog progressDialog;
    public SecurityQuestionListener listener;

    public Observable.OnPropertyChangedCallback callback;

    public SecurityQuestionFragment() {
    }

    @Override
    public final MathUtils getViewModel() {
        return new ForgotUsernameState();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // The host context is tried first, then y, and if neither implements
        // SecurityQuestionListener, attaching throws.
        if (context instanceof SecurityQuestionListener) {
            listener = (SecurityQuestionListener) context;
        } else {
            Fragment fragment = this.y;
            if (fragment instanceof SecurityQuestionListener) {
                listener = (SecurityQuestionListener) fragment;
            } else {
                throw new RuntimeException(context.toString() + " must implement InteractionListener");
            }
        }
    }

    @Override
    public final void E(Bundle bundle) {
        // After the base call, both argument entries are copied into the state, and property 726
        // is announced so that bindings read them.
        super.E(bundle);

        ((ForgotUsernameState) viewModel).lookupRequest = (Contract) g.getSerializable("argValidationData");
        ((ForgotUsernameState) viewModel).selectedAccount = (SessionInfo) g.getSerializable("argMaskedUsername");
        ((ForgotUsernameState) viewModel).notifyFieldChanged(726);

        // Next is enabled on property 145 only while the fragment is added and only when
        // phoneNumber is non-null and non-empty, so one typed character is enough.
        callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(final Observable observable, final int i) {
                if (isAdded() && i == 145)
                    listener.setNextEnabled(((ForgotUsernameState) viewModel).phoneNumber != null && ((ForgotUsernameState) viewModel).phoneNumber.length() > 0);
            }
        };
        ((ForgotUsernameState) viewModel).addCallback(callback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {


        View root = inflater.inflate(R.layout.fragment_security_question, viewGroup, false);
        // The inflated layout is bound to the same ForgotUsernameState that the callback reads.
        EditTextBindingBase binding = (EditTextBindingBase) DataBindingUtil.bind(root);
        binding.setItem((ForgotUsernameState) viewModel);
        progressDialog = new LoadingDialog(requireActivity());
        return root;
    }

    @Override
    public final void G() {
        ((ForgotUsernameState) viewModel).removeCallback(callback);
        super.G();
    }

    @Override
    public final void N() {
        super.N();
        ScreenTracker.trackFragmentScreen(this, AnalyticsScreen.ForgotUsernameSecurityQuestionFragment);
        SecurityQuestionListener listener = this.listener;
        // Next is forced off on each N call even if phoneNumber already has text, and it comes
        // back on only with the next 145 notification.
        if (listener != null) {
            listener.showTitle(getString(R.string.forgot_username_question_button));
            this.listener.setNextEnabled(false);
        }
    }

    /**
     * Implemented by the host or by y. Besides the title and Next state, it receives messages and
     * back requests.
     */
    public interface SecurityQuestionListener {

        void showMessage(String str);

        void showTitle(String str);

        void setNextEnabled(boolean z);

        void onBackRequested();
    }
}
