package app.base;

import account.usecase.GetAccountListUseCase;
import android.app.DownloadManager;
import app.account.AppViewModel;
import app.data.customer.ContextHolder;
import app.data.store.SerializerAdapter;
import app.prefs.PreferenceRepository;
import app.repository.AccountRepositoryImpl2;
import app.repository.AuthenticationRepositoryImpl;
import app.repository.BillingRepositoryImpl;
import app.repository.MeterRepositoryImpl;
import app.repository.PreferenceRepositoryImpl;
import app.settings.DataStoreManager;
import app.settings.SessionCache;
import app.settings.SettingsStore;
import app.storage.StorageHolder;
import app.util.CryptoManager;
import app.util.CryptoManager.CipherFactory;
import app.util.CryptoManager.KeyGeneratorFactory;
import app.util.CryptoManager.KeyStoreFactory;
import appcontext.AppContextHolder;
import collections.Lists;
import com.draratix.mobile.DraratixMobileApplication;
import common.LazyFactory;
import compat.ContextHelpers;
import concurrency.DispatcherHolder;
import concurrency.OutageTextAnalyticsHook;
import concurrency.ScopeProvider;
import contexts.CoroutineScopes;
import datastore.DataStore;
import datastore.DataStoreBuilder;
import datastore.MigrationList;
import di.Provider;
import di.ProviderFactory;
import filesystem.FileSystem;
import filesystem.FileSystems;
import java.nio.charset.Charset;
import java.util.LinkedHashSet;
import java.util.List;
import migration.Cleanup;
import migration.MigrationConfig;
import migration.MigrationKeys;
import network.NetworkManager;
import nullness.NullChecks;
import preferences.PreferenceFactory;
import preferences.Preferences;
import preferences.PreferencesStore;
import runtime.Intrinsics;
import scheduling.DispatcherProvider;
import scopes.DataStoreScope;
import sharedprefs.Exclusions;
import sharedprefs.PreferencesMigration;
import storage.AndroidStorage;
import storage.JsonSerializer;
import support.BillingOptions;

/**
 * Owns the application-wide bindings, which are built lazily on first get through the id-switched
 * provider below.
 */
public final class SingletonComponent extends SingletonComponentBase {
    public final SingletonComponent self = this;
    public final AppContextHolder appContext;

    public final Provider<DataStore<Preferences>> httpClientProvider;
    public final Provider<PreferenceRepositoryImpl> storeProvider;
    public final Provider<SessionCache> sessionProvider;
    public final Provider<NetworkManager> deviceProvider;
    public final Provider<AppViewModel> analyticsProvider;
    public final Provider<GetAccountListUseCase> cryptoProvider;

    public SingletonComponent(AppContextHolder appContext) {
        this.appContext = appContext;
        // The ids are not in field order: 1 is the preferences DataStore and 0 is the repository
        // built on it. Each id must match its case in the singleton provider.
        this.httpClientProvider = ProviderFactory.provider(new SingletonProvider<>(this, 1));
        this.storeProvider = ProviderFactory.provider(new SingletonProvider<>(this, 0));
        this.sessionProvider = ProviderFactory.provider(new SingletonProvider<>(this, 2));
        this.deviceProvider = ProviderFactory.provider(new SingletonProvider<>(this, 3));
        this.analyticsProvider = ProviderFactory.provider(new SingletonProvider<>(this, 4));
        this.cryptoProvider = ProviderFactory.provider(new SingletonProvider<>(this, 5));
    }

    /**
     * Every call builds a new repository, while the network manager and the session cache are
     * shared.
     */
    public static AuthenticationRepositoryImpl provideRequestBuilder(SingletonComponent component) {
        DispatcherProvider dispatcherProvider = DispatcherHolder.dispatcher;
        NullChecks.check(dispatcherProvider);
        NetworkManager networkManager = component.deviceProvider.get();
        SessionCache sessionCache = component.sessionProvider.get();
        return new AuthenticationRepositoryImpl(dispatcherProvider, networkManager, sessionCache);
    }

    public static AccountRepositoryImpl2 provideDownloadClient(SingletonComponent component) {
        DispatcherProvider dispatcherProvider = DispatcherHolder.dispatcher;
        NullChecks.check(dispatcherProvider);
        NetworkManager networkManager = component.deviceProvider.get();
        return new AccountRepositoryImpl2(dispatcherProvider, networkManager);
    }

    public static MeterRepositoryImpl provideAccountClient(SingletonComponent component) {
        DispatcherProvider dispatcherProvider = DispatcherHolder.dispatcher;
        NullChecks.check(dispatcherProvider);
        NetworkManager networkManager = component.deviceProvider.get();
        return new MeterRepositoryImpl(dispatcherProvider, networkManager);
    }

    public static BillingRepositoryImpl provideNotificationService(SingletonComponent component) {
        DispatcherProvider dispatcherProvider = DispatcherHolder.dispatcher;
        NullChecks.check(dispatcherProvider);
        NetworkManager networkManager = component.deviceProvider.get();
        SessionCache sessionCache = component.sessionProvider.get();
        // The DownloadManager looked up below is never passed on; only the lookup and the null
        // checks run.
        ApplicationContext context = component.appContext.context;
        NullChecks.check(context);
        // The billing options are always built with the value 2.
        BillingOptions billingOptions = new BillingOptions(2);
        NullChecks.check(context);
        DownloadManager downloadManager = ContextHelpers.SystemServices.get(context, DownloadManager.class);
        return new BillingRepositoryImpl(dispatcherProvider, networkManager, sessionCache, billingOptions);
    }

    public static SettingsStore provideFacade(SingletonComponent component) {
        DataStoreManager chain = component.createInterceptorChain();
        return new SettingsStore(chain);
    }

    @Override
    public void injectApplication(DraratixMobileApplication application) {
        application.preferenceRepository = this.storeProvider.get();
        application.userManager = this.sessionProvider.get();
        application.networkManager = this.deviceProvider.get();
        AppViewModel appViewModel = this.analyticsProvider.get();
    }

    @Override
    public ContextHolder createScreenNavigator() {
        return new ContextHolder(this.self);
    }

    /**
     * Each call builds a new CryptoManager and chain over the one shared DataStore; the lazy
     * factories made here are not kept.
     */
    public DataStoreManager createInterceptorChain() {
        DataStore<Preferences> store = this.httpClientProvider.get();
        CryptoManager cryptoManager = new CryptoManager();
        // Throws here if the UTF-8 charset cannot be resolved or the check fails.
        Intrinsics.checkExpressionValue("forName(...)", Charset.forName("UTF-8"));
        LazyFactory.lazy(CipherFactory.INSTANCE);
        LazyFactory.lazy(new KeyStoreFactory(cryptoManager));
        LazyFactory.lazy(new KeyGeneratorFactory(cryptoManager));
        return new DataStoreManager(store, cryptoManager);
    }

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
                case 0: {
                    Object companion = PreferenceRepositoryImpl.companion;
                    ApplicationContext context = self.appContext.context;
                    NullChecks.check(context);
                    DataStoreManager chain = self.createInterceptorChain();
                    SettingsStore store = new SettingsStore(chain);
                    instance = (T) new PreferenceRepositoryImpl(context, store);
                    break;
                }
                // Builds the single preferences DataStore: old shared preferences are migrated,
                // except the excluded keys, before the first read.
                case 1: {
                    ApplicationContext context = self.appContext.context;
                    NullChecks.check(context);
                    JsonSerializer serializer = JsonSerializer.instance;
                    SerializerAdapter adapter = new SerializerAdapter(serializer);
                    LinkedHashSet keysToMigrate = MigrationKeys.keys;
                    Intrinsics.checkParameter("keysToMigrate", keysToMigrate);
                    MigrationConfig migrationsConfig = new MigrationConfig(keysToMigrate, null);
                    Cleanup cleanup = new Cleanup(3, null);
                    LinkedHashSet exclusions = Exclusions.keys;
                    List migrations = Lists.listOf(
                            new PreferencesMigration<>(context, exclusions, migrationsConfig, cleanup));
                    DispatcherProvider dispatcherProvider = DispatcherHolder.dispatcher;
                    ScopeProvider scopeProvider = LazyFactory.createScopeProvider();
                    // Fails with a NullPointerException when no dispatcher is set, before any
                    // scope is created.
                    dispatcherProvider.getClass();
                    DataStoreScope dataStoreScope = OutageTextAnalyticsHook.createScope(
                            CoroutineScopes.Builder.Module.combine(dispatcherProvider, scopeProvider));
                    AndroidStorage androidStorage = new AndroidStorage(context);

                    Object shared = StorageHolder.shared;
                    FileSystem fileSystem = FileSystems.system;
                    PreferenceFactory preferenceFactory = new PreferenceFactory(androidStorage);

                    StorageHolder storageHolder = new StorageHolder<>(fileSystem, preferenceFactory);

                    List migrationList = Lists.listOf(new MigrationList(migrations, null));

                    DataStoreBuilder<Preferences> builder =
                            new DataStoreBuilder<>(storageHolder, migrationList,
                                    adapter, dataStoreScope);
                    PreferencesStore store = new PreferencesStore(builder);
                    // The builder's store is wrapped twice in PreferencesStore.
                    instance = (T) new PreferencesStore(store);
                    break;
                }
                case 2: {
                    PreferenceRepository repo = self.storeProvider.get();
                    instance = (T) new SessionCache(repo);
                    break;
                }
                case 3: {
                    // The network manager needs the preference repository and the session cache
                    // built first, through ids 0 and 2.
                    PreferenceRepository repo = self.storeProvider.get();
                    SessionCache cache = self.sessionProvider.get();
                    DataStoreManager chain = self.createInterceptorChain();
                    SettingsStore store = new SettingsStore(chain);
                    ApplicationContext context = self.appContext.context;
                    NullChecks.check(context);
                    instance = (T) new NetworkManager(repo, cache, store, context);
                    break;
                }
                case 4: {
                    SettingsStore store = SingletonComponent.provideFacade(self);
                    instance = (T) new AppViewModel(store);
                    break;
                }
                case 5: {
                    AccountRepositoryImpl2 repo = SingletonComponent.provideDownloadClient(self);
                    SessionCache cache = self.sessionProvider.get();
                    instance = (T) new GetAccountListUseCase(repo, cache);
                    break;
                }
                default:
                    throw new AssertionError(this.id);
            }
            return instance;
        }
    }
}
