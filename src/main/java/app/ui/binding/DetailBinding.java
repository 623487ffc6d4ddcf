/*
 * Binds an AccountDetailsViewModel to a card that shows an electric choice id, a gas choice id, a
 * loading animation and an empty-state title, and passes the same view model to an included
 * account picker binding. Property changes on the view model or the picker set bits in
 * mDirtyFlags, and requestRebind later drives executeBindings. That method reads and clears the
 * bits, recomputes only the values whose masks match, and pushes them to the views. Bit 0x800 is
 * the full-refresh bit and sits in every mask, so invalidateAll updates every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.Observable;
import app.account2.AccountDetailsViewModel;
import app.billing3.AccountDetails;
import app.binding.SegmentedControlUtils;
import com.draratix.mobile.R;

public final class DetailBinding extends AnimatedCardBinding {
    /**
     * mapBindings walks the inflated tree and fills an 11-slot array using the static sIncludes
     * and sViewsWithIds tables; the slot numbers match the casts in the private constructor.
     */
    public DetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 8 holds the included picker binding, slots 2, 3, 5 and 6 the four labels, 4 the
     * divider, 7 the animation, 0 the root and 1 the title.
     */
    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AbstractCardBinding) bindings[8], (View) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[6],
                (LottieAnimationView) bindings[7]);
        TextView circleView = (TextView) bindings[9];
        ConstraintLayout valueCard = (ConstraintLayout) bindings[10];
        // The included picker is registered as contained so its rebinds and pending state follow
        // this binding.
        final ViewDataBinding accountPicker = this.baseLayout;
        if (accountPicker != null) {
            setContainedBinding(accountPicker);
        }
        // Clearing the tags removes the binding markers that mapBindings read.
        divider.setTag(null);
        labelOne.setTag(null);
        labelTwo.setTag(null);
        labelThree.setTag(null);
        labelFour.setTag(null);
        animationView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        // invalidateAll comes last, after every view field is set, because it sets the
        // full-refresh bit and schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Every variable id goes to setViewModel, so the value must be an AccountDetailsViewModel or
     * null or the cast throws; the method always reports the variable as handled.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        setViewModel((AccountDetailsViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(final AccountDetailsViewModel viewModel) {
        // Registering at local field id 1 sends later property changes of this view model to
        // onFieldChange with localFieldId 1.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 is in every mask in executeBindings, so swapping the view model refreshes
            // every value that depends on it.
            mDirtyFlags |= (mDirtyFlags | 2L);
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    /**
     * Maps a change notification to dirty bits and returns whether a rebind is needed;
     * localFieldId 0 is the included picker, 1 is the view model, and anything else is ignored.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            AccountDetailsViewModel viewModel = (AccountDetailsViewModel) object;
            // fieldId 0 means the whole view model changed, so it sets the same bit as a new view
            // model.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 2L;
                }
            } else if (fieldId == 816) {
                synchronized(this) {
                    mDirtyFlags |= 4L;
                }
            } else if (fieldId == 212) {
                synchronized(this) {
                    // 0x7c sets bits 4, 8, 0x10, 0x20 and 0x40, so this property refreshes the
                    // empty title, both label pairs and both texts, but not the loading animation.
                    mDirtyFlags |= 0x7cL;
                }
            } else if (fieldId == 483) {
                synchronized(this) {
                    mDirtyFlags |= 0x7cL;
                }
            } else if (fieldId == 9) {
                synchronized(this) {
                    // 0xfc adds bit 0x80 to that set, so this property also refreshes the loading
                    // animation.
                    mDirtyFlags |= 0xfcL;
                }
            } else if (fieldId == 213) {
                synchronized(this) {
                    mDirtyFlags |= 0x7cL;
                }
            } else if (fieldId == 814) {
                synchronized(this) {
                    mDirtyFlags |= 8L;
                }
            } else if (fieldId == 282) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            } else if (fieldId == 833) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            } else {
                // Unknown property ids return false and leave mDirtyFlags untouched.
                if (fieldId != 359) {
                    return changed;
                }
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            }
            return true;
        }
        // Bit 1 is outside every mask in executeBindings, so a picker change alone only reaches
        // the executeBindingsOn call at its end.
        AccountPickerBinding3 accountPicker = (AccountPickerBinding3) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock, so changes that arrive during the run set
     * fresh bits for the next pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountDetailsViewModel viewModel = this.viewModel;
        String primaryText;
        boolean showSecondary;
        String secondaryText;
        boolean showPrimary;
        boolean showEmpty;
        boolean loading;
        // When bit 1 is the only bit set, every computed value keeps its default and no view
        // setter runs.
        if ((dirtyFlags & 0xffeL) != 0) {
            AccountDetails details;
            if ((dirtyFlags & 0x812L) != 0 && viewModel != null && (details = viewModel.getDetails()) != null) {
                primaryText = details.electricChoiceId;
            } else {
                primaryText = null;
            }
            if ((dirtyFlags & 0xc02L) != 0 && viewModel != null) {
                viewModel.showProgress();
            }
            if ((dirtyFlags & 0x822L) != 0 && viewModel != null) {
                AccountDetails secondaryDetails = viewModel.getDetails();
                String value;
                if (secondaryDetails != null) {
                    value = secondaryDetails.gasChoiceId;
                } else {
                    value = null;
                }
                // The gas pair shows only when gasChoiceId is non-empty and the view model is not
                // loading; the electric pair below follows the same rule with electricChoiceId.
                if (value != null && value.length() != 0 && !viewModel.isLoading()) {
                    showSecondary = true;
                } else {
                    showSecondary = false;
                }
            } else {
                showSecondary = false;
            }
            if ((dirtyFlags & 0x882L) != 0 && viewModel != null) {
                loading = viewModel.isLoading();
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0xa02L) != 0 && viewModel != null) {
                viewModel.getStatus();
            }
            AccountDetails textDetails;
            if ((dirtyFlags & 0x842L) != 0 && viewModel != null && (textDetails = viewModel.getDetails()) != null) {
                secondaryText = textDetails.gasChoiceId;
            } else {
                secondaryText = null;
            }
            if ((dirtyFlags & 0x902L) != 0 && viewModel != null) {
                viewModel.getDetails();
            }
            // Bits 8 and 0x20 in 0x82a are the triggers for the divider, which needs both
            // showPrimary and showSecondary.
            long primaryFlags = dirtyFlags & 0x82aL;
            if (primaryFlags != 0) {
                if (viewModel != null) {
                    AccountDetails primaryDetails = viewModel.getDetails();
                    String value;
                    if (primaryDetails != null) {
                        value = primaryDetails.electricChoiceId;
                    } else {
                        value = null;
                    }
                    if (value != null && value.length() != 0 && !viewModel.isLoading()) {
                        showPrimary = true;
                    } else {
                        showPrimary = false;
                    }
                } else {
                    showPrimary = false;
                }
                // Setting 0x2000 when the electric pair shows makes the block after this branch
                // recompute showSecondary, since it stays false above when only bit 8 fired, yet
                // the divider needs its real value.
                if (primaryFlags != 0) {
                    if (showPrimary) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                showPrimary = false;
            }
            // The title shows only when both ids are null or empty and nothing is loading; for
            // example electric "" and gas null with isLoading false give showEmpty true.
            if ((dirtyFlags & 0x806L) != 0 && viewModel != null) {
                AccountDetails emptyDetails = viewModel.getDetails();
                String value;
                if (emptyDetails != null) {
                    value = emptyDetails.electricChoiceId;
                } else {
                    value = null;
                }
                if (value == null || value.length() == 0) {
                    AccountDetails otherDetails = viewModel.getDetails();
                    String otherValue;
                    if (otherDetails != null) {
                        otherValue = otherDetails.gasChoiceId;
                    } else {
                        otherValue = null;
                    }
                    if ((otherValue == null || otherValue.length() == 0) && !viewModel.isLoading()) {
                        showEmpty = true;
                    } else {
                        showEmpty = false;
                    }
                } else {
                    showEmpty = false;
                }
            } else {
                showEmpty = false;
            }
        } else {
            primaryText = null;
            showSecondary = false;
            secondaryText = null;
            showPrimary = false;
            showEmpty = false;
            loading = false;
        }
        // For example, fieldId 814 sets mDirtyFlags to 8. Because 8 matches 0x82a,
        // electricChoiceId "E1" with no loading makes showPrimary true and sets 0x2000, so
        // showSecondary is read here from gasChoiceId. The divider shows only if that value is
        // also non-empty, and labelTwo's text is not reset because 8 misses 0x812.
        if ((dirtyFlags & 0x2000L) != 0 && viewModel != null) {
            AccountDetails details = viewModel.getDetails();
            String value;
            if (details != null) {
                value = details.gasChoiceId;
            } else {
                value = null;
            }
            if (value != null && value.length() != 0 && !viewModel.isLoading()) {
                showSecondary = true;
            } else {
                showSecondary = false;
            }
        }
        long primaryFlags = dirtyFlags & 0x82aL;
        // showBoth stays false unless a divider trigger fired and both pairs are visible.
        boolean showBoth = primaryFlags != 0 ? showPrimary ? showSecondary : false : false;
        // The picker gets the view model only on a new view model or a full refresh, not on single
        // property changes.
        if ((dirtyFlags & 0x802L) != 0) {
            baseLayout.setViewModel(viewModel);
        }
        if (primaryFlags != 0) {
            SegmentedControlUtils.setVisibleIf(divider, showBoth);
        }
        if ((dirtyFlags & 0x80aL) != 0) {
            SegmentedControlUtils.setVisibleIf(labelOne, showPrimary);
            SegmentedControlUtils.setVisibleIf(labelTwo, showPrimary);
        }
        if ((dirtyFlags & 0x812L) != 0) {
            TextViewBindingAdapter.setText(labelTwo, primaryText);
        }
        if ((dirtyFlags & 0x822L) != 0) {
            SegmentedControlUtils.setVisibleIf(labelThree, showSecondary);
            SegmentedControlUtils.setVisibleIf(labelFour, showSecondary);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            TextViewBindingAdapter.setText(labelFour, secondaryText);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            SegmentedControlUtils.setVisibleIf(animationView, loading);
        }
        if ((dirtyFlags & 0x806L) != 0) {
            SegmentedControlUtils.setVisibleIf(titleText, showEmpty);
        }
        // Runs the picker's own pending bindings after this card's views are set.
        executeBindingsOn(baseLayout);
    }

    /**
     * Work is pending if this binding has dirty bits or the included picker still has pending
     * bindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 2048 is bit 0x800, which every mask contains, so the next executeBindings recomputes
     * everything; the picker is invalidated too.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2048;
        }
        baseLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Slot 0, the root, includes the account_picker layout, and its binding lands at slot 8 of the
     * 11-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        final String[] includes = { "account_picker" };
        sIncludes.setIncludes(0, includes, new int[] { 8 }, new int[] { R.layout.account_picker });
    }
    /**
     * Maps two view ids to slots 9 and 10 so mapBindings can find views that carry no binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362177, 9);
        sViewsWithIds.put(2131362208, 10);
    }
    public final TextView titleText;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 2048
     * before any binding runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
