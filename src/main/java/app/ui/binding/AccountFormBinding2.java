/*
 * Two-way binding between a RegistrationFormState and a form of five text fields, five input
 * wrappers, two segmented controls and four groups. setViewModel, invalidateAll and onFieldChange
 * record pending work as bits in dirtyFlags, and each then asks for a rebind. executeBindings
 * takes and clears those bits under the lock, recomputes only the values whose masks they touch,
 * and pushes those values to the views. The InverseBindingListener fields carry edits back the
 * other way. Each writes one state field and notifies property ids, which return through
 * onFieldChange as new dirty bits for the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.SegmentedControlUtils;
import app.registration.RegistrationFormState;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Bit 0x40000 of dirtyFlags marks a full rebind and bit 0x1 a new view model; every mask tested in
 * the main recompute block includes both, so either one refreshes every value.
 */
public final class AccountFormBinding2 extends SegmentedFormBinding {
    // Maps view ids that have no binding expression to their slot in the bindings array.
    public static final SparseIntArray VIEW_INDEXES;
    
    static {
        (VIEW_INDEXES = new SparseIntArray()).put(2131363250, 17);
        AccountFormBinding2.VIEW_INDEXES.put(2131363251, 18);
        AccountFormBinding2.VIEW_INDEXES.put(2131363253, 19);
        AccountFormBinding2.VIEW_INDEXES.put(2131363252, 20);
        AccountFormBinding2.VIEW_INDEXES.put(2131363248, 21);
        AccountFormBinding2.VIEW_INDEXES.put(2131363247, 22);
        AccountFormBinding2.VIEW_INDEXES.put(2131362413, 23);
        AccountFormBinding2.VIEW_INDEXES.put(2131363144, 24);
        AccountFormBinding2.VIEW_INDEXES.put(2131362095, 25);
        AccountFormBinding2.VIEW_INDEXES.put(2131363143, 26);
        AccountFormBinding2.VIEW_INDEXES.put(2131361846, 27);
        AccountFormBinding2.VIEW_INDEXES.put(2131361850, 28);
        AccountFormBinding2.VIEW_INDEXES.put(2131361851, 29);
        AccountFormBinding2.VIEW_INDEXES.put(2131361854, 30);
        AccountFormBinding2.VIEW_INDEXES.put(R.id.nickname_bottom_space, 31);
    }
    
    /**
     * Wrapper taken from slot 10 and held in this class rather than the superclass;
     * executeBindings shows state.mobileError on it and enables the error only when that text is
     * non-null.
     */
    public final DraratixTextInputWrapper inputWrapper;
    
    /**
     * Inverse path for firstEdit: copies its text into state.ssn and notifies 702, which
     * onFieldChange turns into bit 0x8000, so the next pass writes ssn back into firstEdit.
     * TextViewBindingAdapter.setText leaves a view alone when the text already matches, so this
     * echo does not loop. Nothing is written while no view model is set.
     */
    public final InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            SegmentedFormBinding binding = AccountFormBinding2.this;
            String value = TextViewBindingAdapter.getTextString(binding.firstEdit);
            RegistrationFormState state = binding.viewModel;
            if (state != null) {
                state.ssn = value;
                state.notifyPropertyChanged(702);
                // Id 145 is not among the ids onFieldChange maps, so it marks no bit in this
                // binding and only reaches other observers of the state.
                state.notifyPropertyChanged(145);
            }
        }
    };
    /**
     * Inverse path for secondEdit into state.zip; id 1021 maps to bit 0x20000, which is in mask
     * 0x60001 that rewrites secondEdit.
     */
    public final InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            SegmentedFormBinding binding = AccountFormBinding2.this;
            String value = TextViewBindingAdapter.getTextString(binding.secondEdit);
            RegistrationFormState state = binding.viewModel;
            if (state != null) {
                state.zip = value;
                state.notifyPropertyChanged(1021);
                state.notifyPropertyChanged(145);
            }
        }
    };
    /**
     * Inverse path for thirdEdit into state.mobile; id 17 maps to bit 0x1000, which is in mask
     * 0x41001 that rewrites thirdEdit.
     */
    public final InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            SegmentedFormBinding binding = AccountFormBinding2.this;
            String value = TextViewBindingAdapter.getTextString(binding.thirdEdit);
            RegistrationFormState state = binding.viewModel;
            if (state != null) {
                state.mobile = value;
                state.notifyPropertyChanged(17);
                state.notifyPropertyChanged(145);
            }
        }
    };
    /**
     * Stores segmentedControl's selected index in state.state. Id 13 maps to 0x2000, which
     * reselects segmentedControl. Ids 420 and 421 map to 0x8 and 0x10, which sit in masks 0x4000d
     * and 0x40015, so the visibility of thirdGroup and fourthGroup is recomputed for the new
     * index.
     */
    public final InverseBindingListener countryListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            SegmentedFormBinding binding = AccountFormBinding2.this;
            int value = SegmentedControlUtils.getSelectedIndex(binding.segmentedControl);
            RegistrationFormState state = binding.viewModel;
            if (state != null) {
                state.state = value;
                state.notifyPropertyChanged(13);
                state.notifyPropertyChanged(420);
                state.notifyPropertyChanged(421);
            }
        }
    };
    /**
     * Inverse path for fourthEdit into state.phone; id 668 maps to bit 0x80, which is in mask
     * 0x40081 that rewrites fourthEdit.
     */
    public final InverseBindingListener addressListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            SegmentedFormBinding binding = AccountFormBinding2.this;
            String value = TextViewBindingAdapter.getTextString(binding.fourthEdit);
            RegistrationFormState state = binding.viewModel;
            if (state != null) {
                state.phone = value;
                state.notifyPropertyChanged(668);
                state.notifyPropertyChanged(145);
            }
        }
    };
    /**
     * Inverse path for fifthEdit into state.pin; id 720 maps to bit 0x200, which is in mask
     * 0x40201 that rewrites fifthEdit.
     */
    public final InverseBindingListener postcodeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            SegmentedFormBinding binding = AccountFormBinding2.this;
            String value = TextViewBindingAdapter.getTextString(binding.fifthEdit);
            RegistrationFormState state = binding.viewModel;
            if (state != null) {
                state.pin = value;
                state.notifyPropertyChanged(720);
                state.notifyPropertyChanged(145);
            }
        }
    };
    /**
     * Stores secondSegmented's index in state.step. Id 682 maps to 0x20, which reselects the
     * control. Id 454 maps to 0x2 for secondGroup, and 429 maps to 0x4 for firstGroup, which also
     * falls in the thirdGroup and fourthGroup masks.
     */
    public final InverseBindingListener typeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            SegmentedFormBinding binding = AccountFormBinding2.this;
            int value = SegmentedControlUtils.getSelectedIndex(binding.secondSegmented);
            RegistrationFormState state = binding.viewModel;
            if (state != null) {
                state.step = value;
                state.notifyPropertyChanged(682);
                state.notifyPropertyChanged(454);
                state.notifyPropertyChanged(429);
                state.notifyPropertyChanged(145);
            }
        }
    };
    
    /**
     * Guarded by synchronized(this). Bits 0x1 through 0x20000 come from onFieldChange and 0x40000
     * from invalidateAll; higher bits are only added to the local copy inside executeBindings. The
     * -1 start value is replaced by 0x40000 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    
    public AccountFormBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 32-slot array: VIEW_INDEXES places slots 17 to 31, and the views'
        // binding tags place the rest, with the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, VIEW_INDEXES));
    }

    private AccountFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, (TextInputEditText) bindings[14], (TextInputEditText) bindings[16],
                (TextInputEditText) bindings[11], (ImageView) bindings[28], (DraratixSegmentedControl) bindings[12],
                (DraratixTextInputWrapper) bindings[13], (DraratixTextInputWrapper) bindings[15], (Group) bindings[2],
                (Group) bindings[1], (DraratixTextInputWrapper) bindings[6], (TextInputEditText) bindings[7],
                (TextInputEditText) bindings[9], (DraratixTextInputWrapper) bindings[8],
                (DraratixSegmentedControl) bindings[5], (Group) bindings[3], (Group) bindings[4]);
        FrameLayout headerLayout = (FrameLayout) bindings[27];
        TextView headerTitle = (TextView) bindings[29];
        TextView headerSubtitle = (TextView) bindings[30];
        ImageView infoIcon = (ImageView) bindings[25];
        TextView infoText = (TextView) bindings[23];
        TextView typeHint = (TextView) bindings[26];
        TextView typeLabel = (TextView) bindings[24];
        Space bottomSpace = (Space) bindings[31];
        TextView footerText = (TextView) bindings[22];
        View separator = (View) bindings[21];
        View topDivider = (View) bindings[17];
        View upperDivider = (View) bindings[18];
        View bottomDivider = (View) bindings[20];
        View lowerDivider = (View) bindings[19];
        // The binding tags were only needed by mapBindings to place the views, so they are cleared
        // here; the root instead gets its tag from setRootTag.
        firstEdit.setTag(null);
        secondEdit.setTag(null);
        thirdEdit.setTag(null);
        segmentedControl.setTag(null);
        firstWrapper.setTag(null);
        secondWrapper.setTag(null);
        firstGroup.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.inputWrapper = (DraratixTextInputWrapper) bindings[10];
        this.inputWrapper.setTag(null);
        secondGroup.setTag(null);
        thirdWrapper.setTag(null);
        fourthEdit.setTag(null);
        fifthEdit.setTag(null);
        fourthWrapper.setTag(null);
        secondSegmented.setTag(null);
        thirdGroup.setTag(null);
        fourthGroup.setTag(null);
        this.setRootTag(root);
        // Starts with only the full-rebind bit, so the first pass attaches the inverse listeners
        // and runs every block; with no view model, each value falls back to null, false or 0.
        this.invalidateAll();
    }
    
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        this.setViewModel((RegistrationFormState) variable);
        return true;
    }
    
    @Override
    public final void setViewModel(RegistrationFormState viewModel) {
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(997);
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        // Snapshot-and-clear under the lock means a change that arrives during this pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags2 = dirtyFlags;
            dirtyFlags = 0L;
        }

        RegistrationFormState item = viewModel;
        String phoneError = null;
        int country;
        String nameError;
        boolean nameErrorEnabled;
        boolean firstCountry;
        String postcode;
        String postcodeError;
        String addressError;
        String name;
        boolean addressErrorEnabled;
        boolean postcodeErrorEnabled;
        int phoneMaxLength;
        boolean addressGroupVisible;
        String address;
        boolean secondCountry;
        String emailError;
        boolean emailErrorEnabled;
        int type;
        String phone;
        String email;
        boolean phoneErrorEnabled;
        boolean phoneGroupVisible;

        // 0x7ffff covers every bit from 0x1 to 0x40000; when none is set, dirtyFlags2 is 0 and
        // nothing below writes to a view.
        if ((0x7ffffL & dirtyFlags2) != 0L) {
            // Example: if only property 720 changed, dirtyFlags2 is 0x200, which matches 0x40201,
            // so pin is read; a new view model or a full rebind matches through 0x1 or 0x40000.
            if ((dirtyFlags2 & 0x40201L) != 0L && item != null) {
                postcode = item.pin;
            } else {
                postcode = null;
            }
            if ((dirtyFlags2 & 0x40041L) != 0L) {
                if (item != null) {
                    addressError = item.phoneError;
                } else {
                    addressError = null;
                }
                // An error text enables its wrapper's error state exactly when it is non-null;
                // every wrapper below follows the same rule.
                addressErrorEnabled = addressError != null;
            } else {
                addressError = null;
                addressErrorEnabled = false;
            }
            phone = (dirtyFlags2 & 0x41001L) != 0L && item != null ? item.mobile : null;
            // firstGroup shows only on step 1.
            phoneGroupVisible = (dirtyFlags2 & 0x40005L) != 0L && item != null && item.step == 1;
            if ((dirtyFlags2 & 0x40101L) != 0L) {
                if (item != null) {
                    postcodeError = item.pinError;
                } else {
                    postcodeError = null;
                }
                postcodeErrorEnabled = postcodeError != null;
            } else {
                postcodeError = null;
                postcodeErrorEnabled = false;
            }
            country = (dirtyFlags2 & 0x42001L) != 0L && item != null ? item.state : 0;
            if ((dirtyFlags2 & 0x50001L) != 0L) {
                if (item != null) {
                    emailError = item.zipError;
                } else {
                    emailError = null;
                }
                emailErrorEnabled = emailError != null;
            } else {
                emailError = null;
                emailErrorEnabled = false;
            }
            if ((dirtyFlags2 & 0x44001L) != 0L) {
                if (item != null) {
                    nameError = item.ssnError;
                } else {
                    nameError = null;
                }
                nameErrorEnabled = nameError != null;
            } else {
                nameError = null;
                nameErrorEnabled = false;
            }
            // When firstCountry (state == 0) is true, bit 0x100000 is added, otherwise 0x80000;
            // the 0x100000 case is tested again after this block.
            long nameGroupFlags = dirtyFlags2 & 0x4000dL;
            if (nameGroupFlags != 0L) {
                firstCountry = item != null && item.state == 0;
                if (nameGroupFlags != 0L) {
                    dirtyFlags2 |= firstCountry ? 1048576L : 524288L;
                }
            } else {
                firstCountry = false;
            }
            if ((dirtyFlags2 & 0x48001L) != 0L && item != null) {
                name = item.ssn;
            } else {
                name = null;
            }
            if ((dirtyFlags2 & 0x40081L) != 0L && item != null) {
                address = item.phone;
            } else {
                address = null;
            }
            if ((dirtyFlags2 & 0x60001L) != 0L && item != null) {
                email = item.zip;
            } else {
                email = null;
            }
            // phoneError keeps its null initial value when the mask misses or no item is set.
            if ((dirtyFlags2 & 0x40401L) != 0L) {
                if (item != null) {
                    phoneError = item.mobileError;
                }
                phoneErrorEnabled = phoneError != null;
            } else {
                phoneErrorEnabled = false;
            }
            if ((dirtyFlags2 & 0x40801L) != 0L && item != null) {
                // The limit is the static RegistrationFormState.mobileLength, but it is 0 when no
                // item is set.
                phoneMaxLength = RegistrationFormState.mobileLength;
            } else {
                phoneMaxLength = 0;
            }
            // secondGroup shows only on step 0, the opposite case to firstGroup.
            addressGroupVisible = (dirtyFlags2 & 0x40003L) != 0L && item != null && item.step == 0;
            if ((dirtyFlags2 & 0x40021L) != 0L && item != null) {
                type = item.step;
            } else {
                type = 0;
            }
            // Same pattern for state == 1, adding 0x400000 when it is true.
            long emailGroupFlags = dirtyFlags2 & 0x40015L;
            if (emailGroupFlags != 0L) {
                secondCountry = item != null && item.state == 1;
                if (emailGroupFlags != 0L) {
                    dirtyFlags2 |= secondCountry ? 4194304L : 2097152L;
                }
            } else {
                secondCountry = false;
            }
        } else {
            name = null;
            email = null;
            emailError = null;
            phone = null;
            nameError = null;
            phoneError = null;
            addressError = null;
            address = null;
            postcode = null;
            postcodeError = null;
            phoneErrorEnabled = false;
            emailErrorEnabled = false;
            phoneMaxLength = 0;
            secondCountry = false;
            country = 0;
            nameErrorEnabled = false;
            firstCountry = false;
            phoneGroupVisible = false;
            type = 0;
            addressGroupVisible = false;
            addressErrorEnabled = false;
            postcodeErrorEnabled = false;
        }
        // phoneGroupVisible was computed only when 0x40005 matched. If only 420 or 421 changed
        // (bit 0x8 or 0x10) and a country test came out true, it is recomputed here, so the group
        // visibility below uses the current step instead of false.
        if ((dirtyFlags2 & 0x500000L) != 0L && item != null) {
            phoneGroupVisible = item.step == 1;
        }
        long nameGroupFlags = dirtyFlags2 & 0x4000dL;
        // The whole && expression is the ternary's condition, so thirdGroup shows only when state
        // is 0 and step is 1. Example: state 0 with step 1 gives true; state 1 with step 1 gives
        // false.
        boolean nameGroupVisible = nameGroupFlags != 0L && firstCountry ? phoneGroupVisible : false;
        long emailGroupFlags = dirtyFlags2 & 0x40015L;
        boolean emailGroupVisible;
        if (emailGroupFlags != 0L) {
            // fourthGroup shows only when state is 1 and step is 1.
            emailGroupVisible = secondCountry ? phoneGroupVisible : false;
        } else {
            emailGroupVisible = false;
        }
        if ((dirtyFlags2 & 0x48001L) != 0L) {
            // Each view is written only when its value's mask matched, so an unrelated property
            // change leaves it untouched.
            TextViewBindingAdapter.setText(firstEdit, name);
        }
        // Inverse listeners are attached only on a full rebind.
        if ((0x40000L & dirtyFlags2) != 0L) {
            TextViewBindingAdapter.setTextWatcher(firstEdit, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(secondEdit, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(thirdEdit, null, null, null, phoneListener);
            SegmentedControlUtils.setSelectionListener(segmentedControl, countryListener);
            TextViewBindingAdapter.setTextWatcher(fourthEdit, null, null, null, addressListener);
            TextViewBindingAdapter.setTextWatcher(fifthEdit, null, null, null, postcodeListener);
            SegmentedControlUtils.setSelectionListener(secondSegmented, typeListener);
        }
        if ((dirtyFlags2 & 0x60001L) != 0L) {
            TextViewBindingAdapter.setText(secondEdit, email);
        }
        if ((0x40801L & dirtyFlags2) != 0L) {
            TextViewBindingAdapter.setMaxLength(thirdEdit, phoneMaxLength);
        }
        if ((dirtyFlags2 & 0x41001L) != 0L) {
            TextViewBindingAdapter.setText(thirdEdit, phone);
        }
        if ((dirtyFlags2 & 0x42001L) != 0L) {
            // Writes back the index that countryListener stored, which closes the two-way loop for
            // segmentedControl.
            SegmentedControlUtils.setSelectedIndexIfChanged(segmentedControl, country);
        }
        if ((dirtyFlags2 & 0x44001L) != 0L) {
            // Enabled state and text come from the same null test, so a null error clears the
            // wrapper's error state.
            firstWrapper.setErrorEnabled(nameErrorEnabled);
            firstWrapper.setError(nameError);
        }
        if ((dirtyFlags2 & 0x50001L) != 0L) {
            secondWrapper.setErrorEnabled(emailErrorEnabled);
            secondWrapper.setError(emailError);
        }
        if ((dirtyFlags2 & 0x40005L) != 0L) {
            SegmentedControlUtils.setVisibleIf(firstGroup, phoneGroupVisible);
        }
        if ((dirtyFlags2 & 0x40401L) != 0L) {
            inputWrapper.setErrorEnabled(phoneErrorEnabled);
            inputWrapper.setError(phoneError);
        }
        if ((0x40003L & dirtyFlags2) != 0L) {
            SegmentedControlUtils.setVisibleIf(secondGroup, addressGroupVisible);
        }
        if ((dirtyFlags2 & 0x40041L) != 0L) {
            thirdWrapper.setErrorEnabled(addressErrorEnabled);
            thirdWrapper.setError(addressError);
        }
        if ((dirtyFlags2 & 0x40081L) != 0L) {
            TextViewBindingAdapter.setText(fourthEdit, address);
        }
        if ((dirtyFlags2 & 0x40201L) != 0L) {
            TextViewBindingAdapter.setText(fifthEdit, postcode);
        }
        if ((dirtyFlags2 & 0x40101L) != 0L) {
            fourthWrapper.setErrorEnabled(postcodeErrorEnabled);
            fourthWrapper.setError(postcodeError);
        }
        if ((dirtyFlags2 & 0x40021L) != 0L) {
            SegmentedControlUtils.setSelectedIndexIfChanged(secondSegmented, type);
        }
        // Uses the same 0x4000d mask under which nameGroupVisible was computed, so the group is
        // never set from a stale value.
        if (nameGroupFlags != 0L) {
            SegmentedControlUtils.setVisibleIf(thirdGroup, nameGroupVisible);
        }
        if (emailGroupFlags != 0L) {
            SegmentedControlUtils.setVisibleIf(fourthGroup, emailGroupVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending; it is read under the same lock the writers use.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them. Because every main mask includes
            // 0x40000, the next pass recomputes all values and attaches the inverse listeners
            // again.
            dirtyFlags = 262144L;
        }
        this.requestRebind();
    }

    // Maps the observed view model property ids to dirty bits.
    @Override
    public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        // Only local field 0, the view model registered in setViewModel, is observed. Each known
        // property id sets one bit and returns true; unknown ids return false and mark nothing.
        // Example: 721 sets 0x100, which matches 0x40101, so fourthWrapper's error is refreshed
        // from pinError.
        if (localFieldId != 0) {
            return false;
        }
        final RegistrationFormState state = (RegistrationFormState) sender;
        // fieldId 0 means the whole object changed and sets 0x1, the bit every main mask shares.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 454) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
        } else if (fieldId == 429) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
        } else if (fieldId == 420) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
        } else if (fieldId == 421) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
        } else if (fieldId == 682) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
        } else if (fieldId == 669) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
        } else if (fieldId == 668) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
        } else if (fieldId == 721) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
        } else if (fieldId == 720) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
        } else if (fieldId == 18) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
        } else if (fieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
        } else if (fieldId == 17) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
        } else if (fieldId == 13) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
        } else if (fieldId == 703) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
        } else if (fieldId == 702) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
        } else if (fieldId == 1022) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
        } else {
            // 1021 is the last mapped id; any other id falls through to false.
            if (fieldId != 1021) {
                return false;
            }
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
        }
        return true;
    }
}
