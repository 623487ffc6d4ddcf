/*
 * Binds a RewardsItem to a RecyclerView by setting the item's adapter on it. setItem and the
 * item's property callbacks set dirty bits and request a rebind. executeBindings then takes and
 * clears the bits and, when any of bits 1, 2 or 4 is set, puts item.adapter on the list, or null
 * when no item is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import rewards.RewardsItem;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;

public final class ListBinding3 extends ListBindingBase {

    /**
     * Starts at zero, not at all bits set; the first full bind relies on invalidateAll() setting bit 4.
     */
    public long dirtyFlags;

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only the item variable is handled; other ids are reported as unused.
        if (variableId != 997) {
            return false;
        }
        this.setItem((RewardsItem) value);
        return true;
    }

    @Override
    public final void setItem(RewardsItem item) {
        // Observes the item as slot 0, so its property changes reach onFieldChange.
        this.updateRegistration(0, item);
        this.item = item;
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

        RewardsItem item = this.item;
        // Mask 7 covers item replaced (1), property 476 changed (2) and full rebind (4). For
        // example, onFieldChange(0, item, 476) sets bit 2, so the next bind reads item.adapter
        // again and sets it.
        long itemFlags = dirtyFlags & 7L;
        RewardsItem.Adapter adapter = itemFlags != 0L && item != null ? item.adapter : null;
        if (itemFlags != 0L) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits instead of OR-ing into them.
            dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        RewardsItem item = (RewardsItem) observable;
        // Field id 0 marks the whole item as changed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else {
            // Any other id returns false and schedules nothing.
            if (fieldId != 476) {
                return changed;
            }
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        }

        return true;
    }

    public ListBinding3(DataBindingComponent bindingComponent, View view, RecyclerView recycler) {
        // Calls no invalidateAll() here, so the first bind waits until invalidateAll() is called elsewhere.
        super(bindingComponent, view, recycler);
    }
}
