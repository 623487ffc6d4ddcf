/*
 * Concrete binding over BaseButtonBinding that takes its views ready-made and binds no variables;
 * its only state is one dirty bit that invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import com.draratix.mobile.R;

public final class DialogButtonsBinding extends BaseButtonBinding {

    /**
     * Pairs six view resource ids with binding-array slots 1 to 6.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.modal_title_text, 1);
        VIEWS_WITH_IDS.put(R.id.modal_action_button, 2);
        VIEWS_WITH_IDS.put(R.id.content, 3);
        VIEWS_WITH_IDS.put(R.id.toolbarlayout, 4);
        VIEWS_WITH_IDS.put(R.id.collapsing_toolbar_layout, 5);
        VIEWS_WITH_IDS.put(R.id.toolbar, 6);
    }

    public long dirtyFlags;

    public DialogButtonsBinding(DataBindingComponent component, View root, FrameLayout frameLayout,
            Button actionButton, TextView titleText) {
        super(component, root, frameLayout, actionButton, titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable is accepted and discarded; returning true reports it as handled.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change needs a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on data, so the pass only clears the flag, making hasPendingBindings
            // false again.
            dirtyFlags = 0;
        }
    }
}
