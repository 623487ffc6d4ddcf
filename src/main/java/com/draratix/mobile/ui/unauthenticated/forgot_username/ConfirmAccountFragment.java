/*
 * Shows the form from fragment_validate_multi_account, prefilled in LookupFormState from a
 * Contract passed under argValidationData, and keeps the host's Next button in step with
 * isLoginReady. The host or y must implement ConfirmAccountListener. The property callback added
 * in E pushes updates on id 145, G removes that callback, and N re-sends the title and Next state.
 */
package com.draratix.mobile.ui.unauthenticated.forgot_username;

import app.account.BaseFragment;
import app.account.MathUtils;

import com.draratix.mobile.R;
import tracking.ScreenTracker;
import app.binding.AnalyticsScreen;

import K5.LookupFormState;
import K5.ModalOrCloseClickListener;

import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;

import app.billing3.Contract;
import app.billing3.SessionInfo;

import app.ui.binding.InputImageBinding;
import dialog.LoadingDialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

public class ConfirmAccountFragment extends BaseFragment {

    /**
     * This is set in onAttach, and every later call on it relies on a listener having been found
     * there.
     */
    public ConfirmAccountListener listener;

    public Observable.OnPropertyChangedCallback callback;
    public LoadingDialog progressDialog;

    @Override
    public final MathUtils getViewModel() {
        return new LookupFormState();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // The host context is tried first, then y, and if neither implements the listener,
        // attaching throws at once rather than failing later.
        if (context instanceof ConfirmAccountListener) {
            listener = (ConfirmAccountListener) context;
        } else {
            Fragment fragment = this.y;
            if (fragment instanceof ConfirmAccountListener) {
                listener = (ConfirmAccountListener) fragment;
            } else {
                throw new RuntimeException(context.toString() + " must implement InteractionListener");
            }
        }
    }

    @Override
    public final void E(Bundle bundle) {
        super.E(bundle);

        // The isAdded check keeps a notification that arrives while detached from reaching the
        // listener.
        callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(final Observable observable, int i) {

                if (isAdded() && i == 145)
                    listener.setNextEnabled(((LookupFormState) viewModel).isLoginReady());
            }
        };

        ((LookupFormState) viewModel).addCallback(callback);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {

        int viewsWithIds = InputImageBinding.sViewsWithIds;
        InputImageBinding viewDataBinding = (InputImageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_validate_multi_account, viewGroup, false, null);
        viewDataBinding.setModel((LookupFormState) viewModel);
        viewDataBinding.iconView.setOnClickListener(new ModalOrCloseClickListener(0, this));
        progressDialog = new LoadingDialog(requireActivity());
        // The argValidationData entry must hold a Contract. Its id goes into phone and its type
        // into pin, each followed by notifications so that bound views and the 145 listener
        // re-read them.
        Contract contract = (Contract) g.getSerializable("argValidationData");
        ((LookupFormState) viewModel).phone = contract.id;
        ((LookupFormState) viewModel).notifyFieldChanged(668);
        ((LookupFormState) viewModel).notifyFieldChanged(145);
        ((LookupFormState) viewModel).pin = contract.type;
        ((LookupFormState) viewModel).notifyFieldChanged(720);
        ((LookupFormState) viewModel).notifyFieldChanged(145);
        ((LookupFormState) viewModel).useAccountNumber = true;

        return viewDataBinding.getRoot();
    }

    /**
     * Unregisters the callback added in E so that the view model stops calling into this fragment.
     */
    @Override
    public final void G() {
        ((LookupFormState) viewModel).removeCallback(callback);
        super.G();
    }

    /**
     * Each N call re-sends the title and Next state, because the callback only reports later
     * changes.
     */
    @Override
    public final void N() {
        super.N();
        ScreenTracker.trackFragmentScreen(this, AnalyticsScreen.ForgotUsernameConfirmAccountFragment);
        ConfirmAccountListener listener = this.listener;
        if (listener != null) {
            listener.showTitle(getString(R.string.unauth_move_verify_cta));
            listener.setNextEnabled(((LookupFormState) viewModel).isLoginReady());
        }
    }

    /**
     * Implemented by the host or by y to receive the Next state, the title and the loaded
     * accounts.
     */
    public interface ConfirmAccountListener {

        void setNextEnabled(boolean z);

        void showTitle(String str);


        void onAccountsLoaded(Contract contract, List<SessionInfo> list);
    }
}
