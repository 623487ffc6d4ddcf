/*
 * Fills a move service summary from a MoveServiceState and its MoveServiceViewModel: the last date
 * as a long date, ID type, last ID digits and issue date, owner or renter, the billing address,
 * the paperless note, and a loading frame. setModel and onFieldChange OR bits into dirtyFlags and
 * ask for a rebind. executeBindings takes and clears those bits under the lock and updates only
 * the views whose mask overlaps them. Bit 4096 (from invalidateAll) and bit 1 (a new state or a
 * general change) belong to every mask, so either one redraws every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceState;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel;

import java.time.LocalDate;

import app.util.DateFormats;
import app.billing3.AccountDetails;
import app.billing3.CustomerInfo;
import app.service.StringResolver;
import app.binding.SegmentedControlUtils;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class MoveServiceBindingImpl extends MoveServiceBinding2 {

    /**
     * Slots 12 to 22 of the 23-slot array go to views found by id. icon and badgeIcon come from
     * two of these slots, 19 and 13, and unlike the other bound views they get no setTag(null)
     * call.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.initialHorizontalFrames, 12);
        VIEW_ID_MAP.put(R.id.titleText, 13);
        VIEW_ID_MAP.put(R.id.accessory, 14);
        VIEW_ID_MAP.put(R.id.statusText, 15);
        VIEW_ID_MAP.put(R.id.status, 16);
        VIEW_ID_MAP.put(R.id.statusBadge, 17);
        VIEW_ID_MAP.put(R.id.secondaryText, 18);
        VIEW_ID_MAP.put(R.id.detailText, 19);
        VIEW_ID_MAP.put(R.id.bbgePrimaryText, 20);
        VIEW_ID_MAP.put(R.id.lottieAnimationView, 21);
        VIEW_ID_MAP.put(R.id.detailActionSpacer, 22);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 4096.
     */
    public long dirtyFlags = -1L;

    public final FrameLayout detailsFrame;

    public MoveServiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, VIEW_ID_MAP));
    }

    // The views are looked up once and then handed to the base class.
    private MoveServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (View) bindings[2],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (ImageView) bindings[19],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (ImageView) bindings[13],
                (TextView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[10],
                (ImageView) bindings[5],
                (TextView) bindings[3]
        );

        // Tags are cleared on the bound views after lookup. setRootTag then records this binding
        // on root, and invalidateAll schedules the first full bind.
        container.setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);
        statusText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        detailsFrame = (FrameLayout) bindings[11];
        detailsFrame.setTag(null);

        detailText.setTag(null);
        subtitleText.setTag(null);
        amountText.setTag(null);
        noteText.setTag(null);
        arrowIcon.setTag(null);
        extraText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only variable id 997, the id setModel notifies, is accepted; any other id returns false and
     * leaves the state unchanged.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (variableId != 997) {
            return false;
        }
        setModel((MoveServiceState) value);
        return true;
    }

    /**
     * updateRegistration(0, …) moves observable slot 0 to the new state so its property changes
     * reach onFieldChange; bit 1 then redraws every view.
     */
    @Override
    public final void setModel(MoveServiceState state) {
        updateRegistration(0, state);
        this.model = state;

        synchronized (this) {
            dirtyFlags |= 1L;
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

        MoveServiceState state = this.model;
        boolean existingCustomer = false;
        String statusTextValue = null;
        String noteTextValue;
        String extraTextValue;
        boolean detailsLoading;
        String secondaryTextValue;
        String primaryTextValue;
        String detailTextValue;
        String amountTextValue;
        String subtitleTextValue;

        // 8191 covers bits 0 to 12; when none is set, the else branch resets every value to null
        // or false.
        if ((dirtyFlags & 8191L) != 0L) {
            // 4353 is 4096 | 256 | 1. With a state, missing move details or a missing first name
            // becomes an empty string before both paperless strings are formatted. With no state,
            // null is passed to String.format.
            if ((dirtyFlags & 4353L) != 0L) {
                String customerName;
                if (state != null) {
                    AccountDetails moveDetails = state.getActivityViewModal().getMoveDetails();
                    if (moveDetails != null) {
                        customerName = moveDetails.customer.firstName;
                    } else {
                        customerName = null;
                    }
                    if (customerName == null) {
                        customerName = "";
                    }
                } else {
                    customerName = null;
                }

                noteTextValue = String.format(noteText.getResources().getString(R.string.move_review_paperless_note), customerName);
                extraTextValue = String.format(noteText.getResources().getString(R.string.move_review_paperless_note_description), customerName);
            } else {
                extraTextValue = null;
                noteTextValue = null;
            }

            // 4609 is 4096 | 512 | 1 and drives only the loading frame.
            if ((dirtyFlags & 4609L) != 0L && state != null) {
                detailsLoading = state.isLoading();
            } else {
                detailsLoading = false;
            }

            AccountDetails accountDetails;
            // 4101 is 4096 | 4 | 1. existingCustomer is the eBill enrollment flag, and it is false
            // when there is no state or no move details.
            if ((dirtyFlags & 4101L) != 0L && state != null && (accountDetails = state.getActivityViewModal().getMoveDetails()) != null) {
                existingCustomer = accountDetails.eBillEnrollment;
            } else {
                existingCustomer = false;
            }

            // 4099 is 4096 | 2 | 1. Intrinsics.checkNotNull throws if ownershipType is null.
            // Otherwise a case-insensitive owns match gives Owner, so Owns or OWNS_HOME yields
            // Owner and rents yields Renter.
            if ((dirtyFlags & 4099L) != 0L && state != null) {
                String ownershipType = state.getActivityViewModal().ownershipType;
                kotlin.jvm.internal.Intrinsics.checkNotNull(ownershipType);
                subtitleTextValue = kotlin.text.StringsKt.contains(ownershipType, "owns", true) ? "Owner" : "Renter";
            } else {
                subtitleTextValue = null;
            }

            // 4161 is 4096 | 64 | 1 and sets the ID type text.
            if ((dirtyFlags & 4161L) != 0L && state != null) {
                secondaryTextValue = state.getActivityViewModal().getIdType();
            } else {
                secondaryTextValue = null;
            }

            if ((dirtyFlags & 6145L) != 0L && state != null) {
                state.getActivityViewModal().hasPrimaryAddress();
            }

            LocalDate lastDate;
            // 4225 is 4096 | 128 | 1; a null last date leaves primaryText null instead of being
            // formatted.
            if ((dirtyFlags & 4225L) != 0L && state != null && (lastDate = state.getActivityViewModal().getLastDate()) != null) {
                primaryTextValue = lastDate.format(DateFormats.INSTANCE.getLongDate());
            } else {
                primaryTextValue = null;
            }

            // 4113 is 4096 | 16 | 1. A non-empty idState shows its last four characters, so
            // AB123456 gives Ending in 3456. A two-character 12 gives Ending in 12, because
            // takeLast returns the whole string. A null or empty idState gives None Provided.
            if ((dirtyFlags & 4113L) != 0L && state != null) {
                MoveServiceViewModel vm = state.getActivityViewModal();
                String idState = vm.getIdState();
                if (idState != null && idState.length() != 0) {
                    detailTextValue = "Ending in ".concat(kotlin.text.StringsKt.takeLast(vm.getIdState().toString(), 4));
                } else {
                    detailTextValue = "None Provided";
                }
            } else {
                detailTextValue = null;
            }

            // 4105 is 4096 | 8 | 1. With no primary address, or with an empty zip, the
            // same-billing-address string is shown. Otherwise the text is the street, a comma and
            // line break, the city, then the address type name and the zip.
            if ((dirtyFlags & 4105L) != 0L && state != null) {
                MoveServiceViewModel vm = state.getActivityViewModal();
                boolean hasPrimaryAddress = vm.hasPrimaryAddress();
                StringResolver stringResolver = state.getStringResolver();
                if (hasPrimaryAddress) {
                    if (vm.primaryAddress.getZip().length() == 0) {
                        amountTextValue = stringResolver.resolve(R.string.move_review_same_billing_address);
                    } else {
                        StringBuilder builder = new StringBuilder()
                                .append(vm.primaryAddress.street)
                                .append(",\n")
                                .append(vm.primaryAddress.city)
                                .append(", ");
                        CustomerInfo.AddressType addressType = vm.primaryAddress.getAddressType();
                        amountTextValue = builder
                                .append(addressType != null ? addressType.name() : null)
                                .append(' ')
                                .append(vm.primaryAddress.getZip())
                                .toString();
                    }
                } else {
                    amountTextValue = stringResolver.resolve(R.string.move_review_same_billing_address);
                }
            } else {
                amountTextValue = null;
            }

            // 4129 is 4096 | 32 | 1, and a null or empty issue date shows None Provided.
            // statusTextValue keeps its initial null when this mask is clear.
            if ((dirtyFlags & 4129L) != 0L && state != null) {
                MoveServiceViewModel vm = state.getActivityViewModal();
                String issueDate = vm.getIdIssueDate();
                statusTextValue = issueDate != null && issueDate.length() != 0
                        ? vm.getIdIssueDate()
                        : "None Provided";
            }

            if ((dirtyFlags & 5121L) != 0L && state != null) {
                state.getWorkdays();
            }
        } else {
            detailsLoading = false;
            statusTextValue = null;
            subtitleTextValue = null;
            amountTextValue = null;
            extraTextValue = null;
            noteTextValue = null;
            secondaryTextValue = null;
            primaryTextValue = null;
            detailTextValue = null;
        }

        if ((dirtyFlags & 4101L) != 0L) {
            // A paperless (eBill) account sees the note text and none of the address related views.
            SegmentedControlUtils.setGoneIf(container, existingCustomer);
            SegmentedControlUtils.setGoneIf(amountText, existingCustomer);
            SegmentedControlUtils.setVisibleIf(noteText, existingCustomer);
            SegmentedControlUtils.setGoneIf(arrowIcon, existingCustomer);
            SegmentedControlUtils.setGoneIf(extraText, existingCustomer);
        }

        if ((dirtyFlags & 4225L) != 0L) {
            // Each content description is set alongside its text, but only when
            // ViewDataBinding.SDK_INT is at least 4; the same guard repeats for each text view
            // below.
            if (ViewDataBinding.SDK_INT >= 4) {
                primaryText.setContentDescription(primaryTextValue);
            }
            TextViewBindingAdapter.setText(primaryText, primaryTextValue);
        }

        if ((dirtyFlags & 4161L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                secondaryText.setContentDescription(secondaryTextValue);
            }
            TextViewBindingAdapter.setText(secondaryText, secondaryTextValue);
        }

        if ((dirtyFlags & 4129L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                statusText.setContentDescription(statusTextValue);
            }
            TextViewBindingAdapter.setText(statusText, statusTextValue);
        }

        if ((dirtyFlags & 4609L) != 0L) {
            SegmentedControlUtils.setVisibleIf(detailsFrame, detailsLoading);
        }

        if ((dirtyFlags & 4113L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                detailText.setContentDescription(detailTextValue);
            }
            TextViewBindingAdapter.setText(detailText, detailTextValue);
        }

        if ((dirtyFlags & 4099L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                subtitleText.setContentDescription(subtitleTextValue);
            }
            TextViewBindingAdapter.setText(subtitleText, subtitleTextValue);
        }

        if ((dirtyFlags & 4105L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                amountText.setContentDescription(amountTextValue);
            }
            TextViewBindingAdapter.setText(amountText, amountTextValue);
        }

        if ((dirtyFlags & 4353L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                noteText.setContentDescription(extraTextValue);
            }
            TextViewBindingAdapter.setText(noteText, noteTextValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Assigns 4096, a bit in every mask, so the next pass redraws all views.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4096L;
        }

        requestRebind();
    }

    // Marks the bindings that depend on the changed property as dirty.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) {
        // Only observable slot 0, the state, is watched.
        if (localFieldId != 0) {
            return false;
        }

        MoveServiceState state = (MoveServiceState) object;

        // Property 0 sets bit 1 and redraws everything. The others map to single masks above: 987
        // to the subtitle (2), 275 to the eBill visibility (4), 505 and 506 to the address (8),
        // 904 to the ID digits (16), 475 to the issue date (32), 290 to the ID type (64), 256 to
        // the date (128), 288 to the paperless note (256) and 480 to the loading frame (512). 210
        // sets 4, 8 and 256 together.
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        } else if (index == 987) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
        } else if (index == 210) {
            synchronized (this) {
                dirtyFlags |= 268L;
            }
        } else if (index == 275) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
        } else if (index == 506) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
        } else if (index == 505) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
        } else if (index == 904) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
        } else if (index == 475) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
        } else if (index == 290) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
        } else if (index == 256) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
        } else if (index == 288) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }
        } else if (index == 480) {
            synchronized (this) {
                dirtyFlags |= 512L;
            }
        } else {
            // Any other property id returns false, so the change is not treated as affecting this
            // binding.
            return false;
        }

        return true;
    }
}
