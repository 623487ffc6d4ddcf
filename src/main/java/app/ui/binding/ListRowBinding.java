/*
 * Binds a row layout whose seventeen view slots are located through mapBindings, though its
 * binding pass writes nothing and executeBindings only clears the dirty flags. setVariable rejects
 * every variable. onFieldChange marks bit 0x1 only when the observable in local slot 0 reports
 * field id 0. The flag methods share mDirtyFlags under the instance lock, so hasPendingBindings
 * reflects any bit set since the last pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.moving.MoveServicesViewModel;
import com.draratix.mobile.R;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ListRowBinding extends RootBindingBase {
  /**
   * Maps sixteen view ids to slots 1 through 16 of the array mapBindings returns; slot 0 is the
   * tagged ConstraintLayout root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.titleView, 1);
    sViewsWithIds.put(R.id.supplementalTip, 2);
    sViewsWithIds.put(R.id.primaryTip, 3);
    sViewsWithIds.put(R.id.reference, 4);
    sViewsWithIds.put(R.id.supplemental, 5);
    sViewsWithIds.put(R.id.primary, 6);
    sViewsWithIds.put(R.id.lastChangeValue, 7);
    sViewsWithIds.put(R.id.lastChangeTip, 8);
    sViewsWithIds.put(R.id.lastChangeLabel, 9);
    sViewsWithIds.put(R.id.lastChangeLabelLayout, 10);
    sViewsWithIds.put(R.id.lastChange, 11);
    sViewsWithIds.put(R.id.lastChangeLayout, 12);
    sViewsWithIds.put(R.id.thumbnail, 13);
    sViewsWithIds.put(R.id.imageView, 14);
    sViewsWithIds.put(R.id.accountType, 15);
    sViewsWithIds.put(R.id.accountRef, 16);
  }

  // Pending rebind bits; 0x2 requests a full rebind.
  public long mDirtyFlags = -1L;

  public ListRowBinding(DataBindingComponent _bindingComponent, View _root) {
    // Asks for 17 slots, one more than the highest index in sViewsWithIds, so each index the
    // private constructor reads has an entry.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 17, null, sViewsWithIds));
  }

  private ListRowBinding(DataBindingComponent _bindingComponent, View _root, Object[] _views) {
    // One local field slot is reserved, which matches the localFieldId 0 check in onFieldChange.
    super(_bindingComponent, _root, 1);
    final ImageView thumbnail = (ImageView) _views[13];
    final TextView imageView = (TextView) _views[14];
    final TextView lastChange = (TextView) _views[11];
    final ImageView primary = (ImageView) _views[6];
    final TextView lastChangeLabelLayout = (TextView) _views[10];
    final TextView lastChangeLabel = (TextView) _views[9];
    final TextView lastChangeValue = (TextView) _views[7];
    final View lastChangeLayout = (View) _views[12];
    final LinearLayout lastChangeTip = (LinearLayout) _views[8];
    final ImageView accountType = (ImageView) _views[15];
    final TextView accountRef = (TextView) _views[16];
    final TextView primaryTip = (TextView) _views[3];
    final TextView supplementalTip = (TextView) _views[2];
    final ImageView titleView = (ImageView) _views[1];
    final View reference = (View) _views[4];
    final TextView supplemental = (TextView) _views[5];
    ((ConstraintLayout) _views[0]).setTag(null);
    // After the root's tag is cleared, setRootTag links the root view to this binding, and
    // invalidateAll schedules the first pass.
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a pass only resets the flags, and hasPendingBindings returns false
      // until the next change.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    MoveServicesViewModel viewModel = (MoveServicesViewModel) object;
    // Any other field id returns false without marking a change.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }
}
