package app.galberel;

import com.draratix.mobile.ui.usage.galberel.AdjustThermostatActivity;
import app.service.ApiResponse;

import app.service.ResponseCallback;

/**
 * Clears the thermostat screen's hold flag when a response arrives. (R8 merged a data-transport
 * upload role into this class; that library's classes exist nowhere, so the role is left out.)
 */
public final class CctUploader implements ResponseCallback {
    public final Object client;

    public CctUploader(Object obj) {
        client = obj;
    }

    @Override // app.service.ResponseCallback
    public void onResult(ApiResponse apiResponse) {
        int i = AdjustThermostatActivity.resultCode;
        ((ThermostatController) ((AdjustThermostatActivity) client).viewModel).setOnHold(false);
    }
}
