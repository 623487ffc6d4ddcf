/*
 * Binds one AccountItem to a row with a leading icon, a title, a subtitle and a trailing selection
 * icon. setItem, invalidateAll and onFieldChange record pending work as bits in dirtyFlags.
 * executeBindings takes and clears those bits under the lock, recomputes each value whose mask
 * matches, and writes only the affected views. Bit 1 marks a new item, 512 a full rebind, and bits
 * 2 through 128 each follow one property id of the item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import accounts.AccountItem;
import app.billing3.Account2;
import app.binding.SelectionAdapters;

import com.draratix.mobile.R;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class AccountItemBinding3 extends IconTextBinding {
    public final ConstraintLayout rootLayout;

    /**
     * The -1 start value is replaced by 512 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public AccountItemBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots from the views' binding tags; no id-to-slot map is passed
        // here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private AccountItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[4],
                (TextView) bindings[3]);
        titleText.setTag(null);
        leadingIcon.setTag(null);
        subtitleText.setTag(null);
        trailingIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variableId is routed to setItem and reported as handled.
        this.setItem((AccountItem) variable);
        return true;
    }
    
    @Override
    public final void setItem(AccountItem item) {
        // Observes the item as local field 0. Bit 1 is in every mask below, so the next pass
        // recomputes every value from the new item.
        this.updateRegistration(0, item);
        this.model = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(997);
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = dirtyFlags;
            dirtyFlags = 0L;
        }

        AccountItem item = this.model;
        String subtitle = null;
        int contentDescRes = 0;
        String title;
        boolean checked;
        int iconRes;
        String accountLabel;
        int contentDescription;
        float alpha;
        boolean active;

        // 1023 covers bits 1 through 512; when none is set, no view is written.
        if ((dirtyFlags2 & 1023L) != 0L) {
            long activeFlags = dirtyFlags2 & 515L;
            if (activeFlags != 0L) {
                if (item != null) {
                    active = item.isActive();
                } else {
                    active = false;
                }
                if (activeFlags != 0L) {
                    dirtyFlags2 |= (active ? 2048L : 1024L);
                }
                // An inactive row is drawn at 0.2 alpha and, further below, made non-clickable.
                alpha = active ? 1.0f : 0.2f;
            } else {
                alpha = 0.0f;
                active = false;
            }

            // Mask 641 is 512|128|1, so property id 7 (bit 128) refreshes the title; a null
            // displayName becomes an empty string.
            if ((dirtyFlags2 & 641L) != 0L && item != null) {
                title = item.getAccount().displayName;
                if (title == null) {
                    title = "";
                }
            } else {
                title = null;
            }

            if ((dirtyFlags2 & 521L) != 0L && item != null) {
                checked = item.getSelected();
            } else {
                checked = false;
            }

            if ((dirtyFlags2 & 769L) != 0L && item != null) {
                item.getAccount();
            }

            if ((dirtyFlags2 & 545L) != 0L && item != null) {
                Account2 account = item.getAccount();
                // hidden picks the residential pair and autopay the inactive icon within it.
                // Example: hidden with autopay gives ic_account_residential_inactive, and neither
                // flag gives ic_account_commercial.
                iconRes = account.hidden ? (account.autopay ? R.drawable.ic_account_residential_inactive :
                        R.drawable.ic_account_residential) : (account.autopay ? R.drawable.ic_account_commercial_inactive : R.drawable.ic_account_commercial);
            } else {
                iconRes = 0;
            }

            // Example: number 12345 with identifier Home gives "12345 (Home)", and a blank
            // identifier gives the number alone. accountLabel keeps that text for display, while
            // subtitle is reused for the formatted description.
            if ((dirtyFlags2 & 577L) != 0L) {
                if (item != null) {
                    if (!StringsKt.isBlank(item.getIdentifier())) {
                        subtitle = item.getAccount().number + " (" + item.getIdentifier() + ")";
                    } else {
                        subtitle = item.getAccount().number;
                    }
                }
                // With a null item, subtitle is still null here and is passed as the format
                // argument.
                String description = subtitleText.getResources().getString(R.string.default_account_number_description, subtitle);
                accountLabel = subtitle;
                subtitle = description;
            } else {
                accountLabel = null;
            }

            contentDescription = (dirtyFlags2 & 529L) != 0L && item != null
                    ? (item.getAccount().hidden ? R.string.account_type_residential : R.string.account_type_commercial) : 0;

            // A null or inactive item gets the inactive description, so contentDescRes holds a
            // real resource whenever this mask matched; an active item is described as selected or
            // given empty_text.
            if ((dirtyFlags2 & 517L) != 0L) {
                if (item == null || !item.isActive()) {
                    contentDescRes = R.string.account_inactive_description;
                } else {
                    contentDescRes = item.getSelected()
                            ? R.string.account_selected_description : R.string.empty_text;
                }
            }
        } else {
            subtitle = null;
            title = null;
            accountLabel = null;
            contentDescRes = 0;
            checked = false;
            contentDescription = 0;
            iconRes = 0;
            active = false;
            alpha = 0.0f;
        }

        if ((dirtyFlags2 & 641L) != 0L) {
            TextViewBindingAdapter.setText(titleText, title);
        }

        if ((dirtyFlags2 & 529L) != 0L) {
            View icon = this.leadingIcon;
            // When this block runs with a null item, the resource id is 0 and no description
            // is set.
            icon.setContentDescription(contentDescription != 0
                    ? icon.getContext().getString(contentDescription) : null);
        }

        if ((dirtyFlags2 & 545L) != 0L) {
            leadingIcon.setImageResource(iconRes);
        }

        if ((dirtyFlags2 & 577L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                subtitleText.setContentDescription(subtitle);
            }
            TextViewBindingAdapter.setText(subtitleText, accountLabel);
        }

        if ((dirtyFlags2 & 517L) != 0L) {
            View toggle = this.trailingIcon;
            // There is no 0 guard here, unlike the leading icon, because the matching 517 block
            // assigned contentDescRes in every case.
            toggle.setContentDescription(toggle.getContext().getString(contentDescRes));
        }

        if ((dirtyFlags2 & 521L) != 0L) {
            SelectionAdapters.setChecked(trailingIcon, checked);
        }

        if ((dirtyFlags2 & 515L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 11) {
                rootLayout.setAlpha(alpha);
            }
            // Clickable follows active, so an inactive row also ignores taps.
            rootLayout.setClickable(active);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit; every mask in executeBindings includes 512.
            dirtyFlags = 512L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        // Only local field 0 is observed. Property id 5 sets 254, which is bits 2 through 128, so
        // every per-property value is recomputed without the item bit; each other known id sets
        // one bit, and unknown ids return false.
        if (localFieldId != 0) {
            return false;
        }
        final AccountItem accountItem = (AccountItem) sender;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        }
        else if (fieldId == 5) {
            synchronized (this) {
                dirtyFlags |= 254L;
            }
        }
        else if (fieldId == 284) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
        }
        else if (fieldId == 678) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
        }
        else if (fieldId == 729) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
        }
        else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
        }
        else if (fieldId == 11) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
        }
        else if (fieldId == 17) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
        }
        else if (fieldId == 7) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
        }
        else {
            return false;
        }
        return true;
    }
}
