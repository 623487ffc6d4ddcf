/*
 * Binds an account lookup form to an AccountLookupState in both directions. executeBindings writes
 * the phone and pin texts, two field errors, a segmented selection and the visibility of several
 * groups from the model, each gated by mDirtyFlags bits. Three InverseBindingListener fields carry
 * edits and segment picks back into the model. The listeners are attached only on a full rebind
 * (bit 0x400), and each one notifies the model so that onFieldChange marks the matching bits for
 * the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

import app.base.Environments;
import app.binding.SegmentedControlUtils;
import app.billing3.Household;
import app.config.service.Brand;
import K5.AccountLookupState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;

public final class ReportFormBinding extends SegmentedFormBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps R.id.masked_result_list to slot 11, which the constructor passes to the base class as a
    // RecyclerView.
    sViewsWithIds.put(R.id.masked_result_list, 11);
  }

  // Writes the title field's text back into the view model.
  public final InverseBindingListener titleFieldAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {
      SegmentedFormBinding2 binding = ReportFormBinding.this;
      String text = TextViewBindingAdapter.getTextString(binding.inputField);
      AccountLookupState viewModel = binding.mViewModel;
      // With no view model, the edit is dropped.
      if (viewModel != null) {
        // The typed text becomes phoneNumber, and notifying 668 then sets bit 0x40, which writes
        // the same text back into inputField; ids 145 and 147 are not handled by onFieldChange
        // here, so they cause no rebind in this binding.
        viewModel.phoneNumber = text;
        viewModel.notifyPropertyChanged(668);
        viewModel.notifyPropertyChanged(145);
        viewModel.notifyPropertyChanged(147);
      }
    }
  };

  // Writes the subtitle field's text back into the view model.
  public final InverseBindingListener subtitleFieldAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {
      SegmentedFormBinding2 binding = ReportFormBinding.this;
      String text = TextViewBindingAdapter.getTextString(binding.secondaryInputField);
      AccountLookupState viewModel = binding.mViewModel;
      if (viewModel != null) {
        // Notifying 720 sets bit 0x200, which refreshes secondaryInputField from pin.
        viewModel.pin = text;
        viewModel.notifyPropertyChanged(720);
        viewModel.notifyPropertyChanged(145);
      }
    }
  };

  // Writes the selected segment back into the view model.
  public final InverseBindingListener segmentedControlAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {
      SegmentedFormBinding2 binding = ReportFormBinding.this;
      int selectedIndex = SegmentedControlUtils.getSelectedIndex(binding.segmentedControl);
      AccountLookupState viewModel = binding.mViewModel;
      if (viewModel != null) {
        // The selected index becomes attempts; 446 and 447 set bits 0x80 and 0x10, which recompute
        // the none-selected and single-selected visibility.
        viewModel.attempts = selectedIndex;
        viewModel.notifyPropertyChanged(446);
        viewModel.notifyPropertyChanged(447);
      }
    }
  };

  // Pending rebind bits; 0x400 requests a full rebind.
  public long mDirtyFlags = -1L;

  public final LinearLayout mboundView1;

  public final LinearLayout mboundView10;

  public final DraratixTextInputWrapper titleInput;

  public final DraratixTextInputWrapper subtitleInput;

  public ReportFormBinding(DataBindingComponent component, View root) {
    // mapBindings fills 12 slots, 0 to 11, from the tagged views and sViewsWithIds.
    this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, sViewsWithIds));
  }

  private ReportFormBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, (TextView) bindings[6], (TextInputEditText) bindings[5],
        (RecyclerView) bindings[11], (TextInputEditText) bindings[9], (TextView) bindings[7],
        (DraratixSegmentedControl) bindings[1], (TextView) bindings[3]);
    ((RelativeLayout) bindings[0]).setTag(null);
    // mboundView1 takes slot 10 and mboundView10 takes slot 2, so these field names do not follow
    // their slot numbers.
    mboundView1 = (LinearLayout) bindings[10];
    mboundView1.setTag(null);
    mboundView10 = (LinearLayout) bindings[2];
    mboundView10.setTag(null);
    titleInput = (DraratixTextInputWrapper) bindings[4];
    titleInput.setTag(null);
    subtitleInput = (DraratixTextInputWrapper) bindings[8];
    subtitleInput.setTag(null);
    titleView.setTag(null);
    inputField.setTag(null);
    secondaryInputField.setTag(null);
    label.setTag(null);
    segmentedControl.setTag(null);
    footerView.setTag(null);
    // setRootTag ties the root to this binding, and invalidateAll schedules the first pass, which
    // also attaches the three listeners.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Only id 997 is accepted; any other id returns false and leaves the model unchanged.
    if (997 == variableId) {
      setViewModel((AccountLookupState) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public final void setViewModel(AccountLookupState viewModel) {
    // updateRegistration moves listener slot 0 to the new state object so its notifications reach
    // onFieldChange; bit 0x1 is in every mask of executeBindings except the listener one, so the
    // whole form is recomputed.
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
      // Flags are copied and zeroed under the lock, so changes that arrive mid-pass set fresh
      // bits.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    AccountLookupState viewModel = this.mViewModel;
    int viewModelAttempts;
    String viewModelSubtitleError;
    boolean singleSelected;
    boolean brandSupported;
    boolean noneSelected;
    String viewModelTitleText;
    String viewModelTitleError;
    boolean hasAccounts;
    String viewModelSubtitleText;

    if ((dirtyFlags & 0x7ffL) != 0L) {
      if ((dirtyFlags & 0x601L) != 0L && viewModel != null) {
        viewModelSubtitleText = viewModel.pin;
      } else {
        viewModelSubtitleText = null;
      }
      if ((dirtyFlags & 0x421L) != 0L && viewModel != null) {
        viewModelTitleError = viewModel.emailAddress;
      } else {
        viewModelTitleError = null;
      }
      // attempts defaults to 0 when its bits are clear or the model is null.
      viewModelAttempts = (dirtyFlags & 0x409L) != 0L && viewModel != null ? viewModel.attempts : 0;
      viewModelSubtitleError = (dirtyFlags & 0x501L) != 0L && viewModel != null ? viewModel.zipCode : null;
      // Starts true and is cleared below unless a bit of 0x411 is pending, the model exists and
      // attempts is 1.
      singleSelected = true;
      List<Household> accounts;
      // hasAccounts is true only for a non-null, non-empty accounts list.
      if ((dirtyFlags & 0x407L) != 0L && viewModel != null && (accounts = viewModel.accounts) != null && accounts.size() > 0) {
        hasAccounts = true;
      } else {
        hasAccounts = false;
      }
      if ((dirtyFlags & 0x403L) != 0L && viewModel != null) {
        Brand brand = Environments.brand;
        // The brand comes from Environments.brand, not from the model, and only three listed Brand
        // constants make the control eligible.
        brandSupported = brand == Brand.ACE || brand == Brand.DPL || brand == Brand.PEPCO;
      } else {
        brandSupported = false;
      }
      // attempts 0 turns on subtitleInput and label, and attempts 1 turns on titleView and
      // footerView. Example: attempts 2 leaves all four off.
      noneSelected = (dirtyFlags & 0x481L) != 0L && viewModel != null && viewModel.attempts == 0;
      if ((dirtyFlags & 0x411L) == 0L || viewModel == null || viewModel.attempts != 1) {
        singleSelected = false;
      }
      if ((dirtyFlags & 0x441L) != 0L && viewModel != null) {
        viewModelTitleText = viewModel.phoneNumber;
      } else {
        viewModelTitleText = null;
      }
    } else {
      viewModelTitleError = null;
      viewModelTitleText = null;
      viewModelSubtitleError = null;
      viewModelSubtitleText = null;
      hasAccounts = false;
      viewModelAttempts = 0;
      singleSelected = false;
      brandSupported = false;
      noneSelected = false;
    }

    if ((dirtyFlags & 0x405L) != 0L) {
      // When accounts exist, mboundView1 is made visible, and mboundView10 and the segmented
      // control are made gone.
      SegmentedControlUtils.setVisibleIf(this.mboundView1, hasAccounts);
      SegmentedControlUtils.setGoneIf(this.mboundView10, hasAccounts);
      SegmentedControlUtils.setGoneIf(this.segmentedControl, hasAccounts);
    }
    if ((dirtyFlags & 0x421L) != 0L) {
      // The title input's error shows emailAddress, and the subtitle input's error below shows
      // zipCode.
      this.titleInput.setError(viewModelTitleError);
    }
    if ((dirtyFlags & 0x481L) != 0L) {
      SegmentedControlUtils.setVisibleIf(this.subtitleInput, noneSelected);
      SegmentedControlUtils.setVisibleIf(this.label, noneSelected);
    }
    if ((dirtyFlags & 0x501L) != 0L) {
      this.subtitleInput.setError(viewModelSubtitleError);
    }
    if ((dirtyFlags & 0x411L) != 0L) {
      SegmentedControlUtils.setVisibleIf(this.titleView, singleSelected);
      SegmentedControlUtils.setVisibleIf(this.footerView, singleSelected);
    }
    if ((dirtyFlags & 0x441L) != 0L) {
      TextViewBindingAdapter.setText(this.inputField, viewModelTitleText);
    }
    if ((dirtyFlags & 0x400L) != 0L) {
      // Listeners are wired only when the full-rebind bit is set, and onFieldChange never sets
      // that bit, so they are attached once per invalidateAll.
      TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, titleFieldAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.secondaryInputField, null, null, null, subtitleFieldAttrChanged);
      SegmentedControlUtils.setSelectionListener(this.segmentedControl, segmentedControlAttrChanged);
    }
    if ((dirtyFlags & 0x601L) != 0L) {
      TextViewBindingAdapter.setText(this.secondaryInputField, viewModelSubtitleText);
    }
    if ((dirtyFlags & 0x403L) != 0L) {
      // Runs after the accounts step; the control stays hidden while accounts exist.
      SegmentedControlUtils.setVisibleIf(this.segmentedControl, brandSupported && !hasAccounts);
    }
    if ((dirtyFlags & 0x409L) != 0L) {
      // The segmented selection mirrors attempts, which the segment listener also writes.
      SegmentedControlUtils.setSelectedIndexIfChanged(this.segmentedControl, viewModelAttempts);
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
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    AccountLookupState viewModel = (AccountLookupState) object;
    // Each field id adds one bit. For example, 385 adds 0x4, which falls in masks 0x405 and 0x407
    // and so recomputes hasAccounts and rewrites the three views of the accounts step.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
    } else if (fieldId == 450) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
    } else if (fieldId == 385) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
    } else if (fieldId == 14) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
    } else if (fieldId == 447) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
    } else if (fieldId == 669) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
    } else if (fieldId == 668) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
    } else if (fieldId == 446) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
    } else if (fieldId == 721) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
    } else if (fieldId == 720) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
    } else {
      // Unknown ids return false, so no rebind is requested.
      return false;
    }
    return true;
  }
}
