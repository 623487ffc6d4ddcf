/*
 * Abstract binding holding one autocomplete text field handed in by a subclass; passing 0 to the
 * superclass means it registers no observables of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AutoCompleteBinding extends ViewDataBinding
{
    public static final int dataIndex = 0;
    public final AppCompatAutoCompleteTextView editText;
    
    public AutoCompleteBinding(final DataBindingComponent bindingComponent, final View view, final AppCompatAutoCompleteTextView editText) {
        super(bindingComponent, view, 0);
        this.editText = editText;
    }
}
