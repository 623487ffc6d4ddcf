/*
 * Abstract binding that holds an image and a button from one layout, plus a PaymentParams item
 * that a concrete subclass receives through setItem and binds to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.payment.PaymentParams;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonBinding extends ViewDataBinding {
    public final Button button;
    public final ImageView image;
    public PaymentParams item;

    public abstract void setItem(PaymentParams paymentparams);

    public ImageButtonBinding(DataBindingComponent bindingComponent, View view, ImageView imageview, Button button2) {
        // Reserves one observable registration slot for the subclass to use.
        super(bindingComponent, view, 1);
        image = imageview;
        button = button2;
    }
}
