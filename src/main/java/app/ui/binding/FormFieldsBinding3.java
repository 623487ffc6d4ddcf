/*
 * Abstract binding that keeps a layout's container, icon, two text-input fields and header and
 * footer texts, along with a PaymentState model field. Subclasses bind that model through
 * setModel. The constructor stores the views and reserves one local field slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.payment.PaymentState;

public abstract class FormFieldsBinding3 extends ViewDataBinding {

    public final RelativeLayout container;
    public final ImageView icon;
    public final TextInputEditText inputOne;
    public final TextInputEditText inputTwo;
    public final TextView footerText;
    public final TextView headerText;
    public PaymentState model;

    public static final int sZero;

    public FormFieldsBinding3(DataBindingComponent bindingComponent, View root, TextView headerText, ImageView icon, TextInputEditText inputOne, TextInputEditText inputTwo, RelativeLayout container, TextView footerText) {
        // The 1 reserves a single local field slot for observable registration.
        super(bindingComponent, root, 1);

        this.headerText = headerText;
        this.icon = icon;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.container = container;
        this.footerText = footerText;
    }

    public abstract void setModel(final PaymentState model);

    static {
        sZero = 0;
    }
}
