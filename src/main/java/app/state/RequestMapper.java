package app.state;

import app.session.UploadRequest;

import app.data.model.ScreenRecording;
import app.data.model.Screenshot;
import app.data.model.SessionRecord;

import charsets.TextCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import kotlinx.serialization.json.Json;

import network.HttpResult;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import settings.AppConfig;

import slots.IntHolder;
import slots.SnapshotIds;

import app.survey.MeasurementSupplier;

import util.Bounds;

import com.google.android.gms.internal.measurement.H5_2;
import com.google.android.gms.internal.measurement.K5_2;
import com.google.android.gms.internal.measurement.W4_2;
import com.google.android.gms.internal.measurement.Z4_2;

import io.realm.Q_2;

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
     * Every field becomes a string part, and the durations become one JSON-encoded list. files is
     * passed through unchanged.
     */
    public static final UploadRequest buildUploadRequest(String sessionKey, String visitorKey, long ownerId, long siteId, String startTime, ArrayList durations, ArrayList files) {
        return new UploadRequest(RequestParts.stringPart(sessionKey), RequestParts.stringPart(visitorKey), RequestParts.stringPart(String.valueOf(ownerId)),
                RequestParts.stringPart(String.valueOf(siteId)), RequestParts.stringPart(startTime),
                RequestParts.stringPart(Json.Default.encodeToString(BuiltinSerializersKt.ListSerializer(ImageDuration.Companion.serializer()), durations)), files);
    }

    public static final boolean isEqual(int first, int second) {
        return first == second;
    }

    /**
     * connect() throws IOException when the connection fails. The open connection is handed to
     * HttpResult.
     */
    public static HttpResult openGetRequest(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new HttpResult(connection);
    }

    public static final IntHolder newIntHolder(int value) {
        int current = SnapshotIds.CURRENT;
        return new IntHolder(value);
    }

    /**
     * A fileIndex of 3 gives the file name "3.json".
     */
    public static final SessionInfoData toSessionInfo(SessionRecord record, long id, long fileIndex, String collections) {
        Intrinsics.checkNotNullParameter(record, "<this>");
        Intrinsics.checkNotNullParameter(collections, "collections");
        Long boxedId = id;
        String sessionKey = record.getSessionKey();
        String visitorKey = record.getVisitorKey();
        String fileName = fileIndex + ".json";
        // The upload mode is kept only when it equals 1 and is null otherwise.
        Integer uploadMode = record.getUploadMode() == 1 ? Integer.valueOf(record.getUploadMode()) : null;
        Pattern pattern = MediaType.TYPE_PATTERN;
        MediaType mediaType = MediaType.Parser.parse("application/octet-stream");
        byte[] bytes = collections.getBytes(TextCharsets.DEFAULT);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        int length = bytes.length;
        // The offset is 0 and the count is the full length, so this check always passes.
        Bounds.checkOffsetAndCount(bytes.length, 0, length);
        RequestBody body = new RequestBody(mediaType, length, bytes, 0);
        return new SessionInfoData(boxedId, sessionKey, visitorKey, fileName, uploadMode, body);
    }

    /**
     * A duration record is added for every screenshot. A file part is added only for screenshots
     * whose file exists, so the two lists can differ in length.
     */
    public static final UploadRequest toUploadRequest(SessionRecord record, ScreenRecording screenRecording) {
        Intrinsics.checkNotNullParameter(record, "<this>");
        Intrinsics.checkNotNullParameter(screenRecording, "screenRecording");
        ArrayList files = new ArrayList<>();
        ArrayList durations = new ArrayList<>();
        for (Screenshot screenshot : (Q_2<Screenshot>) screenRecording.getScreenshots()) {
            Intrinsics.checkNotNullExpressionValue(screenshot, "screenshot");
            long duration = screenshot.getDuration();
            String name = new File(screenshot.getFilePath()).getName();
            Intrinsics.checkNotNullExpressionValue(name, "File(filePath).name");
            durations.add(InlineClassUtils.toDurationRecord(duration, name));
            File file = new File(screenshot.getFilePath());
            if (file.exists()) {
                files.add(FileParts.filePart(file));
            }
        }
        String sessionKey = record.getSessionKey();
        String visitorKey = record.getVisitorKey();
        AppConfig appConfig = AppConfig.INSTANCE;
        Session session = AppConfig.current();
        Session currentSession = AppConfig.current();
        String startTime = String.valueOf(screenRecording.getStartTime());
        // The owner id comes from the first current() call and the site id from the second.
        return buildUploadRequest(sessionKey, visitorKey, session.ownerId, currentSession.siteId, startTime, durations, files);
    }
}
