/*
 * Two-way binds a LookupFormState to a text input: the account number fills the edit text and the
 * account error goes to the wrapper, while textWatcher writes edits back through setAccountNumber.
 * Bits in dirtyFlags are 0x1 whole model, 0x2 error, 0x4 account number and 0x8 invalidate all;
 * executeBindings clears them and touches only the views whose mask they hit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import K5.LookupFormState;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;

@SuppressWarnings("ALL")
public final class InputFieldBinding extends InputImageBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Only the help image is found by id; it takes slot 3, and the other slots come from
        // binding tags.
        VIEWS_WITH_IDS.put(R.id.validate_multi_account_help, 3);
    }

    public final DraratixTextInputWrapper inputWrapper;
    public long dirtyFlags = -1L;

    public InputFieldBinding(DataBindingComponent component, View view) {
        // Slots: 0 root RelativeLayout, 1 input wrapper, 2 edit text, 3 help image.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, VIEWS_WITH_IDS));
    }

    private InputFieldBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextInputEditText) bindings[2], (ImageView) bindings[3]);

        this.inputField.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.inputWrapper = (DraratixTextInputWrapper) bindings[1];
        this.inputWrapper.setTag(null);
        setRootTag(view);
        // textWatcher is already set here, since instance field initializers run right after super
        // returns and before the rest of the constructor body.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is the only bit that attaches the text watcher, so it is attached on a full
            // invalidation and not on each model change.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        setModel((LookupFormState) variable);
        return true;
    }

    @Override
    public final void setModel(LookupFormState Model) {
        // The model is observed at slot 0, so its property changes reach onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Example: id 17 sets 0x4, which is in 0xd but not 0xb, so only the input text is
        // rewritten; id 18 sets 0x2 and refreshes only the error.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 18) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
        } else if (fieldId == 17) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LookupFormState model = this.model;

        String modelAccountNumber = null;
        String modelAccountError = null;

        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L && model != null) {
                modelAccountNumber = model.accountNumber;
            }
            if ((dirtyFlags & 0xbL) != 0L && model != null) {
                modelAccountError = model.accountError;
            }
        }

        // TextViewBindingAdapter.setText skips the write when the text is unchanged, so the value
        // echoed back by textWatcher does not reset the field.
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.inputField, modelAccountNumber);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Only the after-change inverse listener is installed; the before and on-change
            // callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textWatcher);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            this.inputWrapper.setError(modelAccountError);
        }
    }

    // Writes the edited text back into the model's account number.
    public final InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // With no model bound, the edit stays in the view and is not stored.
            String editTextTextAttrChanged = TextViewBindingAdapter.getTextString(inputField);
            LookupFormState modelAccountNumber = model;
            if (modelAccountNumber != null) {
                modelAccountNumber.setAccountNumber(editTextTextAttrChanged);
            }
        }
    };
}
