/*
 * Abstract binding base for an ItemsViewModel layout that holds no views of its own; the subclass
 * passes the binding component, the root view and its own observable slot count straight to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase2 extends ViewDataBinding {
    public static final int INIT_FLAG = 0;

    public static final int DEFAULT_ID;

    /**
     * Binds the given ItemModel to this layout.
     */
    public abstract void setModel(@androidx.annotation.Nullable items.ItemsViewModel model);

    /**
     * The ItemModel bound to this layout.
     */
    @androidx.annotation.Nullable
    public items.ItemsViewModel model;

    public ItemBindingBase2(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View root, int localFieldCount) {
        // The slot count comes from the caller, unlike the other bases here, which fix it in their
        // super call.
        super(bindingComponent, root, localFieldCount);
    }

    static
    {
        DEFAULT_ID = 0;
    }

}
