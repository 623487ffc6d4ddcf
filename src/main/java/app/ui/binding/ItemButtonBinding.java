/*
 * Abstract base binding that holds one action Button and a PrepaidSession data field for
 * subclasses to bind, reserving one observable slot in the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import app.prepaid.PrepaidSession;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemButtonBinding extends ViewDataBinding {
	public static final int defaultId = 0;
	public final Button actionButton;
	public PrepaidSession data;

	public ItemButtonBinding(DataBindingComponent bindingComponent, View root, Button actionButton) {
		super(bindingComponent, root, 1);
		this.actionButton = actionButton;
	}
}
