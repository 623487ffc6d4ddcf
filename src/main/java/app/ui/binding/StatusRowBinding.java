/*
 * Binds a status row to an AccountViewModel and an enabled flag: the flag drives the root's
 * visibility, and two texts come from the model's status label and status message. setEnabled,
 * setViewModel and onFieldChange add bits to mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits, reads only the values whose masks match and writes only the
 * matching views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.account.AccountViewModel;
import app.binding.SegmentedControlUtils;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class StatusRowBinding extends StatefulBinding {
  // Pending rebind bits: 0x1 view model, 0x2 enabled, 0x4 status label,
  // 0x8 status message, 0x10 full rebind.
  public long mDirtyFlags = -1L;

  public final RelativeLayout mboundView0;

  public final TextView mboundView1;

  public final TextView mboundView2;

  public StatusRowBinding(DataBindingComponent component, View root) {
    // No id map is passed, so all three slots come from tagged views: the root and two TextViews.
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
  }

  private StatusRowBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 1);
    mboundView0 = (RelativeLayout) bindings[0];
    mboundView0.setTag(null);
    mboundView1 = (TextView) bindings[1];
    mboundView1.setTag(null);
    mboundView2 = (TextView) bindings[2];
    mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The id selects the variable; an unknown id is reported as not set.
    if (464 == variableId) {
      // The value is unboxed for setEnabled, so it must be a non-null Boolean.
      setEnabled((Boolean) variable);
    } else if (997 == variableId) {
      setViewModel((AccountViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public final void setEnabled(boolean enabled) {
    // The flag is stored in the inherited enabled field that executeBindings reads; only bit 0x2
    // is added, so the texts are not re-read.
    this.enabled = enabled;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(464);
    requestRebind();
  }

  @Override
  public final void setViewModel(AccountViewModel viewModel) {
    // updateRegistration moves listener slot 0 to the new model; bit 0x1 is in both text masks but
    // not in the visibility mask 0x12.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(997);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    AccountViewModel viewModel = this.mViewModel;
    // enabled is read whatever the flags are, but it is used only when 0x2 or 0x10 is pending.
    boolean viewModelEnabled = this.enabled;
    String viewModelStatusLabel = null;
    String viewModelStatusMessage;

    // 0x1d is every bit except 0x2, so a change to enabled alone skips the delegate reads.
    // Example: setEnabled(false) leaves just 0x2, so only the 0x12 check runs, the row's
    // visibility is updated, and both texts stay as they are.
    if ((dirtyFlags & 0x1dL) != 0L) {
      if ((dirtyFlags & 0x19L) != 0L && viewModel != null) {
        // The message is read through statusMessageDelegate with the KProperty at index 6 of
        // delegatedProperties, and the label below uses index 5.
        kotlin.reflect.KProperty<Object> property = AccountViewModel.delegatedProperties[6];
        viewModelStatusMessage = (String) viewModel.statusMessageDelegate.getValue(property, viewModel);
      } else {
        viewModelStatusMessage = null;
      }
      if ((dirtyFlags & 0x15L) != 0L && viewModel != null) {
        kotlin.reflect.KProperty<Object> property = AccountViewModel.delegatedProperties[5];
        viewModelStatusLabel = (String) viewModel.statusLabelDelegate.getValue(property, viewModel);
      }
    } else {
      viewModelStatusMessage = null;
    }

    if ((dirtyFlags & 0x12L) != 0L) {
      SegmentedControlUtils.setVisibleIf(this.mboundView0, viewModelEnabled);
    }
    if ((dirtyFlags & 0x15L) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView1, viewModelStatusLabel);
    }
    if ((dirtyFlags & 0x19L) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView2, viewModelStatusMessage);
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
        // Replaces any pending bits with 0x10, which all three view masks include.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    AccountViewModel viewModel = (AccountViewModel) object;
    // Field id 0 marks the whole model, 128 refreshes the label text and 127 the message text; any
    // other id returns false and requests no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
    } else if (fieldId == 128) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
    } else if (fieldId == 127) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
    } else {
      return false;
    }
    return true;
  }
}
