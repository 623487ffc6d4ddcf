package app.ui.binding;

import android.view.View;

/**
 * Abstract base for bindings that take any component object rather than an N1.d_2.
 */
public abstract class RootBindingBase extends N1.j_2 {
  /**
   * Always 0.
   */
  public static final int LAYOUT_ID = 0;

  public RootBindingBase(Object component, View root, int localFieldCount) {
    super(component, root, localFieldCount);
  }
}
