/*
 * Binds a title, a description and a selected flag to a frame layout that holds one text view, and
 * shows a checked or unchecked radio icon beside the title. Each setter stores its value, sets its
 * own dirty bit (title 1, description 2, selected 4) and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and updates only the views whose masks those bits
 * reach. No observable objects are registered, so field-change callbacks never cause updates.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Observable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.customer.ResourceUtils;
import com.draratix.mobile.R;

public final class FrameTextBinding2 extends TextStateBinding {
    public FrameTextBinding2(DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
        this.mDirtyFlags = -1L;
        // mapBindings fills two slots from the root: slot 0 is the frame and slot 1 is the text
        // view. Their layout tags are cleared once the views are found.
        Object[] object = ViewDataBinding.mapBindings(
                _bindingComponent, _root, 2, null,null);
        this.frameView = (FrameLayout) object[0];
        this.frameView.setTag(null);
        this.textView = (TextView) object[1];
        this.textView.setTag(null);
        this.setRootTag(_root);
        // Bit 8 from invalidateAll reaches every mask in executeBindings, so the first bind sets
        // the icon, the content description and the title.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Values arrive only through the typed setters; no variable id is accepted here.
        return false;
    }

    @Override
    public final void setDescription( String description) {
        this.description = description;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(246);
        this.requestRebind();
    }

    @Override
    public final void setTitle( String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(466);
        this.requestRebind();
    }

    @Override
    public final void setSelected( boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(729);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = this.title;
        String description = this.description;
        boolean selected = this.selected;

        long l;
        Drawable iconDrawable = null;
        // Mask 12 is selected (4) or full invalidation (8). For example, a later setSelected(true)
        // leaves the flags at 4, which hits 12 but not 10 or 9, so only the icon is replaced.
        if ((dirtyFlags & 12) != 0L) {
            if ((dirtyFlags & 12) != 0L) {
                if (selected) {
                    l = 32;
                } else {
                    l = 16;
                }
                dirtyFlags |= l;
            }

            if (selected) {
                iconDrawable = ResourceUtils.getDrawableCompat(textView.getContext(),
                        R.drawable.ic_radio_checked);
            } else {
                iconDrawable = ResourceUtils.getDrawableCompat(textView.getContext(),
                        R.drawable.ic_radio_unchecked);
            }

        }

        if ((10 & dirtyFlags) != 0L) {
            boolean lVersionOperations4 = SDK_INT >= 4;
            if (lVersionOperations4) {
                this.frameView.setContentDescription(description);
            }

        }
        if ((12 & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setDrawableStart(this.textView, iconDrawable);
        }
        // Mask 9 is title (1) or invalidation (8). A null title is passed to the adapter
        // unchanged.
        if ((9 & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textView, title);

        }
    }

    @Override
    public final boolean onFieldChange(int n, Object observable, int n2) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    public long mDirtyFlags;
    public final FrameLayout frameView;
    public final TextView textView;
}
