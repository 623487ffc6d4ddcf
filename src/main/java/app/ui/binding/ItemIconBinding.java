/*
 * Shows a UsageToolItem as an icon and a label chosen from the ordinal of its type. setItem and
 * onFieldChange OR bits into dirtyFlags and request a rebind. executeBindings takes a snapshot of
 * the bits, clears them and updates the image and the label separately by mask.
 */
package app.ui.binding;

import com.draratix.mobile.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import usage.UsageToolItem;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;

public final class ItemIconBinding extends ImageTextBinding2 {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.layout_divider, 3);
	}

	/**
	 * Bit 1 means the item was replaced or wholly changed, 2 stands for field 945, 4 for field
	 * 411, and 8 is a full refresh.
	 */
	public long dirtyFlags;

	public ItemIconBinding(DataBindingComponent bindingComponent, View root, ImageView image, TextView label) {
		super(bindingComponent, root, image, label);
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		setItem((UsageToolItem) variable);
		return true;
	}

	@Override
	public final void setItem(UsageToolItem item) {
		updateRegistration(0, item);
		// Observes the item as local id 0, so field changes come back through onFieldChange.
		this.item = item;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(997);
		this.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		UsageToolItem item = this.item;
		// Both stay 0 when the item is null, and 0 is what the views then receive.
		int imageRes = 0;
		int textRes = 0;
		// Bits of 13 drive the icon, bits of 11 the label
		if ((15L & flags) != 0L) {
			if ((13L & flags) != 0L && item != null) {
				// Ordinals 0 and 6 share the thermostat icon and 2 and 7 share the savings icon; 4
				// and any ordinal not listed fall to the home icon.
				switch (item.type.ordinal()) {
					case 0:
					case 6:
						imageRes = R.drawable.ic_usage_tool_thermostat;
						break;
					case 1:
						imageRes = R.drawable.ic_usage_tool_tips;
						break;
					case 2:
					case 7:
						imageRes = R.drawable.ic_usage_tool_savings;
						break;
					case 3:
						imageRes = R.drawable.ic_usage_tool_rewards;
						break;
					case 5:
						imageRes = R.drawable.ic_usage_tool_pricing;
						break;
					default:
						imageRes = R.drawable.ic_usage_tool_home;
						break;
				}
			}

			if ((11L & flags) != 0L && item != null) {
				// Ordinals 1 to 7 each have their own label, while 0 and any higher ordinal fall
				// to the default; e.g. ordinal 7 gives the savings icon with the power-management
				// label.
				switch (item.type.ordinal()) {
					case 1:
						textRes = R.string.usage_tool_tips;
						break;
					case 2:
						textRes = R.string.usage_tool_ses;
						break;
					case 3:
						textRes = R.string.usage_tool_smart_energy_rewards;
						break;
					case 4:
						textRes = R.string.usage_tool_home_profile;
						break;
					case 5:
						textRes = R.string.usage_tool_energy_pricing;
						break;
					case 6:
						textRes = R.string.usage_tool_energy_wise;
						break;
					case 7:
						textRes = R.string.usage_tool_power_management;
						break;
					default:
						textRes = R.string.usage_tool_peak_rewards;
						break;
				}
			}
		}

		if ((13L & flags) != 0L) {
			this.image.setImageResource(imageRes);
		}

		if ((flags & 11L) != 0L) {
			this.label.setText(textRes);
		}

	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags == 0L) {
				return false;
			}
		}

		return true;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Bit 8 lies in both masks, 13 and 11, so a full refresh redraws the icon and the
			// label.
			this.dirtyFlags = 8L;
		}

		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
		if (localFieldId != 0) {
			return false;
		} else {
			UsageToolItem changedItem = (UsageToolItem) observable;
			// Field id 0 counts as the whole item changing; unknown field ids return false.
			if (fieldId == 0) {
				synchronized (this) {
					this.dirtyFlags |= 1L;
				}

				return true;
			} else if (fieldId == 945) {
				synchronized (this) {
					this.dirtyFlags |= 2L;
				}

				return true;
			} else if (fieldId == 411) {
				synchronized (this) {
					this.dirtyFlags |= 4L;
				}

				return true;
			} else {
				return false;
			}
		}
	}
}
