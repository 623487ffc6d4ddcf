package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The shared body of the bindings of fragment_moving_move_mail_address (MovingMoveMailAddressBinding) and
 * fragment_moving_stop_address (MovingStopAddressBinding): layouts with no binding expressions, whose fragments fill the views.
 */
public abstract class AddressFieldsBinding extends ViewDataBinding {
    private long dirtyFlags = -1L;

    protected AddressFieldsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
