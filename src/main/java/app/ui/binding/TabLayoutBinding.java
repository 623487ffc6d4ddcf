/*
 * Shows or hides an appointment tab layout based on an AppointmentFilterState. setVariable and
 * onFieldChange record what changed as bits in mDirtyFlags under the object lock. executeBindings
 * takes and clears those bits, then sets the tab layout's visibility from the number of
 * appointments. invalidateAll forces the same recomputation without any property change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import appointment.AppointmentFilterState;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.AccessibleTabLayout;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;

public final class TabLayoutBinding extends TabBaseBinding {
    /**
     * Pairs six layout view ids with slot indices 2 to 7.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Bit 1 means the state object was replaced, bit 2 means an appointments-related property
     * changed, and bit 8 means full invalidation. All three fall inside mask 0xb, which guards the
     * visibility update.
     */
    public long mDirtyFlags;

    public TabLayoutBinding(DataBindingComponent component, View root, AccessibleTabLayout tabLayout) {
        super(component, root, tabLayout);
    }

    static {
        SparseIntArray v0 = new SparseIntArray();
        sViewIds = v0;
        sViewIds.put(R.id.appointment_tabs, 2);
        sViewIds.put(R.id.toolbar, 3);
        sViewIds.put(R.id.toolbar_subtitle, 4);
        sViewIds.put(R.id.appointments_loading, 5);
        sViewIds.put(R.id.appointments_loading_text, 6);
        sViewIds.put(R.id.appointments_pager, 7);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // variableId is ignored and any value is accepted, so an object that is not an
        // AppointmentFilterState throws ClassCastException here. Registering it as local field 0
        // routes its property changes into onFieldChange.
        AppointmentFilterState state = (AppointmentFilterState) value;
        updateRegistration(0, state);
        this.binding = state;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(997);
        this.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the bits in one locked step means a change flagged while this
            // pass runs starts a new set and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AppointmentFilterState binding = this.binding;
        // Starts as 0, which is View.VISIBLE, so a null state or two or more appointments leave
        // the tabs shown. One appointment yields View.GONE, while three keep the value 0.
        int visibility = 0;
        if ((0xfL & dirtyFlags) != 0L) {
            long itemsDirty = dirtyFlags & 0xbL;
            if (itemsDirty != 0L) {
                // The tabs are hidden when there are fewer than two items.
                int singleItem;
                if (binding != null && binding.appointments.size() < 2) {
                    singleItem = 1;
                } else {
                    singleItem = 0;
                }
                if (itemsDirty != 0L) {
                    dirtyFlags |= singleItem != 0 ? 32L : 16L;
                }
                if (singleItem != 0) {
                    visibility = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            this.tabLayout.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits for executeBindings, which is the only place that clears
            // them.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 8, which mask 0xb covers, so the next pass
            // re-evaluates visibility.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean handled = false;
        if (localFieldId != 0) {
            return false;
        }
        AppointmentFilterState state = (AppointmentFilterState) observable;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else if (fieldId == 83) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
        } else {
            if (fieldId != 893) {
                return handled;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
        }
        return true;
    }
}
