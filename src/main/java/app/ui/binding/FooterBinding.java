package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.list.ViewMoreClickListener;
import app.list.ViewMoreListItem;

/**
 * This binds only the footer's click listener, taken from the bound ViewMoreListItem.
 */
public final class FooterBinding extends GeneratedBindingBase {
   public final TextView footerText;
   public long pendingFlags = -1L;

   public FooterBinding(N1.d_2 component, View view) {
      this(component, view, N1.j_2.x(component, view, 1, null, null));
   }

   private FooterBinding(N1.d_2 component, View view, Object[] bindings) {
      super(component, view, 1);
      this.footerText = (TextView)bindings[0];
      // This tag is the only one set to a value. It is not cleared to null.
      this.footerText.setTag("FOOTER");
      this.A(view);
      this.v();
   }

   @Override
   public final void d() {
      long flags;
      synchronized(this) {
         flags = this.pendingFlags;
         this.pendingFlags = 0L;
      }

      ViewMoreListItem item = this.iconView;
      // Mask 7 combines item replacement (1), field 29 (2) and full rebind (4). If the item is
      // null the listener is cleared.
      long changed = flags & 7L;
      ViewMoreClickListener listener = changed != 0L && item != null ? item.viewMoreItem.clickListener : null;
      if (changed != 0L) {
         this.footerText.setOnClickListener(listener);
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
         // Value 4 is the full-rebind bit included in mask 7.
         this.pendingFlags = 4L;
      }

      this.z();
   }

   @Override
   public final boolean y(int localFieldId, int fieldId, N1.g_2 observable) {
      boolean changed = false;
      if (localFieldId != 0) {
         return false;
      }

      ViewMoreListItem item = (ViewMoreListItem)observable;
      if (fieldId == 0) {
         synchronized(this) {
            this.pendingFlags |= 1L;
         }
      } else {
         if (fieldId != 29) {
            return changed;
         }

         synchronized(this) {
            this.pendingFlags |= 2L;
         }
      }

      return true;
   }

   @Override
   public final boolean B(Object value) {
      ViewMoreListItem item = (ViewMoreListItem)value;
      this.C(0, item);
      this.iconView = item;
      synchronized(this) {
         this.pendingFlags |= 1L;
      }

      this.a(997);
      this.z();
      return true;
   }
}
