/*
 * Binds an auto-pay list item to a card by giving the card's root ConstraintLayout the item's
 * click listener; no other view receives a value. setVariable observes the item in slot 0, and
 * onFieldChange records whole-item changes (0x1) or property 29 (0x2). invalidateAll sets 0x4, and
 * executeBindings applies the listener whenever any of these three bits is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.autopay.BgeAutoPayListItem;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.draratix.mobile.R;

public final class SimpleCardBinding extends ItemBinding {

    public final ConstraintLayout card;
    public long dirtyFlags;
    /**
     * Maps layout ids to array slots 1–3 for views looked up by id; slot 0 is the root card, found
     * by its binding tag.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131363392, 1);
        VIEW_IDS.put(2131361876, 2);
        VIEW_IDS.put(R.id.nickname_bottom_space, 3);
    }

    public SimpleCardBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        dirtyFlags = -1L;
        // Four slots: the root card plus the three id-mapped views.
        Object[] obj = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_IDS);
        ImageView iconImage = (ImageView)obj[2];
        Space spcSeparator = (Space)obj[3];
        TextView titleText = (TextView)obj[1];
        card = (ConstraintLayout)obj[0];
        card.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Ignores variableId. It casts the value to the list item, stores it in the inherited item
     * field, observes it in slot 0, sets bit 0x1, notifies property 997 and schedules a rebind; it
     * returns true.
     */
    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean flag;
        BgeAutoPayListItem bgeautopaylistitem = (BgeAutoPayListItem)obj;
        updateRegistration(0, bgeautopaylistitem);
        item = bgeautopaylistitem;
        synchronized (this) {
            dirtyFlags = 1L | dirtyFlags;
        }
        notifyPropertyChanged(997);
        requestRebind();
        flag = true;
        return flag;
    }

    /**
     * True while any of the bits 0x1, 0x2 or 0x4 is still waiting for a pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        boolean flag = false;
        synchronized (this) {
            long l = dirtyFlags;
            boolean flag2;
            if (l != 0L) {
                flag2 = true;
            } else {
                flag2 = flag;
            }
            flag = flag2;
            return flag;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside mask 7, so the next pass applies the listener again.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Returns true, which schedules a rebind, for property ids 0 and 29 on slot 0, and false for
     * anything else.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        boolean flag = true;
        switch (i) {
            default:
                return false;

            case 0:
                BgeAutoPayListItem bgeautopaylistitem = (BgeAutoPayListItem)obj;
                switch (j) {
                    default:
                        return false;

                    case 0:
                        synchronized (this) {
                            dirtyFlags = 1L | dirtyFlags;
                        }
                        break;

                    case 29:
                        synchronized (this) {
                            dirtyFlags = 2L | dirtyFlags;
                        }
                        break;

                }
                break;

        }
        return flag;
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = dirtyFlags;
            // Snapshots and clears under the lock, so bits set during the pass schedule another
            // one.
            dirtyFlags = 0L;
        }
        BgeAutoPayListItem item = this.item;
        // A null item gives a null listener, which removes any listener from the card. Otherwise
        // the listener is the clickListener of the item's nested auto-pay entry.
        View.OnClickListener onclicklistener = (l & 7L) != 0L && item != null ? item.bgeAutoPayItem.clickListener : null;
        if ((l & 7L) != 0L) {
            card.setOnClickListener(onclicklistener);
        }
    }
}
