package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * This is the base for a binding with a single text label. Its constructor passes 0 as the count
 * of observed local fields.
 */
public abstract class AbstractTextLabelBinding extends N1.j_2 {
   public static final int LAYOUT_ID;
   public final TextView label;

   static {
      LAYOUT_ID = 0;
   }

   public AbstractTextLabelBinding(N1.d_2 component, View view, TextView label) {
      super(component, view, 0);

      this.label = label;
   }
}
