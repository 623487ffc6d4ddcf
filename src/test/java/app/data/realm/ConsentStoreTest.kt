package app.data.realm

import android.app.Application
import app.model.ConsentType
import app.session3.Customer
import app.session3.TeltaLor
import com.zenratro.builder.prod.Decibel
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentStoreTest {
    @Test
    fun consentsAreKeptPerCustomerAndReadBack() = runBlocking {
        Realm.init(RuntimeEnvironment.getApplication())
        Realm.getDefaultInstance().use { it.executeTransaction { realm -> realm.deleteAll() } }
        val sdk = Decibel.sdk
        sdk.initialize(Customer(9L, 44L))
        sdk.initJob!!.join()

        val consents = arrayListOf(TeltaLor(ConsentType.SCREEN_RECORDING, true), TeltaLor(ConsentType.ALL, false))
        SaveTeltaLorAction(sdk.realmRepository, consents).execute()
        assertEquals(consents, GetTeltaLorCoroutine(sdk.realmRepository)())
    }
}
