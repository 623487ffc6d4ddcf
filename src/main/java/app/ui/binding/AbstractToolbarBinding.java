/*
 * Holds the collapsing toolbar layout, the toolbar and the toolbar image of a header layout.
 * ToolbarBinding supplies the bind logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractToolbarBinding extends ViewDataBinding {

    public final DraratixCollapsingToolbarLayout collapsingToolbar;

    public final Toolbar toolbar;

    public final ImageView toolbarImage;

    public AbstractToolbarBinding(DataBindingComponent _bindingComponent, View _root, DraratixCollapsingToolbarLayout collapsingToolbar, Toolbar toolbar, ImageView toolbarImage) {
        // Declares zero observable local fields, matching ToolbarBinding.onFieldChange always
        // returning false.
        super(_bindingComponent, _root, 0);
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.toolbarImage = toolbarImage;
    }

}
