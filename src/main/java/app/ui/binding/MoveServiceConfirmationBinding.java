/*
 * Fills a move-service confirmation screen from a ServiceModel. setServiceModel registers the
 * model for change notifications and sets bit 1, onFieldChange turns each property id the model
 * reports into its own dirty bit, and invalidateAll sets the full-refresh bit 512. executeBindings
 * takes the bits, recomputes only the values whose mask matches and writes only the matching
 * views. Every mask combines one property bit with bits 1 and 512, so a new model or a full
 * refresh recomputes everything, while a single property change recomputes one value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SegmentedControlUtils;
import app.billing3.AccountDetails;
import app.billing3.CustomerInfo;
import app.moving.ServiceModel;
import app.service.StringResolver;
import app.util.AppUtilsKt;
import app.util.DateFormats;
import app.text.StringFormatter;

import com.draratix.mobile.R;
import com.draratix.mobile.service.entity.MoveServiceConfirmationEntity;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class MoveServiceConfirmationBinding extends MoveServiceBaseBinding {
    /**
     * Maps layout ids of views with no bound values to slots 12 to 30; slots 0 to 11 hold the root
     * and the views that executeBindings writes.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;
    public final TextView startScheduleText;
    public final TextView serviceLabelText;
    public final TextView contactNameText;
    public final TextView stopAddressText;
    public final TextView fullScheduleText;
    public final TextView startAddressText;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.move_service_modal, 12);
        viewIndexes.put(R.id.modal_header_layout, 13);
        viewIndexes.put(R.id.modal_call_to_action_button, 14);
        viewIndexes.put(R.id.services_label, 15);
        viewIndexes.put(R.id.services, 16);
        viewIndexes.put(R.id.services_label_text, 17);
        viewIndexes.put(R.id.services_label_scroll_view, 18);
        viewIndexes.put(R.id.date_time_label, 19);
        viewIndexes.put(R.id.date_time_label_text, 20);
        viewIndexes.put(R.id.move_service_proposed_modal_modal_more_icon, 21);
        viewIndexes.put(R.id.move_service_proposed_modal_save_later_button, 22);
        viewIndexes.put(R.id.move_service_proposed_modal_start_schedule_container, 23);
        viewIndexes.put(R.id.move_service_proposed_modal_start_schedule_start_time, 24);
        viewIndexes.put(R.id.move_service_proposed_modal_start_schedule_stop_time, 25);
        viewIndexes.put(R.id.toggle_divider, 26);
        viewIndexes.put(R.id.move_service_proposed_modal_full_schedule_container, 27);
        viewIndexes.put(R.id.move_service_proposed_modal_summary_text, 28);
        viewIndexes.put(R.id.start_schedule_container, 29);
        viewIndexes.put(R.id.space, 30);
    }

    public MoveServiceConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        // Allocates 31 slots, one for each view index from 0 to 30.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, viewIndexes));
    }

    private MoveServiceConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands seven slot views to the base class; slots 8, 6, 7, 5 and 9 become titleText,
        // container, subtitleText, detailText and footerText, which executeBindings writes.
        super(bindingComponent, root, (ImageView) bindings[26], (TextView) bindings[8], (ImageView) bindings[20], (ConstraintLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[9]);
        // invalidateAll at the end of the constructor replaces all of these bits at once.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.startScheduleText = (TextView) bindings[1];
        this.startScheduleText.setTag(null);
        this.serviceLabelText = (TextView) bindings[10];
        this.serviceLabelText.setTag(null);
        this.contactNameText = (TextView) bindings[11];
        this.contactNameText.setTag(null);
        this.stopAddressText = (TextView) bindings[2];
        this.stopAddressText.setTag(null);
        this.fullScheduleText = (TextView) bindings[3];
        this.fullScheduleText.setTag(null);
        this.startAddressText = (TextView) bindings[4];
        this.startAddressText.setTag(null);
        // The base-class views that executeBindings writes also have their lookup tags cleared.
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // The variable id is ignored: any value is cast to ServiceModel and stored as the model.
        this.setServiceModel((ServiceModel) obj);
        return true;
    }

    @Override
    public final void setServiceModel(ServiceModel serviceModel) {
        // Observes the model in slot 0, so its property changes reach onFieldChange with n10 = 0;
        // a model previously held in that slot stops being observed.
        updateRegistration(0, serviceModel);
        this.serviceModel = serviceModel;
        synchronized (this) {
            // Bit 1 is part of every mask in executeBindings, so a new model recomputes and
            // rewrites every view.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(997);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The bits are taken and reset under the lock, so bits set while this pass runs stay
            // pending for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ServiceModel serviceModel = this.serviceModel;
        boolean detailsVisible = false;
        String stopAddress = null;
        String subtitle;
        String accountNumber;
        String startAddress;
        String startSchedule;
        boolean containerVisible;
        String fullSchedule;
        String serviceAddress;
        // 1023 covers bits 1 through 512; with no bit set, every value keeps its default and no
        // write below matches.
        if ((1023L & flags) != 0L) {
            // 577 = 512 + 64 + 1 (property id 963). The subtitle depends only on isMoveRequest:
            // the start subtitle when it is false, otherwise the move subtitle.
            if ((flags & 577L) != 0L && serviceModel != null) {
                boolean startFlow = !serviceModel.moveServiceViewModel.isMoveRequest;
                StringResolver strings = serviceModel.strings;
                if (startFlow) {
                    subtitle = strings.getString(R.string.move_complete_start_subtitle);
                } else {
                    if (startFlow) {
                        throw new NoWhenBranchMatchedException();
                    }
                    subtitle = strings.getString(R.string.move_complete_move_subtitle);
                }
            } else {
                subtitle = null;
            }
            // 769 = 512 + 256 + 1 (property id 17). A missing confirmation or account number
            // becomes an empty string instead of null.
            if ((flags & 769L) != 0L && serviceModel != null) {
                MoveServiceConfirmationEntity confirmation = serviceModel.moveServiceViewModel.getConfirmationEntity();
                if (confirmation != null) {
                    accountNumber = confirmation.getAccountNumber();
                } else {
                    accountNumber = null;
                }
                if (accountNumber == null) {
                    accountNumber = "";
                }
            } else {
                accountNumber = null;
            }
            // 529 = 512 + 16 + 1 (property id 905). With an address the text is street, newline,
            // city, comma, state, space and zip, with street and city passed through toTitleCase;
            // a null street, city, state or zip is appended as the text "null", as StringBuilder
            // does.
            if ((flags & 529L) != 0L && serviceModel != null) {
                MoveServiceConfirmationEntity confirmation = serviceModel.moveServiceViewModel.getConfirmationEntity();
                if (confirmation != null) {
                    MoveServiceConfirmationEntity.StartServiceAddress start = confirmation.getStartAddress();
                    if (start != null) {
                        StringBuilder builder = new StringBuilder();
                        String street = start.getStreetName();
                        StringBuilder firstLine = builder.append(street != null ? AppUtilsKt.toTitleCase(street) : null).append('\n');
                        String city = start.getCity();
                        startAddress = firstLine.append(city != null ? AppUtilsKt.toTitleCase(city) : null).append(", ").append(start.getState()).append(' ')
                                .append(start.getZipCode()).toString();
                    } else {
                        startAddress = "No address set";
                    }
                } else {
                    startAddress = "No address set";
                }
            } else {
                startAddress = null;
            }
            // 515 = 512 + 2 + 1 (property id 914). The date is null when there is no confirmation
            // or no stop date; StringFormatter.concat then combines the builder, that date and the
            // fixed morning time.
            if ((flags & 515L) != 0L && serviceModel != null) {
                StringBuilder builder = new StringBuilder();
                MoveServiceConfirmationEntity confirmation = serviceModel.moveServiceViewModel.getConfirmationEntity();
                String format;
                String date;
                if (confirmation != null && (format = confirmation.getStopDate()) != null) {
                    // The stop date as the confirmation gives it.
                    date = format;
                } else {
                    date = null;
                }
                startSchedule = StringFormatter.concat(builder, date, ", 8:00 a.m.");
            } else {
                startSchedule = null;
            }
            // 545 = 512 + 32 + 1 (property id 925). Visibility follows the account's supplier
            // flag; a missing account or a null flag hides both views.
            if ((flags & 545L) != 0L && serviceModel != null) {
                AccountDetails account = serviceModel.moveServiceViewModel.accountDetails();
                Boolean showDetails;
                if (account != null) {
                    showDetails = account.supplier;
                } else {
                    showDetails = null;
                }
                if (showDetails != null) {
                    containerVisible = showDetails;
                } else {
                    containerVisible = false;
                }
            } else {
                containerVisible = false;
            }
            // 521 = 512 + 8 + 1 (property id 906). Built like the stop-date value but from the
            // start date, with the full-day time range appended.
            if ((flags & 521L) != 0L && serviceModel != null) {
                StringBuilder builder = new StringBuilder();
                MoveServiceConfirmationEntity confirmation = serviceModel.moveServiceViewModel.getConfirmationEntity();
                String format;
                String date;
                if (confirmation != null && (format = confirmation.getStartDate()) != null) {
                    date = format;
                } else {
                    date = null;
                }
                fullSchedule = StringFormatter.concat(builder, date, ", 8:00 a.m. - 6:00 p.m.");
            } else {
                fullSchedule = null;
            }
            // 513 is only refresh plus new model, so no single property id changes this
            // visibility. Without a model or a confirmation the title and footer are shown; with a
            // confirmation they are shown only when isResolved() is true.
            if ((flags & 513L) != 0L) {
                MoveServiceConfirmationEntity confirmation;
                boolean detailsHidden;
                if (serviceModel != null && (confirmation = serviceModel.moveServiceViewModel.getConfirmationEntity()) != null) {
                    detailsHidden = !confirmation.isResolved();
                } else {
                    detailsHidden = false;
                }
                detailsVisible = !detailsHidden;
            } else {
                detailsVisible = false;
            }
            // 641 = 512 + 128 + 1 (property id 505). A primary address with a non-empty zip and
            // street is shown as street, newline, city, comma, the state enum's name, comma and
            // zip.
            if ((flags & 641L) != 0L && serviceModel != null) {
                MoveServiceViewModel viewModel = serviceModel.moveServiceViewModel;
                int length = viewModel.primaryAddress.zipCode.length();
                StringResolver strings = serviceModel.strings;
                if (length > 0 && viewModel.primaryAddress.street.length() > 0) {
                    String zipCode = viewModel.primaryAddress.zipCode;
                    if (zipCode != null && zipCode.length() != 0) {
                        StringBuilder builder = new StringBuilder().append(viewModel.primaryAddress.street).append('\n').append(viewModel.primaryAddress.city)
                                .append(", ");
                        CustomerInfo.AddressType state = viewModel.primaryAddress.state;
                        serviceAddress = builder.append(state != null ? state.name() : null).append(", ").append(viewModel.primaryAddress.zipCode).toString();
                    } else {
                        serviceAddress = strings.getString(R.string.move_complete_same_billing_address);
                    }
                } else {
                    // Without a complete primary address: when the confirmation's
                    // useAltBillingAddress is TRUE the final bill address street is shown, passed
                    // through String.valueOf so that null becomes "null"; a null or false flag
                    // shows the same-billing-address string.
                    AccountDetails account = viewModel.accountDetails();
                    if (viewModel.getConfirmationEntity() != null && Boolean.TRUE.equals(viewModel.getConfirmationEntity().getUseAltBillingAddress())) {
                        MoveServiceConfirmationEntity confirmation = viewModel.getConfirmationEntity();
                        serviceAddress = String.valueOf(confirmation != null ? confirmation.getFinalBillAddress().getStreetName() : null);
                    } else {
                        serviceAddress = strings.getString(R.string.move_complete_same_billing_address);
                    }
                }
            } else {
                serviceAddress = null;
            }
            // 517 = 512 + 4 + 1 (property id 913). Unlike the start address, the stop address is
            // joined without title-casing, and a missing entity or address gives "No address set";
            // when the mask misses, stopAddress keeps its initial null.
            if ((flags & 517L) != 0L && serviceModel != null) {
                MoveServiceConfirmationEntity confirmation = serviceModel.moveServiceViewModel.getConfirmationEntity();
                if (confirmation != null) {
                    MoveServiceConfirmationEntity.StopServiceAddress stop = confirmation.getStopAddress();
                    if (stop != null) {
                        stopAddress = stop.getStreetName() + "\n" + stop.getCity() + ", " + stop.getState() + " " + stop.getZipCode();
                    } else {
                        stopAddress = "No address set";
                    }
                } else {
                    stopAddress = "No address set";
                }
            }
        } else {
            // No bit is set, so these defaults are never written by the checks that follow.
            containerVisible = false;
            stopAddress = null;
            serviceAddress = null;
            subtitle = null;
            accountNumber = null;
            startAddress = null;
            startSchedule = null;
            fullSchedule = null;
        }
        // Each write uses the same mask as the value it writes, so a view changes only when its
        // value was recomputed in this pass.
        if ((flags & 515L) != 0L) {
            TextViewBindingAdapter.setText(this.startScheduleText, startSchedule);
        }
        if ((flags & 641L) != 0L) {
            TextViewBindingAdapter.setText(this.serviceLabelText, serviceAddress);
        }
        if ((flags & 769L) != 0L) {
            TextViewBindingAdapter.setText(this.contactNameText, accountNumber);
        }
        if ((flags & 517L) != 0L) {
            TextViewBindingAdapter.setText(this.stopAddressText, stopAddress);
        }
        if ((flags & 521L) != 0L) {
            TextViewBindingAdapter.setText(this.fullScheduleText, fullSchedule);
        }
        if ((flags & 529L) != 0L) {
            TextViewBindingAdapter.setText(this.startAddressText, startAddress);
        }
        if ((flags & 513L) != 0L) {
            // titleText and footerText share the detailsVisible value and always show or hide
            // together.
            SegmentedControlUtils.setVisibleIf(this.titleText, detailsVisible);
            SegmentedControlUtils.setVisibleIf(this.footerText, detailsVisible);
        }
        if ((flags & 545L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.container, containerVisible);
            SegmentedControlUtils.setVisibleIf(this.detailText, containerVisible);
        }
        if ((flags & 577L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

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
            // Only the refresh bit, which is in every mask. Before any model is set, the first
            // pass clears every text, shows titleText and footerText because there is no
            // confirmation, and hides container and detailText.
            this.dirtyFlags = 512L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n10, Object observable, int n11) {
        // Only slot 0, the model registered in setServiceModel, is observed; changes from any
        // other slot are rejected.
        if (n10 != 0) {
            return false;
        }
        boolean bl = true;
        // Id 0 sets bit 1, the same bit as a new model, so every value is recomputed. Each other
        // known id sets one bit: 914 to 2, 913 to 4, 906 to 8, 905 to 16, 925 to 32, 963 to 64,
        // 505 to 128 and 17 to 256.
        if (n11 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return bl;
        }
        if (n11 == 914) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return bl;
        }
        if (n11 == 913) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return bl;
        }
        if (n11 == 906) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return bl;
        }
        if (n11 == 905) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return bl;
        }
        if (n11 == 925) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return bl;
        }
        if (n11 == 963) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return bl;
        }
        if (n11 == 505) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return bl;
        }
        // An unknown property id returns false and leaves the flags unchanged.
        if (n11 != 17) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        return bl;
    }
}
