package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Base binding for a layout that exposes two text views. It observes no objects.
 */
public abstract class TwoTextBinding extends N1.j_2 {
    public final TextView primaryText;
    public final TextView secondaryText;

    public TwoTextBinding(N1.d_2 bindingComponent, View root, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, 0);
        this.primaryText = titleText;
        this.secondaryText = subtitleText;
    }
}
