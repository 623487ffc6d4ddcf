package app.state

import app.di.AppComponent.AppComponentImpl
import app.session3.Sampling
import models.SamplingStatus

/** The upload tasks of a screen that depend on the session's sampling. */
object UploadTaskRunner {
    /** Adds the sampling status (the flag values of experience, analysis and replay) to the screen's collections, which the screen info upload sends. */
    suspend fun uploadScreen(config: Sampling, screenId: Long, dependencies: AppComponentImpl) {
        val status = SamplingStatus(
            config.experienceFlagValue(),
            Sampling.flagValue(config.analysisSessionFlag),
            Sampling.flagValue(config.analysisScreenFlag),
            Sampling.flagValue(config.replaySessionFlag),
        )
        dependencies.client.log("UploadTaskRunner::uploadScreen screenId $screenId samplingStatus $status")
        dependencies.navigator.saveCollections(screenId, listOf(status))
    }
}
