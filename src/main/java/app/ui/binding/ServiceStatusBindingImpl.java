/*
 * Binds an AccountViewModel's service and outage state to a status screen and to four included
 * layouts (account picker, password-protected, no-network and maintenance views). setViewModel and
 * onFieldChange record what changed by OR-ing bits into mDirtyFlags under the object lock.
 * invalidateAll sets a single bit that every update mask contains. executeBindings takes and
 * clears that mask, works out only the values whose bits are set, writes them into the views, and
 * then flushes the included bindings. The constructor maps the views, registers the children and
 * calls invalidateAll, so the first pass covers everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.control.AnimatedImageView;

import java.util.Date;

import app.binding.RemoteConfig;
import app.binding.SegmentedControlUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.billing3.Payment;
import app.listeners.AccountViewModel;
import app.service.StringResolver;
import kotlin.text.StringsKt;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The base class holds the view fields and the two included bindings passed to super; this
 * subclass adds the remaining views and owns the dirty-flag bookkeeping.
 */
public final class ServiceStatusBindingImpl extends SwipeRefreshLayoutBinding {
    /**
     * Sized for 42 binding slots. The root (slot 0) includes three layouts at slots 26 to 28, and
     * the LinearLayout at slot 1 includes account_picker at slot 25.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(42);
    /**
     * Maps view ids to slots 29 to 41 so that mapBindings can find views that have no binding
     * expression of their own.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks the TwoTextBinding child (local id 0), 0x2 the view model, 0x4 the
     * CheckableButtonBinding child (local id 2). Bits 0x8 to 0x100000 mark single model
     * properties, and 0x2000000 marks a full pass.
     */
    public long mDirtyFlags;
    /**
     * Included binding at slot 26, from layout_password_protected_light. Its root visibility comes
     * from passwordVisibility.
     */
    public final StatefulBinding passwordProtectedLayout;
    /**
     * Shown when the account is not served (NON_SERVICE or NON_PAY) or is INACTIVE.
     */
    public final ConstraintLayout serviceInfoLayout;
    /**
     * Included binding at slot 25, nested inside the LinearLayout at slot 1.
     */
    public final AbstractCardBinding accountPicker;
    /**
     * Visibility follows the result of evaluateOutage on the model.
     */
    public final LinearLayout detailsLayout;
    /**
     * Visibility follows showServiceState, which is true for ON and OFF.
     */
    public final ConstraintLayout serviceStateLayout;
    /**
     * Shown together with textView5 when the streetlight map URL is non-blank.
     */
    public final View serviceTitleSeparator;
    /**
     * Shown together with textView12 when the outage map URL is non-blank.
     */
    public final View statusButtonDivider;
    /**
     * Shown while the model reports it is loading.
     */
    public final LottieAnimationView statusIcon;
    /**
     * Shown only when the status is ERROR.
     */
    public final TextView statusIconText;
    /**
     * Shown only when the status is GAS_ONLY.
     */
    public final ConstraintLayout statusInfoContainer;

    static {
        // Each entry pairs an include tag with its slot and layout, so mapBindings builds child
        // bindings for slots 26, 27 and 28 rather than plain views.
        sIncludes.setIncludes(0, new String[]{"layout_password_protected_light", "layout_no_network_light", "layout_maintenance_outage"}, new int[]{26, 27, 28}, new int[]{R.layout.layout_password_protected_light, R.layout.layout_no_network_light, R.layout.layout_maintenance_outage});
        sIncludes.setIncludes(1, new String[]{"account_picker"}, new int[]{25}, new int[]{R.layout.account_picker});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.refresh_layout, 29);
        sViewsWithIds.put(R.id.content_lock_icon, 30);
        sViewsWithIds.put(R.id.content_loader, 31);
        sViewsWithIds.put(R.id.caption_text, 32);
        sViewsWithIds.put(R.id.service_icon, 33);
        sViewsWithIds.put(R.id.service_title_text, 34);
        sViewsWithIds.put(R.id.status_details_separator, 35);
        sViewsWithIds.put(R.id.status_details_text, 36);
        sViewsWithIds.put(R.id.status_info_retry_button, 37);
        sViewsWithIds.put(R.id.status_details_button, 38);
        sViewsWithIds.put(R.id.streetlight_details_separator, 39);
        sViewsWithIds.put(R.id.streetlight_button, 40);
        sViewsWithIds.put(R.id.status_info_last_updated_text, 41);
    }

    /**
     * Inflated views are mapped into a 42-entry array indexed by slot, and that array is handed to
     * the private constructor.
     */
    public ServiceStatusBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 42, sIncludes, sViewsWithIds));
    }

    /**
     * Every objArr index is a slot number from sIncludes, sViewsWithIds or the layout's own
     * binding tags. The casts fix each slot's view type.
     */
    private ServiceStatusBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 28 (the maintenance outage include) arrives as a TwoTextBinding and slot 27 (the
        // no-network include) as a CheckableButtonBinding. Slot 29 is the refresh layout.
        super(dataBindingComponent, view, (ConstraintLayout) objArr[3], (TwoTextBinding) objArr[28], (CheckableButtonBinding) objArr[27], (Button) objArr[34], (TextView) objArr[7], (TextView) objArr[8], (TextView) objArr[41], (TextView) objArr[37], (TextView) objArr[21], (TextView) objArr[12], (TextView) objArr[11], (Button) objArr[13], (ConstraintLayout) objArr[15], (Space) objArr[16], (TextView) objArr[17], (TextView) objArr[18], (TextView) objArr[5], (AnimatedImageView) objArr[4], (TextView) objArr[6], (TextView) objArr[19], (SwipeRefreshLayout) objArr[29]);
        // All bits are set until invalidateAll replaces the mask with the full-pass bit at the end
        // of the constructor.
        this.mDirtyFlags = -1L;
        // Clearing the tag that inflation left on a mapped view keeps that view from being treated
        // as unbound later.
        this.constraintLayout.setTag(null);
        ViewDataBinding viewDataBinding = this.maintenanceFooterBinding;
        if (viewDataBinding != null) {
            // Registers the include as a child of this binding so it can be driven from here; the
            // null checks allow for a layout variant without the include.
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.accountPickerBinding;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        // The root FrameLayout at slot 0 is only untagged and is not kept in a field.
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        frameLayout.setTag(null);
        StatefulBinding statefulBinding = (StatefulBinding) objArr[26];
        this.passwordProtectedLayout = statefulBinding;
        if (statefulBinding != null) {
            setContainedBinding(statefulBinding);
        }
        LinearLayout linearLayout = (LinearLayout) objArr[1];
        linearLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objArr[10];
        this.serviceInfoLayout = constraintLayout2;
        constraintLayout2.setTag(null);
        AbstractCardBinding abstractCardBinding = (AbstractCardBinding) objArr[25];
        this.accountPicker = abstractCardBinding;
        if (abstractCardBinding != null) {
            setContainedBinding(abstractCardBinding);
        }
        LinearLayout linearLayout2 = (LinearLayout) objArr[14];
        this.detailsLayout = linearLayout2;
        linearLayout2.setTag(null);
        ConstraintLayout constraintLayout3 = (ConstraintLayout) objArr[2];
        this.serviceStateLayout = constraintLayout3;
        constraintLayout3.setTag(null);
        View view2 = (View) objArr[20];
        this.serviceTitleSeparator = view2;
        view2.setTag(null);
        View view3 = (View) objArr[22];
        this.statusButtonDivider = view3;
        view3.setTag(null);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) objArr[23];
        this.statusIcon = lottieAnimationView;
        lottieAnimationView.setTag(null);
        TextView textView = (TextView) objArr[24];
        this.statusIconText = textView;
        this.statusIconText.setTag(null);
        ConstraintLayout constraintLayout4 = (ConstraintLayout) objArr[9];
        this.statusInfoContainer = constraintLayout4;
        this.statusInfoContainer.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.textView12.setTag(null);
        this.textView7.setTag(null);
        this.textView6.setTag(null);
        this.button2.setTag(null);
        this.constraintLayout2.setTag(null);
        this.space.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.textView11.setTag(null);
        this.animatedImageView.setTag(null);
        this.textView10.setTag(null);
        this.textView5.setTag(null);
        // The root must be attached before invalidateAll() forces the first full pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // The result is always true. An object that is not an AccountViewModel fails the cast
        // instead of being rejected.
        setViewModel((AccountViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(AccountViewModel outageModel) {
        // Swaps the observed model under local id 1, so the new model's property changes reach
        // onFieldChange with localFieldId 1 and the old model's no longer do.
        updateRegistration(1, outageModel);
        this.viewModel = outageModel;
        synchronized (this) {
            // Bit 0x2 appears in every update mask, so a new model refreshes every view on the
            // next pass.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(997);
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked only after the own mask is clean. The children are tested in order and the first
        // one with pending work ends the check.
        return this.accountPicker.hasPendingBindings() || this.passwordProtectedLayout.hasPendingBindings() || this.accountPickerBinding.hasPendingBindings() || this.maintenanceFooterBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 33554432 is 0x2000000, the bit included in every mask tested in executeBindings.
            // Assigning it instead of OR-ing it drops earlier bits, which the full pass covers
            // anyway.
            this.mDirtyFlags = 33554432L;
        }
        // The children are invalidated as well, since they are flushed at the end of each pass.
        this.accountPicker.invalidateAll();
        this.passwordProtectedLayout.invalidateAll();
        this.accountPickerBinding.invalidateAll();
        this.maintenanceFooterBinding.invalidateAll();
        // The rebind is requested after all four children are marked, so the coming pass sees them
        // all dirty.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local id 0 is the TwoTextBinding child, 1 the view model (registered in setViewModel)
        // and 2 the CheckableButtonBinding child. Any other id returns false and causes no rebind.
        if (localFieldId == 0) {
            return onChangeServiceStatusLayout((TwoTextBinding) observable, fieldId);
        }
        if (localFieldId != 1) {
            if (localFieldId != 2) {
                return false;
            }
            return onChangeStatusInfoLayout((CheckableButtonBinding) observable, fieldId);
        } else if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 907) {
            synchronized (this) {
                // 0xfffe8 covers bit 0x8 and every bit from 0x20 through 0x80000, so this single
                // property refreshes almost every derived value except the caption, whose bit 0x10
                // is left out.
                this.mDirtyFlags |= 0xfffe8L;
            }
            return true;
        } else if (fieldId == 465) {
            synchronized (this) {
                // 0xf0 marks bits 0x10, 0x20, 0x40 and 0x80: the caption, the status icon, the
                // status text and the last-updated visibility.
                this.mDirtyFlags |= 0xf0L;
            }
            return true;
        } else if (fieldId == 910) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 217) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 812) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 347) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 216) {
            synchronized (this) {
                // 0x3e100 marks bit 0x100 (last-updated text) together with bits 0x2000 through
                // 0x20000 (extra info, its description, the address text, the streetlight link and
                // the outage link).
                this.mDirtyFlags |= 0x3e100L;
            }
            return true;
        } else if (fieldId == 970) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 969) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 140) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 686) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 585) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 590) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 350) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 920) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 584) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 157) {
            synchronized (this) {
                // The four field ids 157, 483, 482 and 480 all map to 0x40000, which only drives
                // the loading value and the statusIcon visibility.
                this.mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 483) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 482) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 480) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId != 542) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x100000L;
            }
            return true;
        }
    }

    /**
     * Only fieldId 0, a change of the whole child, is tracked; it sets bit 0x1. That bit lies
     * outside the 0x3fffffa model mask, so on its own it only causes the children to be flushed.
     */
    private boolean onChangeServiceStatusLayout(TwoTextBinding twoTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as for the other child, using bit 0x4, which is also outside the model mask.
     */
    private boolean onChangeStatusInfoLayout(CheckableButtonBinding checkableButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AccountViewModel outageModel = this.viewModel;
        String statusString = null;
        float actionAlpha = 0.0F;
        boolean actionEnabled;
        boolean nonPay;
        String extraInfoString;
        boolean degraded;
        int statusImageRes;
        String captionString;
        boolean loading;
        String extraInfoDescription;
        int headlineRes;
        String lastUpdatedString;
        boolean nonService;
        boolean on;
        boolean error;
        int maintenanceVisibility;
        boolean offline;
        boolean gasOnly;
        AccountViewModel.ServiceStatus serviceStatus;
        int messageRes;
        int passwordVisibility;
        boolean hasDetails;
        boolean showStreetlightLink;
        boolean showOutageLink;
        boolean showLastUpdated;
        boolean hasExtraInfo;
        // 0x3fffffa is every bit except the two child bits 0x1 and 0x4. If only child bits are
        // set, the else branch runs and the pass just flushes the children.
        if ((dirtyFlags & 0x3fffffaL) != 0L) {
            if ((dirtyFlags & 0x2100002L) != 0L) {
                // A null model counts as offline.
                offline = !(outageModel != null ? outageModel.isOnline() : false);
            } else {
                offline = false;
            }
            long statusFlags = dirtyFlags & 0x200000aL;
            // 8 is View.GONE. The visibility stays GONE unless the condition below resets it.
            passwordVisibility = 8;
            if (statusFlags != 0L) {
                if (outageModel != null) {
                    serviceStatus = outageModel.status;
                } else {
                    serviceStatus = null;
                }
                // With a null model, serviceStatus is null and every comparison here is false.
                gasOnly = serviceStatus == AccountViewModel.ServiceStatus.GAS_ONLY;
                nonService = serviceStatus == AccountViewModel.ServiceStatus.NON_SERVICE;
                on = serviceStatus == AccountViewModel.ServiceStatus.ON;
                nonPay = serviceStatus == AccountViewModel.ServiceStatus.NON_PAY;
                error = serviceStatus == AccountViewModel.ServiceStatus.ERROR;
                boolean maintenance = serviceStatus == AccountViewModel.ServiceStatus.MAINTENANCE;
                if (statusFlags != 0L) {
                    // The high bits set from here on exist only in this local copy. 0x100000000,
                    // set when the status is not ON, is what the OFF check for showServiceState
                    // tests.
                    dirtyFlags |= nonService ? 2147483648L : 1073741824L;
                }
                if ((dirtyFlags & 0x200000aL) != 0L) {
                    if (on) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x200000aL) != 0L) {
                    dirtyFlags |= maintenance ? 34359738368L : 17179869184L;
                }
                // 0 is View.VISIBLE: the maintenance footer shows only for MAINTENANCE.
                maintenanceVisibility = maintenance ? 0 : 8;
            } else {
                serviceStatus = null;
                gasOnly = false;
                nonService = false;
                on = false;
                nonPay = false;
                error = false;
                maintenanceVisibility = 0;
            }
            long actionFlags = dirtyFlags & 0x2001002L;
            if (actionFlags != 0L) {
                AccountViewModel.ServiceStatus currentStatus;
                // Actions are only usable while the account receives service
                actionEnabled = outageModel != null
                        && (currentStatus = outageModel.status) != AccountViewModel.ServiceStatus.NON_PAY
                        && currentStatus != AccountViewModel.ServiceStatus.NON_SERVICE
                        && currentStatus != AccountViewModel.ServiceStatus.INACTIVE;
                if (actionFlags != 0L) {
                    dirtyFlags |= actionEnabled ? 536870912L : 268435456L;
                }
                // For example, an INACTIVE status gives actionEnabled false and an alpha of 0.4,
                // and ON gives true and 1.0.
                actionAlpha = actionEnabled ? 1.0F : 0.4F;
            } else {
                actionEnabled = false;
            }
            hasExtraInfo = (dirtyFlags & 0x2002002L) != 0L && outageModel != null && outageModel.getDisplayAddress() != null;
            // The link is shown only when the remote-config streetlight URL has a non-whitespace
            // character; an empty or blank URL hides it.
            showStreetlightLink = (dirtyFlags & 0x2010002L) != 0L && outageModel != null ? !StringsKt.isBlank(RemoteConfig.INSTANCE.getStreetlightMapURL()) : false;
            extraInfoString = (dirtyFlags & 0x2008002L) != 0L && outageModel != null ? outageModel.getDisplayAddress() : null;
            // Visibility becomes VISIBLE when this mask is clear, when there is no model, or when
            // the model is password protected and not loading; otherwise it stays GONE.
            if ((dirtyFlags & 0x2080002L) == 0L || outageModel == null
                    || outageModel.isPasswordProtected() && !outageModel.isLoading()) {
                passwordVisibility = 0;
            }
            if ((dirtyFlags & 0x2400002L) != 0L && outageModel != null) {
                outageModel.hasInfo();
            }
            if ((dirtyFlags & 0x2000022L) != 0L && outageModel != null) {
                // Uncertainty wins over status. Otherwise OFF gives the off icon and any other
                // status, including null, gives the on icon.
                if (outageModel.uncertain) {
                    statusImageRes = R.drawable.ic_outage_status_uncertain;
                } else {
                    statusImageRes = outageModel.status == AccountViewModel.ServiceStatus.OFF ? R.drawable.ic_outage_status_off : R.drawable.ic_outage_status_on;
                }
            } else {
                statusImageRes = 0;
            }
            if ((dirtyFlags & 0x2040002L) != 0L && outageModel != null) {
                loading = outageModel.isLoading();
            } else {
                loading = false;
            }
            long captionFlags = dirtyFlags & 0x2000012L;
            if (captionFlags != 0L) {
                if (outageModel != null) {
                    degraded = outageModel.uncertain;
                } else {
                    degraded = false;
                }
                if (captionFlags != 0L) {
                    dirtyFlags |= degraded ? 134217728L : 67108864L;
                }
                // The heading string is resolved through textView11's resources; the area heading
                // is used when the model is uncertain.
                captionString = this.textView11.getResources().getString(degraded ? R.string.outage_status_area_heading : R.string.outage_status_heading);
            } else {
                captionString = null;
                degraded = false;
            }
            showOutageLink = (dirtyFlags & 0x2020002L) != 0L && outageModel != null ? !StringsKt.isBlank(RemoteConfig.INSTANCE.getOutageMapURL()) : false;
            if ((dirtyFlags & 0x2800002L) != 0L && outageModel != null) {
                outageModel.isStatusHidden();
            }
            if ((dirtyFlags & 0x2004002L) != 0L && outageModel != null) {
                Payment details = outageModel.activeOutage;
                StringResolver strings = outageModel.strings;
                // The address variant is used only when there is both an active outage and a
                // display address; otherwise the generic description is used.
                if (details != null && outageModel.getDisplayAddress() != null) {
                    extraInfoDescription = strings.getString(R.string.outage_bge_status_description_address, outageModel.getDisplayAddress());
                } else {
                    extraInfoDescription = strings.getString(R.string.outage_bge_status_description);
                }
            } else {
                extraInfoDescription = null;
            }
            if ((dirtyFlags & 0x2000102L) != 0L && outageModel != null) {
                Payment details = outageModel.activeOutage;
                if (details != null) {
                    // The active outage's expiration is formatted by the model's title formatter.
                    // A missing outage or a missing date both fall back to the restoration-unknown
                    // text.
                    Date lastUpdated = details.expiration;
                    if (lastUpdated != null) {
                        lastUpdatedString = outageModel.title.format(lastUpdated);
                    } else {
                        lastUpdatedString = outageModel.strings.getString(R.string.outage_status_restoration_unknown);
                    }
                } else {
                    lastUpdatedString = outageModel.strings.getString(R.string.outage_status_restoration_unknown);
                }
            } else {
                lastUpdatedString = null;
            }
            if ((dirtyFlags & 0x2000402L) != 0L && outageModel != null) {
                // Ordinal 5 picks the non-pay headline, ordinals 7 and 10 the inactive headline,
                // and any other ordinal empty_text.
                int ordinal = outageModel.status.ordinal();
                if (ordinal != 5) {
                    if (ordinal != 7 && ordinal != 10) {
                        headlineRes = R.string.empty_text;
                    } else {
                        headlineRes = R.string.outage_bge_inactive_headline;
                    }
                } else {
                    headlineRes = R.string.outage_bge_nonpay_headline;
                }
            } else {
                headlineRes = 0;
            }
            // For example, an OFF status or an uncertain model shows the last-updated views, and
            // ON with certainty hides them.
            showLastUpdated = (dirtyFlags & 0x2000082L) != 0L && outageModel != null
                    && (outageModel.status == AccountViewModel.ServiceStatus.OFF || outageModel.uncertain);
            if ((dirtyFlags & 0x2000042L) != 0L && outageModel != null) {
                boolean isDegraded = outageModel.uncertain;
                StringResolver strings = outageModel.strings;
                // Uncertainty again wins: area outage text first, then power-out for OFF, and
                // power-on for anything else.
                if (isDegraded) {
                    statusString = strings.getString(R.string.outage_status_area_outage);
                } else {
                    statusString = outageModel.status == AccountViewModel.ServiceStatus.OFF ? strings.getString(R.string.outage_status_power_out) : strings.getString(R.string.outage_status_power_on);
                }
            }
            if ((dirtyFlags & 0x2000802L) != 0L && outageModel != null) {
                hasDetails = outageModel.evaluateOutage();
            } else {
                hasDetails = false;
            }
            if ((dirtyFlags & 0x2000202L) != 0L && outageModel != null) {
                int ordinal = outageModel.status.ordinal();
                // Here ordinals 5 and 7 pick the non-pay message, 10 the inactive message, and
                // anything else empty_text.
                messageRes = ordinal != 5 && ordinal != 7 ? ordinal != 10 ? R.string.empty_text : R.string.outage_bge_inactive_message : R.string.outage_bge_nonpay_message;
            } else {
                messageRes = 0;
            }
            if ((dirtyFlags & 0x3000002L) != 0L && outageModel != null) {
                outageModel.evaluatePrognosis();
            }
        } else {
            // Every view-setting mask below is a subset of 0x3fffffa, so when this branch runs
            // none of these defaults reaches a view.
            nonPay = false;
            hasDetails = false;
            passwordVisibility = 0;
            showStreetlightLink = false;
            error = false;
            degraded = false;
            maintenanceVisibility = 0;
            offline = false;
            gasOnly = false;
            nonService = false;
            hasExtraInfo = false;
            actionEnabled = false;
            messageRes = 0;
            headlineRes = 0;
            showLastUpdated = false;
            loading = false;
            showOutageLink = false;
            captionString = null;
            serviceStatus = null;
            lastUpdatedString = null;
            extraInfoDescription = null;
            extraInfoString = null;
            statusString = null;
            actionAlpha = 0.0F;
            on = false;
            statusImageRes = 0;
        }
        // The service state block is shown for the ON and OFF states
        boolean showServiceState;
        // Worked case: status OFF is not ON, so bit 0x100000000 was set above and this is true.
        // For ON that bit is absent, and the on check below sets it instead.
        if ((dirtyFlags & 0x100000000L) != 0L && serviceStatus == AccountViewModel.ServiceStatus.OFF) {
            showServiceState = true;
        } else {
            showServiceState = false;
        }
        long statusMask = dirtyFlags & 0x200000aL;
        boolean notServed;
        if (statusMask != 0L) {
            // NON_SERVICE and NON_PAY count as not served. The served case sets local bit
            // 0x1000000000, which the INACTIVE check reads.
            notServed = nonService || nonPay;
            if (statusMask != 0L) {
                if (notServed) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
        } else {
            notServed = false;
        }
        long serviceStateMask = dirtyFlags & 0x200000aL;
        if (serviceStateMask != 0L) {
            if (on) {
                showServiceState = true;
            }
        } else {
            // With the status mask clear, showServiceState is forced false. This value is only
            // used inside the serviceStateMask block, so it has no effect then.
            showServiceState = false;
        }
        boolean inactive;
        if ((dirtyFlags & 0x1000000000L) != 0L && serviceStatus == AccountViewModel.ServiceStatus.INACTIVE) {
            inactive = true;
        } else {
            inactive = false;
        }
        // Worked case: NON_PAY gives notServed true, so the info layout shows. INACTIVE is served,
        // so bit 0x1000000000 is set, inactive is true, and the layout shows as well. ON gives
        // false.
        boolean showServiceInfo = serviceStateMask != 0L ? notServed ? true : inactive : false;
        if ((dirtyFlags & 0x2000012L) != 0L) {
            // Each view is passed its flag through SegmentedControlUtils.setVisibleIf.
            SegmentedControlUtils.setVisibleIf(this.constraintLayout, degraded);
            TextViewBindingAdapter.setText(this.textView11, captionString);
        }
        if (serviceStateMask != 0L) {
            // The maintenance footer's root is switched between VISIBLE and GONE directly, using
            // maintenanceVisibility.
            this.maintenanceFooterBinding.getRoot().setVisibility(maintenanceVisibility);
            SegmentedControlUtils.setVisibleIf(this.serviceInfoLayout, showServiceInfo);
            SegmentedControlUtils.setVisibleIf(this.serviceStateLayout, showServiceState);
            SegmentedControlUtils.setVisibleIf(this.statusIconText, error);
            SegmentedControlUtils.setVisibleIf(this.statusInfoContainer, gasOnly);
            SegmentedControlUtils.setVisibleIf(this.button2, nonPay);
        }
        if ((dirtyFlags & 0x2100002L) != 0L) {
            // The no-network include receives the offline flag through its checked state.
            this.accountPickerBinding.setChecked(offline);
        }
        if ((dirtyFlags & 0x2080002L) != 0L) {
            this.passwordProtectedLayout.getRoot().setVisibility(passwordVisibility);
        }
        if ((0x2000002L & dirtyFlags) != 0L) {
            // The model is handed on to the two included bindings that declare a view model, only
            // on a new model, a whole-model change or a full pass.
            this.passwordProtectedLayout.setViewModel(outageModel);
            this.accountPicker.setViewModel(outageModel);
        }
        if ((0x2000802L & dirtyFlags) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.detailsLayout, hasDetails);
        }
        if ((dirtyFlags & 0x2010002L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.serviceTitleSeparator, showStreetlightLink);
            SegmentedControlUtils.setVisibleIf(this.textView5, showStreetlightLink);
        }
        if ((dirtyFlags & 0x2020002L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.statusButtonDivider, showOutageLink);
            SegmentedControlUtils.setVisibleIf(this.textView12, showOutageLink);
        }
        if ((dirtyFlags & 0x2040002L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.statusIcon, loading);
        }
        if ((0x2000082L & dirtyFlags) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.textView, showLastUpdated);
            SegmentedControlUtils.setVisibleIf(this.textView2, showLastUpdated);
        }
        if ((dirtyFlags & 0x2000102L) != 0L) {
            TextViewBindingAdapter.setText(this.textView2, lastUpdatedString);
        }
        if ((dirtyFlags & 0x2000402L) != 0L) {
            // setText with an int treats headlineRes as a string resource id.
            this.textView7.setText(headlineRes);
        }
        if ((0x2000202L & dirtyFlags) != 0L) {
            this.textView6.setText(messageRes);
        }
        if ((dirtyFlags & 0x2001002L) != 0L) {
            // The alpha is applied only when ViewDataBinding.SDK_INT is at least 11. The enabled state is always
            // applied.
            if (ViewDataBinding.SDK_INT >= 11) {
                this.constraintLayout2.setAlpha(actionAlpha);
            }
            this.constraintLayout2.setEnabled(actionEnabled);
        }
        if ((dirtyFlags & 0x2002002L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.space, hasExtraInfo);
            SegmentedControlUtils.setVisibleIf(this.textView9, hasExtraInfo);
        }
        if ((dirtyFlags & 0x2004002L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            // The content description is set only when ViewDataBinding.SDK_INT is at least 4.
            this.textView8.setContentDescription(extraInfoDescription);
        }
        if ((dirtyFlags & 0x2008002L) != 0L) {
            TextViewBindingAdapter.setText(this.textView9, extraInfoString);
        }
        if ((dirtyFlags & 0x2000022L) != 0L) {
            AnimatedImageView imageView = this.animatedImageView;
            // statusImageRes is a drawable id chosen above from the uncertain flag and the OFF
            // status.
            imageView.setImageResource(statusImageRes);
        }
        if ((dirtyFlags & 0x2000042L) != 0L) {
            TextViewBindingAdapter.setText(this.textView10, statusString);
        }
        // The children are flushed after this binding's own views are set, so they bind the model
        // passed to them earlier in the pass.
        executeBindingsOn(this.accountPicker);
        this.passwordProtectedLayout.executePendingBindings();
        this.accountPickerBinding.executePendingBindings();
        this.maintenanceFooterBinding.executePendingBindings();
    }
}
