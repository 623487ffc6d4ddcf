package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import app.frame.FrameViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * This is the base for a frame container bound to a FrameViewModel item. It has one observed local
 * field.
 */
public abstract class AbstractFrameBinding extends ViewDataBinding {
   public static final int LAYOUT_ID;
   public final FrameLayout frameContainer;
   public FrameViewModel item;

   static {
      LAYOUT_ID = 0;
   }

   public AbstractFrameBinding(DataBindingComponent component, View view, FrameLayout frameContainer) {
      super(component, view, 1);

      this.frameContainer = frameContainer;
   }
}
