/*
 * Binds a MoveServiceState to a move-review screen. The screen shows a start date and a stop date,
 * a mailing address, the selected account's address, electric and gas service markers, a loading
 * container and an e-bill agreement checkbox. Most values are read through the state's activity
 * view model: the selected account, the move details, an access code and the mailing address. Like
 * the other bindings, property changes set dirty bits, and executeBindings recomputes and pushes
 * only what those bits cover. The checkbox is two-way: values flow to it on bit 0x200, and
 * checkedListener writes user changes back through setAgreeEbillEnrolled. That listener is
 * attached only on a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.billing3.AccountDetails;
import app.billing3.Holder;
import app.binding.SegmentedControlUtils;
import app.util.DateFormats;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceState;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel;

import java.time.LocalDate;
import java.util.List;

import kotlin.reflect.KProperty;

public final class MoveServiceBinding extends MoveServiceItemBinding {
    /**
     * Maps view ids to array slots 17 to 38 for views that carry no binding tag. mapBindings then
     * places those views where the superclass constructor can take them, for example slots 24, 28
     * and 34.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    // Writes the check box state back into the bound state.
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the box's current state. If no state is bound, the change is dropped.
            boolean isChecked = MoveServiceBinding.this.checkBox.isChecked();
            MoveServiceState moveServiceState = MoveServiceBinding.this.moveService;
            if (moveServiceState != null) {
                moveServiceState.setAgreeEbillEnrolled(isChecked);
            }
        }
    };
    /**
     * Initially all ones. The constructor's invalidateAll replaces this with 0x4000 before the
     * first pass.
     */
    public long dirtyFlags = -1;
    public final FrameLayout container;

    static {
        VIEW_IDS.put(2131363282, 17);
        VIEW_IDS.put(2131363262, 18);
        VIEW_IDS.put(2131363294, 19);
        VIEW_IDS.put(2131363289, 20);
        VIEW_IDS.put(2131363259, 21);
        VIEW_IDS.put(2131363269, 22);
        VIEW_IDS.put(2131363270, 23);
        VIEW_IDS.put(2131363276, 24);
        VIEW_IDS.put(2131363275, 25);
        VIEW_IDS.put(2131363215, 26);
        VIEW_IDS.put(2131363214, 27);
        VIEW_IDS.put(R.id.move_review_edit_stop_date, 28);
        VIEW_IDS.put(2131363238, 29);
        VIEW_IDS.put(2131363230, 30);
        VIEW_IDS.put(2131363222, 31);
        VIEW_IDS.put(2131363212, 32);
        VIEW_IDS.put(2131363213, 33);
        VIEW_IDS.put(2131363211, 34);
        VIEW_IDS.put(2131363210, 35);
        VIEW_IDS.put(2131362414, 36);
        VIEW_IDS.put(2131362557, 37);
        VIEW_IDS.put(R.id.nickname_bottom_space, 38);
    }

    public MoveServiceBinding(DataBindingComponent bindingComponent, View view) {
        // The 39 slots hold tagged views 0 to 16 followed by the id-mapped views 17 to 38.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 39, null, VIEW_IDS));
    }

    private MoveServiceBinding(DataBindingComponent bindingComponent, View view, Object[] x) {
        // The superclass takes the checkbox from slot 15 and the text and image views from the
        // tagged slots in the order it declares them.
        super(bindingComponent, view, (CheckBox) x[15], (ImageView) x[28], (ImageView) x[34], (TextView) x[14], (TextView) x[7], (ImageView) x[8], (TextView) x[9], (ImageView) x[10], (TextView) x[11], (TextView) x[13], (ImageView) x[12], (TextView) x[6], (ImageView) x[24], (TextView) x[1], (ImageView) x[2], (TextView) x[3], (ImageView) x[4], (TextView) x[5]);
        this.checkBox.setTag((Object) null);
        ((ConstraintLayout) x[0]).setTag((Object) null);
        this.container = (FrameLayout) x[16];
        this.container.setTag((Object) null);
        this.textOne.setTag((Object) null);
        this.textTwo.setTag((Object) null);
        this.imageThree.setTag((Object) null);
        this.textThree.setTag((Object) null);
        this.imageFour.setTag((Object) null);
        this.textFour.setTag((Object) null);
        this.textFive.setTag((Object) null);
        this.imageFive.setTag((Object) null);
        this.textSix.setTag((Object) null);
        this.textSeven.setTag((Object) null);
        this.imageSeven.setTag((Object) null);
        this.textEight.setTag((Object) null);
        this.imageEight.setTag((Object) null);
        this.textNine.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 997 is handled. Any other id returns false and leaves the binding
        // unchanged.
        if (variableId != 997) {
            return false;
        }
        setMoveService((MoveServiceState) obj);
        return true;
    }

    @Override
    public final void setMoveService(MoveServiceState moveServiceState) {
        // Slot 0 watches the new state, so its property changes arrive in onFieldChange.
        updateRegistration(0, moveServiceState);
        this.moveService = moveServiceState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MoveServiceState moveService = this.moveService;
        boolean hasService = true;
        String primaryAddress = null;
        boolean secondaryElec;
        boolean secondaryGas;
        String primaryDate;
        boolean isChecked;
        boolean containerVisible;
        boolean primaryGas;
        boolean primaryElec;
        String secondaryAddress;
        String secondaryDate;
        if ((0x7fffL & dirtyFlags) != 0L) {
            AccountDetails elecAccount;
            String elecAccountType;
            // Case-insensitive match on the move details' service type; for example "Electric"
            // gives true. Missing details or a missing service type give false.
            if ((dirtyFlags & 0x4005L) != 0L && moveService != null && (elecAccount = moveService.getActivityViewModal().getMoveDetails()) != null && (elecAccountType = elecAccount.serviceType) != null) {
                secondaryElec = kotlin.text.StringsKt.contains(elecAccountType, "elec", true);
            } else {
                secondaryElec = false;
            }
            if ((dirtyFlags & 0x4003L) != 0L && moveService != null) {
                MoveServiceViewModel viewModel = moveService.getActivityViewModal();
                // With no selected account, the fixed fallback text is shown instead of an
                // address.
                if (viewModel.findSelectedAccount() == null) {
                    secondaryAddress = "No Address Available";
                } else {
                    Holder linesHolder = viewModel.findSelectedAccount();
                    Holder.Premise linesAddress;
                    List<String> lines;
                    String joinedLines;
                    // Each address part calls findSelectedAccount again and walks premise, then
                    // lines or location, with null checks. Only the first address line is used;
                    // for example ["12 Main St", "Apt 4"] yields "12 Main St".
                    if (linesHolder != null && (linesAddress = linesHolder.premise) != null && (lines = linesAddress.addressLines) != null) {
                        joinedLines = kotlin.collections.CollectionsKt.firstOrNull(lines);
                    } else {
                        joinedLines = null;
                    }
                    Holder cityHolder = viewModel.findSelectedAccount();
                    Holder.Premise cityAddress;
                    Holder.Premise.Location cityLocality;
                    String city;
                    if (cityHolder != null && (cityAddress = cityHolder.premise) != null && (cityLocality = cityAddress.location) != null) {
                        city = cityLocality.city;
                    } else {
                        city = null;
                    }
                    Holder stateHolder = viewModel.findSelectedAccount();
                    Holder.Premise stateAddress;
                    Holder.Premise.Location stateLocality;
                    String state;
                    if (stateHolder != null && (stateAddress = stateHolder.premise) != null && (stateLocality = stateAddress.location) != null) {
                        state = stateLocality.state;
                    } else {
                        state = null;
                    }
                    Holder postalHolder = viewModel.findSelectedAccount();
                    Holder.Premise postalAddress;
                    Holder.Premise.Location postalLocality;
                    String postalCode;
                    if (postalHolder != null && (postalAddress = postalHolder.premise) != null && (postalLocality = postalAddress.location) != null) {
                        postalCode = postalLocality.zip;
                    } else {
                        postalCode = null;
                    }
                    // Any part that could not be found is passed to joinAddressLines as null.
                    secondaryAddress = MoveServiceViewModel.Companion.joinAddressLines(joinedLines, city, state, postalCode);
                }
            } else {
                secondaryAddress = null;
            }
            AccountDetails gasAccount;
            String gasAccountType;
            if ((dirtyFlags & 0x4009L) != 0L && moveService != null && (gasAccount = moveService.getActivityViewModal().getMoveDetails()) != null && (gasAccountType = gasAccount.serviceType) != null) {
                secondaryGas = kotlin.text.StringsKt.contains(gasAccountType, "gas", true);
            } else {
                secondaryGas = false;
            }
            LocalDate firstDate;
            if ((dirtyFlags & 0x4101L) != 0L && moveService != null && (firstDate = moveService.startDate()) != null) {
                // Formatted with the long date format. A null start date gives null text, which
                // clears the text and its content description.
                primaryDate = firstDate.format(DateFormats.INSTANCE.getLongDate());
            } else {
                primaryDate = null;
            }
            if ((dirtyFlags & 0x6001L) != 0L && moveService != null) {
                moveService.startDate();
            }
            isChecked = (dirtyFlags & 0x4201L) != 0L && moveService != null
                    ? moveService.getAgreeEbillEnrolled()
                    : false;
            if ((dirtyFlags & 0x4401L) != 0L && moveService != null) {
                // The container is visible while the state reports loading.
                containerVisible = moveService.isLoading();
            } else {
                containerVisible = false;
            }
            String gasServiceType;
            if ((dirtyFlags & 0x4081L) != 0L && moveService != null && (gasServiceType = moveService.getActivityViewModal().accessCode) != null) {
                primaryGas = kotlin.text.StringsKt.contains(gasServiceType, "gas", true);
            } else {
                primaryGas = false;
            }
            // 0x40c1 covers the electric bit 0x40 and the gas bit 0x80. Either one recomputes
            // primaryElec, because the no-service views below need both flags.
            long elecFlags = dirtyFlags & 0x40c1L;
            if (elecFlags != 0L) {
                String elecServiceType;
                if (moveService != null && (elecServiceType = moveService.getActivityViewModal().accessCode) != null) {
                    primaryElec = kotlin.text.StringsKt.contains(elecServiceType, "elec", true);
                } else {
                    primaryElec = false;
                }
                if (elecFlags != 0L) {
                    dirtyFlags |= primaryElec ? 65536L : 32768L;
                }
            } else {
                primaryElec = false;
            }
            if ((0x5001L & dirtyFlags) != 0L && moveService != null) {
                moveService.stopDate();
            }
            LocalDate secondDate;
            if ((dirtyFlags & 0x4011L) != 0L && moveService != null && (secondDate = moveService.stopDate()) != null) {
                // The stop date uses the same long format as the start date, and a null date
                // likewise clears its views.
                secondaryDate = secondDate.format(DateFormats.INSTANCE.getLongDate());
            } else {
                secondaryDate = null;
            }
            if ((dirtyFlags & 0x4021L) != 0L && moveService != null) {
                // formatAddress turns the view model's mailing address into the primary address
                // text.
                primaryAddress = MoveServiceViewModel.Companion.formatAddress(moveService.getActivityViewModal().mailingAddress);
            }
            if ((0x4801L & dirtyFlags) != 0L && moveService != null) {
                moveService.getWorkdays();
            }
        } else {
            primaryAddress = null;
            secondaryDate = null;
            primaryDate = null;
            secondaryAddress = null;
            primaryElec = false;
            secondaryElec = false;
            primaryGas = false;
            secondaryGas = false;
            isChecked = false;
            containerVisible = false;
        }
        if ((0x8000L & dirtyFlags) != 0L && moveService != null) {
            String serviceType = moveService.getActivityViewModal().accessCode;
            if (serviceType != null) {
                primaryGas = kotlin.text.StringsKt.contains(serviceType, "gas", true);
            } else {
                primaryGas = false;
            }
        }
        // The "no service" views are hidden when the primary service is electric or gas.
        long elecFlags = 0x40c1L & dirtyFlags;
        // Example: an access code of "GAS" gives primaryElec false and primaryGas true, so
        // hasService is true and the no-service views are hidden. "elec" in any case gives true
        // straight away.
        if (elecFlags != 0L) {
            if (!primaryElec) {
                hasService = primaryGas;
            }
        } else {
            hasService = false;
        }
        if ((dirtyFlags & 0x4201L) != 0L) {
            // Pushes the stored agreement to the box. The opposite direction is handled by
            // checkedListener.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, isChecked);
        }
        if ((0x4000L & dirtyFlags) != 0L) {
            // The listener is installed only when bit 0x4000 is set, so it is attached once per
            // invalidateAll and not on each state change.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkedListener);
        }
        if ((dirtyFlags & 0x4401L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.container, containerVisible);
        }
        if ((dirtyFlags & 0x4101L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                // Each date and address text also becomes its view's content description, so
                // screen readers read the same string.
                this.textOne.setContentDescription(primaryDate);
            }
            TextViewBindingAdapter.setText(this.textOne, primaryDate);
        }
        if ((0x4021L & dirtyFlags) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.textTwo.setContentDescription(primaryAddress);
            }
            TextViewBindingAdapter.setText(this.textTwo, primaryAddress);
        }
        if ((0x4041L & dirtyFlags) != 0L) {
            // The electric icon and its label share one flag and appear or hide together.
            SegmentedControlUtils.setVisibleIf(this.imageThree, primaryElec);
            SegmentedControlUtils.setVisibleIf(this.textThree, primaryElec);
        }
        if ((dirtyFlags & 0x4081L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.imageFour, primaryGas);
            SegmentedControlUtils.setVisibleIf(this.textFour, primaryGas);
        }
        if (elecFlags != 0L) {
            // setGoneIf hides these two views when hasService is true, the reverse of the
            // setVisibleIf calls around it.
            SegmentedControlUtils.setGoneIf(this.textFive, hasService);
            SegmentedControlUtils.setGoneIf(this.imageFive, hasService);
        }
        if ((0x4011L & dirtyFlags) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.textSix.setContentDescription(secondaryDate);
            }
            TextViewBindingAdapter.setText(this.textSix, secondaryDate);
        }
        if ((dirtyFlags & 0x4003L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.textSeven.setContentDescription(secondaryAddress);
            }
            TextViewBindingAdapter.setText(this.textSeven, secondaryAddress);
        }
        if ((dirtyFlags & 0x4005L) != 0L) {
            // The move-details markers, secondaryElec and secondaryGas, drive the second pair of
            // icons independently of the access-code markers above.
            SegmentedControlUtils.setVisibleIf(this.imageSeven, secondaryElec);
            SegmentedControlUtils.setVisibleIf(this.textEight, secondaryElec);
        }
        if ((dirtyFlags & 0x4009L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.imageEight, secondaryGas);
            SegmentedControlUtils.setVisibleIf(this.textNine, secondaryGas);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16384 is 0x4000, the bit every mask includes. Assigning it replaces any pending
            // bits.
            this.dirtyFlags = 16384;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        MoveServiceState moveServiceState = (MoveServiceState) observable;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (fieldId == 210) {
            synchronized (this) {
                // 206 is 0x80 | 0x40 | 0x8 | 0x4 | 0x2. This one property id refreshes the
                // selected account's address, the move-details electric and gas markers, and the
                // access-code electric and gas markers together.
                this.dirtyFlags |= 206;
            }
        } else if (fieldId == 204) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
        } else if (fieldId == 281) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        } else if (fieldId == 358) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
        } else if (fieldId == 353) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
        } else if (fieldId == 760) {
            // Two property ids share bit 0x10, so either one refreshes the stop date text.
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
        } else if (fieldId == 543) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
        } else if (fieldId == 280) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
        } else if (fieldId == 357) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
        } else if (fieldId == 352) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
        } else if (fieldId == 758) {
            synchronized (this) {
                // Ids 352 and 758 both set bit 0x100, which reformats the start date.
                this.dirtyFlags |= 256;
            }
        } else if (fieldId == 47) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
        } else if (fieldId != 480) {
            // An unknown property id returns false and sets no bits.
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
        }
        return true;
    }
}
