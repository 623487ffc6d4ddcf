/*
 * Abstract data-binding base that keeps a public ViewMoreListItem reference and a zero constant,
 * and passes its constructor arguments to ViewDataBinding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import app.list.ViewMoreListItem;
import android.view.View;

public abstract class GeneratedBindingBase extends ViewDataBinding {
    public static final int INITIAL_INDEX;
    public ViewMoreListItem iconView;

    static {
        INITIAL_INDEX = 0;
    }

    public GeneratedBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
