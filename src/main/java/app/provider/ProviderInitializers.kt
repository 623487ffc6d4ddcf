package app.provider

import java.util.concurrent.ConcurrentLinkedQueue

/** Initializers queued by the SDK's providers before the application is ready. */
object ProviderInitializers {
    @JvmField val queue = ConcurrentLinkedQueue<Runnable>()
}
