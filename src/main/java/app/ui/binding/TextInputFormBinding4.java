/*
 * Abstract binding for a form layout with a text input wrapper, an edit field, two buttons, three
 * rows, a spacer, an error text and a footnote. It stores each view passed in and leaves setModel
 * for AmountViewModel to a subclass; mModel is a public field with no assignment in this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.payment.AmountViewModel;

public abstract class TextInputFormBinding4 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public AmountViewModel mModel;
    public final DraratixTextInputWrapper emailInput;
    public final TextInputEditText passwordInput;
    public final Button submitButton;
    public final Space spacer;
    public final LinearLayout emailRow;
    public final Button showPasswordButton;
    public final LinearLayout passwordRow;
    public final TextView errorView;
    public final LinearLayout registerRow;
    public final TextView footnote;
    public final LinearLayout socialLogin;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are stored in the order given. Several share a type (three LinearLayouts, two
     * Buttons, two TextViews), so a call with arguments in the wrong order still compiles.
     */
    public TextInputFormBinding4(DataBindingComponent bindingComponent, View root, DraratixTextInputWrapper emailInput, TextInputEditText passwordInput, Button submitButton, Space spacer, LinearLayout emailRow, Button showPasswordButton, LinearLayout passwordRow, TextView errorView, LinearLayout registerRow, TextView footnote, LinearLayout socialLogin) {
        // One local field slot is reserved for one observed object.
        super(bindingComponent, root, 1);
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.submitButton = submitButton;
        this.spacer = spacer;
        this.emailRow = emailRow;
        this.showPasswordButton = showPasswordButton;
        this.passwordRow = passwordRow;
        this.errorView = errorView;
        this.registerRow = registerRow;
        this.footnote = footnote;
        this.socialLogin = socialLogin;
    }

    public abstract void setModel(AmountViewModel model);
}
