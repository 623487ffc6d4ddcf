/*
 * Keeps a billing history screen in step with its BillingHistoryViewModel by showing a loading
 * frame, an empty-state message with a button, or the ledger entries through a BillingAdapter.
 * setModel and onChangeModel OR bits into dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and refreshes only the views whose mask overlaps
 * them. Bit 128 (from invalidateAll) and bit 1 (a new model or a general change) are in every
 * view's mask, so either one redraws everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draratix.mobile.R;

import java.util.ArrayList;

import billing.BillingAdapter;
import billing.BillingHistoryViewModel;
import app.billing.ui.FilterOption;
import app.billing.ui.PrimaryAction;
import app.billing.ui.SecondaryAction;
import app.billing.ui.SortOption;
import app.config.service.Brand;
import app.billing3.Ledger;
import app.base.Environments;
import app.service.StringResolver;
import app.binding.UtilityBrands;
import app.binding.SegmentedControlUtils;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class ButtonListBindingImpl extends ButtonListBinding {
    /**
     * Maps the lottieAnimationView id to slot 6 of the seven-slot array that mapBindings fills.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 128 before any
     * bind runs.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout contentLayout;
    public final FrameLayout containerFrame;
    public final TextView countText;

    static {
        VIEW_ID_MAP.put(R.id.lottieAnimationView, 6);
    }

    public ButtonListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a seven-entry array: slots 0 to 5 hold the views cast in the next
        // constructor, and slot 6 holds the view found by the lottieAnimationView id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_ID_MAP));
    }

    // The views are looked up once and then handed to the base class.
    private ButtonListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (Button) bindings[4],
                (RecyclerView) bindings[1]);
        // Each bound view's tag is cleared after lookup. setRootTag then records this binding on
        // root, and invalidateAll schedules the first full bind.
        this.button.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        this.containerFrame = (FrameLayout) bindings[5];
        this.containerFrame.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Every variable id is routed to setModel and true is returned, so value must be a
     * BillingHistoryViewModel or null, or the cast throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        setModel((BillingHistoryViewModel) value);
        return true;
    }

    /**
     * updateRegistration(0, …) moves observable slot 0 to the new model so its property changes
     * reach onFieldChange. Bit 1 then redraws every view, and notifyPropertyChanged(997) tells
     * this binding's own listeners that the variable changed.
     */
    @Override
    public final void setModel(BillingHistoryViewModel model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    /**
     * Copying and zeroing dirtyFlags inside the lock means changes that arrive during the bind set
     * fresh bits and trigger another pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean isEmpty;
        boolean visibleIf;
        boolean loading;
        String countTextValue;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BillingHistoryViewModel model = this.model;
        BillingAdapter billingAdapter = null;
        // 255 covers bits 0 to 7; when none is set, the else branch resets every computed value to
        // null or false.
        if ((255 & dirtyFlags) != 0) {
            // 137 is 128 | 8 | 1. The autopay variant of the empty message is used only when the
            // environment brand is Brand.BGE or a supported utility brand, the model is autopay
            // eligible, and it is not BGE eligible. The same test drives the button below.
            if ((dirtyFlags & 137) != 0 && model != null) {
                Brand brand = Environments.PROD_ENVIRONMENT;
                Brand bge = Brand.BGE;
                StringResolver stringResolver = model.stringResolver;
                if ((brand != bge && !UtilityBrands.isSupportedUtilityBrand()) || !model.isAutoPayEligible() || model.isBgeEligible()) {
                    countTextValue = stringResolver.resolve(R.string.account_activity_empty);
                } else {
                    countTextValue = stringResolver.resolve(R.string.account_activity_empty_autopay);
                }
            } else {
                countTextValue = null;
            }
            // 161 is 128 | 32 | 1. The loading value comes from the model's delegate and controls
            // only the loading frame.
            if ((dirtyFlags & 161) != 0 && model != null) {
                loading = (Boolean) model.loadingDelegate.getValue(BillingHistoryViewModel.billingHistoryProperties[0], model);
            } else {
                loading = false;
            }
            visibleIf = true;
            // 131 is 128 | 2 | 1. isEmpty is true only when the model is not loading and the
            // ledger is null or has no pending or posted entries. For example, 0 pending and 3
            // posted gives a three-entry list, so isEmpty is false and the list shows. While
            // loading, isEmpty stays false.
            if ((dirtyFlags & 131) != 0 && model != null) {
                if (!(Boolean) model.loadingDelegate.getValue(BillingHistoryViewModel.billingHistoryProperties[0], model)) {
                    Ledger ledger = model.getBillingHistory2();
                    boolean empty;
                    if (ledger != null) {
                        // Pending and posted entries together
                        int size = ledger.pending.size();
                        int capacity = ledger.posted.size() + size;
                        ArrayList<Object> entries = new ArrayList<>(capacity);
                        entries.addAll(ledger.pending);
                        entries.addAll(ledger.posted);
                        empty = entries.isEmpty();
                    } else {
                        empty = true;
                    }
                    isEmpty = empty;
                } else {
                    isEmpty = false;
                }
            } else {
                isEmpty = false;
            }
            if ((193 & dirtyFlags) != 0 && model != null) {
                model.getBillingHistory2();
            }
            // 145 is 128 | 16 | 1. visibleIf starts true and is cleared when the autopay condition
            // fails or no model is bound, so the button shows only in the autopay case.
            if ((dirtyFlags & 145) != 0 && model != null) {
                if ((Environments.PROD_ENVIRONMENT != Brand.BGE && !UtilityBrands.isSupportedUtilityBrand()) || !model.isAutoPayEligible() || model.isBgeEligible()) {
                    visibleIf = false;
                }
            } else {
                visibleIf = false;
            }
            // 133 is 128 | 4 | 1. A new adapter is built only for a non-null ledger. fetch is
            // passed only for a BGE eligible model and enroll only for an autopay eligible one;
            // otherwise each is null. With no ledger, the list's adapter is set to null.
            if ((dirtyFlags & 133) != 0 && model != null) {
                Ledger ledger = model.getBillingHistory2();
                if (ledger != null) {
                    PrimaryAction fetch = model.isBgeEligible() ? model.fetch : null;
                    SecondaryAction enroll = model.isAutoPayEligible() ? model.enroll : null;
                    StringResolver stringResolver = model.stringResolver;
                    Object onBillingItemClicked = model.onBillingItemClicked;
                    FilterOption filterOption = model.viewMoreUpcoming;
                    SortOption sortOption = model.viewMorePrevious;
                    billingAdapter = new BillingAdapter(ledger, stringResolver, onBillingItemClicked, filterOption, sortOption, fetch, enroll);
                }
            }
        } else {
            countTextValue = null;
            billingAdapter = null;
            isEmpty = false;
            visibleIf = false;
            loading = false;
        }
        if ((dirtyFlags & 145) != 0) {
            SegmentedControlUtils.setVisibleIf(this.button, visibleIf);
        }
        if ((dirtyFlags & 131) != 0) {
            // The empty-state layout and the list are exclusive: isEmpty shows the layout and
            // removes the list.
            SegmentedControlUtils.setVisibleIf(this.contentLayout, isEmpty);
            SegmentedControlUtils.setGoneIf(this.list, isEmpty);
        }
        if ((dirtyFlags & 137) != 0) {
            TextViewBindingAdapter.setText(this.countText, countTextValue);
        }
        if ((dirtyFlags & 161) != 0) {
            SegmentedControlUtils.setVisibleIf(this.containerFrame, loading);
        }
        if ((dirtyFlags & 133) != 0) {
            this.list.setAdapter(billingAdapter);
        }
    }

    /**
     * Reports true while any dirty bit still awaits executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns 128 rather than ORing it; because 128 is in every view's mask, the next pass redraws
     * all views.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only observable slot 0, the model, is watched; changes from any other slot return false.
        if (i != 0) {
            return false;
        }
        return onChangeModel((BillingHistoryViewModel) obj, i2);
    }

    // Marks the bindings that depend on the changed property as dirty.
    private boolean onChangeModel(BillingHistoryViewModel model, int i) {
        // Property 0 sets bit 1 and so redraws everything. 121 sets bits 2 and 4 (emptiness and
        // adapter), 477 sets 2, 6 sets 4, 295 sets 8 (message) and 815 sets 16 (button). 480 sets
        // 2, 8, 16 and 32, and it is the only property that reaches the loading bit.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 121) {
            synchronized (this) {
                this.dirtyFlags |= 6;
            }
            return true;
        } else if (i == 477) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i == 480) {
            synchronized (this) {
                this.dirtyFlags |= 58;
            }
            return true;
        } else if (i == 6) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (i == 295) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (i != 815) {
            // An unknown property id returns false, so the change is not treated as affecting this
            // binding.
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }
}
