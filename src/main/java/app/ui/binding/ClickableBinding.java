/*
 * Abstract base for bindings that hold two click listeners and a ClickState; subclasses implement
 * the three setters that fill these fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.tordalor.ClickState;

public abstract class ClickableBinding extends ViewDataBinding {

    public View.OnClickListener firstClickListener;
    public View.OnClickListener secondClickListener;
    public ClickState stateHolder;
    public static final int DEFAULT_ID = 0;


    /**
     * The subclass decides how many observable slots to reserve, unlike the other bases here,
     * which fix the count in their constructors.
     */
    public ClickableBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFirstClickListener(View.OnClickListener firstClickListener);

    public abstract void setSecondClickListener(View.OnClickListener secondClickListener);

    public abstract void setClickState(ClickState stateHolder);
}
