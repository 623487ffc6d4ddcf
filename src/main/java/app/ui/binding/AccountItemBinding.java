/*
 * Binds one account row to an AccountSheetItem: primary and secondary text, selection check,
 * account-type icon, premises list with expand toggle, divider, row alpha, accessibility
 * description and click handling. A new item from setViewModel, or a property id reported to
 * onFieldChange, sets a bit in dirtyFlags; invalidateAll sets 0x2000, which every mask includes.
 * executeBindings snapshots and clears the bits, recomputes only the values whose mask meets them,
 * then pushes just those values to the views. Compute and apply steps therefore use identical
 * masks. ClickHandler routes the row's clicks either to the item's expand state or to the account
 * store.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.draratix.mobile.R;
import java.util.ArrayList;

import accountsheet.AccountSheetViewModel;
import accountsheet.AccountSheetItem;
import accountsheet.PremiseAdapter;
import app.binding.SegmentedControlUtils;
import app.base.Environments;
import app.billing3.Account2;
import app.config.service.Brand;
import app.service.MoveServiceApi;
import app.service.StringResolver;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

/**
 * Inherits primaryText, leadingImage, trailingImage, secondaryText, itemList, actionImage and item
 * from ItemBindingBase4; the constructor fills those views from binding slots 5, 2, 3, 4, 7 and 6.
 */
public final class AccountItemBinding extends ItemBindingBase4 {

    /**
     * Layout ids that mapBindings places at a fixed slot; nickname_bottom_space goes to slot 8 of
     * the 9-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Created on the first bind with a non-null item and reused afterwards; later binds only
     * repoint its account, so one listener instance serves the row.
     */
    public AccountItemBinding.ClickHandler clickHandler;

    /**
     * Starts with all bits set so that nothing is skipped before the first bind. invalidateAll() then narrows
     * it to 0x2000.
     */
    public long dirtyFlags = -1L;

    /**
     * The root layout from slot 0; it receives the alpha, the content description and the click
     * listener.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Slot 1; shown only for rows without premise info.
     */
    public final View divider;

    static {
        sViewsWithIds.put(R.id.nickname_bottom_space, 8);
    }

    /**
     * Every variableId is treated as the view model, so the value must be an AccountSheetItem or
     * null; any other type throws ClassCastException at the cast. The method always returns true.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        setViewModel((AccountSheetItem) variable);
        return true;
    }

    @Override
    public final void setViewModel(AccountSheetItem viewModel) {
        // Registers the item as observable local field 0, so its property changes arrive in
        // onFieldChange with localFieldId 0; passing null drops the old registration.
        updateRegistration(0, viewModel);
        this.item = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask, so a new item refreshes all bound views.
            dirtyFlags |= 0x1L;
        }
        // 997 is the same variable id that EditFieldBinding.setVariable routes to its model
        // setter.
        notifyPropertyChanged(997);
        requestRebind();
    }

    public AccountItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated views into a 9-slot array, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AccountItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[5], (ImageView) bindings[2], (ImageView) bindings[3],
                (TextView) bindings[4], (RecyclerView) bindings[7], (ImageView) bindings[6]);
        // Clears each view's layout tag once the view is held in a field.
        primaryText.setTag(null);
        leadingImage.setTag(null);
        trailingImage.setTag(null);
        secondaryText.setTag(null);
        itemList.setTag(null);
        actionImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        divider = (View) bindings[1];
        divider.setTag(null);
        setRootTag(root);
        // Sets 0x2000 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change that lands during binding sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once; every value below comes from this single reference to the item.
        AccountSheetItem viewModel = this.item;
        float rootAlpha = 0.0F;
        boolean isLeadingImageHidden;
        boolean isExpanded;
        int trailingImageResId;
        ArrayList premiseItems;
        boolean hasPremiseInfo;
        boolean primaryTextHasLabel;
        ClickHandler clickHandler;
        String rootDescription;
        String secondaryTextBinding;
        String primaryTextBinding;
        String primaryTextDescription;
        boolean isDividerVisible;
        // 0x3fff covers all 14 bits (0x1 through 0x2000). With none set, every value takes the
        // default from the else branch.
        if ((0x3fffL & dirtyFlags) != 0L) {
            // Rows with premise info show the premises header string; other rows show the
            // nickname, with null turned into an empty string.
            if ((dirtyFlags & 0x2101L) != 0L && viewModel != null) {
                if (viewModel.hasPremiseInfo) {
                    primaryTextBinding = viewModel.stringProvider.getString(R.string.account_premises_header, new Object[0]);
                } else {
                    primaryTextBinding = viewModel.account.getNickname();
                    if (primaryTextBinding == null) {
                        primaryTextBinding = "";
                    }
                }
            } else {
                primaryTextBinding = null;
            }
            // The leading image (the check mark) is hidden unless the item is the selected account.
            isLeadingImageHidden = (dirtyFlags & 0x2011L) != 0L ? !(viewModel != null ? viewModel.isSelected() : false) : false;
            String nickname;
            // The visibility of primaryText depends only on the nickname being non-null and
            // non-empty, so a premises row with an empty nickname hides its header text as well.
            if ((dirtyFlags & 0x2201L) != 0L && viewModel != null && (nickname = viewModel.account.getNickname()) != null
                    && nickname.length() > 0) {
                primaryTextHasLabel = true;
            } else {
                primaryTextHasLabel = false;
            }
            // Reads the Kotlin delegated expanded flag through propertyDelegates[0], the same slot
            // that ClickHandler toggles.
            if ((dirtyFlags & 0x2401L) != 0L && viewModel != null) {
                kotlin.reflect.KProperty<Object> property = AccountSheetItem.propertyDelegates[0];
                isExpanded = (Boolean) viewModel.expandedState.getValue(viewModel, property);
            } else {
                isExpanded = false;
            }
            // Example: account number 12345 with status label "Inactive" gives "12345 (Inactive)";
            // an empty label gives just "12345".
            secondaryTextBinding = (dirtyFlags & 0x2041L) != 0L && viewModel != null
                    ? new StringBuilder().append(viewModel.account.number)
                            .append(viewModel.buildStatusLabel().length() > 0 ? " (" + viewModel.buildStatusLabel() + ")" : "")
                            .toString()
                    : null;
            // account.hidden picks the residential drawable, otherwise the commercial one. The 0
            // default only occurs when these bits are clear, and then the image is not touched.
            trailingImageResId = (dirtyFlags & 0x2021L) != 0L && viewModel != null
                    ? viewModel.account.hidden ? R.drawable.ic_account_residential : R.drawable.ic_account_commercial
                    : 0;
            // Builds the description in this order: selection text (the empty_text string when
            // unselected), account type, name, subtitle, ", <status> account" when the status
            // label is not blank, and ". activate to expand" for premise rows. Single spaces
            // separate name, subtitle and the status part.
            if ((dirtyFlags & 0x2005L) != 0L && viewModel != null) {
                StringBuilder builder = new StringBuilder();
                int selectionResId = viewModel.isSelected() ? R.string.account_selected_description : R.string.empty_text;
                StringResolver stringResolver = viewModel.stringProvider;
                StringBuilder selectionPart = builder.append(stringResolver.getString(selectionResId, new Object[0]));
                Account2 account = viewModel.account;
                rootDescription = selectionPart.append(stringResolver.getString(account.hidden ? R.string.account_type_residential : R.string.account_type_commercial))
                        .append(' ').append(account.name).append(' ')
                        .append(viewModel.buildSubtitle()).append(' ')
                        .append(!kotlin.text.StringsKt.isBlank(viewModel.buildStatusLabel()) ? ", " + viewModel.buildStatusLabel() + " account" : "")
                        .append(viewModel.hasPremiseInfo ? ". activate to expand" : "").toString();
            } else {
                rootDescription = null;
            }
            if ((dirtyFlags & 0x2081L) != 0L && viewModel != null) {
                primaryTextDescription = viewModel.buildSubtitle();
            } else {
                primaryTextDescription = null;
            }
            // premiseItems is only refreshed by 0x1000, a new item, or full invalidation.
            if ((dirtyFlags & 0x3001L) != 0L && viewModel != null) {
                premiseItems = viewModel.premiseItems;
            } else {
                premiseItems = null;
            }
            // The divider shows only on rows without premise info. As with isLeadingImageHidden
            // above, a null item negates the false default, so with a null item the divider shows
            // and the check mark hides.
            isDividerVisible = (dirtyFlags & 0x2009L) != 0L ? !(viewModel != null ? viewModel.hasPremiseInfo : false) : false;
            // With a null item the listener stays null, and the row's click listener is cleared
            // below.
            if ((dirtyFlags & 0x2001L) != 0L && viewModel != null) {
                clickHandler = this.clickHandler;
                if (clickHandler == null) {
                    clickHandler = new ClickHandler();
                    this.clickHandler = clickHandler;
                }
                // The handler reads this item at click time, so it acts on the last item bound.
                clickHandler.account = viewModel;
            } else {
                clickHandler = null;
            }
            // Half transparency for flagged or inactive accounts on expandable BGE rows
            if ((dirtyFlags & 0x2003L) != 0L && viewModel != null) {
                // With a null item rootAlpha stays 0.0, and it is still applied below whenever
                // these bits are set.
                Account2 account = viewModel.account;
                // The status comparison ignores case, and the account condition and the
                // expandable-brand condition must both hold for 0.5.
                if ((account.autopay || kotlin.text.StringsKt.equals(account.status, "Inactive", true))
                        && (viewModel.expandable && Environments.PROD_ENVIRONMENT == Brand.BGE)) {
                    rootAlpha = 0.5F;
                } else {
                    rootAlpha = 1.0F;
                }
            }
            if ((dirtyFlags & 0x2801L) != 0L && viewModel != null) {
                hasPremiseInfo = viewModel.hasPremiseInfo;
            } else {
                hasPremiseInfo = false;
            }
        } else {
            // Nothing is dirty here, so these defaults are never applied: every setter below is
            // guarded by its mask.
            rootAlpha = 0.0F;
            hasPremiseInfo = false;
            primaryTextDescription = null;
            primaryTextHasLabel = false;
            primaryTextBinding = null;
            isLeadingImageHidden = false;
            secondaryTextBinding = null;
            isExpanded = false;
            trailingImageResId = 0;
            premiseItems = null;
            rootDescription = null;
            isDividerVisible = false;
            clickHandler = null;
        }
        // The content description is only set when ViewDataBinding.SDK_INT is at least 4. The alpha further down
        // requires at least 11.
        if ((dirtyFlags & 0x2081L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.primaryText.setContentDescription(primaryTextDescription);
        }
        if ((dirtyFlags & 0x2101L) != 0L) {
            TextViewBindingAdapter.setText(primaryText, primaryTextBinding);
        }
        if ((dirtyFlags & 0x2201L) != 0L) {
            SegmentedControlUtils.setVisibleOrGone(primaryText, primaryTextHasLabel);
        }
        if ((dirtyFlags & 0x2011L) != 0L) {
            SegmentedControlUtils.setInvisibleIf(this.leadingImage, isLeadingImageHidden);
        }
        if ((dirtyFlags & 0x2021L) != 0L) {
            this.trailingImage.setImageResource(trailingImageResId);
        }
        if ((dirtyFlags & 0x2041L) != 0L) {
            TextViewBindingAdapter.setText(secondaryText, secondaryTextBinding);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            final RecyclerView itemList = this.itemList;
            // A null list keeps whatever adapter is already set; otherwise a new PremiseAdapter
            // replaces the old one on every qualifying pass.
            if (premiseItems != null) {
                itemList.setAdapter(new PremiseAdapter(premiseItems));
            }
        }
        if ((dirtyFlags & 0x2401L) != 0L) {
            SegmentedControlUtils.setVisibleOrGone(this.itemList, isExpanded);
            final ImageView actionImage = this.actionImage;
            // A positive state attribute sets the activated state, a negative one clears it
            actionImage.setImageState(new int[]{(isExpanded ? 1 : -1) * 16843518}, true);
        }
        if ((dirtyFlags & 0x2801L) != 0L) {
            // The expand arrow appears only on rows with premise info, the same source that hides
            // the divider.
            SegmentedControlUtils.setVisibleOrGone(this.actionImage, hasPremiseInfo);
        }
        if ((dirtyFlags & 0x2003L) != 0L && ViewDataBinding.SDK_INT >= 11) {
            this.rootLayout.setAlpha(rootAlpha);
        }
        if ((dirtyFlags & 0x2005L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.rootLayout.setContentDescription(rootDescription);
        }
        if ((dirtyFlags & 0x2001L) != 0L) {
            this.rootLayout.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x2009L) != 0L) {
            SegmentedControlUtils.setVisibleOrGone(this.divider, isDividerVisible);
        }
    }

    /**
     * Reports pending work while any dirty bit is still set, including 0x2000 from invalidateAll.
     */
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
            // 0x2000 alone is enough because every mask in executeBindings includes it.
            this.dirtyFlags = 8192L;
        }
        requestRebind();
    }

    // Maps changed observable property ids to dirty flag bits
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered AccountSheetItem, is observed; other local ids return
        // false.
        if (localFieldId != 0) {
            return false;
        }
        // fieldId 0 means all properties changed and maps to 0x1, which every mask includes.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 20) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
        } else if (fieldId == 183) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
        } else if (fieldId == 537) {
            // 537 sets two bits because hasPremiseInfo feeds both the divider (0x2009) and the
            // expand arrow's visibility (0x2801). Example: 0x808 & 0x2009 = 0x8 and 0x808 & 0x2801
            // = 0x800, while a mask such as 0x2005 gives 0, so only those two views update.
            synchronized (this) {
                this.dirtyFlags |= 0x808L;
            }
        } else if (fieldId == 729) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        } else if (fieldId == 25) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        } else if (fieldId == 17) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
        } else if (fieldId == 44) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
        } else if (fieldId == 7) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
        } else if (fieldId == 367) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
        } else if (fieldId == 330) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
        } else {
            // Unknown property ids return false, telling the framework nothing in this binding
            // changed.
            if (fieldId != 666) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
        }
        return true;
    }

    /**
     * One instance per binding, installed as the row's click listener by executeBindings after its
     * account field is set, so account is non-null when a click arrives.
     */
    public static final class ClickHandler implements View.OnClickListener {
        public AccountSheetItem account;

        // Accounts with premises toggle their list; any other account becomes the current one
        @Override
        public final void onClick(View v) {
            final AccountSheetItem accountSheetItem = this.account;
            final Account2 account = accountSheetItem.account;
            // This branch tests account.hasPremises() on the account itself, while the row's
            // visuals follow the item's hasPremiseInfo.
            if (account.hasPremises()) {
                final kotlin.reflect.KProperty<Object>[] properties = AccountSheetItem.propertyDelegates;
                final kotlin.reflect.KProperty<Object> property = properties[0];
                final kotlin.properties.ObservableProperty<Boolean> expandedState = accountSheetItem.expandedState;
                // Flips the delegated flag at propertyDelegates[0], the same one executeBindings
                // reads into isExpanded.
                final boolean expanded = !(Boolean) expandedState.getValue(accountSheetItem, property);
                expandedState.setValue(accountSheetItem, properties[0], expanded);
            } else {
                final MoveServiceApi moveServiceApi = accountSheetItem.accountStore;
                // Intrinsics.areEqual is a null-safe equals, so a null current account counts as
                // different.
                final boolean isCurrent = kotlin.jvm.internal.Intrinsics.areEqual(moveServiceApi.getCurrentAccount(), account);
                final kotlin.properties.ObservableProperty<AccountSheetViewModel.AccountPickerClickListener> clickListenerState = accountSheetItem.clickListenerState;
                // Picking the account that is already current only dismisses with false and leaves
                // the store unchanged.
                if (isCurrent) {
                    final AccountSheetViewModel.AccountPickerClickListener accountPickerClickListener =
                            clickListenerState.getValue(accountSheetItem, AccountSheetItem.propertyDelegates[1]);
                    // The listener is a nullable delegated property; with none set, the click only
                    // updates state.
                    if (accountPickerClickListener != null) {
                        accountPickerClickListener.onPickerDismissed(false);
                    }
                } else {
                    // Resets the shared static index before switching the current account, then
                    // dismisses with true.
                    Account2.currentIndex = 0;
                    moveServiceApi.setCurrentAccount(account);
                    final AccountSheetViewModel.AccountPickerClickListener accountPickerClickListener2 =
                            clickListenerState.getValue(accountSheetItem, AccountSheetItem.propertyDelegates[1]);
                    if (accountPickerClickListener2 != null) {
                        accountPickerClickListener2.onPickerDismissed(true);
                    }
                }
            }
        }
    }
}
