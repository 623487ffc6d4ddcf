/*
 * Binds a code-entry field to an AccountLookupState and a subtitle string. The title is a string
 * formatted from the subtitle, the input is two-way bound to otpCode, the icon and error view
 * follow resendRequested, and the hint view's enabled state follows codeExpired. The dirty bits
 * are 0x1 model, 0x2 subtitle, 0x4 otpCode (property 895), 0x8 codeExpired (457), 0x10
 * resendRequested (692) and 0x20 full invalidation. executeBindings snapshots and clears them,
 * then updates only the views whose masks meet them.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratix.mobile.R;
import com.google.android.material.textfield.TextInputEditText;

import app.binding.SegmentedControlUtils;
import K5.AccountLookupState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;

public final class EditFieldBinding extends AbstractEditFieldBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Writes the typed text into otpCode, then notifies 145 (not observed here) and 895. 895 maps
     * to 0x4 and rebinds inputField, where setText skips the identical value.
     */
    public final InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            EditFieldBinding ext = EditFieldBinding.this;
            String textString = TextViewBindingAdapter.getTextString(ext.inputField);
            AccountLookupState accountLookupState = ext.fieldModel;
            if (accountLookupState != null) {
                accountLookupState.otpCode = textString;
                accountLookupState.notifyFieldChanged(145);
                accountLookupState.notifyFieldChanged(895);
            }
        }
    };

    /**
     * Starts with all bits set before the first bind. invalidateAll() then resets it to 0x20.
     */
    public long dirtyFlags = -1L;

    static {
        // Places two layout ids at slots 6 and 7 of the 8-slot array.
        sViewsWithIds.put(2131363167, 6);
        sViewsWithIds.put(R.id.nickname_bottom_space, 7);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 997 routes to the model and 651 to the subtitle; other ids return false so the caller
        // knows the variable is not used here.
        if (997 == variableId) {
            setFieldModel((AccountLookupState) variable);
        } else if (651 == variableId) {
            setSubtitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setSubtitle(String Subtitle) {
        // No updateRegistration: a String has no observable properties, so only this setter marks
        // 0x2.
        this.subtitle = Subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(651);
        requestRebind();
    }

    @Override
    public final void setFieldModel(AccountLookupState FieldModel) {
        // Registers the model as local field 0 for onFieldChange.
        updateRegistration(0, FieldModel);
        this.fieldModel = FieldModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    public EditFieldBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private EditFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 through 5 hold the title, input, hint, icon and error views; slot 0 is the root
        // layout.
        super(bindingComponent, root, (TextView) bindings[1], (ImageView) bindings[4], (TextInputEditText) bindings[2],
                (TextView) bindings[3], (TextView) bindings[5]);
        titleView.setTag(null);
        iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        inputField.setTag(null);
        hintView.setTag(null);
        errorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flag;
        String errorText;
        boolean isErrorShown;
        String inputText = null;
        boolean isHintVisible;
        synchronized (this) {
            flag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String subtitleVal = this.subtitle;
        Object fieldModelObj = this.fieldModel;
        // 34 (0x22): a subtitle change or full invalidation rebuilds the title from
        // lookup_code_sent_format, with the subtitle as its one format argument; the model is not
        // needed.
        if ((flag & 34) != 0L) {
            Resources resources = this.titleView.getResources();
            int resId = R.string.lookup_code_sent_format;
            String resString = resources.getString(resId, new Object[]{subtitleVal});
            errorText = resString;
        } else {
            errorText = null;
        }
        // 61 (0x3d) is every bit except the subtitle's, so model values are read only when
        // something model-related changed.
        if ((flag & 61) != 0L) {
            if ((flag & 49) != 0L) {
                if (fieldModelObj != null) {
                    boolean fieldModel = ((AccountLookupState) fieldModelObj).resendRequested;
                    isErrorShown = fieldModel;
                } else {
                    isErrorShown = false;
                }
            } else {
                isErrorShown = false;
            }
            // inputText stays null when the model is null, so the bind clears the input.
            if ((flag & 37) != 0L) {
                if (fieldModelObj != null) {
                    String fieldModelStr = ((AccountLookupState) fieldModelObj).otpCode;
                    inputText = fieldModelStr;
                }
            }
            // codeExpired drives hintView.setEnabled below, not its visibility.
            if ((flag & 41) != 0L) {
                if (fieldModelObj != null) {
                    boolean fieldModel = ((AccountLookupState) fieldModelObj).codeExpired;
                    isHintVisible = fieldModel;
                } else {
                    isHintVisible = false;
                }
            } else {
                isHintVisible = false;
            }
        } else {
            isHintVisible = false;
            isErrorShown = false;
        }
        if ((flag & 34) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, errorText);
        }
        if ((flag & 49) != 0L) {
            // The icon and the error view always share one visibility.
            SegmentedControlUtils.setVisibleOrGone(this.iconView, isErrorShown);
            SegmentedControlUtils.setVisibleOrGone(this.errorView, isErrorShown);
        }
        if ((flag & 37) != 0L) {
            TextViewBindingAdapter.setText(this.inputField, inputText);
        }
        if ((flag & 32) != 0L) {
            // The watcher is attached only on full invalidation (0x20).
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.inputListener);
        }
        if ((flag & 41) != 0L) {
            this.hintView.setEnabled(isHintVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which every mask includes.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    // Maps changed observable property ids to dirty flag bits
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 895) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
        } else if (fieldId == 457) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
        } else {
            // Other ids, including the 145 sent by inputListener, return false.
            if (fieldId != 692) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        }
        return true;
    }

}
