/*
 * Builds the view intent that opens this app's store listing, and records when the app may ask for
 * a review.
 */
package app.binding;

import android.content.Intent;
import android.net.Uri;

import com.draratix.mobile.ui.common.MainActivity;

public final class StoreIntentFactory {

	public static Intent buildStoreIntent(MainActivity activity, String urlBase) {
		String packageName = activity.getPackageName();
		// With the variant fixed at "release", neither case matches and the activity's package
		// name is used as is. The beta and rc cases would cut the name at their suffix.
		String variant = "release".toLowerCase();
		switch (variant) {
			case "beta":
				packageName = packageName.substring(
						0, packageName.indexOf(".staging"));
				break;
			case "rc":
				packageName = packageName.substring(
						0, packageName.indexOf(".prodbeta"));
				break;
		}

		Intent appStoreIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(urlBase + "?id=" + packageName));
		// NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
		// MULTIPLE_TASK opens it in a task of its own.
		appStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
				Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
				Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

		return appStoreIntent;
	}

	/** Marks that a payment went through, after which the app may ask for a store review. */
	public void notifyStoreReviewEligibility() {
		// apply writes the flag asynchronously.
		com.draratix.mobile.DraratixMobileApplication.Services.getSessionManager().getSharedPreferences()
				.edit().putBoolean("store_review_eligible", true).apply();
	}
}
