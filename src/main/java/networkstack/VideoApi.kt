/*
 * Declares Retrofit suspend endpoints for uploading raw session bytes, reading session info by
 * account and property, and creating a video from multipart form parts. Each returns the raw
 * Response, so the caller reads the status and error body itself.
 */
package networkstack

import com.zenratro.core.data.models.api.CreateVideoResponse
import com.zenratro.core.data.models.api.SessionInfoResponse
import com.zenratro.core.data.models.api.UploadSessionResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * createVideo sends each named RequestBody as one multipart form field, while images are pre-built
 * parts that carry their own headers, which is why that parameter has no name.
 */
interface VideoApi {


    @Headers("Content-Type:application/octet-stream")
    @POST("/asset/?type=asset")
    suspend fun uploadAsset(
        @Query("wid") wid: Number,
        @Query("sid") sid: String,
        @Query("lid") lid: String,
        @Query("passed") passed: Number,
        @Query("asset") asset: String,
        @Query("dnt") dnt: Number,
        @Body sessionData: RequestBody
    ): Response<UploadSessionResponse>

    // sid lid are in string
    // passed, dnt are in number type

    @GET("/i/{accountId}/{propertyId}/app.session")
    suspend fun getSessionInfo(
        @Path("accountId") accountId: Number,
        @Path("propertyId") propertyId: Number
    ): Response<SessionInfoResponse>


    // Create Video

    @Multipart
    @POST("/api/video/create")
    suspend fun createVideo(
        @Part("sid") sid: RequestBody,
        @Part("lid") lid: RequestBody,
        @Part("accountId") accountId: RequestBody,
        @Part("propertyId") propertyId: RequestBody,
        @Part("videoName") videoName: RequestBody,
        @Part("imagesDuration") imagesDuration: RequestBody,
        @Part images: List<MultipartBody.Part>
    ): Response<CreateVideoResponse>

}
