/*
 * Binds a HeaderListItem's header to two text views. The title gets text, a click listener and a
 * visibility flag, and the subtitle gets text. setVariable and onFieldChange OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes the flags and resets them to zero under
 * the lock, then writes only the properties whose bits are set.
 */
package app.ui.binding;

import com.draratix.mobile.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.home.HeaderListItem;
import app.binding.SegmentedControlUtils;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TwoLineItemBinding extends ItemTitleBinding {
    /**
     * Starts at zero, so hasPendingBindings reports false until setVariable or invalidateAll runs.
     * Bit 1 marks the whole item, 2 field 945, 4 field 29, 8 field 31, 16 field 32, and 32 a full
     * rebind.
     */
    public long mDirtyFlags;
    /**
     * Maps topSpacer to slot 3; the constructor here takes its views directly instead.
     */
    public static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.topSpacer, 3);
    }

    public TwoLineItemBinding(DataBindingComponent bindingComponent, View view, TextView titleText, TextView subtitleText) {
        super(bindingComponent, view, titleText, subtitleText);
    }

    @Override
    public final void executeBindings() {
        View.OnClickListener onClickListener;
        long dirtyFlags;
        boolean titleVisible = false;
        String titleValue;
        String subtitleValue;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HeaderListItem headerListItem = this.presenter;
        if ((63 & dirtyFlags) != 0) {
            // Mask 37 (bits 1, 4 and 32) picks the click listener, 49 (bits 1, 16 and 32) the
            // visibility flag, 35 (bits 1, 2 and 32) the subtitle, and 41 (bits 1, 8 and 32) the
            // title. A null item gives null values and false.
            onClickListener = (37 & dirtyFlags) != 0 && headerListItem != null ? headerListItem.header.listener : null;
            if ((49 & dirtyFlags) != 0 && headerListItem != null) {
                // A null item leaves titleVisible false, so false is passed to setVisibleIf.
                titleVisible = headerListItem.header.visible;
            }
            subtitleValue = (35 & dirtyFlags) != 0 && headerListItem != null ? headerListItem.header.subTitleText : null;
            if ((41 & dirtyFlags) != 0 && headerListItem != null) {
                titleValue = headerListItem.header.titleText;
            } else {
                titleValue = null;
            }
        } else {
            titleVisible = false;
            titleValue = null;
            subtitleValue = null;
            onClickListener = null;
        }
        if ((dirtyFlags & 37) != 0) {
            // Passing null here removes any earlier listener from the title.
            this.titleText.setOnClickListener(onClickListener);
        }
        if ((41 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((49 & dirtyFlags) != 0) {
            SegmentedControlUtils.setVisibleIf(this.titleText, titleVisible);
        }
        if ((35 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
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
            // Assigns rather than ORs; bit 32 alone satisfies all four masks.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        HeaderListItem headerListItem = (HeaderListItem) sender;
        // For example, field 31 sets only bit 8, so only the title text is rewritten on the next
        // rebind; unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else if (fieldId == 945) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
        } else if (fieldId == 29) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
        } else if (fieldId == 31) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
        } else if (fieldId != 32) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // variableId is ignored; the item is registered as local field 0 so its changes reach
        // onFieldChange.
        HeaderListItem headerListItem = (HeaderListItem) obj;
        updateRegistration(0, headerListItem);
        this.presenter = headerListItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
        return true;
    }
}
