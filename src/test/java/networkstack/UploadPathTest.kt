package networkstack

import android.app.Application
import app.session3.Customer
import app.session3.SessionInfoData
import com.zenratro.core.data.models.api.SessionInfoResponse
import com.zenratro.core.data.models.api.UploadSessionResponse
import common.UploadResult
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.ReplayServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UploadPathTest {
    private val server = ReplayServer.start()
    private val source = NetworkDataSource(NetworkStack(server.baseUrl()))

    @After fun stop() { runCatching { server.stop() } }

    @Test
    fun sessionDataReachesTheCollectorAsSent() = runBlocking {
        val data = """{"screens":[1,2]}"""
        val info = SessionInfoData(5L, "sid-1", "lid-1", "screen-3", 0, data.toRequestBody("application/octet-stream".toMediaType()))
        assertEquals(UploadResult.UploadSuccess(UploadSessionResponse("ok")), source.uploadAsset(info))
        val got = server.received.single()
        assertEquals(data, got.bodyText())
        assertEquals("type=asset&wid=5&sid=sid-1&lid=lid-1&passed=1&asset=screen-3&dnt=0", got.query)
    }

    @Test
    fun sessionInfoIsAskedForTheCustomersAccountAndProperty() = runBlocking {
        val result = source.getSessionInfo(Customer(7, 9)) as UploadResult.UploadSuccess
        assertEquals("7-9", (result.data as SessionInfoResponse).sessionData)
    }

    @Test
    fun anUnreachableCollectorGivesError500() = runBlocking {
        server.stop()
        val result = source.getSessionInfo(Customer(7, 9)) as UploadResult.UploadError
        assertEquals(500, result.statusCode)
    }
}
