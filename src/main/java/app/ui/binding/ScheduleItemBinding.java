/*
 * Binds a StopServiceEnvironment to four text views that sum up a stop-service request: a date
 * line, the service address, a contact or mailing line, and the account number. bind and
 * onFieldChange OR bits into mDirtyFlags and request a rebind. executeBindings takes the flags and
 * resets them to zero under the lock. It then rebuilds only the strings whose bits are set,
 * reading from the environment's activity view model, account service and verification service.
 * Views without binding expressions are located through sViewIdMap, and the subheader view among
 * them is passed to the base binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratix.mobile.service.entity.ISUMConfirmationEntity;

import java.time.LocalDate;
import java.util.List;

import com.draratix.mobile.R;
import app.stopservice.StopServiceEnvironment;
import app.stopservice.StopServiceState;
import app.billing3.Account2;
import app.billing3.CustomerInfo;
import app.billing3.Holder;
import app.util.DateFormats;
import app.text.StringFormatter;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class ScheduleItemBinding extends ItemTextBinding {
    public final TextView addressText;
    public final TextView dateText;
    public final TextView detailText;
    /**
     * Starts at -1 so every bit is set until invalidateAll() resets it; bit 32 is the full-rebind bit set by
     * invalidateAll().
     */
    public long mDirtyFlags = -1L;
    public final TextView nameText;
    /**
     * Maps the ids of views that carry no binding expression to slots 5 to 13 of the mapBindings
     * array; slots 1 to 4 hold the tagged text views and slot 0 the root.
     */
    public static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.arrowIcon, 5);
        sViewIdMap.put(R.id.titleText, 6);
        sViewIdMap.put(R.id.subtitleText, 7);
        sViewIdMap.put(R.id.detailsLayout, 8);
        sViewIdMap.put(R.id.amountText, 9);
        sViewIdMap.put(R.id.subheaderText, 10);
        sViewIdMap.put(R.id.balanceText, 11);
        sViewIdMap.put(R.id.infoIcon, 12);
        sViewIdMap.put(R.id.topSpacer, 13);
    }

    public ScheduleItemBinding(DataBindingComponent bindingComponent, View view) {
        // Uses 14 slots: the root, the four bound texts, and the nine views from sViewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, sViewIdMap));
    }

    // The layout's views are mapped once and shared with the base binding.
    private ScheduleItemBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view, (TextView) mapBindings[10]);
        ImageView arrowIcon = (ImageView) mapBindings[5];
        LinearLayout detailsLayout = (LinearLayout) mapBindings[8];
        Space topSpacer = (Space) mapBindings[13];
        TextView subtitleText = (TextView) mapBindings[7];
        TextView titleText = (TextView) mapBindings[6];
        TextView amountText = (TextView) mapBindings[9];
        TextView infoIcon = (TextView) mapBindings[12];
        View balanceText = (View) mapBindings[11];
        this.dateText = (TextView) mapBindings[1];
        this.addressText = (TextView) mapBindings[2];
        this.nameText = (TextView) mapBindings[3];
        this.detailText = (TextView) mapBindings[4];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.dateText.setTag(null);
        this.addressText.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        // The root must be registered before invalidateAll() requests the first full rebind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String address;
        long dirtyFlags;
        String dateLine;
        String contactLine;
        String accountNumber;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StopServiceEnvironment stopServiceEnvironment = this.item;
        // Bit 1 marks the whole environment, 2 field 914, 4 field 913, 8 field 505, 16 field 17,
        // and 32 a full rebind; mask 63 covers them all.
        if ((63 & dirtyFlags) != 0) {
            // Mask 35 (bits 1, 2 and 32) drives the date line: the selected stop date in the long
            // date format followed by a fixed ", 8:00 a.m." suffix. A null date passes null to
            // StringFormatter.concat.
            if ((35 & dirtyFlags) == 0 || stopServiceEnvironment == null) {
                dateLine = null;
            } else {
                StringBuilder builder = new StringBuilder();
                LocalDate serviceDate = stopServiceEnvironment.getActivityViewModel().getSelectedStopDate();
                dateLine = StringFormatter.concat(builder, serviceDate != null ? serviceDate.format(DateFormats.INSTANCE.getLongDate()) : null, ", 8:00 a.m.");
            }
            // Mask 41 (bits 1, 8 and 32) drives the contact line shown in nameText.
            if ((41 & dirtyFlags) == 0 || stopServiceEnvironment == null) {
                contactLine = null;
            } else {
                StopServiceState state = stopServiceEnvironment.getActivityViewModel();
                CustomerInfo customerInfo;
                // The customer's own address is used only when the street is non-empty, the city
                // and address type are non-null, and the zip is non-empty. For example, street "1
                // Oak Rd", city "Dayton" and zip "45402" give "1 Oak Rd\nDayton X, 45402", where X
                // is the address type constant's name.
                if (state.getAddress().street.length() > 0 && (customerInfo = state.getAddress()).city != null && customerInfo.getAddressType() != null && customerInfo.getZip().length() > 0) {
                    StringBuilder append = new StringBuilder().append(state.getAddress().street).append('\n').append(state.getAddress().city).append(' ');
                    CustomerInfo.AddressType addressType = state.getAddress().getAddressType();
                    contactLine = append.append(addressType != null ? addressType.name() : null).append(", ").append(state.getAddress().getZip()).toString();
                } else {
                    // Otherwise, eBillEnrollment true shows the confirmation entity's final-bill
                    // email; false, or a missing account or utility, shows the placeholder string
                    // resource.
                    Account2 account = stopServiceEnvironment.getAccountService().getAccount();
                    app.billing3.AccountDetails utility;
                    boolean finalBillEmailEnabled;
                    if (account != null && (utility = account.utility) != null) {
                        finalBillEmailEnabled = utility.eBillEnrollment;
                    } else {
                        finalBillEmailEnabled = false;
                    }
                    if (finalBillEmailEnabled) {
                        ISUMConfirmationEntity iSUMConfirmationEntity = state.getConfirmationEntity();
                        contactLine = String.valueOf(iSUMConfirmationEntity != null ? iSUMConfirmationEntity.getFinalBillEmail() : null);
                    } else {
                        contactLine = stopServiceEnvironment.getVerificationService().getString(R.string.stopservice_email_placeholder, new Object[0]);
                    }
                }
            }
            // Mask 0x31 (bits 1, 16 and 32) drives the account number; a null stored number
            // becomes an empty string.
            if ((0x31 & dirtyFlags) == 0 || stopServiceEnvironment == null) {
                accountNumber = null;
            } else {
                String storedAccountNumber = stopServiceEnvironment.getActivityViewModel().getAccountNumber();
                accountNumber = (storedAccountNumber != null ? storedAccountNumber : "").toString();
            }
            // Mask 37 (bits 1, 4 and 32) drives the address block built from the selected
            // location.
            if ((37 & dirtyFlags) == 0 || stopServiceEnvironment == null) {
                address = null;
            } else {
                Holder.HolderDetails accountDetails = stopServiceEnvironment.getActivityViewModel().getSelectedLocation();
                if (accountDetails != null) {
                    StringBuilder builder = new StringBuilder();
                    List<String> streetLines = accountDetails.ids;
                    // For example, ids ["12 Main St", "Apt 4"], city "Springfield", state "IL" and
                    // zip "62701" give "12 Main St, Apt 4\nSpringfield IL, 62701".
                    StringBuilder append = builder.append(streetLines != null ? String.join(", ", streetLines) : null).append('\n');
                    Holder.HolderDetails.ServiceAddress location = accountDetails.address;
                    StringBuilder appendCity = append.append(location != null ? location.city : null).append(' ');
                    Holder.HolderDetails.ServiceAddress locationForState = accountDetails.address;
                    StringBuilder appendState = appendCity.append(locationForState != null ? locationForState.state : null).append(", ");
                    Holder.HolderDetails.ServiceAddress locationForZip = accountDetails.address;
                    address = appendState.append(locationForZip != null ? locationForZip.zip : null).toString();
                } else {
                    // With no selected location, the fixed text "No address set" is shown instead.
                    address = "No address set";
                }
            }
        } else {
            address = null;
            contactLine = null;
            accountNumber = null;
            dateLine = null;
        }
        // Each view is written only when its own mask matches, so a single field change rewrites
        // one text, while bit 1 or bit 32 rewrites all four.
        if ((dirtyFlags & 35) != 0) {
            TextViewBindingAdapter.setText(this.dateText, dateLine);
        }
        if ((dirtyFlags & 37) != 0) {
            TextViewBindingAdapter.setText(this.addressText, address);
        }
        if ((dirtyFlags & 41) != 0) {
            TextViewBindingAdapter.setText(this.nameText, contactLine);
        }
        if ((0x31 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.detailText, accountNumber);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 32 alone satisfies every mask in executeBindings.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        StopServiceEnvironment stopServiceEnvironment = (StopServiceEnvironment) sender;
        // Each known field id maps to one bit and so to one text view; unknown ids return false,
        // so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else if (fieldId == 914) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
        } else if (fieldId == 913) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
        } else if (fieldId == 505) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
        } else if (fieldId != 17) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
        }
        return true;
    }

    @Override
    public final void bind(StopServiceEnvironment stopServiceEnvironment) {
        // Registering at local field 0 makes the environment's property changes reach
        // onFieldChange; bit 1 then rebinds every text.
        updateRegistration(0, stopServiceEnvironment);
        this.item = stopServiceEnvironment;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // variableId is ignored, so any value is cast to StopServiceEnvironment.
        bind((StopServiceEnvironment) obj);
        return true;
    }
}
