/*
 * Abstract binding that holds the views of a collapsing-toolbar layout, the collapsing container,
 * its Toolbar and a background ImageView, with no bound variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with a collapsing toolbar layout, its toolbar and a background image.
 */
public abstract class CollapsingToolbarBinding2 extends ViewDataBinding {

    public final DraratixCollapsingToolbarLayout collapsingToolbar;
    public final Toolbar toolbar;
    public final ImageView backgroundImage;

    public CollapsingToolbarBinding2(DataBindingComponent component, View root,
            DraratixCollapsingToolbarLayout collapsingToolbar, Toolbar toolbar,
            ImageView backgroundImage) {
        // Zero local field slots are reserved, so nothing here is observed and code configures the
        // three views directly.
        super(component, root, 0);

        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.backgroundImage = backgroundImage;
    }
}
