/*
 * Collects two choices that arrive as selected indexes from another activity, plus a typed answer
 * for each, and submits them with the registration data passed in the arguments under
 * argRegistrationData. The choices are stored as indexes on the RegistrationFormViewModel, and the
 * answers sit in its phone and code fields. An observer registered in onCreate and removed in G
 * drives the host's Next button and redraws the two button wrappers. submit copies the choices and
 * answers into the registration data and calls registerAccount; if required fields are missing, it
 * sets error messages and announces them for accessibility instead.
 */
package com.draratix.mobile.ui.unauthenticated.registration;

import app.account.BaseFragment;
import app.account.ObservableViewModel;


import app.billing.flow.AutoPayClickListener;

import app.billing3.Statement;

import app.binding.AnalyticsScreen;
import app.binding.KeyboardUtils;

import app.data.customer.AppUpdateListener;

import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;

import app.listeners.ClickHandler;

import app.registration.RegistrationFormViewModel;
import app.registration.RegistrationResponseHandler;
import app.account.ViewModelHost;

import app.binding.AccessibilityUtils;

import app.service.AccountApi;
import app.service.AnalyticsApi;
import app.service.StringResolver;

import tracking.ScreenTracker;

import app.ui.binding.DualInputBinding;

import dialog.LoadingDialog;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class SecurityQuestionFragment extends BaseFragment implements ViewModelHost, registration.Submittable {

    public interface SecurityQuestionListener {
        void setNextEnabled(boolean enabled);

        void onQuestionsValid();
    }

    public SecurityQuestionListener listener;
    public Observable.OnPropertyChangedCallback stateListener;
    public LoadingDialog progressDialog;
    public DraratixButtonInputWrapper questionWrapper;
    public DraratixButtonInputWrapper answerWrapper;
    public TextInputEditText questionInput;
    public TextInputEditText answerInput;

    /**
     * Acts only on result code 901 with a non-negative selectedIndex; a missing extra gives -1 and
     * is ignored. Request 867 stores the index as the first choice and empties phone. Request 921
     * stores it as the second choice and empties code. As a result, an answer typed for an earlier
     * choice does not remain after a new one.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 901) {
            int index = data.getIntExtra("selectedIndex", -1);
            if (index < 0) {
                return;
            }
            RegistrationFormViewModel viewModel;
            switch(requestCode) {
                // Update the first question index and clear its answer
                case 867:
                    viewModel = (RegistrationFormViewModel) this.viewModel;
                    viewModel.selectedOptionIndex = index;
                    // Notifying 675 reaches the observer, which flags questionWrapper to redraw
                    // its hint.
                    viewModel.notifyFieldChanged(675);
                    answerInput.clearFocus();
                    if (!TextUtils.isEmpty(((RegistrationFormViewModel) this.viewModel).phone)) {
                        ((RegistrationFormViewModel) this.viewModel).setPhone("");
                    }
                    break;
                // Update the second question index and clear its answer
                case 921:
                    viewModel = (RegistrationFormViewModel) this.viewModel;
                    viewModel.selectedOtherIndex = index;
                    // Notifying 676 makes the observer redraw answerWrapper.
                    viewModel.notifyFieldChanged(676);
                    questionInput.clearFocus();
                    if (!TextUtils.isEmpty(((RegistrationFormViewModel) this.viewModel).code)) {
                        ((RegistrationFormViewModel) this.viewModel).setCode("");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Host lookup as in the other steps: first the context, then y, and otherwise a
     * RuntimeException.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SecurityQuestionListener) {
            listener = (SecurityQuestionListener) context;
        } else if(y instanceof SecurityQuestionListener) {
            listener = (SecurityQuestionListener) y;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement InteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copy bundled registration data
        Statement locale = (Statement) g.getSerializable("argRegistrationData");
        ((RegistrationFormViewModel) this.viewModel).locale = locale;
        g.getBoolean("isCommercial");
        setHasOptionsMenu(true);
        // Create listener on field state changes
        stateListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable sender, int fieldId) {
                // Ignores a change unless the fragment is added and not being removed, and its
                // view exists, is attached to a window and is visible. Notifications during
                // teardown or while hidden therefore never touch the wrappers or the host.
                if (isAdded() && !isRemoving()) {
                    View view = getView();
                    if (view != null && view.getWindowToken() != null && view.getVisibility() == View.VISIBLE) {
                        switch (fieldId) {
                            case 145:
                                if (listener != null) {
                                    // Next follows hasRequiredFields on each field-145 change.
                                    listener.setNextEnabled(((RegistrationFormViewModel) viewModel).hasRequiredFields());
                                }
                                break;
                            case 676:
                                // Setting hintPending and then invalidating makes the wrapper
                                // redraw; fields 311 and 675 both target the question wrapper.
                                answerWrapper.hintPending = true;
                                answerWrapper.invalidate();
                                break;
                            case 311:
                            case 675:
                                questionWrapper.hintPending = true;
                                questionWrapper.invalidate();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        };
        ((RegistrationFormViewModel) this.viewModel).addObserver(stateListener);
        // Starts loadAccounts on the analytics API with an AppUpdateListener bound to this view
        // model, once for each time the fragment is created.
        RegistrationFormViewModel viewModel = (RegistrationFormViewModel) this.viewModel;
        AppUpdateListener listener = new AppUpdateListener(viewModel);
        viewModel.analytics.loadAccounts(listener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the form model and keeps the wrappers and inputs in fields, because
        // onActivityResult and the observer reach them only through these fields.
        DualInputBinding binding = (DualInputBinding) DataBindingUtil.inflate(inflater, R.layout.security_question_fragment,
                container, false, null);
        binding.setFormModel((RegistrationFormViewModel) viewModel);
        questionWrapper = binding.firstButtonWrapper;
        answerWrapper = binding.secondButtonWrapper;
        questionInput = binding.firstInput;
        answerInput = binding.secondInput;
        // Add listener for clicks to the question wrapper
        questionWrapper.setOnClickListener(new ClickHandler(this, 1));
        // Add listener for clicks to the answer wrapper
        answerWrapper.setOnClickListener(new AutoPayClickListener(2, this));

        progressDialog = new LoadingDialog(requireActivity());
        // The initial Next state comes from hasRequiredFields, since the observer only reports
        // later changes.
        if (listener != null) {
            listener.setNextEnabled(((RegistrationFormViewModel) viewModel).hasRequiredFields());
        }

        return binding.getRoot();
    }

    /**
     * Removes the observer added in onCreate, then delegates to super.G.
     */
    @Override
    public final void G() {
        ((RegistrationFormViewModel) viewModel).removeObserver(stateListener);
        super.G();
    }

    @Override
    public final void N() {
        super.N();
        // Logs this screen with the screen tracker after super.N has run.
        ScreenTracker.trackScreen(this, AnalyticsScreen.RegistrationSecurityQuestionFragment);
    }

    @Override
    public final void submit() {
        // With all required fields present, the request path runs; otherwise the else branch
        // reports which answers are empty.
        if (((RegistrationFormViewModel) viewModel).hasRequiredFields()) {
            KeyboardUtils.hideKeyboard(requireActivity());
            progressDialog.show();
            RegistrationFormViewModel viewModel = (RegistrationFormViewModel) this.viewModel;
            RegistrationResponseHandler callback = new RegistrationResponseHandler(this);
            if (viewModel.hasRequiredFields()) {
                viewModel.notifyFieldChanged(480);
                // Copies the two selected options and the two answers into the Statement from the
                // arguments: the first option goes to plan, the second to code, phone to ref and
                // code to note. Field 480 is notified when the request starts and again when its
                // result arrives, before RegistrationResponseHandler sees the result.
                viewModel.locale.plan = viewModel.getSelectedOption();
                viewModel.locale.code = viewModel.getSelectedOtherOption();
                viewModel.locale.ref = viewModel.phone;
                viewModel.locale.note = viewModel.code;
                // Execute registration request
                app.service.ResponseCallback consumer = result -> { viewModel.notifyFieldChanged(480); callback.onResult(result); };
                viewModel.analytics.registerAccount(viewModel.locale, consumer);
            }
        } else {
            RegistrationFormViewModel viewModel = (RegistrationFormViewModel) this.viewModel;
            // Both errors are reset and notified first, so a field that was filled in since the
            // last attempt loses its old message.
            viewModel.phoneError = null;
            viewModel.notifyFieldChanged(73);
            viewModel.codeError = null;
            viewModel.notifyFieldChanged(76);
            // items is cleared so that only this attempt's errors are announced.
            viewModel.items.clear();
            boolean phoneEmpty = TextUtils.isEmpty(viewModel.phone);
            StringResolver pageState = viewModel.pageState;
            // Each empty answer gets the same message, built from the answer label. For example,
            // with phone empty and code filled in, only phoneError is set, and field 73 is
            // notified twice: once when cleared and once with the message.
            if (phoneEmpty) {
                viewModel.phoneError = String.format(
                        pageState.getString(R.string.registration_input_error_format),
                        pageState.getString(R.string.form_answer_input_label));
                viewModel.notifyFieldChanged(73);
            }
            if (TextUtils.isEmpty(viewModel.code)) {
                viewModel.codeError = String.format(
                        pageState.getString(R.string.registration_input_error_format),
                        pageState.getString(R.string.form_answer_input_label));
                viewModel.notifyFieldChanged(76);
            }
            // Passes the collected items to the accessibility announcer, with this class as the
            // source.
            AccessibilityUtils.announceAccessibilityEvents(requireContext(), getClass(),
                    ((RegistrationFormViewModel) this.viewModel).items);
        }
    }

    /**
     * Connects a new RegistrationFormViewModel to the analytics API, account API and string
     * resolver from the service factory. items starts as an empty list so that submit can clear
     * and announce it. locale stays unset until onCreate copies it from the arguments.
     */
    @Override
    public final ObservableViewModel getViewModel() {
        AnalyticsApi validator = (AnalyticsApi) DraratixMobileApplication.Companion.getServiceFactory().getAnalyticsApi().getValue();
        AccountApi userState = DraratixMobileApplication.Companion.getServiceFactory().getAccountApi();
        StringResolver resources = DraratixMobileApplication.Companion.getServiceFactory().getStringResolver();
        RegistrationFormViewModel viewModel = new RegistrationFormViewModel();
        viewModel.analytics = validator;
        viewModel.pageState = resources;
        viewModel.accountApi = userState;
        viewModel.items = new ArrayList<>();
        return viewModel;
    }

}
