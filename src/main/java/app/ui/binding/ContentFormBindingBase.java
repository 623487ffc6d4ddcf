/*
 * Abstract binding holder for a form layout with title, subtitle and footer texts, a frame, a text
 * input with its wrapper and two button-style wrappers, all handed in by a concrete subclass's
 * constructor. The contentModel field holds an AddressValidationViewModel that subclasses assign
 * by implementing setContentModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import app.moving.AddressValidationViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContentFormBindingBase extends ViewDataBinding {
    public static final int defaultValue = 0;

    public final FrameLayout frame;

    public final DraratixButtonInputWrapper secondButton;

    public final DraratixTextInputWrapper wrapper;

    public final TextView footerText;

    public final TextView subtitleText;

    public final TextView titleText;
    public AddressValidationViewModel contentModel;

    public final TextInputEditText textInput;
    public final DraratixButtonInputWrapper firstButton;

    public abstract void setContentModel(AddressValidationViewModel contentModel);

    public ContentFormBindingBase(DataBindingComponent bindingComponent, View view, TextInputEditText textInput, FrameLayout frame, DraratixButtonInputWrapper firstButton, DraratixButtonInputWrapper secondButton, DraratixTextInputWrapper wrapper, TextView titleText, TextView subtitleText, TextView footerText) {
        // Passes 1 as the local field count, giving subclasses one observable slot, slot 0.
        super(bindingComponent, view, 1);
        this.textInput = textInput;
        this.frame = frame;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.wrapper = wrapper;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
