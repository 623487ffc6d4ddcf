package app.galberel;

import app.payment.ResultHandler;

import app.survey.Analytics;

import com.google.android.gms.internal.measurement.B_2;

import app.service.ResponseCallback;

/**
 * Forwards thermostat responses to a result handler, logging the toast event only on success.
 */
public final class ToastListener implements ResponseCallback, w6.a_2.a_3 {
    public final Object thermostat;

    public ToastListener(Object obj) {
        thermostat = obj;
    }

    @Override // app.service.ResponseCallback
    public void onResult(B_2 apiResponse) {
        if (apiResponse.a()) {
            Analytics.logEvent("AdjustThermToast");
        }
        ((ResultHandler) thermostat).onResult(apiResponse);
    }

    @Override
    public Object a() {
        // Here the same field is treated as a v6.d_2, so which interface is in use decides the
        // cast that must hold.
        return ((v6.d_2) thermostat).e();
    }
}
