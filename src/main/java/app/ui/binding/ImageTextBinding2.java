/*
 * Abstract binding that holds an image and a text label, plus a UsageToolItem that a concrete
 * subclass receives through setItem and binds to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import usage.UsageToolItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public final ImageView image;
    public final TextView label;
    public UsageToolItem item;

    public abstract void setItem(UsageToolItem usagetoolitem);

    public ImageTextBinding2(DataBindingComponent bindingComponent, View view, ImageView imageview, TextView textview) {
        // Reserves one observable registration slot for the subclass to use.
        super(bindingComponent, view, 1);
        image = imageview;
        label = textview;
    }
}
