/*
 * Abstract base that holds an action button and a RecyclerView and declares setBadgeViewModel for
 * its concrete binding. The 1 passed to the superclass reserves one observable slot, which the
 * subclass uses for the BadgeViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.BadgeViewModel;

public abstract class RecyclerButtonBinding extends ViewDataBinding {

    public static final int UNSET = 0;
    public final Button actionButton;
    public final RecyclerView recyclerView;
    public BadgeViewModel item;

    public RecyclerButtonBinding(DataBindingComponent bindingComponent, View view, Button actionButton, RecyclerView recyclerView) {
        super(bindingComponent, view, 1);
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }

    public abstract void setBadgeViewModel(BadgeViewModel badgeViewModel);
}
