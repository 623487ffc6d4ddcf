/*
 * Binds one wallet payment-method row from a WalletResult. It sets a card-type icon and its spoken
 * label, the masked number and the nickname. It also shows badges for preferred, selected and
 * editable states and dims rows the item marks as expired. setItem registers the item as
 * observable slot 0 and marks it dirty, and onChangeItem turns each field-change id into its own
 * dirty bit. executeBindings later takes and clears those bits under the object lock and rewrites
 * only the views whose masks match. Bit 0x1 (new item) and bit 0x800 (invalidateAll) are in every
 * view mask, so either one refreshes the whole row.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draratix.mobile.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import app.billing3.PaymentCard;
import app.service.StringResolver;
import app.binding.SegmentedControlUtils;
import wallet.WalletResult;

public final class ContactRowBinding extends BaseRowBinding {

    /**
     * Tells mapBindings to store the view with id header_image at slot 8 of the bindings array.
     */
    public static final SparseIntArray sViewIndexes = new SparseIntArray();
    /**
     * Pending-update bits, guarded by synchronized(this): 0x1 for a new item or a whole-object
     * change, 0x2 to 0x400 for single item fields (see onChangeItem), and 0x800 for invalidateAll.
     */
    public long mDirtyFlags;

    static {
        sViewIndexes.put(R.id.header_image, 8);
    }

    /** Maps the layout's views (indices 4, 8, 7, 5, 6, 1, 2, 3 in the constructor's order) and binds from a full rebind. */
    public ContactRowBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots are mapped, and slot 0 is the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewIndexes));
    }

    private ContactRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (TextView) bindings[4], (ImageView) bindings[8], (ImageView) bindings[7], (TextView) bindings[5],
                (TextView) bindings[6], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // invalidateAll at the end of this constructor replaces this value, so only 0x800 is left
        // pending.
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        defaultBadge.setTag(null);
        rowIcon.setTag(null);
        actionText.setTag(null);
        selectedLabel.setTag(null);
        typeIcon.setTag(null);
        nicknameText.setTag(null);
        numberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ContactRowBinding(DataBindingComponent bindingComponent, View root, TextView defaultBadge, ImageView headerImage,
            ImageView rowIcon, TextView actionText, TextView selectedLabel, ImageView typeIcon, TextView nicknameText,
            TextView numberText) {
        super(bindingComponent, root, defaultBadge, headerImage, rowIcon, actionText, selectedLabel, typeIcon,
                nicknameText, numberText);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is treated as the row item, and a non-null value that is not a
        // WalletResult fails the cast.
        setItem((WalletResult) variable);
        return true;
    }

    @Override
    public final void setItem(WalletResult item) {
        // Registering the item as local field 0 makes its later property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            // Bit 0x1 is in every view mask, so a new item rewrites all views on the next pass.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(997);
        // This only schedules a rebind, and the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the item, is ever registered, so changes from any other slot are reported
        // as unhandled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((WalletResult) object, fieldId);
    }

    private boolean onChangeItem(WalletResult object, int fieldId) {
        // Field id 0 means the whole object changed and shares bit 0x1 with a new item. Each other
        // known id sets exactly one bit. An unknown id returns false, so no rebind is requested
        // for it.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 498) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 499) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 847) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 545) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 1002) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 448) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 441) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 444) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 278) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId != 277) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass then sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WalletResult item = this.item;
        String lastFour = null;
        float opacity = 0.0F;
        boolean showAction;
        String rowDescription;
        boolean hasDisplayName;
        String nickname;
        int resId;
        boolean isSelected;
        String typeDescription;
        boolean isPreferred;
        String numberLabel;
        String numberDescription;
        // 0xfff covers every stored bit. When none is set, the else branch gives every output a
        // neutral default.
        if ((0xfffL & dirtyFlags) != 0L) {
            // Field 441 (bit 0x80) drives the action text's visibility from item.editable.
            showAction = (dirtyFlags & 0x881L) != 0L && item != null ? item.editable : false;
            // Field 277 (bit 0x400) sets the row icon's description. The inactive suffix is
            // appended only when checkExpiry is on and the item is expired.
            if ((dirtyFlags & 0xc01L) != 0L && item != null) {
                Object[] args = new Object[0];
                StringResolver strings = item.strings;
                rowDescription = strings.getString(R.string.wallet_row_description, args);
                if (item.checkExpiry && item.isExpired()) {
                    rowDescription = rowDescription.concat(strings.getString(R.string.account_inactive_description));
                }
            } else {
                rowDescription = null;
            }
            // Field 847 (bit 0x8) controls whether nicknameText is visible, based on displayName()
            // being non-empty. Its text comes instead from the payment method's nickname under
            // field 545 (bit 0x10).
            hasDisplayName = (dirtyFlags & 0x809L) != 0L && item != null && item.displayName() != null
                    && item.displayName().length() > 0;
            nickname = (dirtyFlags & 0x811L) != 0L && item != null ? item.paymentMethod.getNickname() : null;
            // Field 278 (bit 0x200). A null item counts as disabled too. For example, checkExpiry
            // true with isExpired() true gives 0.35, and checkExpiry false gives 1.0 whatever the
            // expiry.
            long opacityFlags = dirtyFlags & 0xa01L;
            if (opacityFlags != 0L) {
                int enabled;
                if (item != null && (!item.checkExpiry || !item.isExpired())) {
                    enabled = 1;
                } else {
                    enabled = 0;
                }
                if (opacityFlags != 0L) {
                    dirtyFlags |= enabled != 0 ? 8192L : 4096L;
                }
                opacity = enabled != 0 ? 1.0F : 0.35F;
            }
            // Field 499 (bit 0x4). Unlike the opacity and the description, the icon switches to
            // the expired drawable whenever isExpired() is true, even with checkExpiry off.
            // Otherwise cardType 5 to 8 pick a brand icon, for example 6 gives the visa icon, and
            // any other value gives the generic card icon.
            if ((dirtyFlags & 0x805L) != 0L && item != null) {
                if (item.isExpired()) {
                    resId = R.drawable.ic_wallet_row_expired;
                } else {
                    switch (item.paymentMethod.cardType) {
                        case 5:
                            resId = R.drawable.ic_wallet_row_amex;
                            break;
                        case 6:
                            resId = R.drawable.ic_wallet_row_visa;
                            break;
                        case 7:
                            resId = R.drawable.ic_wallet_row_discover;
                            break;
                        case 8:
                            resId = R.drawable.ic_wallet_row_mastercard;
                            break;
                        default:
                            resId = R.drawable.ic_wallet_row_card;
                            break;
                    }
                }
            } else {
                resId = 0;
            }
            // Field 498 (bit 0x2) sets the type icon's spoken label. It uses the same
            // expired-first choice, then cardType 5 to 8, as the icon drawable.
            if ((dirtyFlags & 0x803L) != 0L && item != null) {
                boolean expired = item.isExpired();
                StringResolver strings = item.strings;
                if (expired) {
                    isSelected = false;
                    typeDescription = strings.getString(R.string.bank_account_label);
                } else {
                    isSelected = false;
                    switch (item.paymentMethod.cardType) {
                        case 5:
                            typeDescription = strings.getString(R.string.payment_method_amex);
                            break;
                        case 6:
                            typeDescription = strings.getString(R.string.payment_method_visa);
                            break;
                        case 7:
                            typeDescription = strings.getString(R.string.payment_method_discover);
                            break;
                        case 8:
                            typeDescription = strings.getString(R.string.payment_method_mastercard);
                            break;
                        default:
                            typeDescription = strings.getString(R.string.bank_card_label);
                            break;
                    }
                }
            } else {
                isSelected = false;
                typeDescription = null;
            }
            // Field 448 (bit 0x40) shows the default badge for a preferred payment method.
            isPreferred = (dirtyFlags & 0x841L) != 0L && item != null ? item.paymentMethod.preferred : false;
            // Field 444 (bit 0x100) replaces the false set in the branches above with
            // item.selected.
            if ((dirtyFlags & 0x901L) != 0L && item != null) {
                isSelected = item.selected;
            }
            // Field 1002 (bit 0x20). lastFour stays null when the item or its paymentMethod is
            // null. Both the visible label and the spoken description are still formatted from
            // their templates with that value.
            if ((dirtyFlags & 0x821L) != 0L) {
                PaymentCard paymentMethod;
                if (item != null) {
                    paymentMethod = item.paymentMethod;
                } else {
                    paymentMethod = null;
                }
                if (paymentMethod != null) {
                    lastFour = paymentMethod.getLastFour();
                }
                numberLabel = String.format(numberText.getResources().getString(R.string.payment_method_account_number), lastFour);
                numberDescription = String.format(numberText.getResources().getString(R.string.wallet_number_description), lastFour);
            } else {
                numberDescription = null;
                numberLabel = null;
            }
        } else {
            isSelected = false;
            resId = 0;
            showAction = false;
            isPreferred = false;
            hasDisplayName = false;
            numberDescription = null;
            typeDescription = null;
            rowDescription = null;
            nickname = null;
            numberLabel = null;
        }
        // Each view below is written only when one of its bits is set, so views that a field
        // change does not touch keep their current state.
        if ((0x841L & dirtyFlags) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.defaultBadge, isPreferred);
        }
        // The SDK_INT checks skip these calls on platform versions below the given level.
        if ((dirtyFlags & 0xa01L) != 0L && ViewDataBinding.SDK_INT >= 11) {
            this.rowIcon.setAlpha(opacity);
        }
        if ((dirtyFlags & 0xc01L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.rowIcon.setContentDescription(rowDescription);
        }
        if ((dirtyFlags & 0x881L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.actionText, showAction);
        }
        if ((0x901L & dirtyFlags) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.selectedLabel, isSelected);
        }
        if ((0x803L & dirtyFlags) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.typeIcon.setContentDescription(typeDescription);
        }
        if ((dirtyFlags & 0x805L) != 0L) {
            this.typeIcon.setImageResource(resId);
        }
        if ((dirtyFlags & 0x809L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.nicknameText, hasDisplayName);
        }
        if ((dirtyFlags & 0x811L) != 0L) {
            TextViewBindingAdapter.setText(this.nicknameText, nickname);
        }
        if ((dirtyFlags & 0x821L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.numberText.setContentDescription(numberDescription);
            }
            TextViewBindingAdapter.setText(this.numberText, numberLabel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the one set by invalidateAll, counts as pending.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x800 is in every view mask, so the next pass rewrites all views. Because it already
            // covers every view, the existing bits can be replaced rather than merged.
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }
}
