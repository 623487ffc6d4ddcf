/*
 * Binds a stop-date view model to a move-service form. It shows the selected account's service
 * address, electric and gas rows chosen from the service type, the stop-date field's hint and
 * description, a closed-account title and message, a loading container and an account-switch icon.
 * setFormModel and onFieldChange only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, computes the values whose masks they touch,
 * and writes each view under the same mask. Bit 0 marks a new model, bits 1–11 individual model
 * properties and bit 19 a full invalidation, and every mask includes bits 0 and 19. Higher bits
 * are set during a pass to remember which way a test went.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel;

import app.billing3.AccountDetails;
import app.billing3.Holder;
import app.binding.VisibilityAdapters;
import app.util.DateFormats;
import app.moving.StopDateViewModel;
import util.StringUtils;

import java.time.LocalDate;
import java.util.List;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class MoveServiceBinding3 extends FormFieldsBinding {

    /**
     * Maps six layout view ids to slots 18–23 of the 24-slot array filled by the constructor's
     * mapBindings call.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131363262, 18);
        VIEW_IDS.put(2131363294, 19);
        VIEW_IDS.put(2131363289, 20);
        VIEW_IDS.put(2131363259, 21);
        VIEW_IDS.put(2131362557, 22);
        VIEW_IDS.put(R.id.nickname_bottom_space, 23);
    }

    /**
     * Starts with every bit set, so the first d() pass evaluates and draws everything, even before
     * invalidateAll() narrows it.
     */
    public long mDirtyFlags = -1L;

    public final TextView mDescriptionView;

    public final FrameLayout mContainer;

    public MoveServiceBinding3(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // In the 24-slot array, slot 0 is the constraint layout, slot 12 the description text and
        // slot 17 the container; the other slots up to 16 go to the superclass in the order it
        // expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, VIEW_IDS));
    }

    private MoveServiceBinding3(DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root, (TextView) os[16], (ImageView) os[14], (TextView) os[15],
                (DraratixButtonInputWrapper) os[11], (TextView) os[9], (ImageView) os[10], (TextView) os[13],
                (TextView) os[1], (ImageView) os[3], (TextView) os[4], (ImageView) os[5], (TextView) os[6],
                (ImageView) os[7], (TextView) os[8], (ImageView) os[2]);
        captionText.setTag(null);
        iconView.setTag(null);
        errorText.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        mDescriptionView = (TextView) os[12];
        mDescriptionView.setTag(null);
        mContainer = (FrameLayout) os[17];
        mContainer.setTag(null);
        inputWrapper.setTag(null);
        titleText.setTag(null);
        trailingIcon.setTag(null);
        valueText.setTag(null);
        hintText.setTag(null);
        prefixIcon.setTag(null);
        helperText.setTag(null);
        endIcon.setTag(null);
        suffixText.setTag(null);
        clearIcon.setTag(null);
        endText.setTag(null);
        startIcon.setTag(null);
        // setRootTag(root) has to run before invalidateAll(), because invalidateAll() schedules a pass that reads these fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // variableId is ignored. The value must be a StopDateViewModel or null, or the cast
        // throws; setFormModel does the rest.
        setFormModel((StopDateViewModel) variable);
        return true;
    }

    @Override
    public final void setFormModel(StopDateViewModel formModel) {
        // Registering at slot 0 routes the model's property changes to onFieldChange with
        // localFieldId 0. Bit 0, set next, is in every mask, so a new model redraws everything.
        updateRegistration(0, formModel);
        this.formModel = formModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets changes flagged during this pass
            // start another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StopDateViewModel formModel = this.formModel;
        String serviceAddress;
        boolean isElectric;
        boolean isGas;
        boolean showBanner;
        int noStopDate;
        String dateHint;
        boolean showNotice;
        String infoTitle;
        String infoBody;
        boolean excluded;
        // For example, after invalidateAll the bits are 0x80000, which every mask below includes,
        // so all values are computed. After fieldId 317 alone the bits are 0x200, and only the
        // closed message is recomputed and written to its view.
        if ((0xfffffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x82001L) != 0L && formModel != null) {
                formModel.getSelectedStopDate2();
            }
            if ((dirtyFlags & 0x80003L) != 0L && formModel != null) {
                MoveServiceViewModel moveService = formModel.getViewModel();
                Holder holder = moveService.findSelectedAccount();
                // A missing account or premise gives the literal fallback text. Otherwise street,
                // city, state and zip are each read through a fresh findSelectedAccount() call,
                // and each becomes null wherever its chain breaks, so joinAddressLines can receive
                // null parts.
                if ((holder != null ? holder.premise : null) == null) {
                    serviceAddress = "No Address Available";
                } else {
                    Holder lineHolder = moveService.findSelectedAccount();
                    Holder.Premise lineAddress;
                    List<String> lines;
                    String street;
                    if (lineHolder != null && (lineAddress = lineHolder.premise) != null
                            && (lines = lineAddress.addressLines) != null) {
                        street = StringUtils.joinLines(lines);
                    } else {
                        street = null;
                    }
                    Holder cityHolder = moveService.findSelectedAccount();
                    Holder.Premise cityAddress;
                    Holder.Premise.Location cityLocality;
                    String city;
                    if (cityHolder != null && (cityAddress = cityHolder.premise) != null
                            && (cityLocality = cityAddress.location) != null) {
                        city = cityLocality.city;
                    } else {
                        city = null;
                    }
                    Holder stateHolder = moveService.findSelectedAccount();
                    Holder.Premise stateAddress;
                    Holder.Premise.Location stateLocality;
                    String state;
                    if (stateHolder != null && (stateAddress = stateHolder.premise) != null
                            && (stateLocality = stateAddress.location) != null) {
                        state = stateLocality.state;
                    } else {
                        state = null;
                    }
                    Holder zipHolder = moveService.findSelectedAccount();
                    Holder.Premise zipAddress;
                    Holder.Premise.Location zipLocality;
                    String zip;
                    if (zipHolder != null && (zipAddress = zipHolder.premise) != null
                            && (zipLocality = zipAddress.location) != null) {
                        zip = zipLocality.zip;
                    } else {
                        zip = null;
                    }
                    serviceAddress = MoveServiceViewModel.Companion.joinAddressLines(street, city, state, zip);
                }
            } else {
                serviceAddress = null;
            }
            if ((0x88001L & dirtyFlags) != 0L && formModel != null) {
                formModel.getAccountNumber();
            }
            long electricFlags = dirtyFlags & 0x80019L;
            // The service type is matched as a case-insensitive substring, so "Electric" or "ELEC"
            // gives true. A missing model, missing move details or missing type gives false.
            if (electricFlags != 0L) {
                AccountDetails account;
                String serviceType;
                if (formModel != null && (account = formModel.getViewModel().getMoveDetails()) != null
                        && (serviceType = account.serviceType) != null) {
                    isElectric = kotlin.text.StringsKt.contains(serviceType, "elec", true);
                } else {
                    isElectric = false;
                }
                if (electricFlags != 0L) {
                    if (isElectric) {
                        // The branch bits record the electric result. 0x1000000 (not electric) is
                        // what forces the gas check to run again after this block.
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                isElectric = false;
            }
            AccountDetails account;
            String serviceType;
            // Gas is matched the same way, case-insensitively on "gas". This test runs only when
            // bit 0, 4 or 19 is set.
            if ((dirtyFlags & 0x80011L) != 0L && formModel != null
                    && (account = formModel.getViewModel().getMoveDetails()) != null
                    && (serviceType = account.serviceType) != null) {
                isGas = kotlin.text.StringsKt.contains(serviceType, "gas", true);
            } else {
                isGas = false;
            }
            long excludedFlags = dirtyFlags & 0x80061L;
            // isInactiveOrClosed() drives the seven views toggled further down; a null model
            // counts as not closed.
            if (excludedFlags != 0L) {
                if (formModel != null) {
                    excluded = formModel.isInactiveOrClosed();
                } else {
                    excluded = false;
                }
                if (excludedFlags != 0L) {
                    if (excluded) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                excluded = false;
            }
            // The loading container shows while the screen, the account list or the work days
            // load.
            showBanner = (dirtyFlags & 0x80801L) != 0L && formModel != null
                    && (formModel.isLoading() || formModel.isUpdating() || formModel.isLoadingDates());
            if ((dirtyFlags & 0xc0001L) != 0L && formModel != null) {
                formModel.isLoadingDates();
            }
            if ((dirtyFlags & 0x84001L) != 0L && formModel != null) {
                formModel.isLoading();
            }
            if ((dirtyFlags & 0x80181L) != 0L) {
                // A null model and a model with no selected stop date both count as having no
                // date.
                if ((formModel != null ? formModel.getSelectedStopDate() : null) == null) {
                    noStopDate = 1;
                } else {
                    noStopDate = 0;
                }
                if ((dirtyFlags & 0x80081L) != 0L) {
                    // Two pairs of branch bits are set: 0x200000 or 0x100000 under the hint mask,
                    // and 0x8000000 or 0x4000000 under the description mask. 0x4000000, set when a
                    // date is selected, is what later enables formatting the date.
                    dirtyFlags |= noStopDate != 0 ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0x80181L) != 0L) {
                    if (noStopDate != 0) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x80081L) != 0L) {
                    Resources resources = inputWrapper.getResources();
                    // With no date, the field's hint is R.string.empty_text and the description
                    // view shows R.string.move_stop_date_select. Once a date is picked, the hint
                    // becomes move_stop_date_select and the description shows the formatted date.
                    dateHint = noStopDate != 0 ? resources.getString(R.string.empty_text) : resources.getString(R.string.move_stop_date_select);
                } else {
                    dateHint = null;
                }
            } else {
                dateHint = null;
                noStopDate = 0;
            }
            // The account-switch icon shows for a customer with several accounts whose move has
            // not been submitted yet.
            showNotice = (dirtyFlags & 0x80005L) != 0L && formModel != null && formModel.canSwitchAccounts()
                    && formModel.getViewModel().getConfirmationEntity() == null;
            if ((dirtyFlags & 0x80401L) != 0L && formModel != null) {
                // The info strings are read from the model's string provider, not from the
                // view's resources.
                infoTitle = formModel.strings.getString(R.string.move_stop_date_closed_title);
            } else {
                infoTitle = null;
            }
            if ((0x90001L & dirtyFlags) != 0L && formModel != null) {
                formModel.canSwitchAccounts();
            }
            if ((dirtyFlags & 0x80201L) != 0L && formModel != null) {
                infoBody = formModel.strings.getString(R.string.move_stop_date_closed_message);
            } else {
                infoBody = null;
            }
            if ((0xa0001L & dirtyFlags) != 0L && formModel != null) {
                formModel.isUpdating();
            }
            if ((0x81001L & dirtyFlags) != 0L && formModel != null) {
                formModel.getWorkdays();
            }
        } else {
            serviceAddress = null;
            dateHint = null;
            infoTitle = null;
            infoBody = null;
            isGas = false;
            isElectric = false;
            showBanner = false;
            showNotice = false;
            excluded = false;
            noStopDate = 0;
        }
        // Gas is recomputed here whenever the service is not electric, even when bit 4 is clean.
        // For example, with only bit 3 dirty (fieldId 279) the earlier gas test is skipped, but
        // this one fills isGas so hasKnownService below is still correct.
        if ((dirtyFlags & 0x1000000L) != 0L && formModel != null) {
            AccountDetails account = formModel.getViewModel().getMoveDetails();
            if (account != null) {
                String serviceType = account.serviceType;
                if (serviceType != null) {
                    isGas = kotlin.text.StringsKt.contains(serviceType, "gas", true);
                } else {
                    isGas = false;
                }
            } else {
                isGas = false;
            }
        }
        LocalDate stopDate;
        String formattedDate;
        // The date is formatted with DateFormats' long-date formatter only when a date is selected
        // and the description mask was dirty.
        if ((dirtyFlags & 0x4000000L) != 0L && formModel != null && (stopDate = formModel.getSelectedStopDate()) != null) {
            formattedDate = stopDate.format(DateFormats.INSTANCE.getLongDate());
        } else {
            formattedDate = null;
        }
        long excludedFlags = dirtyFlags & 0x80061L;
        if (excludedFlags == 0L) {
            excluded = false;
        }
        long serviceFlags = dirtyFlags & 0x80019L;
        boolean hasKnownService;
        if (serviceFlags != 0L) {
            // True when the type matches either service. For example, "Natural Gas" gives
            // isElectric false and isGas true. A true value is passed to setGoneIf for clearIcon
            // and endText below.
            hasKnownService = isElectric ? true : isGas;
        } else {
            hasKnownService = false;
        }
        long dateFlags = dirtyFlags & 0x80181L;
        // With no date, the description is the select prompt from the view's own resources;
        // otherwise it is the formatted date.
        String dateDescription = dateFlags != 0L
                ? noStopDate != 0 ? mDescriptionView.getResources().getString(R.string.move_stop_date_select) : formattedDate
                : null;
        // The first three views use setVisibleIf and the last four use setGoneIf on the same flag,
        // so the two groups toggle in opposite directions as the account's closed state changes.
        if (excludedFlags != 0L) {
            VisibilityAdapters.setVisibleIf(captionText, excluded);
            VisibilityAdapters.setVisibleIf(iconView, excluded);
            VisibilityAdapters.setVisibleIf(errorText, excluded);
            VisibilityAdapters.setGoneIf(inputWrapper, excluded);
            VisibilityAdapters.setGoneIf(titleText, excluded);
            VisibilityAdapters.setGoneIf(trailingIcon, excluded);
            VisibilityAdapters.setGoneIf(valueText, excluded);
        }
        if ((0x80401L & dirtyFlags) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                captionText.setContentDescription(infoTitle);
            }
            TextViewBindingAdapter.setText(captionText, infoTitle);
        }
        if ((dirtyFlags & 0x80201L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                errorText.setContentDescription(infoBody);
            }
            TextViewBindingAdapter.setText(errorText, infoBody);
        }
        if (dateFlags != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                mDescriptionView.setContentDescription(dateDescription);
            }
            TextViewBindingAdapter.setText(mDescriptionView, dateDescription);
        }
        // The container follows showBanner. It is refreshed by bit 0, 11 or 19, and bit 11 is the
        // bit set by field ids 483, 482, 480 and 490.
        if ((dirtyFlags & 0x80801L) != 0L) {
            VisibilityAdapters.setVisibleIf(mContainer, showBanner);
        }
        if ((dirtyFlags & 0x80081L) != 0L) {
            inputWrapper.setHint(dateHint);
        }
        // The service address goes into both hintText's text and its content description, so a
        // screen reader gets the same fallback or joined address.
        if ((dirtyFlags & 0x80003L) != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                hintText.setContentDescription(serviceAddress);
            }
            TextViewBindingAdapter.setText(hintText, serviceAddress);
        }
        // Electric and gas each toggle an icon and a label. Their masks differ only in bits 3 and
        // 4, matching the two service tests above.
        if ((0x80009L & dirtyFlags) != 0L) {
            VisibilityAdapters.setVisibleIf(prefixIcon, isElectric);
            VisibilityAdapters.setVisibleIf(helperText, isElectric);
        }
        if ((dirtyFlags & 0x80011L) != 0L) {
            VisibilityAdapters.setVisibleIf(endIcon, isGas);
            VisibilityAdapters.setVisibleIf(suffixText, isGas);
        }
        if (serviceFlags != 0L) {
            VisibilityAdapters.setGoneIf(clearIcon, hasKnownService);
            VisibilityAdapters.setGoneIf(endText, hasKnownService);
        }
        if ((dirtyFlags & 0x80005L) != 0L) {
            VisibilityAdapters.setVisibleIf(startIcon, showNotice);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 19 (0x80000), which every mask in executeBindings includes. Replacing
            // any pending bits is harmless because the full pass covers them.
            mDirtyFlags = 524288L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        boolean handled = false;
        // Only the model registered at slot 0 is observed.
        if (localFieldId != 0) {
            return false;
        }
        // fieldId 0 sets bit 0, the same bit a new model sets, so every view is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
        } else if (fieldId == 213) {
            // Several field ids share bits: 213 and 210 both set 0x7a, 536 and 535 set bit 2, and
            // 482, 480 and 490 set bit 11. Any id in a group triggers the same recomputation.
            synchronized (this) {
                mDirtyFlags |= 0x7aL;
            }
        } else if (fieldId == 210) {
            synchronized (this) {
                mDirtyFlags |= 0x7aL;
            }
        } else if (fieldId == 483) {
            // 0x87e covers bits 1–6 and 11. It refreshes the address, switch icon, service rows,
            // closed-state visibility and loading container, but neither the stop-date views nor
            // the closed texts.
            synchronized (this) {
                mDirtyFlags |= 0x87eL;
            }
        } else if (fieldId == 212) {
            synchronized (this) {
                mDirtyFlags |= 0x62L;
            }
        } else if (fieldId == 204) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
        } else if (fieldId == 536) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
        } else if (fieldId == 535) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
        } else if (fieldId == 279) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
        } else if (fieldId == 356) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
        } else if (fieldId == 414) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
        } else if (fieldId == 648) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
        } else if (fieldId == 760) {
            // fieldId 760 sets bits 7 and 8, so the next pass recomputes the stop-date hint and
            // description without touching the address or service rows.
            synchronized (this) {
                mDirtyFlags |= 0x180L;
            }
        } else if (fieldId == 353) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
        } else if (fieldId == 317) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
        } else if (fieldId == 308) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
        } else if (fieldId == 482) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
        } else if (fieldId == 480) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
        } else {
            // Unlisted field ids set no bits and return false.
            if (fieldId != 490) {
                return handled;
            }
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
        }
        return true;
    }
}
