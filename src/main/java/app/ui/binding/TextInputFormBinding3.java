/*
 * Binds a LookupFormState to a lookup form, in both directions. The form has account number, phone
 * and pin inputs, three wrappers that show errors, a label and an icon. Field changes from the
 * model each set one dirty bit (1 through 128), and invalidateAll sets 256. executeBindings takes
 * and clears the bits under the lock, reads only the model values whose masks are hit, and writes
 * them to the inputs and wrappers. Edits typed into the inputs flow back through three
 * InverseBindingListeners, which update the model. For phone and pin, those listeners also notify
 * field ids that onFieldChange maps back to dirty bits. Visibility and the text watchers are set
 * only on a full invalidation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import K5.LookupFormState;
import app.base.Environments;
import app.config.service.Brand;
import app.binding.AccessibilityUtils;
import app.binding.SegmentedControlUtils;

public final class TextInputFormBinding3 extends InputFormBinding2 {


    public TextInputFormBinding3(DataBindingComponent _bindingComponent, View _root) {
        // No id table is passed, so the 10 slots are filled from the layout's binding tags alone.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root,
                10, null, null));
    }

    private TextInputFormBinding3(DataBindingComponent _bindingComponent, View _root, Object[] object) {
        // Slots go to the base fields as 9 label, 7 first input, 8 icon, 2 second input and 5
        // third input. Slots 1, 3, 4 and 6 become the wrappers and second label kept in this
        // class, and slot 0 is the root frame.
        super(_bindingComponent, _root,
                (TextView) object[9],
                (TextInputEditText) object[7],
                (ImageView) object[8],
                (TextInputEditText) object[2],
                (TextInputEditText) object[5]);

        this.mDirtyFlags = -1;
        this.labelView.setTag(null);
        this.firstInput.setTag(null);
        this.iconView.setTag(null);
        ((FrameLayout) object[0]).setTag(null);
        this.titleInput = (DraratixTextInputWrapper) object[1];
        this.titleInput.setTag(null);
        this.labelView4 = (TextView) object[3];
        this.labelView4.setTag(null);
        this.emailInput = (DraratixTextInputWrapper) object[4];
        this.emailInput.setTag(null);
        this.passwordInput = (DraratixTextInputWrapper) object[6];
        this.passwordInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.setRootTag(_root);
        // invalidateAll sets bit 256, which every mask in executeBindings includes, so the first
        // bind writes all values, the visibility and the watchers.
        this.invalidateAll();
    }

    public final boolean setVariable(int variableId, Object variable) {
        setModel((LookupFormState) variable);
        return true;
    }

    public final void setModel( LookupFormState model) {
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(997);
        this.requestRebind();
    }


    public final void executeBindings() {
        long dirtyFlags;
        String accountHelperText;
        String pinValue;
        String phoneHelperText;
        String accountNumberValue;
        String phoneValue;
        String passwordHelperText;
        int firstInputMaxLength = 0;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        accountHelperText = null;
        pinValue = null;
        phoneHelperText = null;
        passwordHelperText = null;
        accountNumberValue = null;
        phoneValue = null;

        LookupFormState model = this.model;
        // Mask 511 covers bits 1 through 256. Each value mask pairs bit 1 (new model) and bit 256
        // (invalidation) with one field bit: 273 pin, 259 phone error, 289 account error, 385
        // account number, 265 pin error, 321 max length and 261 phone.
        if ((dirtyFlags & 511) != 0L) {
            if ((dirtyFlags & 273) != 0L && model != null) {
                pinValue = model.pin;

            }
            if ((dirtyFlags & 259) != 0L && model != null) {
                phoneHelperText = model.phoneError;
            }

            if ((dirtyFlags & 289) != 0L && model != null) {
                accountHelperText = model.accountError;
            }

            if ((dirtyFlags & 385) != 0L && model != null) {
                accountNumberValue = model.accountNumber;
            }

            if ((dirtyFlags & 265) != 0L && model != null) {
                passwordHelperText = model.pinError;
            }

            // With a null model the brand check is skipped and the limit falls to 10; otherwise
            // isSupportedUtilityBrand picks 11 or 10. A change with id 604 sets bit 64, which
            // reaches only this mask and 511.
            if ((dirtyFlags & 321) != 0L) {
                boolean worstAccountCondition = false;

                if (model != null) {
                    boolean value = AccessibilityUtils.isSupportedUtilityBrand();
                    worstAccountCondition = value;
                }

                if ((dirtyFlags & 321) != 0L) {
                    if (worstAccountCondition) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }

                int accountCondition = worstAccountCondition ? 11 : 10;
                firstInputMaxLength = accountCondition;
            }

            if ((dirtyFlags & 261) != 0L && model != null) {
                phoneValue = model.phone;
            }

        }


        // Bit 256 comes only from invalidateAll. One result, the comparison of
        // Environments.PROD_ENVIRONMENT with Brand.BGE, goes to setGoneIf for the label, the icon
        // and the password wrapper, and to setVisibleIf for labelView4 and the email wrapper.
        if ((dirtyFlags & 256) != 0L) {
            TextView labelView = this.labelView;
            Brand phoneVisibilityCondition = Environments.PROD_ENVIRONMENT;
            Brand accountVisibilityCondition = Brand.BGE;
            boolean passwordVisibilityCondition = phoneVisibilityCondition == accountVisibilityCondition;
            SegmentedControlUtils.setGoneIf(labelView, passwordVisibilityCondition);

            // The watchers are attached once, and each calls its inverse listener when its input's
            // text changes.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, firstInputListener);

            passwordVisibilityCondition = phoneVisibilityCondition == accountVisibilityCondition;
            SegmentedControlUtils.setGoneIf(this.iconView,
                    passwordVisibilityCondition);

            passwordVisibilityCondition = phoneVisibilityCondition == accountVisibilityCondition;
            SegmentedControlUtils.setVisibleIf(this.labelView4,
                    passwordVisibilityCondition);

            passwordVisibilityCondition = phoneVisibilityCondition == accountVisibilityCondition;
            SegmentedControlUtils.setVisibleIf(this.emailInput,
                    passwordVisibilityCondition);

            passwordVisibilityCondition = phoneVisibilityCondition == accountVisibilityCondition;
            SegmentedControlUtils.setGoneIf(this.passwordInput,
                    passwordVisibilityCondition);

            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondInputListener);

            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, thirdInputListener);
        }

        if ((dirtyFlags & 321) != 0L) {
            TextViewBindingAdapter.setMaxLength(this.firstInput,
                    firstInputMaxLength);
        }

        if ((dirtyFlags & 385) != 0L) {
            TextViewBindingAdapter.setText(this.firstInput, accountNumberValue);
        }

        // The phone error goes to titleInput, the pin error to emailInput and the account error to
        // passwordInput.
        if ((dirtyFlags & 259) != 0L) {
            this.titleInput.setError(phoneHelperText);
        }

        if ((dirtyFlags & 265) != 0L) {
            this.emailInput.setError(passwordHelperText);
        }

        if ((dirtyFlags & 289) != 0L) {
            this.passwordInput.setError(accountHelperText);
        }

        if ((dirtyFlags & 261) != 0L) {
            TextViewBindingAdapter.setText(this.secondInput, phoneValue);
        }

        if ((dirtyFlags & 273) != 0L) {
            TextViewBindingAdapter.setText(this.thirdInput, pinValue);
        }
    }


    /**
     * Only local field 0, the model registered by setModel, is handled. Each recognised field id
     * sets one bit, and an unknown id returns false so no rebind follows. For example, id 668 sets
     * bit 4, which reaches only masks 511 and 261, so just the phone input is rewritten.
     */
    public final boolean onFieldChange(int n, Object observable, int n2) {
        if (n != 0) {
            return false;
        }
        LookupFormState model = (LookupFormState) observable;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else if (n2 == 669) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
        } else if (n2 == 668) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
        } else if (n2 == 721) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
        } else if (n2 == 720) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
        } else if (n2 == 18) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
        } else if (n2 == 604) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
        } else if (n2 == 17) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
        } else {
            return false;
        }
        return true;
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256;
        }
        this.requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }


    public long mDirtyFlags;
    public final DraratixTextInputWrapper emailInput;
    public final TextView labelView4;
    public final DraratixTextInputWrapper passwordInput;
    public final DraratixTextInputWrapper titleInput;

    /**
     * Copies the first input's text into the model through setAccountNumber. Nothing happens while
     * no model is set.
     */
    public final InverseBindingListener firstInputListener = new InverseBindingListener() {
        public final void onChange() {
            String accountNumberString = TextViewBindingAdapter.getTextString(TextInputFormBinding3.this.firstInput);
            LookupFormState model = TextInputFormBinding3.this.model;
            if (model != null) {
                model.setAccountNumber(accountNumberString);
            }
        }
    };

    /**
     * Writes the typed phone straight into the model and notifies ids 668 and 145. Id 668 sets bit
     * 4, which rebinds secondInput with the same text; TextViewBindingAdapter.setText skips text
     * that has not changed, so the edit does not loop. Id 145 is not handled by onFieldChange.
     */
    public final InverseBindingListener secondInputListener = new InverseBindingListener() {
        public final void onChange() {
            String phoneString = TextViewBindingAdapter.getTextString(TextInputFormBinding3.this.secondInput);
            LookupFormState model = TextInputFormBinding3.this.model;
            if (model != null) {
                model.phone = phoneString;
                model.notifyFieldChanged(668);
                model.notifyFieldChanged(145);
            }
        }
    };

    /**
     * Works like the phone listener but for the pin. It notifies 720, which sets bit 16 and
     * rebinds thirdInput through mask 273.
     */
    public final InverseBindingListener thirdInputListener =
            new InverseBindingListener() {
                public final void onChange() {
                    String pinString = TextViewBindingAdapter.getTextString(
                            TextInputFormBinding3.this.thirdInput);
                    LookupFormState model = TextInputFormBinding3.this.model;
                    if (model != null) {
                        model.pin = pinString;
                        model.notifyFieldChanged(720);
                        model.notifyFieldChanged(145);
                    }
                }
            };
}
