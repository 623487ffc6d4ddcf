/*
 * Abstract binding for a single label with a StopServiceEnvironment item. Subclasses implement
 * bind, and inflate creates the binding for the fragment_moving_stop_complete layout through
 * inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.stopservice.StopServiceEnvironment;
import com.draratix.mobile.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {
	public static final int defaultId = 0;
	public final TextView label;
	public StopServiceEnvironment item;

	public ItemTextBinding(DataBindingComponent bindingComponent, View root, TextView label) {
		super(bindingComponent, root, 1);
		this.label = label;
	}

	public abstract void bind(StopServiceEnvironment environment);

	/** The stop-service complete screen's layout (fragment_moving_stop_complete). */
	public static ItemTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// The null last argument supplies no DataBindingComponent for this inflation.
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moving_stop_complete, root, attachToRoot, null);
	}
}
