package com.zenratro.builder.prod

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.data.model.CachedPayload
import app.data.model.PagedQuery
import app.session3.Customer
import io.realm.Realm
import io.realm.kotlin.where
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashTest {
    @Before
    fun emptyStore() {
        emptyRealm()
    }

    @Test
    fun aCrashIsRecordedWithTheScreenItEnded() = runBlocking {
        val sdk = Decibel.sdk
        sdk.sessionWithAnActivity(Customer(8L, 43L))

        val main = Looper.getMainLooper().thread
        main.uncaughtExceptionHandler!!.uncaughtException(main, IllegalStateException("boom"))
        sdk.scope.coroutineContext[Job]!!.children.forEach { it.join() }

        val crashes = sdk.realmRepository.filterCollections("crash")
        assertTrue(crashes.single().data.contains("boom"))
        Realm.getDefaultInstance().use { realm ->
            val screen = realm.where<PagedQuery>().findAll().last { it.name == "Activity" }
            assertEquals("aE", (screen.results.last() as CachedPayload).type)
        }
    }
}
