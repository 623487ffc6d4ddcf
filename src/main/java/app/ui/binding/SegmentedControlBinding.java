/*
 * Abstract binding that keeps a container ConstraintLayout and a DraratixSegmentedControl from its
 * layout, plus a public MibeTecViewModel field with no setter in this class.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;

import app.mibetec.MibeTecViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SegmentedControlBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;
  public MibeTecViewModel mSegmentModel;
  public final ConstraintLayout container;
  public final DraratixSegmentedControl segmentedControl;

  static {
    DEFAULT_VALUE = 0;
  }

  public SegmentedControlBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container,
      DraratixSegmentedControl segmentedControl) {
    // One local field slot is reserved for one observed object.
    super(bindingComponent, root, 1);
    this.container = container;
    this.segmentedControl = segmentedControl;
  }
}
