package com.draratix.mobile.ui.outage.map;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Grants every geolocation request from the page without prompting.
 */
public final class OutageMapChromeClient extends WebChromeClient {
    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Allows the origin for this request only; false means the grant is not remembered.
        callback.invoke(origin, true, false);
    }
}
