package observers

import com.zenratro.core.data.models.api.CreateVideoResponse
import com.zenratro.core.data.models.api.UploadSessionResponse
import common.UploadResult
import app.di.AppComponent.AppComponentImpl
import app.state.RequestMapper
import app.data.model.PagedQuery
import app.data.model.ScreenNode
import app.data.model.Ticket
import java.io.File

/**
 * Uploads the screens of earlier replay sessions. (R8 merged a Play services measurement value
 * builder into this class; its classes are not served, so that role is left out.)
 */
class PreviousSessionsUploader(val dependencies: Any, val headerName: Any) {

    /**
     * Sends the screen info first; only when that succeeds is the screen removed from the
     * repository and its video uploaded.
     */
    suspend fun uploadScreen(
        currentSession: Ticket,
        ts: Long,
        screenInfo: PagedQuery,
        correlationId: String,
        sessionRecordMetadata: ScreenNode,
    ) {
        val sessionInfoDataBody =
            RequestMapper.toSessionInfo(
                currentSession,
                ts,
                screenInfo.offset,
                correlationId,
            )
        (dependencies as AppComponentImpl).run {
            val result = interceptRequest(sessionInfoDataBody)
            // On an upload error the screen stays in the repository and no video is sent, so it
            // can be tried again later.
            when (result) {
                is UploadResult.UploadError -> client.log("⬅️ PreviousSessions::uploadScreenInfo errorcode: ${result.statusCode} | message: ${result.message}")
                is UploadResult.UploadSuccess -> {
                    val response = result.data as UploadSessionResponse
                    client.log("⬅️ PreviousSessions::uploadScreen info ${sessionInfoDataBody.asset} result ${response.status}")
                    val screenId = screenInfo.offset
                    val screenName = screenInfo.name
                    client.log("⬅️ previous sessions remove screenId ${screenId} screenName $screenName")
                    navigator.removeScreenAction(screenId, screenName)
                    val videoInfoDataBody =
                        RequestMapper.toUploadRequest(
                            currentSession,
                            sessionRecordMetadata,
                        )
                    client.log("⬅️ PreviousSessions::uploadScreen videoInfoDataBody $videoInfoDataBody")
                    uploadVideo(currentSession, screenInfo, sessionRecordMetadata)
                }
            }
        }
    }

    /**
     * Deletes the screen recording, then removes the whole session by its ticket id.
     */
    suspend fun removeScreenRecording(screenId: Long, screenName: String, currentSession: Ticket) {
        (dependencies as AppComponentImpl).run {
            client.log("⬅️ previous sessions remove screen recording screenId ${screenId} screenName ${screenName}")

            navigator.removeScreenRecording(screenId, screenName)
            navigator.removeSession(currentSession.ticketId)
        }
    }

    /**
     * Runs only after the screen info upload succeeded; the stored recording and its folder are
     * removed only after the video is created.
     */
    suspend fun uploadVideo(currentSession: Ticket, screenInfo: PagedQuery, sessionRecordMetadata: ScreenNode) {
        val videoInfoDataBody =
            RequestMapper.toUploadRequest(
                currentSession,
                sessionRecordMetadata,
            )
        (dependencies as AppComponentImpl).run {
            client.log("⬅️ PreviousSessions::uploadScreen videoInfoDataBody $videoInfoDataBody")
            val result = uploadVideo(videoInfoDataBody)

            when (result) {
                is UploadResult.UploadError -> client.log("⬅️ PreviousSessions::uploadVideo errorcode: ${result.statusCode} | message: ${result.message}")
                is UploadResult.UploadSuccess -> {
                    val response = result.data as CreateVideoResponse
                    client.log("⬅️ PreviousSessions::uploadVideo ${response.message}")
                    val screenId = screenInfo.offset
                    val screenName = screenInfo.name
                    removeScreenRecording(screenId, screenName, currentSession)
                    //delete folder screen recording files
                    val folderIsDeleted =
                        File(sessionRecordMetadata.rootFilePath)
                            .takeIf { it.exists() }?.deleteRecursively() ?: true
                    client.log("⬅️ PreviousSessions::uploadVideo folderIsDeleted $folderIsDeleted")
                }
            }
        }
    }
}
