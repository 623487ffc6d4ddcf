/*
 * Abstract base binding for a form screen. The constructor stores ten view references handed in by
 * a concrete subclass and reserves one observed field slot. The subclass supplies setForm to
 * attach a ReportOutageViewModel. The views are final and set once, while the public model field
 * stays null until it is assigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel.ReportOutageViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
    public static final int DEFAULT_MODE = 0;
    public final CheckBox optInCheckBox;
    public final ConstraintLayout formLayout;
    public final TextView labelText;
    public final TextView helperText;
    public final TextInputEditText emailInput;
    public final TextView errorText;
    public final AnimatedImageView statusImage;
    public final LinearLayout buttonRow;
    public final TextView footerText;
    public final TextInputEditText passwordInput;
    public ReportOutageViewModel model;

    public FormBinding(DataBindingComponent bindingComponent, View view, CheckBox optInCheckBox, ConstraintLayout formLayout, TextView labelText, TextView helperText, TextInputEditText emailInput, TextView errorText, AnimatedImageView statusImage, LinearLayout buttonRow, TextView footerText, TextInputEditText passwordInput) {
        // The 1 is the count of observable local fields that ViewDataBinding tracks for this
        // binding.
        super(bindingComponent, view, 1);
        this.optInCheckBox = optInCheckBox;
        this.formLayout = formLayout;
        this.labelText = labelText;
        this.helperText = helperText;
        this.emailInput = emailInput;
        this.errorText = errorText;
        this.statusImage = statusImage;
        this.buttonRow = buttonRow;
        this.footerText = footerText;
        this.passwordInput = passwordInput;
    }

    /**
     * Implemented by the concrete binding; it is the only entry point here for supplying the view
     * model.
     */
    public abstract void setForm(ReportOutageViewModel reportOutageViewModel);
}
