/*
 * One callback object serves three interfaces, and owner is cast to a different type in each. It
 * is an InverseBindingListener for segment selection, an RGB ColorSpace for the double function,
 * and an AddressValidationViewModel for the address lookup response. Callers must pass the owner
 * that matches the interface they use. The lookup path copies the first returned place and its
 * meters into the shared MoveServiceViewModel, then notifies the view model's observers.
 */
package app.binding;

import android.graphics.ColorSpace;

import app.moving.AddressValidationViewModel;
import app.billing3.CustomerInfo;
import app.service.ResponseCallback;
import com.draratix.mobile.service.entity.AddressLookUpEntity;
import com.draratix.mobile.service.entity.MeterInfo;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel;
import app.service.ApiResponse;

import java.util.List;
import androidx.databinding.InverseBindingListener;

public final class MeterLookupCallback implements DraratixSegmentedControl.SegmentSelectionListener, androidx.compose.ui.graphics.colorspace.DoubleFunction, ResponseCallback {

	public final Object owner;

	public MeterLookupCallback(Object owner) {
		this.owner = owner;
	}

	@Override
	public void onSegmentSelected(int position) {
		((InverseBindingListener) owner).onChange();
	}

	@Override
	public double invoke(double value) {
		return ((ColorSpace.Rgb) ((ColorSpace) owner)).getOetf().applyAsDouble(value);
	}

	@Override
	public void onResult(ApiResponse apiResponse) {
		AddressValidationViewModel x = (AddressValidationViewModel) owner;
		// Cleared on every response, success or failure, and not set again here.
		x.validZipValue = false;
		if (apiResponse.isSuccessful()) {
			List<AddressLookUpEntity> places = (List<AddressLookUpEntity>) apiResponse.data;

			if (places != null) {
				// Only the first returned place is used; an empty list leaves the address as it was.
				AddressLookUpEntity entity = (AddressLookUpEntity) kotlin.collections.CollectionsKt.firstOrNull(places);

				if (entity != null) {

					List<MeterInfo> meters = entity.getMeterInfo();
					MoveServiceViewModel model = x.activityViewModel;
					model.meters = meters;

					model.mailingAddress.address = entity.getAddress();
					model.mailingAddress.city = entity.getCity();
					// valueOf needs the exact constant name; any other state string throws
					// IllegalArgumentException.
					model.mailingAddress.state = CustomerInfo.AddressType.valueOf(entity.getState());
					model.mailingAddress.zipCode = entity.getZipCode();
					model.mailingAddress.enteredCity = x.city;
					model.secondaryInfo = entity.getPremiseID();
					if (!meters.isEmpty()) {
						MeterInfo meterInfo = (MeterInfo) kotlin.collections.CollectionsKt.firstOrNull(meters);

						// Only the first meter decides apiErrorValue; a null first entry sets it
						// to false.
						x.apiErrorValue = meterInfo != null ? meterInfo.isResidential() : false;
						List<MeterInfo> meterList = model.meters;
						if (meterList != null) {
							// Builds a slash-joined list of meter types without repeats. Types E,
							// G, E give "E", then "E/G", and the second E is skipped. The check is
							// a substring match, so a type already contained anywhere in the
							// joined text is also skipped.
							model.accessCode = "";
							int size = meterList.size();
							for (int counter = 0; counter < size; counter++) {
								String accessCode = model.accessCode;
								if (accessCode != null ? !kotlin.text.StringsKt.contains(accessCode, ((MeterInfo) meterList.get(counter)).getMeterType(), false) : true) {
									String accessCode1 = model.accessCode;
									if(accessCode1 == null || accessCode1.length()==0) {
										model.accessCode = model.accessCode + meterList.get(counter).getMeterType();
									} else {
										model.accessCode = model.accessCode + "/" + meterList.get(counter).getMeterType();
									}
								}
							}
						}
					}
				}
			}
			// Sent after any successful response, even when no place was found.
			x.notifyPropertyChanged(695);
		} else {
			x.setApiError(true);
			x.notifyPropertyChanged(78);
		}
	}
}
