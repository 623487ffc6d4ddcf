/*
 * Section layout binding whose only held view is a RecyclerView passed to the superclass. The
 * SectionState variable is cast but not stored, and executeBindings writes nothing to any view; it
 * only clears the pending bits. Bits come from invalidateAll (0x2) and from a change with field id
 * 0 in listener slot 0 (0x1), and hasPendingBindings reports whether any bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import app.registration.SectionState;

public final class RecyclerSectionBinding extends RecyclerBinding {
  // Layout view ids mapped to their binding indexes
  public static final SparseIntArray sViewIds = new SparseIntArray();

  /**
   * Starting at -1 makes bindings count as pending from the start; the constructor's invalidateAll
   * then replaces the value with 0x2.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewIds.put(2131363249, 1);
    sViewIds.put(2131363250, 2);
    sViewIds.put(2131363251, 3);
    sViewIds.put(2131363253, 4);
    sViewIds.put(2131363252, 5);
    sViewIds.put(2131363248, 6);
    sViewIds.put(2131363247, 7);
    sViewIds.put(2131362803, 8);
  }

  public RecyclerSectionBinding(DataBindingComponent bindingComponent, View root) {
    // Nine slots: 0 is the root RelativeLayout, 1 to 8 come from sViewIds, and slot 8 is the
    // RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewIds));
  }

  private RecyclerSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[8]);
    final TextView sectionTitle = (TextView) bindings[7];
    final View sectionTitleSpacer = (View) bindings[6];
    final ConstraintLayout sectionHeader = (ConstraintLayout) bindings[1];
    final View headerDivider = (View) bindings[2];
    final View footerSpacer = (View) bindings[3];
    final View headerSpacer = (View) bindings[5];
    final View footerDivider = (View) bindings[4];
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    SectionState model = (SectionState) variable;
    // True is returned for any variable id; a value that is not a SectionState fails the cast.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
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
    SectionState model = (SectionState) object;
    // Only field id 0 marks the binding dirty; every other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }
}
