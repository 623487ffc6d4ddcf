package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.ui.list.HeaderListItem;

/**
 * Base for a header row with a title and a subtitle; the presenter is stored for subclasses to
 * bind.
 */
public abstract class ItemTitleBinding extends N1.j_2 {
	public static final int defaultId = 0;
	public final TextView subtitleText;
	public final TextView titleText;
	public HeaderListItem presenter;

	public ItemTitleBinding(N1.d_2 bindingComponent, View root, TextView titleText, TextView subtitleText) {
		super(bindingComponent, root, 1);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

}
