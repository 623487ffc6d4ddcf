/*
 * Base for a binding that shows one title text and holds a PeriodViewModel item, leaving the typed
 * setItem to a subclass such as CommentBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.period.PeriodViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCommentBinding extends ViewDataBinding {
   public static final int LAYOUT_ID;
   public final TextView titleText;
   public PeriodViewModel item;

   static {
      LAYOUT_ID = 0;
   }

   public AbstractCommentBinding(DataBindingComponent component, View view, TextView titleText) {
      // Reserves one observable slot, which CommentBinding fills with its item.
      super(component, view, 1);

      this.titleText = titleText;
   }

   public abstract void setItem(PeriodViewModel item);
}
