/*
 * Form-tracking logging helper with two construction modes whose fields are read by different
 * methods. The scope/component constructor stores the component in formId for
 * canCollectAnalysisData and unTrackForm, which cast formId to the component and log through
 * formatLogMessage. createMarkerFile casts formId to String and manager to its file holder, so it
 * only works on an object built by the String/manager constructor.
 */
package features;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FormAnalytics {
    public final Object formId;
    public final Object manager;

    public FormAnalytics(kotlinx.coroutines.CoroutineScope scope, app.di.AppComponent component) {
        app.core.AppConfig environment = app.core.AppConfig.INSTANCE;
        ArrayList consents = teltalor.ConsentRegistry.consents;
        this.formId = component;
        this.manager = scope;
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        new ArrayList<>();
    }

    /**
     * Bit 2 of flags replaces data with an empty map, which lets callers pass null; without that
     * bit, data must be non-null. Example: message unTrackForm with {screenName=Home} and flags 4
     * yields "📋 FeatureFormAnalytics::unTrackForm method called ->  screenName: Home | ", trailing
     * separator included. An empty map returns the prefix alone.
     */
    public static String formatLogMessage(FormAnalytics analytics, String message, LinkedHashMap data, int flags) {
        if ((flags & 2) != 0) {
            data = new LinkedHashMap<>();
        }
        analytics.getClass();
        String prefix = "📋 FeatureFormAnalytics::" + message + " method called";

        if (data.isEmpty()) {
            return prefix;
        }

        prefix += " ->  ";

        for (Object o : data.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            // Keys must be Strings or the cast fails; entries appear in the map's insertion order.
            prefix += (String) entry.getKey() + ": " + entry.getValue() + " | ";
        }

        return prefix;
    }

    /**
     * Returns true only when the consent registry accepts form tracking and the sampling flags
     * mark analysis data as collectable. When consent is refused, the second check and its log
     * line are skipped.
     */
    public boolean canCollectAnalysisData() {
        ArrayList consents = teltalor.ConsentRegistry.consents;
        boolean canCollectFormData = Qb.TrackingConsent.acceptsFormTracking(teltalor.ConsentRegistry.consents);
        app.di.AppComponent analytics = (app.di.AppComponent) this.formId;
        analytics.getClient().log(formatLogMessage(this, kotlin.jvm.internal.Intrinsics.stringPlus("canCollectAnalysisData acceptFormTracking: ", canCollectFormData), null, 6));
        if (canCollectFormData) {
            app.session3.SamplingResult settings = sampling.SdkFlags.flags;
            core.Logger logger = analytics.getClient();
            boolean isAnalysisDataEnabled = settings.isAnalysisDataCollectable;
            logger.log(formatLogMessage(this, kotlin.jvm.internal.Intrinsics.stringPlus("isAnalysisDataCollectable: ", isAnalysisDataEnabled), null, 6));
            if (isAnalysisDataEnabled) {
                return true;
            }
        }
        return false;
    }

    /** Ends the form tracking of the screen; FormAnalytics keeps no per-form state, so it only logs the end. */
    public void unTrackForm(String screenName) {
        LinkedHashMap data = new LinkedHashMap<>();
        data.put("screenName", screenName);
        ((app.di.AppComponent) this.formId).getClient().log(formatLogMessage(this, "unTrackForm", data, 4));
    }

    public void createMarkerFile() {
        String id = (String) this.formId;
        try {
            n8.f_2 manager1 = (n8.f_2) this.manager;
            manager1.getClass();
            // Creates an empty file named by formId with the manager's field c as parent. An
            // existing file is left untouched, and I/O failures are logged rather than thrown.
            new File(manager1.c, id).createNewFile();
        } catch (IOException exception) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(id), exception);
        }
    }

    public FormAnalytics(String formId, n8.f_2 manager) {
        this.formId = formId;
        this.manager = manager;
    }
}
