/*
 * Binds an UpdateItemHolder to two text views, with the title taken from the update's username and
 * the subtitle from its password. The constructor calls mapBindings itself after the parent
 * constructor, clears the tags and calls invalidateAll. setItem registers the holder in slot 0 and
 * sets bit 0x1, onFieldChange maps field ids 978 and 977 to bits 0x2 and 0x4, and executeBindings
 * writes only the views whose masks the pending bits touch.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.navigation.UpdateItemHolder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

public final class NameAmountBinding extends NameAmountBindingBase {
    public long dirtyFlags;
    public final TextView subtitleView;
    public final TextView titleView;

    public NameAmountBinding(final DataBindingComponent bindingComponent, final View view) {
        // A local field count of 1 gives the single slot that setItem registers the holder in.
        super(bindingComponent, view, 1);
        this.dirtyFlags = -1L;
        // With no id table, three slots hold the root LinearLayout at 0 and the title and subtitle
        // text views at 1 and 2.
        final Object[] mapBindings = mapBindings(bindingComponent, view, 3, null, null);
        ((LinearLayout) mapBindings[0]).setTag(null);
        (this.titleView = (TextView) mapBindings[1]).setTag(null);
        (this.subtitleView = (TextView) mapBindings[2]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps bits set during the view writes for the
            // next pass.
            this.dirtyFlags = 0L;
        }
        final UpdateItemHolder item = this.item;
        String title = null;
        String subtitle;
        if ((dirtyFlags & 0xFL) != 0x0L) {
            // 0xD is item bit 0x1, field bit 0x4 and full rebind 0x8, while 0xB swaps 0x4 for 0x2.
            // Example: field 978 sets only 0x2, so only the title is read and written. getMUpdate
            // must return non-null whenever an item is bound.
            if ((dirtyFlags & 0xDL) != 0x0L && item != null) {
                subtitle = item.getMUpdate().password;
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0xBL) != 0x0L && item != null) {
                title = item.getMUpdate().username;
            }
        } else {
            subtitle = null;
        }
        if ((dirtyFlags & 0xBL) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit and sits in both masks, so both texts are rewritten.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        final UpdateItemHolder updateItemHolder = (UpdateItemHolder) observable;
        // Field 0 sets the same bit 0x1 as setItem, so it rewrites both texts.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 978) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 977) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, final Object variable) {
        // Any variable id other than 997 returns false so the caller knows this layout does not
        // use it.
        if (variableId != 997) {
            return false;
        }
        this.setItem((UpdateItemHolder) variable);
        return true;
    }

    @Override
    public final void setItem(final UpdateItemHolder item) {
        // Moves slot 0's registration to the new holder, so field changes from a previous holder
        // stop reaching onFieldChange.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(997);
        this.requestRebind();
    }
}
