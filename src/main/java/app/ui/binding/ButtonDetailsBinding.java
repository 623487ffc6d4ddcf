/*
 * Binds a MaintenanceViewModel to the value text view of the details layout. setModel and
 * onFieldChange mark bits in mDirtyFlags. executeBindings clears those bits under the object lock
 * and writes either the settings email address or a default maintenance message. Bit 1 marks a new
 * or wholly changed model, bit 2 marks a change reported with one of two field ids, and bit 8
 * marks a full invalidation. The text is written only when the dirty bits hit its mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.billing3.Settings2;
import com.draratix.mobile.R;
import util.NetworkUtils;
import app.maintenance.MaintenanceViewModel;

public final class ButtonDetailsBinding extends DetailsBinding {
    public ButtonDetailsBinding(DataBindingComponent _bindingComponent, View _root, TextView titleView,
            TextView subtitleView2,  Button actionButton, TextView valueView,
            TextView subtitleView) {
        // The argument named subtitleView2 becomes the base subtitleView, and the argument named
        // subtitleView becomes footerView.
        super(_bindingComponent, _root, titleView,
                subtitleView2, actionButton, valueView, subtitleView);

    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is treated as the model, so an object of any other type fails the cast
        // with ClassCastException.
        setModel((MaintenanceViewModel) variable);
        return true;
    }

    @Override
    public final void setModel( MaintenanceViewModel model) {
        // Registering the model at local field index 0 means its change events reach onFieldChange
        // with n equal to 0.
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(997);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String stringVal;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MaintenanceViewModel model = this.model;
        String text = null;
        // Mask 11 covers bits 1, 2 and 8, so a new model, a field change or invalidateAll all
        // recompute the text. With a null model the text stays null and the view is cleared.
        if ((dirtyFlags & 15) != 0L && (dirtyFlags & 11) != 0L
                && model != null) {
            Settings2 settings2 = model.settings;
            // When settings is null or its email address is blank, the default maintenance message
            // string is taken from the model's resources instead.
            if (settings2 != null
                    && !NetworkUtils.isBlank(settings2.emailAddress)) {
                stringVal = model.settings.emailAddress;
            } else {
                Object[] formatArgs = new Object[0];
                stringVal = model.resources.getString(R.string.maintenance_default_message, formatArgs);
            }
            text = stringVal;
        }
        if ((dirtyFlags & 11) != 0L) {
            TextViewBindingAdapter.setText(this.valueView, text);
        }
    }

    @Override
    public final boolean onFieldChange(int n, Object observable, int n2) {
        // Only local field 0, the registered model, is handled. Returning false tells the base
        // class that no rebind is needed, which is also the result for any field id other than 0,
        // 510 or 508.
        if (n != 0) {
            return false;
        }
        MaintenanceViewModel model = (MaintenanceViewModel) observable;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else {
            if (n2 == 510) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            if (n2 == 508) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray())
                .put(2131361944, 2);
        sViewsWithIds.put(R.id.maintenance_home_message, 3);
        sViewsWithIds.put(2131362567, 4);
        sViewsWithIds.put(2131362568, 5);
        sViewsWithIds.put(2131363255, 6);
        sViewsWithIds.put(2131362570, 7);
    }
}
