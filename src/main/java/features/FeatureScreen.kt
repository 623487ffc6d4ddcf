/*
 * Runs at the end of a screen. It logs whether the screen's recordings folder exists, runs the
 * sampling upload task if a config is set, and saves the end scene. It then queues a screen info
 * upload under one WorkManager unique name and chains the video upload after it when allowed.
 * Finally it clears at most one sampling notify flag.
 */
package features

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import app.cache.SessionCache
import app.core.AppConfig
import app.logging.ScreenRegistry
import app.di.AppComponent.AppComponentImpl
import app.events.EventTimeline
import app.events.ProxyRegistry
import app.provider.ContextProvider
import app.session3.ScreenInfo
import app.state.UploadTaskRunner
import sampling.SamplingFlags
import sampling.SdkFlags
import com.zenratro.core.workers.UploadScreenInfoWorker
import com.zenratro.core.workers.UploadVideoWorker
import app.scheduling.UploadScheduler
import tracking.TrackingState
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class FeatureScreen(
    val dependencies: AppComponentImpl,
    val scope: CoroutineScope,
    private val scheduler: UploadScheduler,
    val uploader: FeatureTouch,
    val connectivity: TrackingState,
    val settings: FormAnalytics,
) {
    /**
     * Touching these singletons at construction makes their initialization happen before any
     * upload runs.
     */
    init {
        justToKeepInMemory()
    }

    private fun justToKeepInMemory() {
        // these are here to make sure they are initialized first
        val v1 = AppConfig
        val v2 = ScreenRegistry
        val v3 = EventTimeline.INSTANCE
        val v4 = ProxyRegistry.INSTANCE
        val v6 = SessionCache.instance
    }

    // saves the end of the screen and schedules the screen info and video uploads
    suspend fun uploadScreen(screen: ScreenInfo) {

        // If there is no context, the parent is null, and java.io.File then treats the path as the
        // relative "recordings".
        val recordingsFolder = File(ContextProvider.context?.filesDir, "recordings")
        // The list has a single entry, so joinToString adds no separator. For example, screenId 7
        // and screenName "Home" give "7-Home".
        val folderName = mutableListOf<String>().apply {
            add("${screen.screenId}-${screen.screenName}")
        }.joinToString("/")

        val folderExists = File(recordingsFolder, folderName).exists()

        dependencies.client.log(
            "🖥 FeatureScreen::uploadScreen uploadTasksImpl.uploadScreen screenId " +
                "${screen.screenId} screenName ${screen.screenName} folder name $folderName " +
                "exists $folderExists",
        )

        SamplingFlags.config?.let { config ->
            UploadTaskRunner.uploadScreen(
                config = config,
                screenId = screen.screenId,
                dependencies = dependencies,
            )
        }

        dependencies.navigator.saveEndScenes(
            screenId = screen.screenId,
            screenName = screen.screenName,
        )

        // This is true when replay is enabled or the folder from above exists. It decides only
        // whether the video request is chained below.
        val isNetworkAvailable = connectivity.isReplayEnabled() || folderExists

        // determine the network type for both uploads
        val uploadScreenInfoNetworkType = when (AppConfig.session.connectivityType) {
            ConnectivityKind.CELLULAR -> NetworkType.CONNECTED
            else -> NetworkType.UNMETERED
        }

        val uploadScreenInfoConstraints = Constraints.Builder()
            .setRequiredNetworkType(uploadScreenInfoNetworkType)
            .build()

        // The screen info and video workers get the same input keys, so they can find the same
        // screen.
        val uploadScreenInfoRequest = OneTimeWorkRequest.Builder(UploadScreenInfoWorker::class.java)
            .setConstraints(uploadScreenInfoConstraints)
            .setInputData(
                Data.Builder().putAll(
                    workDataOf(
                        "screen-id" to screen.screenId,
                        "screen-name" to screen.screenName,
                    ),
                ).build(),
            )
            .build()

        // the video upload uses the same constraints
        val uploadVideoRequest = OneTimeWorkRequest.Builder(UploadVideoWorker::class.java)
            .setConstraints(uploadScreenInfoConstraints)
            .setInputData(
                Data.Builder().putAll(
                    workDataOf(
                        "screen-id" to screen.screenId,
                        "screen-name" to screen.screenName,
                    ),
                ).build(),
            )
            .build()

        // New work is appended to any pending chain under the same name. If that chain has failed
        // or been cancelled, it is replaced instead. This lets uploads from successive screens run
        // one after another.
        val policy = ExistingWorkPolicy.APPEND_OR_REPLACE

        val enqueueScreenInfo = scheduler.workManager.beginUniqueWork(
            "uploadScreenInfo",
            policy,
            uploadScreenInfoRequest,
        )

        // Wait for the completion of the upload screen info
        // and now start the upload video
        if (isNetworkAvailable) {
            // With then, the video worker starts only after the screen info worker succeeds.
            enqueueScreenInfo.then(uploadVideoRequest).enqueue()
        } else {
            enqueueScreenInfo.enqueue()
        }

        // reset flags
        SamplingFlags.config?.run {
            // The first matching branch wins, so at most one flag is cleared per call. If both
            // flags are true, only the experience flag is reset now. The else branch yields null,
            // which skips the let, and the stored config stays as it was.
            when {
                shouldNotifyNotCollectExperience -> {
                    apply { shouldNotifyNotCollectExperience = false }
                }

                !SdkFlags.flags.isReplayDataCollectable && shouldNotifyNotCollectReplay -> {
                    apply { shouldNotifyNotCollectReplay = false }
                }

                else -> {
                    null
                }
            }
        }?.let { SamplingFlags.config = it }
    }
}
