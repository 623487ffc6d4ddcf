/*
 * Binds an UnauthAccountLookupViewModel, held in profile, to a two-field form. The second text
 * field shows the account number in both directions, and the two input wrappers show the validity
 * state and error text of the account number and of the identifier. setProfile registers the model
 * in observed slot 0 and sets bit 1, onFieldChange maps each reported property id to one dirty
 * bit, and executeBindings recomputes only the values whose mask matches and writes only those
 * views. Typing in the second field runs inputListener, which pushes the text back into the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.move.ui.UnauthAccountLookupViewModel;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;

public final class TextInputFormBinding2 extends FormBinding2 {
    /**
     * Maps five layout ids without bound values to slots 4 to 8; slots 0 to 3 hold the root and
     * the views found by their tags.
     */
    public static final SparseIntArray viewIndexes;
    public final InverseBindingListener inputListener;
    public long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.text_field_1_label, 4);
        viewIndexes.put(R.id.text_field_2_label, 5);
        viewIndexes.put(R.id.edit_text_1, 6);
        viewIndexes.put(R.id.title_text, 7);
        viewIndexes.put(R.id.space, 8);
    }

    public TextInputFormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }

    private TextInputFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextInputEditText) bindings[6], (TextInputEditText) bindings[3], (DraratixTextInputWrapper) bindings[2], (DraratixTextInputWrapper) bindings[1]);
        // Writes the edited account number back into the view model
        this.inputListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Reads the field as a String; when no model is set, the edit is not stored
                // anywhere.
                String text = TextViewBindingAdapter.getTextString(TextInputFormBinding2.this.secondField);
                UnauthAccountLookupViewModel unauthAccountLookupViewModel = TextInputFormBinding2.this.profile;
                if (unauthAccountLookupViewModel != null) {
                    unauthAccountLookupViewModel.setAccountNumber(text);
                }
            }
        };
        this.dirtyFlags = -1L;
        this.secondField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() then overwrites the flags with 128 alone, so only the listener bit stays pending
        // until a view model is set.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // The variable id is ignored; any value is cast to UnauthAccountLookupViewModel.
        this.setProfile((UnauthAccountLookupViewModel) obj);
        return true;
    }

    @Override
    public final void setProfile(UnauthAccountLookupViewModel unauthAccountLookupViewModel) {
        // Observes the new model in slot 0, so its property changes reach onFieldChange with n10 =
        // 0.
        updateRegistration(0, unauthAccountLookupViewModel);
        this.profile = unauthAccountLookupViewModel;
        synchronized (this) {
            // Bit 1 is in every value mask, so a new model rewrites the text and all error states,
            // but bit 128 is not set, so the watcher is not attached again.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(997);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The bits are taken and reset under the lock; bits set during this pass stay pending
            // for the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UnauthAccountLookupViewModel profile = this.profile;
        boolean secondErrorEnabled = false;
        String accountNumber;
        String accountNumberError;
        String identifierError;
        boolean firstErrorEnabled;
        // 253 = 1 + 4 + 8 + 16 + 32 + 64 + 128, every bit that feeds a value.
        if ((253L & flags) != 0L) {
            // 137 = 128 + 8 + 1 (property id 313).
            if ((flags & 137L) != 0L && profile != null) {
                identifierError = profile.getIdentifierError();
            } else {
                identifierError = null;
            }
            // 193 = 128 + 64 + 1 (property id 903).
            accountNumber = (flags & 193L) != 0L && profile != null ? profile.getAccountNumber() : null;
            if ((flags & 145L) != 0L) {
                // 145 = 128 + 16 + 1 (property id 992). The first wrapper's error indicator is on
                // when the account number is not valid, and also when there is no model.
                firstErrorEnabled = !(profile != null ? profile.isAccountNumberValid() : false);
            } else {
                firstErrorEnabled = false;
            }
            if ((flags & 133L) != 0L) {
                if (profile != null) {
                    secondErrorEnabled = profile.isIdentifierValid();
                }
                // 133 = 128 + 4 + 1 (property id 991). The XOR inverts the identifier validity, so
                // with no model the value flips from false to true and the second wrapper's error
                // indicator is on.
                secondErrorEnabled ^= true;
            }
            // 161 = 128 + 32 + 1 (property id 315).
            if ((flags & 161L) != 0L && profile != null) {
                accountNumberError = profile.getAccountNumberError();
            } else {
                accountNumberError = null;
            }
        } else {
            firstErrorEnabled = false;
            secondErrorEnabled = false;
            accountNumberError = null;
            identifierError = null;
            accountNumber = null;
        }
        if ((193L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.secondField, accountNumber);
        }
        // The listener is attached only on the full refresh that invalidateAll() requests, not on every
        // property change.
        if ((flags & 128L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.secondField, null, null, null, this.inputListener);
        }
        if ((145L & flags) != 0L) {
            this.firstLayout.setErrorEnabled(firstErrorEnabled);
        }
        if ((flags & 161L) != 0L) {
            this.firstLayout.setError(accountNumberError);
        }
        if ((133L & flags) != 0L) {
            this.secondLayout.setErrorEnabled(secondErrorEnabled);
        }
        if ((flags & 137L) != 0L) {
            this.secondLayout.setError(identifierError);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // On the first pass with no model (flags 128), the field text and both error texts are
            // set to null, both error indicators are enabled and the watcher is attached.
            this.dirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n10, Object observable, int n11) {
        if (n10 != 0) {
            // Only slot 0, the registered model, is observed.
            return false;
        }
        boolean bl = true;
        // Id 0 sets bit 1 and so refreshes every value; other known ids set one bit each: 991 to
        // 4, 313 to 8, 992 to 16, 315 to 32 and 903 to 64. Unknown ids return false.
        if (n11 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return bl;
        }
        if (n11 == 991) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return bl;
        }
        if (n11 == 313) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return bl;
        }
        if (n11 == 992) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return bl;
        }
        if (n11 == 315) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return bl;
        }
        if (n11 != 903) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        return bl;
    }
}
