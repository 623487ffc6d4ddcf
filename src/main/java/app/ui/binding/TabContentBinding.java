/*
 * Binds a WebModel to a screen with a tab bar, a web view, a content layout and a message text,
 * switching their visibility by the model's error, loading and tab state. setModel and
 * onFieldChange set bits in mDirtyFlags and request a rebind; executeBindings takes and clears
 * them under lock and updates only the views whose mask they touch. Bit 0x1 is the model, 0x2,
 * 0x4, 0x8 and 0x10 come from single fields, and 0x20 is the full refresh from invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.SegmentedControlUtils;
import app.webview.WebModel;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.AccessibleTabLayout;
import com.draratix.mobile.ui.common.container.ScrollableWebView;
import com.google.android.material.tabs.TabItem;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TabContentBinding extends TabbedWebBinding {
    /**
     * Maps four tab item ids to slots 5 to 8 of the 9-element array from mapBindings.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        TabContentBinding.VIEW_INDEX_MAP.put(R.id.opower_widget_tab_first, 5);
        TabContentBinding.VIEW_INDEX_MAP.put(R.id.opower_widget_tab_second, 6);
        TabContentBinding.VIEW_INDEX_MAP.put(R.id.opower_widget_tab_third, 7);
        TabContentBinding.VIEW_INDEX_MAP.put(R.id.opower_widget_tab_fourth, 8);
    }

    public final RelativeLayout contentLayout;
    public final TextView messageText;
    public long mDirtyFlags;

    public TabContentBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, TabContentBinding.VIEW_INDEX_MAP));
    }

    // Receives the views of the layout, resolved once, and hands the shared ones to the base binding.
    private TabContentBinding(final DataBindingComponent bindingComponent, final View view, final Object[] mapBindings) {
        super(bindingComponent, view, (AccessibleTabLayout) mapBindings[3], (ScrollableWebView) mapBindings[4]);
        // Overwritten with 0x20 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        final TabItem secondTab = (TabItem) mapBindings[6];
        final TabItem fourthTab = (TabItem) mapBindings[8];
        final TabItem firstTab = (TabItem) mapBindings[5];
        final TabItem thirdTab = (TabItem) mapBindings[7];
        ((RelativeLayout) mapBindings[0]).setTag(null);
        this.contentLayout = (RelativeLayout) mapBindings[1];
        this.contentLayout.setTag(null);
        this.messageText = (TextView) mapBindings[2];
        this.messageText.setTag(null);
        this.tabLayout.setTag(null);
        this.webView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, final Object obj) {
        this.setModel((WebModel) obj);
        return true;
    }

    @Override
    public final void setModel(final WebModel webModel) {
        updateRegistration(0, webModel);
        // Registers as observer under local field 0; bit 0x1 is in every mask, so a new model
        // refreshes all four views.
        this.webModel = webModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(997);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear in one locked step, so changes during the pass are kept for the
            // next one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final WebModel model = this.webModel;
        boolean webViewHidden = true;
        boolean error;
        int contentVisibility;
        int messageVisibility;
        boolean loading;
        boolean tabsVisible;
        if ((mDirtyFlags & 0x3FL) != 0x0L) {
            // Inputs of the error flag: the model, field 480 (0x2), field 306 (0x10) or a full
            // refresh.
            final long errorFlags = mDirtyFlags & 0x33L;
            if (errorFlags != 0x0L) {
                if (model != null) {
                    // The error flag comes from delegate property index 0; with no model it is
                    // false.
                    error = (Boolean) model.errorDelegate.getValue(WebModel.delegatedProperties[0], model);
                } else {
                    error = false;
                }
                if (errorFlags != 0x0L) {
                    if (error) {
                        mDirtyFlags |= 0x80L;
                    }
                    else {
                        // Without an error, bit 0x40 is set so the loading state is read again
                        // further down for the web view.
                        mDirtyFlags |= 0x40L;
                    }
                }
                if ((mDirtyFlags & 0x23L) != 0x0L) {
                    mDirtyFlags |= error ? 2048L : 1024L;
                }
                // contentLayout gets visibility 0 (View.VISIBLE) only on error and 8 (View.GONE)
                // otherwise.
                contentVisibility = ((mDirtyFlags & 0x23L) != 0x0L && !error) ? 8 : 0;
            } else {
                contentVisibility = 0;
                error = false;
            }
            if ((mDirtyFlags & 0x25L) != 0x0L && model != null) {
                // messageText is shown while the model is loading and gone once loading is false.
                if (!(Boolean) model.loadingDelegate.getValue(WebModel.delegatedProperties[1], model)) {
                    messageVisibility = 8;
                } else {
                    messageVisibility = 0;
                }
            } else {
                messageVisibility = 0;
            }
            if ((mDirtyFlags & 0x31L) != 0x0L && model != null) {
                loading = (Boolean) model.loadingDelegate.getValue(WebModel.delegatedProperties[1], model);
            } else {
                loading = false;
            }
            // The tab bar is shown when isPasswordVisible() returns true.
            tabsVisible = (mDirtyFlags & 0x29L) != 0x0L && model != null ? model.isPasswordVisible() : false;
        } else {
            contentVisibility = 0;
            error = false;
            messageVisibility = 0;
            loading = false;
            tabsVisible = false;
        }
        // Needed when loading was not read above: for example only field 480 changed (bits 0x2),
        // so mask 0x31 missed and loading stayed false, yet with no error the web view still needs
        // the real loading value.
        if ((mDirtyFlags & 0x40L) != 0x0L && model != null) {
            loading = (Boolean) model.loadingDelegate.getValue(WebModel.delegatedProperties[1], model);
        }
        final long webViewFlags = mDirtyFlags & 0x33L;
        int webViewVisibility;
        if (webViewFlags != 0x0L) {
            // The web view stays hidden on error; otherwise it is hidden exactly while loading.
            // For example error=false with loading=true gives 8, error=false with loading=false
            // gives 0, and error=true gives 8.
            if (!error) {
                webViewHidden = loading;
            }
            if (webViewFlags != 0x0L) {
                mDirtyFlags |= webViewHidden ? 512L : 256L;
            }
            webViewVisibility = webViewHidden ? 8 : 0;
        } else {
            webViewVisibility = 0;
        }
        if ((mDirtyFlags & 0x23L) != 0x0L) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((mDirtyFlags & 0x25L) != 0x0L) {
            this.messageText.setVisibility(messageVisibility);
        }
        if ((mDirtyFlags & 0x29L) != 0x0L) {
            SegmentedControlUtils.setVisibleIf(this.tabLayout, tabsVisible);
        }
        if ((mDirtyFlags & 0x33L) != 0x0L) {
            this.webView.setVisibility(webViewVisibility);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask, so the next pass refreshes all views.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        final WebModel webModel = (WebModel) observable;
        // Field 306 sets 0x14, touching the message (0x4) and, through 0x10, the loading and
        // web-view visibility; the other known ids set one bit each, and unknown ids return false.
        switch (fieldId) {
            default: {
                return false;
            }
            case 162: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 319: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 306: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x14L;
                }
                return true;
            }
            case 480: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting for executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }
}
