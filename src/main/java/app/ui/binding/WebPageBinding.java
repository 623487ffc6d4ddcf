/*
 * Shows a web page in a container with an error message, driven by a WebModel's loading and failed
 * values. setWebModel registers the model in slot 0 and sets bit 1, onFieldChange maps three
 * observed properties to bits 2, 4 and 8, and invalidateAll sets bit 16. executeBindings takes and
 * clears the bits, then computes three visibilities. The container shows only while loading, the
 * error text only when the model has failed, and the web view is gone while loading or failed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.draratix.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

import web.WebModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

public final class WebPageBinding extends WebViewBinding {
    /**
     * Maps the app-bar and toolbar ids to slots 4 and 5 of the six-slot array that mapBindings
     * fills.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final RelativeLayout container;
    public final TextView errorText;
    /**
     * Pending bits; the all-ones start value is replaced by 16 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.toolbarlayout, 4);
        VIEWS_WITH_IDS.put(R.id.toolbar, 5);
    }

    public WebPageBinding(DataBindingComponent bindable, View root) {
        this(bindable, root, mapBindings(bindable, root, 6, null, VIEWS_WITH_IDS));
    }

    private WebPageBinding(DataBindingComponent bindable, View root, Object[] bindings) {
        // Slot 3 is the web view kept by the base class, 1 is the container and 2 is the error
        // text.
        super(bindable, root, (WebView) bindings[3]);
        Toolbar toolbar = (Toolbar) bindings[5];
        AppBarLayout appBar = (AppBarLayout) bindings[4];

        ((RelativeLayout) bindings[0]).setTag(null);
        this.container = (RelativeLayout) bindings[1];
        this.container.setTag(null);
        this.errorText = (TextView) bindings[2];
        this.errorText.setTag(null);
        ((WebViewBinding) this).webView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Every variable id is routed to setWebModel; a non-WebModel object throws
        // ClassCastException at this cast.
        setWebModel((WebModel) obj);
        return true;
    }

    @Override
    public final void setWebModel(WebModel obj) {
        updateRegistration(0, obj);
        ((WebViewBinding) this).data = obj;
        synchronized (this) {
            // Bit 1 is in every mask, so a new model recomputes all three visibilities.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        WebModel model = ((WebViewBinding) this).data;

        boolean loading = false;
        int containerVisibility = 0;
        int errorVisibility = 0;
        int webVisibility = 0;
        boolean hideWeb = false;

        if ((0x1fL & flags) != 0) {
            // 0x1b is bits 1, 2, 8 and 16; loading stays false for a null model.
            long loadingMask = flags & 0x1bL;
            if (loadingMask != 0) {
                if (model != null) {
                    loading = model.loading;
                }
                if (loadingMask != 0) {
                    flags |= loading ? 0x40L : 0x20L;
                }
                if ((flags & 0x13L) != 0) {
                    flags |= loading ? 0x400L : 0x200L;
                }
                // The container uses mask 0x13 (bits 1, 2 and 16) and gets 8, View.GONE, unless
                // loading; 0 leaves it visible.
                if ((flags & 0x13L) != 0 && !loading) {
                    containerVisibility = 8;
                }
            }

            if ((flags & 0x15L) != 0) {
                // 0x15 brings in bit 4; the error text is GONE for a null model or one that has
                // not failed.
                if (model == null || !model.failed) {
                    errorVisibility = 8;
                }
            }

            // 0x19 (bits 1, 8 and 16) starts hideWeb from failed.
            if ((flags & 0x19L) != 0 && model != null) {
                hideWeb = model.failed;
            }
        }

        // Bit 0x20 is set above only when loading is false, so a pass triggered by bit 2 alone
        // still reads failed here.
        if ((0x20L & flags) != 0 && model != null) {
            hideWeb = model.failed;
        }

        // the web view is hidden while either flag is set
        if ((0x1bL & flags) != 0) {
            // With loading true and failed false, the container is visible and the error text and
            // web view are hidden; with loading false and failed true, the container and web view
            // are hidden and the error shows.
            if (loading) {
                hideWeb = true;
            }
            if ((0x1bL & flags) != 0) {
                flags |= hideWeb ? 0x100L : 0x80L;
            }
            if (hideWeb) {
                webVisibility = 8;
            }
        }

        // Property 319 sets bit 4 and refreshes only the error text, while 306 sets bits 4 and 8
        // and refreshes the error text and web view but not the container.
        if ((0x13L & flags) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        if ((0x15L & flags) != 0) {
            this.errorText.setVisibility(errorVisibility);
        }
        if ((flags & 0x1bL) != 0) {
            ((WebViewBinding) this).webView.setVisibility(webVisibility);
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
        synchronized (this) {
            // Bit 16 alone is in every mask, so the next pass recomputes all three visibilities.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int property) {
        switch (fieldId) {
            case 0:
                WebModel model = (WebModel) observable;
                // marks the bindings that depend on the changed property
                if (property == 0) {
                    synchronized (this) {
                        // Bit 1 is in every mask, giving a full refresh.
                        this.dirtyFlags = this.dirtyFlags | 1L;
                    }
                } else if (property == 480) {
                    synchronized (this) {
                        // Bit 2 reaches the container and the web view (masks 0x13 and 0x1b).
                        this.dirtyFlags = this.dirtyFlags | 2L;
                    }
                } else if (property == 306) {
                    synchronized (this) {
                        // 0xc sets bits 4 and 8, which reach the error text and the web view.
                        this.dirtyFlags = this.dirtyFlags | 0xcL;
                    }
                } else if (property == 319) {
                    synchronized (this) {
                        // Bit 4 alone reaches only the error text.
                        this.dirtyFlags = this.dirtyFlags | 4L;
                    }
                } else {
                    // Any other property returns false, so no rebind follows.
                    return false;
                }
                return true;
            default:
                return false;
        }
    }
}
