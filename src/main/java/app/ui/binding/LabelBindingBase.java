/*
 * Abstract binding that holds one label TextView and passes 0 as the observed local field count,
 * so it registers no observable data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBindingBase extends ViewDataBinding {

    public final TextView label;

    public LabelBindingBase(DataBindingComponent bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, 0);
        this.label = textView;
    }
}
