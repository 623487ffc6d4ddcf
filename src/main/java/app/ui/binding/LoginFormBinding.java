/*
 * Binds a RegistrationFormViewModel to a two-field form. It shows text for the selected options,
 * sets the error and enabled states of two input wrappers, fills the two input texts, and swaps
 * the form for an animation when options are absent. setFormModel or setVariable registers the
 * model and sets bit 1, and onFieldChange maps each model field id to its own bits.
 * executeBindings snapshots and clears the bits under the lock, then writes only the views whose
 * masks match. The two inverse listeners, attached on the full-rebind pass, carry user edits back
 * into the model's phone and code.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.SegmentedControlUtils;
import app.registration.RegistrationFormViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;

public final class LoginFormBinding extends DualInputBinding {

    /**
     * Two views located by resource id, mapped to slots 9 and 10; the constructor passes them to
     * the parent as the two button input wrappers.
     */
    public static final SparseIntArray viewIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131363048, 9);
        viewIds.put(2131363049, 10);
    }

    // Two-way binding: pushes the first input's text back into the model.
    public final InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // With no model set, the typed text is not stored anywhere.
            LoginFormBinding loginFormBinding = LoginFormBinding.this;
            String text = TextViewBindingAdapter.getTextString(loginFormBinding.firstInput);
            RegistrationFormViewModel registrationFormViewModel = loginFormBinding.formModel;
            if (registrationFormViewModel != null) {
                registrationFormViewModel.setPhone(text);
            }
        }
    };
    // Two-way binding: pushes the second input's text back into the model.
    public final InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            LoginFormBinding loginFormBinding = LoginFormBinding.this;
            String text = TextViewBindingAdapter.getTextString(loginFormBinding.secondInput);
            RegistrationFormViewModel registrationFormViewModel = loginFormBinding.formModel;
            if (registrationFormViewModel != null) {
                registrationFormViewModel.setCode(text);
            }
        }
    };
    /**
     * Starts as all ones until the constructor's invalidateAll sets only bit 4096, which every
     * mask in executeBindings includes.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout containingModelImpl;
    public final TextView logo;
    public final DraratixTextInputWrapper header;
    public final TextView partialAreaTextView;
    public final DraratixTextInputWrapper header2;
    public final LottieAnimationView lottieAnimationView;

    public LoginFormBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns an 11-slot array; there are no included layouts, so null is passed
        // for the include table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIds));
    }

    private LoginFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (DraratixButtonInputWrapper) bindings[9], (DraratixButtonInputWrapper) bindings[10], (TextInputEditText) bindings[4], (TextInputEditText) bindings[7]);
        ((FrameLayout) bindings[0]).setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.containingModelImpl = linearLayout;
        linearLayout.setTag(null);
        this.logo = (TextView) bindings[2];
        this.logo.setTag(null);
        DraratixTextInputWrapper draratixTextInputWrapper = (DraratixTextInputWrapper) bindings[3];
        this.header = draratixTextInputWrapper;
        draratixTextInputWrapper.setTag(null);
        this.partialAreaTextView = (TextView) bindings[5];
        this.partialAreaTextView.setTag(null);
        DraratixTextInputWrapper draratixTextInputWrapper2 = (DraratixTextInputWrapper) bindings[6];
        this.header2 = draratixTextInputWrapper2;
        draratixTextInputWrapper2.setTag(null);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) bindings[8];
        this.lottieAnimationView = lottieAnimationView;
        lottieAnimationView.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Every variable id is taken as the form model, and a value of another type fails the
        // cast; the method returns true whatever the id.
        setFormModel((RegistrationFormViewModel) obj);
        return true;
    }

    @Override
    public final void setFormModel(RegistrationFormViewModel registrationFormViewModel) {
        // Local field 0 is the only id that onFieldChange accepts.
        updateRegistration(0, registrationFormViewModel);
        this.formModel = registrationFormViewModel;
        synchronized (this) {
            // Bit 1 is in every mask in executeBindings, so a new model rewrites every view.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Snapshot and clear under the lock, so a change made during binding is kept for the next
        // pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RegistrationFormViewModel registrationFormViewModel = this.formModel;
        String phoneError = null;
        boolean phoneEnabled;
        String code;
        String phone;
        String codeError;
        boolean optionsMissing;
        boolean phoneErrorEnabled;
        String selectedOption;
        boolean codeEnabled;
        boolean codeErrorEnabled;
        String selectedOtherOption;
        // 8191 covers bits 1 through 4096. When none is set, all values default to null or false
        // and no view is written, since every later mask contains 1 and 4096.
        if ((8191L & j) != 0L) {
            boolean hasValue = true;
            // 4353 = 4096 + 256 + 1; bit 256 comes from fields 75 and 676, and the code wrapper is
            // enabled only once selectedOtherIndex is non-null.
            codeEnabled = (j & 4353L) != 0L && registrationFormViewModel != null && registrationFormViewModel.selectedOtherIndex != null;
            if ((j & 4609L) != 0L && registrationFormViewModel != null) {
                code = registrationFormViewModel.code;
            } else {
                code = null;
            }
            if ((j & 4129L) != 0L && registrationFormViewModel != null) {
                phone = registrationFormViewModel.phone;
            } else {
                phone = null;
            }
            // 4225 = 4096 + 128 + 1 (field 76); the code error display turns on exactly when
            // codeError is non-null.
            if ((j & 4225L) != 0L) {
                if (registrationFormViewModel != null) {
                    codeError = registrationFormViewModel.codeError;
                } else {
                    codeError = null;
                }
                if (codeError != null) {
                    codeErrorEnabled = true;
                } else {
                    codeErrorEnabled = false;
                }
            } else {
                codeError = null;
                codeErrorEnabled = false;
            }
            // 4099 = 4096 + 2 + 1 (field 489). Null options on a present model count as missing; a
            // null model counts as not missing.
            if ((j & 4099L) != 0L && registrationFormViewModel != null && registrationFormViewModel.options == null) {
                optionsMissing = true;
            } else {
                optionsMissing = false;
            }
            // 4113 = 4096 + 16 + 1, set by fields 72 and 675; the phone wrapper is enabled once
            // selectedOptionIndex is non-null.
            phoneEnabled = (j & 4113L) != 0L && registrationFormViewModel != null && registrationFormViewModel.selectedOptionIndex != null;
            if ((j & 5121L) != 0L && registrationFormViewModel != null) {
                registrationFormViewModel.getSelectedOption();
            }
            if ((j & 6145L) != 0L && registrationFormViewModel != null) {
                registrationFormViewModel.getSelectedOtherOption();
            }
            if ((j & 4161L) != 0L && registrationFormViewModel != null) {
                selectedOtherOption = registrationFormViewModel.getSelectedOtherOption();
            } else {
                selectedOtherOption = null;
            }
            // 4101 = 4096 + 4 + 1; field 675 sets 4 + 16 = 20, so a new selected option updates
            // both its text and the phone wrapper's enabled state.
            if ((j & 4101L) != 0L && registrationFormViewModel != null) {
                selectedOption = registrationFormViewModel.getSelectedOption();
            } else {
                selectedOption = null;
            }
            if ((j & 4105L) != 0L) {
                if (registrationFormViewModel != null) {
                    phoneError = registrationFormViewModel.phoneError;
                }
                // hasValue never changes from true, so phoneErrorEnabled is simply phoneError !=
                // null.
                phoneErrorEnabled = phoneError == null ? false : hasValue;
            } else {
                phoneError = null;
                phoneErrorEnabled = false;
            }
        } else {
            selectedOption = null;
            phoneError = null;
            selectedOtherOption = null;
            codeError = null;
            phone = null;
            code = null;
            phoneErrorEnabled = false;
            codeErrorEnabled = false;
            optionsMissing = false;
            codeEnabled = false;
            phoneEnabled = false;
        }
        if ((j & 4099L) != 0L) {
            // optionsMissing goes to setGoneIf for the form container and to setVisibleIf for the
            // animation, so the two are driven in opposite directions.
            SegmentedControlUtils.setGoneIf(this.containingModelImpl, optionsMissing);
            SegmentedControlUtils.setVisibleIf(this.lottieAnimationView, optionsMissing);
        }
        if ((4101L & j) != 0L) {
            TextViewBindingAdapter.setText(this.logo, selectedOption);
            // Content descriptions are set only when ViewDataBinding.SDK_INT is at least 4.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.logo.setContentDescription(selectedOption);
            }
        }
        if ((j & 4105L) != 0L) {
            // Error text and errorEnabled are applied together; a null phoneError gives null text
            // with errorEnabled false.
            this.header.setError(phoneError);
            this.header.setErrorEnabled(phoneErrorEnabled);
        }
        if ((j & 4113L) != 0L) {
            this.header.setEnabled(phoneEnabled);
        }
        if ((4161L & j) != 0L) {
            // 4161 = 4096 + 64 + 1; field 676 sets 64 + 256 = 320, updating this text and the code
            // wrapper's enabled state together.
            TextViewBindingAdapter.setText(this.partialAreaTextView, selectedOtherOption);
            if (ViewDataBinding.SDK_INT >= 4) {
                this.partialAreaTextView.setContentDescription(selectedOtherOption);
            }
        }
        if ((j & 4225L) != 0L) {
            this.header2.setError(codeError);
            this.header2.setErrorEnabled(codeErrorEnabled);
        }
        if ((j & 4353L) != 0L) {
            this.header2.setEnabled(codeEnabled);
        }
        if ((j & 4129L) != 0L) {
            TextViewBindingAdapter.setText(this.firstInput, phone);
        }
        // Listeners are attached only on a full rebind (bit 4096), which happens once from the
        // constructor through invalidateAll().
        if ((4096L & j) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.passwordListener);
        }
        if ((j & 4609L) != 0L) {
            TextViewBindingAdapter.setText(this.secondInput, code);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There are no nested bindings, so only this binding's own bits decide.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than OR-ing; bit 4096 alone is enough because every mask contains
            // it, and it also makes the next pass run the setTextWatcher step again.
            this.dirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean handled = false;
        // Only local field 0, the model registered in setFormModel, is handled.
        if (localFieldId != 0) {
            return false;
        }
        RegistrationFormViewModel registrationFormViewModel = (RegistrationFormViewModel) observable;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else if (fieldId == 489) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        } else if (fieldId == 675) {
            synchronized (this) {
                // Field 675 sets 4 + 16 = 20: the selected option text and the phone wrapper's
                // enabled state.
                this.dirtyFlags |= 20L;
            }
        } else if (fieldId == 73) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
        } else if (fieldId == 72) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
        } else if (fieldId == 74) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
        } else if (fieldId == 676) {
            synchronized (this) {
                // Field 676 sets 64 + 256 = 320: the other option text and the code wrapper's
                // enabled state.
                this.dirtyFlags |= 320L;
            }
        } else if (fieldId == 76) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
        } else if (fieldId == 75) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
        } else {
            if (fieldId != 77) {
                // An unknown field id returns false and leaves the bits alone.
                return handled;
            }
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
        }
        return true;
    }
}
