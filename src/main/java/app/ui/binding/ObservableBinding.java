/*
 * Binding tied to a FooterListItem that writes no views; executeBindings only clears the pending
 * bits. Bit 0x1 is set when the item in slot 0 reports a whole-object change (field id 0), and bit
 * 0x2 is set by invalidateAll. hasPendingBindings reports whether either bit is still set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Observable;
import list.FooterListItem;

public final class ObservableBinding extends ContentBinding {

    public long dirtyFlags0;

    @Override
    public final boolean setVariable(int variableId, final Object value) {
        // A non-null value that is not a FooterListItem fails this cast.
        FooterListItem item = (FooterListItem) value;
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }

        return onChangeFooterListItem((FooterListItem) object, fieldId);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the bits under the lock is the whole bind step, so hasPendingBindings
            // returns false afterwards.
            this.dirtyFlags0 = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags0 == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the current bits with 0x2 rather than adding to them.
            dirtyFlags0 = 2L;
        }

        requestRebind();
    }

    private boolean onChangeFooterListItem(final FooterListItem object, final int fieldId) {
        // Only field id 0 is handled, and every other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags0 |= 1L;
            }
            return true;
        }
        return false;
    }

    public ObservableBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
