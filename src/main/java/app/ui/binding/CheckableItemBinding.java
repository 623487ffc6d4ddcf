/*
 * Binds four plain values held by the AbstractStateBinding base (selected, expanded, title and
 * summary) to a container and two text views. Each setter stores its value, ORs one dirty bit and
 * schedules a rebind. executeBindings then applies only the views whose bits are set. Nothing is
 * observed, so changes arrive only through the setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.SegmentedControlUtils;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class CheckableItemBinding extends AbstractStateBinding {

    /**
     * Dirty bits: 0x1 expanded, 0x2 summary, 0x4 selected, 0x8 title, 0x10 full invalidation. The
     * value -1 holds all bits set until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView nameText;
    public final android.widget.TextView detailText;

    public CheckableItemBinding(DataBindingComponent bindingComponent, View contentView
    ) {
        // Three slots with no include or id map: every view is found through its binding tag.
        this(bindingComponent, contentView, ViewDataBinding.mapBindings(bindingComponent, contentView, 3, null, null));
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View contentView, Object[] bindings) {
        // The zero passed here means no observable slots, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, contentView, 0
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[2];
        this.detailText.setTag(null);

        setRootTag(contentView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 0x10 is enough because every view mask below includes it.
            mDirtyFlags = 0x10l;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variable is accepted by id; these values can only be set through the typed setters.
        return false;
    }

    @Override
    public final void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // Each setter ORs only its own bit, so setting one value redraws only the views that
            // read it.
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(425);
        requestRebind();
    }
    @Override
    public final void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(459);
        requestRebind();
    }
    @Override
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(521);
        requestRebind();
    }
    @Override
    public final void setSummary(String Summary) {
        this.summary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(945);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are zeroed under the lock, so a setter called during the view updates
            // flags a fresh pass.
            mDirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        java.lang.String summary = this.summary;
        boolean selected = this.selected;
        java.lang.String title = this.title;

        if ((dirtyFlags & 0x14l) != 0) {
                // Selected controls whether the whole container is visible.
                SegmentedControlUtils.setVisibleIf(this.container, selected);
        }
        // The summary goes to nameText and the title goes to detailText.
        if ((dirtyFlags & 0x12l) != 0) {
                TextViewBindingAdapter.setText(this.nameText, summary);
        }
        if ((dirtyFlags & 0x18l) != 0) {
                TextViewBindingAdapter.setText(this.detailText, title);
        }
        // text selection needs API level 11
        if ((dirtyFlags & 0x11l) != 0 && ViewDataBinding.SDK_INT >= 11) {
                // Expanded makes the detail text selectable, and collapsed makes it not
                // selectable.
                this.detailText.setTextIsSelectable(expanded);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        return false;
    }
}
