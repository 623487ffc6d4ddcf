/*
 * Abstract binding that only keeps a title TextView and declares no observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding
{
    public final TextView titleText;

    public ItemBaseBinding(final DataBindingComponent bindingComponent, final View view, final TextView titleText) {
        super(bindingComponent, view, 0);
        this.titleText = titleText;
    }
}
