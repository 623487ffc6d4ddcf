/*
 * A binding for a single label that binds no values: it observes no fields and stores no
 * variables, so executeBindings only clears pendingFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import com.draratix.mobile.R;

public final class SimpleTextBinding extends AbstractTextLabelBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   /**
    * Starts at zero and the constructor never calls invalidateAll, so hasPendingBindings reports
    * false until invalidateAll sets bit 0x1.
    */
   public long pendingFlags;

   static {
      VIEW_IDS.put(R.id.modal_header_image, 1);
      VIEW_IDS.put(R.id.modal_title_text, 2);
      VIEW_IDS.put(R.id.modal_link_text, 3);
   }

   public SimpleTextBinding(DataBindingComponent component, View view, TextView label) {
      super(component, view, label);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.pendingFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.pendingFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.pendingFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Accepts any variable id and returns true without keeping the value.
      return true;
   }
}
