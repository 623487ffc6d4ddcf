/*
 * Adapter around one untyped holder whose expected type depends on the callback used. onResult
 * treats it as a RegistrationFormViewModel and stores the response list as its options. zza treats
 * it as a ContextHolder and returns the Context inside. Each path casts without checking, so the
 * holder must match the callback that will be called.
 */
package app.data.customer;

import app.registration.RegistrationFormViewModel;

import android.content.Context;

import app.service.ResponseCallback;

import app.service.ApiResponse;

import java.util.List;

import com.google.android.play.core.appupdate.internal.zzaf;

public final class AppUpdateListener implements zzaf, ResponseCallback {
    public Object holder;

    public AppUpdateListener(Object holder) {
        this.holder = holder;
    }

    @Override // app.service.ResponseCallback
    public void onResult(ApiResponse response) {
        // response.data must be a List, or this cast throws ClassCastException.
        List list = (List) response.data;
        RegistrationFormViewModel registrationFormViewModel = (RegistrationFormViewModel) holder;
        registrationFormViewModel.options = list;
        registrationFormViewModel.notifyFieldChanged(489);
    }

    @Override // com.google.android.play.core.appupdate.internal.zzaf
    public Object zza() {
        // Only valid when holder is a ContextHolder wrapping a Context.
        return (Context) ((ContextHolder) this.holder).value;
    }

    /**
     * Leaves holder null, so it must be assigned before either callback runs.
     */
    public AppUpdateListener() {
    }
}
