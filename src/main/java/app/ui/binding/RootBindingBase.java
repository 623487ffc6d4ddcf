package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for bindings that take any component object rather than an DataBindingComponent.
 */
public abstract class RootBindingBase extends ViewDataBinding {
  /**
   * Always 0.
   */
  public static final int LAYOUT_ID = 0;

  public RootBindingBase(Object component, View root, int localFieldCount) {
    super(component, root, localFieldCount);
  }
}
