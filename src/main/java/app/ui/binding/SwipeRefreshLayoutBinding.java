/*
 * Declares an abstract data-binding base for a layout built around a SwipeRefreshLayout. It keeps
 * final references to the layout's constraint layouts, buttons, text views, spacer, animated image
 * and two nested bindings, plus the AccountViewModel it shows. The constructor only stores what it
 * is given, and concrete bindings implement setViewModel to attach the model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.AccountViewModel;

import com.draratix.mobile.ui.common.control.AnimatedImageView;

public abstract class SwipeRefreshLayoutBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final ConstraintLayout constraintLayout;
    /**
     * These two are held as binding objects rather than views, so the variables of their included
     * layouts are set through them.
     */
    public final TwoTextBinding maintenanceFooterBinding;
    public final CheckableButtonBinding accountPickerBinding;
    public final Button button;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final Button button2;
    public final ConstraintLayout constraintLayout2;
    public final Space space;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final AnimatedImageView animatedImageView;
    public final TextView textView11;
    public final TextView textView12;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public AccountViewModel viewModel;

    public SwipeRefreshLayoutBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, TwoTextBinding maintenanceFooterBinding, CheckableButtonBinding accountPickerBinding, Button button, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, Button button2, ConstraintLayout constraintLayout2, Space space, TextView textView8, TextView textView9, TextView textView10, AnimatedImageView animatedImageView, TextView textView11, TextView textView12, SwipeRefreshLayout swipeRefreshLayout) {
        // The 3 sizes ViewDataBinding's observed-field slots at three, so a concrete binding can
        // register up to three observable values.
        super(bindingComponent, view, 3);
        this.constraintLayout = constraintLayout;
        this.maintenanceFooterBinding = maintenanceFooterBinding;
        this.accountPickerBinding = accountPickerBinding;
        this.button = button;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.button2 = button2;
        this.constraintLayout2 = constraintLayout2;
        this.space = space;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.animatedImageView = animatedImageView;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Abstract; each concrete binding stores the model in viewModel and schedules its own rebind.
     */
    public abstract void setViewModel(AccountViewModel outageModel);
}
