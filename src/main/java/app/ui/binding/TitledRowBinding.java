package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import rows.TitledModel;

/**
 * Base binding for a row with title and value text bound to a TitledModel, with one observable
 * slot.
 */
public abstract class TitledRowBinding extends N1.j_2 {
    public static final int defaultFlag = 0;
    public            TitledModel model3;
    public final      TextView titleView;
    public final      TextView valueView;

    public TitledRowBinding(N1.d_2 bindingComponent, View view, TextView textView, TextView textView2) {
        super(bindingComponent, view, 1);
        this.titleView = textView;
        this.valueView = textView2;
    }
}
