/*
 * Abstract binding that holds a title text and a RecyclerView, plus a MaskedResultViewModel
 * variable that a subclass binds through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import K5.MaskedResultViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with a title text and a list below it.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {

    // views
    public final TextView titleText;
    public final RecyclerView recyclerView;

    // variables
    public MaskedResultViewModel viewModel;

    public RecyclerListBinding(DataBindingComponent component, View root,
            TextView titleTextView, RecyclerView recyclerView) {
        // One local field slot is reserved, so a subclass can observe one object for property
        // changes.
        super(component, root, 1);

        this.titleText = titleTextView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(MaskedResultViewModel viewModel);
}
