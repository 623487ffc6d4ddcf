/*
 * Enables an action button only when the model's list of action types differs from
 * ActionDispatcher.defaultTypes(), compared element by element in order. setBadgeViewModel
 * registers the model in slot 0 and marks bit 1, field changes on that model mark bit 2, and
 * invalidateAll sets bit 16. executeBindings recomputes and applies the enabled state whenever any
 * of these is present (mask 19). The RecyclerView is held by the base class and is not touched
 * here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import app.home.ActionDispatcher;
import app.util.BadgeViewModel;
import com.draratix.mobile.R;
import homeedit.HomeEditItem;

import java.util.LinkedList;
import java.util.List;

public final class RecyclerActionBinding extends RecyclerButtonBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(R.id.home_edit_title, 2);
        viewIds.put(R.id.home_edit_list, 3);
        VIEW_IDS = viewIds;
    }

    public RecyclerActionBinding(DataBindingComponent dataBindingComponent, View view, Button button, RecyclerView recyclerView) {
        super(dataBindingComponent, view, button, recyclerView);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BadgeViewModel badgeViewModel = this.item;
        boolean enabled = false;
        // 31 covers bits 1 to 16. Bit 16 is the full refresh set by invalidateAll().
        if ((31 & flags) != 0) {
            if ((flags & 19) != 0) {
                // Worked cases: defaults [A, B, C] against items [A, B, C] stay unchanged, so the
                // button is disabled. [A, C, B] differs at index 1 and [A, B] differs in length,
                // and both enable it. A null model leaves unchanged false, so the button is
                // enabled.
                boolean unchanged = false;
                if (badgeViewModel != null) {
                    unchanged = true;
                    try {
                        ActionDispatcher.ActionType[] actionTypes = ActionDispatcher.defaultTypes();
                        List<ActionDispatcher.ActionType> items = badgeViewModel.items;
                        if (actionTypes.length != items.size()) {
                            unchanged = false;
                        } else {
                            for (int i = 0; i < actionTypes.length; i++) {
                                // equals is called on the model's element, so a null entry in
                                // items throws and the catch below treats the list as unchanged.
                                if (!items.get(i).equals(actionTypes[i])) {
                                    unchanged = false;
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // a failed comparison counts as unchanged
                        unchanged = true;
                    }
                }
                enabled = !unchanged;
            }
            if ((flags & 21) != 0 && badgeViewModel != null) {
                badgeViewModel.changes.isEmpty();
            }
        }
        // This uses the same mask as the computation, so the button is written only with a value
        // that was actually computed.
        if ((flags & 19) != 0) {
            this.actionButton.setEnabled(enabled);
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
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Field ids 36, 243 and 42 all map to bit 2, which feeds only the enabled state; id 0 maps to
     * bit 1, the same bit a new model sets. Any other id returns false and triggers no rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        BadgeViewModel badgeViewModel = (BadgeViewModel) observable;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else if (fieldId == 36) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        } else if (fieldId == 243) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        } else if (fieldId == 42) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 997 is accepted; any other id returns false and changes nothing.
        if (variableId != 997) {
            return false;
        }
        setBadgeViewModel((BadgeViewModel) obj);
        return true;
    }

    @Override
    public final void setBadgeViewModel(BadgeViewModel badgeViewModel) {
        // Registering in slot 0 replaces the listener on any previous model, so field changes from
        // the old model stop arriving.
        updateRegistration(0, badgeViewModel);
        this.item = badgeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }
}
