/*
 * Abstract binding base whose layout exposes a single RecyclerView; the constructor reserves one
 * observable slot and stores the list view.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {
  public static final int NONE;
  public final RecyclerView recyclerView;

  static {
    NONE = 0;
  }

  public ListBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 1);
      this.recyclerView = recyclerView;
  }
}
