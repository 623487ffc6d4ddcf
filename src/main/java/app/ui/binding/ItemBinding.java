package app.ui.binding;

import android.view.View;

import app.autopay.BgeAutoPayListItem;

/**
 * Binding base for one autopay list item. The concrete subclass reads the item field.
 */
public abstract class ItemBinding extends N1.j_2 {

    public static final int DEFAULT_FLAG;
    public BgeAutoPayListItem item;

    public ItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
