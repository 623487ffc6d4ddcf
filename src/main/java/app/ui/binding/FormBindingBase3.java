/*
 * Abstract binding that holds an AccountFormState model and eight form views: four text inputs, a
 * check box, two images and a submit button. Subclasses supply setFormModel. The constructor only
 * stores the views it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputEditText;

import app.billing.flow.AccountFormState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FormBindingBase3 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    public AccountFormState formModel;

    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    public final TextInputEditText thirdInput;

    public final TextInputEditText fourthInput;

    public final CheckBox checkBox;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final Button submitButton;

    static {
        DEFAULT_FLAGS = 0;
    }

    public FormBindingBase3(DataBindingComponent bindingComponent, View root, TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, TextInputEditText fourthInput,
            CheckBox checkBox, ImageView leftIcon, ImageView rightIcon, Button submitButton) {
        // Declares one observable slot to the data binding base, so a subclass can observe one
        // object.
        super(bindingComponent, root, 1);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.checkBox = checkBox;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.submitButton = submitButton;
    }

    public abstract void setFormModel(AccountFormState formModel);
}
