/*
 * Hides an empty-state text view whenever the bound BadgeViewModel has items. setModel and
 * onChangeModel set bits in mDirtyFlags (1 for a new model, 2 for property 42) and request a
 * rebind; invalidateAll sets 4. executeBindings then takes and clears the bits and updates
 * emptyText whenever any of the three is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.SegmentedControlUtils;
import app.util.BadgeViewModel;
import com.draratix.mobile.R;

public final class BadgeCountBinding extends ModelBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public final TextView emptyText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The header title view is looked up by id into slot 2 of the three-slot array built by
        // mapBindings.
        sparseIntArray.put(R.id.home_edit_header_title, 2);
    }

    public BadgeCountBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private BadgeCountBinding(DataBindingComponent dataBindingComponent, View view, Object[] os) {
        // The 1 is the number of observable local fields; only the model, in slot 0, is
        // registered.
        super(dataBindingComponent, view, 1);
        // All bits stay set until invalidateAll at the end of the constructor replaces them with
        // 4.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        this.emptyText = (TextView) os[1];
        this.emptyText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        setModel((BadgeViewModel) obj);
        return true;
    }

    @Override
    public final void setModel(BadgeViewModel badgeViewModel) {
        // Makes the new model the observed object in slot 0, so its property callbacks arrive in
        // onFieldChange.
        updateRegistration(0, badgeViewModel);
        this.model = badgeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(997);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BadgeViewModel badgeViewModel = this.model;
        // 7 is bits 1, 2 and 4, every bit this class sets, so any pending change reaches the
        // emptyText update.
        long j2 = j & 7;
        // A null model counts as having no items. With no model, hasItems is false and emptyText
        // is not hidden; a model holding three items gives true.
        boolean hasItems = j2 != 0 && badgeViewModel != null ? !badgeViewModel.items.isEmpty() : false;
        if (j2 != 0) {
            SegmentedControlUtils.setGoneIf(this.emptyText, hasItems);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeModel((BadgeViewModel) obj, i2);
    }

    private boolean onChangeModel(BadgeViewModel badgeViewModel, int i) {
        // Id 0 (all properties) maps to bit 1 and id 42 to bit 2. Both feed the same mask, so
        // either one recomputes hasItems. Other ids return false and cause no rebind.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i != 42) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }
}
