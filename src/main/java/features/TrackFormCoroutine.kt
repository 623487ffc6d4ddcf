/*
 * Runs form tracking as a suspend call that switches to the IO dispatcher and hands the analytics
 * object and form name to an inner class.
 */
package features

import kotlinx.coroutines.withContext

class TrackFormCoroutine(
    private val featureAllInSession: FormAnalytics,
    private val formActivityName: String,
) {
    /**
     * The caller stays suspended until the inner run returns on IO.
     */
    suspend fun trackForm() {
        return withContext(kotlinx.coroutines.Dispatchers.IO) {
            TrackFormInnerCoroutine(featureAllInSession, formActivityName).run()
        }
    }

    class TrackFormInnerCoroutine(
        private val featureAllInSession: FormAnalytics,
        private val formName: String
    ) {
        // Runs on the IO dispatcher and does no work.
        suspend fun run() {
        }
    }
}
