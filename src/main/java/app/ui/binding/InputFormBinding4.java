/*
 * Declares an abstract data-binding base for a form layout. It holds final references to the
 * form's text views, buttons, text inputs, check box, images, layout rows and two
 * DraratixButtonInputWrapper containers, plus the AccountFormViewModel they are bound to. The
 * constructor only stores the views handed to it, and the model is attached through the abstract
 * setViewModel that a concrete binding implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.billing.flow.AccountFormViewModel;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

public abstract class InputFormBinding4 extends ViewDataBinding {
    public static final int NONE = 0;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final Button button;
    public final LinearLayout linearLayout;
    public final TextInputEditText textInputEditText;
    public final TextInputEditText textInputEditText2;
    public final TextInputEditText textInputEditText3;
    public final TextInputEditText textInputEditText4;
    public final CheckBox checkBox;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final Button button2;
    public final LinearLayout linearLayout2;
    public final DraratixButtonInputWrapper draratixButtonInputWrapper;
    public final TextView textView5;
    public final ImageView imageView3;
    public final TextView textView6;
    public final TextView textView7;
    public final LinearLayout linearLayout3;
    public final DraratixButtonInputWrapper draratixButtonInputWrapper2;
    public final TextView textView8;
    public final TextView textView9;
    public final Button button3;
    public final LinearLayout linearLayout4;
    /**
     * Holds the currently bound model and is null until assigned.
     */
    public AccountFormViewModel viewModel;

    /**
     * Each parameter is stored in its same-named field; several share a type and are told apart
     * only by position, so callers must pass the views in exactly this order.
     */
    public InputFormBinding4(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, Button button, LinearLayout linearLayout, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, TextInputEditText textInputEditText4, CheckBox checkBox, ImageView imageView, ImageView imageView2, Button button2, LinearLayout linearLayout2, DraratixButtonInputWrapper draratixButtonInputWrapper, TextView textView5, ImageView imageView3, TextView textView6, TextView textView7, LinearLayout linearLayout3, DraratixButtonInputWrapper draratixButtonInputWrapper2, TextView textView8, TextView textView9, Button button3, LinearLayout linearLayout4) {
        // Passing 1 reserves one observable-field slot in ViewDataBinding, which a concrete
        // setViewModel can use to observe the model.
        super(bindingComponent, view, 1);
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.button = button;
        this.linearLayout = linearLayout;
        this.textInputEditText = textInputEditText;
        this.textInputEditText2 = textInputEditText2;
        this.textInputEditText3 = textInputEditText3;
        this.textInputEditText4 = textInputEditText4;
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.button2 = button2;
        this.linearLayout2 = linearLayout2;
        this.draratixButtonInputWrapper = draratixButtonInputWrapper;
        this.textView5 = textView5;
        this.imageView3 = imageView3;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.linearLayout3 = linearLayout3;
        this.draratixButtonInputWrapper2 = draratixButtonInputWrapper2;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.button3 = button3;
        this.linearLayout4 = linearLayout4;
    }

    /**
     * Abstract, so each concrete binding decides how assigning the model marks its views for
     * rebinding.
     */
    public abstract void setViewModel(AccountFormViewModel accountFormViewModel);
}
