package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.graphics.RowModel;

/** Base binding of the home account information card (a row of text bound to its model). */
public abstract class TextRowBinding2 extends ViewDataBinding {
    public static final int defaultFlag = 0;

    public TextView statusText, detailText, primaryText, primaryHint, secondaryText, secondaryHint;
    public RowModel status;

    public TextRowBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public TextRowBinding2(Object bindingComponent, View root, TextView statusText, TextView detailText, TextView primaryText,
            TextView primaryHint, TextView secondaryText, TextView secondaryHint) {
        super(bindingComponent, root, 1);
        this.statusText = statusText;
        this.detailText = detailText;
        this.primaryText = primaryText;
        this.primaryHint = primaryHint;
        this.secondaryText = secondaryText;
        this.secondaryHint = secondaryHint;
    }
}
