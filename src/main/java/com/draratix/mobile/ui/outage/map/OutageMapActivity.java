/*
 * Shows an outage or a streetlight map in a WebView, chosen by intent extras, and logs which
 * variant was viewed. onCreate reads the flags and enables JavaScript in the WebView. It also
 * installs an OutageMapChromeClient, which reads mapUrl to decide geolocation requests. It then
 * asks for fine location permission if it is missing and loads the map URL taken from
 * RemoteConfig. If that URL is null or empty, onResume shows a non-cancelable error dialog with id
 * 3, and closing that dialog either way finishes the activity.
 */
package com.draratix.mobile.ui.outage.map;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.account.BaseActivity;
import app.account.MathUtils;
import app.ui.binding.WebContentBinding2;
import app.binding.RemoteConfig;
import androidx.databinding.DataBindingUtil;
import app.tordalor.AlertDialogFragment;
import util.NetworkUtils;
import analytics.Analytics;
import web.PermissionDialogListener;

import com.draratix.mobile.R;

public class OutageMapActivity extends BaseActivity implements AlertDialogFragment.Listener {
    /**
     * Set from OUTAGE_MAP_STREETLIGHT. It picks the streetlight URL, title and analytics event
     * instead of the outage ones.
     */
    public boolean streetlight;
    /**
     * Set from OUTAGE_MAP_UNAUTHENTICATED. It only affects which analytics event onResume logs,
     * and there it takes priority over streetlight.
     */
    public boolean unauthenticated;
    /**
     * Public because OutageMapChromeClient compares geolocation request origins against it. It
     * stays null until onCreate reads RemoteConfig.
     */
    public String mapUrl;

    @Override
    public final MathUtils createViewModel() {
        return new MathUtils();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (getIntent().getBooleanExtra("isStormMode", false)) {
            setTheme(R.style.AppTheme_Storm_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        unauthenticated = getIntent().getBooleanExtra("OUTAGE_MAP_UNAUTHENTICATED", false);
        streetlight = getIntent().getBooleanExtra("OUTAGE_MAP_STREETLIGHT", false);

        WebContentBinding2 layout = (WebContentBinding2) DataBindingUtil.setContentView(this, R.layout.activity_outage_map);
        layout.setUrl(getString(streetlight ? R.string.streelight_map_url : R.string.outage_map_url));
        setupToolbar();

        layout.webView.getSettings().setJavaScriptEnabled(true); // enable javascript

        // A plain WebViewClient makes links open inside this WebView instead of being handed to an
        // external browser.
        layout.webView.setWebViewClient(new WebViewClient());

        layout.webView.setWebChromeClient(new OutageMapChromeClient(this));

        // If the user has declined before, a non-cancelable explanation dialog appears first and
        // PermissionDialogListener handles its button. Otherwise the system prompt is requested
        // directly with request code 181.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.PermissionNeededTitle));
                builder.setMessage(getString(R.string.PermissionNeededMessage));
                builder.setPositiveButton(android.R.string.yes, new PermissionDialogListener(this));
                builder.create().show();

            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 181);
            }
        }

        if (streetlight) {
            mapUrl = RemoteConfig.INSTANCE.getStreetlightMapURL();
        } else {
            mapUrl = RemoteConfig.INSTANCE.getOutageMapURL();
        }
        layout.webView.loadUrl(mapUrl);

        setTitle(getString(streetlight ? R.string.streetlight_map_title : R.string.outage_map_title));
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (unauthenticated) {
            Analytics.logEvent("ViewOutageMapUnAuthOfferComplete");
        } else if (streetlight) {
            Analytics.logEvent("ViewStreelightMapOfferComplete");
        } else {
            Analytics.logEvent("ViewMapOfferComplete");
        }

        // With no map URL, a non-cancelable alert with id 3 is shown, and the dialog callbacks
        // below finish the activity for that id.
        if (NetworkUtils.isNullOrEmpty(mapUrl)) {
            Bundle arguments = new Bundle();
            arguments.putInt("id", 3);
            arguments.putString("title", getString(R.string.alert_error));
            arguments.putString("message", "The map is currently unavailable. Please try again later.");
            arguments.putString("okButton", getString(R.string.ok));
            arguments.putBoolean("isCancelable", false);

            AlertDialogFragment alert = AlertDialogFragment.fromBundle(arguments);
            alert.show(getSupportFragmentManager(), "map_error_dialog");
        }
    }

    @Override
    public final void onDialogDismissed(int id) {
        // Both dismissing and confirming the map error dialog close the activity, since there is
        // no map to show. Other dialog ids are ignored.
        if (id == 3) {
            finish();
        }
    }

    @Override
    public final void onDialogConfirmed(int id) {
        if (id == 3) {
            finish();
        }
    }
}
