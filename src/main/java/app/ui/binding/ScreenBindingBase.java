/*
 * Abstract binding base for a screen layout bound to an app.bill.report AccountViewModel. It holds
 * references to the screen's nested bindings, layouts, text views, buttons, constraint groups and
 * swipe-refresh container. Each reference is assigned once in the constructor and is final
 * afterwards. setModel and all value computation are left to a subclass.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenBindingBase extends ViewDataBinding {

    public static final int DEFAULT_ID;

    /**
     * Binds the given AccountViewModel to this layout.
     */
    public abstract void setModel(@androidx.annotation.Nullable app.bill.report.AccountViewModel model);

    /**
     * The AccountViewModel bound to this layout.
     */
    @androidx.annotation.Nullable
    public app.bill.report.AccountViewModel model;

    /**
     * Arguments are stored in the same order as declared; many share the TextView,
     * ConstraintLayout or Group type, so a swapped pair still compiles but binds the wrong view.
     */
    public ScreenBindingBase(@androidx.annotation.Nullable DataBindingComponent binding, @androidx.annotation.NonNull View root,
        @androidx.annotation.NonNull app.ui.binding.AbstractCardBinding headerBinding,
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        @androidx.annotation.NonNull View dividerView,
        @androidx.annotation.NonNull app.ui.binding.OptionsBinding toolbarBinding,
        @androidx.annotation.NonNull app.ui.binding.DetailLayoutBinding listBinding,
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout cardLayout,
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout footerLayout,
        @androidx.annotation.NonNull android.widget.TextView titleText,
        @androidx.annotation.NonNull View separatorView,
        @androidx.annotation.NonNull android.widget.TextView subtitleText,
        @androidx.annotation.NonNull android.widget.ImageView statusIcon,
        @androidx.annotation.NonNull android.widget.ImageView badgeIcon,
        @androidx.annotation.NonNull android.widget.TextView amountText,
        @androidx.annotation.NonNull android.widget.TextView balanceText,
        @androidx.annotation.NonNull android.widget.TextView feeText,
        @androidx.annotation.NonNull android.widget.TextView totalText,
        @androidx.annotation.NonNull android.widget.Button primaryButton,
        @androidx.annotation.NonNull androidx.constraintlayout.widget.Group sectionGroup,
        @androidx.annotation.NonNull androidx.constraintlayout.widget.Group detailGroup,
        @androidx.annotation.NonNull androidx.constraintlayout.widget.Group summaryGroup,
        @androidx.annotation.NonNull androidx.constraintlayout.widget.Group warningGroup,
        @androidx.annotation.NonNull androidx.constraintlayout.widget.Group errorGroup,
        @androidx.annotation.NonNull androidx.constraintlayout.widget.Group emptyGroup,
        @androidx.annotation.NonNull android.widget.TextView labelOneText,
        @androidx.annotation.NonNull android.widget.TextView labelTwoText,
        @androidx.annotation.NonNull android.widget.TextView labelThreeText,
        @androidx.annotation.NonNull android.widget.TextView labelFourText,
        @androidx.annotation.NonNull android.widget.TextView labelFiveText,
        @androidx.annotation.NonNull android.widget.TextView labelSixText,
        @androidx.annotation.NonNull android.widget.TextView labelSevenText,
        @androidx.annotation.NonNull android.widget.TextView labelEightText,
        @androidx.annotation.NonNull android.widget.Button secondaryButton,
        @androidx.annotation.NonNull android.widget.TextView valueOneText,
        @androidx.annotation.NonNull android.widget.TextView valueTwoText,
        @androidx.annotation.NonNull android.widget.TextView valueThreeText,
        @androidx.annotation.NonNull android.widget.TextView valueFourText,
        @androidx.annotation.NonNull android.widget.TextView hintText,
        @androidx.annotation.NonNull android.widget.TextView footnoteText,
        @androidx.annotation.NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        @androidx.annotation.NonNull View bottomSpacer) {
        // Reserves four local observable slots for subclass registrations.
        super(binding, root, 4);
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.toolbarBinding = toolbarBinding;
        this.listBinding = listBinding;
        this.cardLayout = cardLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.separatorView = separatorView;
        this.subtitleText = subtitleText;
        this.statusIcon = statusIcon;
        this.badgeIcon = badgeIcon;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.primaryButton = primaryButton;
        this.sectionGroup = sectionGroup;
        this.detailGroup = detailGroup;
        this.summaryGroup = summaryGroup;
        this.warningGroup = warningGroup;
        this.errorGroup = errorGroup;
        this.emptyGroup = emptyGroup;
        this.labelOneText = labelOneText;
        this.labelTwoText = labelTwoText;
        this.labelThreeText = labelThreeText;
        this.labelFourText = labelFourText;
        this.labelFiveText = labelFiveText;
        this.labelSixText = labelSixText;
        this.labelSevenText = labelSevenText;
        this.labelEightText = labelEightText;
        this.secondaryButton = secondaryButton;
        this.valueOneText = valueOneText;
        this.valueTwoText = valueTwoText;
        this.valueThreeText = valueThreeText;
        this.valueFourText = valueFourText;
        this.hintText = hintText;
        this.footnoteText = footnoteText;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.bottomSpacer = bottomSpacer;
    }
    /**
     * Nested binding of the card type that AccountRowBinding extends, so an AccountRowBinding can
     * fill this slot; its views are reached through the nested binding.
     */
    @androidx.annotation.NonNull
    public final app.ui.binding.AbstractCardBinding headerBinding;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @androidx.annotation.NonNull
    public final View dividerView;
    /**
     * Nested binding object rather than a view, like listBinding below.
     */
    @androidx.annotation.NonNull
    public final app.ui.binding.OptionsBinding toolbarBinding;
    @androidx.annotation.NonNull
    public final app.ui.binding.DetailLayoutBinding listBinding;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final View separatorView;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    public final android.widget.ImageView statusIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView badgeIcon;
    @androidx.annotation.NonNull
    public final android.widget.TextView amountText;
    @androidx.annotation.NonNull
    public final android.widget.TextView balanceText;
    @androidx.annotation.NonNull
    public final android.widget.TextView feeText;
    @androidx.annotation.NonNull
    public final android.widget.TextView totalText;
    @androidx.annotation.NonNull
    public final android.widget.Button primaryButton;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references and overrides
     * visibility set on those views directly; the same holds for the five groups that follow.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group sectionGroup;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group detailGroup;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group summaryGroup;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group warningGroup;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group errorGroup;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group emptyGroup;
    @androidx.annotation.NonNull
    public final android.widget.TextView labelOneText;
    @androidx.annotation.NonNull
    public final android.widget.TextView labelTwoText;
    @androidx.annotation.NonNull
    public final android.widget.TextView labelThreeText;
    @androidx.annotation.NonNull
    public final android.widget.TextView labelFourText;
    @androidx.annotation.NonNull
    public final android.widget.TextView labelFiveText;
    @androidx.annotation.NonNull
    public final android.widget.TextView labelSixText;
    @androidx.annotation.NonNull
    public final android.widget.TextView labelSevenText;
    @androidx.annotation.NonNull
    public final android.widget.TextView labelEightText;
    @androidx.annotation.NonNull
    public final android.widget.Button secondaryButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView valueOneText;
    @androidx.annotation.NonNull
    public final android.widget.TextView valueTwoText;
    @androidx.annotation.NonNull
    public final android.widget.TextView valueThreeText;
    @androidx.annotation.NonNull
    public final android.widget.TextView valueFourText;
    @androidx.annotation.NonNull
    public final android.widget.TextView hintText;
    @androidx.annotation.NonNull
    public final android.widget.TextView footnoteText;
    /**
     * SwipeRefreshLayout wraps scrollable content and shows its refresh indicator through
     * setRefreshing.
     */
    @androidx.annotation.NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    /**
     * Stored separately from the root view passed to the constructor.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final View bottomSpacer;
    static {
        // DEFAULT_ID gets its value 0 here in the static block.
        DEFAULT_ID = 0;
    }

}
