package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.billing.wallet.WalletItemViewModel;

import com.draratix.mobile.R;

/** Base binding of one wallet sheet row (view_wallet_sheet_item_row) over a WalletItemViewModel. */
public abstract class WalletItemRowBinding extends ViewDataBinding {
    public final TextView expiredText;
    public final TextView invalidText;
    public final TextView nicknameText;
    public final ImageView selectedImage;
    public final ImageView cardTypeImage;
    public final TextView cardNumberText;
    public WalletItemViewModel item;

    public WalletItemRowBinding(DataBindingComponent bindingComponent, View root, TextView expiredText, TextView invalidText, TextView nicknameText, ImageView selectedImage, ImageView cardTypeImage, TextView cardNumberText) {
        // Tracks one observable: the row's view model.
        super(bindingComponent, root, 1);
        this.expiredText = expiredText;
        this.invalidText = invalidText;
        this.nicknameText = nicknameText;
        this.selectedImage = selectedImage;
        this.cardTypeImage = cardTypeImage;
        this.cardNumberText = cardNumberText;
    }

    public static WalletItemRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_wallet_sheet_item_row, root, attachToRoot, null);
    }
}
