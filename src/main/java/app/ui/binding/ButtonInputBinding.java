package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of the b_button_input layout (DraratixButtonInputWrapper). */
public final class ButtonInputBinding {
    public final ViewGroup container;
    public final TextView errorText;
    public final TextView hintText;
    public final ImageView iconView;
    public final ViewGroup rootLayout;

    public ButtonInputBinding(ViewGroup container, TextView errorText, TextView hintText, ImageView iconView, ViewGroup rootLayout) {
        this.container = container;
        this.errorText = errorText;
        this.hintText = hintText;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
    }
}
