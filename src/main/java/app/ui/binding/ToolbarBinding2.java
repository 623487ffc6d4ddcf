/*
 * Abstract binding base that holds the collapsing toolbar, the toolbar and a header image, with no
 * observable slots; CollapsingToolbarBinding extends it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {
    public final DraratixCollapsingToolbarLayout collapsingToolbar;
    public final Toolbar toolbar;
    public final ImageView headerImage;

    public ToolbarBinding2(DataBindingComponent bindingComponent, View view, DraratixCollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, ImageView imageView) {
        // With zero observable local fields, no property change from a model can reach a
        // subclass's onFieldChange().
        super(bindingComponent, view, 0);
        this.collapsingToolbar = collapsingToolbarLayout;
        this.toolbar = toolbar;
        this.headerImage = imageView;
    }
}
