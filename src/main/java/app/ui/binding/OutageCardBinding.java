/*
 * Binds an Outage to the outage card views. setVariable stores the outage and observes it in slot
 * 0, and onFieldChange turns its property notifications into dirty bits. executeBindings snapshots
 * and clears those bits, recomputes only the values whose masks overlap them, and writes text,
 * icons, visibility and click listeners. Bits 0x1 through 0x40 track the outage and its
 * properties, and 0x100 means rebind everything. Higher bits are OR'ed into the local copy during
 * a pass to record which side of a status test was taken. Two reused listeners hold the current
 * outage and route taps to the account screen, the outage map or the outage's action listener.
 */
package app.ui.binding;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.outage.map.OutageMapActivity;

import java.util.Date;

import analytics.Analytics;
import app.billing3.Event;
import app.billing3.Payment;
import app.binding.AnalyticsConstants;
import app.binding.SegmentedControlUtils;
import app.home.ActionDispatcher;
import app.outage.Outage;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class OutageCardBinding extends BaseOutageBinding {

    /**
     * Pending-change bitmask. Outside the constructor it is read and written only under
     * synchronized(this), so property callbacks and a running binding pass do not lose each
     * other's bits.
     */
    public long dirtyFlags;
    public final LinearLayout alertRow;
    /**
     * Created on the first pass that has a non-null outage, then reused; later passes only swap
     * its outage reference.
     */
    public CtaClickListener ctaClickListener;
    public final ConstraintLayout cardLayout;
    public HeaderClickListener headerClickListener;
    public final LottieAnimationView loadingAnimation;
    public final LinearLayout outageRow;
    /**
     * Maps layout ids of views that are looked up by id to array slots 17–28; mapBindings fills
     * slots 0–16 from the views' binding tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.outage_card_header_image, 17);
        VIEW_IDS.put(R.id.outage_card_header_label, 18);
        VIEW_IDS.put(R.id.outage_card_status_image, 19);
        VIEW_IDS.put(R.id.outage_card_divider, 20);
        VIEW_IDS.put(R.id.outage_card_report_label, 21);
        VIEW_IDS.put(R.id.outage_card_report_value, 22);
        VIEW_IDS.put(R.id.outage_card_info_label, 23);
        VIEW_IDS.put(R.id.outage_card_info_image, 24);
        VIEW_IDS.put(R.id.outage_card_cause_image, 25);
        VIEW_IDS.put(R.id.outage_card_cause_label, 26);
        VIEW_IDS.put(R.id.outage_card_cause_value, 27);
        VIEW_IDS.put(R.id.outage_card_arrow, 28);
    }

    /**
     * Handles the action button. It logs the outage CTA event, then opens OutageMapActivity when
     * the outage has an event; otherwise it hands the Outage action and the outage's payment to
     * the action listener. When neither an event nor a listener is set, the tap only logs.
     */
    public static final class CtaClickListener implements View.OnClickListener {

        public Outage outage;

        @Override
        public final void onClick(View view) {
            // Throws NullPointerException if no outage was assigned. executeBindings installs this
            // listener only together with a non-null outage.
            outage.getClass();
            Analytics.logEvent(AnalyticsConstants.CATEGORY, AnalyticsConstants.EventName.outage_cta);
            if (outage.event != null) {
                Intent intent = new Intent(view.getContext(), OutageMapActivity.class);
                view.getContext().startActivity(intent);
            } else if (outage.actionListener != null) {
                outage.actionListener.onAction(ActionDispatcher.ActionType.Outage, outage.payment);
            }
        }
    }

    /**
     * Handles taps on the card root. When the view's context is MainActivity, it shows the account
     * navigation destination and then logs the header event. From any other context, such as a
     * wrapper around the activity, the tap does nothing.
     */
    public static final class HeaderClickListener implements View.OnClickListener {

        public Outage outage;

        @Override
        public final void onClick(View view) {
            outage.getClass();
            if (view.getContext() instanceof MainActivity) {
                ((MainActivity)view.getContext()).showFragment(R.id.navigation_account, true);
                Analytics.logEvent(AnalyticsConstants.CATEGORY, AnalyticsConstants.EventName.outage_card_header);
            }
        }
    }

    public OutageCardBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 29-slot array: tagged views go into slots 0–16 and the views listed
        // in VIEW_IDS into slots 17–28.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 29, null, VIEW_IDS));
    }

    private OutageCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot-to-role pairing follows the layout's binding tags; for example, slot 1 becomes
        // root and slot 12 the action button. A wrong index shows up as a ClassCastException or as
        // a view bound to the wrong role.
        super(bindingComponent, view, (ConstraintLayout)bindings[1], (Button)bindings[12], (TextView)bindings[10],
                (Group)bindings[4], (Group)bindings[6], (Group)bindings[7], (Group)bindings[3], (Group)bindings[5],
                (ImageView)bindings[8], (TextView)bindings[13], (TextView)bindings[11], (TextView)bindings[9]);
        // All bits are set until invalidateAll below narrows them to 0x100.
        dirtyFlags = -1L;
        ImageView statusImage = (ImageView)bindings[19];
        View divider = (View)bindings[20];
        ImageView headerImage = (ImageView)bindings[17];
        TextView headerLabel = (TextView)bindings[18];
        TextView infoLabel = (TextView)bindings[23];
        ImageView causeImage = (ImageView)bindings[25];
        TextView causeValue = (TextView)bindings[27];
        TextView causeLabel = (TextView)bindings[26];
        TextView reportLabel = (TextView)bindings[21];
        TextView reportValue = (TextView)bindings[22];
        ImageView arrowImage = (ImageView)bindings[28];
        ImageView infoImage = (ImageView)bindings[24];
        // Clears the binding tags that mapBindings used to find these views.
        root.setTag(null);
        actionButton.setTag(null);
        titleText.setTag(null);
        group1.setTag(null);
        group2.setTag(null);
        group3.setTag(null);
        group4.setTag(null);
        group5.setTag(null);
        iconView.setTag(null);
        detailText.setTag(null);
        subtitleText.setTag(null);
        footerText.setTag(null);
        ((FrameLayout)bindings[0]).setTag(null);
        // These four views are not in the base class, so this subclass keeps its own references to
        // them.
        outageRow = (LinearLayout)bindings[14];
        outageRow.setTag(null);
        alertRow = (LinearLayout)bindings[15];
        alertRow.setTag(null);
        loadingAnimation = (LottieAnimationView)bindings[16];
        loadingAnimation.setTag(null);
        cardLayout = (ConstraintLayout)bindings[2];
        cardLayout.setTag(null);
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(view);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Reports true while any dirty bit is set, including the 0x100 left by the constructor before
     * the first pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            long l = dirtyFlags;
            boolean flag;
            if (l != 0L) {
                flag = true;
            } else {
                flag = z;
            }
            z = flag;
            return z;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask tested in executeBindings, so the next pass recomputes
            // and rewrites every bound view.
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    /**
     * Called when a property of the observable in slot 0 changes. It maps each property id to the
     * dirty bits of the outputs that depend on it and returns true, which makes the framework
     * schedule a rebind; ids this card ignores return false.
     */
    @Override
    public final boolean onFieldChange(int i, Object observable, int j) {
        switch (i) {
            default:
                return false;

            case 0:
                Outage outage = (Outage)observable;
                switch (j) {
                    default:
                        return false;

                    // Property id 0 means all properties changed. It sets the same bit as
                    // replacing the outage, and every mask in executeBindings includes that bit.
                    case 0:
                        synchronized (this) {
                            dirtyFlags = dirtyFlags | 1L;
                        }
                        return true;

                    // Bit 0x2 feeds only the status-based values (masks 0x103 and 0x107).
                    case 907:
                        synchronized (this) {
                            dirtyFlags = dirtyFlags | 2L;
                        }
                        return true;

                    // Bit 0x4 feeds isActive, the outage row and the card visibility (masks 0x105
                    // and 0x107).
                    case 507:
                        synchronized (this) {
                            dirtyFlags = dirtyFlags | 4L;
                        }
                        return true;

                    // Bit 0x8 affects only the event group, group1 (mask 0x109).
                    case 271:
                        synchronized (this) {
                            dirtyFlags = dirtyFlags | 8L;
                        }
                        return true;

                    // This property sets 0x8, 0x10, 0x20 and 0x40 together, so group1, the button
                    // text, group5, the title and the subtitle are all recomputed.
                    case 589:
                        synchronized (this) {
                            dirtyFlags = dirtyFlags | 0x78L;
                        }
                        return true;

                    // Bit 0x10 feeds the button text and group5 (mask 0x111).
                    case 690:
                        synchronized (this) {
                            dirtyFlags = dirtyFlags | 0x10L;
                        }
                        return true;

                    // Bit 0x20 feeds the title built from the payment date (mask 0x121).
                    case 347:
                        synchronized (this) {
                            dirtyFlags = dirtyFlags | 0x20L;
                        }
                        return true;

                    // Bit 0x40 feeds the reported-at subtitle (mask 0x141).
                    case 350:
                        synchronized (this) {
                            dirtyFlags = dirtyFlags | 0x40L;
                        }
                        return true;
                }
        }
    }

    /**
     * Recomputes only the values whose masks overlap the snapshot of dirty bits. After
     * invalidateAll (0x100) or a new outage (0x1) every mask matches, while a change that sets
     * only 0x20 rewrites just the title.
     */
    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            // Snapshots and clears under the lock, so a change that arrives during the pass sets
            // fresh bits and triggers another pass instead of being wiped.
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        Outage outage = this.outage;
        boolean isNoPay;
        boolean isOn;
        boolean isGasOnly;
        boolean isLoading;
        boolean isActive;
        boolean hasEvent;
        String detail;
        String footer;
        String buttonText;
        HeaderClickListener headerclicklistener;
        Outage.Status status;
        String subtitle;
        boolean isOff;
        Drawable drawable;
        CtaClickListener ctaclicklistener;
        String title;
        boolean showEventGroup;
        boolean isError;
        // 0x1ff covers every input bit. With none set, all derived values fall to null or false
        // and no view is touched, because every setter below is guarded by a mask inside 0x1ff.
        if ((0x1ffL & l) != 0L) {
            if ((l & 0x107L) != 0L) {
                // A null outage gives a null status, which equals no Status constant, so every
                // status flag below comes out false.
                if (outage != null) {
                    status = outage.status;
                } else {
                    status = null;
                }
                long statusDirty = l & 0x103L;
                if (statusDirty != 0L) {
                    isNoPay = status == Outage.Status.NOPAY;
                    isOn = status == Outage.Status.ON;
                    isOff = status == Outage.Status.OFF;
                    isGasOnly = status == Outage.Status.GAS_ONLY;
                    isError = status == Outage.Status.ERROR;
                    if (statusDirty != 0L) {
                        // 16781312 is 0x1000000|0x1000 and 8390656 is 0x800000|0x800, so exactly
                        // one pair is recorded for the NOPAY test.
                        l |= isNoPay ? 16781312L : 8390656L;
                    }
                    if ((l & 0x103L) != 0L) {
                        l |= isOn ? 1048576L : 524288L;
                    }
                    if ((l & 0x103L) != 0L) {
                        // 81920 is 0x10000|0x4000 for OFF and 40960 is 0x8000|0x2000 otherwise.
                        // Like the ON pair above (0x100000 or 0x80000), these record which branch
                        // was taken.
                        l |= isOff ? 81920L : 40960L;
                    }
                    // NOPAY gets the non-pay headline; every other status, null included, gets the
                    // inactive headline.
                    detail = detailText.getResources().getString(isNoPay ? R.string.outage_bge_nonpay_headline : R.string.outage_bge_inactive_headline);
                    // Only OFF shows the power-off icon; ON, ERROR, LOADING and every other status
                    // show the power-on icon.
                    drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), isOff ? R.drawable.ic_outage_card_power_off : R.drawable.ic_outage_card_power_on);
                    // Likewise, the footer reads "power out" only for OFF.
                    footer = footerText.getResources().getString(isOff ? R.string.outage_status_power_out : R.string.outage_status_power_on);
                } else {
                    detail = null;
                    drawable = null;
                    footer = null;
                    isGasOnly = false;
                    isNoPay = false;
                    isOn = false;
                    isOff = false;
                    isError = false;
                }
                // Computed whenever 0x107 is dirty, so a change to the active bit alone still
                // refreshes the loading flag that the card visibility uses.
                isLoading = status == Outage.Status.LOADING;
                if ((l & 0x107L) != 0L) {
                    // 0x400000 records LOADING and 0x200000 records not loading; 0x200000 decides
                    // below whether activeState reads isActive() again.
                    if (isLoading) {
                        l |= 0x400000L;
                    } else {
                        l |= 0x200000L;
                    }
                }
            } else {
                status = null;
                detail = null;
                drawable = null;
                footer = null;
                isGasOnly = false;
                isNoPay = false;
                isOn = false;
                isOff = false;
                isError = false;
                isLoading = false;
            }
            // Listeners are shared across passes, and only their outage reference is replaced.
            // With a null outage both stay null, which clears the click listeners on root and on
            // the action button.
            if ((l & 0x101L) != 0L && outage != null) {
                headerclicklistener = headerClickListener;
                if (headerclicklistener == null) {
                    headerclicklistener = new HeaderClickListener();
                    headerClickListener = headerclicklistener;
                }
                headerclicklistener.outage = outage;
                ctaclicklistener = ctaClickListener;
                if (ctaclicklistener == null) {
                    ctaclicklistener = new CtaClickListener();
                    ctaClickListener = ctaclicklistener;
                }
                ctaclicklistener.outage = outage;
            } else {
                headerclicklistener = null;
                ctaclicklistener = null;
            }
            // isActive() is called only when the outage, its active bit (0x4) or the
            // full-invalidate bit changed; otherwise the value is false.
            isActive = (l & 0x105L) != 0L && outage != null ? outage.isActive() : false;
            if ((l & 0x141L) != 0L) {
                String eventDate;
                if (outage != null) {
                    Event event = outage.event;
                    if (event != null) {
                        // The event date is formatted with the outage's own dateFormat. A missing
                        // event gives an empty string, and a missing outage gives null as the
                        // format argument.
                        eventDate = outage.dateFormat.format(event.date);
                    } else {
                        eventDate = "";
                    }
                } else {
                    eventDate = null;
                }
                // The reported-at resource string is the format pattern, and the event date is its
                // single argument.
                subtitle = String.format(subtitleText.getResources().getString(R.string.outage_card_reported_at), eventDate);
            } else {
                subtitle = null;
            }
            // group1 shows when power is OFF or an event exists; for example, status ON with an
            // event still shows it.
            if ((l & 0x109L) != 0L && outage != null && (outage.status == Outage.Status.OFF || outage.event != null)) {
                showEventGroup = true;
            } else {
                showEventGroup = false;
            }
            // The title is payment.expiration formatted by outage.dateFormat. When the payment or
            // its date is absent, it falls back to the restoration-unknown string from the
            // outage's stringProvider.
            if ((l & 0x121L) != 0L && outage != null) {
                Payment payment = outage.payment;
                Object[] args;
                if (payment != null) {
                    Date date = payment.expiration;
                    if (date != null) {
                        title = outage.dateFormat.format(date);
                    } else {
                        args = new Object[0];
                        title = outage.stringProvider.getString(R.string.outage_status_restoration_unknown, args);
                    }
                } else {
                    args = new Object[0];
                    title = outage.stringProvider.getString(R.string.outage_status_restoration_unknown, args);
                }
            } else {
                title = null;
            }
            long eventDirty = l & 0x111L;
            if (eventDirty != 0L) {
                if (outage != null && outage.event != null) {
                    hasEvent = true;
                } else {
                    hasEvent = false;
                }
                if (eventDirty != 0L) {
                    // 262144 is 0x40000 when there is an event and 131072 is 0x20000 otherwise.
                    l |= hasEvent ? 262144L : 131072L;
                }
                // With an event, the button reads "view outage" and group5 is shown; without one,
                // it reads "report outage" and group5 is hidden.
                if (hasEvent) {
                    buttonText = actionButton.getResources().getString(R.string.outage_card_view_outage);
                } else {
                    buttonText = actionButton.getResources().getString(R.string.outage_card_report_outage);
                }
            } else {
                buttonText = null;
                hasEvent = false;
            }
        } else {
            status = null;
            title = null;
            drawable = null;
            buttonText = null;
            ctaclicklistener = null;
            headerclicklistener = null;
            detail = null;
            footer = null;
            subtitle = null;
            showEventGroup = false;
            hasEvent = false;
            isGasOnly = false;
            isNoPay = false;
            isOn = false;
            isLoading = false;
            isActive = false;
            isOff = false;
            isError = false;
        }
        // When the status is not LOADING (branch bit 0x200000), isActive() is read again even if
        // bit 0x4 was clean; otherwise the isActive value from above is kept.
        boolean activeState = (l & 0x200000L) != 0L && outage != null ? outage.isActive() : isActive;
        boolean showFinaledGroup;
        // Bit 0x800000 is set above when the status is not NOPAY, so the group shows for FINALED here
        // and for NOPAY through the branch below.
        if ((l & 0x800000L) != 0L && status == Outage.Status.FINALED) {
            showFinaledGroup = true;
        } else {
            showFinaledGroup = false;
        }
        // True for ON or OFF; it drives group4.
        boolean isOnOrOff = (l & 0x103L) != 0L ? isOn ? true : isOff : false;
        long loadingDirty = l & 0x107L;
        boolean loadingOrActive;
        // A loading or active outage counts toward hiding the card; 0x400 or 0x200 records which
        // case applied.
        if (loadingDirty != 0L) {
            if (isLoading) {
                loadingOrActive = true;
            } else {
                loadingOrActive = activeState;
            }
            if (loadingDirty != 0L) {
                if (loadingOrActive) {
                    l |= 0x400L;
                } else {
                    l |= 0x200L;
                }
            }
        } else {
            loadingOrActive = false;
        }
        long dirtyStatus = l & 0x103L;
        if (dirtyStatus != 0L) {
            // Adds the NOPAY case to group3. When the status bits are clean the value is forced
            // false, but group3 is written only when they are dirty.
            if (isNoPay) {
                showFinaledGroup = true;
            }
        } else {
            showFinaledGroup = false;
        }
        // When the outage is neither loading nor active, isError is derived again from the status.
        // This matters when only the active bit (0x4) changed, because the status block above then
        // left isError false. Example: an ERROR outage that stops being active gets isError true
        // here, and its card is hidden.
        if ((l & 0x200L) != 0L) {
            if (status == Outage.Status.ERROR) {
                isError = true;
            } else {
                isError = false;
            }
        }
        long dirtyCard = l & 0x107L;
        // The card is gone when the outage is loading, active or in error; for example, LOADING
        // hides the card while the loading animation is shown.
        boolean hideCard = dirtyCard != 0L ? loadingOrActive ? true : isError : false;
        if ((l & 0x101L) != 0L) {
            root.setOnClickListener(headerclicklistener);
            actionButton.setOnClickListener(ctaclicklistener);
        }
        if ((0x111L & l) != 0L) {
            TextViewBindingAdapter.setText(actionButton, buttonText);
            SegmentedControlUtils.setVisibleIf(group5, hasEvent);
        }
        if ((0x121L & l) != 0L) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        if ((0x109L & l) != 0L) {
            SegmentedControlUtils.setVisibleIf(group1, showEventGroup);
        }
        // group2 shows only for GAS_ONLY and group4 only for ON or OFF. alertRow takes the isError
        // from the status block, so it shows for ERROR.
        if (dirtyStatus != 0L) {
            SegmentedControlUtils.setVisibleIf(group2, isGasOnly);
            SegmentedControlUtils.setVisibleIf(group3, showFinaledGroup);
            SegmentedControlUtils.setVisibleIf(group4, isOnOrOff);
            iconView.setImageDrawable(drawable);
            TextViewBindingAdapter.setText(detailText, detail);
            TextViewBindingAdapter.setText(footerText, footer);
            SegmentedControlUtils.setVisibleIf(alertRow, isError);
            SegmentedControlUtils.setVisibleIf(loadingAnimation, isLoading);
        }
        if ((0x141L & l) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, subtitle);
        }
        if ((l & 0x105L) != 0L) {
            // outageRow follows activeState, so an active outage shows the row while the card
            // layout is gone.
            SegmentedControlUtils.setVisibleIf(outageRow, activeState);
        }
        if (dirtyCard != 0L) {
            SegmentedControlUtils.setGoneIf(cardLayout, hideCard);
        }
    }

    /**
     * Accepts any variable id and casts the value to Outage. It observes the new outage in slot 0
     * so its property changes reach onFieldChange, sets bit 0x1, notifies property 997 and
     * schedules a rebind. It always returns true.
     */
    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean flag = true;
        Outage outage = (Outage)obj;
        updateRegistration(0, outage);
        this.outage = outage;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
        return flag;
    }

}
