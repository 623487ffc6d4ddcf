package com.draratix.mobile.ui.outage.map;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Grants geolocation only to the origin of the map the activity loads, without prompting.
 */
public final class OutageMapChromeClient extends WebChromeClient {
    private final OutageMapActivity activity;

    public OutageMapChromeClient(OutageMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Allows the map's origin for this request only; false means the grant is not remembered.
        callback.invoke(origin, originOf(origin).equals(originOf(activity.mapUrl)), false);
    }

    /** Scheme, host and port of a URL. */
    private static String originOf(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getEncodedAuthority();
    }
}
