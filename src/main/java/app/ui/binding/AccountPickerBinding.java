/*
 * Binds an AlertPreferencesViewModel to an account-picker header made of an included card binding,
 * a title, a subtitle and an animation view. Setters and onFieldChange only OR bits into
 * dirtyFlags under the object lock and then request a rebind. executeBindings later takes a
 * snapshot of the bits, clears them, derives each view's state from the item and touches only the
 * views whose mask overlaps the snapshot. The included header binding gets the same item, and its
 * bindings run at the end of each pass, so pending state covers both bindings.
 */
package app.ui.binding;

import com.draratix.mobile.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

import app.alerts.AlertPreferencesViewModel;
import app.binding.SegmentedControlUtils;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AccountPickerBinding extends ListBinding2 {
	/**
	 * Nine view slots: the account_picker layout is included under the root in slot 0, and
	 * mapBindings puts its binding in slot 4.
	 */
	public static final ViewDataBinding.IncludedLayouts includedLayout = new ViewDataBinding.IncludedLayouts(9);
	public static final SparseIntArray sViewsWithIds;

	static {
		includedLayout.setIncludes(0, new String[]{"account_picker"}, new int[]{4}, new int[]{R.layout.account_picker});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.header_title, 5);
		sViewsWithIds.put(R.id.header_subtitle, 6);
		sViewsWithIds.put(R.id.layout_header_border, 7);
		sViewsWithIds.put(R.id.address_list, 8);
	}

	/**
	 * Bit 1 marks the header binding changed, 2 the item replaced, 4 through 64 single item fields
	 * and 256 a full refresh; bits 512 to 4096 are only ever set on the local snapshot inside
	 * executeBindings.
	 */
	public long dirtyFlags;
	public final TextView titleText;
	public final TextView subtitleText;
	public final LottieAnimationView animationView;

	public AccountPickerBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayout, sViewsWithIds));
	}

	private AccountPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (AbstractCardBinding) bindings[4], (TextView) bindings[5], (RecyclerView) bindings[7]);
		View headerSubtitle = (View) bindings[6];
		Space space = (Space) bindings[8];
		this.dirtyFlags = -1L;
		ViewDataBinding included = this.header;
		if (included != null) {
			setContainedBinding(included);
		}

		((ConstraintLayout) bindings[0]).setTag(null);
		this.titleText = (TextView) bindings[1];
		this.titleText.setTag(null);
		this.subtitleText = (TextView) bindings[2];
		this.subtitleText.setTag(null);
		this.animationView = (LottieAnimationView) bindings[3];
		this.animationView.setTag(null);
		setRootTag(root);
		// The -1 set above is replaced by 256, the full-refresh bit that every mask in
		// executeBindings includes.
		invalidateAll();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Only variable id 997 is accepted; any other id returns false and leaves the item
		// unchanged.
		if (variableId != 997) {
			return false;
		}
		setItem((AlertPreferencesViewModel) variable);
		return true;
	}

	@Override
	public final void setItem(AlertPreferencesViewModel item) {
		// Observes the item under local id 1, so its property changes reach onFieldChange with
		// localFieldId 1.
		updateRegistration(1, item);
		this.item = item;
		synchronized (this) {
			this.dirtyFlags |= 2L;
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

		AlertPreferencesViewModel item = this.item;
		int titleVisibility;
		boolean subtitleVisible;
		boolean refreshing;
		boolean loading;
		int headerVisibility;
		// 510 covers every bit from 2 through 256; when only bit 1 is dirty, the defaults in the
		// else branch are used and no view setter below fires, since no view mask contains bit 1.
		if ((510L & flags) != 0L) {
			headerVisibility = 8;
			// The title is GONE (8) while the item is busy, is requested or has a non-empty items
			// list; it is VISIBLE (0) for a null item or an idle, empty one.
			titleVisibility = (flags & 266L) != 0L && item != null && (item.busy || item.requested || item.items.size() != 0) ? 8 : 0;
			long accountFlags = flags & 262L;
			if (accountFlags != 0L) {
				// With two or more accounts the header becomes VISIBLE (0); with zero or one
				// account, or a null item, it keeps the GONE (8) set above.
				boolean multipleAccounts = item != null && ((List) item.accounts).size() > 1;
				if (accountFlags != 0L) {
					if (multipleAccounts) {
						flags |= 4096L;
					} else {
						flags |= 2048L;
					}
				}

				if (multipleAccounts) {
					headerVisibility = 0;
				}
			} else {
				headerVisibility = 0;
			}

			subtitleVisible = (flags & 274L) != 0L && item != null ? item.pendingSync : false;
			long refreshFlags = flags & 354L;
			if (refreshFlags != 0L) {
				if (item != null) {
					refreshing = item.requested;
				} else {
					refreshing = false;
				}

				if (refreshFlags != 0L) {
					if (refreshing) {
						flags |= 1024L;
					} else {
						flags |= 512L;
					}
				}
			} else {
				refreshing = false;
			}

			loading = (flags & 322L) != 0L && item != null ? item.busy : false;
		} else {
			titleVisibility = 0;
			headerVisibility = 0;
			refreshing = false;
			subtitleVisible = false;
			loading = false;
		}

		// Bit 512 is set above only while not refreshing
		boolean loadingShown = (flags & 512L) != 0L && item != null ? item.busy : loading;
		long animationFlags = flags & 354L;
		// The animation shows while requested is true and otherwise follows busy, e.g. requested
		// false with busy true shows it, and both false hide it.
		boolean animationVisible = animationFlags != 0L ? refreshing ? true : loadingShown : false;

		if ((flags & 262L) != 0L) {
			this.header.getRoot().setVisibility(headerVisibility);
		}

		if ((flags & 258L) != 0L) {
			this.header.setItem(item);
		}

		if ((flags & 266L) != 0L) {
			this.titleText.setVisibility(titleVisibility);
		}

		if ((flags & 274L) != 0L) {
			SegmentedControlUtils.setVisibleIf(this.subtitleText, subtitleVisible);
		}

		if (animationFlags != 0L) {
			SegmentedControlUtils.setVisibleIf(this.animationView, animationVisible);
		}

		executeBindingsOn(this.header);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}

		// Pending work in the included header also counts, even when this binding's own flags are
		// clear.
		return this.header.hasPendingBindings();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 256L;
		}

		// The header is invalidated too, so a full refresh redraws both bindings.
		this.header.invalidateAll();
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
		// Local id 0 is the included header card and local id 1 is the item; field id 0 on either
		// is treated as the whole object changing.
		if (localFieldId != 0) {
			if (localFieldId != 1) {
				return false;
			}

			AlertPreferencesViewModel changedItem = (AlertPreferencesViewModel) observable;
			if (fieldId == 0) {
				synchronized (this) {
					this.dirtyFlags |= 2L;
				}

				return true;
			}

			// Field 9 sets bits 4 and 64 together, so it refreshes header visibility, the loading
			// state and the animation in one pass.
			if (fieldId == 9) {
				synchronized (this) {
					this.dirtyFlags |= 68L;
				}

				return true;
			}

			if (fieldId == 27) {
				synchronized (this) {
					this.dirtyFlags |= 4L;
				}

				return true;
			}

			if (fieldId == 56) {
				synchronized (this) {
					this.dirtyFlags |= 8L;
				}

				return true;
			}

			if (fieldId == 54) {
				synchronized (this) {
					this.dirtyFlags |= 8L;
				}

				return true;
			}

			if (fieldId == 55) {
				synchronized (this) {
					this.dirtyFlags |= 16L;
				}

				return true;
			}

			if (fieldId == 57) {
				synchronized (this) {
					this.dirtyFlags |= 32L;
				}

				return true;
			}

		} else {
			AbstractCardBinding changedHeader = (AbstractCardBinding) observable;
			if (fieldId == 0) {
				synchronized (this) {
					this.dirtyFlags |= 1L;
				}

				return true;
			}
		}

		return false;
	}
}
