package app.scheduling

import android.content.Context
import androidx.work.WorkManager

/** Where the screen uploads are enqueued: the app's WorkManager. */
class UploadScheduler(private val context: Context) {
    val workManager: WorkManager
        get() = WorkManager.getInstance(context)
}
