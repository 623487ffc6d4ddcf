/*
 * Looks up a screen's recording and its collection path parts through the navigator, logs them,
 * and passes both to the uploader's uploadScreen along with rate and screenId. The upload is
 * skipped when the recording or its children list is null. When there is exactly one screenshot
 * within the bound, the path parts are first replaced by the navigator's filtered collections.
 */
package observers

import app.data.model.PagedQuery
import app.di.AppComponent.AppComponentImpl
import app.data.model.Ticket
import java.util.concurrent.TimeUnit

suspend fun uploadScreenCoroutine(
    `this`: PreviousSessionsUploader,
    usagePatterns: PagedQuery,
    rate: Ticket,
    screenId: Long
) {
    // Each dependency access casts to AppComponentImpl and throws ClassCastException if the
    // uploader holds another type; the lookups use usagePatterns.offset, while screenId only goes
    // to uploadScreen.
    val screenRecording = (`this`.dependencies as AppComponentImpl).navigator.getScreenRecording(usagePatterns.offset)
    (`this`.dependencies as AppComponentImpl).client.log("⬅️ PreviousSessions::uploadScreen method called -> screenName: ${usagePatterns.name} | screenshots count: ${screenRecording?.children?.size}")
    // The log above runs first, so a missing recording is still logged, with a null count.
    if (screenRecording == null) return
    val screenshots = screenRecording.children ?: return
    var pathParts = (`this`.dependencies as AppComponentImpl).navigator.getCollections(usagePatterns.offset)
    (`this`.dependencies as AppComponentImpl).client.log("⬅️ PreviousSessions::uploadScreen info collections $pathParts")
    // A single screenshot lasting at most one second gets its collections re-read through the filter
    if (screenshots.size == 1) {
        val first = screenshots.first()
        if (first != null && first.sizeBytes <= TimeUnit.SECONDS.toNanos(1L)) {
            (`this`.dependencies as AppComponentImpl).client.log("⬅️ Fixed collections data for screenId: ${usagePatterns.offset} | before filter collections $pathParts")
            // The filtered result replaces the earlier list outright; nothing from the unfiltered
            // list is kept.
            pathParts = (`this`.dependencies as AppComponentImpl).navigator.filterCollections(usagePatterns.offset)
            (`this`.dependencies as AppComponentImpl).client.log("⬅️ Fixed collections data for screenId: ${usagePatterns.offset}| after filter collections $pathParts")
        }
    }
    `this`.uploadScreen(rate, screenId, usagePatterns, pathParts, screenRecording)
}
