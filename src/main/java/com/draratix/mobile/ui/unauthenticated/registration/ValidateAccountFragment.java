/*
 * Checks an existing account during registration, either by phone and PIN or by mobile, ZIP and
 * SSN, against a RegistrationService. createViewModel builds the RegistrationFormState, and
 * onCreateView binds it to the inflated form and wires focus, editor-action and touch listeners
 * that each receive this fragment. A property-change observer is added in onCreate and removed in
 * onDestroy; it keeps the host's Next button in step with isStepValid and clears the first two
 * inputs on request. submit validates the form and, when it is valid, shows a loading dialog and
 * calls one of two service methods whose callbacks end in a RegisterAccountResponseHandler.
 */
package com.draratix.mobile.ui.unauthenticated.registration;

import app.account.BaseFragment;
import app.account.ObservableViewModel;

import com.draratix.mobile.R;
import tracking.ScreenTracker;

import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;

import app.registration.AreaCodeFocusListener;
import app.registration.CodeFocusListener;
import app.registration.DispatchResultCallback;
import app.registration.ForwardingResultCallback;
import app.registration.PhoneFocusListener;
import app.registration.PinFocusChangeListener;
import app.registration.RegisterAccountResponseHandler;
import app.registration.RegistrationEditorActionListener;
import app.registration.RegistrationFormState;
import app.registration.RegistrationTouchListener;
import registration.Submittable;
import app.registration.ZipCodeFocusListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.SegmentedFormBinding;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.common.ModalActivity;
import com.google.android.material.textfield.TextInputEditText;

import app.binding.AnalyticsScreen;
import app.binding.DrawableClickListener;
import app.binding.KeyboardUtils;
import app.binding.LimitedPhoneFormatWatcher;

import java.util.ArrayList;

import app.billing3.Contract;
import app.billing3.Session;

import app.payment.PaymentRetryClickListener;
import app.binding.AccessibilityUtils;
import service.RegistrationService;
import app.service.StringResolver;

import dialog.LoadingDialog;

public class ValidateAccountFragment
        extends BaseFragment
        implements Submittable {
    /**
     * Host callback, set in onAttach; it is null-checked before each use in this class.
     */
    public InteractionListener listener;
    public AreaCodeFocusListener thirdFocusListener;
    public CodeFocusListener secondFocusListener;
    public TextInputEditText firstInputField;
    public TextInputEditText secondInputField;
    public PhoneFocusListener firstFocusListener;
    public Observable.OnPropertyChangedCallback resultListener;
    public ZipCodeFocusListener secondFieldFocusListener;
    public PinFocusChangeListener firstFieldFocusListener;
    /**
     * Created in onCreateView, so submit relies on the view having been created before it runs.
     */
    public LoadingDialog loadingDialog;

    /**
     * The host must implement this so the fragment can report a found account, a validated account
     * with its session, and whether Next should be enabled.
     */
    public interface InteractionListener {

        void onAccountFound(Contract contract);

        void onValidated(Contract contract, Session session);

        void setNextEnabled(boolean enabled);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host is looked up on the attaching context first and then on a second candidate; if
        // neither implements the interface, attach fails with a RuntimeException naming the
        // context.
        if (context instanceof InteractionListener) {
            this.listener = (InteractionListener)context;
        }else if (y instanceof InteractionListener) {
            this.listener = (InteractionListener)y;
        }else {
            throw new RuntimeException((context.toString() + " must implement InteractionListener"));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setHasOptionsMenu(true);
        this.resultListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Changes that arrive while the fragment is not added are dropped, because the
                // input fields and host may no longer be usable.
                if (!ValidateAccountFragment.this.isAdded()) {
                    return;
                }
                // step validity changed
                if (propertyId == 145) {
                    if (ValidateAccountFragment.this.listener != null) {
                        ValidateAccountFragment.this.listener.setNextEnabled(((RegistrationFormState) ValidateAccountFragment.this.viewModel).isStepValid());
                    }
                }
                // clear both inputs and their errors
                if (propertyId == 13) {
                    // firstInputField and secondInputField are assigned only in onCreateView, so
                    // this branch depends on the view having been created.
                    ValidateAccountFragment.this.firstInputField.setText("");
                    ValidateAccountFragment.this.secondInputField.setText("");
                    ((RegistrationFormState) ValidateAccountFragment.this.viewModel).setSsnError(null);
                    ((RegistrationFormState) ValidateAccountFragment.this.viewModel).setZipError(null);
                }
            }
        };
        ((RegistrationFormState)viewModel).addObserver(this.resultListener);
        // The focus listeners are built once per fragment instance and take the fragment itself,
        // so onCreateView can reattach the same objects when the view is rebuilt.
        this.firstFocusListener = new PhoneFocusListener(this);
        this.secondFocusListener = new CodeFocusListener(this);
        this.thirdFocusListener = new AreaCodeFocusListener(this);
        this.secondFieldFocusListener = new ZipCodeFocusListener(this);
        this.firstFieldFocusListener = new PinFocusChangeListener(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // The layout is inflated without attaching it to container, because onCreateView hands the
        // root back to the framework.
        SegmentedFormBinding binding = ((SegmentedFormBinding) DataBindingUtil.inflate(inflater, 2131558546, container, false, null));
        binding.setViewModel((RegistrationFormState)this.viewModel);
        this.firstInputField = binding.firstEdit;
        this.secondInputField = binding.secondEdit;
        binding.icon.setOnClickListener(new PaymentRetryClickListener(1, this));
        this.firstInputField.setOnFocusChangeListener(this.firstFieldFocusListener);
        this.secondInputField.setOnFocusChangeListener(this.secondFieldFocusListener);
        // Phone formatting is attached only to fourthEdit, the same field that gets the phone
        // focus listener.
        LimitedPhoneFormatWatcher watcher = new LimitedPhoneFormatWatcher();
        binding.fourthEdit.addTextChangedListener(watcher);
        binding.fourthEdit.setOnFocusChangeListener(this.firstFocusListener);
        binding.fifthEdit.setOnFocusChangeListener(this.secondFocusListener);
        binding.fifthEdit.setOnEditorActionListener(new RegistrationEditorActionListener(this));
        binding.thirdEdit.setOnFocusChangeListener(this.thirdFocusListener);
        RegistrationTouchListener touchListener = new RegistrationTouchListener(this);
        // Touches on thirdEdit go to a DrawableClickListener, which holds that field and forwards
        // to the RegistrationTouchListener through clearListener.
        DrawableClickListener drawableClickListener = new DrawableClickListener();
        drawableClickListener.editText = binding.thirdEdit;
        drawableClickListener.clearListener = touchListener;
        binding.thirdEdit.setOnTouchListener(drawableClickListener);
        this.loadingDialog = new LoadingDialog(requireActivity());
        // Sets the initial Next state, because the observer reports only later changes.
        if (this.listener != null) {
            this.listener.setNextEnabled(((RegistrationFormState) this.viewModel).isStepValid());
        }
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        ((RegistrationFormState) this.viewModel).removeObserver(this.resultListener);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the screen is tracked each time it returns to the foreground.
        ScreenTracker.trackScreen(this, AnalyticsScreen.RegistrationValidateAccountFragment);
    }

    @Override
    public final void submit() {
        // When the step is invalid, validation runs to fill the errors list, the errors are
        // announced for accessibility, and the method returns before the keyboard or dialog are
        // touched.
        if (!((RegistrationFormState)this.viewModel).isStepValid()) {
            ((RegistrationFormState)this.viewModel).validateFields();
            AccessibilityUtils.announceAccessibilityEvents(this.requireContext(), this.getClass(), ((RegistrationFormState)this.viewModel).errors);
            return;
        }
        KeyboardUtils.hideKeyboard(requireActivity());
        this.loadingDialog.show();
        RegistrationFormState model = (RegistrationFormState)this.viewModel;
        RegisterAccountResponseHandler callback = new RegisterAccountResponseHandler(this);
        // Fields are validated again after the dialog is shown, and isStepValid is checked once
        // more before any request is made.
        model.validateFields();
        if (model.isStepValid()) {
            model.notifyPropertyChanged(480);
            // The PIN falls back to mobile when it is null; for example, pin null and mobile
            // "5551234" sends "5551234" in both positions.
            String pin = null != model.pin ? model.pin : model.mobile;
            RegistrationService service = model.service;
            // Step 0 validates by phone with separators removed, so "(555) 123-4567" is sent as
            // "5551234567"; any other step value validates with mobile, ZIP and SSN.
            switch (model.step) {
                case 0:
                    service.validateWithPhone(PhoneNumberUtils.stripSeparators(model.phone), pin, model.mobile, new ForwardingResultCallback(model, callback));
                    break;
                default:
                    service.validateWithDetails(model.mobile, model.zip, model.ssn, new DispatchResultCallback(model, callback, 0));
                    break;
            }
        }
    }

    /**
     * Public so that the listeners holding this fragment can hide the keyboard.
     */
    public final void hideKeyboard() {
        KeyboardUtils.hideKeyboard(requireActivity());
    }

    /**
     * Opens ModalActivity with the account-number help title, body and image passed as extras.
     */
    public final void showInfoModal() {
        Intent intent = new Intent(requireActivity(), ModalActivity.class);
        intent.putExtra("modalTitle", this.getString(R.string.account_number_help_title));
        intent.putExtra("modalBody", this.getString(R.string.account_number_help_body));
        intent.putExtra("modalImage", R.drawable.img_account_number_help);
        this.startActivity(intent);
    }

    @Override
    public final ObservableViewModel createViewModel() {
        DraratixMobileApplication application = DraratixMobileApplication.instance;
        RegistrationService service = (RegistrationService) DraratixMobileApplication.Services.getServiceFactory().getRegistrationService().getValue();
        StringResolver resources = DraratixMobileApplication.Services.getServiceFactory().stringResolver();
        RegistrationFormState model = new RegistrationFormState();
        model.step = 0;
        model.state = 0;
        model.ssn = "";
        model.zip = "";
        model.service = service;
        model.resources = resources;
        model.errors = new ArrayList<>();
        return model;
    }
}
