/*
 * Abstract binding base that holds a button, an input wrapper, a subtitle view, a title view and a
 * view-model reference, and leaves setViewModel to the concrete layout binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;

import app.galberel.OverrideViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonInputBinding3 extends ViewDataBinding {
    public static final int INIT_FLAG = 0;
    public static final int DEFAULT_ID;
    public OverrideViewModel mViewModel;
    public final Button button;
    public final DraratixButtonInputWrapper inputWrapper;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        DEFAULT_ID = 0;
    }

    public ButtonInputBinding3(DataBindingComponent bindingComponent, View root, Button button, DraratixButtonInputWrapper inputWrapper, TextView subtitleView, TextView titleView) {
        // The 1 reserves one local slot for observed objects; the views arrive already located and
        // are only stored here.
        super(bindingComponent, root, 1);
        this.button = button;
        this.inputWrapper = inputWrapper;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(OverrideViewModel viewModel);
}
