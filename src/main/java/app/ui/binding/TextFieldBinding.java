/*
 * Binds an AddressValidationViewModel to an address form: an editable compressed-address input, a
 * frame and a wrapper shown by validity and error flags, two button inputs enabled by street and
 * city, and a title and footer text. setContentModel registers the model as observed field 0. Its
 * property changes reach onFieldChange, which ORs bits into mDirtyFlags, and executeBindings
 * snapshots and clears them to update only the matching views. Edits in the input flow back
 * through textListener into setCompressedAddress.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import app.binding.SegmentedControlUtils;
import app.moving.AddressValidationViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;

public final class TextFieldBinding
  extends ContentFormBindingBase
{
  public static final SparseIntArray sViewIds = new SparseIntArray();
  // Writes the typed address back into the model
  public final InverseBindingListener textListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(textInput);
      AddressValidationViewModel model = contentModel;
      if (model != null)
      {
        // checkNotNullParameter throws NullPointerException on null text before the setter runs;
        // the edit is dropped when no model is bound.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "<set-?>");
        model.setCompressedAddress(text);
      }
    }
  };
  /**
   * 0x1 means the model changed and 0x100 a full rebind, while 0x2 to 0x80 stand for single model
   * properties; 0x200 and 0x800 are only added to the local copy in executeBindings to record a
   * non-empty city or street, and are read later in the same pass.
   */
  public long mDirtyFlags;

  static
  {
    // Maps five layout ids to slots 8 to 12; slot 9 becomes the text input wrapper passed to the
    // base class.
    sViewIds.put(2131362770, 8);
    sViewIds.put(R.id.move_new_address_zip_wrapper, 9);
    sViewIds.put(2131363455, 10);
    sViewIds.put(2131362557, 11);
    sViewIds.put(R.id.nickname_bottom_space, 12);
  }

  public TextFieldBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewIds));
  }

  private TextFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, (TextInputEditText)bindings[1], (FrameLayout)bindings[2], (DraratixButtonInputWrapper)bindings[5], (DraratixButtonInputWrapper)bindings[3], (DraratixTextInputWrapper)bindings[9], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[4]);
    // All bits stay set until invalidateAll narrows the flags to the full rebind bit.
    mDirtyFlags = -1L;
    textInput.setTag(null);
    frame.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    firstButton.setTag(null);
    secondButton.setTag(null);
    titleText.setTag(null);
    wrapper.setTag(null);
    footerText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      // Snapshot and clear under the lock, so marks made during the update wait for the next pass.
      l1 = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    AddressValidationViewModel model = contentModel;
    boolean streetEmpty;
    boolean firstEnabled;
    boolean wrapperVisible;
    String street;
    String city;
    String firstHint;
    boolean frameVisible;
    String addressText;
    boolean cityEmpty;
    String secondHint;
    boolean secondEnabled;
    if ((0x1FFL & l1) != 0L)
    {
      if ((l1 & 0x105L) != 0L)
      {
        Boolean validZip;
        if (model != null) {
          validZip = model.validZipValue;
        } else {
          validZip = null;
        }
        // frameVisible is true only when validZipValue is TRUE; null or false give false.
        if (validZip != null) {
          frameVisible = validZip.booleanValue();
        } else {
          frameVisible = false;
        }
      }
      else
      {
        frameVisible = false;
      }
      if (((l1 & 0x103L) != 0L) && (model != null)) {
        addressText = model.getCompressedAddress();
      } else {
        addressText = null;
      }
      long streetDirty = l1 & 0x119L;
      if (streetDirty != 0L)
      {
        // streetAddress must be non-null here since length() is called on it; with a null model
        // streetEmpty stays false.
        streetEmpty = model != null && model.streetAddress.length() == 0;
        if (streetDirty != 0L) {
          l1 |= streetEmpty ? 0x1000L : 0x800L;
        }
        if ((l1 & 0x109L) != 0L) {
          l1 |= streetEmpty ? 65536L : 32768L;
        }
        if ((l1 & 0x109L) != 0L)
        {
          // Example: street "" disables the second button and gives it the empty_text hint; "12
          // Oak St" enables it with the move_street_address hint.
          secondEnabled = !streetEmpty;
          Resources resources = secondButton.getResources();
          if (streetEmpty) {
            secondHint = resources.getString(R.string.empty_text);
          } else {
            secondHint = resources.getString(R.string.move_street_address);
          }
        }
        else
        {
          secondHint = null;
          secondEnabled = false;
        }
      }
      else
      {
        secondHint = null;
        streetEmpty = false;
        secondEnabled = false;
      }
      if (((l1 & 0x111L) != 0L) && (model != null)) {
        street = model.streetAddress;
      } else {
        street = null;
      }
      long cityDirty = l1 & 0x161L;
      if (cityDirty != 0L)
      {
        // The city side mirrors the street side: an empty city disables the first button with the
        // empty_text hint, and a non-empty one enables it with the move_apartment_unit hint and
        // sets 0x200 for the title.
        cityEmpty = model != null && model.city.length() == 0;
        if (cityDirty != 0L) {
          l1 |= cityEmpty ? 0x400L : 0x200L;
        }
        if ((l1 & 0x121L) != 0L) {
          l1 |= cityEmpty ? 16384L : 8192L;
        }
        if ((l1 & 0x121L) != 0L)
        {
          firstEnabled = !cityEmpty;
          if (cityEmpty) {
            firstHint = firstButton.getResources().getString(R.string.empty_text);
          } else {
            firstHint = firstButton.getResources().getString(R.string.move_apartment_unit);
          }
        }
        else
        {
          firstHint = null;
          firstEnabled = false;
        }
      }
      else
      {
        firstHint = null;
        cityEmpty = false;
        firstEnabled = false;
      }
      if (((l1 & 0x141L) != 0L) && (model != null)) {
        city = model.city;
      } else {
        city = null;
      }
      if ((l1 & 0x181L) != 0L)
      {
        Boolean apiError;
        if (model != null) {
          apiError = model.apiErrorValue;
        } else {
          apiError = null;
        }
        // wrapperVisible is false only when apiErrorValue is TRUE; null, false or a null model
        // give true.
        wrapperVisible = !(apiError == null ? false : apiError.booleanValue());
      }
      else
      {
        wrapperVisible = false;
      }
    }
    else
    {
      addressText = null;
      firstHint = null;
      secondHint = null;
      city = null;
      street = null;
      cityEmpty = false;
      frameVisible = false;
      streetEmpty = false;
      secondEnabled = false;
      wrapperVisible = false;
      firstEnabled = false;
    }
    // These bits were set above only for non-empty values, so street and city hold the model's own
    // strings at this point.
    if (((l1 & 0x800L) != 0L) && (model != null)) {
      street = model.streetAddress;
    }
    if (((l1 & 0x200L) != 0L) && (model != null)) {
      city = model.city;
    }
    long titleDirty = l1 & 0x161L;
    if (titleDirty != 0L)
    {
      // An empty city puts the move_apartment_unit string in the title instead of the city; "Unit
      // 4" would show as "Unit 4".
      if (cityEmpty) {
        city = titleText.getResources().getString(R.string.move_apartment_unit);
      }
    }
    else
    {
      city = null;
    }
    long footerDirty = l1 & 0x119L;
    String footer;
    if (footerDirty != 0L)
    {
      // The footer shows the move_street_address string when the street is empty, and the street
      // otherwise.
      if (streetEmpty) {
        footer = footerText.getResources().getString(R.string.move_street_address);
      } else {
        footer = street;
      }
    }
    else
    {
      footer = null;
    }
    if ((l1 & 0x103L) != 0L) {
      TextViewBindingAdapter.setText(textInput, addressText);
    }
    if ((l1 & 0x100L) != 0L) {
      // The watcher is attached only on a full rebind; textListener reads contentModel at each
      // edit, so a model set later still receives input.
      TextViewBindingAdapter.setTextWatcher(textInput, null, null, null, textListener);
    }
    if ((l1 & 0x105L) != 0L) {
      SegmentedControlUtils.setVisibleIf(frame, frameVisible);
    }
    if ((l1 & 0x121L) != 0L)
    {
      firstButton.setEnabled(firstEnabled);
      firstButton.setHint(firstHint);
    }
    if ((l1 & 0x109L) != 0L)
    {
      secondButton.setEnabled(secondEnabled);
      secondButton.setHint(secondHint);
    }
    if (titleDirty != 0L) {
      TextViewBindingAdapter.setText(titleText, city);
    }
    if ((l1 & 0x181L) != 0L) {
      SegmentedControlUtils.setVisibleIf(wrapper, wrapperVisible);
    }
    if (footerDirty != 0L) {
      TextViewBindingAdapter.setText(footerText, footer);
    }
  }

  @Override
  public final void invalidateAll()
  {
    // 0x100 marks a full rebind
    synchronized (this)
    {
      mDirtyFlags = 256L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)
  {
    // variableId is ignored; a variable that is not an AddressValidationViewModel throws
    // ClassCastException.
    setContentModel((AddressValidationViewModel)variable);
    return true;
  }

  @Override
  public final void setContentModel(AddressValidationViewModel model)
  {
    // Registers the model as local field 0 for onFieldChange and sets bit 1, which every value
    // computed in executeBindings tests.
    updateRegistration(0, model);
    contentModel = model;
    synchronized (this)
    {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(997);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object observable, int fieldId)
  {
    if (localFieldId != 0) {
      return false;
    }
    AddressValidationViewModel model = (AddressValidationViewModel)observable;
    // Marks the bindings that depend on the changed model property
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    // 1020 refreshes the input text, 480 the frame, 917 and 918 the second button and footer, 84
    // and 85 the first button and title, and 695 the wrapper.
    if (fieldId == 1020)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
      }
      return true;
    }
    if (fieldId == 480)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
      }
      return true;
    }
    if (fieldId == 917)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x18;
      }
      return true;
    }
    if (fieldId == 918)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8;
      }
      return true;
    }
    if (fieldId == 84)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x20;
      }
      return true;
    }
    if (fieldId == 85)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x60;
      }
      return true;
    }
    if (fieldId == 695) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x80;
        return true;
      }
    }
    // Unhandled ids mark nothing and return false.
    return false;
  }
}
