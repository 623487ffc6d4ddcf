/*
 * Holds the minimum and maximum gradient seek bars and the button input wrapper of a schedule-edit
 * panel, together with a ScheduleEditViewModel slot, and leaves setViewModel to subclasses.
 */
package app.ui.binding;

import android.view.View;

import app.galberel.ScheduleEditViewModel;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.control.GradientSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarPanelBinding extends ViewDataBinding {
    public static final int INIT_FLAG = 0;
    public static final int sUnset = 0;

    public final DraratixButtonInputWrapper inputWrapper;
    public final GradientSeekBar maxSeekBar;
    public final GradientSeekBar minSeekBar;
    public ScheduleEditViewModel viewModel;

    public SeekBarPanelBinding(DataBindingComponent component, View root, GradientSeekBar minSeekBar, GradientSeekBar maxSeekBar, DraratixButtonInputWrapper inputWrapper) {
        // Reserves one observable local field slot, so a subclass can register a single observed
        // object.
        super(component, root, 1);
        this.minSeekBar = minSeekBar;
        this.maxSeekBar = maxSeekBar;
        this.inputWrapper = inputWrapper;
    }

    public abstract void setViewModel(ScheduleEditViewModel model);
}
