package app.galberel;

import android.util.Log;

import com.draratix.mobile.ui.usage.galberel.AdjustThermostatActivity;
import com.google.android.gms.internal.measurement.B_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.service.ResponseCallback;

/**
 * Callback shared by two roles: it clears the thermostat screen's hold flag when a response
 * arrives, and it performs the upload request when the client is the transport backend.
 */
public final class CctUploader implements ResponseCallback {
    public final Object client;

    public CctUploader(Object obj) {
        client = obj;
    }

    @Override // app.service.ResponseCallback
    public void onResult(B_2 apiResponse) {
        int i = AdjustThermostatActivity.resultCode;
        ((ThermostatController) ((AdjustThermostatActivity) client).viewModel).setOnHold(false);
    }

    /**
     * Posts one gzipped JSON request and maps the outcome to a status, an optional redirect URL
     * and a value parsed from the body.
     */
    public Object send(Object obj) throws IOException {
        throw new UnsupportedOperationException("library code merged by R8");
    }
}
