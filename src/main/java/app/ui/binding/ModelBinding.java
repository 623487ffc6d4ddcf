package app.ui.binding;

import android.view.View;

import app.viewmodel.BadgeViewModel;

/**
 * Binding that holds a BadgeViewModel. The caller passes in the field count.
 */
public abstract class ModelBinding extends N1.j_2 {
    public BadgeViewModel model;

    public abstract void setModel(BadgeViewModel badgeViewModel);

    public ModelBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
