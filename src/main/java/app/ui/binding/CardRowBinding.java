/*
 * Base binding for a card row backed by a BillComparisonViewModel: it keeps final references to
 * nineteen views, including three ConstraintLayouts and a DraratixSegmentedControl, and leaves
 * setModel to subclasses. Nothing is bound here and no view is changed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;

import app.billing2.BillComparisonViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardRowBinding extends ViewDataBinding {
    public final      Button actionButton;
    public final      ImageView chevronView;
    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public            BillComparisonViewModel model2;
    public final      ImageView detailIcon;
    public final      TextView detailView;
    public final      DraratixSegmentedControl segmentedControl;
    public final      TextView subtitleView;
    public final      TextView titleView;
    public final      TextView valueView;
    public final      ImageView iconView;
    public final      ImageView valueIcon;
    public final      ConstraintLayout layoutA;
    public final      ConstraintLayout layoutB;
    public final      ConstraintLayout layoutC;
    public final      TextView labelView;
    public final      ImageView labelIcon;
    public final      TextView footerView;
    public final      ImageView footerIcon;
    public final      TextView trailingView;
    public final      ImageView trailingIcon;

    /**
     * Parameters come in a different order from the fields. Text and image views alternate, with
     * the button after the second pair, then come the three layouts, the segmented control and
     * three more text and image pairs. Each view lands in the field named on its assignment line,
     * so callers must follow this parameter order exactly.
     */
    public CardRowBinding(DataBindingComponent bindingComponent, View view, TextView textView, ImageView imageView, TextView textView2, ImageView imageView2, Button button, TextView textView3, ImageView imageView3, TextView textView4, ImageView imageView4, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, DraratixSegmentedControl draratixSegmentedControl, TextView textView5, ImageView imageView5, TextView textView6, ImageView imageView6, TextView textView7, ImageView imageView7) {
        // 1 is the number of observable objects this binding can register.
        super(bindingComponent, view, 1);
        this.titleView = textView;
        this.iconView = imageView;
        this.subtitleView = textView2;
        this.chevronView = imageView2;
        this.actionButton = button;
        this.valueView = textView3;
        this.valueIcon = imageView3;
        this.detailView = textView4;
        this.detailIcon = imageView4;
        this.layoutA = constraintLayout;
        this.layoutB = constraintLayout2;
        this.layoutC = constraintLayout3;
        this.segmentedControl = draratixSegmentedControl;
        this.labelView = textView5;
        this.labelIcon = imageView5;
        this.footerView = textView6;
        this.footerIcon = imageView6;
        this.trailingView = textView7;
        this.trailingIcon = imageView7;
    }

    /**
     * Abstract here; this class has no dirty flags or binding code of its own.
     */
    public abstract void setModel(BillComparisonViewModel billComparisonViewModel);
}
