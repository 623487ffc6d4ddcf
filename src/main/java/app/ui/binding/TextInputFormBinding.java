/*
 * Abstract data-binding base for an account form that holds twenty-one views: six text input
 * wrappers with six edit fields, six icons, a title, a divider and a guideline. It also holds an
 * AccountViewModel field. The constructor only copies each view into its final field and declares
 * no setter for the model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import app.registration.AccountViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextInputFormBinding extends ViewDataBinding {
    public final DraratixTextInputWrapper firstWrapper;
    public final DraratixTextInputWrapper secondWrapper;
    public final TextInputEditText firstEdit;
    public final TextInputEditText secondEdit;
    public final TextInputEditText thirdEdit;
    public final TextInputEditText fourthEdit;
    public final TextInputEditText fifthEdit;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final ImageView fifthIcon;
    public final ImageView sixthIcon;
    public final DraratixTextInputWrapper thirdWrapper;
    public final DraratixTextInputWrapper fourthWrapper;
    public final DraratixTextInputWrapper fifthWrapper;
    public final TextView titleText;
    public final View divider;
    public final Guideline guideline;
    public final DraratixTextInputWrapper sixthWrapper;
    public final TextInputEditText sixthEdit;
    /**
     * Public and non-final, unlike the views; it is null until something assigns it.
     */
    public AccountViewModel model;

    /**
     * Parameters follow the field declarations, where the wrappers, edits and icons are
     * interleaved rather than grouped by number; many share a type, so a swapped argument still
     * compiles.
     */
    public TextInputFormBinding(DataBindingComponent bindable, View root,
                                   DraratixTextInputWrapper firstWrapper,
                                   DraratixTextInputWrapper secondWrapper,
                                   TextInputEditText firstEdit,
                                   TextInputEditText secondEdit,
                                   TextInputEditText thirdEdit,
                                   TextInputEditText fourthEdit,
                                   TextInputEditText fifthEdit,
                                   ImageView firstIcon,
                                   ImageView secondIcon,
                                   ImageView thirdIcon,
                                   ImageView fourthIcon,
                                   ImageView fifthIcon,
                                   ImageView sixthIcon,
                                   DraratixTextInputWrapper thirdWrapper,
                                   DraratixTextInputWrapper fourthWrapper,
                                   DraratixTextInputWrapper fifthWrapper,
                                   TextView titleText,
                                   View divider,
                                   Guideline guideline,
                                   DraratixTextInputWrapper sixthWrapper,
                                   TextInputEditText sixthEdit) {
        // Reserves one observable slot for a bound object; the fields below are then copied one
        // for one.
        super(bindable, root, 1);
        this.firstWrapper = firstWrapper;
        this.secondWrapper = secondWrapper;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.fourthEdit = fourthEdit;
        this.fifthEdit = fifthEdit;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.thirdWrapper = thirdWrapper;
        this.fourthWrapper = fourthWrapper;
        this.fifthWrapper = fifthWrapper;
        this.titleText = titleText;
        this.divider = divider;
        this.guideline = guideline;
        this.sixthWrapper = sixthWrapper;
        this.sixthEdit = sixthEdit;
    }
}
