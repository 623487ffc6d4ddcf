/*
 * Binds a projected-bill card from a ProjectedBillViewModel. It shows amount or usage text, a date
 * range and a header, plus four state rows (failed, unavailable, loading, empty) that hide the
 * summary. A segmented control switches between the electricity and gas projections. setVariable
 * and onChangeSelection turn model events into dirty bits, and executeBindings snapshots them and
 * rewrites only matching views. The summary's visibility is computed as a chain of states. The
 * control writes back through projectionChangeListener, which updates the model and notifies
 * fields 748 and 755. The two nested listeners open a help dialog or replace the main container
 * with a UsageFragment.
 */
package app.ui.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;

import androidx.databinding.adapters.TextViewBindingAdapter;
import analytics.Analytics;
import bill.ProjectedBillViewModel;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import compat.CompatActivity;
import app.config.service.Brand;
import app.tordalor.InfoDialogFragment;
import app.base.Environments;
import format.Concat;
import app.service.StringResolver;
import app.util.StringBuilders;
import usage.UsageFragment;
import app.binding.AccessibilityUtils;
import app.binding.AnalyticsConstants;
import util.DateStyle;
import app.binding.SegmentedControlUtils;

public final class ProjectedBillBinding extends SegmentedSummaryBinding {

    /**
     * Six views found by id are stored at slots 13 to 18 of the bindings array.
     */
    public static final SparseIntArray sViewIndexes;

    /**
     * Both listeners are created on first need in executeBindings and then reused. Each pass
     * points them at the current model.
     */
    public HelpDialogListener helpClickListener;
    public ProjectionOpenListener projectionClickListener;

    /**
     * Two-way link from the segmented control back to the model. It is attached only on a full
     * invalidation (bit 0x2000).
     */
    public final InverseBindingListener projectionChangeListener;

    /**
     * Pending bits under synchronized(this): 0x1 for a new model or a whole-object change, 0x2 to
     * 0x400 for model fields, and 0x2000 for invalidateAll. Some field ids set several bits. Bits
     * from 0x4000 up are set only in executeBindings' local copy.
     */
    public long dirtyFlags;
    public final LinearLayout rowA;
    public final LinearLayout rowB;
    public final LottieAnimationView progressAnimation;
    public final ConstraintLayout summaryLayout;
    public final LinearLayout rowD;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.projected_bill_graph_in_year_first, 13);
        sViewIndexes.put(R.id.projected_bill_graph_in_year_last, 14);
        sViewIndexes.put(R.id.arrow_chevron_icon, 15);
        sViewIndexes.put(R.id.divider, 16);
        sViewIndexes.put(R.id.title_electricity, 17);
        sViewIndexes.put(R.id.title_gas, 18);
    }

    public ProjectedBillBinding(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots are mapped, and slot 0 is the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewIndexes));
    }

    private ProjectedBillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 3 to 8 go to the superclass views, while slots 2 and 9 to 12 are kept in
        // this class.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[5],
                (ImageView) bindings[4], (TextView) bindings[7],
                (TextView) bindings[6],
                (DraratixSegmentedControl) bindings[8]);
        this.projectionChangeListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Reads the index the user picked and copies it into the model. Nothing happens
                // when no model is set.
                int currentSelection = SegmentedControlUtils.getSelectedIndex(segmentedControl);
                ProjectedBillViewModel model = selection;
                if (model != null) {
                    model.selectedIndex = currentSelection;
                    AnalyticsConstants analytics = AnalyticsConstants.INSTANCE;
                    // Index 0 selects the electricity tab id and any other index the gas tab id,
                    // and each choice tracks its own analytics event. Notifying 748 sets bits 0x20
                    // to 0x100, which refreshes the amount, days-remaining state, date range and
                    // header for the new tab.
                    if (currentSelection == 0) {
                        model.selectedTabId = R.id.title_electricity;
                        model.notifyFieldChanged(748);
                        Analytics.track(analytics, AnalyticsConstants.Event.projected_bill_electric_press);
                    } else {
                        model.selectedTabId = R.id.title_gas;
                        model.notifyFieldChanged(748);
                        Analytics.track(analytics, AnalyticsConstants.Event.projected_bill_gas_press);
                    }
                    // Notifying 755 (bit 0x400) makes the next pass push selectedIndex back to the
                    // control through setSelectedIndexIfChanged.
                    model.notifyFieldChanged(755);
                }
            }
        };
        // invalidateAll at the end of the constructor overwrites this, so only 0x2000 is left
        // pending.
        this.dirtyFlags = -1L;
        this.rowRoot.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.valueText.setTag(null);
        this.captionText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        LinearLayout rowA2 = (LinearLayout) bindings[10];
        this.rowA = rowA2;
        rowA2.setTag(null);
        LinearLayout rowB2 = (LinearLayout) bindings[11];
        this.rowB = rowB2;
        rowB2.setTag(null);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) bindings[12];
        this.progressAnimation = lottieAnimationView;
        lottieAnimationView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
        this.summaryLayout = constraintLayout;
        constraintLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[9];
        this.rowD = linearLayout;
        linearLayout.setTag(null);
        this.segmentedControl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        ProjectedBillViewModel model = (ProjectedBillViewModel) variable;
        // Any variable id is treated as the model. Registering it as local field 0 routes its
        // property changes to onFieldChange. Bit 0x1 is in every view mask, so a new model
        // rewrites everything.
        updateRegistration(0, model);
        this.selection = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is registered.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeSelection((ProjectedBillViewModel) object, fieldId);
    }

    private boolean onChangeSelection(ProjectedBillViewModel object, int fieldId) {
        // Some ids mark several outputs. 480 sets 0x4, 0x8 and 0x10 (loading, empty, failed), 748
        // sets 0x20 to 0x100, and 110 sets 0x20 to 0x200. Unknown ids return false, so no rebind
        // is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 507) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 480) {
            synchronized (this) {
                this.dirtyFlags |= 0x1cL;
            }
            return true;
        } else if (fieldId == 306) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 292) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 748) {
            synchronized (this) {
                this.dirtyFlags |= 0x1e0L;
            }
            return true;
        } else if (fieldId == 110) {
            synchronized (this) {
                this.dirtyFlags |= 0x3e0L;
            }
            return true;
        } else if (fieldId == 671) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 335) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 673) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 220) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 539) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId != 755) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change made during this pass
            // schedules another pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProjectedBillViewModel selection2 = this.selection;
        String amountText = null;
        boolean loading;
        boolean failed;
        HelpDialogListener mCaptionBindingListener;
        ProjectionOpenListener mContentBindingListener;
        boolean hasDaysRemaining;
        String dateRangeText;
        boolean unavailable;
        String headerText;
        boolean empty;
        int selectedIndex;
        boolean multipleProjections;
        // 0x3fff covers every stored bit. When none is set, the else branch leaves all outputs at
        // their defaults.
        if ((0x3fffL & dirtyFlags2) != 0L) {
            if ((dirtyFlags2 & 0x2005L) != 0L && selection2 != null) {
                loading = selection2.loading;
            } else {
                loading = false;
            }
            if ((dirtyFlags2 & 0x2011L) != 0L && selection2 != null) {
                failed = selection2.failed;
            } else {
                failed = false;
            }
            // Field 539 or 110 (bit 0x200). The segmented control is shown only when there are at
            // least two projections.
            if ((dirtyFlags2 & 0x2201L) != 0L && selection2 != null && selection2.projections.size() > 1) {
                multipleProjections = true;
            } else {
                multipleProjections = false;
            }
            // Listeners are refreshed only for a new model or a full invalidation. With a null
            // model both stay null, and the writes below then remove the click handlers.
            if ((dirtyFlags2 & 0x2001L) != 0L && selection2 != null) {
                HelpDialogListener helpDialogListener = this.helpClickListener;
                if (helpDialogListener == null) {
                    helpDialogListener = new HelpDialogListener();
                    this.helpClickListener = helpDialogListener;
                }
                helpDialogListener.value = selection2;
                mCaptionBindingListener = helpDialogListener;
                ProjectionOpenListener projectionOpenListener = this.projectionClickListener;
                if (projectionOpenListener == null) {
                    projectionOpenListener = new ProjectionOpenListener();
                    this.projectionClickListener = projectionOpenListener;
                }
                projectionOpenListener.value = selection2;
                mContentBindingListener = projectionOpenListener;
            } else {
                mCaptionBindingListener = null;
                mContentBindingListener = null;
            }
            // Field 220, 748 or 110 (bit 0x100). With no projection the header is string
            // 2132017664 with no arguments. If cost projection is disabled and the brand is
            // unsupported or the amount or amount-to-date is not positive, it shows usage with a
            // unit. Otherwise it shows the currency-formatted amount.
            if ((dirtyFlags2 & 0x2101L) != 0L && selection2 != null) {
                boolean hasProjection = selection2.hasProjection();
                StringResolver strings = selection2.strings;
                if (!hasProjection) {
                    headerText = strings.getString(2132017664);
                } else if (!selection2.session.getAccount().settings.costProjectionEnabled
                        && (!AccessibilityUtils.isSupportedUtilityBrand() || selection2.currentProjection().amount <= 0
                                || selection2.currentProjection().amountToDate <= 0)) {
                    // The unit is ' kWh' on the electricity tab. On the other tab it is ' CCF'
                    // when the brand is the checked Brand constant or isSupportedUtilityBrand() is
                    // true, and ' therms' otherwise.
                    String gasUnit = Environments.brand != Brand.PECO && !AccessibilityUtils.isSupportedUtilityBrand()
                            ? " therms" : " CCF";
                    String unit = selection2.selectedTabId == R.id.title_electricity ? " kWh" : gasUnit;
                    headerText = strings.getString(2132017665,
                            StringBuilders.build(new StringBuilder(), selection2.currentProjection().usage, unit));
                } else {
                    Object[] args = new Object[1];
                    long amount = selection2.currentProjection().amount;
                    args[0] = selection2.currencyFormat.format(amount);
                    headerText = strings.getString(2132017664, args);
                }
            } else {
                headerText = null;
            }
            if ((dirtyFlags2 & 0x2401L) != 0L && selection2 != null) {
                selectedIndex = selection2.selectedIndex;
            } else {
                selectedIndex = 0;
            }
            if ((dirtyFlags2 & 0x2041L) != 0L && selection2 != null && selection2.hasProjection()) {
                // Field 335, 748 or 110 (bit 0x40). hasProjection() is tested first, so
                // currentProjection() is only called when a projection exists.
                hasDaysRemaining = selection2.currentProjection().daysRemaining() > 0;
            } else {
                hasDaysRemaining = false;
            }
            // Without a projection a fixed placeholder range is shown. Otherwise the start and end
            // dates are formatted as MON_SPACE_DAY and joined with ' - '.
            if ((dirtyFlags2 & 0x2081L) != 0L && selection2 != null) {
                if (!selection2.hasProjection()) {
                    dateRangeText = "JAN 1 - FEB 1";
                } else {
                    DateStyle style = DateStyle.MON_SPACE_DAY;
                    dateRangeText = Concat.join(style.format(selection2.currentProjection().startDate), " - ",
                            style.format(selection2.currentProjection().endDate));
                }
            } else {
                dateRangeText = null;
            }
            // Any of bits 0x1 to 0x10 or 0x2000 recomputes the state chain. unavailable means the
            // account status is stopped or closed. The extra bit 0x20000 or 0x10000 records which
            // branch the chain takes next.
            long stateFlags = dirtyFlags2 & 0x201fL;
            if (stateFlags != 0L) {
                if (selection2 != null
                        && (selection2.accountStatus().stopped || selection2.accountStatus().closed)) {
                    unavailable = true;
                } else {
                    unavailable = false;
                }
                if (stateFlags != 0L) {
                    if (unavailable) {
                        dirtyFlags2 |= 0x20000L;
                    } else {
                        dirtyFlags2 |= 0x10000L;
                    }
                }
            } else {
                unavailable = false;
            }
            if ((dirtyFlags2 & 0x2009L) != 0L && selection2 != null) {
                empty = selection2.empty;
            } else {
                empty = false;
            }
            // Field 671, 748 or 110 (bit 0x20); the order of checks matters. No projection gives
            // '$0.00'. Days remaining above 0 gives the plural days string, for example 3 is
            // passed as both quantity and argument. Next comes usage-to-date with a unit, under
            // the same condition as the header, and otherwise the to-date amount.
            if ((dirtyFlags2 & 0x2021L) != 0L && selection2 != null) {
                if (!selection2.hasProjection()) {
                    amountText = "$0.00";
                } else if (selection2.hasProjection() && selection2.currentProjection().daysRemaining() > 0) {
                    int days = selection2.currentProjection().daysRemaining();
                    Object[] args = {selection2.currentProjection().daysRemaining()};
                    amountText = selection2.strings.getQuantityString(2131886083, days, args);
                } else if (!selection2.session.getAccount().settings.costProjectionEnabled
                        && (!AccessibilityUtils.isSupportedUtilityBrand() || selection2.currentProjection().amount <= 0
                                || selection2.currentProjection().amountToDate <= 0)) {
                    String gasUnit = Environments.brand != Brand.PECO && !AccessibilityUtils.isSupportedUtilityBrand()
                            ? " therms" : " CCF";
                    String unit = selection2.selectedTabId == R.id.title_electricity ? " kWh" : gasUnit;
                    amountText = StringBuilders.build(new StringBuilder(), selection2.currentProjection().usageToDate,
                            unit);
                } else {
                    long amountToDate = selection2.currentProjection().amountToDate;
                    amountText = selection2.amountFormat.format(amountToDate);
                }
            }
        } else {
            amountText = null;
            mCaptionBindingListener = null;
            mContentBindingListener = null;
            dateRangeText = null;
            headerText = null;
            empty = false;
            unavailable = false;
            loading = false;
            selectedIndex = 0;
            failed = false;
            multipleProjections = false;
            hasDaysRemaining = false;
        }
        // The summary is hidden while any state row is shown; each state is read only if the earlier ones are false.
        if ((dirtyFlags2 & 0x10000L) != 0L && selection2 != null) {
            // loading was read above only under mask 0x2005. If field 507 fires alone (bit 0x2),
            // loading is still false at this point even though the model may be loading, so it is
            // read again before the summary's visibility is decided.
            loading = selection2.loading;
        }
        long stateFlags2 = dirtyFlags2 & 0x201fL;
        boolean unavailableOrLoading;
        if (stateFlags2 != 0L) {
            if (unavailable) {
                unavailableOrLoading = true;
            } else {
                unavailableOrLoading = loading;
            }
            if (stateFlags2 != 0L) {
                if (unavailableOrLoading) {
                    dirtyFlags2 |= 0x8000L;
                } else {
                    dirtyFlags2 |= 0x4000L;
                }
            }
        } else {
            unavailableOrLoading = false;
        }
        if ((dirtyFlags2 & 0x4000L) != 0L && selection2 != null) {
            empty = selection2.empty;
        }
        long stateFlags3 = dirtyFlags2 & 0x201fL;
        boolean unavailableLoadingOrEmpty;
        if (stateFlags3 != 0L) {
            if (unavailableOrLoading) {
                unavailableLoadingOrEmpty = true;
            } else {
                unavailableLoadingOrEmpty = empty;
            }
            if (stateFlags3 != 0L) {
                if (unavailableLoadingOrEmpty) {
                    dirtyFlags2 |= 0x80000L;
                } else {
                    dirtyFlags2 |= 0x40000L;
                }
            }
        } else {
            unavailableLoadingOrEmpty = false;
        }
        if ((dirtyFlags2 & 0x40000L) != 0L && selection2 != null) {
            failed = selection2.failed;
        }
        long stateFlags4 = dirtyFlags2 & 0x201fL;
        boolean hideSummary;
        if (stateFlags4 != 0L) {
            // For example, a stopped account makes unavailable true, so the later states are never
            // read and the summary is hidden. With all four states false the summary stays
            // visible.
            hideSummary = unavailableLoadingOrEmpty ? true : failed;
        } else {
            hideSummary = false;
        }
        // rowRoot opens the usage screen and iconImage opens the help dialog.
        if ((dirtyFlags2 & 0x2001L) != 0L) {
            this.rowRoot.setOnClickListener(mContentBindingListener);
            this.iconImage.setOnClickListener(mCaptionBindingListener);
        }
        if ((0x2021L & dirtyFlags2) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, amountText);
        }
        if ((0x2081L & dirtyFlags2) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, dateRangeText);
        }
        // While days remain, the subtitle, icon and value are hidden and the caption is shown.
        // Otherwise it is the reverse.
        if ((dirtyFlags2 & 0x2041L) != 0L) {
            SegmentedControlUtils.setGoneIf(this.subtitleText, hasDaysRemaining);
            SegmentedControlUtils.setGoneIf(this.iconImage, hasDaysRemaining);
            SegmentedControlUtils.setGoneIf(this.valueText, hasDaysRemaining);
            SegmentedControlUtils.setVisibleIf(this.captionText, hasDaysRemaining);
        }
        if ((dirtyFlags2 & 0x2101L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, headerText);
        }
        if ((dirtyFlags2 & 0x2011L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.rowA, failed);
        }
        if ((0x2003L & dirtyFlags2) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.rowB, unavailable);
        }
        if ((dirtyFlags2 & 0x2005L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.progressAnimation, loading);
        }
        // This reuses the state mask, so the summary is updated whenever any input of the chain
        // changed.
        if (stateFlags4 != 0L) {
            SegmentedControlUtils.setGoneIf(this.summaryLayout, hideSummary);
        }
        if ((0x2009L & dirtyFlags2) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.rowD, empty);
        }
        if ((dirtyFlags2 & 0x2201L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.segmentedControl, multipleProjections);
        }
        if ((dirtyFlags2 & 0x2401L) != 0L) {
            SegmentedControlUtils.setSelectedIndexIfChanged(this.segmentedControl, selectedIndex);
        }
        // Only a full invalidation attaches the listener, and the constructor triggers one.
        if ((dirtyFlags2 & 0x2000L) != 0L) {
            SegmentedControlUtils.setSelectionListener(this.segmentedControl, this.projectionChangeListener);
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
            // 0x2000 is in every view mask, including the one that attaches the segmented-control
            // listener.
            this.dirtyFlags = 8192L;
        }
        requestRebind();
    }

    /**
     * Click handler for the help icon. executeBindings sets value before attaching it.
     */
    public static final class HelpDialogListener implements View.OnClickListener {
        public ProjectedBillViewModel value;

        @Override
        public final void onClick(View view) {
            // Expects value to be set and the view's context to be a CompatActivity, whose
            // fragment manager shows the dialog under an empty tag.
            ProjectedBillViewModel model = this.value;
            Object[] args = new Object[0];
            StringResolver strings = model.strings;
            String title = strings.getString(2132017647, args);
            String message = strings.getString(2132017648);
            new InfoDialogFragment(title, message)
                    .show(((CompatActivity) view.getContext()).getSupportFragmentManager(), "");
        }
    }

    /**
     * Click handler for the summary row, pointed at the current model by executeBindings.
     */
    public static final class ProjectionOpenListener implements View.OnClickListener {
        public ProjectedBillViewModel value;

        @Override
        public final void onClick(View view) {
            ProjectedBillViewModel model = this.value;
            // Does nothing when the view's context is not a MainActivity.
            if (view.getContext() instanceof MainActivity) {
                MainActivity context = (MainActivity) view.getContext();
                int selectedTabId = model.selectedTabId;
                // Skips the replacement when a UsageFragment already fills container 2131362206,
                // so a tap while that screen is showing does not recreate it. The analytics event
                // below is tracked either way.
                if (!(context.getSupportFragmentManager().findFragmentById(2131362206) instanceof UsageFragment)) {
                    Fragment fragment = new UsageFragment();
                    Bundle bundle = new Bundle();
                    // The chosen tab's view id is passed to the new fragment under
                    // 'projectionParams'.
                    bundle.putInt("projectionParams", selectedTabId);
                    fragment.setArguments(bundle);
                    context.setTitle(context.getString(2132018438));
                    FragmentManager supportFragmentManager = context.getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
                    transaction.replace(2131362206, fragment, null);
                    transaction.mTransition = 4097;
                    // Passing false takes the same path as a plain commit, which does not allow
                    // state loss.
                    transaction.commitInternal(false);
                    // The flag is set before the bottom-navigation selection changes, so it is
                    // already true when that change is handled.
                    context.programmaticNavigation = true;
                    context.bottomNavigation.setSelectedItemId(2131361935);
                }
                Analytics.track(AnalyticsConstants.INSTANCE, AnalyticsConstants.Event.projected_card_header);
            }
        }
    }
}
