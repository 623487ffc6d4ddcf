package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * This binding has no bound variables. d() only clears the dirty flags, y() ignores every change,
 * and B() accepts any value.
 */
public final class SimpleTextBinding extends AbstractTextLabelBinding {
   /**
    * Mapped view ids are matched to their binding indices. These are passed to nothing here.
    */
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long pendingFlags;

   static {
      VIEW_IDS.put(2131362686, 1);
      VIEW_IDS.put(2131362684, 2);
      VIEW_IDS.put(2131362680, 3);
   }

   public SimpleTextBinding(N1.d_2 component, View view, TextView label) {
      super(component, view, label);
   }

   @Override
   public final void d() {
      synchronized(this) {
         this.pendingFlags = 0L;
      }
   }

   @Override
   public final boolean t() {
      synchronized(this) {
         if (this.pendingFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void v() {
      synchronized(this) {
         this.pendingFlags = 1L;
      }

      this.z();
   }

   @Override
   public final boolean y(int localFieldId, int fieldId, N1.g_2 observable) {
      return false;
   }

   @Override
   public final boolean B(Object value) {
      return true;
   }
}
