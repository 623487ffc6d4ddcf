/*
 * Supplies Hilt with the signed-out screens' view models, in two maps keyed by class name. Nine
 * plain view models come from ScopedProviders that build a new instance on each get(). Ten
 * assisted factories are cached once per component and build their view model only when a screen
 * calls create with its runtime arguments. Every case pulls shared singletons from
 * SingletonComponent and the retained GuestOutageViewModel or RegistrationViewModel from
 * AppComponent, and makes fresh repositories and use cases through static helpers. The numeric id
 * given to each ScopedProvider must line up with the case in get() that builds that field's type.
 */
package app.base;

import account.usecase.ConfirmRegistrationUseCase;
import account.usecase.GetAccountDetailsUseCase;
import account.usecase.GetAccountListUseCase;
import account.usecase.GetAccountValidationUseCase;
import account.usecase.GetSelectedAccountUseCase;
import account.usecase.TokenExchangeUseCase;
import app.update.usecase.GetUpdatesUseCase;
import app.account.AppViewModel;
import app.billing.nav.NavigateToAlertsAction;
import app.billing.nav.NavigateToDetailsAction;
import app.billing.nav.NavigateToHistoryAction;
import app.billing.nav.NavigateToOverviewAction;
import app.billing.nav.NavigateToProfileAction;
import app.billing.nav.NavigateWithOptionsAction;
import app.billing.nav.OpenHomeAction;
import app.billing.nav.RegistrationWebviewLauncher;
import app.billing.nav.ReportCompleteAction;
import app.billing.nav.SetOutageEnabledAction;
import app.billing.nav.UnauthenticatedOutageAction;
import app.billing.nav.UnauthenticatedOutageRoute;
import app.billing3.AccountDetails;
import app.billing3.BudgetBillingInfo;
import app.outage.GetReportedOutageObserver;
import app.outage.OutageReportRepository;
import app.outage.OutageRepositoryWrapper;
import app.outage.OutageStatusRepository;
import app.outage.SubmitOutageReportUseCase;
import app.prefs.PreferenceRepository;
import app.registration.RegistrationViewModel;
import app.repository.AccountRepositoryImpl;
import app.repository.AccountRepositoryImpl2;
import app.repository.AlertRepositoryImpl;
import app.repository.AuthenticationRepositoryImpl;
import app.repository.BillingRepositoryImpl;
import app.repository.MeterRepositoryImpl;
import app.repository.RegistrationRepositoryImpl;
import app.settings.DataStoreManager;
import app.settings.FeaturesManager;
import app.settings.SessionCache;
import app.settings.SettingsStore;
import app.ui.outage.GuestOutageViewModel;
import domain.CheckMaintenanceUseCase;
import domain.CheckVersionUseCase;
import authentication.RequestBuilderWrapper;
import com.google.common.collect.ImmutableMap;
import concurrency.DispatcherHolder;
import dagger.internal.SingleCheck;
import androidx.lifecycle.ViewModel;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import javax.inject.Provider;
import enrollment.EnrolledDeps;
import enrollment.OnboardDeps;
import app.network.NetworkManager;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ViewModelComponent extends ViewModelComponentBase {
    /**
     * This is the same SingletonComponent the constructor passes to each ScopedProvider, so the
     * cases reach the same object by either route.
     */
    public final SingletonComponent singletonComponent;

    /**
     * These nine providers are not wrapped, so each get() runs its case again and returns a new
     * view model.
     */
    public final ScopedProvider<app.tordalor.TordaLorViewModel> tordaLorProvider;
    public final ScopedProvider<app.account.ui.GuestOutageStatusViewModel> outageStatusProvider;
    public final ScopedProvider<app.guest.GuestViewModel> guestProvider;
    public final ScopedProvider<app.maintenance.MaintenanceFullViewModel> maintenanceProvider;
    public final ScopedProvider<app.map.web.MapViewModel> mapWebProvider;
    public final ScopedProvider<app.navigation.NewsViewModel> navProvider;
    public final ScopedProvider<accountselect.AccountSelectViewModel> accountPickerProvider;
    public final ScopedProvider<registration.webview.RegistrationWebviewViewModel> webviewProvider;
    public final ScopedProvider<app.terms.TermsViewModel> termsProvider;

    /**
     * These ten are wrapped in SingleCheck, so each factory object is created on first get() and
     * reused afterwards; the factory still builds a new view model on every create call.
     */
    public final Provider<budget.enrolled.EnrolledViewModel.EnrolledViewModelFactory> enrolledFactory;
    public final Provider<talleza.BudgetBillingIneligibleViewModel.Factory> ineligibleFactory;
    public final Provider<app.billing.onboard.BudgetBillingOnboardViewModel.Factory> onboardFactory;
    public final Provider<com.draratix.mobile.ui.billing.budget.BudgetBillingViewModel.Factory> budgetFactory;
    public final Provider<O5.GuestOutageAccountPickerViewModel.Factory> accountPickerFactory;
    public final Provider<app.ui.profile.GuestOutageReportViewModel.Factory> guestReportFactory;
    public final Provider<app.outage.validate.ValidateViewModel.ViewModelFactory> validateFactory;
    public final Provider<app.landing.LandingViewModel.ViewModelFactory> landingFactory;
    public final Provider<registration.validate.RegistrationValidateViewModel.ViewModelFactory> validateRegistrationFactory;
    public final Provider<ui.splash.SplashViewModel.Factory> splashFactory;

    public ViewModelComponent(SingletonComponent singletonComponent, AppComponent appComponent) {
        this.singletonComponent = singletonComponent;
        // Ids 0 to 8 back the plain view models and 10 to 19 back the factories; no field uses id
        // 9, and get() has no case for it.
        this.tordaLorProvider = new ScopedProvider<>(singletonComponent, appComponent, this, 0);
        this.outageStatusProvider = new ScopedProvider<>(singletonComponent, appComponent, this, 1);
        this.guestProvider = new ScopedProvider<>(singletonComponent, appComponent, this, 2);
        this.maintenanceProvider = new ScopedProvider<>(singletonComponent, appComponent, this, 3);
        this.mapWebProvider = new ScopedProvider<>(singletonComponent, appComponent, this, 4);
        this.navProvider = new ScopedProvider<>(singletonComponent, appComponent, this, 5);
        this.accountPickerProvider = new ScopedProvider<>(singletonComponent, appComponent, this, 6);
        this.webviewProvider = new ScopedProvider<>(singletonComponent, appComponent, this, 7);
        this.termsProvider = new ScopedProvider<>(singletonComponent, appComponent, this, 8);
        // SingleCheck caches without locking, so concurrent first calls may each build a factory;
        // the factories keep no state beyond the provider that made them, so any one of them
        // behaves the same.
        this.enrolledFactory = SingleCheck.provider(new ScopedProvider<>(singletonComponent, appComponent, this, 10));
        this.ineligibleFactory = SingleCheck.provider(new ScopedProvider<>(singletonComponent, appComponent, this, 11));
        this.onboardFactory = SingleCheck.provider(new ScopedProvider<>(singletonComponent, appComponent, this, 12));
        this.budgetFactory = SingleCheck.provider(new ScopedProvider<>(singletonComponent, appComponent, this, 13));
        this.accountPickerFactory = SingleCheck.provider(new ScopedProvider<>(singletonComponent, appComponent, this, 14));
        this.guestReportFactory = SingleCheck.provider(new ScopedProvider<>(singletonComponent, appComponent, this, 15));
        this.validateFactory = SingleCheck.provider(new ScopedProvider<>(singletonComponent, appComponent, this, 16));
        this.landingFactory = SingleCheck.provider(new ScopedProvider<>(singletonComponent, appComponent, this, 17));
        this.validateRegistrationFactory = SingleCheck.provider(new ScopedProvider<>(singletonComponent, appComponent, this, 18));
        this.splashFactory = SingleCheck.provider(new ScopedProvider<>(singletonComponent, appComponent, this, 19));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // The map stores the plain providers themselves rather than calling get(), so no view
        // model is built until Hilt asks for its class.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(9);

        builder.put("app.tordalor.TordaLorViewModel", this.tordaLorProvider);
        builder.put("app.account.ui.GuestOutageStatusViewModel", this.outageStatusProvider);
        builder.put("app.guest.GuestViewModel", this.guestProvider);
        builder.put("app.maintenance.MaintenanceFullViewModel", this.maintenanceProvider);
        builder.put("app.map.web.MapViewModel", this.mapWebProvider);
        builder.put("app.navigation.NewsViewModel", this.navProvider);
        builder.put("accountselect.AccountSelectViewModel", this.accountPickerProvider);
        builder.put("registration.webview.RegistrationWebviewViewModel", this.webviewProvider);
        builder.put("app.terms.TermsViewModel", this.termsProvider);
        ImmutableMap eagerBindings = builder.build();
        // LazyClassKeyMap matches a requested Class by its name against these strings, so each key
        // must be the exact fully qualified name of the class its provider builds.
        return LazyClassKeyMap.of(eagerBindings);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // The size hint of 10 matches the ten factories below.
        ImmutableMap.Builder<String, Object> builder = ImmutableMap.builderWithExpectedSize(10);

        // Calling get() here builds each factory the first time this map is made. A later call
        // rebuilds the map but gets the same factory objects; for example, enrolledFactory.get()
        // runs case 10 only once.
        builder.put("budget.enrolled.EnrolledViewModel", this.enrolledFactory.get());
        builder.put("talleza.BudgetBillingIneligibleViewModel", this.ineligibleFactory.get());
        builder.put("app.billing.onboard.BudgetBillingOnboardViewModel", this.onboardFactory.get());
        builder.put("com.draratix.mobile.ui.billing.budget.BudgetBillingViewModel", this.budgetFactory.get());
        builder.put("O5.GuestOutageAccountPickerViewModel", this.accountPickerFactory.get());
        builder.put("app.ui.profile.GuestOutageReportViewModel", this.guestReportFactory.get());
        builder.put("app.outage.validate.ValidateViewModel", this.validateFactory.get());
        builder.put("app.landing.LandingViewModel", this.landingFactory.get());
        builder.put("registration.validate.RegistrationValidateViewModel", this.validateRegistrationFactory.get());
        builder.put("ui.splash.SplashViewModel", this.splashFactory.get());
        ImmutableMap<String, Object> lazyBindings = builder.build();
        return LazyClassKeyMap.of(lazyBindings);
    }

    /**
     * Builds a new GetSelectedAccountUseCase on each call; the enrolled and onboard factories call
     * it inside every create, so no two of those view models share one.
     */
    public GetSelectedAccountUseCase createPresenterDeps() {
        Object logger = GetSelectedAccountUseCase.logger;

        CoroutineDispatcher dispatcherProvider = DispatcherHolder.dispatcher;
        // A null global dispatcher throws here, before any repository is created.
        Intrinsics.checkNotNull(dispatcherProvider);
        // downloadClient and repo are two separate AccountRepositoryImpl2 objects: the first goes
        // straight into the selected-account use case, and the second only into
        // GetAccountDetailsUseCase.
        AccountRepositoryImpl2 downloadClient = SingletonComponent.provideDownloadClient(this.singletonComponent);
        MeterRepositoryImpl accountClient = SingletonComponent.provideAccountClient(this.singletonComponent);
        // This is the singleton from id 5 of SingletonComponent, which holds a third account
        // repository of its own.
        GetAccountListUseCase accountList = this.singletonComponent.cryptoProvider.get();

        AccountRepositoryImpl2 repo = SingletonComponent.provideDownloadClient(this.singletonComponent);
        SessionCache cache = this.singletonComponent.sessionProvider.get();
        GetAccountDetailsUseCase accountDetails = new GetAccountDetailsUseCase(repo, cache);
        // sessionCache and cache are the same memoized session cache, passed both inside
        // GetAccountDetailsUseCase and directly.
        SessionCache sessionCache = this.singletonComponent.sessionProvider.get();
        return new GetSelectedAccountUseCase(dispatcherProvider, downloadClient, accountClient, accountList, accountDetails, sessionCache);
    }

    /**
     * Static so provider cases can call it with the component they hold; each call yields a new
     * FeaturesManager with its own DataStoreManager and a new authentication repository wrapped in
     * RequestBuilderWrapper.
     */
    public static FeaturesManager createFacadeWithClient(ViewModelComponent component) {
        SingletonComponent singletonComponent = component.singletonComponent;
        DataStoreManager chain = singletonComponent.createInterceptorChain();
        RequestBuilderWrapper client =
                new RequestBuilderWrapper(SingletonComponent.provideRequestBuilder(singletonComponent));
        FeaturesManager manager = new FeaturesManager(chain, client);
        return manager;
    }

    public static final class Indices {
        public static final int ZERO = 0;
    }

    /**
     * One class serves every binding in this component: the id picks the case in get(), and the
     * three component references give each case access to singleton, retained and view-model-scope
     * helpers. Cases 0 to 8 return view models; cases 10 to 19 return factory objects whose create
     * methods read these same fields later through ScopedProvider.this.
     */
    public static final class ScopedProvider<T> implements Provider<T> {
        public final SingletonComponent singletonComponent;
        public final AppComponent appComponent;
        public final ViewModelComponent viewModelComponent;
        public final int id;

        public ScopedProvider(SingletonComponent singletonComponent, AppComponent appComponent, ViewModelComponent viewModelComponent, int id) {
            this.singletonComponent = singletonComponent;
            this.appComponent = appComponent;
            this.viewModelComponent = viewModelComponent;
            this.id = id;
        }

        @Override
        public T get() {
            Object viewModel;
            SingletonComponent singleton = this.singletonComponent;
            AppComponent appComp = this.appComponent;
            ViewModelComponent vmComp = this.viewModelComponent;

            switch (this.id) {
                // The TordaLor view model gets the shared network manager and a SettingsStore over
                // a newly made DataStoreManager.
                case 0: {
                    NetworkManager deviceManager = singleton.deviceProvider.get();
                    DataStoreManager chain = singleton.createInterceptorChain();
                    SettingsStore facade = new SettingsStore(chain);
                    viewModel = new app.tordalor.TordaLorViewModel(deviceManager, facade);
                    break;
                }
                case 1: {
                    // The retained GuestOutageViewModel is the instance the outage picker, report
                    // and validate factories also receive from the same AppComponent, so these
                    // screens share guest outage state.
                    GuestOutageViewModel guestVM = appComp.guestOutageProvider.get();
                    PreferenceRepository prefs = singleton.storeProvider.get();
                    // vmComp.singletonComponent is the same object as singleton, because the
                    // constructor hands one SingletonComponent to both.
                    SingletonComponent singletonComp = vmComp.singletonComponent;
                    DataStoreManager chain = singletonComp.createInterceptorChain();
                    GetReportedOutageObserver outageObserver = new GetReportedOutageObserver(chain);
                    viewModel = new app.account.ui.GuestOutageStatusViewModel(guestVM, prefs, outageObserver);
                    break;
                }
                case 2: {
                    // The preference repository is the shared singleton, while the FeaturesManager
                    // is new for each guest view model.
                    PreferenceRepository prefs = singleton.storeProvider.get();
                    FeaturesManager features = createFacadeWithClient(vmComp);
                    viewModel = new app.guest.GuestViewModel(prefs, features);
                    break;
                }
                case 3: {
                    // The maintenance screen pairs the shared app view model with a maintenance
                    // check over a fresh authentication repository.
                    AppViewModel appVM = singleton.analyticsProvider.get();
                    AuthenticationRepositoryImpl authRepo = SingletonComponent.provideRequestBuilder(vmComp.singletonComponent);
                    CheckMaintenanceUseCase authWrapper = new CheckMaintenanceUseCase(authRepo);
                    viewModel = new app.maintenance.MaintenanceFullViewModel(appVM, authWrapper);
                    break;
                }
                case 4: {
                    // The map screen's only dependency is a new FeaturesManager.
                    FeaturesManager features = createFacadeWithClient(vmComp);
                    viewModel = new app.map.web.MapViewModel(features);
                    break;
                }
                case 5: {
                    SingletonComponent singletonComp = vmComp.singletonComponent;
                    // getClass() throws NullPointerException if the component is null, before the
                    // dispatcher is read.
                    singletonComp.getClass();
                    CoroutineDispatcher dispatcherProvider = DispatcherHolder.dispatcher;
                    Intrinsics.checkNotNull(dispatcherProvider);
                    NetworkManager deviceManager = singletonComp.deviceProvider.get();
                    // Each news view model gets its own AlertRepositoryImpl over the global
                    // dispatcher and the shared network manager.
                    AlertRepositoryImpl alertRepo = new AlertRepositoryImpl(dispatcherProvider, deviceManager);
                    GetUpdatesUseCase alertsHolder = new GetUpdatesUseCase(alertRepo);
                    viewModel = new app.navigation.NewsViewModel(alertsHolder);
                    break;
                }
                case 6: {
                    // The retained RegistrationViewModel is the same instance the registration
                    // validate factory gives its view models, so account selection and validation
                    // share it.
                    RegistrationViewModel presenter = appComp.storageProvider.get();
                    viewModel = new accountselect.AccountSelectViewModel(presenter);
                    break;
                }
                case 7: {
                    // The registration webview view model takes no dependencies.
                    viewModel = new registration.webview.RegistrationWebviewViewModel();
                    break;
                }
                case 8: {
                    // provideFacade returns a new SettingsStore, so each terms view model has its
                    // own.
                    SettingsStore facade = SingletonComponent.provideFacade(singleton);
                    viewModel = new app.terms.TermsViewModel(facade);
                    break;
                }
                case 10: {
                    // This anonymous factory captures its ScopedProvider, so create reads the
                    // components when it runs. Each create builds a new billing repository and a
                    // new GetSelectedAccountUseCase, bundles them in EnrolledDeps, and adds the
                    // caller's account details, budget info and two navigation actions.
                    viewModel = new budget.enrolled.EnrolledViewModel.EnrolledViewModelFactory() {
                        @Override
                        public budget.enrolled.EnrolledViewModel create(AccountDetails accountDetails, BudgetBillingInfo budgetInfo,
                                NavigateToAlertsAction alertsAction, NavigateToProfileAction profileAction) {
                            // The provider's fields are final and set before this factory exists,
                            // so reading them through ScopedProvider.this always sees the same
                            // components.
                            ViewModelComponent vmComponent = ScopedProvider.this.viewModelComponent;
                            SingletonComponent singletonComponent = vmComponent.singletonComponent;
                            BillingRepositoryImpl notificationService =
                                    SingletonComponent.provideNotificationService(singletonComponent);
                            GetSelectedAccountUseCase accountSelect = vmComponent.createPresenterDeps();
                            EnrolledDeps deps = new EnrolledDeps(notificationService, accountSelect);
                            return new budget.enrolled.EnrolledViewModel(accountDetails, budgetInfo,
                                    alertsAction, profileAction, deps);
                        }
                    };
                    break;
                }
                case 11: {
                    // The factories for ids 11 and 13 are stateless and take no dependencies.
                    viewModel = new DeviceRequestFactory();
                    break;
                }
                case 12: {
                    // The onboard factory uses the same dependency set as id 10, bundled in
                    // OnboardDeps; the caller's detail and history actions come before the account
                    // and billing info.
                    viewModel = new app.billing.onboard.BudgetBillingOnboardViewModel.Factory() {
                        @Override
                        public app.billing.onboard.BudgetBillingOnboardViewModel create(NavigateToDetailsAction detailsAction, NavigateToHistoryAction historyAction,
                                AccountDetails accountDetails, BudgetBillingInfo billingInfo) {
                            ViewModelComponent vmComponent = ScopedProvider.this.viewModelComponent;
                            SingletonComponent singletonComponent = vmComponent.singletonComponent;
                            BillingRepositoryImpl notificationService =
                                    SingletonComponent.provideNotificationService(singletonComponent);
                            GetSelectedAccountUseCase accountSelect = vmComponent.createPresenterDeps();
                            OnboardDeps deps = new OnboardDeps(notificationService, accountSelect);
                            return new app.billing.onboard.BudgetBillingOnboardViewModel(detailsAction, historyAction,
                                    accountDetails, billingInfo, deps);
                        }
                    };
                    break;
                }
                case 13: {
                    viewModel = new BudgetScreenFactory();
                    break;
                }
                case 14: {
                    // create combines the retained guest outage state, an OutageRepositoryWrapper
                    // over a new meter repository, and the caller's action.
                    viewModel = new O5.GuestOutageAccountPickerViewModel.Factory() {
                        @Override
                        public O5.GuestOutageAccountPickerViewModel create(UnauthenticatedOutageAction action) {
                            AppComponent appComponent1 = ScopedProvider.this.appComponent;
                            GuestOutageViewModel guestOutageViewModel = appComponent1.guestOutageProvider.get();
                            SingletonComponent singletonComponent = ScopedProvider.this.viewModelComponent.singletonComponent;
                            MeterRepositoryImpl meterRepositoryImpl = SingletonComponent.provideAccountClient(singletonComponent);
                            OutageRepositoryWrapper outageRepositoryWrapper = new OutageRepositoryWrapper(meterRepositoryImpl);
                            O5.GuestOutageAccountPickerViewModel guestOutageAccountPickerViewModel = new O5.GuestOutageAccountPickerViewModel(guestOutageViewModel, outageRepositoryWrapper, action);
                            return guestOutageAccountPickerViewModel;
                        }
                    };
                    break;
                }
                case 15: {
                    // create makes three meter repositories, one each for the report repository,
                    // the status repository and the submit use case, plus a new FeaturesManager
                    // and DataStoreManager. Only the guest outage view model is shared with other
                    // screens.
                    viewModel = new app.ui.profile.GuestOutageReportViewModel.Factory() {
                        @Override
                        public app.ui.profile.GuestOutageReportViewModel create(ReportCompleteAction action) {
                            AppComponent appComponent1 = ScopedProvider.this.appComponent;
                            GuestOutageViewModel guestOutageViewModel = appComponent1.guestOutageProvider.get();
                            ViewModelComponent viewModelComponent = ScopedProvider.this.viewModelComponent;
                            FeaturesManager featuresManager = ViewModelComponent.createFacadeWithClient(viewModelComponent);
                            SingletonComponent singletonComponent = viewModelComponent.singletonComponent;
                            MeterRepositoryImpl meterRepositoryImpl4 = SingletonComponent.provideAccountClient(singletonComponent);
                            OutageReportRepository outageReportRepository = new OutageReportRepository(meterRepositoryImpl4);
                            MeterRepositoryImpl meterRepositoryImpl3 = SingletonComponent.provideAccountClient(singletonComponent);
                            OutageStatusRepository outageStatusRepository = new OutageStatusRepository(meterRepositoryImpl3);
                            MeterRepositoryImpl meterRepositoryImpl2 = SingletonComponent.provideAccountClient(singletonComponent);
                            DataStoreManager dataStoreManager = singletonComponent.createInterceptorChain();
                            SubmitOutageReportUseCase submitOutageReportUseCase = new SubmitOutageReportUseCase(meterRepositoryImpl2, dataStoreManager);
                            app.ui.profile.GuestOutageReportViewModel guestOutageReportViewModel = new app.ui.profile.GuestOutageReportViewModel(guestOutageViewModel, featuresManager, outageReportRepository, outageStatusRepository, submitOutageReportUseCase, action);
                            return guestOutageReportViewModel;
                        }
                    };
                    break;
                }
                case 16: {
                    // create gathers the shared app view model and guest outage state, a new
                    // FeaturesManager, a maintenance check and an outage repository wrapper, then
                    // appends the caller's route and action.
                    viewModel = new app.outage.validate.ValidateViewModel.ViewModelFactory() {
                        @Override
                        public app.outage.validate.ValidateViewModel create(UnauthenticatedOutageRoute route, SetOutageEnabledAction action) {
                            AppViewModel appViewModel = ScopedProvider.this.singletonComponent.analyticsProvider.get();
                            AppComponent appComponent1 = ScopedProvider.this.appComponent;
                            GuestOutageViewModel guestOutageViewModel = appComponent1.guestOutageProvider.get();
                            ViewModelComponent viewModelComponent = ScopedProvider.this.viewModelComponent;
                            FeaturesManager featuresManager = ViewModelComponent.createFacadeWithClient(viewModelComponent);
                            SingletonComponent singletonComponent = viewModelComponent.singletonComponent;
                            AuthenticationRepositoryImpl authenticationRepositoryImpl2 = SingletonComponent.provideRequestBuilder(singletonComponent);
                            CheckMaintenanceUseCase authWrapper = new CheckMaintenanceUseCase(authenticationRepositoryImpl2);
                            MeterRepositoryImpl meterRepositoryImpl = SingletonComponent.provideAccountClient(singletonComponent);
                            OutageRepositoryWrapper outageRepositoryWrapper = new OutageRepositoryWrapper(meterRepositoryImpl);
                            app.outage.validate.ValidateViewModel result = new app.outage.validate.ValidateViewModel(appViewModel, guestOutageViewModel, featuresManager, authWrapper, outageRepositoryWrapper, route, action);
                            return result;
                        }
                    };
                    break;
                }
                case 17: {
                    // create takes the shared app view model, network manager and session cache,
                    // plus a new SettingsStore, a token exchange use case over a fresh
                    // authentication repository, and a registration confirmation use case over a
                    // fresh registration repository.
                    viewModel = new app.landing.LandingViewModel.ViewModelFactory() {
                        @Override
                        public app.landing.LandingViewModel create(OpenHomeAction action) {
                            SingletonComponent singletonComponent = ScopedProvider.this.singletonComponent;
                            AppViewModel appViewModel = singletonComponent.analyticsProvider.get();
                            NetworkManager deviceManager = singletonComponent.deviceProvider.get();
                            SessionCache userManager = singletonComponent.sessionProvider.get();
                            SettingsStore settingsStore = SingletonComponent.provideFacade(singletonComponent);
                            ViewModelComponent viewModelComponent = ScopedProvider.this.viewModelComponent;
                            AuthenticationRepositoryImpl authenticationRepositoryImpl = SingletonComponent.provideRequestBuilder(viewModelComponent.singletonComponent);
                            TokenExchangeUseCase tokenExchangeUseCase = new TokenExchangeUseCase(authenticationRepositoryImpl);
                            SingletonComponent singletonComponent2 = viewModelComponent.singletonComponent;
                            singletonComponent2.getClass();
                            CoroutineDispatcher dispatcherProvider = DispatcherHolder.dispatcher;
                            Intrinsics.checkNotNull(dispatcherProvider);
                            // deviceManager2 is the same memoized network manager as
                            // deviceManager; only the repositories wrapped around it are new.
                            NetworkManager deviceManager2 = singletonComponent2.deviceProvider.get();
                            RegistrationRepositoryImpl accountRepositoryImpl = new RegistrationRepositoryImpl(dispatcherProvider, deviceManager2);
                            ConfirmRegistrationUseCase confirmRegistrationUseCase = new ConfirmRegistrationUseCase(accountRepositoryImpl);
                            app.landing.LandingViewModel landingViewModel = new app.landing.LandingViewModel(appViewModel, deviceManager, userManager, settingsStore, tokenExchangeUseCase, confirmRegistrationUseCase, action);
                            return landingViewModel;
                        }
                    };
                    break;
                }
                case 18: {
                    // create pairs the retained RegistrationViewModel with an account validation
                    // use case over a new registration repository, then adds the caller's launcher
                    // and action.
                    viewModel = new registration.validate.RegistrationValidateViewModel.ViewModelFactory() {
                        @Override
                        public registration.validate.RegistrationValidateViewModel create(RegistrationWebviewLauncher launcher, NavigateToOverviewAction action) {
                            RegistrationViewModel startServicePresenter = ScopedProvider.this.appComponent.storageProvider.get();
                            SingletonComponent singletonComponent = ScopedProvider.this.viewModelComponent.singletonComponent;
                            singletonComponent.getClass();
                            CoroutineDispatcher dispatcherProvider = DispatcherHolder.dispatcher;
                            Intrinsics.checkNotNull(dispatcherProvider);
                            NetworkManager deviceManager = singletonComponent.deviceProvider.get();
                            RegistrationRepositoryImpl accountRepositoryImpl = new RegistrationRepositoryImpl(dispatcherProvider, deviceManager);
                            GetAccountValidationUseCase getAccountValidationUseCase = new GetAccountValidationUseCase(accountRepositoryImpl);
                            registration.validate.RegistrationValidateViewModel validateViewModel = new registration.validate.RegistrationValidateViewModel(startServicePresenter, getAccountValidationUseCase, launcher, action);
                            return validateViewModel;
                        }
                    };
                    break;
                }
                case 19: {
                    // create builds two separate authentication repositories from the same
                    // singleton component, one for the version check and one for the maintenance
                    // check, alongside the shared app view model and network manager.
                    viewModel = new ui.splash.SplashViewModel.Factory() {
                        @Override
                        public ui.splash.SplashViewModel create(NavigateWithOptionsAction action) {
                            SingletonComponent singletonComponent = ScopedProvider.this.singletonComponent;
                            AppViewModel appViewModel = singletonComponent.analyticsProvider.get();
                            NetworkManager deviceManager = singletonComponent.deviceProvider.get();
                            SingletonComponent viewModelSingleton = ScopedProvider.this.viewModelComponent.singletonComponent;
                            AuthenticationRepositoryImpl authenticationRepositoryImpl = SingletonComponent.provideRequestBuilder(viewModelSingleton);
                            CheckVersionUseCase clientWrapper = new CheckVersionUseCase(authenticationRepositoryImpl);
                            AuthenticationRepositoryImpl authenticationRepositoryImpl2 = SingletonComponent.provideRequestBuilder(viewModelSingleton);
                            CheckMaintenanceUseCase authWrapper = new CheckMaintenanceUseCase(authenticationRepositoryImpl2);
                            ui.splash.SplashViewModel splashViewModel = new ui.splash.SplashViewModel(appViewModel, deviceManager, clientWrapper, authWrapper, action);
                            return splashViewModel;
                        }
                    };
                    break;
                }
                // Only an id outside 0 to 8 and 10 to 19, such as 9, reaches this branch.
                default:
                    throw new AssertionError(this.id);
            }
            // The unchecked cast holds because the constructor pairs each field's type with the id
            // whose case builds that type.
            return (T) viewModel;
        }
    }
}
