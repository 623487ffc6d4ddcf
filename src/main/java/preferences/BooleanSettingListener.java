/*
 * On any service result, successful or not, sets the owner's first delegated property to false
 * through its flagDelegate.
 */
package preferences;

import app.service.ApiResponse;

import app.service.ResponseCallback;

public final class BooleanSettingListener implements ResponseCallback {
    public final CallbackDispatcher owner;

    public BooleanSettingListener(CallbackDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(ApiResponse response) {
        this.owner.flagDelegate.setValue(CallbackDispatcher.$$delegatedProperties[0], Boolean.valueOf(false));
    }
}
