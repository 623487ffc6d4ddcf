/*
 * Binds a row to a ToggleViewModel: the model's text goes to rowLabel, and its enabled flag sets
 * the root layout's enabled state and alpha. setVariable registers the model and marks bit 1, and
 * the model's property callbacks mark bit 2 or 4 in onFieldChange. executeBindings takes and
 * clears the flags under the lock, then rewrites only the parts whose masks match. invalidateAll
 * sets bit 8, which every mask includes.
 */
package app.ui.binding;

import com.draratix.mobile.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.wallet.ToggleViewModel;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class ToggleRowBinding extends TextRowBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        viewIds.put(R.id.toggle_label, 2);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Each view model property id marks its own dirty bit for the next rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (fieldId == 296) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
        } else {
            if (fieldId != 940) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        }
        return true;
    }

    public ToggleRowBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private ToggleRowBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (TextView) views[1]);
        // Slot 0 is the root layout, and slot 1 is the label passed to the base class.
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.rowLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 997 is accepted; any other id returns false and leaves item unchanged.
        if (variableId != 997) {
            return false;
        }
        ToggleViewModel toggleViewModel = (ToggleViewModel) obj;
        updateRegistration(0, toggleViewModel);
        this.item = toggleViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(997);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ToggleViewModel toggleViewModel = this.item;
        boolean enabled = false;
        String title = null;
        float alpha = 0.0f;
        if ((dirty & 15) != 0) {
            // Example: a change of id 940 sets bit 4. 4 & 13 matches and 4 & 11 does not, so only
            // the label text is rewritten.
            if ((dirty & 13) != 0 && toggleViewModel != null) {
                title = toggleViewModel.getText();
            }
            if ((dirty & 11) != 0) {
                if (toggleViewModel != null) {
                    enabled = toggleViewModel.isEnabled();
                }
                if ((dirty & 11) != 0) {
                    dirty |= enabled ? 32 : 16;
                }
                // Enabled gives alpha 1.0 and disabled gives 0.4. With a null model, enabled stays
                // false, so the row is dimmed and disabled and its label text is null.
                alpha = enabled ? 1.0f : 0.4f;
            }
        }
        if ((dirty & 11) != 0) {
            // The alpha is set only when the API level reported by ViewDataBinding.SDK_INT is at least 11;
            // setEnabled below runs on every level.
            if (ViewDataBinding.SDK_INT >= 11) {
                this.rootLayout.setAlpha(alpha);
            }
            this.rootLayout.setEnabled(enabled);
        }
        if ((dirty & 13) != 0) {
            TextViewBindingAdapter.setText(this.rowLabel, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
}
