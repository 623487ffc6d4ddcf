package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.payment.PaymentParams;

/**
 * Abstract binding for a payment tile made of an image and a button. The concrete subclass
 * implements setItem.
 */
public abstract class ImageButtonBinding extends N1.j_2 {
    public final Button button;
    public final ImageView image;
    public PaymentParams item;

    public abstract void setItem(PaymentParams paymentparams);

    public ImageButtonBinding(N1.d_2 bindingComponent, View view, ImageView imageview, Button button2) {
        super(bindingComponent, view, 1);
        image = imageview;
        button = button2;
    }
}
