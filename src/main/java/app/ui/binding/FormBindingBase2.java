/*
 * Abstract binding base for a form layout driven by a ScheduleViewModel. It holds three button
 * input wrappers, a segmented control and four nested InfoBindingBase bindings, and it leaves
 * setModel and all value computation to a subclass. Every reference is assigned once in the
 * constructor and is final afterwards.
 */
package app.ui.binding;

import android.view.View;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FormBindingBase2 extends ViewDataBinding {
    public static final int INIT_FLAG = 0;

    public static final int DEFAULT_ID;

    /**
     * Binds the given ScheduleViewModel to this layout.
     */
    public abstract void setModel(@androidx.annotation.Nullable app.galberel.ScheduleViewModel model);

    /**
     * The ScheduleViewModel bound to this layout.
     */
    @androidx.annotation.Nullable
    public app.galberel.ScheduleViewModel model;

    /**
     * Arguments are stored in the order they are declared; several share a type, so two swapped
     * arguments still compile but bind the wrong view.
     */
    public FormBindingBase2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root,
        @androidx.annotation.NonNull DraratixButtonInputWrapper primaryButton,
        @androidx.annotation.NonNull DraratixButtonInputWrapper secondaryButton,
        @androidx.annotation.NonNull app.ui.binding.InfoBindingBase emailInput,
        @androidx.annotation.NonNull DraratixButtonInputWrapper thirdButton,
        @androidx.annotation.NonNull app.ui.binding.InfoBindingBase passwordInput,
        @androidx.annotation.NonNull DraratixSegmentedControl segmentedControl,
        @androidx.annotation.NonNull app.ui.binding.InfoBindingBase phoneInput,
        @androidx.annotation.NonNull app.ui.binding.InfoBindingBase confirmInput) {
        // Reserves five local observable slots for subclass registrations.
        super(bindingComponent, root, 5);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        // The four InfoBindingBase arguments are binding objects rather than views, so their views
        // are reached through each nested binding.
        this.emailInput = emailInput;
        this.thirdButton = thirdButton;
        this.passwordInput = passwordInput;
        this.segmentedControl = segmentedControl;
        this.phoneInput = phoneInput;
        this.confirmInput = confirmInput;
    }
    @androidx.annotation.NonNull
    public final DraratixButtonInputWrapper primaryButton;
    @androidx.annotation.NonNull
    public final DraratixButtonInputWrapper secondaryButton;
    @androidx.annotation.NonNull
    public final app.ui.binding.InfoBindingBase emailInput;
    @androidx.annotation.NonNull
    public final DraratixButtonInputWrapper thirdButton;
    @androidx.annotation.NonNull
    public final app.ui.binding.InfoBindingBase passwordInput;
    @androidx.annotation.NonNull
    public final DraratixSegmentedControl segmentedControl;
    @androidx.annotation.NonNull
    public final app.ui.binding.InfoBindingBase phoneInput;
    @androidx.annotation.NonNull
    public final app.ui.binding.InfoBindingBase confirmInput;

    static {
        // DEFAULT_ID gets its value 0 here in the static block.
        DEFAULT_ID = 0;
    }

}
