/*
 * Abstract base for an account row binding that holds an icon view, a label view and the bound
 * AccountItemModel; subclasses implement setAccountModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.AccountItemModel;

public abstract class AccountRowBinding2 extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView labelText;

    public AccountItemModel accountModel;

    public AccountRowBinding2(DataBindingComponent bindingComponent, View root, ImageView iconView, TextView labelText){
        // Reserves one observable slot, enough to register the account model.
        super(bindingComponent, root,1);

        this.labelText = labelText;
        this.iconView = iconView;
    }

    public abstract void setAccountModel(AccountItemModel accountModel);
}
