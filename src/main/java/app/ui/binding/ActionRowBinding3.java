/*
 * Holds the views of a row with an icon, a title, a subtitle, value text and an action button,
 * along with the RegistrationFormState2 it shows; subclasses supply the binding logic through
 * setModel. The constructor only stores the views, and the 1 passed to super is the number of
 * observable objects the binding can track.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.registration.RegistrationFormState2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActionRowBinding3 extends ViewDataBinding {
    public final      Button actionButton;
    public final      ImageView iconView;
    public            RegistrationFormState2 item;
    public final      TextView subtitleView;
    public final      TextView titleView;
    public final      TextView valueView;

    public ActionRowBinding3(DataBindingComponent bindingComponent, View view, Button button, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(bindingComponent, view, 1);
        this.iconView = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.valueView = textView3;
        this.actionButton = button;
    }

    public abstract void setModel(RegistrationFormState2 registrationFormState2);
}
