/*
 * Handles a view click in one of two ways, chosen by actionType. Type 0 runs target as a Kotlin
 * Function0. Every other value treats target as a ReviewFragment and opens the mailing-address
 * summary screen, passing the fragment's mailing address in a Bundle. Each type must be paired
 * with a target of the matching class, or the cast throws ClassCastException.
 */
package app.binding;

import android.os.Bundle;
import android.view.View;

import app.billing3.CustomerInfo;
import app.stopservice.StopDetailsModel;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.more.moving.stop_service.ReviewFragment;

public final class ClickActionListener implements View.OnClickListener {

	public final int actionType;
	public final Object target;

	public ClickActionListener(int actionType, Object target) {
		this.actionType = actionType;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (actionType) {
			case 0:
				((kotlin.jvm.functions.Function0) target).invoke();
				return;
			default:
				processStopService();
				return;
		}
	}

	private void processStopService() {
		ReviewFragment f = (ReviewFragment) this.target;
		StopDetailsModel viewModel = (StopDetailsModel) f.viewModel;
		String placeholder = f.appRepository.getString(2132018710, new Object[0]);
		// When the address summary equals that resource string, ignoring case, the mailing address
		// is replaced with a new CustomerInfo before its fields are copied into the bundle.
		if (kotlin.text.StringsKt.equals(viewModel.getAddressSummary(), placeholder, true)) {
			f.getViewModel10().mailingAddress = new CustomerInfo();
		}

		Bundle bundle = new Bundle();
		bundle.putBoolean("ReviewMail", true);
		bundle.putString("ReviewZip", f.getViewModel10().mailingAddress.zipCode);
		bundle.putString("ReviewStreet", f.getViewModel10().mailingAddress.street);
		CustomerInfo.AddressType addressType = f.getViewModel10().mailingAddress.state;
		// Stores the enum constant's name, or null when no state is set.
		String state = addressType != null ? addressType.name() : null;
		bundle.putString("ReviewState", state);
		bundle.putString("ReviewCity", f.getViewModel10().mailingAddress.city);

		androidx.navigation.fragment.NavHostFragment.findNavController(f).navigate(R.id.mailingAddressSummaryScreen, bundle);
	}
}
