/*
 * Fills an account row from an AccountItem. The info view shows the current premise address and is
 * passed to setGoneIf when that address is empty. The label view gets the formatted account number
 * and a content description, and the status view gets a brand-specific string. setItem registers
 * the item in slot 0 and sets bit 0x1, while onFieldChange maps field ids 44, 17, 7 and 299 to
 * bits 0x2 to 0x10. The constructor neither sets the flags nor calls invalidateAll, so nothing is
 * written until setItem or a field change requests a rebind.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import accounts.AccountItem;
import app.binding.SegmentedControlUtils;
import app.billing3.Account2;
import app.billing3.AccountDetails;
import app.billing3.Holder;
import app.config.service.Brand;
import app.service.MoveServiceApi;
import app.service.StringResolver;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import app.text.StringFormatter;
import com.draratix.mobile.R;

public final class ItemStatusBinding extends ItemBindingBase {

    public long dirtyFlags;

    public ItemStatusBinding(final DataBindingComponent bindingComponent,
                             final View view,
                             final TextView textView,
                             final TextView textView2,
                             final TextView textView3) {
        super(bindingComponent, view, textView, textView2, textView3);
    }

    @Override
    public final void executeBindings() {
        final long flags;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set during the view writes for the
            // next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AccountItem item = this.item;
        boolean defaultAccountMissing = false;
        String infoValue = null;
        String contentDescription;
        String addressValue;
        String statusValue;
        // 0x3F covers all six bits. Each mask joins 0x1 (new item) and 0x20 (full rebind) with one
        // field bit: 0x23 with 0x2 for the description, 0x25 with 0x4 for the account number, 0x29
        // with 0x8 for the address, and 0x31 with 0x10 for the status.
        if ((flags & 0x3FL) != 0L) {
            if ((flags & 0x23L) != 0L && item != null) {
                final AccountDetails details = item.getAccountDetails();
                // The description stays empty unless details exist with a non-empty info label. In
                // that case it is what StringFormatter.appendFormatted returns when given the
                // holder-description resource, the label, and a builder holding the account-number
                // string plus a space.
                contentDescription = "";
                if (details != null && item.getAccountDetails().info.label != null && !item.getAccountDetails().info.label.isEmpty()) {
                    final StringBuilder builder = new StringBuilder();
                    final Object[] numberArgs = {item.getAccountDetails().info.number};
                    final StringResolver resolver = item.stringResolver;
                    final StringBuilder prefix = builder.append(resolver.getString(R.string.outage_status_account, numberArgs)).append(" ");
                    contentDescription = StringFormatter.appendFormatted(resolver, R.string.release_info_holder_description, new Object[]{item.getAccountDetails().info.label}, prefix);
                }
            } else {
                contentDescription = null;
            }

            if ((flags & 0x29L) != 0L) {
                if (item != null) {
                    final MoveServiceApi accountStore = item.accountStore;
                    // A single-premise account supplies its own address. A multi-premise account
                    // supplies the address of the holder at the shared static
                    // Account2.currentIndex, which PremiseSelectionBinding's click listener sets.
                    if (accountStore.getCurrentAccount() != null) {
                        final Account2 account = accountStore.getCurrentAccount();
                        if (!account.isMultiPremise()) {
                            addressValue = account.address;
                        } else {
                            final Holder holder = (Holder) account.holders.get(Account2.currentIndex);
                            addressValue = holder != null ? holder.premise.address : null;
                        }
                    } else {
                        addressValue = null;
                    }
                } else {
                    addressValue = null;
                }
                // This is computed only in this branch and otherwise stays false, which is
                // consistent because the info view is touched only under the same 0x29 mask.
                defaultAccountMissing = TextUtils.isEmpty(addressValue);
            } else {
                addressValue = null;
            }

            if ((flags & 0x31L) != 0L && item != null) {
                final MoveServiceApi accountStore = item.accountStore;
                final Account2 account = accountStore.getCurrentAccount();
                // The status is empty when there is no current account or its brand matches none
                // of the three checked constants, and null when the status bits are clear or no
                // item is bound.
                statusValue = "";
                if (account != null) {
                    final Brand brand = accountStore.getCurrentAccount().getBrand();
                    final StringResolver resolver = item.stringResolver;
                    if (brand == Brand.ACE) {
                        statusValue = resolver.getString(R.string.energy_wise_rewards_status_ace);
                    } else if (accountStore.getCurrentAccount().getBrand() == Brand.DPL) {
                        statusValue = resolver.getString(R.string.energy_wise_rewards_status_dpl);
                    } else if (accountStore.getCurrentAccount().getBrand() == Brand.PEPCO) {
                        statusValue = resolver.getString(R.string.energy_wise_rewards_status_pepco);
                    }
                }
            } else {
                statusValue = null;
            }

            if ((flags & 0x25L) != 0L) {
                // With no item the number is null, with no current account it is an empty string,
                // and otherwise it is the account number; that value then fills the
                // outage_status_account format from the label view's resources.
                infoValue = (item == null)
                        ? null
                        : (item.accountStore.getCurrentAccount() != null)
                        ? item.accountStore.getCurrentAccount().number
                        : "";
                infoValue = String.format(this.labelView.getResources().getString(R.string.outage_status_account),
                        infoValue);
            }
        } else {
            contentDescription = null;
            addressValue = null;
            statusValue = null;
        }
        // The address text and the gone check share one mask, so the view's visibility always
        // follows the text that was just written.
        if ((flags & 0x29L) != 0L) {
            TextViewBindingAdapter.setText(this.infoView, addressValue);
            SegmentedControlUtils.setGoneIf(this.infoView, defaultAccountMissing);
        }
        if ((flags & 0x23L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.labelView.setContentDescription(contentDescription);
        }
        if ((flags & 0x25L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, infoValue);
        }
        if ((flags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.statusView, statusValue);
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
            // 0x20 is the full-rebind bit and appears in every mask, so all four values are
            // recomputed.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        final AccountItem updateItemHolder = (AccountItem) observable;
        // Field 0 sets the same bit 0x1 as setItem, so it refreshes every view just as replacing
        // the item does.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 299) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, final Object variable) {
        this.setItem((AccountItem) variable);
        return true;
    }

    @Override
    public final void setItem(final AccountItem accountItem) {
        // Moves slot 0's registration to the new item, so later changes on a previous item no
        // longer mark this binding dirty.
        this.updateRegistration(0, accountItem);
        this.item = accountItem;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(997);
        this.requestRebind();
    }
}
