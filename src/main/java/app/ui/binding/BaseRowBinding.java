package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import wallet.WalletResult;

/** Base binding of one saved payment method row (layout_wallet_list_item) over a WalletResult. */
public abstract class BaseRowBinding extends ViewDataBinding {
    public final TextView defaultBadge;
    public final ImageView headerImage;
    public final ImageView rowIcon;
    public final TextView actionText;
    public final TextView selectedLabel;
    public final ImageView typeIcon;
    public final TextView nicknameText;
    public final TextView numberText;
    public WalletResult item;

    public BaseRowBinding(DataBindingComponent bindingComponent, View root, TextView defaultBadge, ImageView headerImage, ImageView rowIcon,
            TextView actionText, TextView selectedLabel, ImageView typeIcon, TextView nicknameText, TextView numberText) {
        // Tracks one observable: the row's WalletResult.
        super(bindingComponent, root, 1);
        this.defaultBadge = defaultBadge;
        this.headerImage = headerImage;
        this.rowIcon = rowIcon;
        this.actionText = actionText;
        this.selectedLabel = selectedLabel;
        this.typeIcon = typeIcon;
        this.nicknameText = nicknameText;
        this.numberText = numberText;
    }

    public abstract void setItem(WalletResult item);
}
