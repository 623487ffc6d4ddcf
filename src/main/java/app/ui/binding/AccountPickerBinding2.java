/*
 * Binds a NicknameViewModel to a layout with a text input, a clickable label and an included
 * picker layout. The setter and the account's change callbacks set bits in dirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits and updates only the views whose bits
 * are set. Typed text goes back into the model through textCallback, and a click on the label
 * clears the nickname through AccountPickerClickListener. The included picker binding gets the
 * same account, and it is invalidated and executed along with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.nickname.NicknameViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;

public final class AccountPickerBinding2 extends InputBindingBase {
    /**
     * Describes the included layout for mapBindings; the static block at the end of the class
     * fills it in before any instance is built.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;

    public AccountPickerClickListener clickHandler;
    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces it with 8 before
     * the first bind. Bit 1 means the account was replaced, bits 2 and 4 mean single account
     * fields changed, and bit 8 means a full rebind.
     */
    public long dirtyFlags = -1L;
    public final AccountPickerBinding3 pickerBinding;

    public AccountPickerBinding2(DataBindingComponent bindingComponent, View view) {
        // Locates seven views in the inflated tree; the array order decides which view goes to
        // each field.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private AccountPickerBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, (TextInputEditText) objects[2], (FrameLayout) objects[1], (TextView) objects[3]);
        DraratixTextInputWrapper wrapper = (DraratixTextInputWrapper) objects[5];
        Space space = (Space) objects[6];
        this.textInput.setTag(null);
        this.containerLayout.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        // Index 4 holds the binding of the included account_picker layout.
        this.pickerBinding = (AccountPickerBinding3) objects[4];
        if (this.pickerBinding != null) {
            // Links the included layout back to this binding
            setContainedBinding(this.pickerBinding);
        }

        this.labelView.setTag(null);
        this.setRootTag(view);
        // Schedules the first full bind with bit 8.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // variableId is not checked, so any variable is taken as the account, and a value of
        // another type fails the cast.
        this.setAccount((NicknameViewModel) value);
        return true;
    }

    @Override
    public final void setAccount(NicknameViewModel account) {
        // Observes the account as slot 0, so its property changes arrive in onFieldChange.
        this.updateRegistration(0, account);
        this.account = account;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(997);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so changes made during the bind
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        NicknameViewModel account = this.account;
        boolean dismissEnabled = false;
        String valueInput = null;
        AccountPickerClickListener clickListener;

        if ((dirtyFlags & 15L) != 0L) {
            // Mask 9 is bit 1 or bit 8. The listener object is kept and reused; only its account
            // is refreshed.
            if ((dirtyFlags & 9L) != 0L && account != null) {
                clickListener = this.clickHandler;
                if (clickListener == null) {
                    clickListener = new AccountPickerClickListener();
                    this.clickHandler = clickListener;
                }

                clickListener.account = account;
            } else {
                clickListener = null;
            }

            // Mask 11 adds bit 2, so a change to that account field also refreshes the text.
            if ((dirtyFlags & 11L) != 0L && account != null) {
                valueInput = account.getAccountNickname();
            }

            // Mask 13 adds bit 4. The label is enabled only for a non-empty nickname: "Al" has
            // length 2 and enables it, while an empty nickname or a missing account leaves it
            // disabled.
            if ((dirtyFlags & 13L) != 0L && account != null && account.getAccountNickname().length() > 0) {
                dismissEnabled = true;
            }
        } else {
            clickListener = null;
        }

        if ((dirtyFlags & 11L) != 0L) {
            TextViewBindingAdapter.setText(this.textInput, valueInput);
        }

        if ((dirtyFlags & 8L) != 0L) {
            // Attaches the watcher only on a full rebind, because only invalidateAll() sets bit 8
            // without bit 1.
            TextViewBindingAdapter.setTextWatcher(this.textInput, null, null, null, this.textCallback);
        }

        if ((dirtyFlags & 9L) != 0L) {
            // The included binding gets the same account. A null account clears both the item and
            // the click listener.
            this.pickerBinding.setItem(account);
            this.labelView.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 13L) != 0L) {
            this.labelView.setEnabled(dismissEnabled);
        }

        // Runs the included binding's pending work after it has received the new item.
        executeBindingsOn(this.pickerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included layout also counts as pending here.
        if (this.pickerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than OR-ing them, so any partial bits are folded into the
            // full rebind.
            dirtyFlags = 8L;
        }

        // Also invalidates the included layout.
        this.pickerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = false;
        // Slot 0 is the account, the only registered observable.
        if (localFieldId != 0) {
            return false;
        }
        NicknameViewModel account = (NicknameViewModel) observable;
        // Field id 0 marks the whole account as changed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        } else if (fieldId == 15) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
        } else {
            // Other property ids do not affect these views and return false.
            if (fieldId != 693) {
                return changed;
            }
            synchronized (this) {
                dirtyFlags |= 4L;
            }
        }

        return true;
    }

    // Writes text typed into the input back to the account
    public final InverseBindingListener textCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            InputBindingBase binding = AccountPickerBinding2.this;
            String textValue = TextViewBindingAdapter.getTextString(binding.textInput);
            NicknameViewModel account = binding.account;
            // With a null account the typed text is dropped.
            if (account != null) {
                account.setAccountNickname(textValue);
            }
        }
    };

    static {
        String[] layouts = new String[]{"account_picker"};
        // Puts the included layout inside the view at index 1 and stores its binding at index 4.
        sIncludes.setIncludes(1, layouts, new int[]{4}, new int[]{R.layout.account_picker});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no bound values; the indices place them at objects[5] and
        // objects[6].
        sViewsWithIds.put(R.id.nickname_input_layout, 5);
        sViewsWithIds.put(R.id.nickname_bottom_space, 6);
    }

    public static final class AccountPickerClickListener implements View.OnClickListener {
        public NicknameViewModel account;

        // Clears the account's display text
        @Override
        public final void onClick(View view) {
            // The listener is only attached while a non-null account is set by executeBindings.
            NicknameViewModel account = this.account;
            account.setAccountNickname("");
        }
    }
}
