/*
 * Abstract data-binding base for a registration form. It holds sixteen view references (five text
 * fields, four input wrappers, two segmented controls, four constraint Groups and an icon) plus
 * the RegistrationFormState it is bound to. Subclasses implement setViewModel, and the constructor
 * only stores the views it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.google.android.material.textfield.TextInputEditText;

import app.registration.RegistrationFormState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SegmentedFormBinding extends ViewDataBinding {
    public static final int DEFAULT_MODE = 0;

    /**
     * The sixteen view fields are final and each is assigned once from the constructor argument of
     * the same name.
     */
    public final TextInputEditText firstEdit;
    public final TextInputEditText secondEdit;
    public final TextInputEditText thirdEdit;
    public final ImageView icon;
    public final DraratixSegmentedControl segmentedControl;
    public final DraratixTextInputWrapper firstWrapper;
    public final DraratixTextInputWrapper secondWrapper;
    /**
     * A constraint Group applies its visibility to all the views it references, so these toggle
     * whole field sets together.
     */
    public final Group firstGroup;
    public final Group secondGroup;
    public final DraratixTextInputWrapper thirdWrapper;
    public final TextInputEditText fourthEdit;
    public final TextInputEditText fifthEdit;
    public final DraratixTextInputWrapper fourthWrapper;
    public final DraratixSegmentedControl secondSegmented;
    public final Group thirdGroup;
    public final Group fourthGroup;

    /**
     * Public and non-final, unlike the views; it is null until assigned.
     */
    public RegistrationFormState viewModel;

    /**
     * Several parameters share a type, so a caller that swaps two of them still compiles but binds
     * the wrong view.
     */
    public SegmentedFormBinding(DataBindingComponent bindable, View root,
                                   TextInputEditText firstEdit,
                                   TextInputEditText secondEdit,
                                   TextInputEditText thirdEdit,
                                   ImageView icon,
                                   DraratixSegmentedControl segmentedControl,
                                   DraratixTextInputWrapper firstWrapper,
                                   DraratixTextInputWrapper secondWrapper,
                                   Group firstGroup,
                                   Group secondGroup,
                                   DraratixTextInputWrapper thirdWrapper,
                                   TextInputEditText fourthEdit,
                                   TextInputEditText fifthEdit,
                                   DraratixTextInputWrapper fourthWrapper,
                                   DraratixSegmentedControl secondSegmented,
                                   Group thirdGroup,
                                   Group fourthGroup) {
        // Reserves room for one observed object.
        super(bindable, root, 1);
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.icon = icon;
        this.segmentedControl = segmentedControl;
        this.firstWrapper = firstWrapper;
        this.secondWrapper = secondWrapper;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdWrapper = thirdWrapper;
        this.fourthEdit = fourthEdit;
        this.fifthEdit = fifthEdit;
        this.fourthWrapper = fourthWrapper;
        this.secondSegmented = secondSegmented;
        this.thirdGroup = thirdGroup;
        this.fourthGroup = fourthGroup;
    }

    public abstract void setViewModel(RegistrationFormState viewModel);
}
