/*
 * Binds an AccountViewModel to an account status screen made of a root layout, several status
 * sections and five included sub-bindings. Construction maps the inflated tree into a 47-slot
 * array through INCLUDES and VIEWS_WITH_IDS, passes part of it to the superclass and keeps the
 * rest as fields. It then links each include as a contained binding and marks everything dirty.
 * View model property changes reach onFieldChange, which ORs per-expression bits into dirtyFlags,
 * while setViewModel and invalidateAll set bits and call requestRebind. executeBindings takes and
 * clears the bits under the lock, recomputes only the expressions whose masks match, pushes the
 * results into views and then runs each include's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.control.AnimatedImageView;

import app.billing3.Account2;
import app.base.Environments;
import app.listeners.AccountViewModel;
import app.listeners.OutageItem;
import app.config.service.Brand;
import app.service.StringResolver;
import app.binding.VisibilityAdapters;
import app.binding.RemoteConfig;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

/**
 * Fields used here but not declared in this class, such as rootLayout, label, text, the status
 * text views, includeInfo, includeDataUnavailable, includeOutageTracker and mViewModel, are
 * inherited from AbstractForecastBinding and filled by its constructor from the mapped slots.
 */
public final class AccountStatusBinding extends AbstractForecastBinding {

    /**
     * Records, for each parent slot, which layouts are included and which slots their bindings
     * take. Slot 0 hosts the three layouts at slots 29, 30 and 31 in the listed order, slot 1
     * hosts the picker at 27 and slot 2 hosts the outage tracker at 28. Within each call the
     * names, slot numbers and layout ids must stay aligned index by index.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views that carry an id but no binding expression, mapped to slots 32 through 46 so
     * mapBindings places them in the same array; slot 32 is the refresh layout handed to the
     * superclass.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Starts at -1 so every bit is set until invalidateAll() in the constructor resets it.
     */
    public long dirtyFlags = -1L;
    /**
     * Included picker binding from slot 27; it receives the view model through setItem whenever
     * the model object itself changes.
     */
    public final AbstractCardBinding includePicker;
    /**
     * Included password binding from slot 29; its root visibility follows passwordVisibility and
     * it receives the view model through setViewModel.
     */
    public final StatefulBinding includePassword;
    public final ConstraintLayout layoutBanner;
    public final ConstraintLayout layoutFooter;
    /**
     * Shown only while the view model reports loading; statusError shows only when it reports an
     * error, and statusInfo only when hasInfo is true.
     */
    public final ConstraintLayout layoutLoading;
    public final ConstraintLayout statusError;
    public final LinearLayout statusInfo;

    /**
     * Outer status container from slot 2, which also hosts the outage tracker include; it is set
     * gone while refreshing or when the status is ERROR.
     */
    public final LinearLayout statusLayout;

    /**
     * Shown together with the alert text, and only when the remote alert message is not blank.
     */
    public final View viewDivider;

    /**
     * Shown together with the notice text, and only when the remote notice message is not blank.
     */
    public final View viewSeparator;

    /**
     * Visible only while the view model reports refreshing.
     */
    public final LottieAnimationView imgCoffee;

    /**
     * Visible only when the status is ERROR.
     */
    public final TextView textTitle;

    static {
        String[] tOutageTracker = {
                "layout_password_protected_light",
                "layout_no_network_light",
                "layout_maintenance_outage"
        };
        // 47 is the total slot count and must match the count passed to mapBindings in the public
        // constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(47);
        INCLUDES.setIncludes(0, tOutageTracker, new int[]{
                        29, 30, 31
                }, new int[]{
                        R.layout.layout_password_protected_light,
                        R.layout.layout_no_network_light,
                        R.layout.layout_maintenance_outage
                });
        String[] tOutageTracker2 = {
                "account_picker"
        };
        INCLUDES.setIncludes(1, tOutageTracker2, new int[]{
                        27
                }, new int[]{
                        R.layout.account_picker
                });
        String[] tOutageTracker3 = {
                "layout_outage_tracker"
        };
        INCLUDES.setIncludes(2, tOutageTracker3, new int[]{
                        28
                }, new int[]{
                        R.layout.layout_outage_tracker
                });
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.home_refresh_layout, 32);
        VIEWS_WITH_IDS.put(2131361962, 33);
        VIEWS_WITH_IDS.put(2131362915, 34);
        VIEWS_WITH_IDS.put(2131362885, 35);
        VIEWS_WITH_IDS.put(2131363103, 36);
        VIEWS_WITH_IDS.put(2131362926, 37);
        VIEWS_WITH_IDS.put(2131362894, 38);
        VIEWS_WITH_IDS.put(2131362893, 39);
        VIEWS_WITH_IDS.put(2131362890, 40);
        VIEWS_WITH_IDS.put(2131362891, 41);
        VIEWS_WITH_IDS.put(2131362892, 42);
        VIEWS_WITH_IDS.put(2131362898, 43);
        VIEWS_WITH_IDS.put(2131362902, 44);
        VIEWS_WITH_IDS.put(2131362901, 45);
        VIEWS_WITH_IDS.put(2131362889, 46);
    }

    /**
     * mapBindings walks root once and returns 47 slots, each holding a view, an include binding or
     * null, which the private constructor then sorts into fields.
     */
    public AccountStatusBinding(final DataBindingComponent bindingComponent,
                                final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 47, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Each slot is cast to the type its layout element is expected to have, so moving or retyping
     * a view in the layout throws ClassCastException here. Slots 28, 30 and 31 hold include
     * bindings listed in INCLUDES, and slot 32 comes from VIEWS_WITH_IDS.
     */
    private AccountStatusBinding(final DataBindingComponent bindingComponent,
                                 final View root,
                                 final Object[] bindings) {
        super(bindingComponent, root,
                (ConstraintLayout) bindings[3],
                (TwoTextBinding) bindings[31],
                (CheckableButtonBinding) bindings[30],
                (TextView) bindings[46],
                (TextView) bindings[40],
                (TextView) bindings[23],
                (TextView) bindings[14],
                (TextView) bindings[13],
                (Button) bindings[15],
                (ConstraintLayout) bindings[17],
                (View) bindings[18],
                (TextView) bindings[19],
                (TextView) bindings[20],
                (TextView) bindings[9],
                (AnimatedImageView) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[21],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (DetailLayoutBinding) bindings[28],
                (SwipeRefreshLayout) bindings[32]);
        // Bound views carry the tags that mapBindings reads to find them; clearing each tag once
        // the view is captured leaves it null for other use.
        this.rootLayout.setTag(null);
        ViewDataBinding info = this.includeInfo;
        if (info != null) {
            // setContainedBinding makes this binding the include's container, so the include's
            // rebind requests are routed through this parent; the null checks cover includes that
            // mapBindings did not find.
            setContainedBinding(info);
        }
        ViewDataBinding dataUnavailable = this.includeDataUnavailable;
        if (dataUnavailable != null) {
            setContainedBinding(dataUnavailable);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        // This include is a field of this class rather than of the superclass, so it is assigned
        // and registered here.
        this.includePassword = (StatefulBinding) bindings[29];
        if (this.includePassword != null) {
            setContainedBinding(this.includePassword);
        }
        ((LinearLayout) bindings[1]).setTag(null);
        this.includePicker = (AbstractCardBinding) bindings[27];
        if (this.includePicker != null) {
            setContainedBinding(this.includePicker);
        }
        // Views from here on are assigned without null checks, so each must exist in the layout; a
        // missing one makes setTag throw NullPointerException.
        this.layoutLoading = (ConstraintLayout) bindings[11];
        this.layoutLoading.setTag(null);
        this.statusError = (ConstraintLayout) bindings[12];
        this.statusError.setTag(null);
        this.statusInfo = (LinearLayout) bindings[16];
        this.statusInfo.setTag(null);
        this.statusLayout = (LinearLayout) bindings[2];
        this.statusLayout.setTag(null);
        this.viewDivider = (View) bindings[22];
        this.viewDivider.setTag(null);
        this.viewSeparator = (View) bindings[24];
        this.viewSeparator.setTag(null);
        this.imgCoffee = (LottieAnimationView) bindings[25];
        this.imgCoffee.setTag(null);
        this.textTitle = (TextView) bindings[26];
        this.textTitle.setTag(null);
        this.layoutBanner = (ConstraintLayout) bindings[4];
        this.layoutBanner.setTag(null);
        this.layoutFooter = (ConstraintLayout) bindings[7];
        this.layoutFooter.setTag(null);
        // Views held by superclass fields get the same tag clearing.
        this.textNotice.setTag(null);
        this.textStatusHeadline.setTag(null);
        this.textStatusMessage.setTag(null);
        this.buttonNonPay.setTag(null);
        this.layoutReportOutage.setTag(null);
        this.outageDivider.setTag(null);
        this.textStatusAccessibility.setTag(null);
        this.textAddress.setTag(null);
        this.textPres.setTag(null);
        this.imageStatus.setTag(null);
        this.textStatusDescription.setTag(null);
        this.textAlert.setTag(null);
        this.text.setTag(null);
        this.label.setTag(null);
        ViewDataBinding outageTracker = this.includeOutageTracker;
        if (outageTracker != null) {
            setContainedBinding(outageTracker);
        }
        // invalidateAll() must run last, because it touches every include field that was assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or if any of the five includes
        // has its own pending bindings; the lock guards only the read of dirtyFlags, and the
        // includes are queried outside it.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includePicker.hasPendingBindings()) {
            return true;
        }
        if (this.includeOutageTracker.hasPendingBindings()) {
            return true;
        }
        if (this.includePassword.hasPendingBindings()) {
            return true;
        }
        if (this.includeDataUnavailable.hasPendingBindings()) {
            return true;
        }
        if (this.includeInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Writes the single bit 0x200000000 instead of ORing. The first block of
            // executeBindings and every view update mask contain this bit, so it alone makes every
            // expression recompute and every view refresh.
            this.dirtyFlags = 0x200000000L;
        }
        // Each include is invalidated too, because its dirty state is kept apart from this
        // binding's flags.
        this.includePicker.invalidateAll();
        this.includeOutageTracker.invalidateAll();
        this.includePassword.invalidateAll();
        this.includeDataUnavailable.invalidateAll();
        this.includeInfo.invalidateAll();
        // The includes are invalidated before requestRebind() schedules the pass, so their state is already
        // dirty when it runs.
        requestRebind();
    }

    /**
     * localFieldId is the observer slot: 0 is info, 1 is the outage tracker, 2 is the view model
     * (registered in setViewModel through updateRegistration(2, ...)) and 3 is data unavailable. Any other slot is
     * ignored.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeInfo(
                        (TwoTextBinding) object,
                        fieldId);
            case 1:
                return onChangeIncludeOutageTracker(
                        (DetailLayoutBinding) object,
                        fieldId);
            case 2:
                return onChangeViewModel(
                        (AccountViewModel) object,
                        fieldId);
            case 3:
                return onChangeIncludeDataUnavailable(
                        (CheckableButtonBinding) object,
                        fieldId);
        }
        return false;
    }

    /**
     * An include reporting fieldId 0 sets bit 0x1. Like 0x2 and 0x8 from the other includes, this
     * bit lies outside every mask executeBindings tests, so it only makes hasPendingBindings
     * return true until the next pass clears it.
     */
    private boolean onChangeIncludeInfo(final TwoTextBinding binding,
                                        final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeOutageTracker(final DetailLayoutBinding binding,
                                                 final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps each property id reported by the view model to the dirty bits of the expressions that
     * read it. fieldId 0, the data binding id for a change of all properties, sets 0x4, which
     * every view-model mask contains. Unlisted ids return false, so the library requests no rebind
     * for them.
     */
    private boolean onChangeViewModel(final AccountViewModel ViewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 907) {
            // One id can dirty many expressions at once: 0x1fffdb0 covers every bit from 0x10 to
            // 0x1000000 except 0x40 and 0x200, leaving the uncertainty heading, the text colors
            // and the offline check at 0x2000000 untouched.
            synchronized (this) {
                this.dirtyFlags |= 0x1fffdb0L;
            }
            return true;
        } else if (fieldId == 157) {
            // Ids 157, 483, 482 and 494 each set 0x590 = 0x400 | 0x100 | 0x80 | 0x10. That
            // recomputes footer, banner and outage tracker visibility plus the refreshing state,
            // and through it statusLayout and the coffee animation.
            synchronized (this) {
                this.dirtyFlags |= 0x590L;
            }
            return true;
        } else if (fieldId == 483) {
            synchronized (this) {
                this.dirtyFlags |= 0x590L;
            }
            return true;
        } else if (fieldId == 482) {
            synchronized (this) {
                this.dirtyFlags |= 0x590L;
            }
            return true;
        } else if (fieldId == 494) {
            synchronized (this) {
                this.dirtyFlags |= 0x590L;
            }
            return true;
        } else if (fieldId == 480) {
            // Trace for 480: bit 0x10 passes the 0x3fffffff4 test and the 0x200000034 refresh
            // mask, so refreshing is reread, statusLayout visibility is redone and imgCoffee
            // follows refreshing, while no other view changes.
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 465) {
            // 465 sets 0x1840 = 0x1000 | 0x800 | 0x40: the status description text, the status
            // icon, and the uncertainty heading with rootLayout visibility.
            synchronized (this) {
                this.dirtyFlags |= 0x1840L;
            }
            return true;
        } else if (fieldId == 593) {
            synchronized (this) {
                this.dirtyFlags |= 0x580L;
            }
            return true;
        } else if (fieldId == 851) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 883) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 958) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 915) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 863) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 910) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 217) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 363) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 547) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 970) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 969) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 140) {
            synchronized (this) {
                this.dirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 686) {
            synchronized (this) {
                this.dirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 216) {
            // 216 sets 0xf80000, the five bits from 0x80000 to 0x800000: active-outage divider and
            // address visibility, accessibility description, address text, alert and notice.
            synchronized (this) {
                this.dirtyFlags |= 0xf80000L;
            }
            return true;
        } else if (fieldId == 585) {
            synchronized (this) {
                this.dirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == 590) {
            synchronized (this) {
                this.dirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == 350) {
            synchronized (this) {
                this.dirtyFlags |= 0x200000L;
            }
            return true;
        } else if (fieldId == 920) {
            synchronized (this) {
                this.dirtyFlags |= 0x400000L;
            }
            return true;
        } else if (fieldId == 584) {
            synchronized (this) {
                this.dirtyFlags |= 0x800000L;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000000L;
            }
            return true;
        } else if (fieldId == 542) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeDataUnavailable(final CheckableButtonBinding binding,
                                                   final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs a rebind pass in two phases. It first computes every expression whose mask meets the
     * captured bits, then applies each result only to the views its mask guards, so a single
     * property change touches just its own views.
     */
    @Override
    public final void executeBindings() {
        long dirty;
        // Copying and zeroing under the lock means a change arriving mid-pass sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model is read once; each null check below falls back to false, 0 or null.
        AccountViewModel viewModel = this.mViewModel;
        String statusDescription = null;
        float outageButtonAlpha = 0.0F;
        boolean hideOnRefresh;
        boolean showInfo;
        int labelColor;
        boolean offline;
        int statusIcon;
        String uncertaintyTitle;
        boolean outageTrackerVisible;
        boolean showBanner;
        String statusAccessibility;
        boolean hasError;
        int statusMessageRes;
        int textColor;
        boolean outageButtonEnabled;
        int passwordVisibility;
        boolean showFooter;
        boolean loading;
        int statusHeadlineRes;
        int maintenanceVisibility;
        boolean nonPay;
        boolean uncertain;
        AccountViewModel.ServiceStatus status;
        boolean error;
        boolean refreshing;
        boolean showAlert;
        boolean showNotice;
        boolean hasActiveOutage;
        String address;
        // Each dirty bit selects which expressions are recomputed.
        if ((0x3fffffff4L & dirty) != 0L) {
            // The banner shows only when the status isn't hidden and there is neither an error nor
            // loading.
            if ((dirty & 0x200000104L) != 0L && viewModel != null && !viewModel.isStatusHidden()
                    && !viewModel.hasError() && !viewModel.isLoading()) {
                showBanner = true;
            } else {
                showBanner = false;
            }
            // Offline is the negation of isOnline; a null view model gives false, which means not
            // offline.
            offline = (dirty & 0x202000004L) != 0L ? !(viewModel != null ? viewModel.isOnline() : false) : false;
            long colorDirty = dirty & 0x200000204L;
            if (colorDirty != 0L) {
                if (colorDirty != 0L) {
                    dirty |= 0 == 0 ? 43980465111040L : 21990232555520L;
                }
                TextView labelView = this.label;
                labelColor = 0 == 0 ? ViewDataBinding.getColorFromResource(labelView, R.color.picker_text_dark) : ViewDataBinding.getColorFromResource(labelView, R.color.picker_on_dark);
                textColor = 0 == 0 ? ViewDataBinding.getColorFromResource(this.text, R.color.outage_bge_text) : ViewDataBinding.getColorFromResource(this.text, R.color.picker_on_dark);
            } else {
                textColor = 0;
                labelColor = 0;
            }
            if ((0x220000004L & dirty) != 0L && viewModel != null) {
                kotlin.reflect.KProperty<Object> property = app.listeners.BaseViewModel.delegatedProperties[1];
                viewModel.loading.getValue(viewModel, property).booleanValue();
            }
            // nonPay, error and maintenance each test one enum value; maintenance maps to
            // visibility 0 (VISIBLE) and anything else to 8 (GONE) for the info include root.
            long statusDirty = dirty & 0x200000024L;
            if (statusDirty != 0L) {
                if (viewModel != null) {
                    status = viewModel.status;
                } else {
                    status = null;
                }
                nonPay = status == AccountViewModel.ServiceStatus.NON_PAY;
                error = status == AccountViewModel.ServiceStatus.ERROR;
                int maintenance;
                if (status == AccountViewModel.ServiceStatus.MAINTENANCE) {
                    maintenance = 1;
                } else {
                    maintenance = 0;
                }
                if (statusDirty != 0L) {
                    dirty |= maintenance != 0 ? 2199023255552L : 1099511627776L;
                }
                maintenanceVisibility = maintenance != 0 ? 0 : 8;
            } else {
                status = null;
                maintenanceVisibility = 0;
                nonPay = false;
                error = false;
            }
            // The report-outage control is enabled unless the status is NON_PAY, NON_SERVICE or
            // INACTIVE or there is no view model; a disabled control gets alpha 0.4, an enabled
            // one 1.0.
            long outageButtonDirty = dirty & 0x200040004L;
            if (outageButtonDirty != 0L) {
                AccountViewModel.ServiceStatus currentStatus;
                if (viewModel != null && (currentStatus = viewModel.status) != AccountViewModel.ServiceStatus.NON_PAY
                        && currentStatus != AccountViewModel.ServiceStatus.NON_SERVICE
                        && currentStatus != AccountViewModel.ServiceStatus.INACTIVE) {
                    outageButtonEnabled = true;
                } else {
                    outageButtonEnabled = false;
                }
                if (outageButtonDirty != 0L) {
                    dirty |= outageButtonEnabled ? 549755813888L : 274877906944L;
                }
                outageButtonAlpha = outageButtonEnabled ? 1.0F : 0.4F;
            } else {
                outageButtonEnabled = false;
            }
            hasActiveOutage = (dirty & 0x200080004L) != 0L && viewModel != null && viewModel.activeOutage != null;
            if ((dirty & 0x240000004L) != 0L && viewModel != null) {
                viewModel.evaluateOutage();
            }
            if ((dirty & 0x280000004L) != 0L && viewModel != null) {
                viewModel.isStatusHidden();
            }
            // The alert and notice flags come from RemoteConfig messages rather than view model
            // data, but still read false when the view model is null.
            showAlert = (dirty & 0x200400004L) != 0L && viewModel != null
                    ? !kotlin.text.StringsKt.isBlank(RemoteConfig.INSTANCE.getAlertMessage()) : false;
            // Footer and outage tracker share the same guard (not refreshing, no error, not
            // loading) and differ only in showOutageTracker. So when the guard holds, exactly one
            // of them is visible, and when it fails both are hidden.
            if ((dirty & 0x200000404L) != 0L && viewModel != null && !viewModel.isRefreshing()
                    && !viewModel.showOutageTracker && !viewModel.hasError() && !viewModel.isLoading()) {
                showFooter = true;
            } else {
                showFooter = false;
            }
            if ((dirty & 0x200200004L) != 0L && viewModel != null) {
                address = viewModel.getDisplayAddress();
            } else {
                address = null;
            }
            // The result is 8 (GONE) when the account isn't password protected or is refreshing.
            // For example, protected and not refreshing gives false || false, so 0 (VISIBLE).
            passwordVisibility = (dirty & 0x201000004L) != 0L && viewModel != null
                    && (!viewModel.isPasswordProtected() || viewModel.isRefreshing()) ? 8 : 0;
            if ((dirty & 0x204000004L) != 0L && viewModel != null) {
                viewModel.evaluatePrognosis();
            }
            // Not refreshing sets bit 0x1000000000, which makes a later block reread status to
            // recompute error; refreshing sets 0x2000000000 instead.
            long refreshDirty = dirty & 0x200000034L;
            if (refreshDirty != 0L) {
                if (viewModel != null) {
                    refreshing = viewModel.isRefreshing();
                } else {
                    refreshing = false;
                }
                if (refreshDirty != 0L) {
                    if (refreshing) {
                        dirty |= 0x2000000000L;
                    } else {
                        dirty |= 0x1000000000L;
                    }
                }
            } else {
                refreshing = false;
            }
            if ((dirty & 0x200000804L) != 0L && viewModel != null) {
                // An uncertain status, or an active outage when Environments.PROD_ENVIRONMENT
                // matches the brand compared here, selects the uncertain icon. Otherwise OFF
                // selects the off icon and any other status the on icon.
                if (!viewModel.uncertain && (Environments.PROD_ENVIRONMENT != Brand.BGE || viewModel.activeOutage == null)) {
                    statusIcon = viewModel.status == AccountViewModel.ServiceStatus.OFF ? R.drawable.ic_outage_status_off : R.drawable.ic_outage_status_on;
                } else {
                    statusIcon = R.drawable.ic_outage_status_uncertain;
                }
            } else {
                statusIcon = 0;
            }
            long uncertainDirty = dirty & 0x200000044L;
            // Uncertain picks the area heading over the plain status heading for textPres, and
            // also drives rootLayout visibility.
            if (uncertainDirty != 0L) {
                if (viewModel != null) {
                    uncertain = viewModel.uncertain;
                } else {
                    uncertain = false;
                }
                if (uncertainDirty != 0L) {
                    dirty |= uncertain ? 34359738368L : 17179869184L;
                }
                if (uncertain) {
                    uncertaintyTitle = this.textPres.getResources().getString(R.string.outage_status_area_heading);
                } else {
                    uncertaintyTitle = this.textPres.getResources().getString(R.string.outage_status_heading);
                }
            } else {
                uncertaintyTitle = null;
                uncertain = false;
            }
            if ((dirty & 0x200800004L) != 0L && viewModel != null) {
                boolean noticeBlank = kotlin.text.StringsKt.isBlank(RemoteConfig.INSTANCE.getNoticeMessage());
                // hideOnRefresh is true in every branch, so statusLayout is always gone while
                // refreshing.
                hideOnRefresh = true;
                showNotice = !noticeBlank;
            } else {
                hideOnRefresh = true;
                showNotice = false;
            }
            if ((dirty & 0x208000004L) != 0L && viewModel != null) {
                viewModel.evaluateEmptyState();
            }
            if ((dirty & 0x200000084L) != 0L && viewModel != null && !viewModel.isRefreshing()
                    && (viewModel.showOutageTracker && !viewModel.hasError() && !viewModel.isLoading())) {
                outageTrackerVisible = true;
            } else {
                outageTrackerVisible = false;
            }
            if ((dirty & 0x200100004L) != 0L && viewModel != null) {
                Account2 serviceAccount = viewModel.serviceAccount;
                StringResolver strings = viewModel.strings;
                // The accessibility description embeds the display address only when both a
                // service account and an active outage exist.
                if (serviceAccount != null && viewModel.activeOutage != null) {
                    statusAccessibility = strings.getString(R.string.outage_bge_status_description_address, viewModel.getDisplayAddress());
                } else {
                    statusAccessibility = strings.getString(R.string.outage_bge_status_description);
                }
            } else {
                statusAccessibility = null;
            }
            if ((dirty & 0x200004004L) != 0L && viewModel != null) {
                hasError = viewModel.hasError();
            } else {
                hasError = false;
            }
            if ((dirty & 0x200002004L) != 0L && viewModel != null) {
                loading = viewModel.isLoading();
            } else {
                loading = false;
            }
            if ((dirty & 0x200010004L) != 0L && viewModel != null) {
                // The headline is chosen by status ordinal: 5 gives the non-pay headline, 7 and 10
                // the inactive headline, and any other ordinal empty_text.
                int ordinal = viewModel.status.ordinal();
                if (ordinal != 5) {
                    if (ordinal != 7 && ordinal != 10) {
                        statusHeadlineRes = R.string.empty_text;
                    } else {
                        statusHeadlineRes = R.string.outage_bge_inactive_headline;
                    }
                } else {
                    statusHeadlineRes = R.string.outage_bge_nonpay_headline;
                }
            } else {
                statusHeadlineRes = 0;
            }
            if ((dirty & 0x200001004L) != 0L && viewModel != null) {
                boolean isUncertain = viewModel.uncertain;
                StringResolver strings = viewModel.strings;
                // Uncertainty takes precedence over OFF and gives the area-outage text whatever
                // the status. Otherwise OFF gives power-out and any other status power-on.
                if (isUncertain) {
                    statusDescription = strings.getString(R.string.outage_status_area_outage);
                } else {
                    statusDescription = viewModel.status == AccountViewModel.ServiceStatus.OFF
                            ? strings.getString(R.string.outage_status_power_out) : strings.getString(R.string.outage_status_power_on);
                }
            }
            showInfo = (dirty & 0x200020004L) != 0L && viewModel != null ? viewModel.hasInfo() : false;
            if ((dirty & 0x200008004L) != 0L && viewModel != null) {
                // The message mapping differs from the headline mapping: 5 and 7 give the non-pay
                // message, 10 the inactive message and others empty_text. So ordinal 7 shows the
                // inactive headline with the non-pay message.
                int ordinal = viewModel.status.ordinal();
                statusMessageRes = ordinal != 5 && ordinal != 7 ? ordinal != 10 ? R.string.empty_text : R.string.outage_bge_inactive_message : R.string.outage_bge_nonpay_message;
            } else {
                statusMessageRes = 0;
            }
            if ((dirty & 0x210000004L) != 0L && viewModel != null) {
                viewModel.evaluateRestoration();
            }
        } else {
            // Reached when dirty is zero or holds only the include bits 0x1, 0x2 or 0x8. The
            // defaults satisfy Java's definite-assignment rule, and no view update below matches,
            // so only the includes' bindings run.
            hideOnRefresh = true;
            showAlert = false;
            loading = false;
            hasError = false;
            showInfo = false;
            refreshing = false;
            passwordVisibility = 0;
            offline = false;
            nonPay = false;
            maintenanceVisibility = 0;
            uncertain = false;
            showNotice = false;
            statusIcon = 0;
            error = false;
            hasActiveOutage = false;
            outageButtonEnabled = false;
            statusMessageRes = 0;
            statusHeadlineRes = 0;
            showFooter = false;
            showBanner = false;
            labelColor = 0;
            uncertaintyTitle = null;
            status = null;
            statusAccessibility = null;
            address = null;
            statusDescription = null;
            outageButtonAlpha = 0.0F;
            outageTrackerVisible = false;
            textColor = 0;
        }
        // Reached only when the not-refreshing bit was set above; error is recomputed from status
        // so statusLayout hides on ERROR.
        if ((dirty & 0x1000000000L) != 0L) {
            if (viewModel != null) {
                status = viewModel.status;
            }
            if (status == AccountViewModel.ServiceStatus.ERROR) {
                error = true;
            } else {
                error = false;
            }
        }
        long statusLayoutDirty = dirty & 0x200000034L;
        boolean hideStatusLayout;
        if (statusLayoutDirty != 0L) {
            // Refreshing hides the layout unconditionally; otherwise it hides only on error.
            hideStatusLayout = !refreshing ? error : hideOnRefresh;
        } else {
            hideStatusLayout = false;
        }
        if ((dirty & 0x200000044L) != 0L) {
            VisibilityAdapters.setVisible(this.rootLayout, uncertain);
            TextViewBindingAdapter.setText(this.textPres, uncertaintyTitle);
        }
        if ((dirty & 0x200000024L) != 0L) {
            this.includeInfo.getRoot().setVisibility(maintenanceVisibility);
            VisibilityAdapters.setVisible(this.textTitle, error);
            VisibilityAdapters.setVisible(this.buttonNonPay, nonPay);
        }
        if ((dirty & 0x202000004L) != 0L) {
            this.includeDataUnavailable.setChecked(offline);
        }
        if ((dirty & 0x201000004L) != 0L) {
            this.includePassword.getRoot().setVisibility(passwordVisibility);
        }
        if ((0x200000004L & dirty) != 0L) {
            // Includes receive the view model only on bit 0x4 or a full invalidation, that is when
            // the model object is replaced or reports all properties changed, not on single
            // property changes.
            this.includePassword.setViewModel(viewModel);
            this.includePicker.setItem(viewModel);
            this.includeOutageTracker.setModel(viewModel);
        }
        if ((0x200002004L & dirty) != 0L) {
            VisibilityAdapters.setVisible(this.layoutLoading, loading);
        }
        if ((dirty & 0x200004004L) != 0L) {
            VisibilityAdapters.setVisible(this.statusError, hasError);
        }
        if ((0x200020004L & dirty) != 0L) {
            VisibilityAdapters.setVisible(this.statusInfo, showInfo);
        }
        if (statusLayoutDirty != 0L) {
            VisibilityAdapters.setGone(this.statusLayout, hideStatusLayout);
        }
        if ((dirty & 0x200400004L) != 0L) {
            VisibilityAdapters.setVisible(this.viewDivider, showAlert);
            VisibilityAdapters.setVisible(this.textAlert, showAlert);
        }
        if ((dirty & 0x200800004L) != 0L) {
            VisibilityAdapters.setVisible(this.viewSeparator, showNotice);
            VisibilityAdapters.setVisible(this.textNotice, showNotice);
        }
        if ((0x200000014L & dirty) != 0L) {
            VisibilityAdapters.setVisible(this.imgCoffee, refreshing);
        }
        if ((dirty & 0x200000104L) != 0L) {
            VisibilityAdapters.setVisible(this.layoutBanner, showBanner);
        }
        if ((dirty & 0x200000404L) != 0L) {
            VisibilityAdapters.setVisible(this.layoutFooter, showFooter);
        }
        if ((0x200010004L & dirty) != 0L) {
            this.textStatusHeadline.setText(statusHeadlineRes);
        }
        if ((0x200008004L & dirty) != 0L) {
            this.textStatusMessage.setText(statusMessageRes);
        }
        if ((dirty & 0x200040004L) != 0L) {
            // Alpha and content description are applied only when ViewDataBinding.SDK_INT is at least 11 and at
            // least 4 respectively.
            if (ViewDataBinding.SDK_INT >= 11) {
                this.layoutReportOutage.setAlpha(outageButtonAlpha);
            }
            this.layoutReportOutage.setEnabled(outageButtonEnabled);
        }
        if ((dirty & 0x200080004L) != 0L) {
            VisibilityAdapters.setVisible(this.outageDivider, hasActiveOutage);
            VisibilityAdapters.setVisible(this.textAddress, hasActiveOutage);
        }
        if ((dirty & 0x200100004L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.textStatusAccessibility.setContentDescription(statusAccessibility);
        }
        if ((dirty & 0x200200004L) != 0L) {
            TextViewBindingAdapter.setText(this.textAddress, address);
        }
        if ((dirty & 0x200000804L) != 0L) {
            AnimatedImageView imageView = this.imageStatus;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "imageView");
            // checkNotNullParameter throws if imageStatus is null; a statusIcon of 0 from a null
            // view model clears the image.
            imageView.setImageResource(statusIcon);
        }
        if ((0x200001004L & dirty) != 0L) {
            TextViewBindingAdapter.setText(this.textStatusDescription, statusDescription);
        }
        if ((dirty & 0x200000204L) != 0L) {
            this.text.setTextColor(textColor);
            this.label.setTextColor(labelColor);
        }
        if ((dirty & 0x200000084L) != 0L) {
            VisibilityAdapters.setVisible(this.includeOutageTracker.getRoot(), outageTrackerVisible);
        }
        // Includes run their pending bindings last, after this pass has given them the view model
        // and visibility, so those values reach their views in the same pass.
        executeBindingsOn(this.includePicker);
        executeBindingsOn(this.includeOutageTracker);
        executeBindingsOn(this.includePassword);
        executeBindingsOn(this.includeDataUnavailable);
        executeBindingsOn(this.includeInfo);
    }

    @Override
    public final void setViewModel(final AccountViewModel viewModel) {
        // updateRegistration moves observer slot 2 from the previous model to this one, so the old
        // model's property changes stop reaching onFieldChange. Bit 0x4 then dirties every
        // view-model expression, and 997 is the same variable id that setVariable accepts.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, final Object bindingViewModel) {
        // Only variable id 997 is handled. Any other id returns false so the caller can report an
        // unknown variable, and a value of the wrong type fails the cast.
        if (variableId != 997) {
            return false;
        }
        setViewModel((AccountViewModel) bindingViewModel);
        return true;
    }

}
