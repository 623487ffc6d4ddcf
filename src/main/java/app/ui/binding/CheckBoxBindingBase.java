/*
 * Abstract binding base for a layout with a check box and a label, bound to a
 * SeamlessEligibilityViewModel. Subclasses implement setModel and do the binding, while this class
 * only holds the two views and the model reference.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBindingBase extends ViewDataBinding {

    public static final int DEFAULT_ID;

    /**
     * Binds the given SeamlessEligibilityViewModel to this layout.
     */
    public abstract void setModel(@androidx.annotation.Nullable app.moving.SeamlessEligibilityViewModel model);

    /**
     * The SeamlessEligibilityViewModel bound to this layout.
     */
    @androidx.annotation.Nullable
    public app.moving.SeamlessEligibilityViewModel model;

    public CheckBoxBindingBase(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root,
        @androidx.annotation.NonNull android.widget.CheckBox checkBox, @androidx.annotation.NonNull android.widget.TextView labelText) {
        // Reserves one local observable slot for subclass registrations.
        super(bindingComponent, root, 1);
        this.checkBox = checkBox;
        this.labelText = labelText;
    }
    @androidx.annotation.NonNull
    public final android.widget.CheckBox checkBox;
    @androidx.annotation.NonNull
    public final android.widget.TextView labelText;

    static {
        // DEFAULT_ID is assigned 0 in this static initializer, not at its declaration.
        DEFAULT_ID = 0;
    }

}
