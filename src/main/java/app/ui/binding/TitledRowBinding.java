/*
 * Base binding for a row with a title TextView and a value TextView. It stores both views and
 * declares a TitledModel field that the constructor leaves null. The 1 passed to super is the
 * number of observable objects it can track.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import rows.TitledModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitledRowBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;
    public            TitledModel model3;
    public final      TextView titleView;
    public final      TextView valueView;

    public TitledRowBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2) {
        super(bindingComponent, view, 1);
        this.titleView = textView;
        this.valueView = textView2;
    }
}
