/*
 * Hides the soft keyboard by walking the view tree from the activity's content view and asking the
 * input method manager to hide input for each EditText it finds.
 */
package app.binding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

public final class KeyboardUtils {

	public static void hideKeyboard(FragmentActivity activity) {
		View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
		hideKeyboardRecursive(rootView);
	}

	/**
	 * Null views are skipped. An EditText ends the descent, and any other ViewGroup recurses into
	 * each child in order, so nested fields are reached at any depth.
	 */
	public static void hideKeyboardRecursive(View rootView) {
		if (rootView != null) {
			Context context = rootView.getContext();
			if (rootView instanceof EditText) {
				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
			} else if (rootView instanceof ViewGroup) {
				ViewGroup viewGroup = (ViewGroup) rootView;
				for (int i = 0; i < viewGroup.getChildCount(); i++) {
					View childView = viewGroup.getChildAt(i);
					hideKeyboardRecursive(childView);
				}
			}
		}
	}
}
