/*
 * Base binding whose one view is a RecyclerView supplied by a subclass; through the super call it
 * can track one observable object, and it declares no model field or setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding extends ViewDataBinding {
    public static final int noFlag = 0;
    public final RecyclerView recyclerView;

    public RecyclerBinding(DataBindingComponent bindingComponent, View view, RecyclerView recyclerView2) {
        super(bindingComponent, view, 1);
        this.recyclerView = recyclerView2;
    }
}
