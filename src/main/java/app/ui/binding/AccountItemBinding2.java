/*
 * Binds one BillLine to an account row, writing the name text, the address line and whether it
 * shows, the status icon and its description, the text colours, the enabled states, the
 * expand-icon state and a spoken account summary. setAccountModel stores the model, registers it
 * in observable slot 0 and marks bit 1. onFieldChange maps each observed property to its own bit,
 * and invalidateAll sets bit 128. The bits gather in dirtyFlags under the object's lock until
 * executeBindings takes and clears them, then refreshes only the views whose mask contains a
 * pending bit.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bills.BillLine;
import app.billing3.Account2;
import app.binding.SegmentedControlUtils;
import app.ui.text.StringHelper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.draratix.mobile.R;
import kotlin.jvm.internal.Intrinsics;

public final class AccountItemBinding2 extends AbstractAccountRowBinding {
    /**
     * Row container taken from binding slot 1; it receives the spoken account summary.
     */
    public final ConstraintLayout layout;
    /**
     * Pending-change bits; the all-ones start value is replaced by 128 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public AccountItemBinding2(DataBindingComponent bindable, View root) {
        // mapBindings fills a six-slot array with the row's views; the null id table means no view
        // here is looked up by resource id.
        this(bindable, root, mapBindings(bindable, root, 6, null, null));
    }

    private AccountItemBinding2(DataBindingComponent bindable, View root, Object[] bindings) {
        // Slots 2 to 5 go to the base class and slot 0 is the root; the setTag(null) calls drop
        // the binding tags mapBindings used to find each view.
        super(bindable, root, (ImageView) bindings[3], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);
        ((AbstractAccountRowBinding) this).statusIcon.setTag(null);
        ((AbstractAccountRowBinding) this).nameView.setTag(null);
        ((AbstractAccountRowBinding) this).detailView.setTag(null);
        ((AbstractAccountRowBinding) this).expandIcon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.layout = (ConstraintLayout) bindings[1];
        this.layout.setTag(null);

        // setRootTag ties the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Every variable id is routed to setAccountModel; an object that is not a BillLine throws
        // ClassCastException at this cast.
        setAccountModel((BillLine) obj);
        return true;
    }

    @Override
    public final void setAccountModel(BillLine obj) {
        // Moves the slot-0 listener to obj, so its property changes arrive in onFieldChange with
        // fieldId 0.
        updateRegistration(0, obj);
        ((AbstractAccountRowBinding) this).accountModel = obj;
        synchronized (this) {
            // Bit 1 lies in every mask tested by executeBindings, so a new model rebinds every
            // view.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(997);
        // requestRebind only schedules executeBindings; the views change on a later pass.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copying and clearing under the lock means a change that lands during binding sets fresh
        // bits for the next pass and is not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BillLine model = ((AbstractAccountRowBinding) this).accountModel;

        String nameText;
        String addressText;
        boolean addressVisible;
        int statusIcon;
        String statusDescription;
        String accountDescription;
        int textColor;
        int buttonColor;
        boolean selected;
        boolean expanded;

        // 0xff covers bits 1 through 128; with nothing pending every value takes its empty default
        // and none of the writes below run.
        if ((0xffL & flags) != 0) {
            // 0xa1 is bits 1, 32 and 128. For account number 123 the text is "123 " followed by
            // the amount; a null number becomes an empty string first, and a null model gives null
            // text.
            if ((flags & 0xa1L) != 0 && model != null) {
                StringBuilder sb = new StringBuilder();
                String name = model.accountInfo.account.number;
                if (name == null) {
                    name = "";
                }
                nameText = sb.append(name).append(" ").append(model.amount).toString();
            } else {
                nameText = null;
            }
            // 0xc1 is bits 1, 64 and 128. A null address becomes "", so the detail line shows only
            // for a non-empty address and stays hidden for a null model.
            if ((flags & 0xc1L) != 0) {
                if (model != null) {
                    addressText = model.accountInfo.account.address;
                    if (addressText == null) {
                        addressText = "";
                    }
                } else {
                    addressText = null;
                }
                if ((addressText != null ? addressText.length() : 0) > 0) {
                    addressVisible = true;
                } else {
                    addressVisible = false;
                }
            } else {
                addressVisible = false;
                addressText = null;
            }
            // 0x83 is bits 1, 2 and 128; a null model leaves the row collapsed.
            if ((flags & 0x83L) != 0 && model != null) {
                expanded = model.expanded;
            } else {
                expanded = false;
            }
            // 0x91 adds bit 16. When accountInfo.safe is false the description is the commercial
            // string; when it is true, or the model is null, it is the residential one.
            long statusMask = flags & 0x91L;
            if (statusMask != 0) {
                boolean unsafe;
                if (model != null) {
                    unsafe = !model.accountInfo.safe;
                } else {
                    unsafe = false;
                }
                if (statusMask != 0) {
                    flags |= unsafe ? 2048L : 1024L;
                }
                Resources resources;

                if (unsafe) {
                    resources = ((AbstractAccountRowBinding) this).statusIcon.getResources();
                    statusDescription = resources.getString(R.string.account_type_commercial);
                } else {
                    resources = ((AbstractAccountRowBinding) this).statusIcon.getResources();
                    statusDescription = resources.getString(R.string.account_type_residential);
                }
            } else {
                statusDescription = null;
            }
            // 0x81 holds only bits 1 and 128, so the spoken summary refreshes only on a new model
            // or a full invalidate; its type label comes from utility.residential.
            if ((flags & 0x81L) != 0 && model != null) {
                Account2 account = model.accountInfo.account;
                String acctType = account.utility.residential ? "Residential Account" : "Commercial Account";
                accountDescription = StringHelper.concat(acctType, " Number ,").append(account.number)
                        .append(". Street Address ").append(account.address).toString();
            } else {
                accountDescription = null;
            }
            // 0x89 adds bit 8. accountInfo.safe picks the residential icon family when true and
            // the commercial family when false; the active variant is used only while the line is
            // selected, and a null model gives resource id 0.
            if ((flags & 0x89L) != 0 && model != null) {
                boolean safe = model.accountInfo.safe;
                if (safe) {
                    safe = model.isSelected();
                    statusIcon = safe ? R.drawable.ic_account_residential : R.drawable.ic_account_residential_inactive;
                } else {
                    safe = model.isSelected();
                    statusIcon = safe ? R.drawable.ic_account_commercial : R.drawable.ic_account_commercial_inactive;
                }
            } else {
                statusIcon = 0;
            }
            // 0x85 adds bit 4. Selected rows use picker_text_dark for both text views and
            // unselected rows use bar_dashed_outline; the same selected value later enables the
            // detail view and the expand icon.
            long colorMask = flags & 0x85L;
            if (colorMask != 0) {
                if (model != null) {
                    selected = model.isSelected();
                } else {
                    selected = false;
                }
                if (colorMask != 0) {
                    flags |= selected ? 8704L : 4352L;
                }
                TextView detail = ((AbstractAccountRowBinding) this).detailView;
                int color = R.color.picker_text_dark;
                if (selected) {
                    buttonColor = getColorFromResource(detail, color);
                } else {
                    buttonColor = getColorFromResource(detail, R.color.bar_dashed_outline);
                }
                if (selected) {
                    textColor = getColorFromResource(nameView, color);
                } else {
                    textColor = getColorFromResource(nameView, R.color.bar_dashed_outline);
                }
            } else {
                selected = false;
                textColor = 0;
                buttonColor = 0;
            }
        } else {
            statusIcon = 0;
            nameText = null;
            addressText = null;
            addressVisible = false;
            textColor = 0;
            buttonColor = 0;
            selected = false;
            expanded = false;
            statusDescription = null;
            accountDescription = null;
        }

        // Each write repeats the mask of the value it shows, so a view is touched only when that
        // value's own bits were pending.
        if ((0x89L & flags) != 0) {
            ((AbstractAccountRowBinding) this).statusIcon.setImageResource(statusIcon);
        }
        // content descriptions are only set from API level 4 on
        if ((0x91L & flags) != 0 && ViewDataBinding.SDK_INT >= 4) {
            ((AbstractAccountRowBinding) this).statusIcon.setContentDescription(statusDescription);
        }
        if ((flags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(nameView, nameText);
        }
        if ((0x85L & flags) != 0) {
            ((AbstractAccountRowBinding) this).nameView.setTextColor(textColor);
            ((AbstractAccountRowBinding) this).detailView.setTextColor(buttonColor);
            ((AbstractAccountRowBinding) this).detailView.setEnabled(selected);
            ((AbstractAccountRowBinding) this).expandIcon.setEnabled(selected);
        }
        if ((flags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(((AbstractAccountRowBinding) this).detailView, addressText);
            SegmentedControlUtils.setVisibleIf(((AbstractAccountRowBinding) this).detailView, addressVisible);
        }
        if ((0x83L & flags) != 0) {
            ImageView icon = ((AbstractAccountRowBinding) this).expandIcon;
            Intrinsics.checkNotNullParameter(icon, "imageView");
            // 16842912 is android.R.attr.state_checked; a negative value clears it
            icon.setImageState(new int[]{(expanded ? 1 : -1) * 16842912}, true);
        }
        if ((flags & 0x81L) != 0 && ViewDataBinding.SDK_INT >= 4) {
            layout.setContentDescription(accountDescription);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting for executeBindings.
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 128 alone is in every mask, so the next pass rebinds
            // everything.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int property) {
        switch (fieldId) {
            case 0:
                BillLine model = (BillLine) observable;
                // marks the bindings that depend on the changed property
                if (property == 0) {
                    synchronized (this) {
                        // Property 0 maps to bit 1, which every mask includes, so it acts like
                        // setting a new model.
                        this.dirtyFlags = this.dirtyFlags | 1L;
                    }
                } else if (property == 729) {
                    synchronized (this) {
                        // Bit 2 reaches only the expand-icon state (mask 0x83).
                        this.dirtyFlags = this.dirtyFlags | 2L;
                    }
                } else if (property == 418) {
                    synchronized (this) {
                        // Bit 4 reaches only the colours and enabled states (mask 0x85); property
                        // 418 alone refreshes nothing else.
                        this.dirtyFlags = this.dirtyFlags | 4L;
                    }
                } else if (property == 412) {
                    synchronized (this) {
                        // Bit 8 reaches only the status icon (mask 0x89).
                        this.dirtyFlags = this.dirtyFlags | 8L;
                    }
                } else if (property == 435) {
                    synchronized (this) {
                        // Bit 16 reaches only the status icon's content description (mask 0x91).
                        this.dirtyFlags = this.dirtyFlags | 16L;
                    }
                } else if (property == 23) {
                    synchronized (this) {
                        // Bit 32 reaches only the name text (mask 0xa1).
                        this.dirtyFlags = this.dirtyFlags | 32L;
                    }
                } else if (property == 7) {
                    synchronized (this) {
                        // Bit 64 reaches only the address text and its visibility (mask 0xc1).
                        this.dirtyFlags = this.dirtyFlags | 64L;
                    }
                } else {
                    // Any other property returns false, so no rebind is scheduled.
                    return false;
                }
                return true;
            default:
                // setAccountModel registers only slot 0, so other field ids are ignored.
                return false;
        }
    }
}
