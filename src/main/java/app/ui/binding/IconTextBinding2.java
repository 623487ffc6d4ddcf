package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import accountsheet.PremiseItem;

/**
 * Abstract binding for a premise row with an icon and a caption. It observes one field.
 */
public abstract class IconTextBinding2 extends N1.j_2 {
    public final ImageView iconImage;
    public final TextView captionText;
    public PremiseItem model;

    public IconTextBinding2(N1.d_2 bindingComponent, View view, ImageView imageView, TextView textView) {
        super(bindingComponent, view, 1);
        this.iconImage = imageView;
        this.captionText = textView;
    }

    public abstract void setIcon(PremiseItem premiseItem);
}
