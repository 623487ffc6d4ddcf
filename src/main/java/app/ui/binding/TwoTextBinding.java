/*
 * Holds the primary and secondary text views for a layout with no observed objects; the
 * constructor's titleText and subtitleText arguments become primaryText and secondaryText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public final TextView primaryText;
    public final TextView secondaryText;

    public TwoTextBinding(DataBindingComponent bindingComponent, View root, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, 0);
        this.primaryText = titleText;
        this.secondaryText = subtitleText;
    }
}
