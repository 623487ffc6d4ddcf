/*
 * Binds an AccountViewModel to the views of an account overview screen through Android Data
 * Binding. The constructor maps the inflated view tree into 59 slots, hands them to
 * ScreenBindingBase and marks everything dirty. Model property changes arrive in onFieldChange,
 * which sets bits in mDirtyFlags under the object's lock. The next executeBindings call takes and
 * clears those bits, then recomputes only the values whose input bits are set. While computing, it
 * sets further bits in both dirty words to record which side of each conditional is needed, so a
 * branch's inputs are read only when that branch is taken. Finally it pushes each value to its
 * view when the view's mask is dirty, and then runs the pending bindings of the three included
 * layouts, which receive the same model.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bill.report.AccountViewModel;
import app.bill.report.AccountViewModel.AccountState;
import base.BaseViewModel;
import app.config.service.Brand;
import common.AbstractCardBindingKt;
import app.binding.RemoteConfig;
import app.base.Environments;
import app.billing3.Event;
import format.StringFormatter;
import app.service.StringResolver;
import util.Strings;

import com.draratix.mobile.ui.common.control.AnimatedImageView;

import kotlin.reflect.KProperty;

import java.util.Locale;
import androidx.databinding.Observable;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * ScreenBindingBase receives the mapped views in its constructor and exposes them as the fields
 * used below. Those fields include model and the included bindings headerBinding, listBinding and
 * toolbarBinding, which are read here but declared in the base class.
 */
public final class AccountOverviewBinding extends ScreenBindingBase {
    /**
     * Describes the layouts included into this one; 59 is the size of the slot array that
     * mapBindings fills, matching the count passed in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(59);
    /**
     * Maps view ids to slot numbers (43 to 58) so mapBindings can place views that are found by id
     * rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Low dirty word. Bits 0 to 2 record changes in the included bindings and bits 3 to 27 record
     * model property changes set by onModelModel. Bit 32 means rebind everything. Bits above 32
     * are set only inside executeBindings to select conditional branches. The -1 start value is
     * replaced by invalidateAll before the constructor returns.
     */
    public long mDirtyFlags = -1L;
    /**
     * High dirty word for branch markers that do not fit in mDirtyFlags. Bit 0 requests the
     * multiple-accounts check for the fee caption, bits 1 and 2 record statusEnabled false or
     * true, and bits 3 and 4 record gasOnlyFlag false or true.
     */
    public long mDirtyFlagsHigh = -1L;
    /**
     * The slot 34 view is kept here because executeBindings toggles it with showOutageLinks and it
     * is not passed to the base constructor.
     */
    public final View mPrimaryContainer;
    /**
     * The slot 38 view is kept here for the same reason; executeBindings shows it only when the
     * state is not BLOCKED.
     */
    public final View mSecondaryContainer;

    static {
        // Each setIncludes call gives the parent slot that holds an include, the included layout's
        // name, the slot its binding goes to (42, 40, 41) and that layout's resource id.
        String[] noNetworkLayouts = {"layout_no_network"};
        sIncludes.setIncludes(0, noNetworkLayouts, new int[]{42}, new int[]{2131558584});
        String[] accountPickerLayouts = {"account_picker"};
        sIncludes.setIncludes(2, accountPickerLayouts, new int[]{40}, new int[]{2131558434});
        String[] outageTrackerLayouts = {"layout_outage_tracker"};
        sIncludes.setIncludes(3, outageTrackerLayouts, new int[]{41}, new int[]{2131558588});
        // Keys are view ids and values are array slots; mapBindings uses this table to find views
        // that carry an id instead of a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362083, 43);
        sViewsWithIds.put(2131363321, 44);
        sViewsWithIds.put(2131363320, 45);
        sViewsWithIds.put(2131363302, 46);
        sViewsWithIds.put(2131363304, 47);
        sViewsWithIds.put(2131363303, 48);
        sViewsWithIds.put(2131362926, 49);
        sViewsWithIds.put(2131362925, 50);
        sViewsWithIds.put(2131362927, 51);
        sViewsWithIds.put(2131362911, 52);
        sViewsWithIds.put(2131362910, 53);
        sViewsWithIds.put(2131362912, 54);
        sViewsWithIds.put(2131363340, 55);
        sViewsWithIds.put(2131363483, 56);
        sViewsWithIds.put(2131363484, 57);
        sViewsWithIds.put(2131363346, 58);
    }

    /**
     * Scans the inflated tree once and casts each slot to the type the layout puts there, then
     * links the included bindings and clears the scan tags. The last step, invalidateAll, makes
     * the first executeBindings pass recompute every value.
     */
    public AccountOverviewBinding(DataBindingComponent component, View view) {
        // mapBindings walks the view tree and fills a 59-element array, using view tags, sIncludes
        // for included layouts and sViewsWithIds for views found by id.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 59, sIncludes, sViewsWithIds);
        AbstractCardBinding headerCardBinding = (AbstractCardBinding) bindings[40];
        View scrollView = (View) bindings[43];
        ConstraintLayout rootInnerView = (ConstraintLayout) bindings[3];
        View sectionSeparatorView = (View) bindings[23];
        OptionsBinding optionsBinding = (OptionsBinding) bindings[42];
        TextView errorCaptionTextView = (TextView) bindings[53];
        AnimatedImageView errorImageView = (AnimatedImageView) bindings[52];
        TextView errorTextView = (TextView) bindings[54];
        TextView warningCaptionTextView = (TextView) bindings[50];
        AppCompatImageView warningImageView = (AppCompatImageView) bindings[49];
        TextView warningTextView = (TextView) bindings[51];
        DetailLayoutBinding detailLayoutBinding = (DetailLayoutBinding) bindings[41];
        ConstraintLayout mainCardLayout = (ConstraintLayout) bindings[2];
        ConstraintLayout footerLayout = (ConstraintLayout) bindings[12];
        TextView headerTitleTextView = (TextView) bindings[37];
        View headerSeparatorView = (View) bindings[6];
        TextView headerSubtitleTextView = (TextView) bindings[7];
        ImageView headerSubtitleIcon = (ImageView) bindings[8];
        ImageView toolbarImageView = (ImageView) bindings[46];
        Space toolbarSpace = (Space) bindings[48];
        TextView toolbarSubtitleTextView = (TextView) bindings[47];
        ImageView stateImageView = (ImageView) bindings[14];
        TextView totalTextView = (TextView) bindings[16];
        TextView totalAmountTextView = (TextView) bindings[17];
        TextView totalDepositTextView = (TextView) bindings[18];
        TextView feeCaptionTextView = (TextView) bindings[15];
        Button toolbarButton = (Button) bindings[45];
        TextView toolbarTitleTextView = (TextView) bindings[44];
        Group plannedOutageGroup = (Group) bindings[5];
        Group textViewGroup = (Group) bindings[4];
        Group rebateGroup = (Group) bindings[9];
        Group warningGroup = (Group) bindings[10];
        Group warningPlanGroup = (Group) bindings[13];
        Group mainWarningGroup = (Group) bindings[19];
        TextView captionTextView = (TextView) bindings[39];
        TextView captionTextView2 = (TextView) bindings[24];
        TextView captionTextView3 = (TextView) bindings[27];
        TextView captionTextView4 = (TextView) bindings[29];
        TextView captionTextView5 = (TextView) bindings[28];
        TextView captionTextView6 = (TextView) bindings[25];
        TextView captionTextView7 = (TextView) bindings[26];
        TextView captionTextView8 = (TextView) bindings[35];
        Button notificationButton = (Button) bindings[22];
        TextView textView2 = (TextView) bindings[33];
        ImageView statusImageView = (ImageView) bindings[55];
        TextView textView3 = (TextView) bindings[21];
        TextView textView4 = (TextView) bindings[20];
        TextView textView5 = (TextView) bindings[30];
        TextView warningCaption = (TextView) bindings[31];
        TextView warningFootnote = (TextView) bindings[32];
        TextView bottomTextView = (TextView) bindings[58];
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        ConstraintLayout rootConstraintLayout = (ConstraintLayout) bindings[11];
        View bottomDividerView = (View) bindings[56];
        View bottomSpacerView = (View) bindings[57];
        // Hands the typed slots to the base class in the order its constructor declares; changing
        // the layout's slot numbers means changing these casts and this argument order together.
        super(component, view, headerCardBinding, rootInnerView, sectionSeparatorView, optionsBinding, detailLayoutBinding, mainCardLayout, footerLayout, headerTitleTextView, headerSeparatorView, headerSubtitleTextView, headerSubtitleIcon, stateImageView, totalTextView, totalAmountTextView, totalDepositTextView, feeCaptionTextView, toolbarButton, plannedOutageGroup, textViewGroup, rebateGroup, warningGroup, warningPlanGroup, mainWarningGroup, captionTextView, captionTextView2, captionTextView3, captionTextView4, captionTextView5, captionTextView6, captionTextView7, captionTextView8, notificationButton, textView2, textView3, textView4, textView5, warningCaption, warningFootnote, swipeRefreshLayout, rootConstraintLayout, (View) bindings[36]);
        // Setting mContainedBinding makes an included binding forward its rebind requests to this
        // parent, so one executeBindings pass here drives all three.
        ViewDataBinding viewDataBinding = this.headerBinding;
        if (viewDataBinding != null) {
            viewDataBinding.mContainedBinding = this;
        }
        // These tags were only needed by mapBindings to find the bound views, so they are cleared
        // once the slots are filled.
        this.accountOverviewRootInnerView.setTag((Object) null);
        this.accountOverviewSectionSeparatorView.setTag((Object) null);
        ViewDataBinding viewDataBinding2 = this.toolbarBinding;
        if (viewDataBinding2 != null) {
            viewDataBinding2.mContainedBinding = this;
        }
        ((FrameLayout) bindings[0]).setTag((Object) null);
        // Slot 34 and slot 38 are stored in this class's own final fields, since executeBindings
        // toggles their visibility.
        View primaryContainer = (View) bindings[34];
        this.mPrimaryContainer = primaryContainer;
        primaryContainer.setTag((Object) null);
        View secondaryContainer = (View) bindings[38];
        this.mSecondaryContainer = secondaryContainer;
        secondaryContainer.setTag((Object) null);
        ViewDataBinding viewDataBinding3 = this.listBinding;
        if (viewDataBinding3 != null) {
            viewDataBinding3.mContainedBinding = this;
        }
        this.mainCard.setTag((Object) null);
        this.mainCardFooter.setTag((Object) null);
        this.mainCardHeaderTitleTextView.setTag((Object) null);
        this.mainCardHeaderTitleTextViewSeparator.setTag((Object) null);
        this.mainCardHeaderTitleTextViewSubtitle.setTag((Object) null);
        this.mainCardHeaderTitleTextViewSubtitleIcon.setTag((Object) null);
        this.mainCardHeaderTitleTextViewSubtitleRebateIcon.setTag((Object) null);
        this.mainCardHeaderTitleTextViewTotal.setTag((Object) null);
        this.mainCardHeaderTitleTextViewTotalAmount.setTag((Object) null);
        this.mainCardHeaderTitleTextViewTotalDeposit.setTag((Object) null);
        this.mainCardHeaderTitleTextViewTotalFeeCaptionTextView.setTag((Object) null);
        this.mainCardPlannedOutageGroup.setTag((Object) null);
        this.mainCardTextViewGroup.setTag((Object) null);
        this.mainCardTextViewRebateGroup.setTag((Object) null);
        this.mainCardTextViewWarningGroup.setTag((Object) null);
        this.mainCardTextViewWarningPlanGroup.setTag((Object) null);
        this.mainCardWarningGroup.setTag((Object) null);
        this.mainCardTextViewCaptionTextView.setTag((Object) null);
        this.mainCardTextViewCaptionTextView2.setTag((Object) null);
        this.mainCardTextViewCaptionTextView3.setTag((Object) null);
        this.mainCardTextViewCaptionTextView4.setTag((Object) null);
        this.mainCardTextViewCaptionTextView5.setTag((Object) null);
        this.mainCardTextViewCaptionTextView6.setTag((Object) null);
        this.mainCardTextViewCaptionTextView7.setTag((Object) null);
        this.mainCardTextViewCaptionTextView8.setTag((Object) null);
        this.mainCardTextViewPlannedOutageNotificationButton.setTag((Object) null);
        this.mainCardTextViewTextView2.setTag((Object) null);
        this.mainCardTextViewTextView3.setTag((Object) null);
        this.mainCardTextViewTextView4.setTag((Object) null);
        this.mainCardTextViewTextView5.setTag((Object) null);
        this.mainCardTextViewWarningCaptionTextView.setTag((Object) null);
        this.mainCardTextViewWarningFootnoteTextView.setTag((Object) null);
        this.refreshLayout.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.scrollViewToolbarButtonSpace.setTag((Object) null);
        // setRootTag links the root view to this binding, so the binding can be looked up from the
        // view later.
        setRootTag(view);
        // invalidateAll overwrites the -1 start values with the full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        setModel((AccountViewModel) obj);
        return true;
    }

    @Override
    public final void setModel(AccountViewModel accountViewModel) {
        updateRegistration(3, accountViewModel);
        this.model = accountViewModel;
        // Dirty bits are written under this object's lock because executeBindings reads and clears
        // them under the same lock.
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        // Reports a change of this binding's property id 997 to its own observers, then schedules
        // executeBindings.
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        long dirtyFlagsHigh;
        // Snapshot and clear both dirty words in one locked step; a change that arrives during the
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            dirtyFlagsHigh = this.mDirtyFlagsHigh;
            this.mDirtyFlagsHigh = 0L;
        }
        // Read once for the whole pass. A null model makes every branch below fall back to false,
        // null or 0.
        AccountViewModel accountViewModel = this.model;
        String feeCaptionText = null;
        float statusAlpha = 0.0F;
        boolean hasOutage;
        int finaledFlag;
        boolean notBlocked;
        Drawable statusDrawable;
        boolean hasLoadError;
        int depositVisibility;
        int offFlag;
        boolean online;
        String secondLine;
        int outageVisibility;
        String firstLine;
        int gasOnlyFlag;
        boolean offline;
        boolean showRootLayout;
        String stateLabel;
        int stateTextRes;
        int eventFlag;
        boolean showOutageLinks;
        Drawable stateIcon;
        String warningText;
        String accountDescription;
        boolean showFooter;
        AccountState accountState;
        boolean statusEnabled;
        boolean gasOnly;
        boolean showOutageTracker;
        boolean noPay;
        boolean bgeOrDpl;
        boolean blocked;
        boolean bge;
        boolean hasSelectedAccount;
        boolean notGasOnly;
        boolean multipleAccounts;
        int outageLinksVisibility;
        // 0x1fffffff8 covers bits 3 to 32: every model property bit, the set-model bit and the
        // full-rebind bit. When only bits 0 to 2 are dirty, this stage is skipped and the pass
        // just runs the included bindings.
        if ((0x1fffffff8L & dirtyFlags) != 0L) {
            // Bit 4 comes from property 542. A null model counts as offline, which later shows the
            // toolbar's primary item and hides the refresh layout.
            if ((dirtyFlags & 0x100000018L) != 0L) {
                if (accountViewModel != null) {
                    online = accountViewModel.isOnline();
                } else {
                    online = false;
                }
                offline = !online;
            } else {
                online = false;
                offline = false;
            }
            // gasOnly feeds several views whose masks contain bit 0x10000. The nested checks
            // record which side of later ternaries must be evaluated: not gas-only sets
            // 0x400000000000, which asks for bgeOrDpl because showCaptions is notGasOnly ?
            // bgeOrDpl : false. Gas-only sets 0x200000000000, because the caption result is
            // already false.
            long gasOnlyMask = dirtyFlags & 0x100610008L;
            if (gasOnlyMask != 0L) {
                if (accountViewModel != null && accountViewModel.state == AccountState.GAS_ONLY) {
                    gasOnly = true;
                } else {
                    gasOnly = false;
                }
                notGasOnly = !gasOnly;
                if (gasOnlyMask != 0L) {
                    if (!gasOnly) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                // The same choice is made for showBgeCaption: not gas-only sets 0x4000000000000,
                // which makes the later BGE brand check run.
                if ((dirtyFlags & 0x100410008L) != 0L) {
                    if (!gasOnly) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
            } else {
                gasOnly = false;
                notGasOnly = false;
            }
            // Bit 0x800000 comes from property 687.
            long statusMask = dirtyFlags & 0x100800008L;
            if (statusMask != 0L) {
                AccountState currentState;
                int ordinal;
                // Status is enabled for any non-null state whose ordinal is neither 4 nor 5; a
                // null model or null state disables it. Example: ordinal 3 gives true, alpha 1.0
                // and the first start drawable; ordinal 5 gives false, alpha 0.4 and the second.
                if (accountViewModel != null && (currentState = accountViewModel.state) != null && (ordinal = currentState.ordinal()) != 4 && ordinal != 5) {
                    statusEnabled = true;
                } else {
                    statusEnabled = false;
                }
                if (statusMask != 0L) {
                    // Records the outcome in both words: enabled sets 0x100000000000000 and high
                    // bit 4, disabled sets 0x80000000000000 and high bit 2.
                    if (statusEnabled) {
                        dirtyFlags |= 0x100000000000000L;
                        dirtyFlagsHigh |= 4L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                        dirtyFlagsHigh |= 2L;
                    }
                }
                if ((dirtyFlags & 0x2000000000000000L) != 0L) {
                    if (statusEnabled) {
                        dirtyFlags |= 0x1000000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000000L;
                    }
                }
                if (statusEnabled) {
                    statusDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mainCardTextViewTextView5.getContext(), 2131231509);
                } else {
                    statusDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mainCardTextViewTextView5.getContext(), 2131231510);
                }
                statusAlpha = statusEnabled ? 1.0F : 0.4F;
            } else {
                statusDrawable = null;
                statusEnabled = false;
            }
            // Whether an event exists feeds two later choices. Mask 0x101000108 covers the warning
            // footnote's visibility, which also depends on state through bit 0x100. Mask
            // 0x101800008 covers the status text's end drawable.
            if ((dirtyFlags & 0x101800108L) != 0L) {
                if (accountViewModel != null && accountViewModel.event != null) {
                    eventFlag = 1;
                } else {
                    eventFlag = 0;
                }
                if ((dirtyFlags & 0x101000108L) != 0L) {
                    // With an event, 0x40000000000000 asks the second stage for the not-LOADING
                    // check used by showWarning. Without one, the footnote stays hidden with no
                    // further reads.
                    if (eventFlag != 0) {
                        dirtyFlags |= 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
                if ((dirtyFlags & 0x101800008L) != 0L) {
                    // With an event the end drawable is fixed. Without one, 0x2000000000000000
                    // asks the second stage for the drawable chosen by statusEnabled.
                    if (eventFlag != 0) {
                        dirtyFlags |= 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
            } else {
                eventFlag = 0;
            }
            if ((dirtyFlags & 0x120000008L) != 0L && accountViewModel != null) {
                accountViewModel.getStatusSummary();
            }
            if ((dirtyFlags & 0x140000008L) != 0L && accountViewModel != null) {
                accountViewModel.hasActiveAlerts();
            }
            // The brand checks read the static Environments.PROD_ENVIRONMENT, not the model; the
            // model only has to be non-null.
            if ((dirtyFlags & 0x100400008L) != 0L && accountViewModel != null && Environments.PROD_ENVIRONMENT == Brand.BGE) {
                bge = true;
            } else {
                bge = false;
            }
            // The first- and second-line texts come from delegated properties. Entries 5 and 6 of
            // BaseViewModel.delegatedProperties are passed as the KProperty argument of each
            // delegate's getValue.
            if ((dirtyFlags & 0x100040008L) != 0L && accountViewModel != null) {
                KProperty<Object> property = BaseViewModel.delegatedProperties[5];
                firstLine = (String) accountViewModel.firstLineText.getValue(property, accountViewModel);
            } else {
                firstLine = null;
            }
            // The footnote formats a resource string with the event date. No event gives an empty
            // date string, and a null model passes null as the argument.
            if ((dirtyFlags & 0x102000008L) != 0L) {
                String eventDate;
                if (accountViewModel != null) {
                    Event event = accountViewModel.event;
                    eventDate = event != null ? accountViewModel.dateFormat.format(event.date) : "";
                } else {
                    eventDate = null;
                }
                warningText = String.format(this.mainCardTextViewWarningFootnoteTextView.getResources().getString(2132018914), eventDate);
            } else {
                warningText = null;
            }
            // 0x1000000a8 adds bits 5 (property 916) and 7 (properties 975 and 974). Multiple
            // accounts set 0x10000000000, which asks for the selected-account check behind the
            // header arrow.
            long multipleAccountsMask = dirtyFlags & 0x1000000a8L;
            if (multipleAccountsMask != 0L) {
                if (accountViewModel != null) {
                    multipleAccounts = accountViewModel.hasMultipleAccounts;
                } else {
                    multipleAccounts = false;
                }
                if (multipleAccountsMask != 0L) {
                    if (multipleAccounts) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
            } else {
                multipleAccounts = false;
            }
            // The outage tracker, which is the list binding's root view, shows only when the model
            // reports an outage and no load error.
            if ((dirtyFlags & 0x100000808L) != 0L && accountViewModel != null && accountViewModel.hasOutage && !accountViewModel.hasLoadError()) {
                showOutageTracker = true;
            } else {
                showOutageTracker = false;
            }
            // Starts as GONE; the deposit check below switches it to VISIBLE in its listed cases.
            depositVisibility = 8;
            // Gives one visibility for caption 8 and the toolbar-button space. A non-zero
            // getOutageVisibility() is used as is. Otherwise the result is GONE (8) if
            // getOutageMapURL2 is null or empty, and VISIBLE (0) if it is not. Example: outage
            // visibility 0 and an empty URL give 8. A null model gives 0.
            outageLinksVisibility = (dirtyFlags & 0x108000008L) != 0L && accountViewModel != null ? accountViewModel.getOutageVisibility() != 0 ? accountViewModel.getOutageVisibility() : Strings.isNullOrEmpty(RemoteConfig.INSTANCE.getOutageMapURL2()) ? 8 : 0 : 0;
            // The root layout shows only with a model that has no active alerts, no load error and
            // a state other than LOADING.
            if ((dirtyFlags & 0x100001008L) != 0L && accountViewModel != null && !accountViewModel.hasActiveAlerts() && !accountViewModel.hasLoadError() && accountViewModel.state != AccountState.LOADING) {
                showRootLayout = true;
            } else {
                showRootLayout = false;
            }
            // Bit 0x100000 comes from property 597. An outage sets 0x40000000000, which asks the
            // second stage for gasOnly, because showSeparator is hasOutage ? notGasOnly : false.
            long outageMask = dirtyFlags & 0x100110008L;
            if (outageMask != 0L) {
                if (accountViewModel != null) {
                    hasOutage = accountViewModel.hasOutage;
                } else {
                    hasOutage = false;
                }
                if (outageMask != 0L) {
                    if (hasOutage) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
            } else {
                hasOutage = false;
            }
            // Maps the state to the total view's text resource. A null state and ordinals 3, 4 and
            // 5 each get their own id, and every other ordinal shares one. A null model leaves
            // stateTextRes at 0, and the view's text is then left unchanged.
            if ((dirtyFlags & 0x100008008L) != 0L && accountViewModel != null) {
                AccountState currentState = accountViewModel.state;
                if (currentState == null) {
                    stateTextRes = 2132019332;
                } else {
                    int ordinal = currentState.ordinal();
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                stateTextRes = 2132018923;
                            } else {
                                stateTextRes = 2132018924;
                            }
                        } else {
                            stateTextRes = 2132018928;
                        }
                    } else {
                        stateTextRes = 2132018900;
                    }
                }
            } else {
                stateTextRes = 0;
            }
            // bgeOrDpl is true for either brand. It drives the toolbar's quaternary item and,
            // combined with notGasOnly, captions 2 and 6.
            if ((dirtyFlags & 0x100200008L) != 0L && accountViewModel != null) {
                Brand brand = Environments.PROD_ENVIRONMENT;
                if (brand == Brand.BGE || brand == Brand.DPL) {
                    bgeOrDpl = true;
                } else {
                    bgeOrDpl = false;
                }
            } else {
                bgeOrDpl = false;
            }
            // The outage links show when the model's outage visibility is 0 (VISIBLE) and
            // getOutageMapURL returns a non-empty value; this check uses getOutageMapURL, while
            // caption 8 above uses getOutageMapURL2.
            if ((dirtyFlags & 0x104000008L) != 0L && accountViewModel != null && accountViewModel.getOutageVisibility() == 0) {
                showOutageLinks = !Strings.isNullOrEmpty(RemoteConfig.INSTANCE.getOutageMapURL());
            } else {
                showOutageLinks = false;
            }
            // The footer shows only with no outage, no load error and a state other than LOADING,
            // so with an outage the tracker replaces it.
            if ((dirtyFlags & 0x100002008L) != 0L && accountViewModel != null && (!accountViewModel.hasOutage && !accountViewModel.hasLoadError()) && accountViewModel.state != AccountState.LOADING) {
                showFooter = true;
            } else {
                showFooter = false;
            }
            // 0x100000328 gathers the state-dependent blocks. Bit 0x100 drives blocked, no-pay and
            // the subtitle, 0x300 the OFF check and 0x128 the FINALED check. The state is read
            // once for all three.
            if ((dirtyFlags & 0x100000328L) != 0L) {
                if (accountViewModel != null) {
                    accountState = accountViewModel.state;
                } else {
                    accountState = null;
                }
                long stateMask = dirtyFlags & 0x100000108L;
                if (stateMask != 0L) {
                    // gasOnlyFlag picks the subtitle label and icon. It also records the outcome:
                    // low bit 0x400000000 with high bit 16 when set, or low bit 0x200000000 with
                    // high bit 8 when not.
                    if (accountState == AccountState.GAS_ONLY) {
                        gasOnlyFlag = 1;
                    } else {
                        gasOnlyFlag = 0;
                    }
                    // BLOCKED hides slot 38 and the header title and shows the warning group.
                    // NOPAY shows the planned-outage notification button.
                    AccountState blockedState = AccountState.BLOCKED;
                    blocked = accountState == blockedState;
                    noPay = accountState == AccountState.NOPAY;
                    notBlocked = accountState != blockedState;
                    if (stateMask != 0L) {
                        long highFlag;
                        if (gasOnlyFlag != 0) {
                            dirtyFlags |= 0x400000000L;
                            highFlag = 16L;
                        } else {
                            dirtyFlags |= 0x200000000L;
                            highFlag = 8L;
                        }
                        dirtyFlagsHigh |= highFlag;
                    }
                    if ((dirtyFlags & 0x800000000000L) != 0L) {
                        dirtyFlags |= gasOnlyFlag != 0 ? 274877906944L : 137438953472L;
                    }
                    if ((dirtyFlags & 0x80000000000L) != 0L) {
                        if (gasOnlyFlag != 0) {
                            dirtyFlagsHigh |= 1L;
                        } else {
                            dirtyFlags |= 0x8000000000000000L;
                        }
                    }
                    // The icon and label each choose between two resources by gasOnlyFlag, loaded
                    // through the views' own context and resources.
                    stateIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mainCardHeaderTitleTextViewSubtitleRebateIcon.getContext(), gasOnlyFlag != 0 ? 2131231454 : 2131231466);
                    if (gasOnlyFlag != 0) {
                        stateLabel = this.mainCardHeaderTitleTextViewSubtitle.getResources().getString(2132019323);
                    } else {
                        stateLabel = this.mainCardHeaderTitleTextViewSubtitle.getResources().getString(2132019322);
                    }
                } else {
                    stateLabel = null;
                    stateIcon = null;
                    gasOnlyFlag = 0;
                    notBlocked = false;
                    noPay = false;
                    blocked = false;
                }
                long offMask = dirtyFlags & 0x100000308L;
                if (offMask != 0L) {
                    // OFF sets 0x10000000000000, which shows the status group without further
                    // checks. Any other state sets 0x8000000000000, which asks the second stage
                    // whether the state is ON.
                    if (accountState == AccountState.OFF) {
                        offFlag = 1;
                    } else {
                        offFlag = 0;
                    }
                    if (offMask != 0L) {
                        dirtyFlags |= offFlag != 0 ? 4503599627370496L : 2251799813685248L;
                    }
                } else {
                    offFlag = 0;
                }
                long finaledMask = dirtyFlags & 0x100000128L;
                if (finaledMask != 0L) {
                    // FINALED sets 0x100000000000 and fixes the fee caption. Any other state sets
                    // 0x80000000000, which asks the second stage for gasOnlyFlag to choose the
                    // caption.
                    if (accountState == AccountState.FINALED) {
                        finaledFlag = 1;
                    } else {
                        finaledFlag = 0;
                    }
                    if (finaledMask != 0L) {
                        if (finaledFlag != 0) {
                            dirtyFlags |= 0x100000000000L;
                        } else {
                            dirtyFlags |= 0x80000000000L;
                        }
                    }
                } else {
                    finaledFlag = 0;
                }
            } else {
                accountState = null;
                stateIcon = null;
                stateLabel = null;
                offFlag = 0;
                finaledFlag = 0;
                gasOnlyFlag = 0;
                notBlocked = false;
                noPay = false;
                blocked = false;
            }
            if ((dirtyFlags & 0x100080008L) != 0L && accountViewModel != null) {
                KProperty<Object> property = BaseViewModel.delegatedProperties[6];
                secondLine = (String) accountViewModel.secondLineText.getValue(property, accountViewModel);
            } else {
                secondLine = null;
            }
            // Builds the header separator's content description. A format string takes one
            // argument, which StringFormatter.appendString builds from a label followed by a space
            // and a second string.
            if ((dirtyFlags & 0x100000048L) != 0L && accountViewModel != null) {
                Object[] formatArgs = new Object[1];
                StringBuilder builder = new StringBuilder();
                Object[] emptyArgs = new Object[0];
                StringResolver strings = accountViewModel.strings;
                StringBuilder titleBuilder = builder.append(strings.getString(2132019324, emptyArgs)).append(" ");
                formatArgs[0] = StringFormatter.appendString(strings, 2132019322, new Object[0], titleBuilder);
                accountDescription = String.format(Locale.US, strings.getString(2132017230, formatArgs));
            } else {
                accountDescription = null;
            }
            // The model's raw visibility value goes straight to the warning group; it is 0
            // (VISIBLE) when the model is null.
            outageVisibility = (0x100000408L & dirtyFlags) != 0L && accountViewModel != null ? accountViewModel.getOutageVisibility() : 0;
            if ((0x100004008L & dirtyFlags) != 0L && accountViewModel != null) {
                hasLoadError = accountViewModel.hasLoadError();
            } else {
                hasLoadError = false;
            }
            // The deposit view becomes VISIBLE with a null model, or when the brand is BGE and the
            // state is GAS_ONLY; any other model leaves it GONE. When its bits are clear the value
            // is computed but not applied.
            if ((dirtyFlags & 0x100020008L) == 0L || accountViewModel == null || Environments.PROD_ENVIRONMENT == Brand.BGE && accountViewModel.state == AccountState.GAS_ONLY) {
                depositVisibility = 0;
            }
            // The header separator is enabled only when the model has a selected account.
            if ((0x100000088L & dirtyFlags) != 0L && accountViewModel != null) {
                hasSelectedAccount = accountViewModel.selectedAccount != null;
            } else {
                hasSelectedAccount = false;
            }
        } else {
            // With no model-related bit dirty, every value takes its empty default. None is
            // applied, because each apply mask below also lacks these bits.
            accountDescription = null;
            stateLabel = null;
            stateIcon = null;
            accountState = null;
            warningText = null;
            statusDrawable = null;
            firstLine = null;
            secondLine = null;
            statusAlpha = 0.0F;
            offFlag = 0;
            showFooter = false;
            blocked = false;
            notBlocked = false;
            offline = false;
            online = false;
            showOutageLinks = false;
            showOutageTracker = false;
            noPay = false;
            hasSelectedAccount = false;
            showRootLayout = false;
            gasOnlyFlag = 0;
            bge = false;
            gasOnly = false;
            notGasOnly = false;
            statusEnabled = false;
            hasOutage = false;
            eventFlag = 0;
            bgeOrDpl = false;
            multipleAccounts = false;
            outageLinksVisibility = 0;
            hasLoadError = false;
            outageVisibility = 0;
            depositVisibility = 0;
            stateTextRes = 0;
            finaledFlag = 0;
        }
        int statusGroupFlag;
        boolean notLoading;
        Drawable statusEndDrawable;
        // The second stage. 0x20480c0000000000 is the union of the branch bits that need extra
        // inputs: outage (0x40000000000), no event (0x2000000000000000), event (0x40000000000000),
        // not OFF (0x8000000000000) and not FINALED (0x80000000000).
        if ((dirtyFlags & 0x20480c0000000000L) != 0L) {
            // Reloads gasOnly for the separator. The first stage reads it only when bit 0x10000 is
            // dirty, so a change of property 597 alone would otherwise leave notGasOnly false and
            // hide the separator.
            if ((dirtyFlags & 0x40000000000L) != 0L) {
                if (accountViewModel != null) {
                    gasOnly = accountViewModel.state == AccountState.GAS_ONLY;
                }
                notGasOnly = !gasOnly;
                if ((dirtyFlags & 0x100610008L) != 0L) {
                    if (!gasOnly) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                if ((dirtyFlags & 0x100410008L) != 0L) {
                    if (!gasOnly) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
            }
            // Without an event, the end drawable depends on statusEnabled. It is recomputed here
            // because the first stage reads it only when bit 0x800000 is dirty, and an event
            // change sets 0x1000000 instead.
            if ((dirtyFlags & 0x2000000000000000L) != 0L) {
                if (accountViewModel != null) {
                    AccountState currentState = accountViewModel.state;
                    if (currentState != null) {
                        int ordinal = currentState.ordinal();
                        if (ordinal != 4 && ordinal != 5) {
                            statusEnabled = true;
                        } else {
                            statusEnabled = false;
                        }
                    } else {
                        statusEnabled = false;
                    }
                }
                if ((dirtyFlags & 0x100800008L) != 0L) {
                    if (statusEnabled) {
                        dirtyFlags |= 0x100000000000000L;
                        dirtyFlagsHigh |= 4L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                        dirtyFlagsHigh |= 2L;
                    }
                }
                if ((dirtyFlags & 0x2000000000000000L) != 0L) {
                    if (statusEnabled) {
                        dirtyFlags |= 0x1000000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000000L;
                    }
                }
                statusEndDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mainCardTextViewTextView5.getContext(), statusEnabled ? 2131231532 : 2131231533);
            } else {
                statusEndDrawable = null;
            }
            // 0x48080000000000 covers the event, not-OFF and not-FINALED branches, all of which
            // need the current state.
            if ((dirtyFlags & 0x48080000000000L) != 0L) {
                if (accountViewModel != null) {
                    accountState = accountViewModel.state;
                }
                // For the fee caption when the state is not FINALED, gas-only sets high bit 1 to
                // request the multiple-accounts check; otherwise 0x8000000000000000 records the
                // non-gas-only case.
                if ((dirtyFlags & 0x80000000000L) != 0L) {
                    if (accountState == AccountState.GAS_ONLY) {
                        gasOnlyFlag = 1;
                    } else {
                        gasOnlyFlag = 0;
                    }
                    if ((dirtyFlags & 0x100000108L) != 0L) {
                        long highFlag;
                        if (gasOnlyFlag != 0) {
                            dirtyFlags |= 0x400000000L;
                            highFlag = 16L;
                        } else {
                            dirtyFlags |= 0x200000000L;
                            highFlag = 8L;
                        }
                        dirtyFlagsHigh |= highFlag;
                    }
                    if ((dirtyFlags & 0x800000000000L) != 0L) {
                        dirtyFlags |= gasOnlyFlag != 0 ? 274877906944L : 137438953472L;
                    }
                    if ((dirtyFlags & 0x80000000000L) != 0L) {
                        if (gasOnlyFlag != 0) {
                            dirtyFlagsHigh |= 1L;
                        } else {
                            dirtyFlags |= 0x8000000000000000L;
                        }
                    }
                }
                // showWarning needs a state other than LOADING, and that is checked only when an
                // event exists.
                if ((dirtyFlags & 0x40000000000000L) != 0L && accountState != AccountState.LOADING) {
                    notLoading = true;
                } else {
                    notLoading = false;
                }
                // For any state other than OFF, the status group also shows when the state is ON;
                // OFF itself is merged in after this stage.
                if ((dirtyFlags & 0x8000000000000L) != 0L) {
                    statusGroupFlag = accountState == AccountState.ON ? 1 : 0;
                } else {
                    statusGroupFlag = 0;
                }
            } else {
                notLoading = false;
                statusGroupFlag = 0;
            }
        } else {
            statusEndDrawable = null;
            notLoading = false;
            statusGroupFlag = 0;
        }
        boolean showSeparator;
        // The separator shows only with an outage and a state other than GAS_ONLY.
        if ((dirtyFlags & 0x100110008L) != 0L) {
            showSeparator = hasOutage ? notGasOnly : false;
        } else {
            showSeparator = false;
        }
        long statusGroupMask = dirtyFlags & 0x100000308L;
        // For showStatusGroup, OFF or ON shows the group directly and sets 0x400000000000000. Any
        // other state sets 0x200000000000000, which asks whether the model's showStatus is true
        // and the state is not LOADING. Example: ON gives true without reading showStatus.
        if (statusGroupMask != 0L) {
            if (offFlag != 0) {
                statusGroupFlag = 1;
            }
            if (statusGroupMask != 0L) {
                dirtyFlags |= statusGroupFlag != 0 ? 288230376151711744L : 144115188075855872L;
            }
        } else {
            statusGroupFlag = 0;
        }
        boolean showWarning;
        if ((dirtyFlags & 0x101000108L) != 0L) {
            showWarning = eventFlag == 0 ? false : notLoading;
        } else {
            showWarning = false;
        }
        // With an event, the end drawable is replaced by a fixed resource. Without one, the
        // statusEnabled-based drawable from the second stage stays. With both masks clear it is
        // null.
        if ((dirtyFlags & 0x101800008L) != 0L) {
            if (eventFlag != 0) {
                statusEndDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mainCardTextViewTextView5.getContext(), 2131231511);
            }
        } else {
            statusEndDrawable = null;
        }
        if ((dirtyFlags & 0x4000000000000L) != 0L && accountViewModel != null) {
            bge = Environments.PROD_ENVIRONMENT == Brand.BGE;
        }
        int multipleAccountsFlag;
        // High bit 1 means gas-only and not FINALED. multipleAccounts is reloaded here because the
        // first stage reads it only when bit 0x20 or 0x80 is dirty.
        if ((dirtyFlagsHigh & 1L) != 0L) {
            if (accountViewModel != null) {
                multipleAccounts = accountViewModel.hasMultipleAccounts;
            }
            if ((dirtyFlags & 0x1000000a8L) != 0L) {
                if (multipleAccounts) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
            if (multipleAccounts) {
                multipleAccountsFlag = 1;
            } else {
                multipleAccountsFlag = 0;
            }
        } else {
            multipleAccountsFlag = 0;
        }
        boolean statusVisible;
        if ((dirtyFlags & 0x200000000000000L) != 0L && accountViewModel != null && accountViewModel.showStatus && accountViewModel.state != AccountState.LOADING) {
            statusVisible = true;
        } else {
            statusVisible = false;
        }
        if ((dirtyFlags & 0x400000000000L) != 0L && accountViewModel != null) {
            Brand brand = Environments.PROD_ENVIRONMENT;
            if (brand != Brand.BGE && brand != Brand.DPL) {
                bgeOrDpl = false;
            } else {
                bgeOrDpl = true;
            }
        }
        // showCaptions is notGasOnly and bgeOrDpl. True sets 0x1000000000, which asks for the BGE
        // check behind caption 7.
        long captionMask = dirtyFlags & 0x100610008L;
        boolean showCaptions;
        if (captionMask != 0L) {
            if (notGasOnly) {
                showCaptions = bgeOrDpl;
            } else {
                showCaptions = false;
            }
            if (captionMask != 0L) {
                dirtyFlags |= showCaptions ? 68719476736L : 34359738368L;
            }
        } else {
            showCaptions = false;
        }
        boolean showBgeCaption = (dirtyFlags & 0x100410008L) != 0L ? notGasOnly ? bge : false : false;
        boolean showStatusGroup = (dirtyFlags & 0x100000308L) != 0L ? statusGroupFlag != 0 ? true : statusVisible : false;
        // When the state is not FINALED, multiple accounts count only if gasOnlyFlag is set. Both
        // outcomes set a bit that selects which resource supplies the caption.
        long feeMask = dirtyFlags & 0x80000000000L;
        if (feeMask != 0L) {
            if (gasOnlyFlag == 0) {
                multipleAccountsFlag = 0;
            }
            if (feeMask != 0L) {
                if (multipleAccountsFlag != 0) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
        } else {
            multipleAccountsFlag = 0;
        }
        String feeCaption;
        // 0x800000000000 means not (gas-only with multiple accounts); gas-only then uses one
        // resource and any other state another.
        if ((dirtyFlags & 0x800000000000L) != 0L) {
            Resources resources;
            int captionRes;
            if (gasOnlyFlag != 0) {
                resources = this.mainCardHeaderTitleTextViewTotalFeeCaptionTextView.getResources();
                captionRes = 2132018903;
            } else {
                resources = this.mainCardHeaderTitleTextViewTotalFeeCaptionTextView.getResources();
                captionRes = 2132018911;
            }
            feeCaption = resources.getString(captionRes);
        } else {
            feeCaption = null;
        }
        if ((dirtyFlags & 0x1000000000L) != 0L && accountViewModel != null) {
            if (Environments.PROD_ENVIRONMENT == Brand.BGE) {
                bge = true;
            } else {
                bge = false;
            }
        }
        if ((dirtyFlags & 0x10000000000L) != 0L && accountViewModel != null) {
            if (accountViewModel.selectedAccount != null) {
                hasSelectedAccount = true;
            } else {
                hasSelectedAccount = false;
            }
        }
        long bgeCaptionMask = dirtyFlags & 0x100610008L;
        boolean showBgeNonGasCaption = bgeCaptionMask != 0L ? showCaptions ? bge : false : false;
        long accountArrowMask = dirtyFlags & 0x1000000a8L;
        boolean showAccountArrow;
        if (accountArrowMask != 0L) {
            showAccountArrow = multipleAccounts ? hasSelectedAccount : false;
        } else {
            showAccountArrow = false;
        }
        // Gas-only with multiple accounts uses the same resource as gas-only alone. Without the
        // not-FINALED bit, the caption is null before the FINALED check.
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            if (multipleAccountsFlag != 0) {
                feeCaption = this.mainCardHeaderTitleTextViewTotalFeeCaptionTextView.getResources().getString(2132018903);
            }
        } else {
            feeCaption = null;
        }
        long feeCaptionMask = dirtyFlags & 0x100000128L;
        // The mask has no sign bit, so this is 1 when any of bits 3, 5, 8 or 32 is dirty and 0
        // otherwise. Traced together: FINALED gives its own resource; otherwise gas-only gives one
        // resource whatever hasMultipleAccounts is; otherwise the other resource.
        int feeCaptionChanged = feeCaptionMask < 0L ? -1 : feeCaptionMask == 0L ? 0 : 1;
        if (feeCaptionChanged != 0) {
            if (finaledFlag != 0) {
                feeCaption = this.mainCardHeaderTitleTextViewTotalFeeCaptionTextView.getResources().getString(2132018885);
            }
            feeCaptionText = feeCaption;
        }
        // The header and list bindings get the model only when it was set or on a full rebind.
        if ((dirtyFlags & 0x100000008L) != 0L) {
            this.headerBinding.setModel(accountViewModel);
            this.listBinding.setModel(accountViewModel);
        }
        if ((dirtyFlags & 0x100110008L) != 0L) {
            AbstractCardBindingKt.setVisibleIf(this.accountOverviewSectionSeparatorView, showSeparator);
        }
        // Bit 32 alone is set only by invalidateAll, so these content descriptions and the
        // tertiary toolbar item are set once per full rebind, not on model changes. The SDK_INT
        // checks gate View methods from API 4 (content description) and 11 (setAlpha).
        if ((dirtyFlags & 0x100000000L) != 0L) {
            this.toolbarBinding.setShowTertiary(true);
            if (ViewDataBinding.SDK_INT >= 4) {
                View titleView = this.mainCardHeaderTitleTextView;
                String accessibilityFormat = titleView.getResources().getString(2132017230);
                Object[] formatArgs = new Object[1];
                formatArgs[0] = this.mainCardHeaderTitleTextView.getResources().getString(2132018434);
                titleView.setContentDescription(String.format(accessibilityFormat, formatArgs));
                View captionView = this.mainCardTextViewCaptionTextView;
                captionView.setContentDescription(String.format(captionView.getResources().getString(2132017230),
                        this.mainCardTextViewCaptionTextView.getResources().getString(2132018436)));
            }
        }
        // Offline shows the toolbar's primary item and online shows the refresh layout; a null
        // model reads as offline.
        if ((dirtyFlags & 0x100000018L) != 0L) {
            this.toolbarBinding.setShowPrimary(offline);
            AbstractCardBindingKt.setVisibleIf(this.refreshLayout, online);
        }
        if ((0x100200008L & dirtyFlags) != 0L) {
            this.toolbarBinding.setShowQuaternary(bgeOrDpl);
        }
        if ((dirtyFlags & 0x100400008L) != 0L) {
            this.toolbarBinding.setShowSecondary(bge);
        }
        if ((0x104000008L & dirtyFlags) != 0L) {
            AbstractCardBindingKt.setVisibleIf(this.mPrimaryContainer, showOutageLinks);
            AbstractCardBindingKt.setVisibleIf(this.mainCardTextViewTextView2, showOutageLinks);
        }
        // All four views here follow the state read in the first stage, so they update together
        // whenever bit 0x100 is dirty.
        if ((dirtyFlags & 0x100000108L) != 0L) {
            AbstractCardBindingKt.setVisibleIf(this.mSecondaryContainer, notBlocked);
            AbstractCardBindingKt.setVisibleIf(this.mainCardHeaderTitleTextView, notBlocked);
            TextViewBindingAdapter.setText(this.mainCardHeaderTitleTextViewSubtitle, stateLabel);
            this.mainCardHeaderTitleTextViewSubtitleRebateIcon.setImageDrawable(stateIcon);
            AbstractCardBindingKt.setVisibleIf(this.mainCardWarningGroup, blocked);
            AbstractCardBindingKt.setVisibleIf(this.mainCardTextViewPlannedOutageNotificationButton, noPay);
        }
        if ((0x100000808L & dirtyFlags) != 0L) {
            AbstractCardBindingKt.setVisibleIf(this.listBinding.getRoot(), showOutageTracker);
        }
        if ((0x100002008L & dirtyFlags) != 0L) {
            AbstractCardBindingKt.setVisibleIf(this.mainCardFooter, showFooter);
        }
        if ((0x100000048L & dirtyFlags) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.mainCardHeaderTitleTextViewSeparator.setContentDescription(accountDescription);
        }
        if ((0x100000088L & dirtyFlags) != 0L) {
            this.mainCardHeaderTitleTextViewSeparator.setEnabled(hasSelectedAccount);
        }
        if (accountArrowMask != 0L) {
            AbstractCardBindingKt.setVisibleIf(this.mainCardHeaderTitleTextViewSubtitleIcon, showAccountArrow);
        }
        // A 0 id is skipped because setText(int) looks the id up as a string resource, and 0 is
        // not one.
        if ((0x100008008L & dirtyFlags) != 0L && stateTextRes != 0) {
            this.mainCardHeaderTitleTextViewTotal.setText(stateTextRes);
        }
        if ((0x100010008L & dirtyFlags) != 0L) {
            AbstractCardBindingKt.setVisibleIf(this.mainCardHeaderTitleTextViewTotalAmount, gasOnly);
            AbstractCardBindingKt.setVisibleIf(this.mainCardTextViewCaptionTextView3, notGasOnly);
            AbstractCardBindingKt.setVisibleIf(this.mainCardTextViewCaptionTextView4, notGasOnly);
        }
        // depositVisibility holds a View visibility constant: 0 is VISIBLE and 8 is GONE.
        if ((0x100020008L & dirtyFlags) != 0L) {
            this.mainCardHeaderTitleTextViewTotalDeposit.setVisibility(depositVisibility);
        }
        if (feeCaptionChanged != 0) {
            TextViewBindingAdapter.setText(this.mainCardHeaderTitleTextViewTotalFeeCaptionTextView, feeCaptionText);
        }
        // Multiple accounts show the planned-outage group and hide the text view group; a single
        // account does the reverse.
        if ((0x100000028L & dirtyFlags) != 0L) {
            AbstractCardBindingKt.setVisibleIf(this.mainCardPlannedOutageGroup, multipleAccounts);
            AbstractCardBindingKt.setGoneIf(this.mainCardTextViewGroup, multipleAccounts);
        }
        if ((dirtyFlags & 0x100000308L) != 0L) {
            AbstractCardBindingKt.setVisibleIf(this.mainCardTextViewRebateGroup, showStatusGroup);
        }
        if ((0x100000408L & dirtyFlags) != 0L) {
            this.mainCardTextViewWarningGroup.setVisibility(outageVisibility);
        }
        if ((0x100004008L & dirtyFlags) != 0L) {
            AbstractCardBindingKt.setVisibleIf(this.mainCardTextViewWarningPlanGroup, hasLoadError);
        }
        // Captions 2 and 6 follow showCaptions; their mask omits 0x400000 because the BGE check is
        // not part of it.
        if ((0x100210008L & dirtyFlags) != 0L) {
            AbstractCardBindingKt.setVisibleIf(this.mainCardTextViewCaptionTextView2, showCaptions);
            AbstractCardBindingKt.setVisibleIf(this.mainCardTextViewCaptionTextView6, showCaptions);
        }
        if ((dirtyFlags & 0x100410008L) != 0L) {
            AbstractCardBindingKt.setVisibleIf(this.mainCardTextViewCaptionTextView5, showBgeCaption);
        }
        if (bgeCaptionMask != 0L) {
            AbstractCardBindingKt.setVisibleIf(this.mainCardTextViewCaptionTextView7, showBgeNonGasCaption);
        }
        // Caption 8 and the toolbar-button space always receive the same visibility value.
        if ((0x108000008L & dirtyFlags) != 0L) {
            this.mainCardTextViewCaptionTextView8.setVisibility(outageLinksVisibility);
            this.scrollViewToolbarButtonSpace.setVisibility(outageLinksVisibility);
        }
        if ((0x100080008L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mainCardTextViewTextView3, secondLine);
        }
        if ((dirtyFlags & 0x100040008L) != 0L) {
            TextViewBindingAdapter.setText(this.mainCardTextViewTextView4, firstLine);
        }
        // The start drawable, the enabled state and the warning caption's alpha (1.0 or 0.4) all
        // follow statusEnabled.
        if ((dirtyFlags & 0x100800008L) != 0L) {
            TextViewBindingAdapter.setDrawableStart(this.mainCardTextViewTextView5, statusDrawable);
            this.mainCardTextViewTextView5.setEnabled(statusEnabled);
            if (ViewDataBinding.SDK_INT >= 11) {
                this.mainCardTextViewWarningCaptionTextView.setAlpha(statusAlpha);
            }
        }
        if ((dirtyFlags & 0x101800008L) != 0L) {
            TextViewBindingAdapter.setDrawableEnd(this.mainCardTextViewTextView5, statusEndDrawable);
        }
        if ((dirtyFlags & 0x102000008L) != 0L) {
            TextViewBindingAdapter.setText(this.mainCardTextViewWarningFootnoteTextView, warningText);
        }
        if ((dirtyFlags & 0x101000108L) != 0L) {
            AbstractCardBindingKt.setVisibleIf(this.mainCardTextViewWarningFootnoteTextView, showWarning);
        }
        if ((dirtyFlags & 0x100001008L) != 0L) {
            AbstractCardBindingKt.setVisibleIf(this.rootLayout, showRootLayout);
        }
        // The included bindings run after this binding's own views are updated and after they
        // receive the model above.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.listBinding);
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L || this.mDirtyFlagsHigh != 0L) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.listBinding.hasPendingBindings()) {
            return true;
        }
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4294967296L;
            this.mDirtyFlagsHigh = 0L;
        }
        this.headerBinding.invalidateAll();
        this.listBinding.invalidateAll();
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        if (localFieldId == 0) {
            return onModelItem((OptionsBinding) sender, fieldId);
        }
        if (localFieldId == 1) {
            return onModelAccountBindingCard((AbstractCardBinding) sender, fieldId);
        }
        if (localFieldId == 2) {
            return onModelListBinding((DetailLayoutBinding) sender, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onModelModel((AccountViewModel) sender, fieldId);
    }

    /**
     * Field id 0 is data binding's whole-object change; only it marks bit 0, and other ids are
     * ignored. Bits 0 to 2 lie outside every recompute mask, so such a change leads to a pass that
     * only runs the included bindings.
     */
    private boolean onModelItem(OptionsBinding optionsBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Same rule as onModelItem, marking bit 1 for listener slot 1.
     */
    private boolean onModelAccountBindingCard(AbstractCardBinding abstractCardBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Same rule as onModelItem, marking bit 2 for listener slot 2.
     */
    private boolean onModelListBinding(DetailLayoutBinding detailLayoutBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    // Maps a changed view model property id to the dirty bits of the bindings that read it.
    private boolean onModelModel(AccountViewModel accountViewModel, int i) {
        // Id 0, the whole model changing, marks bit 3, which every recompute mask contains.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (i == 542) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (i == 916) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else if (i == 976) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else if (i == 974) {
            synchronized (this) {
                this.mDirtyFlags |= 192L;
            }
            return true;
        } else if (i == 975) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        } else if (i == 588) {
            synchronized (this) {
                this.mDirtyFlags |= 216268032L;
            }
            return true;
        } else if (i == 465) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        } else if (i == 577) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        } else if (i == 851) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }
            return true;
        } else if (i == 593) {
            synchronized (this) {
                this.mDirtyFlags |= 1058816L;
            }
            return true;
        } else if (i == 958) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }
            return true;
        } else if (i == 883) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }
            return true;
        } else if (i == 863) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
            }
            return true;
        } else if (i == 306) {
            synchronized (this) {
                this.mDirtyFlags |= 16384L;
            }
            return true;
        } else if (i == 581) {
            synchronized (this) {
                this.mDirtyFlags |= 32768L;
            }
            return true;
        } else if (i == 363) {
            synchronized (this) {
                this.mDirtyFlags |= 65536L;
            }
            return true;
        } else if (i == 580) {
            synchronized (this) {
                this.mDirtyFlags |= 131072L;
            }
            return true;
        } else if (i == 128) {
            synchronized (this) {
                this.mDirtyFlags |= 262144L;
            }
            return true;
        } else if (i == 127) {
            synchronized (this) {
                this.mDirtyFlags |= 524288L;
            }
            return true;
        } else if (i == 597) {
            synchronized (this) {
                this.mDirtyFlags |= 1048576L;
            }
            return true;
        } else if (i == 362) {
            synchronized (this) {
                this.mDirtyFlags |= 2097152L;
            }
            return true;
        } else if (i == 59) {
            synchronized (this) {
                this.mDirtyFlags |= 4194304L;
            }
            return true;
        } else if (i == 687) {
            synchronized (this) {
                this.mDirtyFlags |= 8388608L;
            }
            return true;
        } else if (i == 585) {
            synchronized (this) {
                this.mDirtyFlags |= 16777216L;
            }
            return true;
        } else if (i == 691) {
            synchronized (this) {
                this.mDirtyFlags |= 50331648L;
            }
            return true;
        } else if (i == 350) {
            synchronized (this) {
                this.mDirtyFlags |= 33554432L;
            }
            return true;
        } else if (i == 689) {
            synchronized (this) {
                this.mDirtyFlags |= 67108864L;
            }
            return true;
        } else if (i != 582) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 134217728L;
            }
            return true;
        }
    }
}
