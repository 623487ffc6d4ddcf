/*
 * Abstract binding that holds a BadgeViewModel; subclasses implement setModel and choose how many
 * observable slots to pass up.
 */
package app.ui.binding;

import android.view.View;

import app.util.BadgeViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ModelBinding extends ViewDataBinding {
    public BadgeViewModel model;

    public abstract void setModel(BadgeViewModel badgeViewModel);

    public ModelBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
