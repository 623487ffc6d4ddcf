/*
 * Binds a PolicyViewModel to a WebView page that has an error container: when the model reports an
 * error, the container is shown and the web view removed, and otherwise the reverse. setModel,
 * onFieldChange and invalidateAll set bits in dirtyFlags. executeBindings reads and clears them
 * under the lock before applying the single error state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import app.account.PolicyViewModel;
import app.binding.SegmentedControlUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class WebPageContentBinding extends WebPageBinding2
{
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;
    public final LinearLayout container;
    
    static {
        (viewIds = new SparseIntArray()).put(R.id.toolbarlayout, 3);
        WebPageContentBinding.viewIds.put(R.id.toolbar, 4);
    }
    
    public WebPageContentBinding(final DataBindingComponent bindingComponent, final View view) {
        // Five slots: the root, container and web view are tagged, and the app bar and toolbar are
        // found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, WebPageContentBinding.viewIds));
    }

    private WebPageContentBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (WebView)bindings[2]);
        ((RelativeLayout)bindings[0]).setTag((Object)null);
        (this.container = (LinearLayout)bindings[1]).setTag((Object)null);
        this.webView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final boolean setVariable(int variableId, final Object o) {
        this.setModel((PolicyViewModel)o);
        return true;
    }
    
    @Override
    public final void setModel(final PolicyViewModel model) {
        // Slot 0 observes the model; switching models unregisters the previous one.
        this.updateRegistration(0, model);
        this.model = model;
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
        final PolicyViewModel model = this.model;
        boolean booleanValue = false;
        // Bits 0x1 (model), 0x2 (field 306) and 0x4 (invalidateAll) all lead to the same check,
        // and a null model counts as no error.
        if ((dirtyFlags & 0x7L) != 0x0L && model != null) {
            booleanValue = model.isError();
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // Both views take the same value in one pass, so they switch together.
            SegmentedControlUtils.setVisibleIf(this.container, booleanValue);
            SegmentedControlUtils.setGoneIf(this.webView, booleanValue);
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
            // 0x4 alone passes the 0x7 mask, so the first pass applies the error state even before
            // a model is set.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        final PolicyViewModel policyViewModel = (PolicyViewModel)observable;
        // Field 0 is the all-properties notification and is treated like a new model.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 306) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
