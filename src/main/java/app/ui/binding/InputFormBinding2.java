/*
 * Abstract base for a lookup form binding that holds a label, an icon, three text inputs and the
 * LookupFormState model, and that inflates the fragment_validate_account layout. Subclasses such
 * as TextInputFormBinding3 fill these fields from their view array and implement setModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.draratix.mobile.R;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import K5.LookupFormState;

public abstract class InputFormBinding2 extends ViewDataBinding {
    public InputFormBinding2(DataBindingComponent _bindingComponent, View _root,
            TextView labelView,  TextInputEditText firstInput, ImageView iconView,
            TextInputEditText secondInput, TextInputEditText thirdInput) {
        super(_bindingComponent, _root, 1);
        this.labelView = labelView;
        this.firstInput = firstInput;
        this.iconView = iconView;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }

    public abstract void setModel(LookupFormState model);

    public LookupFormState model;
    public final TextView labelView;
    public final TextInputEditText firstInput;
    public final ImageView iconView;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public static final int bindingIndex = 0;

    /**
     * DataBindingUtil.inflate creates the binding generated for fragment_validate_account and
     * returns it as this type. attachToRoot decides whether the new view is added to root.
     */
    public static InputFormBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_validate_account, root, attachToRoot);
    }
}
