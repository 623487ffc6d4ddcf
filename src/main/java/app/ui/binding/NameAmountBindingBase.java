/*
 * Abstract data-binding holder for an UpdateItemHolder, with a static inflate helper; subclasses
 * own the views and implement setItem.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.navigation.UpdateItemHolder;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.R;

public abstract class NameAmountBindingBase extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned by the subclass's setItem and read by its executeBindings.
     */
    public UpdateItemHolder item;

    public NameAmountBindingBase(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setItem(UpdateItemHolder updateItemHolder);

    /**
     * Inflates activity_update through DataBindingUtil, which builds and returns the layout's
     * binding; attachToRoot decides whether the view is added to root, and the null means no
     * binding component.
     */
    public static NameAmountBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_update, root, attachToRoot, null);
    }
}
