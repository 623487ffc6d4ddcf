/*
 * Uploads one recorded screen as a video request from a background job, then clears the local
 * recording once the outcome is final. doWork reads the screen id and name from the input data,
 * fetches a ticket, and builds matching screenshot and attachment lists from the timeline entry,
 * or from one placeholder image when no screenshot list exists. It maps these into an upload
 * request and sends it. Success, a non-retryable error, or an error when runAttemptCount equals 5
 * removes the pending entry, calls deleteRecording and reports success. An HTTP 500, 502, 503 or
 * 504 before then returns retry and keeps the files for the next run.
 */
package com.zenratro.core.workers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.content.Context
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.draratix.mobile.R
import app.core.AppConfig
import app.logging.ScreenRegistry
import common.UploadResult
import com.zenratro.core.data.models.api.CreateVideoResponse
import app.di.AppComponent
import app.events.EventTimeline
import app.events.ProxyRegistry
import app.provider.ApplicationCallbacks
import app.provider.ContextProvider
import app.data.customer.ResourceUtils
import state.Attachment
import state.Screenshot
import state.createSnapshot
import state.fromFile
import state.mapToUpload
import state.saveWebp
import java.io.File
import kotlinx.coroutines.withContext

internal class UploadVideoWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    private val screenRecorder: AppConfig = AppConfig
    private val uploadStateRegistry: ScreenRegistry = ScreenRegistry
    private val screenRecordingDataSource: EventTimeline = EventTimeline.INSTANCE
    private val pendingUploads: ProxyRegistry = ProxyRegistry.INSTANCE

    override suspend fun doWork(): Result {
        // Without an app component the job fails at once, before any screen state is touched.
        val appComponent = AppComponent.ComponentHolder.instance ?: return Result.failure()

        // All steps, including the file and bitmap work below, run on the storage I/O dispatcher.
        return withContext(appComponent.storage.ioDispatcher) {

            // A missing id reads as 0L.
            val screenId = inputData.getLong("screen-id", 0L)
            // A missing name becomes the string "null", because toString is called on a nullable
            // String.
            val screenName = inputData.getString("screen-name").toString()
            val screenState = uploadStateRegistry.getScreenState(screenId)
            screenState?.markAsStarted()
            val config = screenRecorder.getSession()
            // With no ticket the job fails, and the screen state stays marked as started.
            val ticket = appComponent.navigator.fetchTicket(screenId)
                ?: return@withContext Result.failure()
            val screenRecord = EventTimeline.getEntry(screenId)
            val screenshots: MutableList<Screenshot> = arrayListOf()
            val attachments: MutableList<Attachment> = arrayListOf()

            // The placeholder is used only when the list is null, including when there is no entry
            // at all; an empty list gives empty lists and no placeholder.
            val recordedScreenshots = screenRecord?.screenshots
            if (recordedScreenshots != null) {
                // Only files that still exist are kept, and distinctBy keeps the first entry for
                // each file name, so two entries pointing at "a.webp" produce one snapshot.
                recordedScreenshots.filter { it.file.exists() }
                    .distinctBy {
                        it.file.name
                    }.filter { it.file.exists() }
                    .forEach { screenshot ->
                        val file = screenshot.file
                        // One snapshot and one attachment are added per file, so both lists stay
                        // index-aligned.
                        screenshots.add(
                            createSnapshot(
                                screenshot.focusTimeInNanos,
                                file.name
                            )
                        )
                        attachments.add(fromFile(file))
                    }
            } else {
                // No recorded screenshots: upload a placeholder image instead
                with(ApplicationCallbacks) {
                    val fileDir = ContextProvider.context?.filesDir
                    val dir = File(File(fileDir, "recordings"), "no-screenshot-available")
                    val file = File(dir, "no-screenshot-available.webp")
                    // The image is rendered only when the directory is missing; if the directory
                    // exists, the file is assumed to be there already.
                    if (!dir.exists()) {
                        dir.mkdir()
                        val context = ContextProvider.context?.applicationContext
                        context?.run {
                            ResourceUtils.getDrawableCompat(this, R.drawable.img_quality)
                                ?.also {
                                    // The drawable's intrinsic size sets the size of the saved
                                    // bitmap.
                                    val srcWidth = it.intrinsicWidth
                                    val srcHeight = it.intrinsicHeight
                                    val bitmap = when (it) {
                                        is BitmapDrawable -> {
                                            val bitmap = it.bitmap ?: throw IllegalArgumentException(
                                                "bitmap is null"
                                            )
                                            // The drawable's own bitmap is reused when its size
                                            // matches, otherwise a scaled copy is made.
                                            if (srcWidth == bitmap.width && srcHeight == bitmap.height) {
                                                bitmap
                                            } else {
                                                bitmap.scale(srcWidth, srcHeight)
                                            }
                                        }

                                        else -> {
                                            // The current bounds are saved so they can be restored
                                            // after drawing at intrinsic size, leaving the
                                            // drawable as it was found.
                                            val rect = Rect(it.bounds)
                                            val bitmap = createBitmap(
                                                srcWidth,
                                                srcHeight,
                                                Bitmap.Config.ARGB_8888,
                                            )
                                            it.setBounds(0, 0, srcWidth, srcHeight)
                                            it.draw(Canvas(bitmap))
                                            it.setBounds(rect.left, rect.top, rect.right, rect.bottom)
                                            bitmap
                                        }
                                    }
                                    // Saved as WebP at quality 100.
                                    saveWebp(file, bitmap, 100)
                                }
                        }
                    }

                    // The placeholder gets a fixed focus time of 500_000_000 ns, that is 0.5 s.
                    screenshots.add(
                        createSnapshot(
                            500_000_000L,
                            file.name
                        )
                    )
                    attachments.add(fromFile(file))
                }
            }


            // The screen id is sent as a decimal string in sid.
            val request = mapToUpload(
                ticketId = ticket.ticketId,
                leadId = ticket.leadId,
                accountId = config.accountId,
                propertyId = config.propertyId,
                sid = screenId.toString(),
                screenshots = screenshots,
                attachments = attachments
            )


            appComponent.client.log("👷 doWork upload video sid ${ticket.ticketId} and lid ${ticket.leadId} for screenId $screenId")
            val uploadResult = appComponent.uploadVideo(request)

            when (uploadResult) {
                is UploadResult.UploadSuccess -> {
                    // The cast requires a CreateVideoResponse as the success payload; any other
                    // type throws here.
                    appComponent.client.log("👷 doWork ${(uploadResult.data as CreateVideoResponse).message}")
                    pendingUploads.removeEntry(screenId)
                    deleteRecording(
                        screenId,
                        screenName,
                        appComponent
                    )
                    Result.success()
                }

                is UploadResult.UploadError -> {
                    appComponent.client.log("👷 doWork runAttemptCount: $runAttemptCount")
                    when {
                        // This check comes before the status-code check, so once runAttemptCount
                        // is 5 even a 503 stops. Returning success keeps the work from being
                        // scheduled again.
                        runAttemptCount == 5 -> {
                            appComponent.client.log("👷 doWork max number of retries exceeded, should STOP")
                            pendingUploads.removeEntry(screenId)
                            deleteRecording(
                                screenId,
                                screenName,
                                appComponent
                            )
                            Result.success()
                        }

                        uploadResult.statusCode == 500 || uploadResult.statusCode == 502 || uploadResult.statusCode == 503 || uploadResult.statusCode == 504 -> {
                            appComponent.client.log("👷 doWork should RETRY")
                            // Retry lets the work run again, and the recording stays on disk for
                            // that run.
                            Result.retry()
                        }

                        else -> {
                            // Any other status, for example 400, counts as final: cleanup runs and
                            // the job reports success.
                            appComponent.client.log("👷 doWork failure for $screenId, should STOP")
                            pendingUploads.removeEntry(screenId)
                            deleteRecording(
                                screenId,
                                screenName,
                                appComponent
                            )
                            Result.success()
                        }
                    }
                }
            }
        }
    }

    /**
     * Deletes the recording's root folder and drops the timeline entry only if the folder is gone.
     * The screen action is removed in every case.
     */
    private suspend fun deleteRecording(
        screenId: Long,
        screenName: String,
        appComponent: AppComponent
    ) {
        val screenRecord = EventTimeline.getEntry(screenId)
        // A missing entry, a null rootFile or a folder that no longer exists all count as deleted
        // (true).
        val deleted = screenRecord?.rootFile?.takeIf {
            it.exists()
        }?.let {
            it.deleteRecursively()
        } ?: true
        appComponent.client.log("folder $deleted deleted for screenId $screenId")
        // If deleteRecursively returns false, the timeline entry is kept and still points at the
        // partly deleted folder.
        if (deleted) {
            EventTimeline.removeEntry(screenId)
        }
        appComponent.navigator.removeScreenAction(screenId, screenName)
    }
}
