package app.binding;

import android.graphics.ColorSpace;

import app.moving.AddressValidationViewModel;
import app.billing3.CustomerInfo;
import app.service.ResponseCallback;
import com.draratix.mobile.service.entity.AddressLookUpEntity;
import com.draratix.mobile.service.entity.MeterInfo;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel;
import com.google.android.gms.internal.measurement.B_2;

import java.util.List;
import androidx.databinding.InverseBindingListener;

public final class MeterLookupCallback implements DraratixSegmentedControl.SegmentSelectionListener, q0.i_2, ResponseCallback {

	public final Object owner;

	public MeterLookupCallback(Object owner) {
		this.owner = owner;
	}

	@Override
	public void onSegmentSelected(int position) {
		((InverseBindingListener) owner).onChange();
	}

	@Override
	public double b(double value) {
		return ((ColorSpace.Rgb) ((ColorSpace) owner)).getOetf().applyAsDouble(value);
	}

	@Override
	public void onResult(B_2 apiResponse) {
		AddressValidationViewModel x = (AddressValidationViewModel) owner;
		// Reset before each lookup so a failed or empty response never leaves an earlier valid zip
		// flag standing.
		x.validZipValue = false;
		if (apiResponse.a()) {
			List<AddressLookUpEntity> places = (List<AddressLookUpEntity>) apiResponse.a;

			if (places != null) {
				// Only the first returned place is used; an empty non-null list would throw here.
				AddressLookUpEntity entity = places.get(0);

				if (entity != null) {

					List<MeterInfo> meters = entity.meterInfo;
					MoveServiceViewModel model = x.activityViewModel;
					model.meters = meters;

					model.mailingAddress.address = entity.address;
					model.mailingAddress.city = entity.city;
					// valueOf throws if the server state code matches no AddressType constant.
					model.mailingAddress.state = CustomerInfo.AddressType.valueOf(entity.state);
					model.mailingAddress.zipCode = entity.zipCode;
					model.mailingAddress.enteredCity = x.city;
					model.secondaryInfo = entity.premiseId;
					if (!meters.isEmpty()) {
						MeterInfo meterInfo = (MeterInfo) H9.x_2.F(meters);

						x.apiErrorValue = meterInfo != null ? meterInfo.residential : false;
						List<MeterInfo> meterList = model.meters;
						if (meterList != null) {
							model.accessCode = "";
							// Builds a slash-joined list of meter types with no repeats, e.g.
							// types A, B, A give "A/B".
							int size = meterList.size();
							for (int counter = 0; counter < size; counter++) {
								String accessCode = model.accessCode;
								// A type is appended only when the code so far does not already
								// match it.
								if (accessCode != null ? !mb.q_2.G(accessCode, ((MeterInfo) meterList.get(counter)).meterType, false) : true) {
									String accessCode1 = model.accessCode;
									if(accessCode1 == null || accessCode1.length()==0) {
										model.accessCode = model.accessCode + meterList.get(counter).meterType;
									} else {
										model.accessCode = model.accessCode + "/" + meterList.get(counter).meterType;
									}
								}
							}
						}
					}
				}
			}
			x.notifyPropertyChanged(695);
		} else {
			// A failed response sets the fourth delegated property to true instead of filling the
			// address.
			x.propertyStore.setValue(AddressValidationViewModel.delegatedProperties[3], Boolean.TRUE);
			x.notifyPropertyChanged(78);
		}
	}
}
