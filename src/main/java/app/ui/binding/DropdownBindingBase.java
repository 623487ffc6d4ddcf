/*
 * Abstract data-binding holder for an auto-complete dropdown and its icon, both fixed at
 * construction and bound by a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DropdownBindingBase extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final AppCompatAutoCompleteTextView dropdownView;
    public final ImageView iconView;

    public DropdownBindingBase(final DataBindingComponent bindingComponent,
                               final View view,
                               final AppCompatAutoCompleteTextView dropdownView,
                               final ImageView iconView) {
        // The 1 reserves one observable slot, which DropdownFieldBinding uses as slot 0 in
        // onFieldChange.
        super(bindingComponent, view, 1);
        // Both views are final, so a subclass must resolve them before calling this constructor;
        // DropdownFieldBinding takes them from the bindings array.
        this.dropdownView = dropdownView;
        this.iconView = iconView;
    }
}
