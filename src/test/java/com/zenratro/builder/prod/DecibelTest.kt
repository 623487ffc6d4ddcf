package com.zenratro.builder.prod

import android.app.Activity
import android.app.Application
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import app.data.model.ItemCollection
import app.data.model.PagedQuery
import app.data.model.Ticket
import app.render.ScreenTracker
import app.session.SessionDataTypeStartScreen
import app.session3.Customer
import io.realm.Realm
import io.realm.kotlin.where
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DecibelTest {
    @Before
    fun emptyStore() {
        emptyRealm()
    }

    @Test
    fun initializeStartsASessionAndRecordsTheScreensShown() = runBlocking {
        val sdk = Decibel.sdk
        val activity = sdk.sessionWithAnActivity(Customer(7L, 42L))
        activity.pause()
        sdk.scope.coroutineContext[Job]!!.children.forEach { it.join() }

        Realm.getDefaultInstance().use { realm ->
            val customer = realm.where<ItemCollection>().equalTo("accountId", 7L).equalTo("propertyId", 42L).findFirst()
            val session = (customer!!.tickets as List<Ticket>).single()
            assertEquals(sdk.sessionId, session.ticketId)
            val screen = (session.screens as List<PagedQuery>).single { it.name == "Activity" }
            val events = (screen.results as List<app.data.model.CachedPayload>).map { it.type }
            assertEquals(listOf("screen", "aM", "aE"), events)
            val start = ScreenTracker.parseAction(screen.limit, screen.results[0] as app.data.model.CachedPayload, ScreenTracker(sdk.logger))
            assertEquals("Activity", (start as SessionDataTypeStartScreen).payload.sN)
            assertNotNull(realm.where<PagedQuery>().equalTo("id", screen.offset).findFirst())
        }
    }
}
