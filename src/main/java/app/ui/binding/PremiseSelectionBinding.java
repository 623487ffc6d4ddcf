/*
 * Uses the iconImage, captionText and model fields of IconTextBinding2. setIcon registers the
 * PremiseItem in slot 0 and sets bit 0x1, and onFieldChange maps field ids 409, 729 and 665 to
 * bits 0x2, 0x4 and 0x8. executeBindings recomputes only the values that the pending bits touch.
 * Clicking writes the shared static Account2.currentIndex before changing the current account, and
 * ItemStatusBinding reads that same index for multi-premise addresses.
 */
package app.ui.binding;

import accountsheet.AccountSheetViewModel;
import accountsheet.PremiseItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.binding.SegmentedControlUtils;
import app.billing3.Account2;
import app.billing3.Holder;
import app.service.MoveServiceApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data-binding class for one premise row. It shows an icon marking the current premise of the
 * current account, a caption taken from the premise's first id, and a click handler that switches the
 * current account to that premise.
 */
public final class PremiseSelectionBinding extends IconTextBinding2 {
    public long dirtyFlags;
    /**
     * Created on the first bind that has a model and kept afterwards, so each later bind only
     * replaces its premise instead of allocating a new listener.
     */
    public SelectionClickListener clickListener;
    public final ConstraintLayout root;

    public static final class SelectionClickListener implements View.OnClickListener {
        public PremiseItem premise;

        @Override
        public final void onClick(View view) {
            PremiseItem premise = this.premise;
            // getClass throws if no premise was set, so the click fails before any account state
            // changes.
            premise.getClass();
            // Throws if the clicked view is null.
            Intrinsics.checkNotNullParameter(view, "v");
            MoveServiceApi accountStore = premise.accountStore;
            Account2 account = accountStore.getCurrentAccount();
            String premiseNumber = account != null ? account.getPremiseNumber() : null;
            Holder premiseInfo = premise.premiseInfo;
            // Clicking the premise that is already current only dismisses the picker with false,
            // while any other premise switches the account and dismisses with true.
            if (!Intrinsics.areEqual(premiseNumber, premiseInfo.premiseNumber)) {
                String premiseId = premiseInfo.premiseNumber;
                int i = 0;
                Account2 premiseAccount;
                // Point the current index at the holder of this premise, or at the first one if none matches.
                while (true) {
                    premiseAccount = premise.account;
                    // If no holder matches the premise number, the index falls back to 0 and
                    // the first holder becomes current.
                    if (i >= premiseAccount.holders.size()) {
                        Account2.currentIndex = 0;
                        break;
                    }
                    // Example: for holders with premise numbers A, B and C, a click on B stops at
                    // i = 1, so currentIndex becomes 1.
                    if (premiseId.equals(((Holder) premiseAccount.holders.get(i)).premiseNumber)) {
                        Account2.currentIndex = i;
                        break;
                    }
                    i++;
                }
                // currentIndex is already written at this point, so the index matches the new
                // premise when the account becomes current.
                accountStore.setCurrentAccount(premiseAccount);
                AccountSheetViewModel.AccountPickerClickListener listener = premise.listener;
                if (listener != null) {
                    listener.onPickerDismissed(true);
                }
                return;
            } else {
                AccountSheetViewModel.AccountPickerClickListener listener = premise.listener;
                if (listener != null) {
                    listener.onPickerDismissed(false);
                }
            }
        }
    }

    public PremiseSelectionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private PremiseSelectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[1], (TextView) bindings[2]);
        // All bits are set first; invalidateAll below replaces them with 16.
        this.dirtyFlags = -1L;
        // Slot 0 is the root ConstraintLayout, which takes the click listener; slots 1 and 2 went
        // to the base as the icon and caption.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.iconImage.setTag(null);
        this.root = constraintLayout;
        constraintLayout.setTag(null);
        this.captionText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean premiseMismatch = false;
        SelectionClickListener clickListener = null;
        String captionString;
        String description;
        Account2 account;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Copying and clearing under the lock keeps bits set during the view writes for the
            // next pass.
            this.dirtyFlags = 0L;
        }
        PremiseItem model = this.model;
        // 31 covers every bit. The masks join bit 1 (new model) and bit 16 (full rebind) with at
        // most one field bit: 21 adds 4 for icon visibility, 17 stands alone for the click
        // listener, 19 adds 2 for the description, and 25 adds 8 for the caption.
        if ((31L & flags) != 0) {
            if ((flags & 21L) != 0) {
                if (model != null) {
                    account = model.accountStore.getCurrentAccount();
                    premiseMismatch = !Intrinsics.areEqual(account != null ? account.getPremiseNumber() : null, model.premiseInfo.premiseNumber);
                } else {
                    // With no model the mismatch flag is true, so setInvisibleIf is called with
                    // true for the icon.
                    premiseMismatch = true;
                    account = null;
                }
            } else {
                account = null;
            }
            // With no model the local listener stays null, and the root then gets a null click
            // listener in place of any earlier one.
            if ((flags & 17L) != 0 && model != null) {
                clickListener = this.clickListener;
                if (clickListener == null) {
                    clickListener = new SelectionClickListener();
                    this.clickListener = clickListener;
                }
                // The shared listener is pointed at the current model, so a recycled row acts on
                // its latest premise.
                clickListener.premise = model;
            }
            if ((flags & 19L) != 0 && model != null) {
                account = model.accountStore.getCurrentAccount();
                // The description is set for the premise that is current and left empty for every
                // other premise.
                description = Intrinsics.areEqual(account != null ? account.getPremiseNumber() : null, model.premiseInfo.premiseNumber)
                        ? "selected premise"
                        : "";
            } else {
                description = null;
            }
            if ((flags & 25L) != 0) {
                Holder premiseInfo = (model != null) ? model.premiseInfo : null;
                Holder.HolderDetails details = (premiseInfo != null) ? premiseInfo.details : null;
                List<String> ids = (details != null) ? details.ids : null;
                if (ids != null) {
                    // The caption is the first entry of details.ids; getFromList returns null for
                    // an empty list instead of throwing.
                    captionString = (String) ViewDataBinding.getFromList(ids, 0);
                } else {
                    captionString = null;
                }
            } else {
                captionString = null;
            }
        } else {
            description = null;
            captionString = null;
        }
        if ((flags & 19L) != 0) {
            boolean isSdkAtLeastJB = ViewDataBinding.SDK_INT >= 4;
            if (isSdkAtLeastJB) {
                this.iconImage.setContentDescription(description);
            }
        }
        if ((flags & 21L) != 0) {
            SegmentedControlUtils.setInvisibleIf(this.iconImage, premiseMismatch);
        }
        if ((flags & 17L) != 0) {
            // Under mask 17 this always runs after the listener is prepared, so the root never
            // keeps a listener that points at an older model.
            this.root.setOnClickListener(clickListener);
        }
        if ((flags & 25L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, captionString);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit and sits in every mask, so all four view updates run.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        PremiseItem premiseItem = (PremiseItem) observable;
        // Field 0 sets the same bit 1 as setIcon, so it refreshes icon, description, listener and
        // caption.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 409) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 729) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 665) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        PremiseItem premiseItem = (PremiseItem) variable;
        setIcon(premiseItem);
        return true;
    }

    @Override
    public final void setIcon(PremiseItem premiseItem) {
        // Moves slot 0's registration to the new item, so changes from a previous premise stop
        // reaching onFieldChange.
        updateRegistration(0, premiseItem);
        this.model = premiseItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }
}
