package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import toggles.ToggleViewModel;

/**
 * Base binding holding one title view and a ToggleViewModel.
 */
public abstract class TextRowBinding extends ViewDataBinding {

    public static final int UNSET = 0;
    public final TextView titleText;
    public ToggleViewModel item;

    public TextRowBinding(DataBindingComponent bindingComponent, View view, TextView textView) {
        // Tracks one observable field.
        super(bindingComponent, view, 1);
        this.titleText = textView;
    }
}
