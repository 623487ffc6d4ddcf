package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import usage.UsageToolItem;

/**
 * Abstract binding for one usage-tool tile. The concrete subclass implements setItem to fill the
 * image and label.
 */
public abstract class ImageTextBinding2 extends N1.j_2 {
    public final ImageView image;
    public final TextView label;
    public UsageToolItem item;

    public abstract void setItem(UsageToolItem usagetoolitem);

    public ImageTextBinding2(N1.d_2 bindingComponent, View view, ImageView imageview, TextView textview) {
        super(bindingComponent, view, 1);
        image = imageview;
        label = textview;
    }
}
