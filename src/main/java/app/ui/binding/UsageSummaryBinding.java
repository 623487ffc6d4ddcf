/*
 * Binds a usage summary card to a MibeTecViewModel. setVariable attaches the model and
 * onFieldChange maps each property change to dirty bits, both under the object lock.
 * executeBindings then takes and clears those bits, recomputes only the values whose masks
 * intersect them, and writes those values into the views. Visibility that combines several model
 * flags is worked out in stages, and each stage adds local bits that decide which further getters
 * to call. Three listener classes send clicks and bar selections to the model and to navigation,
 * and an inverse callback writes the segmented control's index back into the model.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import accessibility.BarGraphAccessibility;
import analytics.Analytics;
import app.mibetec.MibeTecViewModel;
import app.billing3.Account2;
import app.billing3.AccountDetails;
import app.billing3.Usage;
import app.service.StringResolver;
import app.tracking.EventTracker;
import app.binding.AnalyticsConstants2;
import app.binding.LogUtils;
import app.binding.SegmentedControlUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.common.control.BarGraphView;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.draratix.mobile.ui.common.control.SpeechBubbleView;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.List;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import timber.log.Timber;

/**
 * Data-binding class for the usage summary card; it recomputes view state from a
 * MibeTecViewModel, using one bit per observed property in mDirtyFlags.
 */
public final class UsageSummaryBinding extends SegmentedControlBinding {
    /**
     * Pairs six layout view ids with slots 19 to 24 of the 25-slot array that mapBindings fills in
     * the public constructor.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Created on the first pass that has a model, then reused. Each pass carrying bit 0x1 or
     * 0x40000 with a model points its viewModel at the current model, and the other two click
     * listener fields follow the same rule.
     */
    public UsageSummaryBinding.BarSelectionListener barSelectionListener;
    public final BarGraphView barGraph;
    public final SpeechBubbleView bubbleView;
    /**
     * Built once in the constructor, but handed to the segmented control only on passes carrying
     * bit 0x40000.
     */
    public final UsageSummaryBinding.SegmentChangeCallback segmentChangeCallback;
    public final LottieAnimationView animationView;
    public final Button actionButton;
    public final TextView titleView;
    public final FrameLayout frameContainer;
    public final TextView startLabel;
    public final TextView endLabel;
    public final TextView valueLabel;
    public final ImageView iconView;
    public UsageSummaryBinding.UsageCardClickListener usageCardClickListener;
    /**
     * Pending-change bits, always read and written under synchronized(this). 0x1 means the model
     * object was replaced, 0x40000 means everything must rebind, and 0x2 to 0x20000 mark single
     * property changes as mapped in onFieldChange. Bits from 0x80000 upward never stay here,
     * because executeBindings adds them only to its local copy.
     */
    public long mDirtyFlags;
    public UsageSummaryBinding.ViewUsageClickListener viewUsageClickListener;
    public final LinearLayout rowThree;
    public final LinearLayout rowTwo;
    public final LinearLayout rowFive;
    public final LinearLayout rowSix;
    public final LinearLayout rowOne;
    public final LinearLayout rowFour;

    public UsageSummaryBinding(DataBindingComponent component, View root) {
        // Requests 25 view slots laid out by the sViewIds table, then passes the filled array to
        // the private constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 25, null, sViewIds));
    }

    private UsageSummaryBinding(DataBindingComponent component, View root, Object[] arrays) {
        // Slots 1 and 3 go to the base class, and the view fields below come from the other slots
        // of the same array.
        super(component, root, (ConstraintLayout) arrays[1], (DraratixSegmentedControl) arrays[3]);
        this.segmentChangeCallback = new UsageSummaryBinding.SegmentChangeCallback();
        this.mDirtyFlags = -1L;
        ImageView compareIcon = (ImageView) arrays[21];
        View compareDivider = (View) arrays[22];
        ImageView keyIcon = (ImageView) arrays[19];
        TextView keyLabel = (TextView) arrays[20];
        TextView segmentOneLabel = (TextView) arrays[23];
        TextView segmentTwoLabel = (TextView) arrays[24];
        // Data-binding layouts tag bound views so mapBindings can locate them, so each tag is
        // dropped once its view is held.
        this.container.setTag(null);
        ((FrameLayout) arrays[0]).setTag(null);
        this.bubbleView = (SpeechBubbleView) arrays[10];
        this.bubbleView.setTag(null);
        this.startLabel = (TextView) arrays[11];
        this.startLabel.setTag(null);
        this.endLabel = (TextView) arrays[12];
        this.endLabel.setTag(null);
        this.valueLabel = (TextView) arrays[13];
        this.valueLabel.setTag(null);
        this.actionButton = (Button) arrays[14];
        this.actionButton.setTag(null);
        this.rowOne = (LinearLayout) arrays[15];
        this.rowOne.setTag(null);
        this.rowTwo = (LinearLayout) arrays[16];
        this.rowTwo.setTag(null);
        this.rowThree = (LinearLayout) arrays[17];
        this.rowThree.setTag(null);
        this.animationView = (LottieAnimationView) arrays[18];
        this.animationView.setTag(null);
        this.rowFour = (LinearLayout) arrays[2];
        this.rowFour.setTag(null);
        this.rowFive = (LinearLayout) arrays[4];
        this.rowFive.setTag(null);
        this.iconView = (ImageView) arrays[5];
        this.iconView.setTag(null);
        this.titleView = (TextView) arrays[6];
        this.titleView.setTag(null);
        this.frameContainer = (FrameLayout) arrays[7];
        this.frameContainer.setTag(null);
        this.rowSix = (LinearLayout) arrays[8];
        this.rowSix.setTag(null);
        this.barGraph = (BarGraphView) arrays[9];
        this.barGraph.setTag(null);
        this.segmentedControl.setTag(null);
        // The root must be registered before invalidateAll() asks for the first binding pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        SparseIntArray viewsArray = new SparseIntArray();
        sViewIds = viewsArray;
        sViewIds.put(R.id.outage_card_header_image, 19);
        sViewIds.put(R.id.outage_card_header_label, 20);
        sViewIds.put(R.id.outage_card_status_image, 21);
        sViewIds.put(R.id.outage_card_divider, 22);
        sViewIds.put(R.id.usage_segment_electric, 23);
        sViewIds.put(R.id.usage_segment_gas, 24);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // The cast throws if the value is not a MibeTecViewModel.
        MibeTecViewModel viewModel = (MibeTecViewModel) value;
        // Registers the model as observed local field 0, so its property changes reach
        // onFieldChange with localFieldId 0. variableId is ignored, and true is returned for any
        // value that passes the cast.
        updateRegistration(0, viewModel);
        this.mSegmentModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is part of every value mask in executeBindings, so replacing the model
            // refreshes every view except the segment-listener registration.
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(997);
        this.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits in one locked step means a change flagged while this pass
        // runs starts a fresh set and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MibeTecViewModel viewModel = this.mSegmentModel;
        // Used only as rowFour's value when data is unavailable or empty.
        boolean alwaysShown = true;
        BarGraphAccessibility accessibilityProvider = null;
        float bubblePosition = 0.0F;
        UsageSummaryBinding.BarSelectionListener barSelection;
        UsageSummaryBinding.ViewUsageClickListener viewUsageClick;
        UsageSummaryBinding.UsageCardClickListener usageCardClick;
        int hasComparison;
        boolean dataUnavailable;
        List barData;
        String dateRange;
        boolean error;
        String amountText;
        String quantityText;
        boolean switchEnabled;
        int selection;
        int selectedServiceIndex;
        String titleText;
        int iconRes;
        boolean empty;
        boolean usageVisible;
        boolean loading;
        // Bits 0x1 through 0x40000 cover every model-backed value. When none is set, the else
        // branch gives every value its default, and no view update further down runs.
        if ((0x7ffffL & dirtyFlags) != 0L) {
            // Each value is read only when its own property bit, 0x1 or 0x40000 is set and a model
            // is attached. Otherwise it falls back to false, null or 0, and that default is what
            // the view receives once the model is null.
            if ((dirtyFlags & 0x40081L) != 0L && viewModel != null) {
                loading = viewModel.isLoading();
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0x40005L) != 0L && viewModel != null) {
                empty = viewModel.isEmpty();
            } else {
                empty = false;
            }
            if ((dirtyFlags & 0x40801L) != 0L && viewModel != null) {
                barData = viewModel.getBarItems();
            } else {
                barData = null;
            }
            // Bar 0 formats the minimum of accountDetails.previous and any other bar formats that
            // of accountDetails.current, both with the shared currency format. Missing details or
            // a missing period leave the empty string, whereas a clean mask or no model yields
            // null.
            if ((dirtyFlags & 0x48001L) != 0L && viewModel != null) {
                int selectedBar = viewModel.getSelectedBar();
                amountText = "";
                NumberFormat currencyFormat = MibeTecViewModel.currencyFormat;
                String formatted;
                // Bar 0 shows the current period, any other bar the comparison period.
                if (selectedBar == 0) {
                    Usage usage = viewModel.accountDetails;
                    Usage.Period period;
                    if (usage != null && (period = usage.previous) != null) {
                        formatted = currencyFormat.format(period.minimum);
                    } else {
                        formatted = null;
                    }
                    if (formatted != null) {
                        amountText = formatted;
                    }
                } else {
                    Usage usage = viewModel.accountDetails;
                    Usage.Period period;
                    if (usage != null && (period = usage.current) != null) {
                        formatted = currencyFormat.format(period.minimum);
                    } else {
                        formatted = null;
                    }
                    if (formatted != null) {
                        amountText = formatted;
                    }
                }
            } else {
                amountText = null;
            }
            // Listeners are refreshed only on a model swap or full invalidation. With no model all
            // three are null, so the container, button and graph get their listeners cleared.
            if ((dirtyFlags & 0x40001L) != 0L && viewModel != null) {
                barSelection = barSelectionListener;
                if (barSelection == null) {
                    barSelection = new UsageSummaryBinding.BarSelectionListener();
                    barSelectionListener = barSelection;
                }
                barSelection.viewModel = viewModel;
                viewUsageClick = viewUsageClickListener;
                if (viewUsageClick == null) {
                    viewUsageClick = new UsageSummaryBinding.ViewUsageClickListener();
                    viewUsageClickListener = viewUsageClick;
                }
                viewUsageClick.viewModel = viewModel;
                usageCardClick = usageCardClickListener;
                if (usageCardClick == null) {
                    usageCardClick = new UsageSummaryBinding.UsageCardClickListener();
                    usageCardClickListener = usageCardClick;
                }
                usageCardClick.viewModel = viewModel;
            } else {
                barSelection = null;
                viewUsageClick = null;
                usageCardClick = null;
            }
            // hasComparison is 1 only when accountDetails and its current period both exist. It
            // also adds local bit 0x100000 or 0x80000; the latter tells the later stage to call
            // isLoading. Example: if only bit 0x40 changed, the main block skipped isLoading
            // because its mask lacks 0x40, and 0x80000 makes up for that.
            long comparisonDirty = dirtyFlags & 0x400c5L;
            if (comparisonDirty != 0L) {
                if (viewModel != null) {
                    Usage usage = viewModel.accountDetails;
                    if ((usage != null ? usage.current : null) != null) {
                        hasComparison = 1;
                    } else {
                        hasComparison = 0;
                    }
                } else {
                    hasComparison = 0;
                }
                if (comparisonDirty != 0L) {
                    if (hasComparison != 0) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                hasComparison = 0;
            }
            // Truncates the selected period's maximum toward zero and appends the unit label, so a
            // maximum of 742.9 gives "742 " followed by getUnitLabel(). Bar 0 uses the previous
            // period and other bars the current one, and missing data leaves the empty string.
            if ((dirtyFlags & 0x50001L) != 0L && viewModel != null) {
                Usage usage = viewModel.accountDetails;
                quantityText = "";
                if (usage != null) {
                    if (viewModel.getSelectedBar() == 0) {
                        Usage.Period period = usage.previous;
                        if (period != null) {
                            String text = (int) period.maximum + " " + usage.getUnitLabel();
                            if (text != null) {
                                quantityText = text;
                            }
                        }
                    } else {
                        Usage current = viewModel.accountDetails;
                        if (current != null) {
                            Usage.Period period = current.current;
                            if (period != null) {
                                String text = (int) period.maximum + " " + usage.getUnitLabel();
                                if (text != null) {
                                    quantityText = text;
                                }
                            }
                        }
                    }
                }
            } else {
                quantityText = null;
            }
            // Drives the segmented control's visibility further down.
            if ((dirtyFlags & 0x40011L) != 0L && viewModel != null) {
                switchEnabled = viewModel.isSwitchEnabled();
            } else {
                switchEnabled = false;
            }
            // The inactive icon is chosen only when the current account and its utility details
            // both exist and the details are not active. A missing account or missing details
            // falls back to the normal icon.
            if ((dirtyFlags & 0x40101L) != 0L && viewModel != null) {
                Account2 account = viewModel.accountService.currentAccount();
                if (account != null) {
                    AccountDetails details = account.utility;
                    if (details != null && !details.active) {
                        iconRes = R.drawable.ic_home_usage_inactive;
                    } else {
                        iconRes = R.drawable.ic_home_usage;
                    }
                } else {
                    iconRes = R.drawable.ic_home_usage;
                }
            } else {
                iconRes = 0;
            }
            // dataUnavailable adds local bit 0x400000 or 0x200000, and the latter makes the later
            // stage call isEmpty. Example: if only bit 0x2 changed, the empty mask 0x40005 was
            // clean, so empty must be read afterwards.
            long unavailableDirty = dirtyFlags & 0x4000fL;
            if (unavailableDirty != 0L) {
                if (viewModel != null) {
                    dataUnavailable = viewModel.isDataUnavailable();
                } else {
                    dataUnavailable = false;
                }
                if (unavailableDirty != 0L) {
                    if (dataUnavailable) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                dataUnavailable = false;
            }
            // The bar graph receives this index as its selection.
            selection = (dirtyFlags & 0x41001L) != 0L && viewModel != null ? viewModel.getSelectedBar() : 0;
            if ((dirtyFlags & 0x40021L) != 0L && viewModel != null) {
                // Pushed to the segmented control through setSelectedIndexIfChanged.
                selectedServiceIndex = viewModel.getSelectedServiceIndex();
            } else {
                selectedServiceIndex = 0;
            }
            // Joins the selected period's start and end with " - " using the shared month-day
            // format. Bar 0 uses the previous period and other bars the current one, and missing
            // data leaves the empty string.
            if ((dirtyFlags & 0x44001L) != 0L && viewModel != null) {
                int selectedBar = viewModel.getSelectedBar();
                dateRange = "";
                DateFormat dateFormat = MibeTecViewModel.monthDayLongFormat;
                String range;
                if (selectedBar == 0) {
                    Usage usage = viewModel.accountDetails;
                    if (usage != null) {
                        Usage.Period period = usage.previous;
                        if (period != null) {
                            range = dateFormat.format(period.start) + " - " + dateFormat.format(period.end);
                            if (range != null) {
                                dateRange = range;
                            }
                        }
                    }
                } else {
                    Usage usage = viewModel.accountDetails;
                    if (usage != null) {
                        Usage.Period period = usage.current;
                        if (period != null) {
                            range = dateFormat.format(period.start) + " - " + dateFormat.format(period.end);
                            if (range != null) {
                                dateRange = range;
                            }
                        }
                    }
                }
            } else {
                dateRange = null;
            }
            if ((dirtyFlags & 0x42001L) != 0L && viewModel != null) {
                // Maps the selected bar to a bubble position: bar 0 gives about 0.33, bar 1 about
                // 0.67 and bar 2 gives 1.0. With no model the bubble receives 0.0.
                bubblePosition = (viewModel.getSelectedBar() + 1) / 3.0F;
            }
            if ((dirtyFlags & 0x40201L) != 0L && viewModel != null) {
                Account2 account = viewModel.accountService.currentAccount();
                StringResolver strings = viewModel.stringResourceService;
                AccountDetails details;
                // An inactive utility account takes priority over the segment choice.
                if (account != null && (details = account.utility) != null && !details.active) {
                    titleText = strings.getString(R.string.home_usage_inactive_title);
                } else {
                    // With the switch off the description uses the single-segment text. With it
                    // on, the electric segment id selects the electric text and any other id
                    // selects the gas text.
                    if (!(viewModel.isSwitchEnabled())) {
                        titleText = strings.getString(R.string.usage_segments_description, strings.getString(R.string.usage_segment_only));
                    } else if (viewModel.getSelectedSegmentId() == R.id.usage_segment_electric) {
                        titleText = strings.getString(R.string.usage_segments_description, strings.getString(R.string.usage_segment_electric));
                    } else {
                        titleText = strings.getString(R.string.usage_segments_description, strings.getString(R.string.usage_segment_gas));
                    }
                }
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x40401L) != 0L && viewModel != null) {
                // A new accessibility provider is built on every pass that carries bit 0x400, 0x1
                // or 0x40000. Without a model the graph receives null.
                accessibilityProvider = new BarGraphAccessibility(viewModel);
            }
            if ((dirtyFlags & 0x40009L) != 0L && viewModel != null) {
                usageVisible = viewModel.isUsageVisible();
            } else {
                usageVisible = false;
            }
            // Drives rowThree's visibility.
            if ((dirtyFlags & 0x60001L) != 0L && viewModel != null) {
                error = viewModel.isError();
            } else {
                error = false;
            }
        } else {
            accessibilityProvider = null;
            titleText = null;
            amountText = null;
            quantityText = null;
            barSelection = null;
            viewUsageClick = null;
            usageCardClick = null;
            dateRange = null;
            barData = null;
            bubblePosition = 0.0F;
            error = false;
            iconRes = 0;
            hasComparison = 0;
            loading = false;
            usageVisible = false;
            selectedServiceIndex = 0;
            switchEnabled = false;
            selection = 0;
            dataUnavailable = false;
            empty = false;
        }
        // Local bit 0x80000 means no current period exists, so comparisonOrLoading depends on
        // isLoading even when the main block skipped it.
        if ((dirtyFlags & 0x80000L) != 0L && viewModel != null) {
            loading = viewModel.isLoading();
        }
        // Local bit 0x200000 means data is available, so unavailableOrEmpty depends on isEmpty.
        if ((dirtyFlags & 0x200000L) != 0L && viewModel != null) {
            empty = viewModel.isEmpty();
        }
        // comparisonOrLoading is true when a current period exists or the card is loading.
        // Example: no current period and loading false yield false and add local bit 0x800000,
        // which makes the next stage read isEmpty.
        long comparisonOrLoadingDirty = dirtyFlags & 0x400c5L;
        boolean comparisonOrLoading;
        if (comparisonOrLoadingDirty != 0L) {
            if (hasComparison != 0) {
                comparisonOrLoading = true;
            } else {
                comparisonOrLoading = loading;
            }
            if (comparisonOrLoadingDirty != 0L) {
                if (comparisonOrLoading) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            comparisonOrLoading = false;
        }
        // unavailableOrEmpty is true when data is unavailable or empty. When false it adds local
        // bit 0x2000000, so rowFour's value can fall back to isUsageVisible.
        long unavailableOrEmptyDirty = dirtyFlags & 0x4000fL;
        boolean unavailableOrEmpty;
        if (unavailableOrEmptyDirty != 0L) {
            if (dataUnavailable) {
                unavailableOrEmpty = true;
            } else {
                unavailableOrEmpty = empty;
            }
            if (unavailableOrEmptyDirty != 0L) {
                if (unavailableOrEmpty) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            unavailableOrEmpty = false;
        }
        if ((dirtyFlags & 0x800000L) != 0L && viewModel != null) {
            empty = viewModel.isEmpty();
        }
        if ((dirtyFlags & 0x2000000L) != 0L && viewModel != null) {
            usageVisible = viewModel.isUsageVisible();
        }
        // showComparisonViews is comparisonOrLoading or empty. Example: no current period, not
        // loading and empty gives true, so rowFive is passed to setGoneIf with true and
        // frameContainer to setVisibleIf with true.
        long comparisonViewsDirty = dirtyFlags & 0x400c5L;
        boolean showComparisonViews;
        if (comparisonViewsDirty != 0L) {
            if (comparisonOrLoading) {
                showComparisonViews = true;
            } else {
                showComparisonViews = empty;
            }
        } else {
            showComparisonViews = false;
        }
        long rowFourDirty = dirtyFlags & 0x4000fL;
        // True whenever data is unavailable or empty, otherwise it follows isUsageVisible. The
        // false default under a clean mask is never used, because rowFour is then left alone.
        boolean rowFourState = rowFourDirty != 0L ? !unavailableOrEmpty ? usageVisible : alwaysShown : false;
        // From here each view is written only when its mask intersects the bits, so a property
        // that did not change leaves its view untouched.
        if ((dirtyFlags & 0x40001L) != 0L) {
            this.container.setOnClickListener(usageCardClick);
            this.actionButton.setOnClickListener(viewUsageClick);
            this.barGraph.setOnSelectionChangedListener(barSelection);
        }
        if ((dirtyFlags & 0x42001L) != 0L) {
            // The bubble is positioned by the fraction computed from the selected bar.
            this.bubbleView.setPosition(bubblePosition);
        }
        if ((dirtyFlags & 0x44001L) != 0L) {
            TextViewBindingAdapter.setText(this.startLabel, dateRange);
        }
        if ((dirtyFlags & 0x48001L) != 0L) {
            TextViewBindingAdapter.setText(this.endLabel, amountText);
        }
        if ((dirtyFlags & 0x50001L) != 0L) {
            TextViewBindingAdapter.setText(this.valueLabel, quantityText);
        }
        if ((dirtyFlags & 0x40005L) != 0L) {
            // rowOne follows isEmpty, rowTwo follows isUsageVisible and rowThree follows isError.
            SegmentedControlUtils.setVisibleIf(this.rowOne, empty);
        }
        if ((0x40009L & dirtyFlags) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.rowTwo, usageVisible);
        }
        if ((0x60001L & dirtyFlags) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.rowThree, error);
        }
        if ((dirtyFlags & 0x40081L) != 0L) {
            // One loading flag both shows the animation and, through setInvisibleIf, hides rowSix.
            SegmentedControlUtils.setVisibleIf(this.animationView, loading);
            SegmentedControlUtils.setInvisibleIf(this.rowSix, loading);
        }
        if (rowFourDirty != 0L) {
            // rowFour, rowFive and frameContainer take the combined values from the staged
            // computations above.
            SegmentedControlUtils.setGoneIf(this.rowFour, rowFourState);
        }
        if (comparisonViewsDirty != 0L) {
            SegmentedControlUtils.setGoneIf(this.rowFive, showComparisonViews);
            SegmentedControlUtils.setVisibleIf(this.frameContainer, showComparisonViews);
        }
        if ((dirtyFlags & 0x40101L) != 0L) {
            this.iconView.setImageResource(iconRes);
        }
        if ((0x40201L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((0x40401L & dirtyFlags) != 0L) {
            this.barGraph.setAccessibilityProvider(accessibilityProvider);
        }
        if ((dirtyFlags & 0x40801L) != 0L) {
            // The bar data list is null when no model is attached.
            this.barGraph.setBarData(barData);
        }
        if ((dirtyFlags & 0x41001L) != 0L) {
            this.barGraph.setSelection(selection);
        }
        if ((dirtyFlags & 0x40011L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.segmentedControl, switchEnabled);
        }
        if ((dirtyFlags & 0x40021L) != 0L) {
            // The helper is named to skip the write when the index is unchanged, which matters
            // because the segment callback writes the index back into the model.
            SegmentedControlUtils.setSelectedIndexIfChanged(this.segmentedControl, selectedServiceIndex);
        }
        if ((dirtyFlags & 0x40000L) != 0L) {
            // Only invalidateAll sets bit 0x40000 by itself, so the inverse callback is attached
            // on the first pass and after each full invalidation, not on model swaps.
            SegmentedControlUtils.setSelectionListener(this.segmentedControl, this.segmentChangeCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits for executeBindings, which is the only place that clears
            // them.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 262144 is 0x40000, the bit every mask in executeBindings contains, so it forces all
            // values and views to rebind, including the segment-listener registration. It
            // overwrites any pending bits rather than adding to them.
            this.mDirtyFlags = 262144L;
        }

        this.requestRebind();
    }

    /**
     * Maps a property id reported for local field 0 to dirty bits and returns true. Another local
     * field or an unknown id returns false and leaves the bits alone. Id 0, the data-binding
     * signal that all properties may have changed, reuses bit 0x1. Id 480 fans out to 0x2, 0x4,
     * 0x8, 0x80, 0x100, 0x200 and 0x20000. Id 733 sets 0x1000 through 0x10000, which covers every
     * value derived from the selected bar.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean handled = false;
        if (localFieldId != 0) {
            return false;
        }
        MibeTecViewModel viewModel = (MibeTecViewModel) observable;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
        } else if (fieldId == 480) {
            synchronized (this) {
                mDirtyFlags |= 0x2038eL;
            }
        } else if (fieldId == 416) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
        } else if (fieldId == 292) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
        } else if (fieldId == 507) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
        } else if (fieldId == 928) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
        } else if (fieldId == 756) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
        } else if (fieldId == 231) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
        } else if (fieldId == 309) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
        } else if (fieldId == 312) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
        } else if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
        } else if (fieldId == 107) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
        } else if (fieldId == 733) {
            synchronized (this) {
                mDirtyFlags |= 0x1f000L;
            }
        } else if (fieldId == 135) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
        } else if (fieldId == 237) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
        } else if (fieldId == 953) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
        } else if (fieldId == 981) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
        } else {
            if (fieldId != 306) {
                return handled;
            }
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
        }
        return true;
    }

    // Writes the segmented control's selection back into the view model.
    public final class SegmentChangeCallback implements InverseBindingListener {
        /**
         * Reads the control's current index and passes it boxed to setSelectedServiceIndex. With
         * no model attached the change is dropped.
         */
        @Override
        public final void onChange() {
            int index = SegmentedControlUtils.getSelectedIndex(UsageSummaryBinding.this.segmentedControl);
            MibeTecViewModel viewModel = UsageSummaryBinding.this.mSegmentModel;
            if (viewModel != null) {
                Integer value = index;
                viewModel.setSelectedServiceIndex(value);
            }
        }
    }

    /**
     * Click handler for actionButton. executeBindings sets its viewModel before attaching it.
     */
    public static final class ViewUsageClickListener implements View.OnClickListener {
        public MibeTecViewModel viewModel;

        @Override
        public final void onClick(View view) {
            // Calling getClass on a null viewModel throws NullPointerException, so a click without
            // a model fails here before any logging.
            this.viewModel.getClass();
            Timber.tag("Analytics").e("ViewUsageLink");
            LogUtils.logMessage("Customer Type : " + Analytics.customerType);
            if (Analytics.serPtsEnrolled != null) {
                LogUtils.logMessage("SER/PTS Enrolled : " + Analytics.serPtsEnrolled);
            }

            // The screen-view hit carries the customer type in custom dimension 8 and, only when
            // present, the enrollment value in dimension 11. With no tracker, only a debug line is
            // logged.
            com.google.android.gms.analytics.Tracker trackerObj = tracking.TrackerHolder.getTracker();
            if (trackerObj != null) {
                trackerObj.set("&cd", "ViewUsageLink");
                com.google.android.gms.analytics.HitBuilders.HitBuilder<com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder> trackerParams = new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder();
                trackerParams.setCustomDimension(8, Analytics.customerType);
                String serPts = Analytics.serPtsEnrolled;
                if (serPts != null) {
                    trackerParams.setCustomDimension(11, serPts);
                }

                trackerObj.send(trackerParams.build());
            } else {
                Timber.tag("Analytics").d("Tracker is null");
            }

            // The usage CTA event is tracked whether or not a tracker exists.
            EventTracker.track(AnalyticsConstants2.INSTANCE, AnalyticsConstants2.Event.usage_cta);
            // Navigation happens only when the view's context is a MainActivity; a null view or
            // any other context gets no navigation.
            if (view != null) {
                Context context2x = view.getContext();
                if (context2x != null) {
                    Context context2 = context2x;
                    if (context2x instanceof MainActivity) {
                        ((MainActivity) context2).showFragment(R.id.action_global_usage_landing, true);
                    }
                }
            }
        }
    }

    /**
     * Click handler for the card container. It uses the same null check and navigation as
     * ViewUsageClickListener, but tracks only the card-header event and sends no screen-view hit.
     */
    public static final class UsageCardClickListener implements View.OnClickListener {
        public MibeTecViewModel viewModel;

        @Override
        public final void onClick(View view) {
            this.viewModel.getClass();
            EventTracker.track(AnalyticsConstants2.INSTANCE, AnalyticsConstants2.Event.usage_card_header);
            if (view != null) {
                Context context2x = view.getContext();
                if (context2x != null) {
                    Context ctx = context2x;
                    if (context2x instanceof MainActivity) {
                        ((MainActivity) ctx).showFragment(R.id.action_global_usage_landing, true);
                    }
                }
            }
        }
    }

    /**
     * Receives index changes from the bar graph once executeBindings has attached it with a model.
     */
    public static final class BarSelectionListener implements BarGraphView.SelectionListener {
        public MibeTecViewModel viewModel;

        @Override
        public final void onSelected(int index) {
            MibeTecViewModel viewModel = this.viewModel;
            // Throws NullPointerException when no model was attached, before the index is
            // forwarded to setSelectedBar.
            viewModel.getClass();
            Integer value = index;
            viewModel.setSelectedBar(value);
        }
    }
}
