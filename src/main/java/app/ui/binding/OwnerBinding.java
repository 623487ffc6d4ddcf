/*
 * Abstract binding base that holds a BubbleModel in viewModel and passes its constructor arguments
 * straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import model.BubbleModel;

public abstract class OwnerBinding extends ViewDataBinding {

    public BubbleModel viewModel;

    public static final int sZero;

    public OwnerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    static {
        sZero = 0;
    }
}
