/*
 * Binds a StopDetailsModel to a detail row layout: the service address and its summary, the
 * account holder text, the selected stop date, a loading container, a supplier agreement check
 * box, and views shown when the account type contains elec or gas. setViewModel observes the model
 * as local field 0. Its property changes reach onFieldChange, which ORs bits into dirtyFlags, and
 * requestRebind later runs executeBindings. That method snapshots and clears the bits, recomputes
 * only the values whose masks overlap them, and writes those values into the views. Bit 8192 is
 * the full-refresh bit from invalidateAll and is part of every mask. The check box is two-way:
 * setChecked carries the model value to the view, and checkChangeListener carries user changes
 * back.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing3.Account2;
import app.billing3.AccountDetails;
import app.billing3.Holder;
import app.binding.SegmentedControlUtils;
import app.stopservice.StopDetailsModel;
import app.util.DateFormats;

import com.draratix.mobile.R;
import java.time.LocalDate;
import java.util.List;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class BillItemBinding2 extends DetailRowsBinding {
    /**
     * Maps layout view ids to their slot in the 26-entry array that mapBindings fills; the private
     * constructor reads views back out of those slots by index.
     */
    public static final android.util.SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new android.util.SparseIntArray();
        VIEW_ID_MAP.put(2131362557, 24);
        VIEW_ID_MAP.put(2131363259, 18);
        VIEW_ID_MAP.put(2131363262, 15);
        VIEW_ID_MAP.put(R.id.stop_review_edit_date, 21);
        VIEW_ID_MAP.put(2131363269, 19);
        VIEW_ID_MAP.put(2131363270, 20);
        VIEW_ID_MAP.put(2131363275, 22);
        VIEW_ID_MAP.put(2131363281, 23);
        VIEW_ID_MAP.put(2131363289, 17);
        VIEW_ID_MAP.put(2131363294, 16);
        VIEW_ID_MAP.put(R.id.nickname_bottom_space, 25);
    }

    // Writes the check box state back into the view model.
    public final InverseBindingListener checkChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            DetailRowsBinding binding = BillItemBinding2.this;
            boolean checked = binding.checkBox.isChecked();
            StopDetailsModel stopDetailsModel = binding.viewModel;
            // With no model bound, the user's change is dropped rather than stored; the listener
            // is attached in executeBindings on the full-refresh pass.
            if (stopDetailsModel != null) {
                stopDetailsModel.setAgreeSupplier(checked);
            }
        }
    };
    public final android.widget.FrameLayout container;
    /**
     * Bit set of bindings still to refresh, read and written only under synchronized(this); it
     * starts as -1 (every bit) and the constructor's invalidateAll resets it to 8192. Bit 0 means
     * the whole model changed, and the other bits belong to single properties, as mapped in
     * onFieldChange.
     */
    public long dirtyFlags = -1L;

    public BillItemBinding2(DataBindingComponent bindingComponent, View view) {
        // Collects the views in one pass over the inflated tree, then hands the array to the
        // private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, null, VIEW_ID_MAP));
    }

    // Receives the views already looked up in the inflated layout.
    private BillItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[8], (TextView) bindings[10], (ImageView) bindings[9], (TextView) bindings[7], (TextView) bindings[6], (ImageView) bindings[21], (TextView) bindings[12], (CheckBox) bindings[13], (TextView) bindings[11], (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.container = (FrameLayout) bindings[14];
        this.container.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.iconOne.setTag((Object) null);
        this.labelOne.setTag((Object) null);
        this.labelTwo.setTag((Object) null);
        this.labelThree.setTag((Object) null);
        this.checkBox.setTag((Object) null);
        this.labelFour.setTag((Object) null);
        this.labelFive.setTag((Object) null);
        this.iconThree.setTag((Object) null);
        this.labelSix.setTag((Object) null);
        this.iconFour.setTag((Object) null);
        this.labelSeven.setTag((Object) null);
        // setRootTag attaches this binding to the root view; invalidateAll then schedules the
        // first full bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is routed to setViewModel; an object that is not a StopDetailsModel
        // fails the cast with ClassCastException.
        setViewModel((StopDetailsModel) variable);
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Taking and clearing the bits under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StopDetailsModel stopDetailsModel = this.viewModel;
        String addressSummary = null;
        String subtitle;
        String holderSummary;
        String dateText;
        boolean agreementVisible;
        boolean summaryOnly;
        boolean isElectric;
        boolean agreed;
        boolean loading;
        boolean isGas;
        // 16383 covers bits 0 to 13, and each mask below is 8192 plus bit 0 plus one property bit.
        // A full refresh or a whole-model change therefore recomputes every value, while a
        // property change recomputes only its own. Example: property 48 sets bit 512, and 8705 =
        // 8192 + 512 + 1 selects only the agreement state.
        if ((16383 & flags) != 0) {
            if ((flags & 8321) != 0) {
                String street;
                if (stopDetailsModel != null) {
                    // A missing account, missing utility details or a null address all end as an
                    // empty street, so the format string still gets text.
                    Account2 account = stopDetailsModel.getAccountService().f();
                    AccountDetails accountDetails;
                    if (account != null && (accountDetails = account.utility) != null) {
                        street = accountDetails.serviceAddress;
                    } else {
                        street = null;
                    }
                    if (street == null) {
                        street = "";
                    }
                } else {
                    street = null;
                }
                subtitle = String.format(this.subtitleText.getResources().getString(R.string.stop_review_service_address), street);
            } else {
                subtitle = null;
            }
            // Bit 1024 comes from property 480; with no model bound, the container is treated as
            // not loading.
            loading = ((flags & 9217) != 0 && stopDetailsModel != null) ? stopDetailsModel.isLoading() : false;
            if ((flags & 8705) != 0 && stopDetailsModel != null) {
                agreed = stopDetailsModel.getAgreeSupplier();
            } else {
                agreed = false;
            }
            if ((flags & 12289) != 0 && stopDetailsModel != null) {
                stopDetailsModel.getSelectedStopDate();
            }
            if ((flags & 8195) != 0 && stopDetailsModel != null) {
                // Builds the first id, a line break, the first and last name, a comma and the
                // suffix. Example: ids [A1, B2] and owner Ann, Lee, Jr give A1, a newline, then
                // Ann Lee, Jr.
                Holder holder = stopDetailsModel.getSelectedAccount();
                Holder.HolderDetails accountDetails;
                if (holder != null) {
                    accountDetails = holder.details;
                } else {
                    accountDetails = null;
                }
                StringBuilder sb = new StringBuilder();
                List<String> ids;
                String idList;
                if (accountDetails != null && (ids = accountDetails.ids) != null) {
                    idList = kotlin.collections.CollectionsKt.firstOrNull(ids);
                } else {
                    idList = null;
                }
                sb.append((String) idList);
                sb.append('\n');
                Holder.HolderDetails.Owner owner;
                sb.append((String) (accountDetails != null && (owner = accountDetails.owner) != null ? owner.first : null));
                sb.append(' ');
                sb.append((String) (accountDetails != null && (owner = accountDetails.owner) != null ? owner.last : null));
                sb.append(", ");
                sb.append((String) (accountDetails != null && (owner = accountDetails.owner) != null ? owner.suffix : null));
                holderSummary = sb.toString();
            } else {
                holderSummary = null;
            }
            LocalDate date;
            // Bit 16 is set by both property 353 and property 760, so either one reformats the
            // date; with no selected date the label text is null.
            if ((flags & 8209) != 0 && stopDetailsModel != null && (date = stopDetailsModel.getSelectedStopDate()) != null) {
                dateText = date.format(DateFormats.INSTANCE.getLongDate());
            } else {
                dateText = null;
            }
            Account2 agreementAccount;
            AccountDetails agreementDetails;
            // The agreement views appear only when the account's utility details have supplier
            // set; a missing account or missing details hides them.
            if ((flags & 8449) != 0 && stopDetailsModel != null && (agreementAccount = stopDetailsModel.getAccountService().f()) != null && (agreementDetails = agreementAccount.utility) != null) {
                agreementVisible = agreementDetails.supplier;
            } else {
                agreementVisible = false;
            }
            Account2 summaryAccount;
            AccountDetails summaryDetails;
            if ((flags & 8225) != 0 && stopDetailsModel != null && (summaryAccount = stopDetailsModel.getAccountService().f()) != null && (summaryDetails = summaryAccount.utility) != null) {
                // summaryOnly is the negation of isumEligible and drives the title, subtitle,
                // first icon and first label together.
                summaryOnly = !summaryDetails.isumEligible;
            } else {
                summaryOnly = false;
            }
            Account2 electricAccount;
            String electricType;
            // Case-insensitive substring test, so a type of Electric or ELECTRIC both match; the
            // gas test below works the same way.
            if ((flags & 8197) != 0 && stopDetailsModel != null && (electricAccount = stopDetailsModel.getAccountService().f()) != null && (electricType = electricAccount.type) != null) {
                isElectric = kotlin.text.StringsKt.contains(electricType, "elec", true);
            } else {
                isElectric = false;
            }
            if ((flags & 8201) != 0 && stopDetailsModel != null) {
                Account2 gasAccount = stopDetailsModel.getAccountService().f();
                if (gasAccount != null) {
                    String gasType = gasAccount.type;
                    if (gasType != null) {
                        isGas = kotlin.text.StringsKt.contains(gasType, "gas", true);
                    } else {
                        isGas = false;
                    }
                } else {
                    isGas = false;
                }
            } else {
                isGas = false;
            }
            if ((flags & 8257) != 0 && stopDetailsModel != null) {
                addressSummary = stopDetailsModel.getAddressSummary();
            }
            if ((flags & 10241) != 0 && stopDetailsModel != null) {
                stopDetailsModel.getAccountService().f();
            }
        } else {
            addressSummary = null;
            subtitle = null;
            holderSummary = null;
            dateText = null;
            agreed = false;
            isGas = false;
            loading = false;
            agreementVisible = false;
            isElectric = false;
            summaryOnly = false;
        }
        if ((flags & 9217) != 0) {
            SegmentedControlUtils.setVisibleIf(this.container, loading);
        }
        if ((flags & 8257) != 0) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.titleText.setContentDescription(addressSummary);
            }
            TextViewBindingAdapter.setText(this.titleText, addressSummary);
        }
        if ((flags & 8225) != 0) {
            // The two helpers are applied to titleText and subtitleText with opposite senses, so
            // those two views react oppositely to the same flag.
            SegmentedControlUtils.setGoneIf(this.titleText, summaryOnly);
            SegmentedControlUtils.setVisibleIf(this.subtitleText, summaryOnly);
            SegmentedControlUtils.setGoneIf(this.iconOne, summaryOnly);
            SegmentedControlUtils.setGoneIf(this.labelOne, summaryOnly);
        }
        if ((flags & 8321) != 0) {
            // The content description mirrors the visible text so accessibility services read the
            // same string; the SDK check gates the call on API level 4 and up.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.subtitleText.setContentDescription(subtitle);
            }
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((flags & 8209) != 0) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.labelTwo.setContentDescription(dateText);
            }
            TextViewBindingAdapter.setText(this.labelTwo, dateText);
        }
        if ((flags & 8449) != 0) {
            SegmentedControlUtils.setVisibleIf(this.labelThree, agreementVisible);
            SegmentedControlUtils.setVisibleIf(this.checkBox, agreementVisible);
            SegmentedControlUtils.setVisibleIf(this.labelFour, agreementVisible);
        }
        if ((flags & 8705) != 0) {
            // Pushes the model value into the check box; user changes travel back through
            // checkChangeListener.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, agreed);
        }
        if ((flags & 8192) != 0) {
            // The listener is attached only on the full-refresh pass, bit 8192; the null argument
            // sets no plain checked-change listener.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkChangeListener);
        }
        if ((flags & 8195) != 0) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.labelFive.setContentDescription(holderSummary);
            }
            TextViewBindingAdapter.setText(this.labelFive, holderSummary);
        }
        if ((flags & 8197) != 0) {
            SegmentedControlUtils.setVisibleIf(this.iconThree, isElectric);
            SegmentedControlUtils.setVisibleIf(this.labelSix, isElectric);
        }
        if ((flags & 8201) != 0) {
            SegmentedControlUtils.setVisibleIf(this.iconFour, isGas);
            SegmentedControlUtils.setVisibleIf(this.labelSeven, isGas);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining dirty bit means executeBindings still has work to do.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning, rather than OR-ing, replaces any partial bits with 8192, which every mask
            // in executeBindings includes.
            this.dirtyFlags = 8192L;
        }
        requestRebind();
    }

    // Marks the bindings that depend on the changed property as dirty.
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean handled = false;
        // Only local field 0, the model registered by setViewModel, is observed, so any other
        // local field is reported as not handled.
        if (localFieldId != 0) {
            return false;
        }
        StopDetailsModel stopDetailsModel = (StopDetailsModel) observable;
        // Each property id sets the bit its bindings watch. Id 210 sets 494, which is bits 1, 2,
        // 3, 5, 6, 7 and 8, so it refreshes the holder, electric, gas, summary, address, subtitle
        // and agreement values at once. Ids 353 and 760 both map to the date bit 16, and unknown
        // ids return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 48:
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            case 204:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 210:
                synchronized (this) {
                    this.dirtyFlags |= 494;
                }
                return true;
            case 275:
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            case 279:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 288:
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            case 353:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 356:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 388:
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            case 480:
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            case 505:
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            case 760:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            default:
                return handled;
        }
    }

    @Override
    public final void setViewModel(StopDetailsModel stopDetailsModel) {
        // Moves observation to the new model so that its property changes arrive in onFieldChange
        // as local field 0; bit 1 then forces every value to be recomputed.
        updateRegistration(0, stopDetailsModel);
        this.viewModel = stopDetailsModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Tells observers of this binding that its variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(997);
        requestRebind();
    }
}
