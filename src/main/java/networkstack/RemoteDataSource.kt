package networkstack

import app.session.UploadRequest
import app.session3.Customer
import app.session3.SessionInfoData
import common.UploadResult

interface RemoteDataSource {
    suspend fun uploadAsset(sessionInfoData: SessionInfoData): UploadResult
    suspend fun getSessionInfo(customer: Customer): UploadResult
    suspend fun createVideo(navViewModel: UploadRequest): UploadResult
}
