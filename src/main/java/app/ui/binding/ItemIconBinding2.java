/*
 * Binds a FormState to an icon and a label. The title goes to labelText, and the visible flag
 * picks a green or grey check drawable for iconView. Changes arrive through setItem or
 * onFieldChange, each of which sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then takes the flags and resets them to zero under the lock, and updates only the views whose
 * bits are set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draratix.mobile.R;
import K5.FormState;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemIconBinding2 extends LabeledItemBinding {
    /**
     * Bit 1 marks the whole item, bit 2 its visible field, bit 4 its title field, and bit 8 a full
     * rebind from invalidateAll.
     */
    public long mDirtyFlags;

    public ItemIconBinding2(DataBindingComponent bindingComponent, View view, ImageView iconView, TextView labelText) {
        super(bindingComponent, view, iconView, labelText);
    }

    @Override
    public final void executeBindings() {
        Drawable drawable;
        long dirtyFlags;
        String labelValue;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FormState formState = this.item;
        if ((15 & dirtyFlags) != 0) {
            // Mask 13 covers bits 1, 4 and 8, so the title is recomputed after an item swap, a
            // title change or a full rebind; a null item yields a null label.
            if ((dirtyFlags & 13) == 0 || formState == null) {
                labelValue = null;
            } else {
                labelValue = formState.title;
            }
            if ((dirtyFlags & 11) != 0) {
                // Mask 11 covers bits 1, 2 and 8, and a null item counts as not visible, so it
                // gets the grey check. For example, flags of 2 with visible true give
                // ic_check_green and leave the label untouched.
                boolean visible = formState != null ? formState.visible : false;
                if ((dirtyFlags & 11) != 0) {
                    dirtyFlags = visible ? dirtyFlags | 32 : dirtyFlags | 16;
                }
                drawable = visible ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_check_green) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_check_grey);
            } else {
                drawable = null;
            }
        } else {
            drawable = null;
            labelValue = null;
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.labelText, labelValue);
        }
        if ((dirtyFlags & 11) != 0) {
            this.iconView.setImageDrawable(drawable);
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
            // Assigns rather than ORs, so earlier bits are dropped; bit 8 alone satisfies both
            // masks in executeBindings.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        FormState formState = (FormState) sender;
        // Field id 0 means the whole object changed; unknown ids return false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else if (fieldId == 729) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
        } else if (fieldId != 512) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // variableId is ignored, and any value is cast to FormState, so a non-FormState argument
        // throws ClassCastException.
        setItem((FormState) obj);
        return true;
    }

    @Override
    public final void setItem(FormState formState) {
        // Registers the new item as observed local field 0, which is why onFieldChange accepts
        // only localFieldId 0.
        updateRegistration(0, formState);
        this.item = formState;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }
}
