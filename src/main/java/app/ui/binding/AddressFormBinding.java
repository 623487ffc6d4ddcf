/*
 * Two-way binds three text fields of an address form to a ContactDetailsState, and shows the form
 * block only for two brand constants. Model property ids reaching onFieldChange set bits 0x1
 * through 0x80; invalidateAll sets 0x100, which also attaches the three text watchers.
 * executeBindings snapshots and clears the bits, derives values only for the bits present, then
 * pushes them to the views. When the user types, each InverseBindingListener copies the text into
 * a model field and notifies that field's property id, which onFieldChange maps back to the bit
 * that rebinds the same input.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import app.binding.SegmentedControlUtils;
import app.base.Environments;
import app.config.service.Brand;
import app.registration.ContactDetailsState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;

public final class AddressFormBinding extends AbstractAddressFormBinding {

    /**
     * Places one layout id at slot 8 of the 9-slot array from mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Copies cityInput's text into the model's email field, then notifies 668, which onFieldChange
     * maps to 0x20 and so rebinds cityInput. It also notifies 145, which this binding does not
     * observe. With a null model the edit is dropped.
     */
    public final InverseBindingListener cityListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            AddressFormBinding ext = AddressFormBinding.this;
            String textString = TextViewBindingAdapter.getTextString(ext.cityInput);
            ContactDetailsState contactDetailsState = ext.formModel;
            if (contactDetailsState != null) {
                contactDetailsState.email = textString;
                contactDetailsState.notifyFieldChanged(668);
                contactDetailsState.notifyFieldChanged(145);
            }
        }
    };

    /**
     * The container from slot 1, whose visibility follows the brand check.
     */
    public final FrameLayout addressContainer;

    /**
     * Writes streetInput's text into address and notifies 17 (bit 0x8, the street rebind) and 145.
     */
    public final InverseBindingListener streetListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            AddressFormBinding ext = AddressFormBinding.this;
            String textString = TextViewBindingAdapter.getTextString(ext.streetInput);
            ContactDetailsState contactDetailsState = ext.formModel;
            if (contactDetailsState != null) {
                contactDetailsState.address = textString;
                contactDetailsState.notifyFieldChanged(17);
                contactDetailsState.notifyFieldChanged(145);
            }
        }
    };

    public final DraratixTextInputWrapper streetLayout;

    public final DraratixTextInputWrapper cityLayout;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x100.
     */
    public long dirtyFlags = -1L;

    /**
     * Writes zipInput's text into phone and notifies 720 (bit 0x80, the zip rebind) and 145.
     */
    public final InverseBindingListener zipListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            AddressFormBinding ext = AddressFormBinding.this;
            String textString = TextViewBindingAdapter.getTextString(ext.zipInput);
            ContactDetailsState contactDetailsState = ext.formModel;
            if (contactDetailsState != null) {
                contactDetailsState.phone = textString;
                contactDetailsState.notifyFieldChanged(720);
                contactDetailsState.notifyFieldChanged(145);
            }
        }
    };

    public final DraratixTextInputWrapper zipLayout;

    static {
        // Places this layout id at slot 8 of the 9-slot array.
        sViewsWithIds.put(2131361850, 8);
    }

    /**
     * Ignores variableId: any value is cast to ContactDetailsState, so another type throws
     * ClassCastException. The method always returns true.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        ContactDetailsState FormModel = (ContactDetailsState) variable;
        // Registers the model as local field 0 so its property changes reach onFieldChange.
        updateRegistration(0, FormModel);
        this.formModel = FormModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
        return true;
    }

    public AddressFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AddressFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 5 and 7 hold the street, city and zip inputs; slots 2, 4 and 6 hold their
        // wrappers, slot 1 the container and slot 0 the root frame.
        super(bindingComponent, root, (TextInputEditText) bindings[3], (TextInputEditText) bindings[5], (TextInputEditText) bindings[7]);
        streetInput.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        addressContainer = (FrameLayout) bindings[1];
        addressContainer.setTag(null);
        streetLayout = (DraratixTextInputWrapper) bindings[2];
        streetLayout.setTag(null);
        cityLayout = (DraratixTextInputWrapper) bindings[4];
        cityLayout.setTag(null);
        zipLayout = (DraratixTextInputWrapper) bindings[6];
        zipLayout.setTag(null);
        cityInput.setTag(null);
        zipInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flag;
        String addressValue;
        String emailValue;
        Brand prodBrand;
        boolean isFormVisible;
        String phoneValue;
        synchronized (this) {
            flag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContactDetailsState formModelObj = this.formModel;
        // 511 (0x1ff) covers every bit. Each inner mask pairs one property bit with 0x1 and 0x100:
        // 385 = 0x181 zip text, 265 = 0x109 street text, 259 = 0x103 visibility, 289 = 0x121 city
        // text.
        if ((flag & 511) != 0L) {
            if ((flag & 385) != 0L && formModelObj != null) {
                String phone = formModelObj.phone;
                phoneValue = phone;
            } else {
                phoneValue = null;
            }
            if ((flag & 265) != 0L && formModelObj != null) {
                String address = formModelObj.address;
                addressValue = address;
            } else {
                addressValue = null;
            }
            // The address block is only shown for the PECO and ComEd brands
            if ((flag & 259) != 0L) {
                // A null model hides the block regardless of brand.
                if (formModelObj != null) {
                    prodBrand = Environments.PROD_ENVIRONMENT;
                    if (prodBrand != Brand.PECO && prodBrand != Brand.COMED) {
                        isFormVisible = false;
                    } else {
                        isFormVisible = true;
                    }
                } else {
                    isFormVisible = false;
                }
            } else {
                isFormVisible = false;
            }
            if ((flag & 289) != 0L && formModelObj != null) {
                String email = formModelObj.email;
                emailValue = email;
            } else {
                emailValue = null;
            }
        } else {
            emailValue = null;
            phoneValue = null;
            addressValue = null;
            isFormVisible = false;
        }
        // TextViewBindingAdapter.setText returns early when the content is unchanged, so echoing a
        // just-typed value back through bit 0x8 leaves the field as it is.
        if ((flag & 265) != 0L) {
            TextViewBindingAdapter.setText(this.streetInput, addressValue);
        }
        // The watchers are attached only on full invalidation (0x100), so they are set once rather
        // than on every model change.
        if ((flag & 256) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.streetInput, null, null, null, this.streetListener);
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, this.cityListener);
            TextViewBindingAdapter.setTextWatcher(this.zipInput, null, null, null, this.zipListener);
        }
        if ((flag & 259) != 0L) {
            SegmentedControlUtils.setVisibleOrGone(this.addressContainer, isFormVisible);
        }
        // Error states are not read from the model. Any change to property 18, 669 or 721, a new
        // model, or full invalidation clears the matching wrapper's error. Example: fieldId 669
        // sets 0x10; 0x10 & 273 (0x111) is nonzero, so only cityLayout's error is cleared.
        if ((flag & 261) != 0L) {
            this.streetLayout.setErrorEnabled(false);
            this.streetLayout.setError(null);
        }
        if ((flag & 273) != 0L) {
            this.cityLayout.setErrorEnabled(false);
            this.cityLayout.setError(null);
        }
        if ((flag & 321) != 0L) {
            this.zipLayout.setErrorEnabled(false);
            this.zipLayout.setError(null);
        }
        if ((flag & 289) != 0L) {
            // cityInput shows the model's email value, the same field that cityListener writes.
            TextViewBindingAdapter.setText(this.cityInput, emailValue);
        }
        if ((flag & 385) != 0L) {
            // zipInput shows phone, the field that zipListener writes.
            TextViewBindingAdapter.setText(this.zipInput, phoneValue);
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
            // 0x100 is in every mask and also re-attaches the watchers.
            this.dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    // Maps changed observable property ids to dirty flag bits
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // fieldId 0 (all properties changed) maps to 0x1, which every mask includes.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 419) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
        } else if (fieldId == 18) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
        } else if (fieldId == 17) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
        } else if (fieldId == 669) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        } else if (fieldId == 668) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        } else if (fieldId == 721) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
        } else {
            // Any other id, including the 145 sent by the listeners, returns false.
            if (fieldId != 720) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
        }
        return true;
    }

}
