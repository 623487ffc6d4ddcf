/*
 * Declares the base data binding for a layout with a GradientSeekBar; it keeps the bar view and a
 * ThermostatController model, which subclasses attach through setModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.draratix.mobile.ui.common.control.GradientSeekBar;
import app.galberel.ThermostatController;

public abstract class GradientSeekBarBinding extends ViewDataBinding {
    public static final int INIT_FLAG = 0;
    public static final int DEFAULT_INDEX = 0;
    public final GradientSeekBar seekBar;
    public ThermostatController model;

    public GradientSeekBarBinding(DataBindingComponent bindingComponent, View root, GradientSeekBar seekBar) {
        // Passes 1 as the count of observable local fields, so there is one slot for the model.
        super(bindingComponent, root, 1);
        this.seekBar = seekBar;
    }

    public abstract void setModel(ThermostatController mode);
}
