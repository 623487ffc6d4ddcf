/*
 * Binds one editable row from a HomeEditItem: title text, whether titleView is gone, start and end
 * icon visibility, an add or remove end icon, row visibility and accessibility descriptions.
 * setItem and onFieldChange set low dirty bits 1 to 64, and invalidateAll sets bit 128.
 * executeBindings copies and clears the flags under the lock, derives values only for the bits
 * present, and adds derived bits 256 to 8192 from added and detailHidden. It then writes only the
 * views whose masks match. Every mask includes bits 1 and 128, so a new item or a full refresh
 * recomputes everything.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.draratix.mobile.R;
import util.StringUtils;

import app.data.customer.ResourceUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import homeedit.HomeEditItem;
import app.text.AccessibilityText;
import app.util.StringBuilders;
import app.binding.SegmentedControlUtils;

public final class HomeEditRowBinding extends DualIconBindingBase {

    public static final SparseIntArray VIEW_IDS;
    public final FrameLayout rootLayout;
    public long dirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        // Only the row's inner ConstraintLayout is found by id; it lands at index 5 of the
        // six-slot array, while the other views sit at indices 0 to 4.
        viewIds.put(R.id.home_edit_row, 5);
        VIEW_IDS = viewIds;
    }

    public HomeEditRowBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, VIEW_IDS));
    }

    private HomeEditRowBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // Replaced by invalidateAll below, so the first rebind runs with bit 128 alone.
        this.dirtyFlags = -1L;
        ConstraintLayout itemContainer = (ConstraintLayout) bindings[5];
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.startIconView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        FrameLayout frameLayout = this.rootLayout;
        frameLayout.setTag(null);
        this.endIconView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeEditItem homeEditItem = this.item;
        boolean added;
        Drawable drawable;
        boolean hideDetail;
        boolean hideEndIcon;
        boolean hideStartIcon;
        boolean rootVisible;
        String title;
        if ((flags & 255) != 0) {
            // Mask 153 (bits 1, 8, 16, 128) gates reading added, because both the end icon
            // drawable and its Add or Remove description depend on it; a null item counts as not
            // added.
            if ((flags & 153) != 0) {
                if (homeEditItem != null) {
                    added = homeEditItem.added;
                } else {
                    added = false;
                }
                // Derived bits record the choice made here: added true gives 2048 and 8192, and
                // added false gives 1024 and 4096. Bits 8192 and 4096 later pick which end icon
                // description is built.
                if ((flags & 145) != 0) {
                    flags |= added ? 2048L : 1024L;
                }
                if ((flags & 153) != 0) {
                    if (added) {
                        flags |= 8192L;
                    } else {
                        flags |= 4096L;
                    }
                }
                // Under mask 145 (bits 1, 16, 128) the drawable is the remove icon when added and
                // the add icon otherwise, resolved from the end icon's context.
                drawable = (flags & 145) != 0
                        ? ResourceUtils.getDrawableCompat(this.endIconView.getContext(), added ? R.drawable.ic_home_edit_remove : R.drawable.ic_home_edit_add)
                        : null;
            } else {
                drawable = null;
                added = false;
            }
            // Mask 141 is bits 1, 4, 8 and 128. detailHidden then sets 512 when true or 256 when
            // false, and 256 later asks for the long description with the move hint.
            long detailFlags = flags & 141;
            if (detailFlags != 0) {
                if (homeEditItem != null) {
                    hideDetail = homeEditItem.detailHidden;
                } else {
                    hideDetail = false;
                }
                if (detailFlags != 0) {
                    if (hideDetail) {
                        flags |= 512L;
                    } else {
                        flags |= 256L;
                    }
                }
            } else {
                hideDetail = false;
            }
            // The end icon is hidden unless the item is editable; a null item hides it.
            hideEndIcon = (flags & 161) != 0 ? !(homeEditItem != null ? homeEditItem.editable : false) : false;
            // The start icon shows only when the item is both movable and added, so an item that
            // is not yet added never shows it, even if movable.
            hideStartIcon = (flags & 193) != 0 ? !(homeEditItem != null && homeEditItem.movable && homeEditItem.added) : false;
            // The row's visibility comes from visible, and is false for a null item.
            rootVisible = (flags & 131) != 0 && homeEditItem != null ? homeEditItem.visible : false;
            // The title is looked up in the item's strings under "home_edit_title_" plus key with
            // no format arguments; for example, key "bills" gives "home_edit_title_bills".
            if ((flags & 137) != 0 && homeEditItem != null) {
                title = homeEditItem.strings.get("home_edit_title_" + homeEditItem.key, new Object[0]);
            } else {
                title = null;
            }
        } else {
            drawable = null;
            title = null;
            added = false;
            hideEndIcon = false;
            hideDetail = false;
            hideStartIcon = false;
            rootVisible = false;
        }
        String rootDescription;
        String removeDescription;
        String addDescription;
        // 13056 is 256 + 512 + 4096 + 8192, the derived bits. The title is read again here because
        // the earlier lookup ran only under mask 137, and bit 16 alone can reach this block with
        // title still null.
        if ((flags & 13056) != 0) {
            if (homeEditItem != null) {
                title = homeEditItem.strings.get("home_edit_title_" + homeEditItem.key, new Object[0]);
            }
            // Trace for an added, not hidden item titled "Bills": bits 256 and 8192 are set.
            // rootDescription becomes the title, ", " and the home_edit_row_move string,
            // removeDescription is built from "Remove " and the title, and addDescription stays
            // null.
            rootDescription = (flags & 256) != 0
                    ? StringBuilders.wrap(AccessibilityText.builder(title, ", "))
                            .append(this.rootLayout.getResources().getString(R.string.home_edit_row_move))
                            .toString()
                    : null;
            removeDescription = (flags & 8192) != 0 ? StringUtils.concat("Remove ", title) : null;
            addDescription = (flags & 4096) != 0 ? StringUtils.concat("Add ", title) : null;
        } else {
            rootDescription = null;
            removeDescription = null;
            addDescription = null;
        }
        // When detailHidden is true, the move hint is dropped and the row is described by its
        // title alone. Without mask 141, rootDescription is cleared and never applied.
        long descriptionFlags = flags & 141;
        if (descriptionFlags != 0) {
            if (hideDetail) {
                rootDescription = title;
            }
        } else {
            rootDescription = null;
        }
        long endIconFlags = flags & 153;
        // The description follows added in the same way the drawable does: the Remove text for
        // added items and the Add text otherwise.
        String endIconDescription = endIconFlags != 0 ? (added ? removeDescription : addDescription) : null;
        if ((flags & 133) != 0) {
            // titleView is gone when detailHidden is true, while the title string itself goes to
            // subtitleView just below.
            SegmentedControlUtils.setGoneIf(this.titleView, hideDetail);
        }
        if ((flags & 137) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, title);
        }
        if ((flags & 193) != 0) {
            SegmentedControlUtils.setInvisibleIf(this.startIconView, hideStartIcon);
        }
        if ((flags & 131) != 0) {
            SegmentedControlUtils.setVisibleIf(this.rootLayout, rootVisible);
        }
        // These descriptions are set only when ViewDataBinding.SDK_INT is at least 4.
        if (descriptionFlags != 0 && ViewDataBinding.SDK_INT >= 4) {
            this.rootLayout.setContentDescription(rootDescription);
        }
        if ((flags & 145) != 0) {
            this.endIconView.setImageDrawable(drawable);
        }
        if ((flags & 161) != 0) {
            SegmentedControlUtils.setInvisibleIf(this.endIconView, hideEndIcon);
        }
        if (endIconFlags != 0 && ViewDataBinding.SDK_INT >= 4) {
            this.endIconView.setContentDescription(endIconDescription);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Assigning instead of ORing drops any pending bits; nothing is lost, because bit 128 is
        // part of every mask.
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * Only local slot 0, the registered item, is handled. Each known field id ORs in the bits of
     * the values it feeds; id 33, for instance, sets 16 and 64 at once, so the end icon (masks
     * 145, 153) and the start icon (mask 193) are both recomputed. Returning false for other ids
     * tells the base class no rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        HomeEditItem homeEditItem = (HomeEditItem) observable;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else if (fieldId == 278) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
        } else if (fieldId == 60) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        } else if (fieldId == 945) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
        } else if (fieldId == 33) {
            synchronized (this) {
                this.dirtyFlags |= 80;
            }
        } else if (fieldId == 685) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
        } else if (fieldId == 569) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Any variable id is taken as the item, so obj must be a HomeEditItem or null, or the cast
     * throws.
     */
    @Override
    public final boolean setVariable(int variableId, Object obj) {
        setItem((HomeEditItem) obj);
        return true;
    }

    /**
     * updateRegistration(0, …) moves the property-change listener from the previous item to this
     * one, so later changes reach onFieldChange on slot 0. Bit 1 then makes every mask match on
     * the next rebind.
     */
    @Override
    public final void setItem(HomeEditItem homeEditItem) {
        updateRegistration(0, homeEditItem);
        this.item = homeEditItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }
}
