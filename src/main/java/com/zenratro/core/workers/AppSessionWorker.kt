/*
 * Runs as a WorkManager job that fetches session information for one customer, then stores the
 * session, derives sampling flags and publishes a link to the session view. doWork resolves the
 * shared component, builds a SamplingController and switches to the storage dispatcher before
 * handing control to SessionInfoStep, which does the network call and all the writes. Errors map
 * onto WorkManager outcomes: the 500, 502, 503 and 504 codes ask for a retry, while any other
 * error, or reaching the attempt limit, ends the job as success. On success the step writes global
 * state in a fixed order: the session first, then SamplingFlags.config, then SdkFlags.flags
 * derived from it.
 */
package com.zenratro.core.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.zenratro.core.data.models.api.SessionInfoResponse
import app.core.AppConfig
import common.UploadResult
import app.di.AppComponent.AppComponentImpl
import app.di.AppComponent.ComponentHolder
import kotlin.math.max
import kotlinx.coroutines.withContext
import links.SessionLinkSender
import mapping.SamplingMapper
import sampling.SamplingController
import sampling.SamplingFlags
import sampling.SdkFlags
import app.session3.Customer
import app.session3.Sampling
import app.session3.SamplingResult

class AppSessionWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    /**
     * Refers to the AppConfig object itself; the step reaches it through the worker to write the
     * session and then read it back.
     */
    private val sessionStore = AppConfig
    /**
     * Both objects are only passed into the SamplingController; the step writes
     * SamplingFlags.config and SdkFlags.flags on the types themselves.
     */
    private val samplingConfig = SamplingFlags.INSTANCE
    private val validationConfig = SdkFlags.INSTANCE

    override suspend fun doWork(): Result {

        // Without an initialised component there is nothing to call, so the job fails outright
        // instead of retrying.
        val sdkCore = ComponentHolder.instance ?: return Result.failure()

        val samplingController = SamplingController(
            sdkCore,
            samplingConfig,
            validationConfig
        )

        // The whole step, including the network call and the store writes, runs on the storage
        // layer's dispatcher.
        return withContext(sdkCore.storage.dispatcher) {
            SessionInfoStep(
                worker = this@AppSessionWorker,
                sdk = sdkCore,
                samplingController = samplingController
            ).invoke()
        }
    }

    /**
     * doWork creates one of these per run and calls invoke once; it keeps the worker so it can
     * read input data, the attempt count and the session store.
     */
    private class SessionInfoStep(
        private val worker: AppSessionWorker,
        private val sdk: AppComponentImpl,
        private val samplingController: SamplingController
    ) {

        suspend operator fun invoke(): Result {

            // Missing input keys default to 0, so a request without ids still goes out with a
            // Customer of account 0 and property 0.
            val customerAccountId = worker.inputData.getLong("account-id", 0)
            val customerPropertyId = worker.inputData.getLong("property-id", 0)
            val customer =
                Customer(customerAccountId, customerPropertyId)

            val uploadResult = sdk.interceptorLazy.value.fetchSessionInfo(customer = customer)

            when (uploadResult) {
                is UploadResult.UploadError -> {

                    val runAttemptCount = worker.runAttemptCount

                    sdk.client.log("\uD83D\uDC77 doWork getSessionInfo runAttemptCount: $runAttemptCount")

                    // runAttemptCount is 0 on the first run and grows by one per retry, so this
                    // stops on the sixth run; returning success ends the work without marking it
                    // failed.
                    return if (worker.runAttemptCount == 5) {
                        sdk.client.log("\uD83D\uDC77 doWork getSessionInfo max number of retries exceeded, should STOP")
                        Result.success()
                    } else if (
                        uploadResult.statusCode == 500 ||
                        uploadResult.statusCode == 502 ||
                        uploadResult.statusCode == 503 ||
                        uploadResult.statusCode == 504
                    ) {
                        // Only these four codes count as transient; for example 503 is retried
                        // under WorkManager's backoff, while 400 or 404 falls to the final branch.
                        sdk.client.log("\uD83D\uDC77 doWork getSessionInfo should RETRY")

                        Result.retry()
                    } else {
                        // Every other status code, client errors included, is final: the job ends
                        // as success and nothing is stored.
                        sdk.client.log("\uD83D\uDC77 doWork getSessionInfo failure for, should STOP")
                        Result.success()
                    }
                }

                is UploadResult.UploadSuccess -> {
                    sdk.client.log("\uD83D\uDC77 doWork getSessionInfo ${uploadResult.data}")

                    // The cast expects fetchSessionInfo to return a SessionInfoResponse on
                    // success; any other data type throws a ClassCastException here.
                    val response = uploadResult.data as SessionInfoResponse

                    // session data
                    worker.sessionStore.updateSession(sessionData = response.sessionData)

                    // sampling config
                    SamplingFlags.config = Sampling(
                        SamplingMapper.mapMethod(response.experienceMethod),
                        SamplingMapper.mapFlag(response.experienceSessionFlag),
                        SamplingMapper.mapFlag(response.experienceLeadFlag),
                        SamplingMapper.mapMethod(response.analysisMethod),
                        SamplingMapper.mapFlag(response.analysisSessionFlag),
                        SamplingMapper.mapFlag(response.analysisLeadFlag),
                        SamplingMapper.mapMethod(response.replayMethod),
                        SamplingMapper.mapFlag(response.replaySessionFlag),
                        SamplingMapper.mapFlag(response.replayLeadFlag),
                    ).also { it.analysisScreenFlag = SamplingMapper.mapFlag(response.analysisScreenFlag) }

                    // config was assigned just above, so this block runs with the new Sampling,
                    // including the analysisScreenFlag set through also because the constructor
                    // does not take it.
                    SamplingFlags.config?.let {
                        sdk.client.log("ValidateSampling.invoke method called for sampling $it")

                        // The experience check takes experienceMethod and experienceFlagValue(), the
                        // analysis check takes analysisMethod and the larger of its session and lead
                        // flags; replay is allowed only when the experience check passes and the
                        // replay check passes too.
                        SdkFlags.flags = SamplingResult(
                            SamplingController.isSamplingAllowed(
                                it.experienceMethod,
                                it.experienceFlagValue()
                            ),
                            SamplingController.isSamplingAllowed(
                                it.analysisMethod,
                                max(app.sampling.SamplingFlags.value(it.analysisSessionFlag), app.sampling.SamplingFlags.value(it.analysisLeadFlag))
                            ),
                            if (SamplingController.isSamplingAllowed(
                                    it.experienceMethod,
                                    it.experienceFlagValue()
                                )
                            ) {
                                // The larger of the two replay flag values decides; for values 2
                                // and 5, flag is 5.
                                val flag =
                                    max(app.sampling.SamplingFlags.value(it.replaySessionFlag), app.sampling.SamplingFlags.value(it.replayLeadFlag))
                                SamplingController.isSamplingAllowed(it.replayMethod, flag)
                            } else false,
                        )
                    }

                    // Maps the collection host from the response to its portal base URL; an
                    // unknown host yields an empty base, so the link becomes the relative path
                    // Sessions/View/di-….
                    val host = when (response.host) {
                        "dev-sigma-collection.analytics.example" -> "https://dev-sigma-app.analytics.example/"
                        "staging-collection.analytics.example" -> "https://staging-app.analytics.example/"
                        "collection.analytics.example" -> "https://portal.analytics.example/"
                        else -> ""
                    }

                    val builder = StringBuilder(host).append("Sessions/View/")

                    val session = worker.sessionStore.getSession()
                    builder.append("di-${session.propertyId}-${session.localSessionId}")
                    val sessionInfo = builder.toString()
                    SessionLinkSender.send(sessionInfo)
                }
            }

            // Reached only from the success branch, because every error path returns inside the
            // when.
            return Result.success()
        }
    }
}
