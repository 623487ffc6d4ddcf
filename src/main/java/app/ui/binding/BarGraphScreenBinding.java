/*
 * Binds a ScreenViewModel to a usage screen made of a bar graph with a speech bubble, a segmented
 * control, several included overlay layouts and a content area that switches between a list and
 * two alternative containers. The constructor maps the inflated hierarchy into a 44-slot array. It
 * hands part of that array to SwipeTabsBinding, keeps the rest in its own fields, and then forces
 * a full invalidation. setViewModel and onFieldChange record changes as bits in mDirtyFlags under
 * the object lock. executeBindings later takes those bits, recomputes only the values whose masks
 * intersect them, pushes those values into the views and then runs the included bindings. The
 * segmented control's selection flows back into the view model through pageSelectionCallback.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.AccessibleTabLayout;
import com.draratix.mobile.ui.common.container.ScrollableWebView;
import com.draratix.mobile.ui.common.control.BarGraphView;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.draratix.mobile.ui.common.control.SpeechBubbleView;

import java.util.ArrayList;

import accessibility.AccessibilityProvider;
import app.binding.SegmentedControlUtils;
import app.base.Environments;
import app.billing3.AccountDetails;
import app.billing3.Usage;
import listener.SelectionListener;
import app.config.service.Brand;
import app.service.StringResolver;
import usage.ScreenViewModel;

/**
 * SwipeTabsBinding holds the shared views (header text, buttons, segmented control, tab layout,
 * web view, recycler and others). This subclass fills them from the same bindings array and adds
 * the graph-specific views.
 */
public final class BarGraphScreenBinding extends SwipeTabsBinding {

    /**
     * Both tables are built once per class and are read by mapBindings each time a binding is
     * constructed.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the same 44 slots that mapBindings fills. Each setIncludes call names the
        // layouts included under the view at slot 0, 1 or 2 and the slots where their bindings
        // land: 27 and 28, 24, and 25 and 26.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        sIncludes.setIncludes(0,
                new String[]{"layout_no_network_light", "layout_maintenance_usage"},
                new int[]{27, 28},
                new int[]{R.layout.layout_no_network_light, R.layout.layout_maintenance_usage});
        sIncludes.setIncludes(1,
                new String[]{"account_picker"},
                new int[]{24},
                new int[]{R.layout.account_picker});
        sIncludes.setIncludes(2,
                new String[]{"layout_password_protected_light", "view_prepaid_overlay"},
                new int[]{25, 26},
                new int[]{R.layout.layout_password_protected_light, R.layout.view_prepaid_overlay});
        // Views found by android id rather than by binding tag go into slots 29 to 43. Slots 29,
        // 36 and 39 feed the refresh layout, the last ConstraintLayout argument and the recycler
        // passed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_refresh_layout, 29);
        sViewsWithIds.put(R.id.home_scroll_view, 30);
        sViewsWithIds.put(2131362333, 31);
        sViewsWithIds.put(2131362334, 32);
        sViewsWithIds.put(2131362332, 33);
        sViewsWithIds.put(R.id.usage_segment_electric, 34);
        sViewsWithIds.put(R.id.usage_segment_gas, 35);
        sViewsWithIds.put(R.id.usage_bottom_bar, 36);
        sViewsWithIds.put(2131362805, 37);
        sViewsWithIds.put(2131362806, 38);
        sViewsWithIds.put(R.id.usage_tools_recycler, 39);
        sViewsWithIds.put(R.id.opower_widget_tab_first, 40);
        sViewsWithIds.put(R.id.opower_widget_tab_second, 41);
        sViewsWithIds.put(R.id.opower_widget_tab_third, 42);
        sViewsWithIds.put(R.id.opower_widget_tab_fourth, 43);
    }

    // Writes the segment picked in the segmented control back into the view model.
    public final InverseBindingListener pageSelectionCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the control's current index. When no view model is bound, the write below is
            // skipped and the choice exists only in the control.
            int index = SegmentedControlUtils.getSelectedIndex(mboundView7);
            ScreenViewModel viewModel = mViewModel;
            if (viewModel != null) {
                Integer value = index;
                // Writes through the same delegated property that executeBindings reads into
                // selectedSegment whenever bit 0x800 is dirty.
                viewModel.selectedSegment$delegate.setValue(ScreenViewModel.$$delegatedProperties[6], value);
            }
        }
    };
    /**
     * Pending-change bits, guarded by synchronized(this) everywhere. The initial all-ones value is
     * overwritten by invalidateAll in the constructor, before any pass runs.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView10;
    public final AccountRowBinding accountPicker;
    public final BarGraphView barGraph;
    public final LottieAnimationView welcomeMeterAcdMessage;
    public final SpeechBubbleView infoBubble;
    public final TextView mboundView17;
    public final TextView mboundView18;
    public final StatefulBinding mboundView25;
    public final TextView mboundView21;
    public final ConstraintLayout mboundView3;
    public final LottieAnimationView mboundView4;
    public final LinearLayout footerView;
    public final TextView mboundView8;
    public final LinearLayout graphLabel;
    /**
     * Built once in the constructor from this binding. It is attached to the bar graph only on a
     * pass where bit 40, the full-invalidation bit, is dirty.
     */
    public final SelectionListener selectionListener;
    // The base class's views under the names this binding uses (set right after the super call).
    public final TextView mboundView16 = headerText;
    public final Button logInButton = primaryButton;
    public final SingleTextBinding maintenanceLayout = headerLayout;
    public final CheckableButtonBinding mboundView27 = footerLayout;
    public final FrameLayout mboundView19 = contentFrame;
    public final Button noCurrentButton = secondaryButton;
    public final DraratixSegmentedControl mboundView7 = segmentedControl;
    public final ConstraintLayout usageTabsContent = rootLayout;
    public final LinearLayout mboundView5 = actionsLayout;
    public final CheckableButtonBindingBase prepaidOverlay = emptyStateLayout;
    /**
     * Read once at the start of each executeBindings pass. It may be null, and each computed value
     * then falls back to the default traced in its block.
     */
    public ScreenViewModel mViewModel;

    public BarGraphScreenBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 44-element array by binding tag, include table and id
        // table. The private constructor then casts each slot to its expected view or binding
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private BarGraphScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base-class views come from fixed slots: slot 11 becomes primaryButton, exposed here
        // as logInButton, and slot 6 becomes segmentedControl, exposed as mboundView7. A layout
        // that puts a different type in any of these slots fails with a ClassCastException here.
        super(bindingComponent, root,
                (TextView) bindings[16],
                (Button) bindings[11],
                (SingleTextBinding) bindings[28],
                (CheckableButtonBinding) bindings[27],
                (FrameLayout) bindings[19],
                (Button) bindings[13],
                (DraratixSegmentedControl) bindings[6],
                (SwipeRefreshLayout) bindings[29],
                (ConstraintLayout) bindings[20],
                (AccessibleTabLayout) bindings[22],
                (ScrollableWebView) bindings[23],
                (LinearLayout) bindings[5],
                (RecyclerView) bindings[39],
                (CheckableButtonBindingBase) bindings[26],
                (ConstraintLayout) bindings[36]);
        // Each mapped view's tag is cleared once lookup is done. The root instead receives this
        // binding through setRootTag at the end of the constructor.
        this.mboundView16.setTag(null);
        this.logInButton.setTag(null);
        // setContainedBinding links an included binding to this one, so a rebind that the child
        // requests is routed through this binding.
        setContainedBinding(this.maintenanceLayout);
        setContainedBinding(this.mboundView27);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        // Slot 24 holds the account picker include; its view model is assigned in executeBindings
        // whenever bit 0x4 or bit 40 is dirty.
        this.accountPicker = (AccountRowBinding) bindings[24];
        setContainedBinding(this.accountPicker);
        this.barGraph = (BarGraphView) bindings[12];
        this.barGraph.setTag(null);
        this.welcomeMeterAcdMessage = (LottieAnimationView) bindings[14];
        this.welcomeMeterAcdMessage.setTag(null);
        this.infoBubble = (SpeechBubbleView) bindings[15];
        this.infoBubble.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        ((FrameLayout) bindings[2]).setTag(null);
        // Slot 25 holds the password-protected include; it receives the view model together with
        // the account picker, and its enabled state follows isPasswordProtected.
        this.mboundView25 = (StatefulBinding) bindings[25];
        setContainedBinding(this.mboundView25);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LottieAnimationView) bindings[4];
        this.mboundView4.setTag(null);
        this.footerView = (LinearLayout) bindings[7];
        this.footerView.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.graphLabel = (LinearLayout) bindings[9];
        this.graphLabel.setTag(null);
        this.mboundView19.setTag(null);
        this.noCurrentButton.setTag(null);
        this.mboundView7.setTag(null);
        this.usageTabsContent.setTag(null);
        this.tabLayout.setTag(null);
        this.webView.setTag(null);
        this.mboundView5.setTag(null);
        setContainedBinding(this.prepaidOverlay);
        // Stores this binding on the root view so that a later binding lookup on that view returns
        // it.
        setRootTag(root);
        // Created after all views are assigned so that the listener is complete before the first
        // pass attaches it.
        selectionListener = new SelectionListener(this);
        // Sets bit 40 and invalidates every included binding, so all fields must be assigned
        // before this call. The first pass then recomputes every value and registers the
        // listeners.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked: every variable is routed to setViewModel and reported as
        // handled, so an object of another type fails the cast.
        setViewModel((ScreenViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(ScreenViewModel viewModel) {
        // Observes the new view model under local field id 2, which onFieldChange routes to
        // onChangeViewModel. The observer previously held in that slot is replaced.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 appears in every value mask of executeBindings, so replacing the view model
            // recomputes the whole screen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(997);
        // Only schedules a pass; the views change once executeBindings runs.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the bits and clearing them in one locked step means a change that arrives
            // during this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ScreenViewModel viewModel = mViewModel;
        // Each value below is computed only when one of its mask bits is dirty. Otherwise it keeps
        // a default, and the matching setter block further down is skipped for the same mask.
        float bubblePosition = 0.0F;
        AccessibilityProvider accessibilityProvider;
        boolean hasContent;
        boolean usageHintVisible;
        boolean nextEnabled;
        int maintenanceVisibility;
        int selectedSegment;
        boolean fetching;
        boolean loadingHidden;
        boolean passwordProtected;
        boolean prepaid;
        boolean noNetwork;
        boolean emptyVisible;
        String comparisonText;
        boolean graphHidden;
        boolean segmentsVisible;
        boolean valueVisible;
        int selectedIndex;
        String label;
        ArrayList bars;
        String segmentsDescription;
        String optionTitle;
        boolean previousEnabled;
        String valueText;
        boolean infoMode;
        boolean tabsVisible;
        // 0x1fffffffff4 covers bit 2 and bits 4 through 40, but not bits 0, 1 or 3. A pass
        // triggered only by an included binding therefore skips every computation here.
        if ((0x1fffffffff4L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x10000001004L) != 0L) {
                // Info mode needs a view model that is not loading and has infoMode set.
                // tabsVisible is its opposite, so the info views and the tab layout with the web
                // view are never shown together.
                if (viewModel != null && !viewModel.isLoading() && viewModel.infoMode) {
                    infoMode = true;
                } else {
                    infoMode = false;
                }
                tabsVisible = !infoMode;
            } else {
                infoMode = false;
                tabsVisible = false;
            }
            if ((dirtyFlags & 0x10040000004L) != 0L) {
                // With no view model, the network counts as unavailable, so noNetwork is true and
                // the no-network include is checked.
                noNetwork = !(viewModel != null ? viewModel.isNetworkAvailable() : false);
            } else {
                noNetwork = false;
            }
            // The graph label shows only when usage exists, nothing is being fetched, the account
            // is not password protected and info mode is off.
            if ((dirtyFlags & 0x10000004004L) != 0L && viewModel != null && !viewModel.isFetching()
                    && !viewModel.isPasswordProtected() && viewModel.hasUsage() && !viewModel.infoMode) {
                usageHintVisible = true;
            } else {
                usageHintVisible = false;
            }
            if ((dirtyFlags & 0x10002000004L) != 0L) {
                // The selected bar's value is formatted into usage_graph_value. Without a view
                // model, 0 is formatted.
                int value = viewModel != null ? viewModel.getUsageValue(viewModel.getSelectedIndex()) : 0;
                valueText = mboundView17.getResources().getString(R.string.usage_graph_value, Integer.valueOf(value));
            } else {
                valueText = null;
            }
            if ((0x12000000004L & dirtyFlags) != 0L && viewModel != null) {
                viewModel.getTitle();
            }
            if ((0x14000000004L & dirtyFlags) != 0L && viewModel != null) {
                viewModel.getSelectedOptionId();
            }
            if ((dirtyFlags & 0x10000800004L) != 0L && viewModel != null) {
                // Horizontal anchor of the speech bubble above the selected bar.
                int size = viewModel.bars.size();
                // The bubble's anchor depends on the bar count. With 2 bars, index 0 gives 0.36
                // and index 1 gives 0.64. With 3 bars, indexes 0, 1 and 2 give 0.22, 0.50 and
                // 0.78. Any other count centres it at 0.5.
                if (size != 2) {
                    if (size != 3) {
                        bubblePosition = 0.5F;
                    } else {
                        bubblePosition = viewModel.getSelectedIndex() * 0.28F + 0.22F;
                    }
                } else {
                    bubblePosition = viewModel.getSelectedIndex() * 0.28F + 0.36F;
                }
            }
            if ((0x11000000004L & dirtyFlags) != 0L && viewModel != null) {
                viewModel.getSubtitle();
            }
            // Enables noCurrentButton only while the comparison option is usage_last_year.
            if ((dirtyFlags & 0x10000200004L) != 0L && viewModel != null && viewModel.getSelectedOptionId() == R.id.usage_last_year) {
                nextEnabled = true;
            } else {
                nextEnabled = false;
            }
            long maintenanceFlags = dirtyFlags & 0x10080000004L;
            if (maintenanceFlags != 0L) {
                boolean maintenanceVisible;
                if (viewModel != null) {
                    // Visible maps to 0 (View.VISIBLE) and not visible to 8 (View.GONE); the
                    // result is applied to the maintenance include's root view.
                    maintenanceVisible = (Boolean) viewModel.maintenanceVisible$delegate.getValue(ScreenViewModel.$$delegatedProperties[2], viewModel);
                } else {
                    maintenanceVisible = false;
                }
                if (maintenanceFlags != 0L) {
                    dirtyFlags |= maintenanceVisible ? 1125899906842624L : 562949953421312L;
                }
                if (!maintenanceVisible) {
                    maintenanceVisibility = 8;
                } else {
                    maintenanceVisibility = 0;
                }
            } else {
                maintenanceVisibility = 0;
            }
            if ((0x10800000004L & dirtyFlags) != 0L && viewModel != null) {
                ((Boolean) viewModel.expanded$delegate.getValue(ScreenViewModel.$$delegatedProperties[1], viewModel)).booleanValue();
            }
            if ((dirtyFlags & 0x10000000804L) != 0L && viewModel != null) {
                // The selected segment comes from the same delegated property that
                // pageSelectionCallback writes, so the control and the view model share one value.
                selectedSegment = ((Number) viewModel.selectedSegment$delegate.getValue(ScreenViewModel.$$delegatedProperties[6], viewModel)).intValue();
            } else {
                selectedSegment = 0;
            }
            if ((dirtyFlags & 0x10000000084L) != 0L && viewModel != null) {
                fetching = viewModel.isFetching();
            } else {
                fetching = false;
            }
            // A new provider is built on every pass that touches these bits. Without a view model,
            // null is passed to the bar graph.
            accessibilityProvider = (dirtyFlags & 0x10000020004L) != 0L && viewModel != null ? new AccessibilityProvider(3, viewModel) : null;
            if ((dirtyFlags & 0x10000400004L) != 0L) {
                // With no view model, nothing counts as loading, so loadingHidden is true and the
                // animation at slot 14 is hidden.
                loadingHidden = !(viewModel != null ? viewModel.isLoading() : false);
            } else {
                loadingHidden = false;
            }
            // The empty-state container shows only when fetching has finished with no usage and
            // the account is not prepaid.
            if ((dirtyFlags & 0x10000000014L) != 0L && viewModel != null && !viewModel.isFetching()
                    && !viewModel.hasUsage() && !viewModel.isPrepaid()) {
                emptyVisible = true;
            } else {
                emptyVisible = false;
            }
            if ((dirtyFlags & 0x10100000004L) != 0L && viewModel != null) {
                AccountDetails accountDetails = (AccountDetails) viewModel.accountDetails$delegate.getValue(ScreenViewModel.$$delegatedProperties[10], viewModel);
            }
            if ((dirtyFlags & 0x10018000004L) != 0L) {
                Object[] formatArgs;
                int formatRes;
                if (viewModel != null) {
                    // The format resource and its arguments both depend on the selected index, so
                    // a selection change must dirty bits 0x8000000 or 0x10000000 to refresh this
                    // text.
                    formatArgs = viewModel.getComparisonArgs(viewModel.getSelectedIndex());
                    formatRes = viewModel.getComparisonTextRes(viewModel.getSelectedIndex());
                } else {
                    formatArgs = null;
                    formatRes = 0;
                }
                comparisonText = String.format(getRoot().getContext().getString(formatRes), formatArgs);
            } else {
                comparisonText = null;
            }
            if ((dirtyFlags & 0x10000080004L) != 0L) {
                // The graph and its bubble are hidden unless usage exists, info mode is off,
                // loading has finished and a usage is selected. With no view model this is
                // therefore true.
                graphHidden = !(viewModel != null && viewModel.hasUsage() && !viewModel.infoMode
                        && !viewModel.isLoading() && viewModel.selectedUsage != null);
            } else {
                graphHidden = false;
            }
            if ((0x10200000004L & dirtyFlags) != 0L && viewModel != null) {
                viewModel.getFooterText();
            }
            if ((dirtyFlags & 0x10000000024L) != 0L && viewModel != null) {
                passwordProtected = viewModel.isPasswordProtected();
            } else {
                passwordProtected = false;
            }
            if ((dirtyFlags & 0x10000000044L) != 0L && viewModel != null) {
                prepaid = viewModel.isPrepaid();
            } else {
                prepaid = false;
            }
            // Environments.brand is static state read on each pass. Segments show only for brands
            // other than COMED and only when the view model has not disabled them.
            if ((dirtyFlags & 0x10000000404L) != 0L && viewModel != null
                    && (Environments.brand != Brand.COMED && !viewModel.segmentsDisabled)) {
                segmentsVisible = true;
            } else {
                segmentsVisible = false;
            }
            if ((dirtyFlags & 0x10004000004L) != 0L && viewModel != null
                    && viewModel.getUsageValue(viewModel.getSelectedIndex()) != Integer.MIN_VALUE) {
                Usage usage = viewModel.selectedUsage;
                if ((usage != null ? usage.previous : null) != null) {
                    valueVisible = true;
                } else {
                    valueVisible = false;
                }
            } else {
                valueVisible = false;
            }
            if ((dirtyFlags & 0x10000100004L) != 0L && viewModel != null) {
                // This index drives barGraph.setSelection; bits 0x100000 and 40 are the only ones
                // besides 0x4 that refresh it.
                selectedIndex = viewModel.getSelectedIndex();
            } else {
                selectedIndex = 0;
            }
            if ((dirtyFlags & 0x10000010004L) != 0L && viewModel != null && viewModel.getSelectedOptionId() == R.id.usage_previous_bill) {
                previousEnabled = true;
            } else {
                previousEnabled = false;
            }
            if ((dirtyFlags & 0x10000040004L) != 0L && viewModel != null) {
                bars = viewModel.bars;
            } else {
                bars = null;
            }
            if ((dirtyFlags & 0x10001000004L) != 0L && viewModel != null) {
                label = viewModel.getLabel(viewModel.getSelectedIndex());
            } else {
                label = null;
            }
            // hasContent means fetching has finished, the account is not password protected and
            // usage exists. It gates all three content containers through the extra bits added
            // below.
            long contentFlags = dirtyFlags & 0x10020000304L;
            if (contentFlags != 0L) {
                if (viewModel != null && !viewModel.isFetching() && !viewModel.isPasswordProtected() && viewModel.hasUsage()) {
                    hasContent = true;
                } else {
                    hasContent = false;
                }
                if (contentFlags != 0L) {
                    if (hasContent) {
                        // These bits exist only inside this pass. Bit 44 (0x100000000000) makes
                        // the showsList block below run only when there is content, and bit 48
                        // feeds the same test.
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                if ((dirtyFlags & 0x10000000304L) != 0L) {
                    dirtyFlags |= hasContent ? 281474976710656L : 140737488355328L;
                }
            } else {
                hasContent = false;
            }
            if ((dirtyFlags & 0x10400000004L) != 0L && viewModel != null) {
                viewModel.getHeaderText();
            }
            if ((dirtyFlags & 0x10000008004L) != 0L && viewModel != null) {
                int optionId = viewModel.getSelectedOptionId();
                StringResolver strings = viewModel.strings;
                // Any option other than usage_last_year gets the previous-bill title.
                if (optionId == R.id.usage_last_year) {
                    optionTitle = strings.getString(R.string.usage_compare_last_year);
                } else {
                    optionTitle = strings.getString(R.string.usage_compare_previous_bill);
                }
            } else {
                optionTitle = null;
            }
            if ((0x18000000004L & dirtyFlags) != 0L && viewModel != null) {
                viewModel.getSelectedTabId();
            }
            if ((dirtyFlags & 0x10000002004L) != 0L && viewModel != null) {
                // When segments are hidden, a single generic segment name is used. Otherwise any
                // selected tab other than usage_segment_electric is named as gas. The name is then
                // formatted into usage_segments_description.
                boolean otherBrand = !(Environments.brand == Brand.COMED || viewModel.segmentsDisabled);
                StringResolver strings = viewModel.strings;
                String segmentName;
                if (otherBrand) {
                    if (viewModel.getSelectedTabId() == R.id.usage_segment_electric) {
                        segmentName = strings.getString(R.string.usage_segment_electric);
                    } else {
                        segmentName = strings.getString(R.string.usage_segment_gas);
                    }
                } else {
                    segmentName = strings.getString(R.string.usage_segment_only);
                }
                segmentsDescription = strings.getString(R.string.usage_segments_description, segmentName);
            } else {
                segmentsDescription = null;
            }
        } else {
            previousEnabled = false;
            noNetwork = false;
            maintenanceVisibility = 0;
            graphHidden = false;
            selectedIndex = 0;
            loadingHidden = false;
            segmentsVisible = false;
            infoMode = false;
            valueVisible = false;
            hasContent = false;
            usageHintVisible = false;
            nextEnabled = false;
            selectedSegment = 0;
            fetching = false;
            passwordProtected = false;
            prepaid = false;
            tabsVisible = false;
            emptyVisible = false;
            bubblePosition = 0.0F;
            label = null;
            optionTitle = null;
            accessibilityProvider = null;
            bars = null;
            valueText = null;
            segmentsDescription = null;
            comparisonText = null;
        }
        boolean showsList;
        boolean listHidden;
        // Runs only when bit 44 or 48 was added above, which happens only when hasContent is true.
        if ((dirtyFlags & 0x1100000000000L) != 0L) {
            if (viewModel != null) {
                showsList = viewModel.showsList();
            } else {
                showsList = false;
            }
            if ((dirtyFlags & 0x100000000000L) != 0L) {
                listHidden = !showsList;
            } else {
                listHidden = false;
            }
        } else {
            showsList = false;
            listHidden = false;
        }
        long layoutChoiceFlags = dirtyFlags & 0x10020000304L;
        if (layoutChoiceFlags != 0L) {
            // Without content, listHidden is forced false. The two alternative containers then
            // stay hidden along with the list.
            if (!hasContent) {
                listHidden = false;
            }
            if (layoutChoiceFlags != 0L) {
                if (listHidden) {
                    // Bits 46 and 42 are added only when the list is hidden with content present;
                    // that is the only case that reads isLargeLayout below.
                    dirtyFlags |= 0x440000000000L;
                } else {
                    dirtyFlags |= 0x220000000000L;
                }
            }
        } else {
            listHidden = false;
        }
        long listFlags = dirtyFlags & 0x10000000304L;
        // The list container is visible only when there is content and the view model shows a
        // list.
        boolean listVisible = listFlags != 0L ? !hasContent ? false : showsList : false;
        boolean largeLayout;
        boolean smallLayout;
        if ((dirtyFlags & 0x440000000000L) != 0L) {
            if (viewModel != null) {
                // isLargeLayout is static, yet it is still read only when a view model exists;
                // with none, both layout flags stay false.
                largeLayout = ScreenViewModel.isLargeLayout();
            } else {
                largeLayout = false;
            }
            if ((dirtyFlags & 0x400000000000L) != 0L) {
                smallLayout = !largeLayout;
            } else {
                smallLayout = false;
            }
        } else {
            largeLayout = false;
            smallLayout = false;
        }
        long layoutFlags = dirtyFlags & 0x10020000304L;
        boolean largeContentVisible;
        boolean smallContentVisible;
        if (layoutFlags != 0L) {
            // Exactly one container shows once content exists: showsList true gives the list,
            // otherwise largeLayout picks mboundView19 and its absence picks usageTabsContent.
            // With no content, all three are hidden.
            largeContentVisible = !listHidden ? false : largeLayout;
            smallContentVisible = listHidden ? smallLayout : false;
        } else {
            largeContentVisible = false;
            smallContentVisible = false;
        }
        // From here each block pushes one computed value into its views, guarded by the same mask
        // that produced the value.
        if ((dirtyFlags & 0x10001000004L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView16, label);
        }
        if ((dirtyFlags & 0x10000010004L) != 0L) {
            // logInButton is enabled only while the option is usage_previous_bill, so at most one
            // of the two comparison buttons is enabled at a time.
            this.logInButton.setEnabled(previousEnabled);
        }
        if ((dirtyFlags & 0x10080000004L) != 0L) {
            this.maintenanceLayout.getRoot().setVisibility(maintenanceVisibility);
        }
        if ((dirtyFlags & 0x10040000004L) != 0L) {
            this.mboundView27.setChecked(noNetwork);
        }
        if ((0x10000008004L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, optionTitle);
        }
        // The account picker and the password include receive the view model only when it is
        // replaced or on a full invalidation, not on individual property changes.
        if ((0x10000000004L & dirtyFlags) != 0L) {
            this.accountPicker.setItem(viewModel);
            this.mboundView25.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x10000020004L) != 0L) {
            this.barGraph.setAccessibilityProvider(accessibilityProvider);
        }
        if ((dirtyFlags & 0x10000040004L) != 0L) {
            this.barGraph.setBarData(bars);
        }
        if ((dirtyFlags & 0x10000080004L) != 0L) {
            SegmentedControlUtils.setHiddenIf(this.barGraph, graphHidden);
            SegmentedControlUtils.setHiddenIf(this.infoBubble, graphHidden);
        }
        // Bit 40 alone: the bar-graph selection listener and the segmented-control inverse
        // listener are attached only on a full invalidation.
        if ((0x10000000000L & dirtyFlags) != 0L) {
            this.barGraph.setOnSelectionChangedListener(selectionListener);
            SegmentedControlUtils.setSelectionListener(this.mboundView7, pageSelectionCallback);
        }
        if ((dirtyFlags & 0x10000100004L) != 0L) {
            this.barGraph.setSelection(selectedIndex);
        }
        if ((dirtyFlags & 0x10000400004L) != 0L) {
            SegmentedControlUtils.setHiddenIf(this.welcomeMeterAcdMessage, loadingHidden);
        }
        if ((dirtyFlags & 0x10000800004L) != 0L) {
            this.infoBubble.setPosition(bubblePosition);
        }
        if ((dirtyFlags & 0x10002000004L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView17, valueText);
        }
        if ((dirtyFlags & 0x10004000004L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.mboundView17, valueVisible);
        }
        if ((dirtyFlags & 0x10018000004L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView18, comparisonText);
        }
        if ((dirtyFlags & 0x10000000024L) != 0L) {
            // The password include's enabled state is driven by isPasswordProtected.
            this.mboundView25.setEnabled(passwordProtected);
        }
        // Info mode shows the text at slot 21 and the footer and hides the tab layout and web
        // view; outside info mode the reverse holds.
        if ((dirtyFlags & 0x10000001004L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.mboundView21, infoMode);
            SegmentedControlUtils.setVisibleIf(this.footerView, infoMode);
            SegmentedControlUtils.setVisibleIf(this.tabLayout, tabsVisible);
            SegmentedControlUtils.setVisibleIf(this.webView, tabsVisible);
        }
        if ((dirtyFlags & 0x10000000014L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.mboundView3, emptyVisible);
        }
        if ((dirtyFlags & 0x10000000084L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.mboundView4, fetching);
        }
        if ((0x10000002004L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView8, segmentsDescription);
        }
        if ((dirtyFlags & 0x10000004004L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.graphLabel, usageHintVisible);
        }
        // layoutFlags uses the same mask as the content computation, so both containers update
        // whenever hasContent may have changed.
        if (layoutFlags != 0L) {
            SegmentedControlUtils.setVisibleIf(this.mboundView19, largeContentVisible);
            SegmentedControlUtils.setVisibleIf(this.usageTabsContent, smallContentVisible);
        }
        if ((dirtyFlags & 0x10000200004L) != 0L) {
            this.noCurrentButton.setEnabled(nextEnabled);
        }
        if ((dirtyFlags & 0x10000000404L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.mboundView7, segmentsVisible);
        }
        if ((dirtyFlags & 0x10000000804L) != 0L) {
            // The index read from the view model goes back into the control, which also feeds
            // pageSelectionCallback.
            SegmentedControlUtils.setSelectedIndexIfChanged(this.mboundView7, selectedSegment);
        }
        if (listFlags != 0L) {
            SegmentedControlUtils.setVisibleIf(this.mboundView5, listVisible);
        }
        if ((dirtyFlags & 0x10000000044L) != 0L) {
            this.prepaidOverlay.setChecked(prepaid);
        }
        // The included bindings run after this binding's own views are set, so they see the view
        // model assigned above in the same pass.
        executeBindingsOn(this.accountPicker);
        executeBindingsOn(this.mboundView25);
        executeBindingsOn(this.prepaidOverlay);
        executeBindingsOn(this.mboundView27);
        executeBindingsOn(this.maintenanceLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in this binding or in any of the five included bindings counts. The lock
        // covers only this binding's own bits.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (accountPicker.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        if (prepaidOverlay.hasPendingBindings()) {
            return true;
        }
        if (mboundView27.hasPendingBindings()) {
            return true;
        }
        if (maintenanceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are replaced, not combined, with bit 40 alone; every value mask contains
            // that bit.
            mDirtyFlags = 1099511627776L;
        }
        // Each included binding is invalidated too, so a single pass of this binding refreshes the
        // whole tree.
        accountPicker.invalidateAll();
        mboundView25.invalidateAll();
        prepaidOverlay.invalidateAll();
        mboundView27.invalidateAll();
        maintenanceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 2 and 0, 1, 3 select the view model and the included bindings. Any other
        // id reports no change, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeMaintenanceLayout((SingleTextBinding) object, fieldId);
            case 1 :
                return onChangePrepaidOverlay((CheckableButtonBindingBase) object, fieldId);
            case 2 :
                return onChangeViewModel((ScreenViewModel) object, fieldId);
            case 3 :
                return onChangeMboundView27((CheckableButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMaintenanceLayout(SingleTextBinding maintenanceLayout, int fieldId) {
        // Field id 0 signals a change to the whole observed object; only that id sets this
        // binding's bit for the include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrepaidOverlay(CheckableButtonBindingBase prepaidOverlay, int fieldId) {
        // Same rule for the prepaid overlay include: field id 0 sets bit 0x2, and every other id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView27(CheckableButtonBinding mboundView27, int fieldId) {
        // Same rule for the no-network include at slot 27: field id 0 sets bit 0x8, and every
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ScreenViewModel viewModel, int fieldId) {
        // A whole-object change sets bit 0x4, the same bit set by setViewModel, so every value is
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 226) {
            synchronized(this) {
                    mDirtyFlags |= 0x200073d0L;
            }
            return true;
        }
        else if (fieldId == 483) {
            synchronized(this) {
                    mDirtyFlags |= 0x21f1d0L;
            }
            return true;
        }
        else if (fieldId == 482) {
            synchronized(this) {
                    mDirtyFlags |= 0x71d0L;
            }
            return true;
        }
        else if (fieldId == 816) {
            // This id sets only bit 0x10, which the empty-state block alone tests, so only
            // mboundView3 is updated.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 496) {
            synchronized(this) {
                    mDirtyFlags |= 0x11d0L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 866) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 773) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 487) {
            synchronized(this) {
                    mDirtyFlags |= 0x487100L;
            }
            return true;
        }
        else if (fieldId == 872) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 694) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 884) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 756) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 823) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 312) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 798) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 212) {
            // Ids 212, 213 and 741 all set 0x218000, which is 0x8000 plus 0x10000 plus 0x200000.
            // That refreshes the option title and the enabled state of both comparison buttons.
            synchronized(this) {
                    mDirtyFlags |= 0x218000L;
            }
            return true;
        }
        else if (fieldId == 213) {
            synchronized(this) {
                    mDirtyFlags |= 0x218000L;
            }
            return true;
        }
        else if (fieldId == 741) {
            synchronized(this) {
                    mDirtyFlags |= 0x218000L;
            }
            return true;
        }
        else if (fieldId == 168) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 761) {
            synchronized(this) {
                    mDirtyFlags |= 0x210000L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 787) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    // 0x1f900000 covers every value derived from the selected index: the graph
                    // selection (0x100000), bubble position (0x800000), label (0x1000000), value
                    // text and visibility (0x2000000, 0x4000000) and comparison text (0x8000000,
                    // 0x10000000).
                    mDirtyFlags |= 0x1f900000L;
            }
            return true;
        }
        else if (fieldId == 166) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 738) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 735) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 736) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 737) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 734) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 776) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 542) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 509) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        // An unrecognised property id changes no bits and reports false, so no rebind is requested
        // for it.
        return false;
    }
}
