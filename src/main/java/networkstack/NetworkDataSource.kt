/*
 * Turns three remote calls, uploading session data, creating a video and fetching session info,
 * into UploadResult values. Each method passes its continuation object as the block that
 * withContext runs on networkStack.context, then maps the Retrofit Response through toApiResult.
 * Cancellation is rethrown, while every other failure becomes an UploadError with code 500, so
 * callers handle one result type.
 */
package networkstack

import android.content.Context
import app.provider.ApplicationHolder
import app.provider.ProviderInitializers
import app.session.UploadRequest
import app.session3.Customer
import app.session3.SessionInfoData
import com.zenratro.core.data.models.api.CreateVideoResponse
import com.zenratro.core.data.models.api.SessionInfoResponse
import com.zenratro.core.data.models.api.UploadSessionResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import common.UploadResult
import retrofit2.Response
import java.io.IOException

/**
 * Status code reported for failures that never produced an HTTP reply, such as a dropped
 * connection.
 */
private const val HTTP_CODE_SERVER_ERROR = 500

class NetworkDataSource(val networkStack: NetworkStack) : RemoteDataSource {

    /**
     * Runs at construction, so the cast on the next step fails unless
     * ApplicationHolder.application already holds a Context.
     */
    init {
        ProviderInitializers.queue
        NetworkStack.ConnectionType.getConnectionType(ApplicationHolder.application as Context)
    }


    /**
     * Runs on networkStack.context. A non-2xx reply keeps the server's code and error text. Any
     * thrown failure other than cancellation becomes code 500 with its message, or "Error" when
     * the message is null.
     */
    override suspend fun uploadAsset(sessionInfoData: SessionInfoData): UploadResult {
        return try {
            val result: Response<UploadSessionResponse> =
                withContext(
                    networkStack.context,
                    UploadSessionContinuation(networkStack, sessionInfoData)
                )
            result.toApiResult()
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            UploadResult.UploadError(
                HTTP_CODE_SERVER_ERROR,
                e.localizedMessage ?: "Error"
            )
        } catch (t: Throwable) {
            UploadResult.UploadError(
                HTTP_CODE_SERVER_ERROR,
                t.localizedMessage ?: "Error"
            )
        }
    }

    /**
     * Same error mapping as uploadAsset: a thrown failure other than cancellation never escapes
     * and becomes UploadError with code 500.
     */
    override suspend fun createVideo(navViewModel: UploadRequest): UploadResult {
        return try {
            val result: Response<CreateVideoResponse> =
                withContext(
                    networkStack.context,
                    CreateVideoContinuation(networkStack, navViewModel)
                )
            result.toApiResult()
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            UploadResult.UploadError(
                HTTP_CODE_SERVER_ERROR,
                e.localizedMessage ?: "Error"
            )
        } catch (t: Throwable) {
            UploadResult.UploadError(
                HTTP_CODE_SERVER_ERROR,
                t.localizedMessage ?: "Error"
            )
        }
    }

    /**
     * Uses the same error mapping as the two methods above, with the customer handed to
     * SessionInfoContinuation.
     */
    override suspend fun getSessionInfo(customer: Customer): UploadResult {
        return try {
            val result: Response<SessionInfoResponse> =
                withContext(
                    networkStack.context,
                    SessionInfoContinuation(networkStack, customer)
                )
            result.toApiResult()
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            UploadResult.UploadError(
                HTTP_CODE_SERVER_ERROR,
                e.localizedMessage ?: "Error"
            )
        } catch (t: Throwable) {
            UploadResult.UploadError(
                HTTP_CODE_SERVER_ERROR,
                t.localizedMessage ?: "Error"
            )
        }
    }
}
