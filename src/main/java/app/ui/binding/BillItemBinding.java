/*
 * Binds a PaperlessBillingModel to a paperless-billing list row, recomputing on each rebind only
 * the texts, visibility and check state whose dirty bits are set. setItem or setVariable stores
 * the model, registers it as observable slot 0 and marks it dirty. The model's property-change
 * events reach onFieldChange, which ORs one bit per property. executeBindings snapshots and clears
 * those bits under the lock, then updates just the affected views. The checkbox and recycler view
 * are held by the SelectableListBinding base.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.Environments;
import com.draratix.mobile.R;
import paperless.BillLine;
import paperless.PaperlessBillingModel;
import app.billing3.Account2;
import app.billing3.AccountDetails;
import app.binding.SegmentedControlUtils;
import app.config.service.Brand;
import app.service.StringResolver;
import app.text.StringFormatter;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.control.IndeterminateCheckBox;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class BillItemBinding extends SelectableListBinding {

    /**
     * Maps the layout ids of three views that have no binding tag to slots 12 to 14 of the
     * 15-entry array that mapBindings fills; these views are looked up but not kept in fields.
     */
    public static final android.util.SparseIntArray sViewsWithIds
        = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.paperless_header, 12);
        sViewsWithIds.put(R.id.paperless_select_all, 13);
        sViewsWithIds.put(R.id.paperless_footer, 14);
    }

    /**
     * Dirty bits: 0x1 the whole item, 0x2 loading, 0x4 single-bill layout, 0x8 title description,
     * 0x10 title and subtitle, 0x20 info, 0x40 date, 0x80 check state, 0x100 brand banner, 0x400
     * full invalidation. Starting at -1 keeps every bit set until the constructor's invalidateAll
     * replaces the value.
     */
    public long mDirtyFlags = -1L;

    public final android.widget.LinearLayout billListLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout brandLayout;

    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;

    public final android.widget.LinearLayout buttonLayout;

    public final android.widget.TextView title;

    public final android.widget.TextView subtitle;

    public final android.widget.TextView info;

    public final android.widget.TextView date;

    public final android.widget.LinearLayout footerLayout;

    public BillItemBinding(DataBindingComponent bindingComponent, View contentView
    ) {
        // Fills the slot array from the view tree, using the id map for the untagged views, and
        // hands it to the private constructor.
        this(bindingComponent, contentView, ViewDataBinding.mapBindings(bindingComponent, contentView, 15, null, sViewsWithIds));
    }

    private BillItemBinding(DataBindingComponent bindingComponent, View contentView, Object[] bindings) {
        // Slots 8 and 9 become the base class's checkbox and recycler view; slot 0 is the root
        // FrameLayout, which has its tag cleared but is not stored.
        super(bindingComponent, contentView, (IndeterminateCheckBox) bindings[8], (RecyclerView) bindings[9]
        );
        // Each bound view's tag is cleared once its reference is held, so the tags used to locate
        // views during mapping are not left on them.
        this.checkBox.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.billListLayout = (android.widget.LinearLayout) bindings[1];
        this.billListLayout.setTag(null);
        this.brandLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.brandLayout.setTag(null);
        this.loadingAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[11];
        this.loadingAnimation.setTag(null);
        this.buttonLayout = (android.widget.LinearLayout) bindings[2];
        this.buttonLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        this.title.setTag(null);
        this.subtitle = (android.widget.TextView) bindings[4];
        this.subtitle.setTag(null);
        this.info = (android.widget.TextView) bindings[5];
        this.info.setTag(null);
        this.date = (android.widget.TextView) bindings[6];
        this.date.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[7];
        this.footerLayout.setTag(null);
        this.recyclerView.setTag(null);

        // setRootTag ties the root view to this binding; invalidateAll then marks everything for
        // the first bind.
        setRootTag(contentView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs: 0x400 alone is enough because every view mask in
            // executeBindings includes it.
            mDirtyFlags = 0x400l;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // The variable id is not checked, so every id is taken as the item; a value of another
        // type fails the cast.
        setItem((PaperlessBillingModel) variable);
        return true;
    }

    @Override
    public final void setItem(PaperlessBillingModel item) {
        // Slot 0 is the one observable slot declared by the base constructor; registering moves
        // listening from any previous item to this one, so its later property events arrive at
        // onFieldChange.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            // Bit 0x1 is part of every view mask, so a new item refreshes all views on the next
            // rebind.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and zeroed in one locked step, so a change flagged while the views
            // update lands in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaperlessBillingModel item = mItem;
        java.lang.Boolean checked = null;
        java.lang.String titleDescription;
        boolean showInfo;
        boolean showBrand;
        boolean singleBill;
        java.lang.String titleText;
        java.lang.String dateText;
        java.lang.String summary;
        boolean loading;
        boolean summaryEmpty;

        // 0x7ff covers every bit; if none is set, all values take the defaults below and no view
        // is touched.
        if ((dirtyFlags & 0x7ffl) != 0) {
            // A null item counts as not loading, so the bill list shows and the animation hides.
            loading = (dirtyFlags & 0x403l) != 0 && item != null ? item.loading : false;
            // For a single bill whose account has a non-empty name, the description is the account
            // string built from the account number, then a space, then the description string
            // built from the name. A multi-bill item, or one with no account or no name, gets an
            // empty string; a null item gets null.
            if ((dirtyFlags & 0x409l) != 0 && item != null) {
                boolean single = item.isSingleBill();
                titleDescription = "";
                if (single) {
                    // This reads the first entry, so entries must hold at least one element
                    // whenever isSingleBill is true.
                    Account2 account = item.entries.get(0).account;
                    if (account != null) {
                        java.lang.String description = account.name;
                        if (description != null && !description.isEmpty()) {
                            StringBuilder builder = new StringBuilder();
                            Object[] args = {account.getAccountNumber()};
                            StringResolver resolver = item.resolver;
                            StringBuilder prefix = builder.append(resolver.getString(R.string.outage_status_account, args)).append(" ");
                            titleDescription = StringFormatter.appendString(resolver, R.string.release_info_holder_description, new Object[]{account.name}, prefix);
                        }
                    }
                }
            } else {
                titleDescription = null;
            }
            // Info shows only for a single bill whose first line's account is not
            // paperless-eligible. It reads lines rather than entries and casts the first element
            // to BillLine.
            showInfo = (dirtyFlags & 0x421l) != 0 && item != null && item.isSingleBill() && !((BillLine) item.lines.get(0)).account.paperlessEligible;
            // Title and subtitle come from the selected entry's account. If the item, that account
            // or its utility details are missing, both number and summary stay null, so
            // summaryEmpty is true and the subtitle is hidden. Example: an account with utility
            // details and a summary of "" also gives summaryEmpty true.
            if ((dirtyFlags & 0x411l) != 0) {
                Account2 account;
                if (item != null) {
                    account = item.selection.getSelected().account;
                } else {
                    account = null;
                }
                AccountDetails details;
                if (account != null) {
                    details = account.utility;
                } else {
                    details = null;
                }
                java.lang.String number;
                if (details != null) {
                    summary = account.summary;
                    number = details.accountNumber;
                } else {
                    number = null;
                    summary = null;
                }
                summaryEmpty = TextUtils.isEmpty(summary);
                // The format string comes from the title view's resources, whereas the content
                // description uses the item's resolver.
                titleText = String.format(this.title.getResources().getString(R.string.outage_status_account), number);
            } else {
                titleText = null;
                summary = null;
                summaryEmpty = false;
            }
            if ((dirtyFlags & 0x441l) != 0 && item != null) {
                dateText = item.dateText;
            } else {
                dateText = null;
            }
            if ((dirtyFlags & 0x501l) != 0 && item != null) {
                Brand brand = Environments.brand;
                // the brand banner is shown only for these two brands
                if (brand == Brand.PECO || brand == Brand.COMED) {
                    showBrand = true;
                } else {
                    showBrand = false;
                }
            } else {
                showBrand = false;
            }
            // When the mask hits but the item is null, checked stays null, and that null is passed
            // to the checkbox below.
            if ((dirtyFlags & 0x481l) != 0 && item != null) {
                checked = item.checked;
            }
            if ((dirtyFlags & 0x405l) != 0 && item != null) {
                singleBill = item.isSingleBill();
            } else {
                singleBill = false;
            }
        } else {
            checked = null;
            titleDescription = null;
            summary = null;
            titleText = null;
            dateText = null;
            singleBill = false;
            summaryEmpty = false;
            loading = false;
            showInfo = false;
            showBrand = false;
        }

        if ((dirtyFlags & 0x481l) != 0) {
                this.checkBox.setChecked(checked);
        }
        // Loading swaps the bill list for the animation, and the two are toggled together under
        // one mask.
        if ((dirtyFlags & 0x403l) != 0) {
                SegmentedControlUtils.setGoneIf(this.billListLayout, loading);
                SegmentedControlUtils.setVisibleIf(this.loadingAnimation, loading);
        }
        if ((dirtyFlags & 0x501l) != 0) {
                SegmentedControlUtils.setVisibleIf(this.brandLayout, showBrand);
        }
        // A single bill shows the button row and hides the footer and the list; several bills do
        // the opposite.
        if ((dirtyFlags & 0x405l) != 0) {
                SegmentedControlUtils.setVisibleIf(this.buttonLayout, singleBill);
                SegmentedControlUtils.setGoneIf(this.footerLayout, singleBill);
                SegmentedControlUtils.setGoneIf(this.recyclerView, singleBill);
        }
        // Content description is set only when the SDK level in ViewDataBinding.SDK_INT is 4 or higher.
        if ((dirtyFlags & 0x409l) != 0 && ViewDataBinding.SDK_INT >= 4) {
                this.title.setContentDescription(titleDescription);
        }
        if ((dirtyFlags & 0x411l) != 0) {
                TextViewBindingAdapter.setText(this.title, titleText);
                // The subtitle's visibility and text both come from the same summary value in one
                // pass.
                SegmentedControlUtils.setGoneIf(this.subtitle, summaryEmpty);
                TextViewBindingAdapter.setText(this.subtitle, summary);
        }
        if ((dirtyFlags & 0x421l) != 0) {
                SegmentedControlUtils.setVisibleIf(this.info, showInfo);
        }
        if ((dirtyFlags & 0x441l) != 0) {
                TextViewBindingAdapter.setText(this.date, dateText);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        // Only local slot 0, the item, is observed; events from any other slot return false and
        // are ignored.
        switch (localFieldId) {
            case 0 : {
                return onChangeItem((PaperlessBillingModel) sender, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeItem(PaperlessBillingModel item, int fieldId) {
        // Each known property id ORs the bit for the views that read it, and returning true asks
        // the framework for a rebind. An unknown id returns false and changes nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
            }
            case 480: {
                synchronized(this) {
                        mDirtyFlags |= 0x2l;
                }
                return true;
            }
            case 460: {
                synchronized(this) {
                        mDirtyFlags |= 0x4l;
                }
                return true;
            }
            case 478: {
                synchronized(this) {
                        // This one property feeds several views: 0x1e4 is 0x4, 0x20, 0x40, 0x80
                        // and 0x100, so the single-bill layout, info, date, check state and brand
                        // banner are all recomputed.
                        mDirtyFlags |= 0x1e4l;
                }
                return true;
            }
            case 44: {
                synchronized(this) {
                        mDirtyFlags |= 0x8l;
                }
                return true;
            }
            case 225: {
                synchronized(this) {
                        mDirtyFlags |= 0x10l;
                }
                return true;
            }
            case 877: {
                synchronized(this) {
                        mDirtyFlags |= 0x20l;
                }
                return true;
            }
            case 10: {
                synchronized(this) {
                        mDirtyFlags |= 0x40l;
                }
                return true;
            }
            case 415: {
                synchronized(this) {
                        mDirtyFlags |= 0x80l;
                }
                return true;
            }
            case 830: {
                synchronized(this) {
                        mDirtyFlags |= 0x100l;
                }
                return true;
            }
        }
        return false;
    }
}
