/*
 * Takes a phone number and checks it against the account contract passed in the arguments under
 * VALIDATIONDATA. getViewModel builds the PhoneNumberState that every other method casts viewModel
 * to. onCreate registers an observer that keeps the host's Next button in step with phone
 * validity, and G removes that same observer. submit validates the number, shows a loading dialog
 * and calls the session's validateAccount. A matching account reaches the host through
 * onValidated; an error or an empty reply shows an error dialog instead.
 */
package com.draratix.mobile.ui.unauthenticated.registration;

import app.account.BaseFragment;
import app.account.ObservableViewModel;

import app.billing3.Contract;
import app.billing3.Session;

import app.binding.AnalyticsScreen;
import app.binding.KeyboardUtils;

import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;

import app.tordalor.ErrorDialog;


import app.registration.ModalInfoClickListener;
import app.registration.PhoneFocusChangeListener;
import app.registration.PhoneNumberState;
import app.registration.ProfileEditorActionListener;
import app.account.ViewModelHost;

import app.service.AnalyticsApi;
import app.service.ResponseCallback;
import app.service.StringResolver;

import tracking.ScreenTracker;

import app.ui.binding.InputWrapperBindingBase;

import dialog.LoadingDialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import app.service.ApiResponse;

public class ConfirmAccountFragment extends BaseFragment implements ViewModelHost, registration.Submittable {

    public interface ConfirmAccountListener {
        void setNextEnabled(boolean enabled);

        void onValidated(Contract contract, Session session);
    }

    public ConfirmAccountListener listener;
    public LoadingDialog progressDialog;
    public PhoneFocusChangeListener focusListener;
    /**
     * Kept in a field so that G can remove the exact callback that onCreate added.
     */
    public Observable.OnPropertyChangedCallback stateListener;

    /**
     * Takes the listener from the context first, then from y. If neither implements
     * ConfirmAccountListener, attaching fails with a RuntimeException, so a host without the
     * callbacks is rejected at once.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ConfirmAccountListener) {
            listener = (ConfirmAccountListener) context;
        } else if(y instanceof ConfirmAccountListener) {
            listener = (ConfirmAccountListener) y;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement InteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Create listener on field state changes
        stateListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable sender, int fieldId) {
                // Property changes can arrive after the fragment is detached; skipping them then
                // keeps this callback from calling the host.
                if (isAdded()) {
                    switch (fieldId) {
                        case 145:
                            if (listener != null) {
                                // Next follows validity: each change reported as field 145 reads
                                // isPhoneValid again and passes the result to the host.
                                listener.setNextEnabled(((PhoneNumberState) viewModel).isPhoneValid());
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        ((PhoneNumberState) viewModel).addObserver(stateListener);
        // Create listener on text field focus changes
        focusListener = new PhoneFocusChangeListener(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the layout to the shared PhoneNumberState, then wires the focus, editor-action and
        // info-icon handlers, each of which receives this fragment.
        InputWrapperBindingBase binding = (InputWrapperBindingBase) DataBindingUtil.inflate(inflater,
                R.layout.confirm_account_fragment, container, false, null);
        binding.setFieldState((PhoneNumberState) viewModel);
        // Add listener on text field focus changes
        binding.inputEdit.setOnFocusChangeListener(focusListener);
        // Add listener on editor action (enter key)
        binding.inputEdit.setOnEditorActionListener(new ProfileEditorActionListener(this));
        // Add listener for icon click
        binding.iconView.setOnClickListener(new ModalInfoClickListener(this));
        // Initialize the progress dialog
        progressDialog = new LoadingDialog(requireActivity());
        // Set initial state of buttons
        if (listener != null) {
            // Sets Next from the current state straight away, because the observer only reacts to
            // later changes; a recreated view that already holds a valid number keeps Next
            // enabled.
            listener.setNextEnabled(((PhoneNumberState) viewModel).isPhoneValid());
        }

        return binding.getRoot();
    }

    /**
     * Unregisters the observer added in onCreate before delegating to super.G, so the view model
     * stops calling back into this fragment.
     */
    @Override
    public final void G() {
        ((PhoneNumberState) viewModel).removeObserver(stateListener);
        super.G();
    }

    @Override
    public final void N() {
        super.N();
        // Reports this screen to the screen tracker after the base class's N has run.
        ScreenTracker.trackScreen(this, AnalyticsScreen.RegistrationConfirmAccountFragment);
    }

    /**
     * Does nothing unless the phone is already valid. The request goes out only if validatePhone
     * leaves the number valid. Field 480 is notified once as the request starts and again when the
     * response arrives, before the handling below runs.
     */
    @Override
    public final void submit() {
        if (((PhoneNumberState) this.viewModel).isPhoneValid()) {
            KeyboardUtils.hideKeyboard(requireActivity());
            progressDialog.show();
            PhoneNumberState viewModel = (PhoneNumberState) this.viewModel;
            ResponseCallback callback = new ResponseCallback<Session>() {
                @Override
                public final void onResult(ApiResponse response) {
                    // The loading dialog is dismissed first, so it closes on every outcome.
                    progressDialog.dismiss();
                    ServiceError error = (ServiceError) response.error;
                    // An error takes precedence over any data: a failed call shows the mismatch
                    // dialog and never reaches the host.
                    if (error != null) {
                        String title = getString(R.string.failure_general_title);
                        String subtitle = getString(R.string.confirm_account_failure_not_match);
                        ErrorDialog.newInstance(title, subtitle).show(getParentFragmentManager(), "error_dialog");
                        return;
                    }
                    Object data = response.data;
                    // Success needs a non-null Session; the host receives it together with the
                    // contract held in the view model.
                    if (data != null) {
                        listener.onValidated(((PhoneNumberState) ConfirmAccountFragment.this.viewModel).config, (Session) data);
                    } else {
                        String title = getString(R.string.failure_general_title);
                        String subtitle = getString(R.string.confirm_account_failure_not_match);
                        ErrorDialog.newInstance(title, subtitle).show(getParentFragmentManager(), "error_dialog");
                    }
                }
            };
            viewModel.validatePhone();
            if (viewModel.isPhoneValid()) {
                viewModel.notifyFieldChanged(480);
                Contract config = viewModel.config;
                ResponseCallback resultListener = result -> { viewModel.notifyFieldChanged(480); callback.onResult(result); };
                viewModel.session.validateAccount(config.id, config.type, viewModel.phone, resultListener);
            }
        }
    }

    /**
     * Builds a new PhoneNumberState from the contract in the arguments, plus the analytics API and
     * string resolver from the application's service factory; submit later calls validateAccount
     * on that API through the session field.
     */
    @Override
    public final ObservableViewModel getViewModel() {
        Contract contract = (Contract) g.getSerializable("VALIDATIONDATA");
        AnalyticsApi session = (AnalyticsApi) DraratixMobileApplication.Companion.getServiceFactory().getAnalyticsApi().getValue();
        StringResolver resources = DraratixMobileApplication.Companion.getServiceFactory().getStringResolver();
        PhoneNumberState state = new PhoneNumberState();
        state.session = session;
        state.resources = resources;
        state.config = contract;
        return state;
    }

}
