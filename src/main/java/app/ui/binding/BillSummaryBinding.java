/*
 * Binds a HomePresenter to the bill summary screen. It sets a greeting icon and text by the hour,
 * the date line, the brand logo, header and footer cards, and whether the content area is shown.
 * Callers set the presenter through setListModel or setVariable, which marks dirty bits and
 * requests a rebind; onFieldChange marks finer bits when a single presenter property changes.
 * executeBindings takes and clears the bits under the object lock, recomputes only the values
 * whose masks match, writes them to the views, then runs the four nested bindings. invalidateAll
 * sets the full-rebind bit 32768, which every mask includes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.AccessibilityUtils;
import app.binding.SegmentedControlUtils;
import app.config.service.Brand;
import app.home.HomePresenter;
import app.service.MoveServiceApi;
import app.util.DateFormats;
import com.draratix.mobile.R;
import util.DateUtils;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.Calendar;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class BillSummaryBinding extends ListScreenBinding {

    /**
     * Include table for 19 binding slots. Layouts included under slot 0 land in slots 14 and 15,
     * the account picker under slot 1 lands in slot 12, and the password-protected layout under
     * slot 3 lands in slot 13.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views located by resource id rather than by binding tag, mapped to slots 16 to 18; the
     * constructor casts slots 16 and 17 to the refresh layout and the scroll view.
     */
    public static final SparseIntArray viewIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        String[] strArr0 = {"layout_no_network_light", "layout_maintenance_home"};
        int[] iArr0 = {14, 15};
        int[] iArr1 = {R.layout.layout_no_network_light, R.layout.layout_maintenance_home};
        includedLayouts.setIncludes(0, strArr0, iArr0, iArr1);
        String[] strArr1 = {"account_picker"};
        int[] iArr2 = {12};
        int[] iArr3 = {R.layout.account_picker};
        includedLayouts.setIncludes(1, strArr1, iArr2, iArr3);
        String[] strArr2 = {"layout_password_protected_light"};
        int[] iArr4 = {13};
        int[] iArr5 = {R.layout.layout_password_protected_light};
        includedLayouts.setIncludes(3, strArr2, iArr4, iArr5);
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.home_refresh_layout, 16);
        viewIds.put(R.id.home_scroll_view, 17);
        viewIds.put(R.id.nickname_bottom_space, 18);
    }

    /**
     * One bit per piece of state that needs rebinding. It starts with every bit set, and the
     * constructor's invalidateAll replaces that with the single full-rebind bit 32768.
     */
    public long dirtyFlags = -1L;
    /**
     * Nested binding for the included account_picker layout (slot 12); executeBindings hands it
     * the presenter.
     */
    public final AbstractCardBinding accountPickerBinding;
    /**
     * Nested binding for the included password-protected layout (slot 13); it receives the
     * presenter and the autopay flag.
     */
    public final StatefulBinding passwordProtectedBinding;
    public final FrameLayout rootFrame;
    public final ConstraintLayout constraintRoot;

    /**
     * mapBindings walks the view tree once and returns the 19-slot array that the private
     * constructor casts into fields.
     */
    public BillSummaryBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, includedLayouts, viewIds));
    }

    private BillSummaryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each nested type is passed only once, so slot 14 (layout_no_network_light) becomes
        // footerBar and slot 15 (layout_maintenance_home) becomes headerBar; slots 16 and 17 come
        // from the viewIds table.
        super(bindingComponent, view, (ImageView) bindings[2], (Button) bindings[10], (TextView) bindings[8], (TextView) bindings[7], (ImageView) bindings[6], (ItemBaseBinding) bindings[15], (CheckableButtonBinding) bindings[14], (TextView) bindings[11], (RecyclerView) bindings[9], (NestedScrollView) bindings[17], (SwipeRefreshLayout) bindings[16]);
        // Clearing the tag removes the binding marker that mapBindings used to locate each view.
        this.iconView.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.avatarView.setTag(null);
        ItemBaseBinding itemBaseBinding = this.headerBar;
        // setContainedBinding links the nested binding to this one; the null check skips
        // registration when its slot came back null.
        if (itemBaseBinding != null) {
            setContainedBinding(itemBaseBinding);
        }
        CheckableButtonBinding checkableButtonBinding = this.footerBar;
        if (checkableButtonBinding != null) {
            setContainedBinding(checkableButtonBinding);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        this.accountPickerBinding = (AbstractCardBinding) bindings[12];
        if (this.accountPickerBinding != null) {
            setContainedBinding(this.accountPickerBinding);
        }
        ((LinearLayout) bindings[3]).setTag(null);
        this.passwordProtectedBinding = (StatefulBinding) bindings[13];
        if (this.passwordProtectedBinding != null) {
            setContainedBinding(this.passwordProtectedBinding);
        }
        this.rootFrame = (FrameLayout) bindings[4];
        this.rootFrame.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[5];
        this.constraintRoot.setTag(null);
        this.emptyText.setTag(null);
        this.recyclerView.setTag(null);
        // setRootTag(view) must run before invalidateAll(), so the first rebind request finds the root view already
        // tied to this binding.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // The variable id is ignored and any value is taken as the list model; an object that is
        // not a HomePresenter fails the cast with ClassCastException. The method reports the
        // variable as handled whatever the id.
        setListModel((HomePresenter) obj);
        return true;
    }

    @Override
    public final void setListModel(HomePresenter homePresenter) {
        // Registers the presenter as observed local field 1, the id that routes its property
        // changes to the HomePresenter branch of onFieldChange.
        updateRegistration(1, homePresenter);
        this.listModel = homePresenter;
        synchronized (this) {
            // Bit 2 is in every mask in executeBindings, so a new presenter recomputes every
            // derived value on the next pass.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Snapshot and clear under the lock; a change that arrives while binding sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomePresenter homePresenter = this.listModel;
        String dateText = null;
        int greetingIcon;
        boolean paymentDue;
        int headerVisibility;
        int greetingText;
        boolean loaded;
        boolean footerChecked;
        boolean autopay;
        boolean supportedBrand;
        int logo;
        // 65530 is every bit from 2 up to 32768 except 4, so a pass flagged only by the header
        // binding (bit 1) or the footer binding (bit 4) skips all presenter reads below.
        if ((65530L & j) != 0L) {
            // 32778 = 32768 + 8 + 2: a full rebind, a new presenter, or field 1005, and also
            // fields 213 and 483, whose masks include bit 8.
            if ((32778L & j) != 0L && homePresenter != null) {
                // Greeting icon by hour of day: morning, afternoon, evening.
                SimpleDateFormat dateFormat = DateUtils.dateFormat;
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                // Hours 4 to 11 give morning, 12 to 15 give afternoon, and 16 through 3 give
                // evening; at 03:00 the hour is 3, so the evening icon is chosen.
                greetingIcon = hour >= 4 && hour < 12 ? R.drawable.ic_greeting_morning : hour >= 12 && hour < 16 ? R.drawable.ic_greeting_afternoon : R.drawable.ic_greeting_evening;
            } else {
                greetingIcon = 0;
            }
            // 36866 = 32768 + 4096 + 2; bit 4096 comes from field 542.
            if ((36866L & j) != 0L) {
                // The no-network card shows only while the presenter is offline.
                footerChecked = homePresenter != null && homePresenter.isOffline();
            } else {
                footerChecked = false;
            }
            if ((32834L & j) != 0L && homePresenter != null) {
                paymentDue = homePresenter.isPaymentDue();
            } else {
                paymentDue = false;
            }
            if ((32786L & j) != 0L && homePresenter != null) {
                autopay = homePresenter.isAutopay();
            } else {
                autopay = false;
            }
            // 49154 = 32768 + 16384 + 2, so refreshData runs as a side effect of binding on a full
            // rebind, on a new presenter, or on field 0.
            if ((49154L & j) != 0L && homePresenter != null) {
                homePresenter.refreshData();
            }
            if ((34818L & j) != 0L && homePresenter != null) {
                // The value comes from a static check and does not read the presenter; the
                // presenter only decides whether it is evaluated.
                supportedBrand = AccessibilityUtils.isSupportedUtilityBrand();
            } else {
                supportedBrand = false;
            }
            if ((33026L & j) != 0L && homePresenter != null) {
                MoveServiceApi moveServiceApi = homePresenter.moveService;
                // Logo of the current account's utility brand, placeholder otherwise.
                logo = R.drawable.app_logo;
                // getCurrentAccount is called again for each comparison, so one pass can read it
                // up to four times; with no account or another brand, app_logo stays.
                if (moveServiceApi.getCurrentAccount() != null) {
                    if (moveServiceApi.getCurrentAccount().getProvider() == Brand.ACE) {
                        logo = R.drawable.logo_ace;
                    } else if (moveServiceApi.getCurrentAccount().getProvider() == Brand.DPL) {
                        logo = R.drawable.logo_dpl;
                    } else if (moveServiceApi.getCurrentAccount().getProvider() == Brand.PEPCO) {
                        logo = R.drawable.logo_pepco;
                    }
                }
            } else {
                logo = 0;
            }
            long headerDirty = j & 40962L;
            if (headerDirty != 0L) {
                // 40962 = 32768 + 8192 + 2 (field 509). Visibility 0 is VISIBLE and 8 is GONE, so
                // the header card shows only while hasPending is true, and a null presenter hides
                // it.
                boolean hasPending = homePresenter != null ? homePresenter.hasPending : false;
                if (headerDirty != 0L) {
                    j |= hasPending ? 524288L : 262144L;
                }
                headerVisibility = hasPending ? 0 : 8;
            } else {
                headerVisibility = 0;
            }
            if ((33794L & j) != 0L && homePresenter != null) {
                // The title is "It's " followed by the current date in longDayFormatter; with a
                // null presenter, dateText stays null.
                dateText = "It's " + LocalDateTime.now().format(DateFormats.longDayFormatter);
            }
            if ((33282L & j) != 0L && homePresenter != null) {
                // Greeting text by hour of day: morning, afternoon, evening.
                SimpleDateFormat dateFormat = DateUtils.dateFormat;
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                greetingText = hour >= 4 && hour < 12 ? R.string.greeting_good_morning : hour >= 12 && hour < 16 ? R.string.greeting_good_afternoon : R.string.greeting_good_evening;
            } else {
                greetingText = 0;
            }
            // 32994 = 32768 + 128 + 64 + 32 + 2, fed by fields 482, 483 and 157; loaded holds the
            // presenter's isOffline() result.
            long loadedDirty = j & 32994L;
            if (loadedDirty != 0L) {
                loaded = homePresenter != null ? homePresenter.isOffline() : false;
                if (loadedDirty != 0L) {
                    // Bit 1048576 marks the not-offline branch, which makes the next step re-read
                    // isPaymentDue; bit 2097152 marks the offline branch.
                    j |= loaded ? 2097152L : 1048576L;
                }
            } else {
                loaded = false;
            }
        } else {
            greetingIcon = 0;
            headerVisibility = 0;
            greetingText = 0;
            loaded = false;
            footerChecked = false;
            paymentDue = false;
            autopay = false;
            supportedBrand = false;
            logo = 0;
            dateText = null;
        }
        // isPaymentDue is re-read only when the presenter is not offline, because offline forces
        // paymentDue to true just below.
        if ((1048576L & j) != 0L && homePresenter != null) {
            paymentDue = homePresenter.isPaymentDue();
        }
        long contentDirty = j & 32994L;
        if (contentDirty != 0L) {
            if (loaded) {
                paymentDue = true;
            }
            if (contentDirty != 0L) {
                // Bit 65536 marks that payment is not due, the only case in which isHidden is read
                // next.
                if (paymentDue) {
                    j |= 131072L;
                } else {
                    j |= 65536L;
                }
            }
        } else {
            paymentDue = false;
        }
        boolean hidden = (65536L & j) != 0L && homePresenter != null ? homePresenter.isHidden() : false;
        long hideDirty = j & 32994L;
        boolean hideContent;
        if (hideDirty != 0L) {
            // hideContent ends up true when the presenter is offline, payment is due, or it
            // reports hidden. For example, online, not due and isHidden() true gives true.
            hideContent = !paymentDue ? hidden : true;
        } else {
            hideContent = false;
        }
        // Apply phase: each view is written only when its own mask matches, so an unrelated
        // property change leaves it untouched.
        if ((32778L & j) != 0L) {
            this.iconView.setImageResource(greetingIcon);
        }
        if (hideDirty != 0L) {
            // rootFrame goes through setVisibleIf while the action button, constraint root and
            // list go through setGoneIf with the same flag, so rootFrame is driven the opposite
            // way from them.
            SegmentedControlUtils.setGoneIf(this.actionButton, hideContent);
            SegmentedControlUtils.setVisibleIf(this.rootFrame, hideContent);
            SegmentedControlUtils.setGoneIf(this.constraintRoot, hideContent);
            SegmentedControlUtils.setGoneIf(this.recyclerView, hideContent);
        }
        if ((33794L & j) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, dateText);
        }
        if ((33282L & j) != 0L) {
            this.subtitleText.setText(greetingText);
        }
        if ((33026L & j) != 0L) {
            this.avatarView.setImageResource(logo);
        }
        if ((40962L & j) != 0L) {
            this.headerBar.getRoot().setVisibility(headerVisibility);
        }
        if ((36866L & j) != 0L) {
            this.footerBar.setChecked(footerChecked);
        }
        // 32770 = 32768 + 2: the nested bindings get the presenter only on a full rebind or a new
        // presenter, not on single-property changes.
        if ((32770L & j) != 0L) {
            this.accountPickerBinding.setItem(homePresenter);
            this.passwordProtectedBinding.setViewModel(homePresenter);
        }
        if ((32786L & j) != 0L) {
            // 32786 = 32768 + 16 + 2; bit 16 comes from field 124.
            this.passwordProtectedBinding.setEnabled(autopay);
        }
        if ((34818L & j) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.emptyText, supportedBrand);
        }
        // Nested bindings run after this pass has pushed the presenter into them, so they bind
        // against the current model in the same pass.
        executeBindingsOn(this.accountPickerBinding);
        executeBindingsOn(this.passwordProtectedBinding);
        executeBindingsOn(this.footerBar);
        executeBindingsOn(this.headerBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has dirty bits, or if any of the four nested bindings still has
        // work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.accountPickerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.passwordProtectedBinding.hasPendingBindings()) {
            return true;
        }
        if (this.footerBar.hasPendingBindings()) {
            return true;
        }
        if (this.headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any finer bits; nothing is lost, because 32768 is
            // in every mask in executeBindings.
            this.dirtyFlags = 32768L;
        }
        // The nested bindings are invalidated too, so their next pass is full; requestRebind comes
        // last, so the scheduled pass sees every flag.
        this.accountPickerBinding.invalidateAll();
        this.passwordProtectedBinding.invalidateAll();
        this.footerBar.invalidateAll();
        this.headerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean handled = false;
        // localFieldId 0 is handled as the header binding, 1 as the presenter registered in
        // setListModel, and 2 as the footer binding; any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                CheckableButtonBinding footerBinding = (CheckableButtonBinding) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        // Only field 0 of the footer binding is handled; it sets bit 4, which the
                        // 65530 gate in executeBindings leaves out.
                        this.dirtyFlags |= 4L;
                        handled = true;
                    }
                }
                return handled;
            }
            HomePresenter homePresenter = (HomePresenter) observable;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
            } else if (fieldId == 213) {
                synchronized (this) {
                    // Field 213 sets 8 + 256 + 512 + 1024 = 1800, refreshing the greeting icon,
                    // the logo, the greeting text and the date line together.
                    this.dirtyFlags |= 1800L;
                }
            } else if (fieldId == 483) {
                synchronized (this) {
                    // Field 483 sets 1800 + 64 = 1864, so it also recomputes the payment-due and
                    // hide-content chain.
                    this.dirtyFlags |= 1864L;
                }
            } else if (fieldId == 1005) {
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
            } else if (fieldId == 124) {
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
            } else if (fieldId == 157) {
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                }
            } else if (fieldId == 482) {
                synchronized (this) {
                    this.dirtyFlags |= 128L;
                }
            } else if (fieldId == 568) {
                synchronized (this) {
                    this.dirtyFlags |= 256L;
                }
            } else if (fieldId == 365) {
                synchronized (this) {
                    this.dirtyFlags |= 512L;
                }
            } else if (fieldId == 234) {
                synchronized (this) {
                    this.dirtyFlags |= 1024L;
                }
            } else if (fieldId == 654) {
                synchronized (this) {
                    this.dirtyFlags |= 2048L;
                }
            } else if (fieldId == 542) {
                synchronized (this) {
                    this.dirtyFlags |= 4096L;
                }
            } else {
                if (fieldId != 509) {
                    // An unknown presenter field returns false and leaves the dirty bits
                    // untouched.
                    return handled;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8192L;
                }
            }
            return true;
        }
        ItemBaseBinding headerBinding = (ItemBaseBinding) observable;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                handled = true;
            }
        }
        return handled;
    }
}
