/*
 * Binds a ContentItem to a screen with a Lottie animation, an error title and a WebView. The
 * animation shows while the item is loading, the title shows while it has an error, and the web
 * view is removed in either case. setItem, field changes and invalidateAll only set bits in
 * dirtyFlags. executeBindings takes those bits under the lock and applies them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.binding.SegmentedControlUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import com.draratix.mobile.R;
import items.ContentItem;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

public final class AnimatedBinding extends WebContentBinding
{
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;
    public final LottieAnimationView animation;
    public final TextView title;
    
    static {
        (viewIds = new SparseIntArray()).put(R.id.toolbarlayout, 4);
        AnimatedBinding.viewIds.put(R.id.toolbar, 5);
    }
    
    public AnimatedBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, AnimatedBinding.viewIds));
    }

    private AnimatedBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (WebView)bindings[1]);
        final Toolbar toolbar = (Toolbar)bindings[5];
        final AppBarLayout appBarLayout = (AppBarLayout)bindings[4];
        ((RelativeLayout)bindings[0]).setTag((Object)null);
        (this.animation = (LottieAnimationView)bindings[2]).setTag((Object)null);
        (this.title = (TextView)bindings[3]).setTag((Object)null);
        this.webView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final boolean setVariable(int variableId, final Object o) {
        // Only variable 997 is taken; any other id is declined with false.
        if (variableId != 997) {
            return false;
        }
        this.setItem((ContentItem)o);
        return true;
    }
    
    @Override
    public final void setItem(final ContentItem item) {
        // Slot 0 observes the item; replacing it unregisters the old one, so its changes stop
        // marking this binding dirty.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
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
        final ContentItem item = this.item;
        // Bits 0x1 (item), 0x2 (field 480), 0x4 (field 306) and 0x8 (invalidateAll) are the
        // inputs; 0x10 and 0x20 are added here to record whether loading was false or true.
        final long itemFlags = dirtyFlags & 0xFL;
        boolean hideWeb = false;
        boolean loading;
        boolean error;
        if (itemFlags != 0L) {
            loading = (item != null && item.loading);
            if (itemFlags != 0L) {
                if (loading) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Error is read here only when the item, field 306 or a full rebind changed.
            error = ((dirtyFlags & 0xDL) != 0L && item != null && item.hasError);
        }
        else {
            error = false;
            loading = false;
        }
        // When not loading, error is read again whichever input changed. Example: field 480 fires
        // with loading now false. Flags 0x2 gain 0x10 and the 0xD check misses, so error comes
        // from here and hideWeb equals hasError. The animation hides, the title is left as it was,
        // and the web view follows hasError.
        if ((dirtyFlags & 0x10L) != 0x0L && item != null) {
            error = item.hasError;
        }
        final long changedFlags = dirtyFlags & 0xFL;
        if (changedFlags != 0x0L) {
            // A null item leaves loading and error false, so hideWeb is false.
            hideWeb = loading || error;
        }
        if ((dirtyFlags & 0xBL) != 0x0L) {
            SegmentedControlUtils.setVisibleIf(this.animation, loading);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            SegmentedControlUtils.setVisibleIf(this.title, error);
        }
        if (changedFlags != 0x0L) {
            SegmentedControlUtils.setGoneIf(this.webView, hideWeb);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 matches every view mask (0xB, 0xD and 0xF), so one full pass refreshes all three
            // views.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        final ContentItem contentItem = (ContentItem)observable;
        // Field 0 is the all-properties notification and counts as a whole new item.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 480) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 306) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
