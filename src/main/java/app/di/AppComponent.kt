/*
 * Provides one container whose services are created lazily on first access by small factory
 * objects that read other lazy members of the same instance. Storage, both loggers, the repository
 * and the network interceptor share appConfig and the context taken from ApplicationHolder.
 * Building the interceptor pulls in storage, client and navigator, and building client pulls in
 * analytics and navigator, so the first suspend call that reaches the interceptor builds the whole
 * graph. ActivityLifecycleCallbacks are attached to the application held at construction.
 * ComponentHolder keeps one instance in a mutable static field.
 */
package app.di

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.data.realm.RealmRepository
import app.provider.ActivityHolder
import app.provider.ApplicationCallbacks
import app.provider.ApplicationHolder
import app.session.SessionEvent
import app.session.UploadRequest
import common.UploadResult
import app.session3.Params
import app.session3.SessionInfoData
import core.Logger
import core.Storage
import networkstack.NetworkInterceptor

/**
 * Exposes only the logger and the repository; everything else is reached through the
 * implementation class.
 */
interface AppComponent {
    val client: Logger
    val navigator: RealmRepository

    class AppComponentImpl(
        val appConfig: Params
    ) : AppComponent {

        /**
         * Reads the callbacks holder first, then the application, and throws when none is held;
         * because a failed lazy initializer is not cached, the next access tries again.
         */
        val context: Context by lazy {
            ApplicationCallbacks.callbacks
            ApplicationHolder.application
                ?: throw NullPointerException("null cannot be cast to non-null type android.content.Context")
        }

        /**
         * Each factory is a Function0 that keeps this instance, so its invoke can read sibling
         * lazy properties; the dependencies form a chain without loops: client needs analytics and
         * navigator, and analytics needs storage.
         */
        val storage: Storage by lazy(StorageFactory(this))
        override val client: Logger by lazy(ClientFactory(this))
        /**
         * Throws NullPointerException when there is no current activity and ClassCastException
         * when that activity is not a LifecycleOwner.
         */
        private val lifecycleOwner: LifecycleOwner by lazy {
            val activity = ActivityHolder.currentActivity()
                ?: throw NullPointerException("null cannot be cast to non-null type androidx.lifecycle.LifecycleOwner")
            activity as LifecycleOwner
        }
        /**
         * These three lazies hold only the result of reading a holder, and that read happens on
         * first access.
         */
        private val sessionInitializer by lazy(SessionInitializer(this))
        private val activityInitializer by lazy(ActivityInitializer(this))
        private val networkInitializer by lazy(NetworkInitializer(this))
        private val analytics: Logger by lazy(AnalyticsFactory(this))
        override val navigator: RealmRepository by lazy(NavigatorFactory(this))

        /**
         * Needs storage, client and navigator, so creating it also creates them.
         */
        private val interceptor: NetworkInterceptor by lazy(InterceptorFactory(this))
        /** The interceptor as the workers reach it. */
        val interceptorLazy: Lazy<NetworkInterceptor> get() = lazyOf(interceptor)
        /**
         * Unlike context, this is read once at construction and may stay null, in which case the
         * register and unregister calls do nothing.
         */
        val application: Application?

        init {
            val callbacks = ApplicationCallbacks.callbacks
            application = ApplicationHolder.application
        }

        /** The SDK's dispatchers (main, io). */
        val dispatchers get() = appConfig.dispatchers

        /**
         * LinkedHashMap keeps insertion order and accepts null keys and values; it is not
         * synchronized, so concurrent writers need outside locking.
         */
        val sessionMap = LinkedHashMap<Any?, Any?>()
        val observerMap = LinkedHashMap<Any?, Any?>()
        /** The fragment lifecycle owners and their listeners (FragmentListenersDisabler removes them). */
        val fragmentOwners = LinkedHashMap<Any?, Any?>()
        val fragmentListeners = LinkedHashMap<Any?, androidx.lifecycle.LifecycleObserver>()

        /**
         * The first call to this, uploadVideo or interceptEvent creates the interceptor and its
         * dependencies.
         */
        suspend fun interceptRequest(sessionInfo: SessionInfoData): UploadResult =
            interceptor.interceptRequest(sessionInfo)

        /** Sends a screen's recording to the collector (UploadVideoWorker). */
        suspend fun uploadVideo(request: UploadRequest): UploadResult = interceptor.source.createVideo(request)

        suspend fun interceptEvent(event: SessionEvent?) {
            interceptor.interceptEvent(event)
        }

        // Re-registers the listener (the SDK's ActivityLifecycleListener) so it is never registered twice.
        suspend fun registerCallbacks(callbacks: Application.ActivityLifecycleCallbacks?) {
            unregisterCallbacks(callbacks)
            // Because of the removal just above, a listener passed twice ends up registered once.
            application?.registerActivityLifecycleCallbacks(callbacks)
        }

        fun unregisterCallbacks(callbacks: Application.ActivityLifecycleCallbacks?) {
            application?.unregisterActivityLifecycleCallbacks(callbacks)
        }

        class SessionInitializer(val impl: AppComponentImpl) : Function0<Unit?> {
            override fun invoke() {
                ApplicationCallbacks.callbacks
            }
        }

        private class ActivityInitializer(val impl: AppComponentImpl) : Function0<Unit?> {
            override fun invoke() {
                ActivityHolder.currentActivity()
            }
        }

        private class NetworkInitializer(val impl: AppComponentImpl) : Function0<Unit?> {
            override fun invoke() {
                ApplicationHolder.application
            }
        }

        private class StorageFactory(val impl: AppComponentImpl) : Function0<Storage> {
            override fun invoke(): Storage {
                return Storage(impl.appConfig, impl.context)
            }
        }

        private class ClientFactory(val impl: AppComponentImpl) : Function0<Logger> {
            override fun invoke(): Logger {
                return Logger(
                    impl.appConfig,
                    impl.context,
                    impl.analytics,
                    impl.navigator
                )
            }
        }

        private class AnalyticsFactory(val impl: AppComponentImpl) : Function0<Logger> {
            override fun invoke(): Logger {
                return Logger(
                    impl.appConfig,
                    impl.context,
                    impl.storage
                )
            }
        }

        private class NavigatorFactory(val impl: AppComponentImpl) : Function0<RealmRepository> {
            override fun invoke(): RealmRepository {
                return RealmRepository(impl.appConfig, impl.context)
            }
        }

        /**
         * The screen registry comes from appConfig rather than from another lazy member.
         */
        private class InterceptorFactory(val impl: AppComponentImpl) : Function0<NetworkInterceptor> {
            override fun invoke(): NetworkInterceptor {
                val screenRegistry = impl.appConfig.screens
                return NetworkInterceptor(
                    appConfig = impl.appConfig,
                    context = impl.context,
                    storage = impl.storage,
                    logger = impl.client,
                    navigator = impl.navigator,
                    screens = screenRegistry
                )
            }
        }
    }

    class ComponentHolder {
        companion object {
            /**
             * Null until some caller assigns it; nothing here synchronizes access, so readers must
             * handle null.
             */
            var instance: AppComponentImpl? = null
        }
    }
}
