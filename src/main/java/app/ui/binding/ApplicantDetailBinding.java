/*
 * Binds an ApplicantModel to a profile form: four picker value texts with their colors, a title, a
 * footer, a container, and a numeric text input with its error wrapper. setItem registers the
 * model as observed field 0 and marks it dirty. The model's property notifications reach
 * onFieldChange, which ORs bits into mDirtyFlags. executeBindings later snapshots and clears those
 * bits and updates only the views whose masks match. Typing in the input goes the other way
 * through ageListener, which writes the model and notifies it, so the change comes back as a dirty
 * bit; flags are always read and written under the binding's own lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import app.billing3.HomeProfile.HousingType;
import app.billing3.HomeProfile.StatusType;
import app.binding.SegmentedControlUtils;
import app.service.StringResolver;
import homeprofile.dialogs.ApplicantModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;

public final class ApplicantDetailBinding
  extends FormBindingBase
{
  /**
   * Maps four layout ids to binding slots 10 to 13, which the private constructor hands to the
   * base class as button input wrappers.
   */
  public static final SparseIntArray sViewIds = new SparseIntArray();
  public final RelativeLayout container;
  // Writes the typed age back into the model
  public final InverseBindingListener ageListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(textInput);
      ApplicantModel model = item;
      // Input is dropped while no model is bound.
      if (model != null)
      {
        Integer age;
        // Empty text and text that Integer.parseInt rejects, such as "12a" or a value beyond int
        // range like "99999999999", both store null; "42" stores 42.
        if (text.length() == 0) {
          age = null;
        } else {
          try {
            age = Integer.valueOf(Integer.parseInt(text));
          } catch (NumberFormatException e) {
            age = null;
          }
        }
        // The parsed value goes into model.weight; if the model forwards ids 899 and 901 to this
        // binding, onFieldChange sets bit 0x2000 for both, so the input text is rebound from
        // model.weight.
        model.weight = age;
        model.notifyFieldChanged(899);
        model.notifyFieldChanged(901);
        model.updateBindings();
      }
    }
  };
  public final TextView firstValue;
  public final LinearLayout footerBar;
  public final TextView fourthValue;
  /**
   * Pending rebinds: 0x1 means the whole model changed, 0x80000 a full rebind, and the bits
   * between select single views or pairs of views.
   */
  public long mDirtyFlags;
  public final TextView secondValue;
  public final TextView thirdValue;
  public final TextView titleText;
  
  static
  {
    sViewIds.put(R.id.home_type_layout, 10);
    sViewIds.put(R.id.heat_type_layout, 11);
    sViewIds.put(R.id.num_adults_layout, 12);
    sViewIds.put(R.id.num_children_layout, 13);
  }
  
  public ApplicantDetailBinding(DataBindingComponent bindingComponent, View root)
  {
    // Collects the 14 binding slots from root, with sViewIds supplying the ids for slots 10 to 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewIds));
  }
  
  private ApplicantDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, (DraratixButtonInputWrapper)bindings[11], (DraratixButtonInputWrapper)bindings[10], (DraratixButtonInputWrapper)bindings[12], (DraratixButtonInputWrapper)bindings[13], (TextInputEditText)bindings[9], (DraratixTextInputWrapper)bindings[8]);
    // Starts with all bits set; invalidateAll below narrows this to the full rebind bit before the
    // first pass.
    mDirtyFlags = -1L;
    ((RelativeLayout)bindings[0]).setTag(null);
    container = ((RelativeLayout)bindings[1]);
    container.setTag(null);
    titleText = ((TextView)bindings[2]);
    titleText.setTag(null);
    footerBar = ((LinearLayout)bindings[3]);
    footerBar.setTag(null);
    firstValue = ((TextView)bindings[4]);
    firstValue.setTag(null);
    secondValue = ((TextView)bindings[5]);
    secondValue.setTag(null);
    thirdValue = ((TextView)bindings[6]);
    thirdValue.setTag(null);
    fourthValue = ((TextView)bindings[7]);
    fourthValue.setTag(null);
    textInput.setTag(null);
    textInputWrapper.setTag(null);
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
      // Taking and clearing the flags under the lock means that changes marked while the views are
      // being updated are kept for the next pass rather than lost.
      l1 = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ApplicantModel model = item;
    String maxAgeText = null;
    int secondColor;
    int titleVisibility;
    String ageText;
    int fourthColor;
    String statusText;
    int thirdColor;
    int firstColor;
    String errorText;
    int footerVisibility;
    String minAgeText;
    boolean containerVisible;
    String housingText;
    boolean hasError;
    // 0xFFFFF covers every flag bit this method tests; with none set, the else branch leaves all
    // values at their defaults and no setter below runs.
    if ((0xFFFFFL & l1) != 0L)
    {
      // The container follows model.validating; a null model gives false.
      containerVisible = (l1 & 0x80003L) != 0L && model != null ? model.validating : false;
      if (((l1 & 0xA0001L) != 0L) && (model != null))
      {
        Integer minAge = model.gender;
        if (minAge != null) {
          minAge.intValue();
        }
      }
      long secondDirty = l1 & 0x80081L;
      if (secondDirty != 0L)
      {
        boolean hasStatus = model != null && model.genderType != null;
        if (secondDirty != 0L) {
          l1 |= hasStatus ? 33554432L : 16777216L;
        }
        // A non-null genderType colors the second value with picker_text_dark, otherwise
        // lookup_hint_text; the first, third and fourth values use the same two colors.
        secondColor = ViewDataBinding.getColorFromResource(secondValue, hasStatus ? R.color.picker_text_dark : R.color.lookup_hint_text);
      }
      else
      {
        secondColor = 0;
      }
      // Visibility 8 is View.GONE: the title hides while validating or before loaded, and with a
      // null model it stays visible (0). Example: validating false, loaded false gives GONE.
      if (((l1 & 0x80005L) != 0L) && (model != null) && (model.validating || !model.loaded)) {
        titleVisibility = 8;
      } else {
        titleVisibility = 0;
      }
      Integer ageInput;
      if (((l1 & 0x82001L) != 0L) && (model != null) && ((ageInput = model.weight) != null)) {
        ageText = String.valueOf(ageInput);
      } else {
        ageText = null;
      }
      long fourthDirty = l1 & 0x80801L;
      if (fourthDirty != 0L)
      {
        Integer minAge;
        // Zero counts as a set value here (>= 0), unlike the third value, which needs a value
        // above zero.
        boolean hasMinAge = model != null && (minAge = model.gender) != null && minAge.intValue() >= 0;
        if (fourthDirty != 0L) {
          l1 |= hasMinAge ? 134217728L : 67108864L;
        }
        fourthColor = ViewDataBinding.getColorFromResource(fourthValue, hasMinAge ? R.color.picker_text_dark : R.color.lookup_hint_text);
      }
      else
      {
        fourthColor = 0;
      }
      if (((l1 & 0x80041L) != 0L) && (model != null))
      {
        StatusType statusType = model.genderType;
        StringResolver resolver = model.stringResolver;
        if (statusType == null) {
          statusText = resolver.resolve(R.string.home_profile_heat_type_hint);
        } else {
          // Chooses by ordinal: positions 0, 1 and 2 get their own strings, any later constant
          // falls to the default string, and a null type shows the hint.
          switch (statusType.ordinal())
          {
          case 0: 
            statusText = resolver.resolve(R.string.home_profile_heat_electric);
            break;
          case 1: 
            statusText = resolver.resolve(R.string.home_profile_heat_gas);
            break;
          case 2: 
            statusText = resolver.resolve(R.string.home_profile_heat_none);
            break;
          default: 
            statusText = resolver.resolve(R.string.home_profile_heat_other);
          }
        }
      }
      else
      {
        statusText = null;
      }
      if ((l1 & 0x81001L) != 0L)
      {
        if (model != null) {
          errorText = model.errorMessage;
        } else {
          errorText = null;
        }
        hasError = errorText != null;
      }
      else
      {
        hasError = false;
        errorText = null;
      }
      if (((l1 & 0x80011L) != 0L) && (model != null))
      {
        HousingType housingType = model.accountType;
        StringResolver resolver = model.stringResolver;
        if (housingType == null) {
          housingText = resolver.resolve(R.string.home_profile_home_type_hint);
        } else if (housingType == HousingType.MultiFamily) {
          housingText = resolver.resolve(R.string.home_profile_home_multi_family);
        } else if (housingType == HousingType.NonResidential) {
          // NonResidential takes the third entry of a string array resource, so that array must
          // hold at least three items or this throws ArrayIndexOutOfBoundsException.
          housingText = getRoot().getResources().getStringArray(com.draratix.mobile.R.array.secondaryHeatingValues)[2];
        } else {
          housingText = resolver.resolve(R.string.home_profile_home_single_family);
        }
      }
      else
      {
        housingText = null;
      }
      if (((l1 & 0x80401L) != 0L) && (model != null))
      {
        Integer minAge = model.gender;
        // Example: gender 10 shows "10+", 0 shows "0", and null or -1 shows the children hint.
        if ((minAge != null) && (minAge.intValue() >= 0))
        {
          // The top value of the range is shown as "10+"
          if (model.gender.intValue() == 10) {
            minAgeText = model.gender + "+";
          } else {
            minAgeText = String.valueOf(model.gender);
          }
        }
        else
        {
          minAgeText = model.stringResolver.resolve(R.string.home_profile_children_hint, new Object[0]);
        }
      }
      else
      {
        minAgeText = null;
      }
      long firstDirty = l1 & 0x80021L;
      if (firstDirty != 0L)
      {
        boolean hasHousing = model != null && model.accountType != null;
        if (firstDirty != 0L) {
          l1 |= hasHousing ? 2097152L : 1048576L;
        }
        firstColor = ViewDataBinding.getColorFromResource(firstValue, hasHousing ? R.color.picker_text_dark : R.color.lookup_hint_text);
      }
      else
      {
        firstColor = 0;
      }
      if (((l1 & 0x80009L) != 0L) && (model != null))
      {
        // With a model bound, the footer and title are never both visible: the footer needs loaded
        // false, the title needs loaded true.
        if ((!model.validating) && (!model.loaded)) {
          footerVisibility = 0;
        } else {
          footerVisibility = 8;
        }
      }
      else
      {
        footerVisibility = 0;
      }
      long thirdDirty = l1 & 0x80201L;
      if (thirdDirty != 0L)
      {
        Integer maxAge;
        boolean hasMaxAge = model != null && (maxAge = model.age) != null && maxAge.intValue() > 0;
        if (thirdDirty != 0L) {
          l1 |= hasMaxAge ? 8388608L : 4194304L;
        }
        thirdColor = ViewDataBinding.getColorFromResource(thirdValue, hasMaxAge ? R.color.picker_text_dark : R.color.lookup_hint_text);
      }
      else
      {
        thirdColor = 0;
      }
      if (((l1 & 0x90001L) != 0L) && (model != null))
      {
        Integer maxAge = model.age;
        if (maxAge != null) {
          maxAge.intValue();
        }
      }
      if (((l1 & 0x80101L) != 0L) && (model != null))
      {
        Integer maxAge = model.age;
        // Example: age 10 shows "10+", age 3 shows "3", and null, 0 or a negative value shows the
        // adults hint.
        if ((maxAge != null) && (maxAge.intValue() > 0))
        {
          if (model.age.intValue() == 10) {
            maxAgeText = model.age + "+";
          } else {
            maxAgeText = String.valueOf(model.age);
          }
        }
        else
        {
          maxAgeText = model.stringResolver.resolve(R.string.home_profile_adults_hint, new Object[0]);
        }
      }
    }
    else
    {
      footerVisibility = 0;
      firstColor = 0;
      thirdColor = 0;
      containerVisible = false;
      secondColor = 0;
      titleVisibility = 0;
      fourthColor = 0;
      hasError = false;
      housingText = null;
      maxAgeText = null;
      statusText = null;
      minAgeText = null;
      ageText = null;
      errorText = null;
    }
    // Each setter runs only if its mask overlaps the snapshot; every mask except the text
    // watcher's includes 0x80000 and 0x1, so a full rebind or a new model refreshes all views.
    // Example: field 552 sets 0x300, which updates the third text (0x100) and its color (0x200)
    // and nothing else.
    if ((l1 & 0x80003L) != 0L) {
      SegmentedControlUtils.setVisibleIf(container, containerVisible);
    }
    if ((l1 & 0x80005L) != 0L) {
      titleText.setVisibility(titleVisibility);
    }
    if ((l1 & 0x80009L) != 0L) {
      footerBar.setVisibility(footerVisibility);
    }
    if ((l1 & 0x80011L) != 0L) {
      TextViewBindingAdapter.setText(firstValue, housingText);
    }
    if ((l1 & 0x80021L) != 0L) {
      firstValue.setTextColor(firstColor);
    }
    if ((l1 & 0x80041L) != 0L) {
      TextViewBindingAdapter.setText(secondValue, statusText);
    }
    if ((l1 & 0x80081L) != 0L) {
      secondValue.setTextColor(secondColor);
    }
    if ((l1 & 0x80101L) != 0L) {
      TextViewBindingAdapter.setText(thirdValue, maxAgeText);
    }
    if ((l1 & 0x80201L) != 0L) {
      thirdValue.setTextColor(thirdColor);
    }
    if ((l1 & 0x80401L) != 0L) {
      TextViewBindingAdapter.setText(fourthValue, minAgeText);
    }
    if ((l1 & 0x80801L) != 0L) {
      fourthValue.setTextColor(fourthColor);
    }
    if ((l1 & 0x82001L) != 0L) {
      TextViewBindingAdapter.setText(textInput, ageText);
    }
    if ((l1 & 0x80000L) != 0L) {
      // The watcher is installed only on a full rebind, so swapping the model keeps the same
      // ageListener, which reads item at each change.
      TextViewBindingAdapter.setTextWatcher(textInput, null, null, null, ageListener);
    }
    if ((l1 & 0x81001L) != 0L)
    {
      // Error display is on exactly when errorMessage is non-null.
      textInputWrapper.setErrorEnabled(hasError);
      textInputWrapper.setError(errorText);
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    // 0x80000 marks a full rebind
    synchronized (this)
    {
      mDirtyFlags = 524288L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable)
  {
    // variableId is ignored: any variable is cast to ApplicantModel, so another type throws
    // ClassCastException.
    setItem((ApplicantModel)variable);
    return true;
  }
  
  @Override
  public final void setItem(ApplicantModel model)
  {
    // Registers the model as local field 0 so its property changes come to onFieldChange; bit 1
    // then forces every model-dependent value to be recomputed.
    updateRegistration(0, model);
    item = model;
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
    // Only local field 0, the model registered in setItem, is handled; other ids return false.
    if (localFieldId != 0) {
      return false;
    }
    ApplicantModel model = (ApplicantModel)observable;
    // Marks the bindings that depend on the changed model property
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    // Some ids cover several views: 480 marks container, title and footer (0x2, 0x4, 0x8), while
    // 319 and 184 mark only the title or only the footer.
    if (fieldId == 480)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0xE;
      }
      return true;
    }
    if (fieldId == 319)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4;
      }
      return true;
    }
    if (fieldId == 184)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8;
      }
      return true;
    }
    if (fieldId == 267)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x10;
      }
      return true;
    }
    // The pairs follow one pattern per value: one id marks text and color together (265, 397, 552,
    // 555), and the other two mark the text or the color alone.
    if (fieldId == 265)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x30;
      }
      return true;
    }
    if (fieldId == 266)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x20;
      }
      return true;
    }
    if (fieldId == 397)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0xC0;
      }
      return true;
    }
    if (fieldId == 399)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x40;
      }
      return true;
    }
    if (fieldId == 398)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x80;
      }
      return true;
    }
    if (fieldId == 552)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x300;
      }
      return true;
    }
    if (fieldId == 554)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x100;
      }
      return true;
    }
    if (fieldId == 553)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x200;
      }
      return true;
    }
    if (fieldId == 557)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x400;
      }
      return true;
    }
    if (fieldId == 555)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0xC00;
      }
      return true;
    }
    if (fieldId == 556)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x800;
      }
      return true;
    }
    // 900 refreshes the error wrapper; 899 and 901 both refresh the input text.
    if (fieldId == 900)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1000;
      }
      return true;
    }
    if (fieldId == 901)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2000;
      }
      return true;
    }
    if (fieldId == 899) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2000;
        return true;
      }
    }
    // Unknown ids mark nothing and return false.
    return false;
  }
}
