/*
 * Pushes a PaymentStatusViewModel into a detail screen of text views, icons, groups and two
 * included bindings, stateView and headerView. setPaymentStatusViewModel and onFieldChange only
 * record which inputs changed, as bits in mDirtyFlags under a lock on this, and then ask for a
 * rebind. executeBindings later takes and clears those bits and recomputes only the expressions
 * they touch. It marks intermediate results with higher bits in two local copies of the flags,
 * writes the affected views, and finally runs both included bindings. invalidateAll sets the one
 * bit that every view write in executeBindings listens to, so it forces a complete pass.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import com.draratix.mobile.R;
import java.util.Date;
import java.util.Locale;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.account.AccountViewModel;
import app.base.Environments;
import app.bill.report.PaymentStatusViewModel;
import app.bill.report.PaymentStatusViewModel.PaymentState;
import app.bill.report.AccountViewModel.AccountState;
import app.binding.RemoteConfig;
import app.binding.SegmentedControlUtils;
import app.billing3.Event;
import app.billing3.Payment;
import app.config.service.Brand;
import app.service.StringResolver;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import app.text.StringFormatter;
import kotlin.reflect.KProperty;
import util.NetworkUtils;

/**
 * Keeps no state of its own beyond the two dirty-flag longs and two divider views. The item field
 * and every other view reference are inherited from DetailScreenBinding.
 */
public final class AccountStatusBindingImpl extends DetailScreenBinding {

    /**
     * Describes the two included layouts so that mapBindings can create their child bindings and
     * store them in slots 45 and 46 of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots 47 to 60, for views that are located by id. Of these
     * slots, the constructor reads only slot 50.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, which sets every bit; the constructor ends with invalidateAll, which replaces
     * this with 0x40000000L. Bits 0 and 1 track the included headerView and stateView, bit 2 the
     * item itself, bits 3 to 27 single item properties, and bit 30 a full refresh. Higher bits are
     * scratch marks that exist only in executeBindings' local copy.
     */
    public long mDirtyFlags = -1L;
    /**
     * executeBindings copies this into a local and adds its scratch bits (values 1 to 0x40) only
     * to that local. The field itself is only ever cleared here, so it is nonzero only from its
     * initial -1 until the constructor's invalidateAll.
     */
    public long mDirtyFlags2 = -1L;
    /**
     * Taken from slot 39. It is shown together with footerText1 only when the remote alert message
     * is non-blank and the item's status visibility is zero.
     */
    public final View alertDivider;
    /**
     * Taken from slot 43. It is shown together with titleText whenever the state is not BLOCKED.
     */
    public final View footerDivider;

    static {
        // 61 is the size of the bindings array and must match the count passed to mapBindings.
        // Only slots 0 and 2 host included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(61);
        // Index 0 is the root FrameLayout. Its included layout lands in bindings[46], which the
        // constructor casts to OptionsBinding and exposes as headerView.
        sIncludes.setIncludes(0, new String[] {"layout_no_network"}, new int[] {46}, new int[] {R.layout.layout_no_network});
        // Index 2 is the ConstraintLayout passed as rootLayout. Its included layout
        // lands in bindings[45], which is exposed as stateView.
        sIncludes.setIncludes(2, new String[] {"account_picker"}, new int[] {45}, new int[] {R.layout.account_picker});

        // Each entry pairs a layout id with the array slot where mapBindings stores that view.
        final SparseIntArray views = new SparseIntArray();
        views.put(R.id.storm_outage_map_link, 47);
        views.put(R.id.storm_status_card, 48);
        views.put(R.id.storm_report_outage_title, 49);
        views.put(R.id.storm_report_outage_button, 50);
        views.put(R.id.storm_electric_phone_label, 51);
        views.put(R.id.storm_gas_phone_label, 52);
        views.put(R.id.storm_downed_wire_label, 53);
        views.put(R.id.storm_downed_wire_value, 54);
        views.put(R.id.storm_gas_leak_label, 55);
        views.put(R.id.storm_gas_leak_value, 56);
        views.put(R.id.storm_notice_title, 57);
        views.put(R.id.storm_tips_title, 58);
        views.put(R.id.storm_tips_text, 59);
        views.put(R.id.storm_footer_space,
        60
        );
        sViewsWithIds = views;
    }

    /**
     * Public entry point. mapBindings walks the inflated view tree once and returns the 61-slot
     * array that the private constructor unpacks.
     */
    public AccountStatusBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 61, sIncludes, sViewsWithIds));
    }

    /**
     * Hands each slot to DetailScreenBinding in that constructor's parameter order, so every index
     * here must stay in step with both the layout and the superclass signature. Slots 39 and 43
     * are kept in this class instead.
     */
    private AccountStatusBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(
                bindingComponent, view,
                (AbstractCardBinding) bindings[45],
                (OptionsBinding) bindings[46],
                (ConstraintLayout) bindings[2],
                (TextView) bindings[42],
                (View) bindings[5],
                (ImageView) bindings[6],
                (ImageView) bindings[13],
                (ImageView) bindings[15],
                (TextView) bindings[16],
                (TextView) bindings[17],
                (TextView) bindings[18],
                (LottieAnimationView) bindings[14],
                (ImageView) bindings[12],
                (ImageView) bindings[11],
                (ImageView) bindings[20],
                (TextView) bindings[22],
                (TextView) bindings[23],
                (TextView) bindings[24],
                (TextView) bindings[21],
                (Button) bindings[50],
                (Group) bindings[4],
                (Group) bindings[3],
                (Group) bindings[7],
                (Group) bindings[10],
                (Group) bindings[8],
                (Group) bindings[19],
                (Group) bindings[9],
                (Group) bindings[25],
                (TextView) bindings[44],
                (TextView) bindings[29],
                (TextView) bindings[32],
                (TextView) bindings[34],
                (TextView) bindings[33],
                (TextView) bindings[30],
                (TextView) bindings[31],
                (TextView) bindings[40],
                (Button) bindings[28],
                (TextView) bindings[38],
                (TextView) bindings[27],
                (TextView) bindings[26],
                (TextView) bindings[35],
                (TextView) bindings[36],
                (TextView) bindings[37],
                (SwipeRefreshLayout) bindings[1],
                (View) bindings[41]
        );
        // stateView is the account_picker include from slot 45. setContainedBinding registers it
        // as a child of this binding.
        ViewDataBinding accountPickerBinding = this.stateView;
        if (accountPickerBinding != null) {
            setContainedBinding(accountPickerBinding);
        }
        // headerView is the layout_no_network include from slot 46, registered as a child in the
        // same way.
        ViewDataBinding noNetworkBinding = this.headerView;
        if (noNetworkBinding != null) {
            setContainedBinding(noNetworkBinding);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        alertDivider = (View) bindings[39];
        alertDivider.setTag(null);
        footerDivider = (View) bindings[43];
        footerDivider.setTag(null);
        rootLayout.setTag(null);
        titleText.setTag(null);
        dividerView.setTag(null);
        iconFirst.setTag(null);
        iconSecond.setTag(null);
        iconThird.setTag(null);
        subtitleText.setTag(null);
        captionText.setTag(null);
        detailText.setTag(null);
        animationView.setTag(null);
        badgeIcon.setTag(null);
        arrowIcon.setTag(null);
        shareIcon.setTag(null);
        valueFirst.setTag(null);
        valueSecond.setTag(null);
        valueThird.setTag(null);
        valueFourth.setTag(null);
        sectionGroup1.setTag(null);
        sectionGroup2.setTag(null);
        sectionGroup3.setTag(null);
        sectionGroup4.setTag(null);
        sectionGroup5.setTag(null);
        sectionGroup6.setTag(null);
        sectionGroup7.setTag(null);
        sectionGroup8.setTag(null);
        rowText1.setTag(null);
        rowText2.setTag(null);
        rowText3.setTag(null);
        rowText4.setTag(null);
        rowText5.setTag(null);
        rowText6.setTag(null);
        rowText7.setTag(null);
        rowText8.setTag(null);
        secondaryButton.setTag(null);
        footerText1.setTag(null);
        footerText2.setTag(null);
        footerText3.setTag(null);
        footerText4.setTag(null);
        footerText5.setTag(null);
        footerText6.setTag(null);
        refreshLayout.setTag(null);
        emptyView.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll has to come last because
        // it calls into stateView and headerView and schedules the first full pass, so every field
        // must already be assigned.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, final Object variable) {
        // variableId is never checked. Every value is cast to PaymentStatusViewModel, so a value
        // of any other type throws ClassCastException before setItem runs, and true is returned
        // for every call that gets that far.
        setItem((PaymentStatusViewModel) variable);
        return true;
    }

    @Override
    public final void setPaymentStatusViewModel(final PaymentStatusViewModel item) {
        // Registers the new item as observable slot 2, so that its property changes reach
        // onFieldChange with index 2. It then marks bit 0x4, which the gate of every item-driven
        // view write includes, and notifies this binding's own listeners under property id 997.
        // The rebind is only requested here and runs later.
        updateRegistration(2, item);
        this.item = item;
        // Locked because executeBindings reads and clears the same field under the same lock.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(997);
        super.requestRebind();
    }

    /**
     * Dispatches an observable change by the slot it was registered under: 0 is headerView, 1 is
     * stateView, 2 is the item. Returning true requests a rebind.
     */
    @Override
    public final boolean onFieldChange(final int index, final Object object, final int id) {
        switch (index) {
            case 0:
                return onFieldChangeNoNetwork((OptionsBinding) object, id);
            case 1:
                return onFieldChangeAccountPicker((AbstractCardBinding) object, id);
            case 2:
                return onFieldChangeItem((PaymentStatusViewModel) object, id);
            // Any other slot is not tracked here, and returning false requests no rebind.
            default:
                return false;
        }
    }

    /**
     * Only id 0 sets bit 0x1; any other id returns false. No gate in executeBindings reads bit
     * 0x1, so a pass caused only by this change writes no views of its own and just re-runs the
     * included bindings.
     */
    private boolean onFieldChangeNoNetwork(final OptionsBinding binding, final int id) {
        boolean result = false;
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            result = true;
        }
        return result;
    }
    /**
     * Same pattern for stateView with bit 0x2, which, like 0x1, selects no view write in
     * executeBindings.
     */
    private boolean onFieldChangeAccountPicker(final AbstractCardBinding binding, final int id) {
        boolean result = false;
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            result = true;
        }
        return result;
    }
    /**
     * Each recognised property id sets the bits of the expressions that read that property, and
     * returns true so a rebind follows. Unrecognised ids return false. Id 0 sets 0x4, the same bit
     * as a new item, so it recomputes everything item-driven. A few ids set several bits at once
     * because one property feeds several expressions.
     */
    private boolean onFieldChangeItem(final PaymentStatusViewModel item, final int id) {
        boolean result = false;
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            result = true;
        } else if (id == 542) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            result = true;
        } else if (id == 916) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            result = true;
        } else if (id == 976) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            result = true;
        } else if (id == 974) {
            // 0x60 is 0x20 plus 0x40. This property therefore refreshes the pay content
            // description (gate 0x40000024), and also dividerView's enabled state and the pay icon
            // (gates 0x40000044 and 0x40000054).
            synchronized (this) {
                mDirtyFlags |= 0x60L;
            }
            result = true;
        } else if (id == 975) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            result = true;
        } else if (id == 588) {
            synchronized (this) {
                // This mask covers many property bits at once, including 0x80, which drives the
                // per-state flags: the service icon and title, the loading, blocked and no-pay
                // views, the error group and the status groups.
                mDirtyFlags |= 0xce7fe80L;
            }
            result = true;
        } else if (id == 465) {
            synchronized (this) {
                // 0x5500 is 0x4000, 0x1000, 0x400 and 0x100. This property therefore refreshes the
                // caption text, the badge icon, the state icon, and the status heading together
                // with the status groups.
                mDirtyFlags |= 0x5500L;
            }
            result = true;
        } else if (id == 577) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            result = true;
        } else if (id == 579) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            result = true;
        } else if (id == 548) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            result = true;
        } else if (id == 910) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            result = true;
        } else if (id == 590) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            result = true;
        } else if (id == 591) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            result = true;
        } else if (id == 347) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            result = true;
        } else if (id == 581) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            result = true;
        } else if (id == 363) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            result = true;
        } else if (id == 580) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            result = true;
        } else if (id == 128) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            result = true;
        } else if (id == 127) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            result = true;
        } else if (id == 362) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            result = true;
        } else if (id == 59) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            result = true;
        } else if (id == 687) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            result = true;
        } else if (id == 691) {
            synchronized (this) {
                // 0x3000000 is 0x2000000 plus 0x1000000. This property refreshes both the event
                // message text and footerText6's visibility; 0x1000000 also reaches footerText4's
                // start drawable.
                mDirtyFlags |= 0x3000000L;
            }
            result = true;
        } else if (id == 585) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            result = true;
        } else if (id == 350) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            result = true;
        } else if (id == 689) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            result = true;
        } else if (id == 582) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            result = true;
        }
        return result;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // Snapshots and clears both flag fields under the lock, then works only on the locals. A
        // change that arrives mid-pass sets fresh bits in the fields and is picked up by a later
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0L;
        }
        // Read once, so every expression in this pass sees the same item reference.
        PaymentStatusViewModel item = this.item;
        Drawable toggleDrawableStart = null;
        float toggleAlpha = 0.0F;
        int finaledFlag;
        int messageVisibility;
        boolean gasOnly;
        boolean hidden;
        int gasOnlyFlag;
        String eventMessage;
        int brandNoteVisibility;
        String caption;
        boolean shown;
        Drawable toggleBackground;
        boolean loading;
        String captionDescription;
        String dueDate;
        int onFlag;
        int hasEventFlag;
        boolean active;
        String secondValue;
        Drawable serviceDrawable;
        boolean notBlocked;
        String firstValue;
        int offFlag;
        boolean showAlert;
        int badgeResource;
        boolean showStateIcon;
        String statusTitleText;
        int stateLabelResource;
        int stateIconResource;
        String payDescription;
        boolean toggleEnabled;
        boolean bgeOrDpl;
        AccountState state;
        boolean noPay;
        boolean hasPaymentAccount;
        boolean blocked;
        boolean bge;
        boolean notGasOnly;
        boolean expanded;
        int noticeVisibility;
        // Only expressions whose dirty bits are set get evaluated; the high bits mark intermediate results.
        if ((0x7ffffffcL & dirtyFlags) != 0L) {
            // Example: isShown() true gives shown true and hidden false, so headerView's primary
            // part and its actionButton are hidden and refreshLayout is shown. A null item counts
            // as not shown.
            if ((dirtyFlags & 0x4000000cL) != 0L) {
                if (item != null) {
                    shown = item.isShown();
                } else {
                    shown = false;
                }
                hidden = !shown;
            } else {
                shown = false;
                hidden = false;
            }
            // The state icon is visible only for LOADING, OFF or ON. Any other state, a null state
            // or a null item hides iconSecond.
            if ((dirtyFlags & 0x40000804L) != 0L && item != null) {
                AccountState currentState = item.state;
                if (currentState == PaymentState.LOADING || currentState == PaymentState.OFF || currentState == PaymentState.ON) {
                    showStateIcon = true;
                } else {
                    showStateIcon = false;
                }
            } else {
                showStateIcon = false;
            }
            long gasOnlyDirty = dirtyFlags & 0x40620004L;
            // gasOnly shows valueSecond and hides rowText3 and rowText4. When the item is not
            // gas-only, scratch bits 0x40000000000L and 0x1000000000000L make later steps re-read
            // the brand for bgeOrDpl and bge.
            if (gasOnlyDirty != 0L) {
                if (item != null && item.state == PaymentState.GAS_ONLY) {
                    gasOnly = true;
                } else {
                    gasOnly = false;
                }
                notGasOnly = !gasOnly;
                if (gasOnlyDirty != 0L) {
                    if (!gasOnly) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                if ((dirtyFlags & 0x40420004L) != 0L) {
                    if (!gasOnly) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
            } else {
                gasOnly = false;
                notGasOnly = false;
            }
            long toggleDirty = dirtyFlags & 0x40800004L;
            // toggleEnabled is false for a null item, a null state, or ordinals 4 and 5, which are
            // the ordinals that get their own headlines in stateLabelResource below; every other
            // state gives true. It chooses footerText4's end drawable and enabled state, and sets
            // footerText5's alpha to 1.0 or 0.4.
            if (toggleDirty != 0L) {
                AccountState currentState;
                int ordinal;
                if (item != null && (currentState = item.state) != null && (ordinal = currentState.ordinal()) != 4 && ordinal != 5) {
                    toggleEnabled = true;
                } else {
                    toggleEnabled = false;
                }
                if (toggleDirty != 0L) {
                    if (toggleEnabled) {
                        dirtyFlags |= 0x40000000000000L;
                        dirtyFlags2 |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                        dirtyFlags2 |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x8000000000000000L) != 0L) {
                    if (toggleEnabled) {
                        dirtyFlags |= 0x1000000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000000L;
                    }
                }
                if (toggleEnabled) {
                    toggleBackground = AppCompatResources.getDrawable(footerText4.getContext(), R.drawable.ic_chevron_end);
                } else {
                    toggleBackground = AppCompatResources.getDrawable(footerText4.getContext(), R.drawable.bg_storm_toggle_disabled);
                }
                toggleAlpha = toggleEnabled ? 1.0F : 0.4F;
            } else {
                toggleBackground = null;
                toggleEnabled = false;
            }
            // hasEventFlag is 1 when the item carries an event. With an event, bit
            // 0x10000000000000L makes the loading check run later. Without one, bit
            // 0x8000000000000000L makes the start-service drawable be built in place of the event
            // drawable.
            if ((dirtyFlags & 0x41800084L) != 0L) {
                if (item != null && item.event != null) {
                    hasEventFlag = 1;
                } else {
                    hasEventFlag = 0;
                }
                if ((dirtyFlags & 0x41000084L) != 0L) {
                    if (hasEventFlag != 0) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
                if ((dirtyFlags & 0x41800004L) != 0L) {
                    if (hasEventFlag != 0) {
                        dirtyFlags2 |= 1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
            } else {
                hasEventFlag = 0;
            }
            // bge is true only for Brand.BGE and a non-null item. headerView's secondary part
            // follows it.
            if ((dirtyFlags & 0x40400004L) != 0L && item != null && Environments.brand == Brand.BGE) {
                bge = true;
            } else {
                bge = false;
            }
            if ((dirtyFlags & 0x40080004L) != 0L && item != null) {
                // Reads a Kotlin delegated property through its delegate, passing the KProperty
                // stored at index 5 of AccountViewModel.delegatedProperties. The result is cast to
                // String and shown in footerText3.
                KProperty<Object> property = AccountViewModel.delegatedProperties[5];
                firstValue = (String) item.firstDelegate.getValue(property, item);
            } else {
                firstValue = null;
            }
            // With an event, its date is formatted with the item's dateFormat. An item without an
            // event supplies an empty string, and with no item null is passed to String.format as
            // the argument.
            if ((dirtyFlags & 0x42000004L) != 0L) {
                String eventDate;
                if (item != null) {
                    Event event = item.event;
                    if (event != null) {
                        eventDate = item.dateFormat.format(event.date);
                    } else {
                        eventDate = "";
                    }
                } else {
                    eventDate = null;
                }
                eventMessage = String.format(footerText6.getResources().getString(R.string.outage_status_event_reported), eventDate);
            } else {
                eventMessage = null;
            }
            long expandedDirty = dirtyFlags & 0x40000054L;
            // expanded drives sectionGroup1 and sectionGroup2. When it is true, scratch bit
            // 0x10000000000L makes hasPaymentAccount be read again for the pay icon.
            if (expandedDirty != 0L) {
                if (item != null) {
                    expanded = item.expanded;
                } else {
                    expanded = false;
                }
                if (expandedDirty != 0L) {
                    if (expanded) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
            } else {
                expanded = false;
            }
            long activeDirty = dirtyFlags & 0x40000104L;
            int activeTitleResource = R.string.outage_status_area_heading;
            // The heading is outage_status_area_heading when isActive() is true, and
            // outage_status_power_heading otherwise, which includes a null item, because the
            // string is resolved from subtitleText's resources either way.
            if (activeDirty != 0L) {
                if (item != null) {
                    active = item.isActive();
                } else {
                    active = false;
                }
                if (activeDirty != 0L) {
                    if (active) {
                        dirtyFlags |= 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
                statusTitleText = subtitleText.getResources().getString(!active ? R.string.outage_status_power_heading : activeTitleResource);
            } else {
                statusTitleText = null;
                active = false;
            }
            // An active item gets the area-outage icon. Otherwise LOADING and ON get the power-on
            // icon, and any other state, including a null state, gets the power-out icon.
            if ((dirtyFlags & 0x40000404L) != 0L && item != null) {
                if (item.isActive()) {
                    stateIconResource = R.drawable.ic_storm_area_outage;
                } else {
                    AccountState currentState = item.state;
                    if (currentState != PaymentState.LOADING && currentState != PaymentState.ON) {
                        stateIconResource = R.drawable.ic_storm_power_out;
                    } else {
                        stateIconResource = R.drawable.ic_storm_power_on;
                    }
                }
            } else {
                stateIconResource = 0;
            }
            brandNoteVisibility = 8;
            // A nonzero status visibility is used as it is. When it is zero, the notice is VISIBLE
            // (0) only if RemoteConfig holds a non-blank notice message, and GONE (8) otherwise.
            // rowText8 and emptyView share the result.
            if ((dirtyFlags & 0x48000004L) != 0L && item != null) {
                if (item.getStatusVisibility() != 0) {
                    noticeVisibility = item.getStatusVisibility();
                } else if (NetworkUtils.isBlank(RemoteConfig.INSTANCE.getNoticeMessage())) {
                    noticeVisibility = 8;
                } else {
                    noticeVisibility = 0;
                }
            } else {
                noticeVisibility = 0;
            }
            if ((dirtyFlags & 0x40004004L) != 0L && item != null) {
                caption = item.getCaption();
            } else {
                caption = null;
            }
            // A null state gives the unknown label. Ordinal 3 gives the gas-only label, 4 and 5
            // get their own headlines, and every other ordinal gets the generic state label shown
            // in valueFirst.
            if ((dirtyFlags & 0x40010004L) != 0L && item != null) {
                AccountState currentState = item.state;
                if (currentState == null) {
                    stateLabelResource = R.string.outage_status_state_unknown;
                } else {
                    int ordinal = currentState.ordinal();
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                stateLabelResource = R.string.outage_status_state_label;
                            } else {
                                stateLabelResource = R.string.outage_bge_inactive_headline;
                            }
                        } else {
                            stateLabelResource = R.string.outage_bge_nonpay_headline;
                        }
                    } else {
                        stateLabelResource = R.string.outage_status_gas_only;
                    }
                }
            } else {
                stateLabelResource = 0;
            }
            // True for Brand.BGE or Brand.DPL with a non-null item; headerView's quaternary part
            // follows it.
            if ((dirtyFlags & 0x40200004L) != 0L && item != null) {
                Brand brand = Environments.brand;
                if (brand == Brand.BGE || brand == Brand.DPL) {
                    bgeOrDpl = true;
                } else {
                    bgeOrDpl = false;
                }
            } else {
                bgeOrDpl = false;
            }
            // The alert shows only when the item's status visibility is zero and RemoteConfig's
            // alert message is non-blank.
            if ((dirtyFlags & 0x44000004L) != 0L && item != null && item.getStatusVisibility() == 0) {
                showAlert = !NetworkUtils.isBlank(RemoteConfig.INSTANCE.getAlertMessage());
            } else {
                showAlert = false;
            }
            // Active wins over the state, so an active item shows the active badge even when its
            // state is OFF.
            if ((dirtyFlags & 0x40001004L) != 0L && item != null) {
                if (item.isActive()) {
                    badgeResource = R.drawable.ic_storm_badge_active;
                } else if (item.state == PaymentState.OFF) {
                    badgeResource = R.drawable.ic_storm_badge_off;
                } else {
                    badgeResource = R.drawable.ic_storm_badge_unknown;
                }
            } else {
                badgeResource = 0;
            }
            // Builds the accessibility text: status prefix + caption + ". ", plus ": <restoration time>"
            // only when the state is OFF or an event exists. For example, "Active" + "Electric" +
            // ". " + "Estimated restoration: Jan 5, 6:15 AM".
            if ((dirtyFlags & 0x40002004L) != 0L && item != null) {
                StringBuilder builder = new StringBuilder();
                boolean isActive = item.isActive();
                StringResolver resolver = item.resolver;
                String prefix;
                if (isActive) {
                    prefix = resolver.getString(R.string.outage_status_area_heading);
                } else {
                    prefix = resolver.getString(R.string.outage_status_power_heading);
                }
                StringBuilder captionBuilder = builder.append(prefix).append(item.getCaption()).append(". ");
                String dueDateSuffix;
                if (item.state != PaymentState.OFF && item.event == null) {
                    dueDateSuffix = "";
                } else {
                    StringBuilder dueDateBuilder = new StringBuilder().append(resolver.getString(R.string.outage_status_restoration_label)).append(": ");
                    Payment payment = item.payment;
                    Date paymentDueDate;
                    String formattedDueDate;
                    if (payment != null && (paymentDueDate = payment.expiration) != null) {
                        formattedDueDate = item.dateFormat.format(paymentDueDate);
                    } else {
                        Object[] args = new Object[0];
                        // Falls back to a fixed formatted string when there is no payment or no
                        // restoration time. The same fallback is used for dueDate below.
                        formattedDueDate = item.resolver.getFormattedString(R.string.outage_status_restoration_unknown, args);
                    }
                    dueDateSuffix = dueDateBuilder.append(formattedDueDate).toString();
                }
                captionDescription = captionBuilder.append(dueDateSuffix).toString();
            } else {
                captionDescription = null;
            }
            // state is read once here and shared by the service, OFF and ON checks. It stays null
            // when there is no item, and null matches none of the PaymentState constants.
            if ((dirtyFlags & 0x40000184L) != 0L) {
                if (item != null) {
                    state = item.state;
                } else {
                    state = null;
                }
                long serviceDirty = dirtyFlags & 0x40000084L;
                // loading shows animationView and badgeIcon. blocked shows sectionGroup8 and,
                // through notBlocked, hides footerDivider and titleText. noPay shows
                // secondaryButton. FINALED sets 0x400000000000L and every other state sets
                // 0x200000000000L, which lets the service title be chosen by gasOnlyFlag further
                // down.
                if (serviceDirty != 0L) {
                    if (state == PaymentState.GAS_ONLY) {
                        gasOnlyFlag = 1;
                    } else {
                        gasOnlyFlag = 0;
                    }
                    loading = state == PaymentState.LOADING;
                    AccountState blockedState = PaymentState.BLOCKED;
                    blocked = state == blockedState;
                    noPay = state == PaymentState.NOPAY;
                    if (state != blockedState) {
                        notBlocked = true;
                    } else {
                        notBlocked = false;
                    }
                    if (state == PaymentState.FINALED) {
                        finaledFlag = 1;
                    } else {
                        finaledFlag = 0;
                    }
                    if (serviceDirty != 0L) {
                        dirtyFlags |= gasOnlyFlag != 0 ? 21474836480L : 10737418240L;
                    }
                    if ((dirtyFlags & 0x200000000000L) != 0L) {
                        dirtyFlags |= gasOnlyFlag != 0 ? 274877906944L : 137438953472L;
                    }
                    if ((dirtyFlags & 0x40000084L) != 0L) {
                        if (finaledFlag != 0) {
                            dirtyFlags |= 0x400000000000L;
                        } else {
                            dirtyFlags |= 0x200000000000L;
                        }
                    }
                    // GAS_ONLY shows the gas service drawable on shareIcon; every other state
                    // shows the electric one.
                    if (gasOnlyFlag != 0) {
                        serviceDrawable = AppCompatResources.getDrawable(shareIcon.getContext(), R.drawable.ic_storm_service_gas);
                    } else {
                        serviceDrawable = AppCompatResources.getDrawable(shareIcon.getContext(), R.drawable.ic_storm_service_electric);
                    }
                } else {
                    serviceDrawable = null;
                    finaledFlag = 0;
                    gasOnlyFlag = 0;
                    loading = false;
                    notBlocked = false;
                    blocked = false;
                    noPay = false;
                }
                if (state == PaymentState.OFF) {
                    offFlag = 1;
                } else {
                    offFlag = 0;
                }
                if (state == PaymentState.ON) {
                    onFlag = 1;
                } else {
                    onFlag = 0;
                }
                // In dirtyFlags2, bit 4 marks OFF and bit 2 not OFF, while bit 16 marks ON and bit
                // 8 not ON. Only bits 2 and 16 are read later, to decide whether isActive() must
                // be read again.
                if ((dirtyFlags & 0x40000184L) != 0L) {
                    long offBit;
                    if (offFlag != 0) {
                        dirtyFlags |= 0x4000000000000L;
                        offBit = 4L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                        offBit = 2L;
                    }
                    dirtyFlags2 |= offBit;
                }
                if ((dirtyFlags & 0x40000184L) != 0L) {
                    dirtyFlags2 |= onFlag != 0 ? 16L : 8L;
                }
            } else {
                serviceDrawable = null;
                state = null;
                gasOnlyFlag = 0;
                offFlag = 0;
                onFlag = 0;
                notBlocked = false;
                loading = false;
                noPay = false;
                blocked = false;
                finaledFlag = 0;
            }
            if ((dirtyFlags & 0x40100004L) != 0L && item != null) {
                // Same delegated read as the first value, using the property at index 6; the
                // result goes to footerText2.
                KProperty<Object> property = AccountViewModel.delegatedProperties[6];
                secondValue = (String) item.secondDelegate.getValue(property, item);
            } else {
                secondValue = null;
            }
            if ((dirtyFlags & 0x40008004L) != 0L && item != null) {
                // Formats payment.expiration when both the payment and that date exist. Otherwise
                // it uses the resolver's fallback restoration string. The result is shown in
                // detailText.
                Payment payment = item.payment;
                Object[] args;
                if (payment != null) {
                    Date paymentDueDate = payment.expiration;
                    if (paymentDueDate != null) {
                        dueDate = item.dateFormat.format(paymentDueDate);
                    } else {
                        args = new Object[0];
                        dueDate = item.resolver.getFormattedString(R.string.outage_status_restoration_unknown, args);
                    }
                } else {
                    args = new Object[0];
                    dueDate = item.resolver.getFormattedString(R.string.outage_status_restoration_unknown, args);
                }
            } else {
                dueDate = null;
            }
            if ((0x40000024L & dirtyFlags) != 0L && item != null) {
                // Builds the pay button's content description. The value that
                // StringFormatter.appendResolved returns, given storm_pay_bill_label and a builder
                // already holding the storm_pay_prefix text and a space, becomes the single
                // argument of accessibility_button_format. That text then goes through
                // String.format with Locale.US and no arguments.
                Object[] formatArgs = new Object[1];
                StringBuilder builder = new StringBuilder();
                Object[] noArgs = new Object[0];
                StringResolver resolver = item.resolver;
                StringBuilder labelBuilder = builder.append(resolver.getFormattedString(R.string.storm_pay_prefix, noArgs)).append(" ");
                formatArgs[0] = StringFormatter.appendResolved(resolver, R.string.storm_pay_bill_label, new Object[0], labelBuilder);
                payDescription = String.format(Locale.US, resolver.getFormattedString(R.string.accessibility_button_format, formatArgs));
            } else {
                payDescription = null;
            }
            // The item's status visibility is applied directly to sectionGroup4.
            if ((0x40000204L & dirtyFlags) != 0L && item != null) {
                messageVisibility = item.getStatusVisibility();
            } else {
                messageVisibility = 0;
            }
            // valueThird defaults to GONE (8). It becomes VISIBLE for BGE gas-only items, and also
            // when its own bits are clear or there is no item.
            if ((0x40040004L & dirtyFlags) == 0L || item == null || Environments.brand == Brand.BGE && item.state == PaymentState.GAS_ONLY) {
                brandNoteVisibility = 0;
            }
            // True only when the item has a payment account; dividerView is enabled from it.
            if ((0x40000044L & dirtyFlags) != 0L && item != null) {
                hasPaymentAccount = item.paymentAccount != null;
            } else {
                hasPaymentAccount = false;
            }
        } else {
            loading = false;
            hidden = false;
            noPay = false;
            expanded = false;
            blocked = false;
            notBlocked = false;
            shown = false;
            showAlert = false;
            notGasOnly = false;
            gasOnlyFlag = 0;
            bge = false;
            offFlag = 0;
            hasPaymentAccount = false;
            noticeVisibility = 0;
            stateLabelResource = 0;
            hasEventFlag = 0;
            toggleEnabled = false;
            bgeOrDpl = false;
            badgeResource = 0;
            onFlag = 0;
            showStateIcon = false;
            active = false;
            finaledFlag = 0;
            brandNoteVisibility = 0;
            messageVisibility = 0;
            gasOnly = false;
            serviceDrawable = null;
            payDescription = null;
            firstValue = null;
            secondValue = null;
            dueDate = null;
            captionDescription = null;
            statusTitleText = null;
            state = null;
            toggleBackground = null;
            caption = null;
            toggleAlpha = 0.0F;
            stateIconResource = 0;
            eventMessage = null;
        }
        // gasOnlyOrFinaled is 1 for GAS_ONLY or FINALED. It feeds noErrorCheck further down.
        long serviceFlags = dirtyFlags & 0x40000084L;
        int gasOnlyOrFinaled;
        if (serviceFlags != 0L) {
            if (gasOnlyFlag != 0) {
                gasOnlyOrFinaled = 1;
            } else {
                gasOnlyOrFinaled = finaledFlag;
            }
            if (serviceFlags != 0L) {
                dirtyFlags |= gasOnlyOrFinaled != 0 ? 17592186044416L : 8796093022208L;
            }
        } else {
            gasOnlyOrFinaled = 0;
        }
        Drawable toggleStateDrawable;
        // Runs only when there is no event. toggleEnabled is worked out again by the same ordinal
        // rule, and it picks the enabled or disabled start-service drawable for footerText4's
        // start edge.
        if ((dirtyFlags & 0x8000000000000000L) != 0L) {
            if (item != null) {
                AccountState currentState = item.state;
                if (currentState != null) {
                    int ordinal = currentState.ordinal();
                    if (ordinal != 4 && ordinal != 5) {
                        toggleEnabled = true;
                    } else {
                        toggleEnabled = false;
                    }
                } else {
                    toggleEnabled = false;
                }
            }
            if ((dirtyFlags & 0x40800004L) != 0L) {
                if (toggleEnabled) {
                    dirtyFlags |= 0x40000000000000L;
                    dirtyFlags2 |= 0x40L;
                } else {
                    dirtyFlags |= 0x20000000000000L;
                    dirtyFlags2 |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x8000000000000000L) != 0L) {
                if (toggleEnabled) {
                    dirtyFlags |= 0x1000000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000000L;
                }
            }
            toggleStateDrawable = AppCompatResources.getDrawable(footerText4.getContext(), toggleEnabled ? R.drawable.ic_action_start_service : R.drawable.ic_action_start_service_disabled);
        } else {
            toggleStateDrawable = null;
        }
        String serviceTitleText;
        // Only for states other than FINALED: GAS_ONLY gets outage_status_service_title, and every
        // other state gets outage_bge_nonpay_message.
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            Resources resources;
            int titleResource;
            if (gasOnlyFlag != 0) {
                resources = valueFourth.getResources();
                titleResource = R.string.outage_status_service_title;
            } else {
                resources = valueFourth.getResources();
                titleResource = R.string.outage_bge_nonpay_message;
            }
            serviceTitleText = resources.getString(titleResource);
        } else {
            serviceTitleText = null;
        }
        // Re-reads the brand for items that are not gas-only, because the earlier bge read ran
        // only under its own mask; showBgeLabel uses it.
        if ((dirtyFlags & 0x1000000000000L) != 0L && item != null) {
            if (Environments.brand == Brand.BGE) {
                bge = true;
            } else {
                bge = false;
            }
        }
        boolean inactive;
        // Re-reads isActive() whenever the state is not OFF. The earlier read ran only when bit
        // 0x100 was in the mask, but the status groups also change on bit 0x80 alone. inactive is
        // set only when the state is ON. OFF needs no re-read, because showOffGroup is already
        // true for it.
        if ((dirtyFlags2 & 0x12L) != 0L) {
            if (item != null) {
                active = item.isActive();
            }
            if ((dirtyFlags & 0x40000104L) != 0L) {
                if (active) {
                    dirtyFlags |= 0x400000000000000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                }
            }
            if ((dirtyFlags2 & 0x10L) != 0L) {
                inactive = !active;
            } else {
                inactive = false;
            }
        } else {
            inactive = false;
        }
        long offOrOnFlags = dirtyFlags & 0x40000184L;
        int offOrOn;
        // offOrOn is 1 for OFF or ON. When it is 0, bit 0x80000000000000L is set so that
        // isActive() is read again before showStatusGroups.
        if (offOrOnFlags != 0L) {
            if (offFlag != 0) {
                offOrOn = 1;
            } else {
                offOrOn = onFlag;
            }
            if (offOrOnFlags != 0L) {
                dirtyFlags |= offOrOn != 0 ? 72057594037927936L : 36028797018963968L;
            }
        } else {
            offOrOn = 0;
        }
        // Re-reads the brand for items that are not gas-only, since showBrandRows needs bgeOrDpl
        // even when only bit 0x20000 or bit 0x400000 changed.
        if ((dirtyFlags & 0x40000000000L) != 0L && item != null) {
            Brand brand = Environments.brand;
            if (brand != Brand.BGE && brand != Brand.DPL) {
                bgeOrDpl = false;
            } else {
                bgeOrDpl = true;
            }
        }
        boolean notLoading;
        // Only when an event exists: notLoading is true unless the state is LOADING.
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            if (item != null) {
                state = item.state;
            }
            if (state != PaymentState.LOADING) {
                notLoading = true;
            } else {
                notLoading = false;
            }
        } else {
            notLoading = false;
        }
        // Re-read when expanded, because the earlier hasPaymentAccount read ran only under mask
        // 0x40000044.
        if ((dirtyFlags & 0x10000000000L) != 0L && item != null) {
            if (item.paymentAccount != null) {
                hasPaymentAccount = true;
            } else {
                hasPaymentAccount = false;
            }
        }
        boolean showPayIcon;
        // True only when the item is expanded and has a payment account; iconFirst follows it.
        if ((dirtyFlags & 0x40000054L) != 0L) {
            showPayIcon = expanded ? hasPaymentAccount : false;
        } else {
            showPayIcon = false;
        }
        long brandFlags = dirtyFlags & 0x40620004L;
        boolean showBrandRows;
        // showBrandRows is true for an item that is not gas-only under Brand.BGE or Brand.DPL, and
        // drives rowText2 and rowText6. When it is true, the scratch bit it sets makes bge be read
        // again before showBgeValue. Example: Brand.DPL with state ON shows both rows, while
        // rowText7 stays hidden because bge is false.
        if (brandFlags != 0L) {
            if (notGasOnly) {
                showBrandRows = bgeOrDpl;
            } else {
                showBrandRows = false;
            }
            if (brandFlags != 0L) {
                dirtyFlags |= showBrandRows ? 68719476736L : 34359738368L;
            }
        } else {
            showBrandRows = false;
        }
        long stateFlags = dirtyFlags & 0x40000084L;
        // FINALED replaces the title chosen above with outage_bge_inactive_message. Without these
        // bits the title is null, and in that case it is also not written.
        if (stateFlags != 0L) {
            if (finaledFlag != 0) {
                serviceTitleText = valueFourth.getResources().getString(R.string.outage_bge_inactive_message);
            }
        } else {
            serviceTitleText = null;
        }
        boolean showBgeLabel;
        // Shows rowText5 for an item under Brand.BGE that is not gas-only.
        if ((dirtyFlags & 0x40420004L) != 0L && notGasOnly) {
            showBgeLabel = bge;
        } else {
            showBgeLabel = false;
        }
        // True when an event exists and the state is not LOADING. It controls footerText6's
        // visibility, while the event message text is set separately.
        boolean showEventText = (dirtyFlags & 0x41000084L) != 0L ? hasEventFlag == 0 ? false : notLoading : false;
        // With an event, footerText4 starts with the event drawable. Otherwise it starts with the
        // start-service drawable built above.
        if ((dirtyFlags & 0x41800004L) != 0L) {
            if (hasEventFlag != 0) {
                toggleDrawableStart = AppCompatResources.getDrawable(footerText4.getContext(), R.drawable.ic_storm_toggle_event);
            } else {
                toggleDrawableStart = toggleStateDrawable;
            }
        }
        boolean showOffGroup;
        boolean showOnIndicator;
        // Example: state ON with isActive() false makes showOnIndicator true, so arrowIcon is
        // shown, and showOffGroup false. State OFF makes showOffGroup true whatever isActive()
        // returns.
        if ((dirtyFlags & 0x40000184L) != 0L) {
            showOffGroup = offFlag != 0 ? true : active;
            showOnIndicator = onFlag == 0 ? false : inactive;
        } else {
            showOffGroup = false;
            showOnIndicator = false;
        }
        // Re-reads the brand only when showBrandRows was true, so that showBgeValue can require
        // Brand.BGE.
        if ((dirtyFlags & 0x1000000000L) != 0L && item != null) {
            if (Environments.brand == Brand.BGE) {
                bge = true;
            } else {
                bge = false;
            }
        }
        boolean noErrorCheck;
        // noErrorCheck is true for GAS_ONLY, FINALED or NOPAY. When it is false, bit
        // 0x2000000000000000L lets an ERROR state alone turn showError on, so sectionGroup6 shows
        // for any of these four states.
        if (stateFlags != 0L) {
            if (gasOnlyOrFinaled != 0) {
                noErrorCheck = true;
            } else {
                noErrorCheck = noPay;
            }
            if (stateFlags != 0L) {
                dirtyFlags |= noErrorCheck ? 4611686018427387904L : 2305843009213693952L;
            }
        } else {
            noErrorCheck = false;
        }
        // Set only when the state is neither OFF nor ON. isActive() alone then decides
        // showStatusGroups.
        if ((dirtyFlags & 0x80000000000000L) != 0L) {
            if (item != null) {
                active = item.isActive();
            }
            if ((dirtyFlags & 0x40000104L) != 0L) {
                if (active) {
                    dirtyFlags |= 0x400000000000000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                }
            }
        }
        long bgeValueFlags = dirtyFlags & 0x40620004L;
        boolean showBgeValue = bgeValueFlags != 0L ? showBrandRows ? bge : false : false;
        long statusFlags = dirtyFlags & 0x40000184L;
        boolean showStatusGroups;
        // The status groups sectionGroup3 and sectionGroup5 show for OFF, for ON, or for an active
        // item.
        if (statusFlags != 0L) {
            showStatusGroups = offOrOn != 0 ? true : active;
        } else {
            showStatusGroups = false;
        }
        boolean showError;
        if ((dirtyFlags & 0x2000000000000000L) != 0L && state == PaymentState.ERROR) {
            showError = true;
        } else {
            showError = false;
        }
        long visibilityFlags = dirtyFlags & 0x40000084L;
        if (visibilityFlags != 0L) {
            if (noErrorCheck) {
                showError = true;
            }
        } else {
            showError = false;
        }
        // stateView receives the item before executeBindingsOn runs it at the end, so the included
        // binding renders the same item in this pass.
        if ((dirtyFlags & 0x40000004L) != 0L) {
            stateView.setViewModel(item);
        }
        // Bit 0x40000000L comes from invalidateAll, so these settings, which do not depend on the
        // item, are applied on the first pass and after each full invalidation, but not on
        // ordinary item changes. The two link views get content descriptions built from
        // accessibility_button_format.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            headerView.setShowTertiary(true);
            if (ViewDataBinding.SDK_INT >= 4) {
                View helpView = this.titleText;
                String descriptionFormat = helpView.getResources().getString(R.string.accessibility_button_format);
                Object[] args = new Object[1];
                args[0] = this.titleText.getResources().getString(R.string.storm_pay_bill_link_label);
                helpView.setContentDescription(String.format(descriptionFormat, args));
                View footerView = rowText1;
                footerView.setContentDescription(String.format(footerView.getResources().getString(R.string.accessibility_button_format),
                        rowText1.getResources().getString(R.string.storm_more_link_label)));
            }
        }
        if ((dirtyFlags & 0x4000000cL) != 0L) {
            headerView.setShowPrimary(hidden);
            // the bar itself shows for the brand; its retry only with the error (the status hidden)
            SegmentedControlUtils.setVisibleIf(headerView.actionButton, hidden);
            SegmentedControlUtils.setVisibleIf(refreshLayout, shown);
        }
        if ((0x40200004L & dirtyFlags) != 0L) {
            headerView.setShowQuaternary(bgeOrDpl);
        }
        if ((dirtyFlags & 0x40400004L) != 0L) {
            headerView.setShowSecondary(bge);
        }
        if ((0x44000004L & dirtyFlags) != 0L) {
            SegmentedControlUtils.setVisibleIf(alertDivider, showAlert);
            SegmentedControlUtils.setVisibleIf(footerText1, showAlert);
        }
        // Shares mask 0x40000084 with the per-state flags, so these views update together whenever
        // bit 0x80, the item or a full refresh is marked.
        if (visibilityFlags != 0L) {
            SegmentedControlUtils.setVisibleIf(footerDivider, notBlocked);
            SegmentedControlUtils.setVisibleIf(this.titleText, notBlocked);
            SegmentedControlUtils.setVisibleIf(animationView, loading);
            SegmentedControlUtils.setVisibleIf(badgeIcon, loading);
            shareIcon.setImageDrawable(serviceDrawable);
            TextViewBindingAdapter.setText(valueFourth, serviceTitleText);
            SegmentedControlUtils.setVisibleIf(sectionGroup6, showError);
            SegmentedControlUtils.setVisibleIf(sectionGroup8, blocked);
            SegmentedControlUtils.setVisibleIf(secondaryButton, noPay);
        }
        if ((0x40000024L & dirtyFlags) != 0L && ViewDataBinding.SDK_INT >= 4) {
            dividerView.setContentDescription(payDescription);
        }
        if ((0x40000044L & dirtyFlags) != 0L) {
            dividerView.setEnabled(hasPaymentAccount);
        }
        if ((dirtyFlags & 0x40000054L) != 0L) {
            SegmentedControlUtils.setVisibleIf(iconFirst, showPayIcon);
        }
        if ((0x40000404L & dirtyFlags) != 0L) {
            iconSecond.setImageResource(stateIconResource);
        }
        if ((dirtyFlags & 0x40000804L) != 0L) {
            SegmentedControlUtils.setVisibleIf(iconSecond, showStateIcon);
        }
        if ((0x40001004L & dirtyFlags) != 0L) {
            this.iconThird.setImageResource(badgeResource);
        }
        if ((dirtyFlags & 0x40000104L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, statusTitleText);
        }
        if ((0x40002004L & dirtyFlags) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.captionText.setContentDescription(captionDescription);
        }
        if ((0x40004004L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.captionText, caption);
        }
        if ((0x40008004L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(detailText, dueDate);
        }
        if (statusFlags != 0L) {
            SegmentedControlUtils.setVisibleIf(arrowIcon, showOnIndicator);
            SegmentedControlUtils.setVisibleIf(sectionGroup3, showStatusGroups);
            SegmentedControlUtils.setVisibleIf(sectionGroup5, showStatusGroups);
            SegmentedControlUtils.setVisibleIf(sectionGroup7, showOffGroup);
        }
        if ((0x40010004L & dirtyFlags) != 0L) {
            valueFirst.setText(stateLabelResource);
        }
        if ((0x40020004L & dirtyFlags) != 0L) {
            SegmentedControlUtils.setVisibleIf(valueSecond, gasOnly);
            SegmentedControlUtils.setVisibleIf(rowText3, notGasOnly);
            SegmentedControlUtils.setVisibleIf(rowText4, notGasOnly);
        }
        // The visibility value is applied directly, so it must stay one of View's visibility
        // constants.
        if ((0x40040004L & dirtyFlags) != 0L) {
            valueThird.setVisibility(brandNoteVisibility);
        }
        if ((0x40000014L & dirtyFlags) != 0L) {
            SegmentedControlUtils.setVisibleIf(sectionGroup1, expanded);
            SegmentedControlUtils.setGoneIf(sectionGroup2, expanded);
        }
        // Takes the item's status visibility unchanged.
        if ((0x40000204L & dirtyFlags) != 0L) {
            sectionGroup4.setVisibility(messageVisibility);
        }
        if ((0x40220004L & dirtyFlags) != 0L) {
            SegmentedControlUtils.setVisibleIf(rowText2, showBrandRows);
            SegmentedControlUtils.setVisibleIf(rowText6, showBrandRows);
        }
        if ((dirtyFlags & 0x40420004L) != 0L) {
            SegmentedControlUtils.setVisibleIf(rowText5, showBgeLabel);
        }
        if (bgeValueFlags != 0L) {
            SegmentedControlUtils.setVisibleIf(rowText7, showBgeValue);
        }
        if ((0x48000004L & dirtyFlags) != 0L) {
            rowText8.setVisibility(noticeVisibility);
            emptyView.setVisibility(noticeVisibility);
        }
        if ((0x40100004L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(footerText2, secondValue);
        }
        if ((dirtyFlags & 0x40080004L) != 0L) {
            TextViewBindingAdapter.setText(footerText3, firstValue);
        }
        // toggleBackground, toggleEnabled and toggleAlpha come from the same toggleEnabled
        // decision. setAlpha is applied only on API 11 and above.
        if ((dirtyFlags & 0x40800004L) != 0L) {
            TextViewBindingAdapter.setDrawableEnd(footerText4, toggleBackground);
            footerText4.setEnabled(toggleEnabled);
            if (ViewDataBinding.SDK_INT >= 11) {
                footerText5.setAlpha(toggleAlpha);
            }
        }
        if ((dirtyFlags & 0x41800004L) != 0L) {
            TextViewBindingAdapter.setDrawableStart(footerText4, toggleDrawableStart);
        }
        if ((dirtyFlags & 0x42000004L) != 0L) {
            TextViewBindingAdapter.setText(footerText6, eventMessage);
        }
        if ((dirtyFlags & 0x41000084L) != 0L) {
            SegmentedControlUtils.setVisibleIf(footerText6, showEventText);
        }
        // Included bindings run after this binding's own writes, so stateView sees the item set
        // above in this same pass.
        executeBindingsOn(stateView);
        executeBindingsOn(headerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40000000L;
            mDirtyFlags2 = 0L;
        }
        stateView.invalidateAll();
        headerView.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L || mDirtyFlags2 != 0L) {
                return true;
            }
        }
        if (stateView.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
