/*
 * Two-way binding between an AccountFormState and a form of four text inputs, a checkbox, a
 * segmented control, status views and input wrappers. Edits flow from view to model through the
 * six InverseBindingListener fields, which write a model field, often run validateAll and notify
 * field ids. Those ids come back through onFieldChange as bits of dirtyFlags. executeBindings then
 * recomputes only the values whose masks overlap those bits and writes texts, errors, helper text,
 * enabled state and visibility back to the views. Bit 0x10000, set only by invalidateAll, forces a
 * full pass and is the bit that attaches the listeners.
 */
package app.ui.binding;

import com.draratix.mobile.R;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.draratix.mobile.R;
import app.base.Environments;
import app.binding.SegmentedControlUtils;
import app.billing.flow.AccountFormState;
import app.billing3.AccountDetails;
import app.config.service.Brand;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Bit layout: 0x1 is a model swap or field id 0; 0x2 through 0x8000 are field ids 101, 541, 540,
 * 701, 102, 700, 100, 99, 173, 174, 172, 799, 938, 820 and 880 in that order; 0x10000 is
 * invalidateAll. Every view mask combines 0x1, 0x10000 and one field bit.
 */
public final class PaymentFormBinding extends FormBindingBase3 {

    /**
     * Lists views that have an id but no binding expression, so mapBindings places them in slots
     * 14 and 15 of the 16-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final DraratixTextInputWrapper firstInputWrapper;
    public final DraratixTextInputWrapper secondInputWrapper;
    public final ImageView statusIcon;
    public final TextView statusText;
    public final DraratixTextInputWrapper thirdInputWrapper;
    public final DraratixTextInputWrapper fourthInputWrapper;
    public final DraratixSegmentedControl segmentedControl;

    /**
     * Runs on each text change of firstInput and copies the text to confirmPin. Notifying 172
     * comes back as bit 0x800 and rewrites firstInput with the same string.
     * TextViewBindingAdapter.setText returns early when the text is unchanged, so the cursor stays
     * put and no new change event fires. 799 refreshes the match icon.
     */
    public final InverseBindingListener firstFieldCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String val = TextViewBindingAdapter.getTextString(firstInput);
            AccountFormState formModelVal = formModel;
            // With no model bound the typed text stays only in the view.
            if (formModelVal != null) {
                formModelVal.confirmPin = val;
                formModelVal.validateAll();
                formModelVal.notifyFieldChanged(172);
                formModelVal.notifyFieldChanged(799);
            }
        }
    };

    /**
     * Copies secondInput to name; 540 maps to bit 0x8, while 922 has no branch in onFieldChange
     * and sets no bit in this binding.
     */
    public final InverseBindingListener secondFieldCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String val = TextViewBindingAdapter.getTextString(secondInput);
            AccountFormState formModelVal = formModel;
            if (formModelVal != null) {
                formModelVal.name = val;
                formModelVal.validateAll();
                formModelVal.notifyFieldChanged(540);
                formModelVal.notifyFieldChanged(922);
            }
        }
    };
    /**
     * Copies thirdInput to pin and notifies three ids: 99 rewrites thirdInput, 173 re-evaluates
     * whether fourthInputWrapper is enabled and 799 updates the match icon. Traced: bits 0x100,
     * 0x200 and 0x1000 give 0x1300, and the next pass touches only those three views.
     */
    public final InverseBindingListener thirdFieldCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String val = TextViewBindingAdapter.getTextString(thirdInput);
            AccountFormState formModelVal = formModel;
            if (formModelVal != null) {
                formModelVal.pin = val;
                formModelVal.validateAll();
                formModelVal.notifyFieldChanged(99);
                formModelVal.notifyFieldChanged(173);
                formModelVal.notifyFieldChanged(799);
            }
        }
    };
    /**
     * Stores routingNumber and validates, but notifies no id, so this callback by itself marks no
     * dirty bit.
     */
    public final InverseBindingListener fourthFieldCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String val = TextViewBindingAdapter.getTextString(fourthInput);
            AccountFormState formModelVal = formModel;
            if (formModelVal != null) {
                formModelVal.routingNumber = val;
                formModelVal.validateAll();
            }
        }
    };
    /**
     * Mirrors the checkbox into validated without calling validateAll; 938 is bit 0x2000, the
     * checkbox's own mask.
     */
    public final InverseBindingListener checkedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean val = checkBox.isChecked();
            AccountFormState formModelVal = formModel;
            if (formModelVal != null) {
                formModelVal.validated = val;
                formModelVal.notifyFieldChanged(938);
                formModelVal.notifyFieldChanged(922);
            }
        }
    };
    /**
     * Stores the selected segment index as step; 101 is bit 0x2, which leads back to
     * setSelectedIndexIfChanged on the same control.
     */
    public final InverseBindingListener selectedIndexCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            int val = SegmentedControlUtils.getSelectedIndex(segmentedControl);
            AccountFormState formModelVal = formModel;
            if (formModelVal != null) {
                formModelVal.step = val;
                formModelVal.notifyFieldChanged(101);
            }
        }
    };

    // Each bit marks a bound property that still has to be pushed to the views.
    public long dirtyFlags = -1L;

    static {

        sViewsWithIds.put(R.id.billing_name_text, 14);
        sViewsWithIds.put(R.id.headerImage, 15);

    }

    public PaymentFormBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: indices 0 to 13 come from tagged views, 14 and 15 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private PaymentFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives these eight views and owns them as fields; the remaining
        // slots become fields of this class below.
        super(bindingComponent, root,
                (TextInputEditText) bindings[9],
                (TextInputEditText) bindings[3],
                (TextInputEditText) bindings[7],
                (TextInputEditText) bindings[5],
                (CheckBox) bindings[11],
                (ImageView) bindings[15],
                (ImageView) bindings[14],
                (Button) bindings[12]
        );
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        this.checkBox.setTag(null);
        this.submitButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.segmentedControl = (DraratixSegmentedControl) bindings[1];
        this.segmentedControl.setTag(null);
        this.statusIcon = (ImageView) bindings[10];
        this.statusIcon.setTag(null);
        this.statusText = (TextView) bindings[13];
        this.statusText.setTag(null);
        this.firstInputWrapper = (DraratixTextInputWrapper) bindings[2];
        this.firstInputWrapper.setTag(null);
        this.secondInputWrapper = (DraratixTextInputWrapper) bindings[4];
        this.secondInputWrapper.setTag(null);
        this.thirdInputWrapper = (DraratixTextInputWrapper) bindings[6];
        this.thirdInputWrapper.setTag(null);
        this.fourthInputWrapper = (DraratixTextInputWrapper) bindings[8];
        this.fourthInputWrapper.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x10000, so the first pass writes every view and attaches
        // every listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending.
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only this method sets 0x10000, so listeners are attached on the first pass and after
            // a later invalidateAll, never on a model swap. The callbacks read formModel when they
            // fire, so they follow a new model anyway.
            dirtyFlags = 0x10000L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean handled = false;
        // Slot 0 is the registration made in setFormModel.
        if (localFieldId != 0) {
            return false;
        }
        AccountFormState formState = (AccountFormState) observable;
        // Field id 0 (all properties) shares the model swap bit, which every mask contains.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 101) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
        } else if (fieldId == 541) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
        } else if (fieldId == 540) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
        } else if (fieldId == 701) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
        } else if (fieldId == 102) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
        } else if (fieldId == 700) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
        } else if (fieldId == 100) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
        } else if (fieldId == 99) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
        } else if (fieldId == 173) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
        } else if (fieldId == 174) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
        } else if (fieldId == 172) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
        } else if (fieldId == 799) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
        } else if (fieldId == 938) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
        } else if (fieldId == 820) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
        } else {
            // Ids with no branch, such as 922, return false and request no rebind.
            if (fieldId != 880) {
                return handled;
            }
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is accepted; the value must be an AccountFormState or null, or the
        // cast throws ClassCastException.
        setFormModel((AccountFormState) value);
        return true;
    }

    @Override
    public void setFormModel(AccountFormState accountFormVm) {
        // Moves the slot-0 listener to the new model; null unregisters it, and the next pass
        // writes empty texts and false states.
        updateRegistration(0, accountFormVm);
        this.formModel = accountFormVm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so a change during the pass sets new bits for a later
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String addressVal = null;
        int step = 0;
        // Every value below starts as null or false, and those defaults are what the views get
        // when no model is bound.
        AccountFormState model = this.formModel;
        String accountVal = null;
        String pinVal = null;
        boolean validConfirmVal = false;

        String zipHelper = null;
        boolean isAddressError = false;
        String nameVal = null;

        String routingHelperText = null;
        boolean isPhoneError = false;
        String phoneError = null;
        boolean valid = false;
        boolean isAccountError = false;
        boolean disableFourthInput = false;
        boolean isPeco = false;
        String confirmVal = null;
        boolean valid1 = false;
        String emailVal = null;

        boolean isEmailEntered = false;
        // 0x1FFFF spans all 17 bits, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0x1FFFFL) != 0) {
            if ((dirtyFlags & 0x10401L) != 0) {
                if (model != null) {
                    // email serves as the error text of fourthInputWrapper, and its error state is
                    // on whenever email is non-null.
                    emailVal = model.email;
                }
                isEmailEntered = emailVal != null;
            }
            if ((dirtyFlags & 0x10021L) != 0) {
                if (model != null) {
                    // zip becomes the helper text of secondInputWrapper, which also shows
                    // accountNumber as its error.
                    zipHelper = model.zip;
                }
            }
            if ((dirtyFlags & 0x10003L) != 0) {
                if (model != null) {
                	step = model.step;
                }
            }
            if ((dirtyFlags & 0x12001L) != 0) {
                if (model != null) {
                    valid = model.validated;
                }
            }
            if ((dirtyFlags & 0x10009L) != 0) {
                if (model != null) {
                    nameVal = model.name;
                }
            }
            if ((dirtyFlags & 0x14001L) != 0) {
                // The brand check ignores the model's fields, so it changes only on a model swap,
                // an invalidate or field 820. disableFourthInput is true only for Brand.COMED, and
                // it sets the visibility of the checkbox and the submit button.
                if (model != null && Environments.PROD_ENVIRONMENT == Brand.COMED) {
                    disableFourthInput = true;
                }
            }
            if ((dirtyFlags & 0x10041L) != 0) {
                if (model != null) {
                	routingHelperText = model.routingNumber;
                }
            }
            if ((dirtyFlags & 0x10081L) != 0) {
                if(model != null){
                	// phone is the error message for thirdInputWrapper; a non-null value turns the
                	// error state on.
                	phoneError = model.phone;
                }
                isPhoneError = phoneError != null;
            }

            if ((dirtyFlags & 0x10005L) != 0) {
                if(model != null){
                	// address is the error of firstInputWrapper, enabled when non-null.
                	addressVal = model.address;
                }
                isAddressError = addressVal != null;
            }
            if ((dirtyFlags & 0x10801L) != 0) {
                if(model != null){
                	confirmVal = model.confirmPin;
                }
            }
            if ((dirtyFlags & 0x10011L) != 0) {
                if(model != null){
                	// accountNumber is the error of secondInputWrapper, enabled when non-null.
                	accountVal = model.accountNumber;
                }
                isAccountError = accountVal != null;
            }
            if ((dirtyFlags & 0x18001L) != 0) {
                // isPeco is true only for Brand.PECO with an account that reports either error
                // flag; it makes statusText visible.
                if(model != null && Environments.PROD_ENVIRONMENT == Brand.PECO){
                    AccountDetails details = model.account;
                    // A missing account leaves the status text hidden.
                    isPeco = details != null && (details.pecoEcheckError || details.pecoWalletError);
                }
            }
            // Bit 0x200 (field 173): fourthInputWrapper is enabled only once pin is non-empty, so
            // "" gives false and "1" gives true.
            if ((dirtyFlags & 0x10201L) != 0) {
                if(model != null){
                	pinVal = model.pin;
                }
                validConfirmVal  = pinVal != null  && !TextUtils.isEmpty(pinVal);
            }
            // pin is read again under bit 0x100 (field 99) for the text of thirdInput; both reads
            // return the same value, so a pass with both bits stays consistent.
            if ((dirtyFlags & 0x10101L) != 0) {
                if(model != null){
                	pinVal = model.pin;
                }
            }
            if ((dirtyFlags & 0x11001L) != 0) {
                if(model != null){
	                // The match icon shows when confirmPin is non-empty and equals pin ignoring
	                // case. A pin of "ab12" with a confirmPin of "AB12" gives true, an empty
	                // confirmPin gives false, and a null pin gives false because
	                // equalsIgnoreCase(null) returns false.
	                valid1  = !TextUtils.isEmpty(model.confirmPin) && model.confirmPin.equalsIgnoreCase(model.pin);
                }
            }
        }
        // Each write checks the same mask as the value it uses, so a view is written only in a
        // pass that recomputed its value.
        if ((dirtyFlags & 0x10801L) != 0) {
            TextViewBindingAdapter.setText(firstInput, confirmVal);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // Passing null for the before, on and after hooks leaves only the inverse callback, so
            // each edit reaches the model through the listener fields.
            TextViewBindingAdapter.setTextWatcher(firstInput, null, null, null, firstFieldCallback);
            TextViewBindingAdapter.setTextWatcher(secondInput, null, null, null, secondFieldCallback);
            TextViewBindingAdapter.setTextWatcher(thirdInput, null, null, null, thirdFieldCallback);
            TextViewBindingAdapter.setTextWatcher(fourthInput, null, null, null, fourthFieldCallback);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedCallback);
            SegmentedControlUtils.setSelectionListener(this.segmentedControl, selectedIndexCallback);
        }
        if ((dirtyFlags & 0x10009L) != 0) {
            TextViewBindingAdapter.setText(secondInput, nameVal);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            TextViewBindingAdapter.setText(thirdInput, pinVal);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            TextViewBindingAdapter.setText(fourthInput, routingHelperText);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, valid);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            // Both views share one flag, so they appear and hide together.
            SegmentedControlUtils.setVisibleIf(this.checkBox, disableFourthInput);
            SegmentedControlUtils.setVisibleIf(this.submitButton, disableFourthInput);
        }
        if ((dirtyFlags & 0x10003L) != 0) {
            SegmentedControlUtils.setSelectedIndexIfChanged(this.segmentedControl, step);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            SegmentedControlUtils.setVisibleIf(this.statusIcon, valid1);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            SegmentedControlUtils.setVisibleIf(this.statusText, isPeco);
        }
        if ((dirtyFlags & 0x10005L) != 0) {
            // Error state and message come from the same field, so a null address turns the error
            // off and clears the message in the same pass.
            this.firstInputWrapper.setErrorEnabled(isAddressError);
            this.firstInputWrapper.setError(addressVal);
        }
        if ((dirtyFlags & 0x10011L) != 0) {
            this.secondInputWrapper.setErrorEnabled(isAccountError);
            this.secondInputWrapper.setError(accountVal);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            this.secondInputWrapper.setHelperText(zipHelper);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            this.thirdInputWrapper.setErrorEnabled(isPhoneError);
            this.thirdInputWrapper.setError(phoneError);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            this.fourthInputWrapper.setEnabled(validConfirmVal);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            this.fourthInputWrapper.setErrorEnabled(isEmailEntered);
            this.fourthInputWrapper.setError(emailVal);
        }
    }
}
