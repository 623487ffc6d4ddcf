/*
 * Binds a list view model to a price layout. It shows up to five key/value entries from the
 * model's items list, rendered from HTML, and sets the visibility of the root layout, a badge and
 * a badge container from hasItems and loading. setModel and onFieldChange record stale outputs as
 * bits in dirtyFlags and schedule a pass through requestRebind. executeBindings then snapshots and
 * clears those bits and updates only the views whose mask intersects them. The constructor must
 * end with invalidateAll so the first pass binds everything.
 */
package app.ui.binding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.draratix.mobile.R;
import items.ItemsViewModel;
import app.binding.SegmentedControlUtils;
import app.billing3.Reference2;

import java.util.ArrayList;

public final class PriceItemBinding extends ItemBindingBase2 {
    /**
     * Bit set of stale outputs: 1 means the model was replaced, 2 to 16 are single model
     * properties and 32 is a full refresh. It starts as -1 (all bits set) until the constructor's
     * invalidateAll narrows it to 32.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final TextView badgeView;
    public final LinearLayout badgeContainer;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView valueFive;

    public PriceItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 14 views into an array with the root view at index 0,
        // and the private constructor casts them by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, null));
    }

    private PriceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);

        ((RelativeLayout) bindings[0]).setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.labelOne = (TextView) bindings[10];
        this.labelOne.setTag(null);
        this.valueOne = (TextView) bindings[11];
        this.valueOne.setTag(null);
        this.labelTwo = (TextView) bindings[12];
        this.labelTwo.setTag(null);
        this.valueTwo = (TextView) bindings[13];
        this.valueTwo.setTag(null);
        this.badgeView = (TextView) bindings[2];
        this.badgeView.setTag(null);
        this.badgeContainer = (LinearLayout) bindings[3];
        this.badgeContainer.setTag(null);
        this.labelThree = (TextView) bindings[4];
        this.labelThree.setTag(null);
        this.valueThree = (TextView) bindings[5];
        this.valueThree.setTag(null);
        this.labelFour = (TextView) bindings[6];
        this.labelFour.setTag(null);
        this.valueFour = (TextView) bindings[7];
        this.valueFour.setTag(null);
        this.labelFive = (TextView) bindings[8];
        this.labelFive.setTag(null);
        this.valueFive = (TextView) bindings[9];
        this.valueFive.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first complete pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // variableId is not checked, so any variable is cast to ItemsViewModel and true is
        // returned every time.
        setModel((ItemsViewModel) variable);
        return true;
    }

    @Override
    public final void setModel(ItemsViewModel model) {
        // Registers the model as observable local field 0, so its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            // Bit 1 is in every binding mask, so a new model refreshes all views.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a change that arrives while views update
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemsViewModel model = this.model;
        Reference2 priceItem0 = null;
        Reference2 priceItem1 = null;
        Reference2 priceItem2 = null;
        Reference2 priceItem3 = null;
        Reference2 priceItem4 = null;
        String keyZero = null;
        String keyOne = null;
        String keyTwo = null;
        String keyThree = null;
        String keyFour = null;
        String labelOneText = null;
        String labelTwoText = null;
        String labelThreeText = null;
        String labelFourText = null;
        String labelFiveText = null;
        Spanned valueOneText = null;
        Spanned valueTwoText = null;
        Spanned valueThreeText = null;
        Spanned valueFourText = null;
        Spanned valueFiveText = null;
        boolean viewVisibilitys0 = false;
        boolean viewVisibilitys1 = false;
        boolean viewVisibilitys2 = false;
        // 63 covers all six bits. The masks below are 35 for root visibility (32|2|1), 41 for the
        // badge container (32|8|1), 49 for the item texts (32|16|1) and 37 for the badge (32|4|1).
        if ((63 & dirtyFlags) != 0) {
            if ((dirtyFlags & 35) != 0 && model != null) {
                viewVisibilitys0 = model.hasItems();
            }
            // The container shows only while the list is empty and loading is set; with a null
            // model it stays hidden.
            if ((dirtyFlags & 41) != 0 && model != null && !model.hasItems() && model.loading) {
                viewVisibilitys1 = true;
            }
            if ((dirtyFlags & 49) != 0) {
                java.util.List items = null;
                if (model != null) {
                    items = model.items;
                }
                if (items != null) {
                    // getFromList yields null for an index outside the list, so with three items
                    // priceItem3 and priceItem4 stay null and their key and value stay null.
                    priceItem3 = (Reference2) ViewDataBinding.getFromList(items, 3);
                    priceItem1 = (Reference2) ViewDataBinding.getFromList(items, 1);
                    priceItem4 = (Reference2) ViewDataBinding.getFromList(items, 4);
                    priceItem2 = (Reference2) ViewDataBinding.getFromList(items, 2);
                    priceItem0 = (Reference2) ViewDataBinding.getFromList(items, 0);
                }
                // Items map to views out of order: index 3 fills labelOne/valueOne, 4 fills
                // labelTwo/valueTwo, 0 fills labelThree/valueThree, 1 fills labelFour/valueFour
                // and 2 fills labelFive/valueFive.
                if (priceItem3 != null) {
                    // Keys are flattened to plain strings for the format call, while values stay
                    // Spanned so their HTML styling reaches the TextView.
                    keyThree = Html.fromHtml(priceItem3.key, Html.FROM_HTML_MODE_LEGACY).toString();
                    valueOneText = Html.fromHtml(priceItem3.value, Html.FROM_HTML_MODE_LEGACY);
                }
                if (priceItem1 != null) {
                    valueFourText = Html.fromHtml(priceItem1.value, Html.FROM_HTML_MODE_LEGACY);
                    keyOne = Html.fromHtml(priceItem1.key, Html.FROM_HTML_MODE_LEGACY).toString();
                }
                if (priceItem4 != null) {
                    valueTwoText = Html.fromHtml(priceItem4.value, Html.FROM_HTML_MODE_LEGACY);
                    keyFour = Html.fromHtml(priceItem4.key, Html.FROM_HTML_MODE_LEGACY).toString();
                }
                if (priceItem2 != null) {
                    valueFiveText = Html.fromHtml(priceItem2.value, Html.FROM_HTML_MODE_LEGACY);
                    keyTwo = Html.fromHtml(priceItem2.key, Html.FROM_HTML_MODE_LEGACY).toString();
                }
                if (priceItem0 != null) {
                    keyZero = Html.fromHtml(priceItem0.key, Html.FROM_HTML_MODE_LEGACY).toString();
                    valueThreeText = Html.fromHtml(priceItem0.value, Html.FROM_HTML_MODE_LEGACY);
                }
                // Each label is prefixed with its one-based position in the list
                labelOneText = String.format(this.labelOne.getResources().getString(R.string.energy_tip_label), new Object[]{Integer.valueOf(4), keyThree});
                // When an item is missing, its key is still passed to the format call, as null.
                labelFourText = String.format(this.labelFour.getResources().getString(R.string.energy_tip_label), new Object[]{Integer.valueOf(2), keyOne});
                labelTwoText = String.format(this.labelTwo.getResources().getString(R.string.energy_tip_label), new Object[]{Integer.valueOf(5), keyFour});
                labelFiveText = String.format(this.labelFive.getResources().getString(R.string.energy_tip_label), new Object[]{Integer.valueOf(3), keyTwo});
                labelThreeText = String.format(this.labelThree.getResources().getString(R.string.energy_tip_label), new Object[]{Integer.valueOf(1), keyZero});
            }
            if ((dirtyFlags & 37) != 0 && model != null) {
                // The badge covers the other empty case, no items and not loading, so for the same
                // model state it is never true together with viewVisibilitys1.
                viewVisibilitys2 = !model.hasItems() && !model.loading;
            }
        }
        if ((dirtyFlags & 35) != 0) {
            // The root layout shows only when the model has items, and it is hidden for a null
            // model.
            SegmentedControlUtils.setVisibleIf(this.rootLayout, viewVisibilitys0);
        }
        if ((dirtyFlags & 49) != 0) {
            // All ten texts are set together, so null values clear the views whose item is absent.
            TextViewBindingAdapter.setText(this.labelOne, labelOneText);
            TextViewBindingAdapter.setText(this.valueOne, valueOneText);
            TextViewBindingAdapter.setText(this.labelTwo, labelTwoText);
            TextViewBindingAdapter.setText(this.valueTwo, valueTwoText);
            TextViewBindingAdapter.setText(this.labelThree, labelThreeText);
            TextViewBindingAdapter.setText(this.valueThree, valueThreeText);
            TextViewBindingAdapter.setText(this.labelFour, labelFourText);
            TextViewBindingAdapter.setText(this.valueFour, valueFourText);
            TextViewBindingAdapter.setText(this.labelFive, labelFiveText);
            TextViewBindingAdapter.setText(this.valueFive, valueFiveText);
        }
        if ((dirtyFlags & 37) != 0) {
            SegmentedControlUtils.setVisibleIf(this.badgeView, viewVisibilitys2);
        }
        if ((dirtyFlags & 41) != 0) {
            SegmentedControlUtils.setVisibleIf(this.badgeContainer, viewVisibilitys1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means some view still needs updating.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 32 alone is in every mask, so it forces a full pass.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the model registered as local field 0 is observed, and other ids are ignored.
        if (localFieldId != 0) {
            return false;
        }
        // Marks the bindings that depend on the changed model property as dirty
        if (fieldId == 0) {
            synchronized (this) {
                // Field 0 sets bit 1, the same as replacing the model, so every view is refreshed.
                this.dirtyFlags |= 1L;
            }
        } else if (fieldId == 480) {
            synchronized (this) {
                // Field 480 sets bits 2, 4 and 8, which refreshes all three visibility bindings
                // but not the item texts.
                this.dirtyFlags |= 14L;
            }
        } else if (fieldId == 822) {
            synchronized (this) {
                // Field 822 sets bit 4 and affects only the badge (mask 37); field 802 sets bit 8
                // and affects only the badge container (mask 41).
                this.dirtyFlags |= 4L;
            }
        } else if (fieldId == 802) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
        } else if (fieldId == 298) {
            synchronized (this) {
                // Field 298 sets bit 16, which rebinds only the item texts.
                this.dirtyFlags |= 16L;
            }
        } else {
            // Returning false for an unknown field requests no rebind; returning true lets the
            // base class schedule one.
            return false;
        }
        return true;
    }
}
