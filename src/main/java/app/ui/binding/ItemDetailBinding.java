/*
 * Shows a row with an icon, label, amount, value, description and arrow, filled from plain strings
 * and a drawable set through the InfoBindingBase setters. Each setter stores its value, sets one
 * dirty bit and requests a rebind. executeBindings takes and clears the bits and updates only
 * views whose own bit, or the full-rebind bit 128, is set. Nothing is observed, so updates come
 * only through the setters or invalidateAll().
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import com.draratix.mobile.R;

public final class ItemDetailBinding extends InfoBindingBase {
    /**
     * The bits are 1 title, 2 value, 4 icon, 8 amount, 16 label, 32 unit, 64 description and 128
     * full rebind.
     */
    public long dirtyFlags = -1L;
    public final ImageView iconView;
    public final TextView labelView;
    public final TextView amountView;
    public final TextView valueView;
    public final TextView descriptionView;
    public final ImageView arrowView;

    public ItemDetailBinding(DataBindingComponent bindingComponent, View view) {
        // Maps seven views with no includes and no views held by id alone.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
    }

    private ItemDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Reserves zero observable slots, because none of the values are observable.
        super(bindingComponent, view, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.amountView = (TextView) bindings[3];
        this.amountView.setTag(null);
        this.valueView = (TextView) bindings[4];
        this.valueView.setTag(null);
        this.descriptionView = (TextView) bindings[5];
        this.descriptionView.setTag(null);
        this.arrowView = (ImageView) bindings[6];
        this.arrowView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so values can only be set through the typed setters.
        return false;
    }

    @Override
    public final void setValue(String value) {
        this.value = value;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(188);
        this.requestRebind();
    }

    @Override
    public final void setUnit(String unit) {
        this.unit = unit;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(189);
        this.requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(395);
        this.requestRebind();
    }

    @Override
    public final void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(396);
        this.requestRebind();
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(407);
        this.requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(942);
        this.requestRebind();
    }

    @Override
    public final void setAmount(String amount) {
        this.amount = amount;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(945);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = this.title;
        String value = this.value;
        Drawable icon = this.icon;
        String amount = this.amount;
        String label = this.label;
        String unit = this.unit;
        String description = this.description;
        String descDesc = null;
        String contDesc;
        // Mask 136 is bit 8 or 128, and the amount is formatted into a string resource for the
        // amount view's content description. For example, setAmount("21") alone leaves flags at 8,
        // so only this description and the amount text are updated.
        if ((dirtyFlags & 136L) != 0L) {
            contDesc = this.amountView.getResources().getString(R.string.thermostat_cell_cool_setpoint, amount);
        } else {
            contDesc = null;
        }

        String valueDesc;
        // The unit, not the value, feeds the value view's content description.
        if ((dirtyFlags & 160L) != 0L) {
            valueDesc = this.valueView.getResources().getString(R.string.thermostat_cell_heat_description, unit);
        } else {
            valueDesc = null;
        }

        // descDesc stays null unless bit 64 or 128 is set, and it is only used under that same
        // mask.
        if ((dirtyFlags & 192L) != 0L) {
            descDesc = this.descriptionView.getResources().getString(R.string.thermostat_cell_cool_description, description);
        }

        if ((dirtyFlags & 132L) != 0L) {
            this.iconView.setImageDrawable(icon);
        }

        if ((dirtyFlags & 144L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }

        if ((dirtyFlags & 136L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.amountView.setContentDescription(contDesc);
            }

            TextViewBindingAdapter.setText(this.amountView, amount);
        }

        if ((dirtyFlags & 160L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.valueView.setContentDescription(valueDesc);
        }

        // The value text and its content description use separate bits: setValue changes the text
        // and setUnit changes the description.
        if ((dirtyFlags & 130L) != 0L) {
            TextViewBindingAdapter.setText(this.valueView, value);
        }

        if ((dirtyFlags & 192L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.descriptionView.setContentDescription(descDesc);
        }

        // The title, not the description, becomes the text of descriptionView; the description
        // only feeds its content description.
        if ((dirtyFlags & 129L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionView, title);
        }

        // The arrow's description depends on no value, so it is set only on a full rebind.
        if ((dirtyFlags & 128L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            View arrow = this.arrowView;
            arrow.setContentDescription(arrow.getResources().getString(R.string.accessibility_button_format, ""));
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
            // Replaces the bits rather than OR-ing them, so the next bind refreshes every view.
            this.dirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // With no observable slots, no change is ever reported.
        return false;
    }
}
