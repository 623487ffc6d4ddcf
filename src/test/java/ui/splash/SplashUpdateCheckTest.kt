package ui.splash

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashUpdateCheckTest {
    private val manager = FakeAppUpdateManager(ApplicationProvider.getApplicationContext())
    // the Compose launcher's constructor is internal; an unregistered one is enough here
    @Suppress("UNCHECKED_CAST")
    private val launcher = ManagedActivityResultLauncher::class.java.declaredConstructors.first().newInstance(
        Class.forName("androidx.activity.compose.ActivityResultLauncherHolder").getDeclaredConstructor().newInstance(),
        mutableStateOf(ActivityResultContracts.StartIntentSenderForResult())
    ) as ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>
    private val showSplash = mutableStateOf(false)

    private fun check() {
        manager.appUpdateInfo.addOnSuccessListener(UpdateResultHandler(manager, launcher, showSplash))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun noUpdateLetsTheSplashGoOn() {
        manager.setUpdateNotAvailable()
        check()
        assertTrue(showSplash.value)
        assertFalse(manager.isConfirmationDialogVisible)
    }

    @Test
    fun availableUpdateStartsTheImmediateFlow() {
        manager.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        check()
        assertTrue(manager.isImmediateFlowVisible)
        assertFalse(showSplash.value)
    }
}
