/*
 * Base for bindings that display a ServiceModel: it keeps the model field and seven shared views
 * (icon, title, arrow, container, subtitle, detail and footer) for subclasses. Passing 1 to
 * ViewDataBinding reserves one observed-object slot, which MoveServiceConfirmationBinding fills
 * with the model through updateRegistration.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.moving.ServiceModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MoveServiceBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public ServiceModel serviceModel;
    public final ImageView iconImage;
    public final TextView titleText;
    public final ImageView arrowImage;
    public final ConstraintLayout container;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView footerText;

    static {
        NONE = 0;
    }

    public MoveServiceBaseBinding(DataBindingComponent bindingComponent, View root, ImageView iconImage, TextView titleText, ImageView arrowImage, ConstraintLayout constraintLayout, TextView subtitleText, TextView detailText, TextView footerText) {
        super(bindingComponent, root, 1);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.arrowImage = arrowImage;
        this.container = constraintLayout;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    /**
     * MoveServiceConfirmationBinding implements this by storing the model, registering it in slot
     * 0 and requesting a rebind.
     */
    public abstract void setServiceModel(ServiceModel serviceModel);
}
