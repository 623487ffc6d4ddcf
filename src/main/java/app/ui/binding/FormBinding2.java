/*
 * Abstract binding for a two-field text form; it keeps the two edit fields, their wrapper layouts
 * and the UnauthAccountLookupViewModel the layout reads.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.move.ui.UnauthAccountLookupViewModel;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FormBinding2 extends ViewDataBinding
{
    public static final int dataIndex = 0;
    public final TextInputEditText firstField;
    public final TextInputEditText secondField;
    public final DraratixTextInputWrapper firstLayout;
    public final DraratixTextInputWrapper secondLayout;
    public UnauthAccountLookupViewModel profile;
    
    public FormBinding2(final DataBindingComponent bindingComponent, final View view, final TextInputEditText firstField, final TextInputEditText secondField, final DraratixTextInputWrapper firstLayout, final DraratixTextInputWrapper secondLayout) {
        // One observable slot is reserved, for the view model that a subclass receives through
        // setProfile.
        super(bindingComponent, view, 1);
        this.firstField = firstField;
        this.secondField = secondField;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }
    
    public abstract void setProfile(final UnauthAccountLookupViewModel p0);
}
