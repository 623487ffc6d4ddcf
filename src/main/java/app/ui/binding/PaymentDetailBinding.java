/*
 * Binds a StopServiceViewModel to a stop-service detail layout, showing the selected account's
 * address, a status title and text, the chosen stop date, service-type rows, a loading icon, a
 * call-to-action container and a segmented selector. Setters and property callbacks OR bits into
 * mDirtyFlags under the instance lock. executeBindings then takes and clears those bits, computes
 * only the values whose masks match, and writes only the matching views. The segmented control's
 * selection flows back through selectionListener into the view model's different-address index.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.billing3.Account2;
import app.billing3.AccountDetails;
import app.billing3.Holder;
import app.binding.SegmentedControlUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;
import kotlin.reflect.KProperty;
import app.service.StringResolver;
import app.stopservice.StopServiceViewModel;
import app.util.DateFormats;

import java.time.LocalDate;
import java.util.List;

public final class PaymentDetailBinding extends SegmentedInputBinding {

    /**
     * Maps views that have an id but no binding expression to their slot in the 28-entry array
     * that mapBindings fills. The constructor reads slots 0–17 for bound views, and also passes
     * slot 23 to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.payment_expand_image, 18);
        sViewsWithIds.put(R.id.reason_dropdown, 19);
        sViewsWithIds.put(R.id.reason_text, 20);
        sViewsWithIds.put(R.id.payment_amount_text, 21);
        sViewsWithIds.put(R.id.reference_number_header_text, 22);
        sViewsWithIds.put(R.id.reference_number_expand_image, 23);
        sViewsWithIds.put(R.id.reference_number_text, 24);
        sViewsWithIds.put(R.id.profile_photo_imageview, 25);
        sViewsWithIds.put(R.id.animation_view, 26);
        sViewsWithIds.put(R.id.comments, 27);
    }

    public final TextView dueDateText;
    public final Group statusGroup;
    public final FrameLayout ctaContainer;
    public final InverseBindingListener selectionListener;

    /**
     * Starts at -1 (every bit set) until the constructor's invalidateAll replaces it with
     * 0x100000. Bit 0 is the view model itself, bits 1–12 are set by property callbacks, and bit
     * 20 forces a full rebind. Bits 21–28 are only set on the local copy inside executeBindings,
     * to record which branch was taken.
     */
    public long mDirtyFlags = -1L;

    public PaymentDetailBinding(DataBindingComponent bc, View root) {
        // mapBindings walks root once and collects 28 view slots, using sViewsWithIds for views
        // known only by id.
        this(bc, root, mapBindings(bc, root, 28, null, sViewsWithIds));
    }

    private PaymentDetailBinding(DataBindingComponent bc, View root, Object[] bindings) {
        // The casts must match the layout's view types in these slots, or construction throws
        // ClassCastException.
        super(
                bc, root,
                (TextView) bindings[16],
                (TextView) bindings[15],
                (TextView) bindings[12],
                (DraratixSegmentedControl) bindings[13],
                (DraratixButtonInputWrapper) bindings[10],
                (Group) bindings[9],
                (ImageView) bindings[23],
                (TextView) bindings[1],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (ImageView) bindings[7],
                (TextView) bindings[8],
                (ImageView) bindings[2]
        );

        // Writes the control's selection back into the view model
        this.selectionListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                PaymentDetailBinding binding = PaymentDetailBinding.this;
                // With no listItem bound, the index is read but not stored anywhere.
                int index = SegmentedControlUtils.getSelectedIndex(binding.segmentedControl);
                StopServiceViewModel vm = binding.listItem;
                if (vm != null) {
                    vm.setUseDifferentAddressIndex(index);
                }
            }
        };

        // Clears the tags that mapBindings used to locate each bound view.
        titleText.setTag(null);
        subtitleText.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        dueDateText = (TextView) bindings[11];
        dueDateText.setTag(null);
        statusGroup = (Group) bindings[14];
        statusGroup.setTag(null);
        ctaContainer = (FrameLayout) bindings[17];
        ctaContainer.setTag(null);
        labelText.setTag(null);
        segmentedControl.setTag(null);
        inputWrapper.setTag(null);
        group.setTag(null);
        valueText.setTag(null);
        iconEnd.setTag(null);
        hintText.setTag(null);
        iconTop.setTag(null);
        captionText.setTag(null);
        iconBottom.setTag(null);
        footerText.setTag(null);
        iconExtra.setTag(null);

        // setRootTag ties this binding to root; invalidateAll then schedules the first full bind
        // through bit 20.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is bound as the list item, and the method always reports the variable
        // as handled.
        setListItem((StopServiceViewModel) value);
        return true;
    }

    @Override
    public final void setListItem(StopServiceViewModel listItem) {
        // Registers slot 0 to observe the new view model, so its property changes reach
        // onFieldChange with localFieldId 0. It then marks bit 0 dirty, notifies property 997 and
        // schedules a rebind.
        updateRegistration(0, listItem);
        this.listItem = listItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Taking and clearing the bits under the lock means a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        StopServiceViewModel vm = listItem;
        String dueDate = null;
        String addressText;
        String statusText;
        boolean loaded;
        boolean isElec;
        String statusTitle;
        boolean showCta;
        int selectedIndex;
        int noStopDate;
        String accountNumberHint;
        boolean isLoading;
        boolean showStatus;
        boolean isGas;

        // 0x1fffff covers bits 0–20, which is every bit a callback or invalidateAll can set. Bit
        // 20 is inside every mask in this block, so a full rebind computes every value.
        if ((0x1fffffL & dirty) != 0L) {
            if ((dirty & 0x104001L) != 0L && vm != null) {
                vm.isRefreshing();
            }
            if ((dirty & 0x100003L) != 0L && vm != null) {
                Holder selectedAccount = vm.getSelectedAccount();
                Holder.Premise address;
                if (selectedAccount != null) {
                    address = selectedAccount.premise;
                } else {
                    address = null;
                }
                // Joins the address lines with ", ", then adds a newline, the city, a space, the
                // state, ", " and the zip. A null part appends "null". For example, lines
                // ["A","B"], city "C", state "S" and zip "Z" give "A, B\nC S, Z".
                if (address != null) {
                    StringBuilder builder = new StringBuilder();
                    List<String> lines = address.addressLines;
                    StringBuilder builder1 = builder.append(lines != null ? String.join(", ", lines) : null).append('\n');
                    Holder.Premise.Location locality = address.location;
                    StringBuilder builder2 = builder1.append(locality != null ? locality.city : null).append(' ');
                    Holder.Premise.Location locality1 = address.location;
                    StringBuilder builder3 = builder2.append(locality1 != null ? locality1.state : null).append(", ");
                    Holder.Premise.Location locality2 = address.location;
                    addressText = builder3.append(locality2 != null ? locality2.zip : null).toString();
                } else {
                    // Without a premise, the text falls back to a resolved message with no format
                    // arguments.
                    Object[] fmtArgs = new Object[0];
                    addressText = vm.getVerificationService().resolve(R.string.verify_account_stop_service_details, fmtArgs);
                }
            } else {
                addressText = null;
            }
            // An inactive account takes precedence over a pending disconnect. The pending message
            // formats today's date with the long date format, not a date taken from the account.
            // Neither condition yields an empty string.
            if ((dirty & 0x100401L) != 0L && vm != null) {
                boolean inactiveAccount = vm.isAccountInactive();
                StringResolver resolver = vm.getVerificationService();
                if (inactiveAccount) {
                    statusText = resolver.resolve(R.string.stop_service_status_account_inactive);
                } else if (vm.hasPendingDisconnect()) {
                    statusText = resolver.resolve(R.string.stop_service_status_pending, LocalDate.now().format(DateFormats.INSTANCE.getLongDate()));
                } else {
                    statusText = "";
                }
            } else {
                statusText = null;
            }
            if ((dirty & 0x110001L) != 0L && vm != null) {
                vm.isLoaded();
            }
            // loaded is true only when the account and its utility details both exist and the
            // account's loaded flag is set. The result is recorded in bit 28 (true) or bit 27
            // (false); bit 27 makes showStatus get recomputed further down.
            long loadedFlags = dirty & 0x100121L;
            if (loadedFlags != 0L) {
                Account2 accountData;
                AccountDetails details;
                if (vm != null && (accountData = vm.getAccount()) != null && (details = accountData.utility) != null) {
                    loaded = accountData.loaded;
                } else {
                    loaded = false;
                }
                if (loadedFlags != 0L) {
                    if (loaded) {
                        dirty |= 0x10000000L;
                    } else {
                        dirty |= 0x8000000L;
                    }
                }
            } else {
                loaded = false;
            }
            if ((dirty & 0x100005L) != 0L && vm != null) {
                isLoading = vm.isLoadingAccount();
            } else {
                isLoading = false;
            }
            // The service type is compared to "elec" ignoring case. The result is recorded in bit
            // 24 or bit 23; bit 23 (not electric) triggers a second isGas computation below.
            long serviceTypeFlags = dirty & 0x100019L;
            if (serviceTypeFlags != 0L) {
                Account2 accountData;
                AccountDetails details;
                String sType;
                if (vm != null && (accountData = vm.getAccount()) != null && (details = accountData.utility) != null
                        && (sType = details.serviceType) != null) {
                    isElec = kotlin.text.StringsKt.equals(sType, "elec", true);
                } else {
                    isElec = false;
                }
                if (serviceTypeFlags != 0L) {
                    if (isElec) {
                        dirty |= 0x1000000L;
                    } else {
                        dirty |= 0x800000L;
                    }
                }
            } else {
                isElec = false;
            }
            Account2 accountData;
            AccountDetails details;
            String sType;
            if ((dirty & 0x100011L) != 0L && vm != null && (accountData = vm.getAccount()) != null
                    && (details = accountData.utility) != null && (sType = details.serviceType) != null) {
                isGas = kotlin.text.StringsKt.equals(sType, "gas", true);
            } else {
                isGas = false;
            }
            // For an inactive account, this step also sets the view model's API failure flag and
            // notifies property 314 before resolving the failure title. A pending disconnect gets
            // the pending text, and neither gives an empty string.
            if ((dirty & 0x100801L) != 0L && vm != null) {
                boolean inactiveAccount = vm.isAccountInactive();
                StringResolver resolver = vm.getVerificationService();
                if (inactiveAccount) {
                    vm.setApiFailureError(true);
                    vm.notifyPropertyChanged(314);
                    statusTitle = resolver.resolve(R.string.stop_service_sr_failure);
                } else if (vm.hasPendingDisconnect()) {
                    statusTitle = resolver.resolve(R.string.stop_service_status_pending_text);
                } else {
                    statusTitle = "";
                }
            } else {
                statusTitle = null;
            }
            // showCta is false only when busy, loading, loading dates and loading eligibility are
            // all clear. For example, busy false, loading false and loadingDates true give true.
            if ((dirty & 0x101001L) != 0L && vm != null) {
                if (!vm.isBusy() && !vm.isLoading()) {
                    if (!vm.isLoadingDates()) {
                        if (!vm.isLoadingEligibility()) {
                            showCta = false;
                        } else {
                            showCta = true;
                        }
                    } else {
                        showCta = true;
                    }
                } else {
                    showCta = true;
                }
            } else {
                showCta = false;
            }
            if ((dirty & 0x140001L) != 0L && vm != null) {
                vm.isLoadingDates();
            }
            if ((dirty & 0x108001L) != 0L && vm != null) {
                vm.isBusy();
            }
            // Defaults to 0 when not recomputed, but it is only pushed to the control under this
            // same mask.
            if ((dirty & 0x100201L) != 0L && vm != null) {
                selectedIndex = vm.getUseDifferentAddressIndex();
            } else {
                selectedIndex = 0;
            }
            if ((dirty & 0x180001L) != 0L && vm != null) {
                vm.isLoadingEligibility();
            }
            // noStopDate is 1 when no stop date is selected. Bits 22/21 and 26/25 record the
            // outcome, and bit 25 (a date is present) lets the date be formatted below.
            if ((dirty & 0x1000c1L) != 0L) {
                if ((vm != null ? vm.getSelectedStopDate() : null) == null) {
                    noStopDate = 1;
                } else {
                    noStopDate = 0;
                }
                if ((dirty & 0x100041L) != 0L) {
                    dirty |= noStopDate != 0 ? 4194304L : 2097152L;
                }
                if ((dirty & 0x1000c1L) != 0L) {
                    if (noStopDate != 0) {
                        dirty |= 67108864L;
                    } else {
                        dirty |= 33554432L;
                    }
                }
                // The hint switches between the specify prompt when no date exists and the
                // select-date text otherwise.
                if ((dirty & 0x100041L) != 0L) {
                    if (noStopDate != 0) {
                        accountNumberHint = inputWrapper.getResources().getString(R.string.account_number_specify_hint);
                    } else {
                        accountNumberHint = inputWrapper.getResources().getString(R.string.stop_service_select_date);
                    }
                } else {
                    accountNumberHint = null;
                }
            } else {
                accountNumberHint = null;
                noStopDate = 0;
            }
            if ((dirty & 0x120001L) != 0L && vm != null) {
                vm.isLoading();
            }
            if ((dirty & 0x102001L) != 0L && vm != null) {
                vm.getAccount();
            }
            // The status group shows when the account is inactive or has a pending disconnect.
            if ((dirty & 0x100021L) != 0L && vm != null && (vm.isAccountInactive() || vm.hasPendingDisconnect())) {
                showStatus = true;
            } else {
                showStatus = false;
            }
        } else {
            // Nothing in bits 0–20 changed, so every value keeps a neutral default. All view
            // writes below are gated by masks inside those bits, so they are skipped.
            statusTitle = null;
            addressText = null;
            accountNumberHint = null;
            statusText = null;
            showCta = false;
            selectedIndex = 0;
            noStopDate = 0;
            isLoading = false;
            loaded = false;
            isElec = false;
            isGas = false;
            showStatus = false;
        }

        // Runs only for accounts found not to be electric, recomputing isGas from the same utility
        // service type when bit 4 alone did not trigger it.
        if ((dirty & 0x800000L) != 0L && vm != null) {
            Account2 accountData = vm.getAccount();
            if (accountData != null) {
                AccountDetails details = accountData.utility;
                if (details != null) {
                    String sType = details.serviceType;
                    if (sType != null) {
                        isGas = kotlin.text.StringsKt.equals(sType, "gas", true);
                    } else {
                        isGas = false;
                    }
                } else {
                    isGas = false;
                }
            } else {
                isGas = false;
            }
        }
        LocalDate stopDate;
        String stopDateLabel;
        // Formats the date with the US date format only when bit 25 shows a date was selected.
        if ((0x2000000L & dirty) != 0L && vm != null && (stopDate = vm.getSelectedStopDate()) != null) {
            stopDateLabel = stopDate.format(DateFormats.INSTANCE.getUsDate());
        } else {
            stopDateLabel = null;
        }
        // When loaded is false, showStatus is recomputed here so hideSegments has a real value.
        // For example, if only property id 275 (bit 8) fired, showStatus was left false above, and
        // this step sets it.
        if ((dirty & 0x8000000L) != 0L && vm != null) {
            showStatus = vm.isAccountInactive() || vm.hasPendingDisconnect();
        }
        boolean serviceTypeChanged = (dirty & 0x100019L) != 0L;
        boolean showServiceType;
        if (serviceTypeChanged) {
            // Hides the generic bottom row when the type is either electric or gas. For example,
            // "GAS" gives isElec false and isGas true, so showServiceType is true.
            showServiceType = isElec ? true : isGas;
        } else {
            showServiceType = false;
        }
        long stopDateFlags = dirty & 0x1000c1L;
        if (stopDateFlags != 0L) {
            // With no stop date, the due-date view shows the select-date prompt; otherwise it
            // shows the formatted date.
            if (noStopDate != 0) {
                dueDate = dueDateText.getResources().getString(R.string.stop_service_select_date);
            } else {
                dueDate = stopDateLabel;
            }
        }
        long segmentFlags = dirty & 0x100121L;
        boolean hideSegments;
        if (segmentFlags != 0L) {
            // Labels and the segmented control are hidden once the account is loaded or while a
            // status is shown.
            hideSegments = loaded ? true : showStatus;
        } else {
            hideSegments = false;
        }

        if ((dirty & 0x100801L) != 0L) {
            // The content description copies the text so that screen readers announce the same
            // status.
            TextViewBindingAdapter.setText(titleText, statusTitle);
            if (androidx.databinding.ViewDataBinding.SDK_INT >= 4) {
                titleText.setContentDescription(statusTitle);
            }
        }
        if ((dirty & 0x100401L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, statusText);
            if (androidx.databinding.ViewDataBinding.SDK_INT >= 4) {
                subtitleText.setContentDescription(statusText);
            }
        }
        if (stopDateFlags != 0L) {
            TextViewBindingAdapter.setText(dueDateText, dueDate);
        }
        if ((dirty & 0x100021L) != 0L) {
            // The status group and the selector group toggle in opposite directions from the same
            // flag.
            SegmentedControlUtils.setVisibleIf(statusGroup, showStatus);
            SegmentedControlUtils.setGoneIf(group, showStatus);
        }
        if ((dirty & 0x101001L) != 0L) {
            SegmentedControlUtils.setVisibleIf(ctaContainer, showCta);
        }
        if (segmentFlags != 0L) {
            SegmentedControlUtils.setGoneIf(labelText, hideSegments);
            SegmentedControlUtils.setGoneIf(segmentedControl, hideSegments);
        }
        if ((dirty & 0x100201L) != 0L) {
            // Pushes the view model's index to the control; the listener installed below carries
            // user changes back.
            SegmentedControlUtils.setSelectedIndexIfChanged(segmentedControl, selectedIndex);
        }
        if ((dirty & 0x100000L) != 0L) {
            // The listener is attached only on a full rebind (bit 20), not on every property
            // change.
            SegmentedControlUtils.setSelectionListener(segmentedControl, selectionListener);
        }
        if ((dirty & 0x100041L) != 0L) {
            inputWrapper.setHint(accountNumberHint);
        }
        if ((dirty & 0x100003L) != 0L) {
            if (androidx.databinding.ViewDataBinding.SDK_INT >= 4) {
                valueText.setContentDescription(addressText);
            }
            TextViewBindingAdapter.setText(valueText, addressText);
        }
        if ((dirty & 0x100009L) != 0L) {
            // The electric icon and its text share isElec, and the gas pair below shares isGas.
            SegmentedControlUtils.setVisibleIf(iconEnd, isElec);
            SegmentedControlUtils.setVisibleIf(hintText, isElec);
        }
        if ((dirty & 0x100011L) != 0L) {
            SegmentedControlUtils.setVisibleIf(iconTop, isGas);
            SegmentedControlUtils.setVisibleIf(captionText, isGas);
        }
        if (serviceTypeChanged) {
            // The bottom icon and footer disappear whenever a specific service type was
            // recognised.
            SegmentedControlUtils.setGoneIf(iconBottom, showServiceType);
            SegmentedControlUtils.setGoneIf(footerText, showServiceType);
        }
        if ((dirty & 0x100005L) != 0L) {
            // The extra icon shows only while the account is loading.
            SegmentedControlUtils.setVisibleIf(iconExtra, isLoading);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 from field initialisation, counts as pending.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing replaces the initial -1, leaving only bit 20, which
            // every first-block mask contains.
            mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (the view model) is registered. Any other slot returns false and causes no
        // rebind.
        if (localFieldId == 0) {
            return onFieldChangeInternal((StopServiceViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChangeInternal(StopServiceViewModel obj, int fieldId) {
        // Each property id ORs in the bits of the values that read it, and returning true requests
        // a rebind. For example, id 210 ORs 3386, which is bits 1, 3, 4, 5, 8, 10 and 11: address,
        // electric, gas, status visibility, loaded, status text and status title.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == 210) {
            synchronized (this) {
                mDirtyFlags |= 3386L;
            }
            return true;
        }
        if (fieldId == 204) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        if (fieldId == 212) {
            synchronized (this) {
                mDirtyFlags |= 3362L;
            }
            return true;
        }
        if (fieldId == 213) {
            synchronized (this) {
                mDirtyFlags |= 3386L;
            }
            return true;
        }
        // 7486 adds bits 2 and 12 to the set used for id 210, so the loading icon and
        // call-to-action visibility refresh as well.
        if (fieldId == 483) {
            synchronized (this) {
                mDirtyFlags |= 7486L;
            }
            return true;
        }
        if (fieldId == 535) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId == 279) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId == 356) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        if (fieldId == 334) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        // 192 sets bits 6 and 7, refreshing both the hint and the due-date text.
        if (fieldId == 760) {
            synchronized (this) {
                mDirtyFlags |= 192L;
            }
            return true;
        }
        if (fieldId == 353) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        if (fieldId == 275) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        if (fieldId == 984) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        }
        if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        }
        if (fieldId == 50) {
            synchronized (this) {
                mDirtyFlags |= 2048L;
            }
            return true;
        }
        // These four ids all set bit 12, which only recomputes call-to-action visibility.
        if (fieldId == 482) {
            synchronized (this) {
                mDirtyFlags |= 4096L;
            }
            return true;
        }
        if (fieldId == 480) {
            synchronized (this) {
                mDirtyFlags |= 4096L;
            }
            return true;
        }
        if (fieldId == 490) {
            synchronized (this) {
                mDirtyFlags |= 4096L;
            }
            return true;
        }
        if (fieldId == 491) {
            synchronized (this) {
                mDirtyFlags |= 4096L;
            }
            return true;
        }
        // Unrecognised property ids leave the flags unchanged and report no change.
        return false;
    }
}
