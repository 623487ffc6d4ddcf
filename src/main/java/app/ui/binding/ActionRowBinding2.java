/*
 * Binds an AutoPayListItem to a clickable row by showing or hiding the label and setting the row's
 * click listener. setVariable and onFieldChange only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * masks they hit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SegmentedControlUtils;
import app.billing.AutoPayListItem;
import app.base.Environments;
import app.config.service.Brand;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.draratix.mobile.R;

public final class ActionRowBinding2 extends LabeledListBinding {
  /**
   * Maps view ids to slots in the bindings array for views that have no binding expression;
   * mapBindings fills slots 2 to 4 from it.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Bit 1 marks a new item, bit 2 a change of item field 29, bit 4 a change of field 386, and bit
   * 8 is set by invalidateAll.
   */
  public long mDirtyFlags = -1L;
  public final ConstraintLayout mboundView0;

  static {
      sViewsWithIds.put(2131362039, 2);
      sViewsWithIds.put(2131361876, 3);
      sViewsWithIds.put(R.id.nickname_bottom_space, 4);
  }

  public ActionRowBinding2(DataBindingComponent _bindingComponent, View root) {
      this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActionRowBinding2(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
      // Slot 0 is the root layout, and slot 1 is the label handed to the superclass.
      super(_bindingComponent, root, (TextView) bindings[1]);
      this.label.setTag(null);
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      AutoPayListItem item = (AutoPayListItem) variable;
      updateRegistration(0, item);
      mItem = item;
      synchronized (this) {
          mDirtyFlags |= 1L;
      }
      notifyPropertyChanged(997);
      requestRebind();
      return true;
  }

  @Override
  public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
          dirtyFlags = this.mDirtyFlags;
          this.mDirtyFlags = 0L;
      }
      AutoPayListItem item = this.mItem;
      boolean showMessage = false;
      View.OnClickListener listener = null;
      if ((0xfL & dirtyFlags) != 0L) {
          // The listener mask 0xb covers bits 1, 2 and 8, and the visibility mask 0xd covers bits
          // 1, 4 and 8. For example, a change to field 386 sets only bit 4, so the label's
          // visibility is recomputed and the click listener is left as it is.
          if ((dirtyFlags & 0xbL) != 0L && item != null) {
              listener = item.clickHandler.listener;
          }
          // The label shows when the build brand is COMED or the item asks for it; a null item
          // hides it.
          if ((dirtyFlags & 0xdL) != 0L && item != null && (Environments.PROD_ENVIRONMENT == Brand.COMED || item.showMessage)) {
              showMessage = true;
          }
      }
      if ((dirtyFlags & 0xdL) != 0L) {
          SegmentedControlUtils.setVisibleIf(label, showMessage);
      }
      if ((dirtyFlags & 0xbL) != 0L) {
          // With a null item the listener stays null, so a new item or invalidate removes the
          // row's click handling.
          mboundView0.setOnClickListener(listener);
      }
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized (this) {
          if (mDirtyFlags == 0L) {
              return false;
          }
      }
      return true;
  }

  @Override
  public final void invalidateAll() {
      synchronized (this) {
          // Bit 8 is in both masks, so the next bind refreshes the label and the listener.
          mDirtyFlags = 8L;
      }
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only slot 0, the item registered in setVariable, is observed; changes from any other slot
      // report no change.
      if (localFieldId != 0) {
          return false;
      }
      AutoPayListItem item = (AutoPayListItem) object;
      if (fieldId == 0) {
          synchronized (this) {
              mDirtyFlags |= 1L;
          }
      } else if (fieldId == 29) {
          synchronized (this) {
              mDirtyFlags |= 2L;
          }
      } else {
          // Any other property id returns false and leaves the flags untouched, so no rebind is
          // scheduled for it.
          if (fieldId != 386) {
              return changed;
          }
          synchronized (this) {
              mDirtyFlags |= 4L;
          }
      }
      return true;
  }
}
