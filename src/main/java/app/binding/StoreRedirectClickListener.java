/*
 * Dialog button handler that opens the store listing. It tries the store's market scheme first
 * and, when no app handles that, falls back to the store's web page.
 */
package app.binding;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;

import com.draratix.mobile.ui.common.MainActivity;

public final class StoreRedirectClickListener implements DialogInterface.OnClickListener {

	public final StoreIntentFactory intentFactory;
	public final MainActivity activity;

	public StoreRedirectClickListener(StoreIntentFactory intentFactory, MainActivity activity) {
		this.intentFactory = intentFactory;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MainActivity activity = this.activity;
		try {
			activity.startActivity(StoreIntentFactory.buildStoreIntent(activity, "market://details"));
		} catch (ActivityNotFoundException ex) {
			// Only ActivityNotFoundException triggers this fallback.
			activity.startActivity(StoreIntentFactory.buildStoreIntent(activity, "https://play.google.com/store/apps/details"));
		}
	}
}
