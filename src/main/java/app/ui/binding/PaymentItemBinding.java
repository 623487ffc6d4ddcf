/*
 * Binds a BillingEntryListItem to one row of billing activity. The entry's status code picks the
 * status text, icon and accessibility descriptions, and the entry also supplies the date, amount
 * and a click listener. setVariable registers the presenter in observable slot 0 and marks it
 * dirty; its property events reach onChangePresenter, which ORs one bit per property.
 * executeBindings snapshots and clears the bits and updates only the views their masks hit. The
 * five row views come from CardItemBinding, and only the root layout is held here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratix.mobile.R;
import history.BillingEntryListItem;
import app.billing3.Activity2;
import app.billing3.Formats;
import app.billing3.ListItem;
import app.binding.SegmentedControlUtils;
import app.move.ui.MultiClickListener;
import app.service.StringResolver;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class PaymentItemBinding extends CardItemBinding {

    /**
     * Maps two layout ids to slots 6 and 7 of the 8-entry array from mapBindings; those views are
     * looked up but not stored.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set so nothing can look clean before the constructor's invalidateAll() call.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    static {
        sViewIdMap.put(2131361941, 6);
        sViewIdMap.put(R.id.nickname_bottom_space, 7);
    }

    public PaymentItemBinding(DataBindingComponent bindingComponent, View root) {
        // Fills the slots using the id map, then passes them to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIdMap));
    }

    private PaymentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 become the base class's five views; slot 0 is the root ConstraintLayout,
        // kept here for the click listener.
        super(bindingComponent, root,
                (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        // Each view's tag is cleared once its reference is held.
        this.arrowView.setTag(null);
        this.hintView.setTag(null);
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root has to be registered before invalidateAll() schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // The id is not checked, so any variable is cast to BillingEntryListItem and a value of
        // another type fails the cast. Registering at slot 0 moves listening to this presenter,
        // and bit 0x1, present in every mask, refreshes all views.
        BillingEntryListItem presenter = (BillingEntryListItem) variable;
        updateRegistration(0, presenter);
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
        return true;
    }

    /** The status label of an entry's row, from its status code; the "view more" screen words its rows the same. */
    public static int statusTextRes(int statusCode) {
        int statusTextRes;
        // Codes 2 and 3 share the processing text, and 6 and 9 share the failed text. Code 8, code
        // 10 and any other unlisted code fall to the paid text. Example: code 4 gives the pending
        // text here, while its icon in executeBindings is the processing one.
        switch (statusCode) {
            case 1:
                statusTextRes = R.string.account_activity_status_scheduled;
                break;
            case 2:
            case 3:
                statusTextRes = R.string.account_activity_status_processing;
                break;
            case 4:
                statusTextRes = R.string.account_activity_status_pending;
                break;
            case 5:
                statusTextRes = R.string.account_activity_status_bill;
                break;
            case 6:
            case 9:
                statusTextRes = R.string.account_activity_status_failed;
                break;
            case 7:
                statusTextRes = R.string.account_activity_status_canceled;
                break;
            case 11:
                statusTextRes = R.string.account_activity_status_refund;
                break;
            case 12:
                statusTextRes = R.string.account_activity_status_reinstatement;
                break;
            default:
                statusTextRes = R.string.account_activity_status_paid;
                break;
        }
        return statusTextRes;
    }

    /**
     * Dirty bits: 0x1 presenter, 0x2 click listener, 0x4 status description, 0x8 status icon, 0x10
     * status text, 0x20 date, 0x40 date visibility, 0x80 amount, 0x100 bill indicator description,
     * 0x200 full invalidation. Each block recomputes its value only when its mask hits and the
     * presenter is non-null, and each view is set under that same mask.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing under the lock means a bit set during the view updates triggers
            // another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BillingEntryListItem presenter = mPresenter;
        int statusTextRes;
        String indicatorDescription;
        String dateText;
        int statusIconRes;
        String amountText;
        MultiClickListener presenterOnClick;
        boolean hideDate;
        String imageDescription;

        // 0x3ff covers every bit; with none set, all values take defaults and no view is touched.
        if ((0x3ffL & dirtyFlags) != 0L) {
            // A null presenter leaves resource id 0 for the status text.
            if ((dirtyFlags & 0x211L) != 0L && presenter != null) {
                Activity2 activity = presenter.item.item;
                SimpleDateFormat dateFormat = Formats.dateFormat;
                statusTextRes = statusTextRes(activity.getStatusCode());
            } else {
                statusTextRes = 0;
            }
            if ((dirtyFlags & 0x301L) != 0L && presenter != null) {
                Activity2 activity = presenter.item.item;
                SimpleDateFormat dateFormat = Formats.dateFormat;
                int statusCode = activity.getStatusCode();
                StringResolver resolver = presenter.resolver;
                // Only a bill (code 5) gets a description on the indicator; every other code gets
                // the empty_text string.
                indicatorDescription = statusCode != 5 ? resolver.getString(R.string.empty_text) : resolver.getString(R.string.account_activity_bill_description);
            } else {
                indicatorDescription = null;
            }
            if ((dirtyFlags & 0x221L) != 0L && presenter != null) {
                Activity2 activity = presenter.item.item;
                dateText = Formats.dateFormat.format(activity.date);
            } else {
                dateText = null;
            }
            if ((dirtyFlags & 0x209L) != 0L && presenter != null) {
                Activity2 activity = presenter.item.item;
                SimpleDateFormat dateFormat = Formats.dateFormat;
                // The icon groups differ from the text groups. Code 4 joins 2 and 3 on the
                // processing icon, and 10 joins 6 and 9 on the failed icon. Code 12, which has no
                // icon of its own, falls to the paid icon along with 8 and any unlisted code.
                switch (activity.getStatusCode()) {
                    case 1:
                        statusIconRes = R.drawable.ic_activity_scheduled;
                        break;
                    case 2:
                    case 3:
                    case 4:
                        statusIconRes = R.drawable.ic_activity_processing;
                        break;
                    case 5:
                        statusIconRes = R.drawable.ic_activity_bill;
                        break;
                    case 6:
                    case 9:
                    case 10:
                        statusIconRes = R.drawable.ic_activity_failed;
                        break;
                    case 7:
                        statusIconRes = R.drawable.ic_activity_canceled;
                        break;
                    case 11:
                        statusIconRes = R.drawable.ic_activity_refund;
                        break;
                    default:
                        statusIconRes = R.drawable.ic_activity_paid;
                        break;
                }
            } else {
                statusIconRes = 0;
            }
            // Only status 5 (a bill) shows its total. Code 8 and all other codes format amount.
            if ((dirtyFlags & 0x281L) != 0L && presenter != null) {
                Activity2 activity = presenter.item.item;
                SimpleDateFormat dateFormat = Formats.dateFormat;
                int statusCode = activity.getStatusCode();
                NumberFormat numberFormat = Formats.currencyFormat;
                amountText = statusCode != 5 ? statusCode != 8 ? numberFormat.format(activity.amount) : numberFormat.format(activity.amount) : numberFormat.format(activity.total);
            } else {
                amountText = null;
            }
            // A new listener, built from action 1 and the presenter, is created on each pass that
            // hits the mask. A null presenter gives null, which clears the row's click handler.
            presenterOnClick = (dirtyFlags & 0x203L) != 0L && presenter != null ? new MultiClickListener(1, presenter) : null;
            if ((dirtyFlags & 0x205L) != 0L && presenter != null) {
                Activity2 activity = presenter.item.item;
                SimpleDateFormat dateFormat = Formats.dateFormat;
                int descriptionRes;
                // Failed (6, 9, 10), canceled (7) and refund (11) each get their own description.
                // Every other code, including 5, gets empty_text. The string is resolved with no
                // format arguments.
                switch (activity.getStatusCode()) {
                    case 6:
                    case 9:
                    case 10:
                        descriptionRes = R.string.account_activity_failed_description;
                        // hideDate is false on every path in this switch; its real value comes
                        // from the next block when 0x241 is set.
                        hideDate = false;
                        break;
                    case 7:
                        descriptionRes = R.string.account_activity_canceled_description;
                        hideDate = false;
                        break;
                    case 11:
                        descriptionRes = R.string.account_activity_refund_description;
                        hideDate = false;
                        break;
                    default:
                        hideDate = false;
                        descriptionRes = R.string.empty_text;
                        break;
                }
                Object[] formatArgs = new Object[0];
                imageDescription = presenter.resolver.getString(descriptionRes, formatArgs);
            } else {
                hideDate = false;
                imageDescription = null;
            }
            // If 0x241 misses, hideDate stays false, but the date's visibility is not updated in
            // that pass either.
            if ((dirtyFlags & 0x241L) != 0L && presenter != null) {
                ListItem listItem = presenter.item;
                // the date is hidden for status codes 2, 3 and 4
                hideDate = listItem.item.getStatusCode() == 4 || listItem.item.getStatusCode() == 2 || listItem.item.getStatusCode() == 3;
            }
        } else {
            hideDate = false;
            statusTextRes = 0;
            statusIconRes = 0;
            indicatorDescription = null;
            imageDescription = null;
            dateText = null;
            amountText = null;
            presenterOnClick = null;
        }

        // Amount text goes to arrowView, the date to iconView, the status icon to labelView and
        // the status text to titleView.
        if ((0x281L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.arrowView, amountText);
        }
        // Content descriptions are set only when the SDK level in ViewDataBinding.SDK_INT is 4 or higher.
        if ((dirtyFlags & 0x301L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.hintView.setContentDescription(indicatorDescription);
        }
        if ((dirtyFlags & 0x221L) != 0L) {
            // The date text and its visibility use separate masks, so a change to one property
            // updates only its own part.
            TextViewBindingAdapter.setText(this.iconView, dateText);
        }
        if ((0x241L & dirtyFlags) != 0L) {
            SegmentedControlUtils.setGoneIf(this.iconView, hideDate);
        }
        if ((0x205L & dirtyFlags) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.labelView.setContentDescription(imageDescription);
        }
        if ((dirtyFlags & 0x209L) != 0L) {
            this.labelView.setImageResource(statusIconRes);
        }
        if ((dirtyFlags & 0x211L) != 0L) {
            this.titleView.setText(statusTextRes);
        }
        if ((dirtyFlags & 0x203L) != 0L) {
            // The whole row, through its root layout, takes the click.
            this.mboundView0.setOnClickListener(presenterOnClick);
        }
    }

    /**
     * Marks every binding as dirty and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x200 alone suffices because every mask includes
                // it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a rebind is pending.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        // Only slot 0, the presenter, is observed; other slots return false.
        switch (localFieldId) {
            case 0 : {
                return onChangePresenter((BillingEntryListItem) sender, fieldId);
            }

        }
        return false;
    }
    private boolean onChangePresenter(BillingEntryListItem presenter, int fieldId) {
        // Each known property id ORs one bit, and true requests a rebind. An unknown id returns
        // false, so nothing is redrawn.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 561: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 410: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 407: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 466: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 234: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 235: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 63: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 923: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
}
