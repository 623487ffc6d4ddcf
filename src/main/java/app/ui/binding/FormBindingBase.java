/*
 * Abstract binding holder for an applicant form with four button-style choice wrappers and one
 * text input with its wrapper. A concrete subclass hands the views to the constructor and
 * implements setItem for the ApplicantModel. setStateModel only forwards to setItem, and the four
 * getters return the stored wrappers.
 */
package app.ui.binding;

import android.view.View;

import homeprofile.dialogs.ApplicantModel;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FormBindingBase extends ViewDataBinding {
    public static final int defaultValue = 0;

    public final DraratixButtonInputWrapper firstButton;

    public final DraratixButtonInputWrapper fourthButton;
    /**
     * Starts as null; this base class never assigns it.
     */
    public ApplicantModel item;

    public final DraratixButtonInputWrapper secondButton;

    public final DraratixButtonInputWrapper thirdButton;

    public final TextInputEditText textInput;

    public final DraratixTextInputWrapper textInputWrapper;

    public abstract void setItem(ApplicantModel accountPresenter);

    public FormBindingBase(DataBindingComponent bindingComponent, View view, DraratixButtonInputWrapper firstButton, DraratixButtonInputWrapper secondButton, DraratixButtonInputWrapper thirdButton, DraratixButtonInputWrapper fourthButton, TextInputEditText textInput, DraratixTextInputWrapper textInputWrapper) {
        // The 1 passed to the superclass is the number of observed local fields; subclasses call
        // updateRegistration(0, ...) to register the item.
        super(bindingComponent, view, 1);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.textInput = textInput;
        this.textInputWrapper = textInputWrapper;
    }

    /** The home profile form's names for its model and its four choice fields. */
    public void setStateModel(ApplicantModel model) { setItem(model); }
    /**
     * The getters map in constructor order: heat type to firstButton, home type to secondButton,
     * adult count to thirdButton and child count to fourthButton.
     */
    public DraratixButtonInputWrapper getHeatTypeLayout() { return firstButton; }
    public DraratixButtonInputWrapper getHomeTypeLayout() { return secondButton; }
    public DraratixButtonInputWrapper getNumAdultsLayout() { return thirdButton; }
    public DraratixButtonInputWrapper getNumChildrenLayout() { return fourthButton; }
}
