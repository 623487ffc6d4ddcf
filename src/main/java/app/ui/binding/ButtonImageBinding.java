/*
 * Binds a RegistrationFormState2 model to two text views: subtitleView shows a resource string
 * formatted with the model's email, and valueView shows one formatted with
 * Environments.current.displayName. Bits in mDirtyFlags record what changed: 0x1 when the model is
 * replaced, 0x2 and 0x4 when the model reports field ids 989 and 567, and 0x8 from invalidateAll.
 * The setters and onFieldChange only set bits and request a rebind. executeBindings then takes and
 * clears the bits under the lock and rewrites only the views whose masks match: 0xb for
 * subtitleView and 0xd for valueView.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import app.base.Environments;
import app.registration.RegistrationFormState2;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.draratix.mobile.R;

public final class ButtonImageBinding extends ActionRowBinding3 {
  // Layout view ids mapped to their binding indexes
  public static final SparseIntArray sViewIds = new SparseIntArray();

  public long mDirtyFlags;

  static {
    sViewIds.put(2131362185, 3);
    sViewIds.put(2131362685, 4);
    sViewIds.put(R.id.modal_header_image, 5);
    sViewIds.put(2131362943, 6);
    sViewIds.put(2131363090, 7);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any variable id is taken as the model, and true is returned regardless; a value of another
    // type fails the cast with ClassCastException.
    setModel((RegistrationFormState2) variable);
    return true;
  }

  @Override
  public final void setModel(RegistrationFormState2 model) {
    // Registering in listener slot 0 makes later property changes of this model arrive in
    // onFieldChange with localFieldId 0.
    updateRegistration(0, model);
    this.item = model;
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
    RegistrationFormState2 model = this.item;
    String emailText = null;
    String appNoticeText;
    if ((0xfL & dirtyFlags) != 0L) {
      if ((dirtyFlags & 0xdL) != 0L) {
        // The model only decides whether the name is read; with a null model the format argument
        // is null.
        String appName = model != null ? Environments.current.displayName : null;
        appNoticeText = valueView.getResources().getString(2132019219, appName);
      } else {
        appNoticeText = null;
      }
      if ((dirtyFlags & 0xbL) != 0L) {
        if (model != null) {
          emailText = model.email;
        }
        emailText = subtitleView.getResources().getString(2132019218, emailText);
      }
    } else {
      appNoticeText = null;
    }
    // Example: field 989 alone leaves flags 0x2. Since 0x2 & 0xb is nonzero, subtitleView is set,
    // while 0x2 & 0xd is 0, so valueView keeps its text.
    if ((0xbL & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(subtitleView, emailText);
    }
    if ((dirtyFlags & 0xdL) != 0L) {
      TextViewBindingAdapter.setText(valueView, appNoticeText);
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
      // Assigning 0x8 instead of OR-ing is enough, because 0x8 lies in both masks 0xb and 0xd, so
      // the next pass rewrites both views.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    RegistrationFormState2 model = (RegistrationFormState2) object;
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
    } else if (fieldId == 989) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
    } else {
      if (fieldId != 567) {
        return changed;
      }
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
    }
    return true;
  }

  public ButtonImageBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: 0 is the root, 1 and 2 are the text views, and 3 to 7 come from sViewIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIds));
  }

  private ButtonImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, (Button) bindings[7], (ImageView) bindings[3], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    subtitleView.setTag(null);
    valueView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public ButtonImageBinding(DataBindingComponent bindingComponent, View root, Button actionButton, ImageView iconView,
      TextView textView1, TextView textView2, TextView textView3) {
    super(bindingComponent, root, actionButton, iconView, textView1, textView2, textView3);
  }
}
