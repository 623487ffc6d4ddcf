package preferences;

import com.google.android.gms.internal.measurement.B_2;

import app.service.ResponseCallback;

public final class BooleanSettingListener implements ResponseCallback {
    public final CallbackDispatcher owner;

    public BooleanSettingListener(CallbackDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(B_2 response) {
        // Whatever the response holds, the owner's first delegated property is set to false.
        this.owner.flagDelegate.setValue(CallbackDispatcher.$$delegatedProperties[0], Boolean.valueOf(false));
    }
}
