/*
 * Abstract base binding for a title and subtitle pair with a HeaderListItem presenter field,
 * reserving one observable slot in the superclass for subclasses that bind it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.home.HeaderListItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleBinding extends ViewDataBinding {
	public static final int defaultId = 0;
	public final TextView subtitleText;
	public final TextView titleText;
	public HeaderListItem presenter;

	public ItemTitleBinding(DataBindingComponent bindingComponent, View root, TextView titleText, TextView subtitleText) {
		super(bindingComponent, root, 1);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

}
