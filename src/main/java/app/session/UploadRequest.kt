package app.session

import okhttp3.MultipartBody
import okhttp3.RequestBody

/** The multipart parts of a create-video call (VideoApi.createVideo). */
data class UploadRequest(
    val sid: RequestBody,
    val lid: RequestBody,
    val accountId: RequestBody,
    val propertyId: RequestBody,
    val videoName: RequestBody,
    val imagesDuration: RequestBody,
    val images: List<MultipartBody.Part>,
)
