package app.storage

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import app.storage.room.Notification2
import app.storage.room.Username
import com.draratix.mobile.model.database.AppDatabase
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val io = Executors.newSingleThreadExecutor()

    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    @Test
    fun rowsAreReadBackAfterReopening() {
        onIo {
            AppDatabase.getInstance(app).usernameDao().insert(Username("alex"))
            AppDatabase.getInstance(app).notificationDao().insert(Notification2().apply { title = "Outage"; message = "Restored"; accountNumber = "11000000001" })
            AppDatabase.instance.close()
        }
        AppDatabase.instance = null
        onIo {
            val db = AppDatabase.getInstance(app)
            assertEquals("alex", db.usernameDao().findByUserName("alex")!!.userName)
            assertNull(db.usernameDao().findByUserName("sam"))
            val rows = db.notificationDao().loadForAccounts(arrayOf("11000000001"))
            assertEquals("Restored", (rows[0] as Notification2).message)
            db.close()
        }
    }
}
