/*
 * Builds network request payloads from stored tickets and screen recordings. toUploadRequest turns
 * a recording's screenshots into duration records and file parts. It then passes them, with
 * session ids, to buildUploadRequest, which wraps each value as a string part. toSessionInfo wraps
 * a JSON string as an octet-stream body. A plain GET opener and an int holder factory complete the
 * set, and instances keep only the variant that zza switches on.
 */
package app.state;

import app.session.UploadRequest;

import app.data.model.FileEntry;
import app.data.model.ScreenNode;
import app.data.model.Ticket;

import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import kotlinx.serialization.json.Json;

import network.HttpResult;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import app.core.AppConfig;

import slots.IntHolder;

import app.survey.MeasurementSupplier;

import util.Bounds;

import com.google.android.gms.internal.measurement.H5_2;
import com.google.android.gms.internal.measurement.K5_2;
import com.google.android.gms.internal.measurement.W4_2;
import com.google.android.gms.internal.measurement.Z4_2;

import java.util.List;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Pattern;

import app.session3.Session;
import app.session3.SessionInfoData;

import models.ImageDuration;

public final class RequestMapper implements MeasurementSupplier {
    public final int variant;

    public RequestMapper(int variant) {
        this.variant = variant;
    }

    @Override // MeasurementSupplier
    public Object zza() {
        switch (this.variant) {
            case 2:
                return ((K5_2) H5_2.b.get()).g();
            default:
                return ((Z4_2) W4_2.b.get()).g();
        }
    }

    /**
     * Every scalar becomes a string part, and the durations list is encoded as one JSON array
     * string. Its elements must be ImageDuration instances for the unchecked cast and the
     * serializer to succeed. The files list is passed through as is.
     */
    public static final UploadRequest buildUploadRequest(String sessionKey, String visitorKey, long ownerId, long siteId, String startTime, ArrayList durations, ArrayList files) {
        return new UploadRequest(RequestParts.stringPart(sessionKey), RequestParts.stringPart(visitorKey), RequestParts.stringPart(String.valueOf(ownerId)),
                RequestParts.stringPart(String.valueOf(siteId)), RequestParts.stringPart(startTime),
                RequestParts.stringPart(Json.Default.encodeToString(BuiltinSerializersKt.ListSerializer(ImageDuration.Companion.serializer()), (List<ImageDuration>) durations)), files);
    }

    public static final boolean isEqual(int first, int second) {
        return first == second;
    }

    /**
     * The connection is opened before it is wrapped, so a malformed URL or a failed connect
     * surfaces here as IOException.
     */
    public static HttpResult openGetRequest(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new HttpResult(connection);
    }

    public static final IntHolder newIntHolder(int value) {
        return new IntHolder(value);
    }

    /**
     * The body holds the whole UTF-8 encoding of collections, from offset 0 to its length, so the
     * bounds check always passes. Example: fileIndex 7 gives the name 7.json.
     */
    public static final SessionInfoData toSessionInfo(Ticket record, long id, long fileIndex, String collections) {
        Intrinsics.checkNotNullParameter(record, "<this>");
        Intrinsics.checkNotNullParameter(collections, "collections");
        Long boxedId = id;
        String sessionKey = record.getTicketId();
        String visitorKey = record.getLeadId();
        String fileName = fileIndex + ".json";
        // The upload mode is set only when priority is 1 and is null otherwise.
        Integer uploadMode = record.getPriority() == 1 ? Integer.valueOf(record.getPriority()) : null;
        MediaType mediaType = MediaType.get("application/octet-stream");
        byte[] bytes = collections.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        int length = bytes.length;
        Bounds.checkOffsetAndCount(bytes.length, 0, length);
        RequestBody body = RequestBody.create(bytes, mediaType, 0, length);
        return new SessionInfoData(boxedId, sessionKey, visitorKey, fileName, uploadMode, body);
    }

    /**
     * Each screenshot adds one duration record, built from its size value and its base file name.
     * A file part is added only when the file still exists, so the two lists can differ in length.
     * The start time sent is the screen id as a string.
     */
    public static final UploadRequest toUploadRequest(Ticket record, ScreenNode screenRecording) {
        Intrinsics.checkNotNullParameter(record, "<this>");
        Intrinsics.checkNotNullParameter(screenRecording, "screenRecording");
        ArrayList files = new ArrayList<>();
        ArrayList durations = new ArrayList<>();
        for (FileEntry screenshot : (List<FileEntry>) screenRecording.getScreenshots()) {
            Intrinsics.checkNotNullExpressionValue(screenshot, "screenshot");
            long duration = screenshot.getSizeBytes();
            String name = new File(screenshot.getFilePath()).getName();
            Intrinsics.checkNotNullExpressionValue(name, "File(filePath).name");
            durations.add(state.VideoUploadKt.createSnapshot(duration, name));
            File file = new File(screenshot.getFilePath());
            if (file.exists()) {
                files.add(state.VideoUploadKt.fromFile(file));
            }
        }
        String sessionKey = record.getTicketId();
        String visitorKey = record.getLeadId();
        AppConfig appConfig = AppConfig.INSTANCE;
        Session session = appConfig.getSession();
        Session currentSession = appConfig.getSession();
        String startTime = String.valueOf(screenRecording.getScreenId());
        // The account id comes from the first getSession() call and the property id from the second.
        return buildUploadRequest(sessionKey, visitorKey, session.accountId, currentSession.propertyId, startTime, durations, files);
    }
}
