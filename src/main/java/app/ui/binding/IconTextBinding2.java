/*
 * Abstract binding that pairs an icon with a caption and reserves one observable slot; a concrete
 * subclass implements setIcon to attach a PremiseItem, whose reference sits in model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import accountsheet.PremiseItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView captionText;
    public PremiseItem model;

    public IconTextBinding2(DataBindingComponent bindingComponent, View view, ImageView imageView, TextView textView) {
        super(bindingComponent, view, 1);
        this.iconImage = imageView;
        this.captionText = textView;
    }

    public abstract void setIcon(PremiseItem premiseItem);
}
