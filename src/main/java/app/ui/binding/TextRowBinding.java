/*
 * Abstract binding for a row with one label and a ToggleViewModel variable, created from the
 * view_wallet_sheet_add_row layout through inflate.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.billing.wallet.ToggleViewModel;
import com.draratix.mobile.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class TextRowBinding extends ViewDataBinding {

    public static final int UNSET = 0;
    public final TextView rowLabel;
    public ToggleViewModel item;

    public TextRowBinding(DataBindingComponent bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, 1);
        this.rowLabel = textView;
    }

    /**
     * With attachToRoot true, the new view is added to root; otherwise root, if non-null, only
     * supplies layout parameters.
     */
    public static TextRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_wallet_sheet_add_row, root, attachToRoot, null);
    }
}
