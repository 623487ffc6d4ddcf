package com.draratix.mobile.ui.unauthenticated.root

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthManagerActivityTest {
    private val authorize = "http://127.0.0.1/draratix.onmicrosoft.com/oauth2/v2.0/authorize?client_id=x&response_type=code"

    private fun intent(url: String?) = Intent(RuntimeEnvironment.getApplication(), AuthManagerActivity::class.java)
        .putExtra("com.draratix.mobile.activity.auth_url", url)

    @Test
    fun opensTheSignInPageAndReturnsTheRedirect() {
        Robolectric.buildActivity(AuthManagerActivity::class.java, intent(authorize)).setup().use { controller ->
            val tab = shadowOf(controller.get()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, tab.action)
            assertEquals(authorize, tab.dataString)
            val redirect = Uri.parse("msauth.com.example.utility://auth?code=abc")
            controller.newIntent(Intent(Intent.ACTION_VIEW, redirect))
            assertTrue(controller.get().isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
            assertEquals(redirect, shadowOf(controller.get()).resultIntent.data)
        }
    }

    @Test
    fun closingTheBrowserWithoutARedirectCancels() {
        Robolectric.buildActivity(AuthManagerActivity::class.java, intent(authorize)).setup().use { controller ->
            controller.pause().resume()
            assertTrue(controller.get().isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).resultCode)
        }
    }
}
