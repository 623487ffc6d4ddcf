/*
 * Binds a TeachEditState to a layout: the frame container takes the state's visibility value, and
 * a click on the text view sends a TeachEdit action to the state's listener. setVariable and field
 * changes OR bits into mDirtyFlags, and executeBindings snapshots the mask and writes visibility
 * and the click listener only for dirty bit groups. Bit 0x4 from invalidateAll or 0x1 from a new
 * item refreshes both outputs, while field id 151 sets 0x2, which refreshes only visibility.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.home.ActionDispatcher;
import app.teach.TeachEditState;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TeachEditBinding
    extends app.ui.binding.AbstractFrameBinding
{

    @androidx.annotation.NonNull
    public final android.widget.TextView teachEditText;

    /**
     * Created on the first bind with a non-null item and kept afterwards; later binds only replace
     * its model, so the text view keeps the same listener object.
     */
    public app.ui.binding.TeachEditBinding.TeachEditClickListener mListenerModel;

    /**
     * Starts with every bit set so the first d() treats all fields as dirty; invalidateAll() then narrows it
     * to the initial-bind bit.
     */
    public long mDirtyFlags = -1;

    public TeachEditBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: 0 is the root FrameLayout, 1 the frame container and 2 the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the bound views, mapped once by the public constructor.
    private TeachEditBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1]);
        this.frameContainer.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.teachEditText = (android.widget.TextView) bindings[2];
        this.teachEditText.setTag(null);
        // setRootTag(root) must run after all tags are cleared and fields set, and invalidateAll() last, so the first
        // pass sees every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any variable id is treated as the item.
        TeachEditState item = (TeachEditState) variable;
        // updateRegistration(0, item) registers the item as observable slot 0, so its changes reach y() with
        // localFieldId 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
        return true;
    }

  /**
   * Dispatches the TeachEdit action for the bound item when clicked.
   */
  public static final class TeachEditClickListener implements android.view.View.OnClickListener {

    public TeachEditState model;

    @Override
    public final void onClick(android.view.View view) {
      // A state without a listener makes the click a no-op; the action is sent with a null second
      // argument.
      ActionDispatcher.ActionListener listener = model.listener;
      if(listener != null) {
        listener.onAction(ActionDispatcher.ActionType.TeachEdit, null);
      }
    }
  }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final TeachEditState item = (TeachEditState) this.item;

        long DIRTY_FLAGS = (7L & dirtyFlags);
        app.ui.binding.TeachEditBinding.TeachEditClickListener clickListener = null;
        int item_i = 0;
        if (DIRTY_FLAGS != 0) {
            // Mask 5 (0x1 or 0x4) refreshes the listener; a null item leaves clickListener null,
            // and the null is then set on the text view below.
            if (((dirtyFlags & 5L) != 0) && item != null) {
                clickListener = mListenerModel;
                if (clickListener == null) {
                    clickListener = new app.ui.binding.TeachEditBinding.TeachEditClickListener();
                    mListenerModel = clickListener;
                }
                clickListener.model = item;
            }
            // With a null item the visibility stays 0, the value of View.VISIBLE.
            if (item != null) {
                item_i = item.visibility;
            }
        }
        if (DIRTY_FLAGS != 0) {
            // Runs when any of bits 0x1, 0x2 or 0x4 is dirty.
            this.frameContainer.setVisibility((item_i));
        }
        if ((dirtyFlags & 5L) != 0) {
            teachEditText.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns 0x4, which is in both masks, so a full rebind loses nothing by dropping the
            // other pending bits.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @androidx.annotation.Nullable Object observable, int fieldId) {
        // Only slot 0, the item, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((TeachEditState) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(TeachEditState Item, int fieldId) {
        // Field id 0 means the whole item changed, and 0x1 refreshes both the listener and
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other field id is ignored and needs no rebind.
        return false;
    }
}
