/*
 * Abstract binding base carrying an account view model and an enabled flag; setPasswordProtected
 * just forwards to setEnabled, so one subclass implementation serves both setters.
 */
package app.ui.binding;

import android.view.View;

import app.account.AccountViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class StatefulBinding extends ViewDataBinding {
    public AccountViewModel mViewModel;
    public boolean enabled;

    public abstract void setEnabled(boolean enabled);
    public void setPasswordProtected(boolean value) { setEnabled(value); }

    public abstract void setViewModel(AccountViewModel viewModel);

    public StatefulBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
