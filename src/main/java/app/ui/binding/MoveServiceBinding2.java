/*
 * Abstract binding holder for a move service screen. It exposes twelve views as final fields plus
 * a MoveServiceState model, and subclasses supply the model's setter. The base ViewDataBinding
 * gets one observable slot for watching that state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draratix.mobile.ui.more.moving.move_service.MoveServiceState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MoveServiceBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final View container;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final ImageView icon;

    public final TextView statusText;

    public final TextView detailText;

    public final ImageView badgeIcon;

    public final TextView subtitleText;

    public final TextView amountText;

    public final TextView noteText;

    public final ImageView arrowIcon;

    public final TextView extraText;

    public MoveServiceState model;

    public abstract void setModel(MoveServiceState state);

    /**
     * Arguments are stored strictly by position. The View becomes container, then the TextView and
     * ImageView parameters fill the fields in their declared order. A caller that passes views out
     * of order binds text to the wrong view.
     */
    public MoveServiceBinding2(
            DataBindingComponent bindingComponent,
            View root,
            View view,
            TextView textView,
            TextView textView2,
            ImageView imageView,
            TextView textView3,
            TextView textView4,
            ImageView imageView2,
            TextView textView5,
            TextView textView6,
            TextView textView7,
            ImageView imageView3,
            TextView textView8
    ) {
        super(bindingComponent, root, 1);
        this.container = view;
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.icon = imageView;
        this.statusText = textView3;
        this.detailText = textView4;
        this.badgeIcon = imageView2;
        this.subtitleText = textView5;
        this.amountText = textView6;
        this.noteText = textView7;
        this.arrowIcon = imageView3;
        this.extraText = textView8;
    }
}
