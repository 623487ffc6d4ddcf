/*
 * Binds a ViewMoreListItem to a single footer TextView, whose only bound property is the click
 * listener taken from the item's viewMoreItem. The item is kept in the iconView field and observed
 * through slot 0. Any of bits 0x1 (a new item), 0x2 (field 29) or 0x4 (an invalidate) makes the
 * next pass reassign the listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.list.ViewMoreClickListener;
import app.list.ViewMoreListItem;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FooterBinding extends GeneratedBindingBase {
   public final TextView footerText;
   public long pendingFlags = -1L;

   public FooterBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
   }

   private FooterBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 1);
      this.footerText = (TextView)bindings[0];
      // Unlike the other bindings here, this one replaces the tag with "FOOTER" instead of
      // clearing it, so the view keeps a tag after binding.
      this.footerText.setTag("FOOTER");
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.pendingFlags;
         this.pendingFlags = 0L;
      }

      ViewMoreListItem item = this.iconView;
      long changed = flags & 7L;
      // A null item yields a null listener, which removes any click listener from the text.
      ViewMoreClickListener listener = changed != 0L && item != null ? item.viewMoreItem.clickListener : null;
      if (changed != 0L) {
         this.footerText.setOnClickListener(listener);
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
         this.pendingFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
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
         // Besides the item itself, only its field 29 is watched; other ids report no change.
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
   public final boolean setVariable(int variableId, Object value) {
      // The item variable's id is the one this binding announces in notifyPropertyChanged below.
      if (variableId != 997) {
         // Other variable ids are refused with false, so this binding only accepts its item
         // variable.
         return false;
      }

      ViewMoreListItem item = (ViewMoreListItem)value;
      this.updateRegistration(0, item);
      this.iconView = item;
      synchronized(this) {
         this.pendingFlags |= 1L;
      }

      this.notifyPropertyChanged(997);
      this.requestRebind();
      return true;
   }
}
