/*
 * Abstract binding that keeps an action button and a checked flag; a subclass implements
 * setChecked to store the flag and schedule the view update.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with an action button and a checked state.
 */
public abstract class CheckableButtonBinding extends ViewDataBinding {

    // views
    public final Button actionButton;

    // variables
    public boolean checked;

    public CheckableButtonBinding(DataBindingComponent component, View root, Button actionButton) {
        super(component, root, 0);

        this.actionButton = actionButton;
    }

    /**
     * ToggleRowBinding2 implements this by writing checked, setting its dirty bit and requesting a
     * rebind.
     */
    public abstract void setChecked(boolean checked);
}
