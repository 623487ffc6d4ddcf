/*
 * Abstract binding base holding one text input, one image view and a LookupFormState model that a
 * subclass binds through setModel. The constructor reserves one local observable slot for that
 * model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import K5.LookupFormState;

public abstract class InputImageBinding extends ViewDataBinding {
    public InputImageBinding(DataBindingComponent _bindingComponent, View _root, TextInputEditText inputField,
            ImageView iconView) {
        super(_bindingComponent, _root, 1);
        this.inputField = inputField;
        this.iconView = iconView;
    }

    public abstract void setModel( LookupFormState model);

    public final TextInputEditText inputField;
    public LookupFormState model;
    public final ImageView iconView;
    public static final int sViewsWithIds = 0;
}
