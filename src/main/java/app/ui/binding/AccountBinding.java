/*
 * Binds a list screen to a BillingPresenter and shows or hides parts of it from the presenter's
 * online, loading, error, unavailable and empty state and from the build's environment brand. It
 * wires in two included layouts: a no-network bar, which serves as the toolbar binding, and an
 * account picker. setItem, onFieldChange and invalidateAll only OR bits into dirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the lock and touches only
 * the views whose masks they hit. The two included bindings are invalidated and flushed together
 * with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.Environments;
import app.binding.SegmentedControlUtils;
import app.config.service.Brand;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import app.wallet.BillingPresenter;
import com.draratix.mobile.R;

public final class AccountBinding extends ListScreenBindingBase {
    /**
     * Twelve slots match the mapBindings count; slot 0 (the root) and slot 1 each carry one
     * include, filled into slots 9 and 8.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;
    public final FrameLayout frame;
    public final ConstraintLayout content;
    public final AccountPickerBinding3 accountPicker;
    static {
        // included layouts, then views that are only looked up by id
        includes.setIncludes(0, new String[] { "layout_no_network" }, new int[] { 9 }, new int[] { R.layout.layout_no_network });
        includes.setIncludes(1, new String[] { "account_picker" }, new int[] { 8 }, new int[] { R.layout.account_picker });
        (viewIds = new SparseIntArray()).put(R.id.home_refresh_layout, 10);
        AccountBinding.viewIds.put(R.id.home_scroll_view, 11);
    }
    
    public AccountBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, AccountBinding.includes, AccountBinding.viewIds));
    }

    private AccountBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slot 9 is the no-network include, passed up as the toolbar binding; slots 10 and 11 are
        // the refresh layout and scroll view, found only by id.
        super(bindingComponent, view, (OptionsBinding)bindings[9], (TextView)bindings[5], (TextView)bindings[7], (TextView)bindings[6], (RecyclerView)bindings[3], (NestedScrollView)bindings[11], (SwipeRefreshLayout)bindings[10]);
        this.setContainedBinding(this.toolbar);
        this.titleText.setTag((Object)null);
        ((RelativeLayout)bindings[0]).setTag((Object)null);
        ((LinearLayout)bindings[1]).setTag((Object)null);
        this.accountPicker = (AccountPickerBinding3)bindings[8];
        this.setContainedBinding(this.accountPicker);
        ((FrameLayout)(this.frame = (FrameLayout)bindings[2])).setTag((Object)null);
        ((ConstraintLayout)(this.content = (ConstraintLayout)bindings[4])).setTag((Object)null);
        this.countText.setTag((Object)null);
        this.emptyText.setTag((Object)null);
        this.recyclerView.setTag((Object)null);
        this.setRootTag(view);
        // Forces the first executeBindings pass to apply every view, including the one-time
        // toolbar and accessibility setup.
        this.invalidateAll();
    }
    
    @Override
    public final boolean setVariable(int variableId, final Object o) {
        this.setListModel((BillingPresenter)o);
        return true;
    }
    
    @Override
    public final void setItem(final BillingPresenter listModel) {
        // Slot 1 is the presenter's observer slot; re-registering drops the listener on the
        // previous presenter, so its changes stop reaching onFieldChange.
        this.updateRegistration(1, listModel);
        this.item = listModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(997);
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means a change that lands during the view updates
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BillingPresenter listModel = this.item;
        boolean primaryBrand = false;
        boolean offline;
        boolean brandGroup;
        boolean busy;
        // 0x7FE leaves out 0x1, so a change reported only by the no-network include computes
        // nothing here; every view block below is skipped too, and only the child bindings are
        // flushed at the end.
        if ((0x7FEL & dirtyFlags) != 0x0L) {
            // Example: a change to presenter field 542 sets 0x8. 0x40A matches, so offline is true
            // unless the presenter reports isOnline. Only setShowPrimary and the retry button are
            // touched, because 0x412, 0x422, 0x402 and 0x406 all miss 0x8.
            offline = (dirtyFlags & 0x40AL) != 0x0L && !(listModel != null && listModel.isOnline());
            if ((dirtyFlags & 0x502L) != 0x0L && listModel != null) {
                listModel.isUnavailable();
            }
            if ((dirtyFlags & 0x412L) != 0x0L && listModel != null) {
                // The brand comes from Environments, not from the presenter; the presenter only
                // has to be non-null for this check to run.
                final Brand brand = Environments.PROD_ENVIRONMENT;
                brandGroup = (brand == Brand.BGE || brand == Brand.DPL);
            }
            else {
                brandGroup = false;
            }
            // The list area counts as busy while the presenter is loading, has an error, is
            // unavailable or is empty; a null presenter is never busy.
            busy = ((dirtyFlags & 0x406L) != 0x0L && listModel != null && (listModel.loading || listModel.hasError() || listModel.isUnavailable() || listModel.isEmpty()));
            if ((dirtyFlags & 0x602L) != 0x0L && listModel != null) {
                listModel.isEmpty();
            }
            // primaryBrand needs the first of the two brand constants that brandGroup accepts.
            if ((dirtyFlags & 0x422L) != 0x0L && listModel != null && Environments.PROD_ENVIRONMENT == Brand.BGE) {
                primaryBrand = true;
            }
            if ((dirtyFlags & 0x482L) != 0x0L && listModel != null) {
                listModel.hasError();
            }
        }
        else {
            offline = false;
            primaryBrand = false;
            brandGroup = false;
            busy = false;
        }
        // 0x400 is set only by invalidateAll, i.e. on the first full rebind
        if ((dirtyFlags & 0x400L) != 0x0L) {
            this.toolbar.setShowTertiary(true);
            if (ViewDataBinding.SDK_INT >= 4) {
                // Each description is the same accessibility_button_format string filled with a
                // different label; it is set only on a full pass, since these texts never depend
                // on the presenter.
                this.titleText.setContentDescription((CharSequence)String.format(this.titleText.getResources().getString(R.string.accessibility_button_format), this.titleText.getResources().getString(R.string.storm_pay_report_outage)));
                this.countText.setContentDescription((CharSequence)String.format(this.countText.getResources().getString(R.string.accessibility_button_format), this.countText.getResources().getString(R.string.storm_pay_wallet)));
                this.emptyText.setContentDescription((CharSequence)String.format(this.emptyText.getResources().getString(R.string.accessibility_button_format), this.emptyText.getResources().getString(R.string.storm_pay_retry)));
            }
        }
        if ((dirtyFlags & 0x40AL) != 0x0L) {
            this.toolbar.setShowPrimary(offline);
            // the bar itself shows for the brand; its retry only while offline
            SegmentedControlUtils.setVisibleIf(this.toolbar.actionButton, offline);
        }
        if ((dirtyFlags & 0x412L) != 0x0L) {
            this.toolbar.setShowQuaternary(brandGroup);
        }
        if ((dirtyFlags & 0x422L) != 0x0L) {
            this.toolbar.setShowSecondary(primaryBrand);
        }
        // Passes the presenter down to the account picker include whenever the presenter itself is
        // replaced, notifies all fields, or a full pass runs.
        if ((dirtyFlags & 0x402L) != 0x0L) {
            this.accountPicker.setListModel(listModel);
        }
        if ((dirtyFlags & 0x406L) != 0x0L) {
            // busy drives the frame through setVisibleIf and the content and list through
            // setGoneIf, so the two areas switch together in one pass.
            SegmentedControlUtils.setVisibleIf(this.frame, busy);
            SegmentedControlUtils.setGoneIf(this.content, busy);
            SegmentedControlUtils.setGoneIf(this.recyclerView, busy);
        }
        // The included bindings are flushed after this binding's own views, so they apply the
        // model passed just above in the same pass.
        executeBindingsOn(this.accountPicker);
        executeBindingsOn(this.toolbar);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.accountPicker.hasPendingBindings()) {
            return true;
        }
        return this.toolbar.hasPendingBindings();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: 0x400 alone matches every mask in executeBindings,
            // so any older bits are redundant.
            this.dirtyFlags = 1024L;
        }
        this.accountPicker.invalidateAll();
        this.toolbar.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // Slot 0 is the no-network include and slot 1 the presenter; returning true makes the
        // framework schedule a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            final BillingPresenter billingPresenter = (BillingPresenter)observable;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            if (fieldId == 480) {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
            if (fieldId == 483) {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
            if (fieldId == 482) {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
            if (fieldId == 486) {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
            if (fieldId == 157) {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
            // 542, 361 and 58 each map to one toolbar flag: offline, brand group and primary brand
            // respectively.
            if (fieldId == 542) {
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            }
            if (fieldId == 361) {
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            }
            if (fieldId == 58) {
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            }
            return false;
        }
        else {
            final OptionsBinding noNetworkBinding = (OptionsBinding)observable;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
    }
}
