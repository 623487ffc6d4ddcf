/*
 * Holds typed references to every view of a screen bound to a PaymentStatusViewModel, plus two
 * nested bindings for included layouts, so that a concrete subclass can push model values into
 * them. The constructor only stores what it is handed. The subclass supplies the views in a fixed
 * order and implements setPaymentStatusViewModel, which setItem forwards to. Which views react to
 * a new model is decided entirely by that subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.bill.report.PaymentStatusViewModel;

public abstract class DetailScreenBinding extends ViewDataBinding {

    public static final int UNSET = 0;
    public final ImageView arrowIcon;
    /**
     * stateView and headerView are bindings of included layouts, not plain views, so their inner
     * views are reached through these objects.
     */
    public final AccountPickerBinding3 stateView;
    public final ImageView badgeIcon;
    public final Button primaryButton;
    public final OptionsBinding headerView;
    public final TextView subtitleText;
    public final TextView rowText1;
    public final TextView valueSecond;
    public final View dividerView;
    public final TextView detailText;
    public final ImageView iconSecond;
    /**
     * The eight sectionGroup fields are ConstraintLayout Group helpers; a visibility set on a
     * Group applies to every view it references, so each one shows or hides a whole block at once.
     */
    public final Group sectionGroup3;
    public final Button secondaryButton;
    public final Group sectionGroup7;
    public final TextView valueFirst;
    public final Group sectionGroup4;
    public final TextView titleText;
    public final ImageView shareIcon;
    public final TextView valueThird;
    public final LottieAnimationView animationView;
    public final TextView rowText5;
    /**
     * Pull-to-refresh container; its listener and spinner state are never set in this class.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final Group sectionGroup6;
    public final View emptyView;
    public final TextView rowText4;
    public final Group sectionGroup8;
    public final TextView footerText4;
    public final TextView rowText3;
    public final ImageView iconThird;
    public final Group sectionGroup1;
    public final TextView valueFourth;
    public final Group sectionGroup2;
    public final TextView rowText8;
    public final Group sectionGroup5;
    public final ConstraintLayout rootLayout;
    public final TextView rowText6;
    public final ImageView iconFirst;
    public final TextView rowText2;
    public final TextView rowText7;
    public final TextView captionText;
    public final TextView footerText5;
    public final TextView footerText3;
    public final TextView footerText6;
    public final TextView footerText2;
    public final TextView footerText1;
    /**
     * Null until something assigns it; nothing in this class writes it.
     */
    public PaymentStatusViewModel item;

    /**
     * Arguments are matched to fields by position, not by name, and many share a type (twenty-two
     * TextViews, six ImageViews, eight Groups). Swapping two of them still compiles but binds the
     * wrong view, so keep the order in step with the subclass call.
     */
    public DetailScreenBinding(DataBindingComponent bindingComponent, View view, AccountPickerBinding3 accountPickerBinding, OptionsBinding optionsBinding, ConstraintLayout constraintLayout, TextView textView, View view2, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView2, TextView textView3, TextView textView4, LottieAnimationView lottieAnimationView, ImageView imageView4, ImageView imageView5, ImageView imageView6, TextView textView5, TextView textView6, TextView textView7, TextView textView8, Button button, Group group, Group group2, Group group3, Group group4, Group group5, Group group6, Group group7, Group group8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, Button button2, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22, SwipeRefreshLayout swipeRefreshLayout, View view3) {
        // The 3 is the number of local observable slots the base class reserves for the subclass
        // to register models in.
        super(bindingComponent, view, 3);
        this.stateView = accountPickerBinding;
        this.headerView = optionsBinding;
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.dividerView = view2;
        this.iconFirst = imageView;
        this.iconSecond = imageView2;
        this.iconThird = imageView3;
        this.subtitleText = textView2;
        this.captionText = textView3;
        this.detailText = textView4;
        this.animationView = lottieAnimationView;
        this.badgeIcon = imageView4;
        this.arrowIcon = imageView5;
        this.shareIcon = imageView6;
        this.valueFirst = textView5;
        this.valueSecond = textView6;
        this.valueThird = textView7;
        this.valueFourth = textView8;
        this.primaryButton = button;
        this.sectionGroup1 = group;
        this.sectionGroup2 = group2;
        this.sectionGroup3 = group3;
        this.sectionGroup4 = group4;
        this.sectionGroup5 = group5;
        this.sectionGroup6 = group6;
        this.sectionGroup7 = group7;
        this.sectionGroup8 = group8;
        this.rowText1 = textView9;
        this.rowText2 = textView10;
        this.rowText3 = textView11;
        this.rowText4 = textView12;
        this.rowText5 = textView13;
        this.rowText6 = textView14;
        this.rowText7 = textView15;
        this.rowText8 = textView16;
        this.secondaryButton = button2;
        this.footerText1 = textView17;
        this.footerText2 = textView18;
        this.footerText3 = textView19;
        this.footerText4 = textView20;
        this.footerText5 = textView21;
        this.footerText6 = textView22;
        this.refreshLayout = swipeRefreshLayout;
        this.emptyView = view3;
    }

    /**
     * setItem forwards here, so implementing this one method covers both entry points.
     */
    public abstract void setPaymentStatusViewModel(PaymentStatusViewModel paymentStatusViewModel);

    /**
     * Pure alias with no extra behaviour, so both names have the same effect for any argument,
     * null included.
     */
    public void setItem(PaymentStatusViewModel paymentStatusViewModel) { setPaymentStatusViewModel(paymentStatusViewModel); }
}
