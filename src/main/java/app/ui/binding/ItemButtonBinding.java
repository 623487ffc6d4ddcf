package app.ui.binding;

import android.view.View;
import android.widget.Button;

import app.prepaid.PrepaidSession;

/**
 * Base for a row with one action button; the session in data is held here for subclasses to bind.
 */
public abstract class ItemButtonBinding extends N1.j_2 {
	public static final int defaultId = 0;
	public final Button actionButton;
	public PrepaidSession data;

	public ItemButtonBinding(N1.d_2 bindingComponent, View root, Button actionButton) {
		super(bindingComponent, root, 1);
		this.actionButton = actionButton;
	}
}
