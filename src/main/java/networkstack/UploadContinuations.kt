package networkstack

import app.session.UploadRequest
import app.session3.Customer
import app.session3.SessionInfoData
import com.zenratro.core.data.models.api.CreateVideoResponse
import com.zenratro.core.data.models.api.SessionInfoResponse
import com.zenratro.core.data.models.api.UploadSessionResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class UploadSessionContinuation(private val stack: NetworkStack, private val info: SessionInfoData) :
    suspend (CoroutineScope) -> Response<UploadSessionResponse> {
    override suspend fun invoke(scope: CoroutineScope): Response<UploadSessionResponse> =
        stack.api.uploadAsset(info.wid ?: 0L, info.sid, info.lid, 1, info.asset, info.ipHandling ?: 0, info.sessionData)
}

class SessionInfoContinuation(private val stack: NetworkStack, private val customer: Customer) :
    suspend (CoroutineScope) -> Response<SessionInfoResponse> {
    override suspend fun invoke(scope: CoroutineScope): Response<SessionInfoResponse> =
        stack.api.getSessionInfo(customer.accountId, customer.propertyId)
}

class CreateVideoContinuation(private val stack: NetworkStack, private val request: UploadRequest) :
    suspend (CoroutineScope) -> Response<CreateVideoResponse> {
    override suspend fun invoke(scope: CoroutineScope): Response<CreateVideoResponse> = with(request) {
        stack.api.createVideo(sid, lid, accountId, propertyId, videoName, imagesDuration, images)
    }
}
