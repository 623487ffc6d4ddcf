/*
 * Roots the application's Hilt object graph. Six DoubleCheck providers, each a SingletonProvider
 * chosen by id, hold the once-per-app objects: the preferences DataStore, the preference
 * repository, the session cache, the network manager, the app view model and the account-list use
 * case. Static provide methods build unscoped repositories anew on every call from the shared
 * network manager, the session cache and the global coroutine dispatcher. Providers pull each
 * other lazily, so the first get() of the network manager also creates the DataStore, the
 * preference repository and the session cache. The app context must be non-null before any of them
 * is requested.
 */
package app.base;

import account.usecase.GetAccountListUseCase;
import android.app.DownloadManager;
import android.content.Context;
import app.account.AppViewModel;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import app.prefs.PreferenceRepository;
import app.repository.AccountRepositoryImpl2;
import app.repository.AuthenticationRepositoryImpl;
import app.repository.BillingRepositoryImpl;
import app.repository.MeterRepositoryImpl;
import app.repository.PreferenceRepositoryImpl;
import app.settings.DataStoreManager;
import app.settings.SessionCache;
import app.settings.SettingsStore;
import app.util.CryptoManager;
import app.util.CipherFactory;
import app.util.KeyGeneratorFactory;
import app.util.KeyStoreFactory;
import appcontext.AppContextHolder;
import com.draratix.mobile.DraratixMobileApplication;
import kotlin.LazyKt;
import androidx.core.content.ContextCompat;
import concurrency.DispatcherHolder;
import androidx.datastore.core.DataStore;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Collections;
import androidx.datastore.core.DataMigration;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.SharedPreferencesMigrationKt;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import app.network.NetworkManager;
import androidx.datastore.preferences.core.Preferences;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import support.BillingOptions;

public final class SingletonComponent extends SingletonComponentBase {
    public final SingletonComponent self = this;
    /**
     * Supplies the Android Context; each binding that uses it calls checkNotNull first, so a null
     * context throws on first use rather than being passed on.
     */
    public final AppContextHolder appContext;

    public final Provider<DataStore<Preferences>> httpClientProvider;
    public final Provider<PreferenceRepositoryImpl> storeProvider;
    public final Provider<SessionCache> sessionProvider;
    public final Provider<NetworkManager> deviceProvider;
    public final Provider<AppViewModel> analyticsProvider;
    public final Provider<GetAccountListUseCase> cryptoProvider;

    public SingletonComponent(AppContextHolder appContext) {
        this.appContext = appContext;
        // The out-of-order ids are harmless, because a wrapped provider reads the other fields
        // only inside get(), and that runs after the constructor has filled all six.
        this.httpClientProvider = DoubleCheck.provider(new SingletonProvider<>(this, 1));
        this.storeProvider = DoubleCheck.provider(new SingletonProvider<>(this, 0));
        this.sessionProvider = DoubleCheck.provider(new SingletonProvider<>(this, 2));
        this.deviceProvider = DoubleCheck.provider(new SingletonProvider<>(this, 3));
        this.analyticsProvider = DoubleCheck.provider(new SingletonProvider<>(this, 4));
        this.cryptoProvider = DoubleCheck.provider(new SingletonProvider<>(this, 5));
    }

    /**
     * Builds a new AuthenticationRepositoryImpl on each call; only the network manager and session
     * cache inside it are shared, and a null global dispatcher makes the call throw.
     */
    public static AuthenticationRepositoryImpl provideRequestBuilder(SingletonComponent component) {
        CoroutineDispatcher dispatcherProvider = DispatcherHolder.dispatcher;
        Intrinsics.checkNotNull(dispatcherProvider);
        NetworkManager networkManager = component.deviceProvider.get();
        SessionCache sessionCache = component.sessionProvider.get();
        return new AuthenticationRepositoryImpl(dispatcherProvider, networkManager, sessionCache);
    }

    /**
     * Follows the same pattern without the session cache; createPresenterDeps calls it twice and
     * gets two separate repositories.
     */
    public static AccountRepositoryImpl2 provideDownloadClient(SingletonComponent component) {
        CoroutineDispatcher dispatcherProvider = DispatcherHolder.dispatcher;
        Intrinsics.checkNotNull(dispatcherProvider);
        NetworkManager networkManager = component.deviceProvider.get();
        return new AccountRepositoryImpl2(dispatcherProvider, networkManager);
    }

    /**
     * Creates a new MeterRepositoryImpl on each call over the shared network manager; the outage
     * report factory calls it three times, once for each object that wraps it.
     */
    public static MeterRepositoryImpl provideAccountClient(SingletonComponent component) {
        CoroutineDispatcher dispatcherProvider = DispatcherHolder.dispatcher;
        Intrinsics.checkNotNull(dispatcherProvider);
        NetworkManager networkManager = component.deviceProvider.get();
        return new MeterRepositoryImpl(dispatcherProvider, networkManager);
    }

    /**
     * Builds a new BillingRepositoryImpl on each call from the dispatcher, the shared network
     * manager and session cache, and a new BillingOptions; a null dispatcher or app context throws
     * before the repository exists.
     */
    public static BillingRepositoryImpl provideNotificationService(SingletonComponent component) {
        CoroutineDispatcher dispatcherProvider = DispatcherHolder.dispatcher;
        Intrinsics.checkNotNull(dispatcherProvider);
        NetworkManager networkManager = component.deviceProvider.get();
        SessionCache sessionCache = component.sessionProvider.get();
        Context context = component.appContext.context;
        Intrinsics.checkNotNull(context);
        BillingOptions billingOptions = new BillingOptions(2);
        Intrinsics.checkNotNull(context);
        DownloadManager downloadManager = ContextCompat.getSystemService(context, DownloadManager.class);
        return new BillingRepositoryImpl(dispatcherProvider, networkManager, sessionCache, billingOptions);
    }

    /**
     * Each call wraps a newly made DataStoreManager in a new SettingsStore; only the DataStore
     * underneath is shared.
     */
    public static SettingsStore provideFacade(SingletonComponent component) {
        DataStoreManager chain = component.createInterceptorChain();
        return new SettingsStore(chain);
    }

    @Override
    public void injectApplication(DraratixMobileApplication application) {
        // All three fields receive the memoized instances, so the application holds the same
        // preference repository, session cache and network manager as every other binding.
        application.preferenceRepository = this.storeProvider.get();
        application.userManager = this.sessionProvider.get();
        application.networkManager = this.deviceProvider.get();
        // Requesting the app view model here creates it at application start; the instance then
        // stays cached in analyticsProvider for the activity and view models that ask for it
        // later.
        AppViewModel appViewModel = this.analyticsProvider.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder for the activity-retained scope that keeps a reference
        // to this singleton component.
        return new ComponentBuilders.RetainedCBuilder(this.self);
    }

    /**
     * Returns a new DataStoreManager on every call, each with its own new CryptoManager, while all
     * of them read and write the single shared preferences DataStore from id 1.
     */
    public DataStoreManager createInterceptorChain() {
        DataStore<Preferences> store = this.httpClientProvider.get();
        CryptoManager cryptoManager = new CryptoManager();
        Intrinsics.checkNotNullExpressionValue(Charset.forName("UTF-8"), "forName(...)");
        LazyKt.lazy(new CipherFactory());
        LazyKt.lazy(new KeyStoreFactory(cryptoManager));
        LazyKt.lazy(new KeyGeneratorFactory(cryptoManager));
        return new DataStoreManager(store, cryptoManager);
    }

    /**
     * Builds one singleton per id. Callers wrap it in DoubleCheck, so each case body runs at most
     * once per component, even though it calls helpers that create fresh objects.
     */
    public static final class SingletonProvider<T> implements Provider<T> {
        public final SingletonComponent component;
        public final int id;

        public SingletonProvider(SingletonComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public T get() {
            SingletonComponent self = this.component;
            T instance;
            switch (this.id) {
                // Id 0, the preference repository, needs the context and a new SettingsStore; its
                // DataStoreManager pulls the DataStore from id 1 first.
                case 0: {
                    Object companion = PreferenceRepositoryImpl.Companion;
                    Context context = self.appContext.context;
                    Intrinsics.checkNotNull(context);
                    DataStoreManager chain = self.createInterceptorChain();
                    SettingsStore store = new SettingsStore(chain);
                    instance = (T) new PreferenceRepositoryImpl(context, store);
                    break;
                }
                case 1: {
                    Context context = self.appContext.context;
                    Intrinsics.checkNotNull(context);
                    // Builds the single preferences DataStore; the app's old shared preferences are
                    // migrated into it before the first read.
                    List<DataMigration<Preferences>> migrations = Collections.singletonList(
                            SharedPreferencesMigrationKt.SharedPreferencesMigration(context, context.getPackageName() + "_preferences"));
                    // DataStore allows only one active instance per file, and the DoubleCheck
                    // wrapper around id 1 keeps this to one; the lambda defers resolving the
                    // settings file until the store asks for it.
                    instance = (T) PreferenceDataStoreFactory.INSTANCE.create(null, migrations,
                            () -> PreferenceDataStoreFile.preferencesDataStoreFile(context, "settings"));
                    break;
                }
                // Id 2 is built over the memoized preference repository, so the session cache
                // shares that instance with the application and the network manager.
                case 2: {
                    PreferenceRepository repo = self.storeProvider.get();
                    instance = (T) new SessionCache(repo);
                    break;
                }
                // Id 3 reuses the cached preference repository and session cache but gets its own
                // SettingsStore, separate from the one inside id 0.
                case 3: {
                    PreferenceRepository repo = self.storeProvider.get();
                    SessionCache cache = self.sessionProvider.get();
                    DataStoreManager chain = self.createInterceptorChain();
                    SettingsStore store = new SettingsStore(chain);
                    Context context = self.appContext.context;
                    Intrinsics.checkNotNull(context);
                    instance = (T) new NetworkManager(repo, cache, store, context);
                    break;
                }
                // Id 4 gets its SettingsStore from provideFacade, so the app view model also has
                // its own DataStoreManager over the shared DataStore.
                case 4: {
                    SettingsStore store = SingletonComponent.provideFacade(self);
                    instance = (T) new AppViewModel(store);
                    break;
                }
                // Id 5 gets a fresh account repository of its own, while its session cache is the
                // shared id 2 instance.
                case 5: {
                    AccountRepositoryImpl2 repo = SingletonComponent.provideDownloadClient(self);
                    SessionCache cache = self.sessionProvider.get();
                    instance = (T) new GetAccountListUseCase(repo, cache);
                    break;
                }
                // Ids run from 0 to 5 and must match those in the constructor; any other id throws
                // AssertionError with that id.
                default:
                    throw new AssertionError(this.id);
            }
            return instance;
        }
    }
}
