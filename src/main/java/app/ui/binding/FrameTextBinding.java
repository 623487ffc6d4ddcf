/*
 * Binds a title string and a subtitle string to two text views inside a frame. setTitle and
 * setSubtitle store the string in the base-class field, set their dirty bit (1 for title, 2 for
 * subtitle) and request a rebind. executeBindings then takes and clears the bits and writes only
 * the views whose bit, or the refresh bit 4 from invalidateAll, is set. No objects are observed,
 * so changes arrive only through the setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class FrameTextBinding extends TextPairBinding {
    public long dirtyFlags;
    public final TextView mboundView1;
    public final TextView subtitleText;

    public FrameTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots with no id map: the root frame and the two text views, which mapBindings
        // finds by their tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Reports every variable id as unknown, so the title and subtitle can only be set through
        // their setters.
        return false;
    }

    @Override
    public final void setSubtitle(String string) {
        this.subtitle = string;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(521);
        this.requestRebind();
    }

    @Override
    public final void setTitle(String string) {
        this.moveTitle = string;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(945);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copies and clears the bits under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.moveTitle;
        String subtitle = this.subtitle;
        // 6 = subtitle bit 2 plus refresh bit 4; for example, after setTitle alone the flags are
        // 1, so only the title view is rewritten.
        long subtitleChanged = flags & 6L;
        // 5 = title bit plus refresh bit. The refresh bit 4 set by invalidateAll() makes the first pass write
        // both texts.
        if ((5L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if (subtitleChanged != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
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
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n10, Object observable, int n11) {
        return false;
    }
}
