/*
 * Binds a WalletItemViewModel to one payment-card row. The row shows the card icon and its
 * accessibility text, the masked number with a default marker, the nickname, expired and invalid
 * labels and a selection mark, and it is dimmed when the item is disabled. Each observed field of
 * the item sets its own dirty bit in onFieldChange. executeBindings recomputes and applies only
 * the values whose masks those bits hit, and 0x400 from invalidateAll hits all of them.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.SegmentedControlUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import app.billing.wallet.WalletItemViewModel;
import app.service.StringResolver;
import app.billing3.PaymentCard;
import com.draratix.mobile.R;

public final class ProfileItemBinding extends WalletItemRowBinding
{
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;
    public final ConstraintLayout container;
    
    static {
        (viewIds = new SparseIntArray()).put(R.id.wallet_item_barrier, 7);
    }
    
    public ProfileItemBinding(final DataBindingComponent bindingComponent, final View view) {
        // Eight slots: the root and six tagged views, plus the barrier found by id at slot 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, ProfileItemBinding.viewIds));
    }

    private ProfileItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[4], (ImageView)bindings[1], (ImageView)bindings[2], (TextView)bindings[3]);
        this.expiredText.setTag((Object)null);
        this.invalidText.setTag((Object)null);
        (this.container = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.nicknameText.setTag((Object)null);
        this.selectedImage.setTag((Object)null);
        this.cardTypeImage.setTag((Object)null);
        this.cardNumberText.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final boolean setVariable(int variableId, final Object o) {
        if (variableId != 997) {
            return false;
        }
        final WalletItemViewModel item = (WalletItemViewModel)o;
        // Slot 0 observes the row model; 997 is the only variable id this layout takes.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(997);
        this.requestRebind();
        return true;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final WalletItemViewModel item = this.item;
        boolean expired = false;
        boolean invalid = false;
        boolean hasNickname = false;
        boolean enabled = false;
        // Unless a mask hits, these locals keep false, 0 or null, and the matching view is not
        // updated.
        boolean notSelected = false;
        float alpha = 0.0f;
        String nickname = null;
        String cardNumber = null;
        String contentDescription = null;
        int imageResource = 0;
        // Bit map: 0x1 whole item, 0x2 enabled (296), 0x4 selected (729), 0x8 description (500),
        // 0x10 icon (501), 0x20 number (511), 0x40 nickname text (544), 0x80 nickname visibility
        // (847), 0x100 expired (332), 0x200 invalid (417), 0x400 full pass.
        if ((0x7FFL & dirtyFlags) != 0x0L) {
            expired = (dirtyFlags & 0x501L) != 0x0L && item != null && item.getWalletItem().isExpired;
            invalid = (dirtyFlags & 0x601L) != 0x0L && item != null && item.getWalletItem().isInvalid;
            if ((dirtyFlags & 0x421L) != 0x0L && item != null) {
                final PaymentCard card = item.getWalletItem();
                // The number is the payment_method_account_number string filled with getLastFour,
                // and a default card gets " (Default)" appended after that formatted text.
                cardNumber = item.getResources().getString(R.string.payment_method_account_number, new Object[] { card.getLastFour() }).concat(card.isDefault ? " (Default)" : "");
            }
            // notSelected is true for a null item as well as for an unselected one, and it drives
            // setInvisibleIf on the check image.
            notSelected = (dirtyFlags & 0x405L) != 0x0L && !(item != null && item.isSelected());
            if ((dirtyFlags & 0x409L) != 0x0L && item != null) {
                final int cardType = item.getWalletItem().cardType;
                final StringResolver resolver = item.getResources();
                // Types 5 to 10 each pick a label string, and anything else falls back to the
                // credit card label. Each result is the word Selected with the label appended; for
                // example, type 9 yields Selected followed by the bank_card_label text.
                switch (cardType) {
                    default: {
                        contentDescription = "Selected".concat(resolver.getString(R.string.payment_method_credit_card));
                        break;
                    }
                    case 10: {
                        contentDescription = "Selected".concat(resolver.getString(R.string.bank_account_label));
                        break;
                    }
                    case 9: {
                        contentDescription = "Selected".concat(resolver.getString(R.string.bank_card_label));
                        break;
                    }
                    case 8: {
                        contentDescription = "Selected".concat(resolver.getString(R.string.payment_method_mastercard));
                        break;
                    }
                    case 7: {
                        contentDescription = "Selected".concat(resolver.getString(R.string.payment_method_discover));
                        break;
                    }
                    case 6: {
                        contentDescription = "Selected".concat(resolver.getString(R.string.payment_method_visa));
                        break;
                    }
                    case 5: {
                        contentDescription = "Selected".concat(resolver.getString(R.string.payment_method_amex));
                        break;
                    }
                }
            }
            // TextUtils.isEmpty is true for null and empty labels, so only a non-empty label makes
            // the nickname visible.
            hasNickname = ((dirtyFlags & 0x481L) != 0x0L && item != null && !TextUtils.isEmpty((CharSequence)item.getLabel()));
            if ((dirtyFlags & 0x403L) != 0x0L) {
                if (item != null) {
                    enabled = item.isEnabled();
                }
                else {
                    enabled = false;
                }
                // These bits only record which alpha branch was taken.
                if ((dirtyFlags & 0x403L) != 0x0L) {
                    if (enabled) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Disabled rows are drawn at 0.4 alpha and enabled rows at 1.0; a null item counts
                // as disabled.
                alpha = (enabled ? 1.0f : 0.4f);
            }
            if ((dirtyFlags & 0x411L) != 0x0L && item != null) {
                final int cardType2 = item.getWalletItem().cardType;
                // Types 5, 6, 7, 8 and 10 get their own drawable; 9 and every other type use
                // ic_payment_card.
                if (cardType2 == 5) {
                    imageResource = R.drawable.ic_payment_amex;
                }
                else if (cardType2 == 6) {
                    imageResource = R.drawable.ic_payment_visa;
                }
                else if (cardType2 == 7) {
                    imageResource = R.drawable.ic_payment_discover;
                }
                else if (cardType2 == 8) {
                    imageResource = R.drawable.ic_payment_mastercard;
                }
                else if (cardType2 == 10) {
                    imageResource = R.drawable.ic_payment_bank;
                }
                else {
                    imageResource = R.drawable.ic_payment_card;
                }
            }
            if ((dirtyFlags & 0x441L) != 0x0L && item != null) {
                nickname = item.getLabel();
            }
        }
        // Each view update uses the same mask as the value computed for it above, so a value is
        // applied only on a pass that also computed it.
        if ((dirtyFlags & 0x501L) != 0x0L) {
            SegmentedControlUtils.setVisibleIf(this.expiredText, expired);
        }
        if ((dirtyFlags & 0x601L) != 0x0L) {
            SegmentedControlUtils.setVisibleIf(this.invalidText, invalid);
        }
        // Enabled state and alpha change together, so a disabled row is both dimmed and disabled.
        if ((dirtyFlags & 0x403L) != 0x0L) {
            this.container.setEnabled(enabled);
            // View.setAlpha exists from API level 11, hence the guard.
            if (ViewDataBinding.SDK_INT >= 11) {
                this.nicknameText.setAlpha(alpha);
                this.cardTypeImage.setAlpha(alpha);
                this.cardNumberText.setAlpha(alpha);
            }
        }
        if ((dirtyFlags & 0x441L) != 0x0L) {
            TextViewBindingAdapter.setText(this.nicknameText, nickname);
        }
        if ((dirtyFlags & 0x481L) != 0x0L) {
            SegmentedControlUtils.setVisibleIf(this.nicknameText, hasNickname);
        }
        if ((dirtyFlags & 0x405L) != 0x0L) {
            SegmentedControlUtils.setInvisibleIf(this.selectedImage, notSelected);
        }
        // setContentDescription needs API level 4; both conditions must hold for the description
        // to change.
        if ((dirtyFlags & 0x409L) != 0x0L && ViewDataBinding.SDK_INT >= 4) {
            this.cardTypeImage.setContentDescription((CharSequence)contentDescription);
        }
        if ((dirtyFlags & 0x411L) != 0x0L) {
            this.cardTypeImage.setImageResource(imageResource);
        }
        if ((dirtyFlags & 0x421L) != 0x0L) {
            TextViewBindingAdapter.setText(this.cardNumberText, cardNumber);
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
            // 0x400 is part of every mask in executeBindings, so one full pass rebinds every view
            // of the row.
            this.dirtyFlags = 1024L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        final WalletItemViewModel paymentCardItem = (WalletItemViewModel)observable;
        // Field 0 is the all-properties notification; like setVariable, it sets 0x1, which every
        // mask includes.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 296) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 729) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 500) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 501) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 511) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 544) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 847) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 332) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 417) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
}
