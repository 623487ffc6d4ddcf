/*
 * Static helpers that set a segmented control's selection, attach its change listener, set view
 * visibility from a boolean, and play or stop a Lottie animation.
 */
package app.binding;

import android.view.View;

import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import androidx.databinding.InverseBindingListener;

public final class SegmentedControlUtils {

	public static void setSelectedIndexIfChanged(DraratixSegmentedControl view, int value) {
		// Skips equal values, so an unchanged index causes no set and no redraw. postInvalidate
		// queues the redraw and can be called off the UI thread.
		if (view.getSelectedIndex() != value) {
			view.setSelectedIndex(value);
			view.postInvalidate();
		}
	}

	public static int getSelectedIndex(DraratixSegmentedControl view) {
		return view.getSelectedIndex();
	}

	public static void setVisibleIf(View view, boolean value) {
		view.setVisibility(value ? View.VISIBLE : View.GONE);
	}

	public static void setGoneIf(View view, boolean value) {
		view.setVisibility(value ? View.GONE : View.VISIBLE);
	}

	/**
	 * Same result as setGoneIf: true gives GONE.
	 */
	public static void setHiddenIf(View view, boolean value) {
		setGoneIf(view, value);
	}

	/**
	 * Same result as setVisibleIf: true gives VISIBLE, false gives GONE.
	 */
	public static void setVisibleOrGone(View view, boolean value) {
		setVisibleIf(view, value);
	}

	public static void setInvisibleIf(View view, boolean value) {
		// INVISIBLE keeps the view's layout space, unlike GONE.
		view.setVisibility(value ? View.INVISIBLE : View.VISIBLE);
	}

	public static void setSelectionListener(final DraratixSegmentedControl view, final InverseBindingListener callback) {
		// A null callback clears the control's listener.
		final DraratixSegmentedControl.SegmentSelectionListener listener = callback == null ? null : position -> callback.onChange();
		view.setOnSegmentedControlSelectionListener(listener);
	}

	/** Plays the animation while the value is true, and stops it otherwise. */
	public static void setAnimationPlaying(com.airbnb.lottie.LottieAnimationView view, boolean playing) {
		if (playing) {
			view.playAnimation();
		} else {
			view.cancelAnimation();
		}
	}
}
