package state

import android.graphics.Bitmap
import app.core.AppConfig
import app.model.PlatformType
import app.session.UploadRequest
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import models.ImageDuration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.concurrent.TimeUnit

/** A screenshot of a recording as the create-video call lists it: its file name and how long it was shown. */
typealias Screenshot = ImageDuration

/** A screenshot file sent with the create-video call. */
typealias Attachment = MultipartBody.Part

/** The seconds a screenshot was shown (milliseconds in a Flutter app); a time above 5 minutes counts as 1 second. */
fun createSnapshot(focusTime: Long, name: String): Screenshot {
    val flutter = AppConfig.current().settings.framework == PlatformType.FLUTTER
    val unit = if (flutter) TimeUnit.MILLISECONDS else TimeUnit.NANOSECONDS
    val seconds = if (unit.toSeconds(focusTime) > 300L) 1.0 else Math.abs(focusTime / (if (flutter) 1000.0 else 1.0E9))
    return ImageDuration(seconds, name)
}

fun fromFile(file: File): Attachment =
    MultipartBody.Part.createFormData("images", file.name, file.asRequestBody("image/webp".toMediaType()))

/** The parts of a create-video call: the session (ticket) and lead ids, the customer, the screen's id as the video name. */
fun mapToUpload(
    ticketId: String,
    leadId: String,
    accountId: Long,
    propertyId: Long,
    sid: String,
    screenshots: List<Screenshot>,
    attachments: List<Attachment>,
): UploadRequest {
    fun part(value: String) = value.toRequestBody("text/plain".toMediaType())
    return UploadRequest(
        part(ticketId),
        part(leadId),
        part(accountId.toString()),
        part(propertyId.toString()),
        part(sid),
        part(Json.encodeToString(ListSerializer(ImageDuration.Companion.serializer()), screenshots)),
        attachments,
    )
}

fun saveWebp(file: File, bitmap: Bitmap, quality: Int) {
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.WEBP, quality, it) }
}
