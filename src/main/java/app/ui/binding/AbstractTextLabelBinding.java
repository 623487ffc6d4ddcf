package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * This is the base for a binding with a single text label. Its constructor passes 0 as the count
 * of observed local fields.
 */
public abstract class AbstractTextLabelBinding extends ViewDataBinding {
   public static final int LAYOUT_ID;
   public final TextView label;

   static {
      LAYOUT_ID = 0;
   }

   public AbstractTextLabelBinding(DataBindingComponent component, View view, TextView label) {
      super(component, view, 0);

      this.label = label;
   }
}
