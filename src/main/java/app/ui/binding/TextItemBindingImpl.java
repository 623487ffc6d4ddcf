/*
 * Shows the message of an AccountItem's account notification in the title view, and refreshes it
 * when the item is replaced or one of its properties changes. setItem and onFieldChange OR bits
 * into dirtyFlags and request a rebind. executeBindings clears those bits under the lock and
 * rewrites the title.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.draratix.mobile.R;

import app.alerts.AccountItem;
import app.storage.room.Notification2;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextItemBindingImpl extends TextItemBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.contentTextView, 2);
    }

    /**
     * Starts at 0, and the constructor does not call invalidateAll, so nothing is bound until
     * setItem or invalidateAll runs.
     */
    public long dirtyFlags;

    public TextItemBindingImpl(DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only the item variable (997, the id notified by setItem) is accepted; any other variable
        // returns false.
        if (variableId != 997) {
            return false;
        }
        setItem((AccountItem) value);
        return true;
    }

    @Override
    public final void setItem(AccountItem item) {
        // Slot 0 moves to the new item so its changes reach onFieldChange; bit 1 marks the title
        // for rebinding.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localDirty;
        synchronized (this) {
            localDirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        String message = null;
        AccountItem item = this.item;

        // 7 is 4 | 2 | 1, so a new item, property 549 or invalidateAll each rewrite the title. A
        // null item or account leaves message null, and that null is passed to setText.
        if ((localDirty & 7L) != 0L) {
            if (item != null) {
                Notification2 notification = item.account;
                if (notification != null) {
                    message = notification.message;
                }
            }
        }

        if ((localDirty & 7L) != 0L) {
            TextViewBindingAdapter.setText(title, message);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }

        AccountItem item = (AccountItem) object;

        // Property 0 sets bit 1 and property 549 sets bit 2; any other property returns false and
        // is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }

        if (fieldId == 549) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }

        return false;
    }
}
