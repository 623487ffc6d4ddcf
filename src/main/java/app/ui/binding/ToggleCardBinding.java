/*
 * Binds a SeamlessEligibilityViewModel to a checkbox card in both directions: executeBindings
 * writes the checked state, the checkbox text and a label's visibility from the model, and
 * checkListener writes user toggles back through setChecked. setModel sets bit 1, onFieldChange
 * sets one bit per known property id, and invalidateAll sets bit 16, which is also the only pass
 * that attaches the listener. The checkbox text depends on seamless eligibility, and the label is
 * shown only when the model is not eligible.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.moving.SeamlessEligibilityViewModel;
import app.binding.SegmentedControlUtils;

import com.draratix.mobile.R;
import kotlin.NoWhenBranchMatchedException;

public final class ToggleCardBinding
extends CheckBoxBindingBase {
    /**
     * Maps two view ids to binding indices 3 and 4, so mapBindings finds views that carry no
     * binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public final InverseBindingListener checkListener;
    /**
     * Bits: 1 is a new or whole-model change, 2 the label, 4 the checked state, 8 the checkbox
     * text and 16 invalidateAll(). -1 keeps all bits pending until the constructor resets the
     * value to 16.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131362758, 3);
        sparseIntArray.put(R.id.nickname_bottom_space, 4);
    }

    public ToggleCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ToggleCardBinding.bindChildren(bindingComponent, view));
    }

    private ToggleCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index 2 is the checkbox and index 1 the label text; the code below reaches them as
        // checkBox and labelText.
        super(bindingComponent, view, (CheckBox)bindings[2], (TextView)bindings[1]);
        // Two-way binding: writes the checkbox state back into the model
        this.checkListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Reads the state the user left on the view; with no model bound the change is
                // dropped.
                boolean checked = ToggleCardBinding.this.checkBox.isChecked();
                SeamlessEligibilityViewModel seamlessEligibilityViewModel = ToggleCardBinding.this.model;
                if (seamlessEligibilityViewModel != null) {
                    seamlessEligibilityViewModel.setChecked(checked);
                }
            }
        };
        TextView textView = (TextView)bindings[3];
        Space space = (Space)bindings[4];
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.checkBox.setTag(null);
        this.labelText.setTag(null);
        // Tag clearing has to come before this call and invalidateAll(), which schedule the first binding
        // pass.
        this.setRootTag(view);
        this.invalidateAll();
    }

    private static Object[] bindChildren(DataBindingComponent bindingComponent, View view) {
        // Five views: three are found by tag, and the two in sViewsWithIds are found by id.
        return ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only id 997 names this binding's variable; other ids return false and change nothing.
        if (variableId != 997) {
            return false;
        }
        this.setModel((SeamlessEligibilityViewModel)value);
        return true;
    }

    @Override
    public final void setModel(SeamlessEligibilityViewModel seamlessEligibilityViewModel) {
        // Registering at local field 0 sends the model's notifications to onFieldChange; bit 1
        // then makes every mask match.
        this.updateRegistration(0, seamlessEligibilityViewModel);
        this.model = seamlessEligibilityViewModel;
        synchronized (this) {
            this.mDirtyFlags = 1 | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(997);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SeamlessEligibilityViewModel seamlessEligibilityViewModel = this.model;
        boolean showLabel = false;
        boolean checked = false;
        String checkBoxText = null;
        // 31 is bits 1 to 16, the union of the masks below. With a null model, checked stays
        // false, the text stays null and the label is shown, because eligibility counts as false.
        if ((31 & dirtyFlags) != 0) {
            if ((21 & dirtyFlags) != 0L && seamlessEligibilityViewModel != null) {
                checked = seamlessEligibilityViewModel.isChecked();
            }
            if ((19 & dirtyFlags) != 0L) {
                boolean isSeamlessEligible;
                if (seamlessEligibilityViewModel != null) {
                    isSeamlessEligible = seamlessEligibilityViewModel.isSeamlessEligible();
                } else {
                    isSeamlessEligible = false;
                }
                showLabel = !isSeamlessEligible;
            }
            // Chooses between the eligible and ineligible agreement strings from the model's
            // repository, by isSeamlessEligible.
            if ((dirtyFlags & 25) != 0L && seamlessEligibilityViewModel != null) {
                boolean isSeamlessEligible = seamlessEligibilityViewModel.isSeamlessEligible();
                if (isSeamlessEligible) {
                    checkBoxText = seamlessEligibilityViewModel.getRepository().getString(R.string.moving_terminate_agreement_eligible);
                } else {
                    if (isSeamlessEligible) {
                        throw new NoWhenBranchMatchedException();
                    }
                    checkBoxText = seamlessEligibilityViewModel.getRepository().getString(R.string.moving_terminate_agreement_ineligible);
                }
            }
        }
        // Example: fieldId 156 sets bit 4; only mask 21 (1+4+16) contains it, so only the checked
        // state is written.
        if ((dirtyFlags & 21) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((dirtyFlags & 25) != 0L) {
            TextViewBindingAdapter.setText(this.checkBox, checkBoxText);
        }
        // Bit 16 is only set by invalidateAll(), so the listener is attached once, not on every model change.
        if ((dirtyFlags & 16) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkListener);
        }
        if ((dirtyFlags & 19) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.labelText, showLabel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 16, which is in every mask, so a full pass still
            // follows.
            this.mDirtyFlags = 16;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only the model at local field 0 is watched. Field 0 marks the whole model, and 717, 156
        // and 155 mark the label, checked and text bits; any other id returns false and no rebind
        // is requested.
        if (localFieldId != 0) {
            return false;
        }
        SeamlessEligibilityViewModel seamlessEligibilityViewModel = (SeamlessEligibilityViewModel)observable;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 1 | this.mDirtyFlags;
            }
        } else if (fieldId == 717) {
            synchronized (this) {
                this.mDirtyFlags = 2 | this.mDirtyFlags;
            }
        } else if (fieldId == 156) {
            synchronized (this) {
                this.mDirtyFlags = 4 | this.mDirtyFlags;
            }
        } else {
            if (fieldId != 155) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags = 8 | this.mDirtyFlags;
            }
        }
        return true;
    }
}
