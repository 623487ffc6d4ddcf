/*
 * Declares the view fields of an animated account card and a slot for its AccountDetailsViewModel.
 * The fields are a Lottie animation, a nested card binding, a divider and four labels. The
 * constructor only stores the views it is given, and subclasses supply setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.account2.AccountDetailsViewModel;
import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AnimatedCardBinding extends ViewDataBinding {
    public static final int sUnset = 0;

    public final LottieAnimationView animationView;
    public final AbstractCardBinding baseLayout;
    public final View divider;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final TextView labelFour;
    public AccountDetailsViewModel viewModel;

    public AnimatedCardBinding(DataBindingComponent component, View root, AbstractCardBinding baseLayout, View divider, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, LottieAnimationView animationView) {
        // The third argument, 2, is the number of observable local field slots that subclasses can
        // register through the base data-binding class.
        super(component, root, 2);
        this.baseLayout = baseLayout;
        this.divider = divider;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.animationView = animationView;
    }

    public abstract void setViewModel(AccountDetailsViewModel model);
}
