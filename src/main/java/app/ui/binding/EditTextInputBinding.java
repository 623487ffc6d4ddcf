/*
 * Binds a ForgotUsernameState two ways to a label, an input wrapper that shows an error, and a
 * text field. setItem registers the state in observable slot 0 and sets bit 0x1, and onFieldChange
 * maps field ids 726, 724 and 725 to bits 0x2, 0x4 and 0x8. executeBindings takes a snapshot of
 * the bits and writes only the views whose masks they touch. Typing runs errorCallback, which
 * writes the text back into the state and fires notifications that come back through
 * onFieldChange.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import K5.ForgotUsernameState;

public final class EditTextInputBinding extends EditTextBindingBase {
    /**
     * Reverse listener that is attached to the text field only on a full rebind; on each edit it
     * copies the text into phoneNumber and resets error and messages.
     */
    public final InverseBindingListener errorCallback;
    public final TextView labelView;
    public final DraratixTextInputWrapper inputWrapper;
    public long dirtyFlags;

    public EditTextInputBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private EditTextInputBinding(final DataBindingComponent bindingComponent, final View view, final Object[] mapBindings) {
        super(bindingComponent, view,
                (TextInputEditText) mapBindings[3]);
        this.errorCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The text is read before the item check, so if no item is bound the edit is
                // simply dropped.
                final String text = TextViewBindingAdapter.getTextString(editText);
                final ForgotUsernameState item = EditTextInputBinding.this.item;
                if (item != null) {
                    item.phoneNumber = text;
                    item.error = null;
                    item.messages.add(null);
                    // Of the four field ids notified here, 724 and 725 return through
                    // onFieldChange as bits 0x4 and 0x8, so the next pass rewrites the error and
                    // the text.
                    item.notifyFieldChanged(310);
                    item.notifyFieldChanged(724);
                    item.messages.clear();
                    item.notifyFieldChanged(725);
                    item.notifyFieldChanged(145);
                }
            }
        };
        // All bits are set first; invalidateAll below replaces them with 0x10.
        this.dirtyFlags = -1L;
        ((FrameLayout) mapBindings[0]).setTag(null);
        (this.labelView = (TextView) mapBindings[1]).setTag(null);
        (this.inputWrapper = (DraratixTextInputWrapper) mapBindings[2]).setTag(null);
        this.editText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during the view
            // writes sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ForgotUsernameState item = this.item;
        String text = null;
        String errorText;
        String inputText;
        // 0x1F covers all five bits, so when none is set every value stays null and the checks
        // below skip every view.
        if ((dirtyFlags & 0x1FL) != 0x0L) {
            // Each mask joins bit 0x1 (new item) and 0x10 (full rebind) with one field bit: 0x15
            // adds 0x4 for the error, 0x19 adds 0x8 for the text, and 0x13 adds 0x2 for the label.
            // Example: field 724 alone gives 0x4, so only the error is read and set.
            if ((dirtyFlags & 0x15L) != 0x0L && item != null) {
                errorText = item.error;
            } else {
                errorText = null;
            }
            if ((dirtyFlags & 0x19L) != 0x0L && item != null) {
                inputText = item.phoneNumber;
            } else {
                inputText = null;
            }
            if ((dirtyFlags & 0x13L) != 0x0L && item != null) {
                // selectedAccount is dereferenced without a check, so a bound item must carry a
                // selected account whenever the label is refreshed.
                text = item.selectedAccount.question;
            }
        } else {
            errorText = null;
            inputText = null;
        }
        if ((dirtyFlags & 0x13L) != 0x0L) {
            TextViewBindingAdapter.setText(this.labelView, text);
        }
        if ((dirtyFlags & 0x15L) != 0x0L) {
            this.inputWrapper.setError(errorText);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            TextViewBindingAdapter.setText(this.editText, inputText);
        }
        if ((dirtyFlags & 0x10L) != 0x0L) {
            // Attaching the watcher only under 0x10 sets it once per invalidateAll rather than
            // again on every item or field change.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.errorCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is set by nothing else, so it acts as the full-rebind bit that every mask
            // includes.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        final ForgotUsernameState forgotUsernameState = (ForgotUsernameState) observable;
        // Field 0 sets the same bit 0x1 as setItem, so it refreshes every view just as replacing
        // the item does.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 726) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 724) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 725) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, final Object variable) {
        this.setItem((ForgotUsernameState) variable);
        return true;
    }

    @Override
    public final void setItem(final ForgotUsernameState item) {
        // Moves slot 0's registration to the new item, so field changes from a previous item stop
        // reaching onFieldChange.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(997);
        this.requestRebind();
    }
}
