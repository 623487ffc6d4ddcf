/*
 * Abstract base that stores the views of a form bound to an IdentityViewModel: two text edit
 * fields, an icon, two button-style input wrappers, one text input wrapper and two labels. The
 * constructor only keeps the references it is handed. The concrete subclass implements
 * setIdentityViewModel to push model values into these views. One observable slot is reserved for
 * that model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.moving.IdentityViewModel;

public abstract class InputFormBinding extends ViewDataBinding {

    public static final int UNSET = 0;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final ImageView icon;
    public final DraratixButtonInputWrapper firstButton;
    public final DraratixButtonInputWrapper secondButton;
    public final DraratixTextInputWrapper textInput;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public IdentityViewModel item;

    /**
     * Parameters are positional and several share a type, so the two edit fields, the two button
     * wrappers or the two labels can be swapped without a compile error. Keep the order matching
     * the subclass call.
     */
    public InputFormBinding(DataBindingComponent bindingComponent, View view, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, ImageView imageView, DraratixButtonInputWrapper draratixButtonInputWrapper, DraratixButtonInputWrapper draratixButtonInputWrapper2, DraratixTextInputWrapper draratixTextInputWrapper, TextView textView, TextView textView2) {
        super(bindingComponent, view, 1);
        this.firstInput = textInputEditText;
        this.secondInput = textInputEditText2;
        this.icon = imageView;
        this.firstButton = draratixButtonInputWrapper;
        this.secondButton = draratixButtonInputWrapper2;
        this.textInput = draratixTextInputWrapper;
        this.firstLabel = textView;
        this.secondLabel = textView2;
    }

    public abstract void setIdentityViewModel(IdentityViewModel identityViewModel);
}
