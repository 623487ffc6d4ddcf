/*
 * Abstract data-binding base that holds three views from one inflated layout, a frame, an action
 * button and a title text, which a concrete subclass resolves and passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with a frame, an action button and a title.
 */
public abstract class BaseButtonBinding extends ViewDataBinding {

    // views
    public final FrameLayout frameLayout;
    public final Button actionButton;
    public final TextView titleText;

    public BaseButtonBinding(DataBindingComponent component, View root,
            FrameLayout frameLayout, Button actionButton, TextView titleText) {
        // Zero local field slots are reserved, so this base observes no model.
        super(component, root, 0);

        this.frameLayout = frameLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }
}
