package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import K5.MaskedResultViewModel;

/**
 * Binding with a title text and a list below it.
 */
public abstract class RecyclerListBinding extends N1.j_2 {

    // views
    public final TextView titleText;
    public final RecyclerView recyclerView;

    // variables
    public MaskedResultViewModel viewModel;

    public RecyclerListBinding(N1.d_2 component, View root,
            TextView titleTextView, RecyclerView recyclerView) {
        // One observed field slot is reserved for the view model.
        super(component, root, 1);

        this.titleText = titleTextView;
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations must store the view model and schedule a rebind.
     */
    public abstract void setViewModel(MaskedResultViewModel viewModel);
}
