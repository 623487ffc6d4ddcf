package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding that wraps a single RecyclerView, with one observable slot.
 */
public abstract class RecyclerBinding extends N1.j_2 {
    public static final int noFlag = 0;
    public final RecyclerView recyclerView;

    public RecyclerBinding(N1.d_2 bindingComponent, View view, RecyclerView recyclerView2) {
        super(bindingComponent, view, 1);
        this.recyclerView = recyclerView2;
    }
}
