/*
 * Abstract base for a two-option choice layout that holds the two option text views and the
 * TransferServiceViewModel. RadioGroupBinding extends it with the radio buttons and the binding
 * logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.moving.TransferServiceViewModel;

public abstract class RadioChoiceBinding extends ViewDataBinding {

    public RadioChoiceBinding(DataBindingComponent _bindingComponent, View _root, TextView firstOptionView, TextView secondOptionView) {
        // One local observable slot is reserved for the model that setModel registers.
        super(_bindingComponent, _root, 1);
        this.firstOptionView = firstOptionView;
        this.secondOptionView = secondOptionView;
    }

    public abstract void setModel(TransferServiceViewModel model);

    public TransferServiceViewModel model;
    public final TextView firstOptionView;
    public final TextView secondOptionView;
    public static final int bindingIndex = 0;
}
