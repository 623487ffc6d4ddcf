package app.galberel;

import app.payment.ResultHandler;

import analytics.Analytics;

import app.service.ApiResponse;

import app.service.ResponseCallback;

/**
 * Forwards thermostat responses to a result handler, logging the toast event only on success.
 * (R8 merged a data-transport role into this class; that library's classes exist nowhere, so the
 * role is left out.)
 */
public final class ToastListener implements ResponseCallback {
    public final Object thermostat;

    public ToastListener(Object obj) {
        thermostat = obj;
    }

    @Override // app.service.ResponseCallback
    public void onResult(ApiResponse apiResponse) {
        if (apiResponse.isSuccessful()) {
            Analytics.logEvent("AdjustThermToast");
        }
        ((ResultHandler) thermostat).onResult(apiResponse);
    }
}
