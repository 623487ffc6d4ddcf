package app.galberel;

import android.util.Log;

import com.draratix.mobile.ui.usage.galberel.AdjustThermostatActivity;
import com.google.android.gms.internal.measurement.B_2;
import com.google.firebase.encoders.EncodingException;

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
    public m6.b_2.b_3 send(Object obj) throws IOException {
        m6.b_2.a_2 request = (m6.b_2.a_2) obj;
        m6.b_2 cctTransportBackend = (m6.b_2) client;
        cctTransportBackend.getClass();
        URL url = request.a;
        String tag = s6.a_2.c("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", new Object[]{url}));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        httpURLConnection.setReadTimeout(cctTransportBackend.g);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here; a 301, 302 or 307 is returned with its Location so the
        // caller decides whether to retry.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.c;
        if (apiKey != null) {
            // The API key header is sent only when the request carries a key; a null key omits it.
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Body is written as gzipped JSON; connection and encoding failures map to 500 and 400.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            v8.d_2 encoder = cctTransportBackend.a;
            n6.m payload = request.b;
            v8.e_2 encoderSettings = encoder.a;
            v8.f_2 jsonWriter = new v8.f_2(new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)), encoderSettings.a, encoderSettings.b, encoderSettings.c, encoderSettings.d);
            jsonWriter.h(payload);
            jsonWriter.j();
            // Flushing before the streams close pushes all buffered JSON into the gzip stream
            // before its trailer is written.
            jsonWriter.b.flush();
        } catch (ConnectException | UnknownHostException e) {
            s6.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new m6.b_2.b_3(500, null, 0L);
        } catch (EncodingException | IOException e) {
            s6.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new m6.b_2.b_3(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        String tag2 = s6.a_2.c("CctTransportBackend");
        if (Log.isLoggable(tag2, 4)) {
            Log.i(tag2, String.format("Status Code: %d", new Object[]{Integer.valueOf(responseCode)}));
        }
        s6.a_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        s6.a_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // A redirect without a Location header makes the URL constructor throw instead of
        // returning a result.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            return new m6.b_2.b_3(responseCode, new URL(headerField), 0L);
        }
        // Every other non-200 status comes back with no URL and a zero value, and the body is not
        // read.
        if (responseCode != 200) {
            return new m6.b_2.b_3(responseCode, null, 0L);
        }
        try (InputStream connectionStream = httpURLConnection.getInputStream();
             InputStream inputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(connectionStream)
                     : connectionStream) {
            return new m6.b_2.b_3(responseCode, null, n6.E_2.a(new BufferedReader(new InputStreamReader(inputStream))).a);
        }
    }
}
