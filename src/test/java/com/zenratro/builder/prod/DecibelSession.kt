package com.zenratro.builder.prod

import android.app.Activity
import android.os.Looper
import app.session3.Customer
import io.realm.Realm
import kotlinx.coroutines.Job
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Empties the SDK's Realm store, which each SDK test starts from. */
fun emptyRealm() {
    Realm.init(RuntimeEnvironment.getApplication())
    Realm.getDefaultInstance().use { it.executeTransaction { realm -> realm.deleteAll() } }
}

/** Starts the SDK's session for [customer] and shows one activity; waits for what the SDK records of it. */
suspend fun DecibelRuntime.sessionWithAnActivity(customer: Customer): ActivityController<Activity> {
    initialize(customer)
    initJob!!.join()
    shadowOf(Looper.getMainLooper()).idle() // the SDK's global listeners start with the session
    val activity = Robolectric.buildActivity(Activity::class.java).setup()
    scope.coroutineContext[Job]!!.children.forEach { it.join() }
    return activity
}
