/*
 * Abstract binding base for a layout with one ImageView bound to a PromoItem; unlike the other
 * bases shown, it declares no abstract setModel, so the public model field is its only model hook.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {

    public static final int DEFAULT_ID;

    /**
     * The PromoItem bound to this layout.
     */
    @androidx.annotation.Nullable
    public app.promo.PromoItem model;

    public ImageBindingBase(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root,
        @androidx.annotation.NonNull android.widget.ImageView iconView) {
        // Reserves one local observable slot.
        super(bindingComponent, root, 1);
        this.iconView = iconView;
    }
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconView;

    static {
        DEFAULT_ID = 0;
    }

}
