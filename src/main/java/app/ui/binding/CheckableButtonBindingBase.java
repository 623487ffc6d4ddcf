/*
 * Abstract data-binding holder for a layout with one button and a checked flag, where a subclass
 * implements setChecked to store the flag and refresh the button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableButtonBindingBase extends ViewDataBinding {
    public final Button button;
    public boolean checked;

    public CheckableButtonBindingBase(final DataBindingComponent bindingComponent,
                                      final View view,
                                      final Button button) {
        // The 0 passed as the local field count means this binding registers no observable
        // objects.
        super(bindingComponent, view, 0);
        this.button = button;
    }

    public abstract void setChecked(final boolean checked);
}
