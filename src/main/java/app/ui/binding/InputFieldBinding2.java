/*
 * Binds a PhoneNumberState to a phone input inside a text input wrapper. The input's text and
 * maximum length come from the state, and the wrapper shows the state's phone error. The setter
 * and the state's change callbacks set bits in dirtyFlags and request a rebind; executeBindings
 * takes and clears them and touches only views whose bits are set. Text the user types goes back
 * into the state through inputCallback, which also runs validatePhone().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import app.registration.PhoneNumberState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;

public final class InputFieldBinding2 extends InputWrapperBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the state was replaced, bits 2, 4 and 8 mean single fields changed, and bit 16
     * means a full rebind. The constructor's invalidateAll() replaces the all-ones start value
     * with 16.
     */
    public long dirtyFlags = -1L;

    public InputFieldBinding2(DataBindingComponent bindingComponent, View view) {
        // Maps five views with no included layouts; sViewsWithIds places two of them at indices 3
        // and 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private InputFieldBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, (TextInputEditText) objects[2], (ImageView) objects[4], (DraratixTextInputWrapper) objects[1]);
        TextView textView = (TextView) objects[3];

        this.inputEdit.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.inputWrapper.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // The id is not checked, so any variable is taken as the field state.
        this.setFieldState((PhoneNumberState) value);
        return true;
    }

    @Override
    public final void setFieldState(PhoneNumberState fieldState) {
        this.updateRegistration(0, fieldState);
        this.fieldState = fieldState;
        synchronized (this) {
            dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(997);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PhoneNumberState fieldState = this.fieldState;
        int maxLength = 0;
        String inputText = null;
        String phoneError;
        boolean phone;

        if ((dirtyFlags & 31L) != 0L) {
            // Mask 19 is bits 1, 2 and 16, and the error text and its enabled flag are derived
            // together. For example, phoneError "x" gives setError("x") with the error enabled,
            // while a null error or state gives setError(null) with it disabled.
            if ((dirtyFlags & 19L) != 0L) {
                if (fieldState != null) {
                    phoneError = fieldState.phoneError;
                } else {
                    phoneError = null;
                }

                phone = phoneError != null;
            } else {
                phone = false;
                phoneError = null;
            }

            if ((dirtyFlags & 21L) != 0L && fieldState != null) {
                // The length is the class constant and the state only gates it. With a null state,
                // 0 is passed to setMaxLength.
                maxLength = PhoneNumberState.PHONE_LENGTH;
            }

            // Mask 25 covers bit 8, which onFieldChange sets when inputCallback notifies field 17,
            // so typed text is bound back into the input.
            if ((dirtyFlags & 25L) != 0L && fieldState != null) {
                inputText = fieldState.phone;
            }
        } else {
            phone = false;
            phoneError = null;
        }

        if ((dirtyFlags & 21L) != 0L) {
            TextViewBindingAdapter.setMaxLength(this.inputEdit, maxLength);
        }

        if ((dirtyFlags & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.inputEdit, inputText);
        }

        if ((dirtyFlags & 16L) != 0L) {
            // Attaches the watcher only on a full rebind, because only invalidateAll() sets bit
            // 16.
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, this.inputCallback);
        }

        if ((dirtyFlags & 19L) != 0L) {
            this.inputWrapper.setError(phoneError);
            this.inputWrapper.setErrorEnabled(phone);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Unlike the bindings with nested layouts, only this binding's own bits are checked.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any partial bits with the full-rebind bit.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        PhoneNumberState fieldState = (PhoneNumberState) observable;
        // Field id 0 marks the whole state as changed. Ids 18, 19 and 17 map to bits 2, 4 and 8,
        // which feed the error, length and text masks.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else if (fieldId == 18) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        } else if (fieldId == 19) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
        } else {
            // Any other id, including the 145 sent by inputCallback, returns false and schedules
            // nothing.
            if (fieldId != 17) {
                return changed;
            }
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
        }

        return true;
    }

    // Writes the typed phone number back to the field state and revalidates it
    public final InverseBindingListener inputCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            InputWrapperBindingBase binding = InputFieldBinding2.this;
            String inputText = TextViewBindingAdapter.getTextString(binding.inputEdit);
            PhoneNumberState fieldState = binding.fieldState;
            // With a null state the typed text is dropped.
            if (fieldState != null) {
                fieldState.phone = inputText;
                // Validation runs after the new phone is stored, so it checks the typed value.
                // Notifying 17 then reaches onFieldChange here while this binding observes the
                // state.
                fieldState.validatePhone();
                fieldState.notifyPropertyChanged(17);
                fieldState.notifyPropertyChanged(145);
            }
        }
    };

    static {
        // Maps two view ids to indices 3 and 4 of the mapped views.
        sViewsWithIds.put(2131363075, 3);
        sViewsWithIds.put(R.id.validate_multi_account_help, 4);
    }
}
