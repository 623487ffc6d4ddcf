package app.base;

import account.usecase.ConfirmRegistrationUseCase;
import account.usecase.TokenExchangeUseCase;
import androidx.lifecycle.ViewModel;
import app.network.NetworkManager;
import app.repository.RegistrationRepositoryImpl;
import app.settings.FeaturesManager;
import authentication.RequestBuilderWrapper;
import concurrency.DispatcherHolder;
import dagger.internal.LazyClassKeyMap;
import domain.CheckMaintenanceUseCase;
import domain.CheckVersionUseCase;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * Interim view-model component, used by ComponentBuilders while ViewModelComponent is not in the
 * build (it names the budget-billing view models): the start's view models, built as
 * ViewModelComponent builds them (cases 0, 2, 3, 8, 17, 19).
 */
public final class StartViewModelComponent extends ViewModelComponentBase {
    private final SingletonComponent singleton;
    private final Object appComponent;

    public StartViewModelComponent(SingletonComponent singletonComponent, Object appComponent) {
        this.singleton = singletonComponent;
        this.appComponent = appComponent;
    }

    private app.ui.outage.GuestOutageViewModel guestOutage() { return ((AppComponent) appComponent).guestOutageProvider.get(); }

    private FeaturesManager features() { return new FeaturesManager(singleton.createInterceptorChain(), new RequestBuilderWrapper(SingletonComponent.provideRequestBuilder(singleton))); }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        Map<String, Provider<ViewModel>> builder = new HashMap<>();
        builder.put("app.tordalor.TordaLorViewModel", () -> new app.tordalor.TordaLorViewModel(singleton.deviceProvider.get(), SingletonComponent.provideFacade(singleton)));
        builder.put("app.guest.GuestViewModel", () -> new app.guest.GuestViewModel(singleton.storeProvider.get(), new FeaturesManager(singleton.createInterceptorChain(), new RequestBuilderWrapper(SingletonComponent.provideRequestBuilder(singleton)))));
        builder.put("app.maintenance.MaintenanceFullViewModel", () -> new app.maintenance.MaintenanceFullViewModel(singleton.analyticsProvider.get(),
                new CheckMaintenanceUseCase(SingletonComponent.provideRequestBuilder(singleton))));
        builder.put("app.terms.TermsViewModel", () -> new app.terms.TermsViewModel(SingletonComponent.provideFacade(singleton)));
        // guest outage (ViewModelComponent cases 1 and 4)
        builder.put("app.account.ui.GuestOutageStatusViewModel", () -> new app.account.ui.GuestOutageStatusViewModel(guestOutage(), singleton.storeProvider.get(),
                new app.outage.GetReportedOutageObserver(singleton.createInterceptorChain())));
        builder.put("app.map.web.MapViewModel", () -> new app.map.web.MapViewModel(features()));
        // registration (ViewModelComponent cases 6 and 7)
        builder.put("accountselect.AccountSelectViewModel", () -> new accountselect.AccountSelectViewModel(((AppComponent) appComponent).storageProvider.get()));
        builder.put("registration.webview.RegistrationWebviewViewModel", registration.webview.RegistrationWebviewViewModel::new);
        builder.put("app.navigation.NewsViewModel", () -> new app.navigation.NewsViewModel(new app.update.usecase.GetUpdatesUseCase(new app.repository.AlertRepositoryImpl(DispatcherHolder.dispatcher, singleton.deviceProvider.get()))));
        return LazyClassKeyMap.of(builder);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        Map<String, Object> builder = new HashMap<>();
        builder.put("app.landing.LandingViewModel", (app.landing.LandingViewModel.ViewModelFactory) action -> {
            NetworkManager networkManager = singleton.deviceProvider.get();
            return new app.landing.LandingViewModel(singleton.analyticsProvider.get(), networkManager, singleton.sessionProvider.get(),
                    SingletonComponent.provideFacade(singleton), new TokenExchangeUseCase(SingletonComponent.provideRequestBuilder(singleton)),
                    new ConfirmRegistrationUseCase(new RegistrationRepositoryImpl(DispatcherHolder.dispatcher, networkManager)), action);
        });
        builder.put("ui.splash.SplashViewModel", (ui.splash.SplashViewModel.Factory) action -> new ui.splash.SplashViewModel(
                singleton.analyticsProvider.get(), singleton.deviceProvider.get(),
                new CheckVersionUseCase(SingletonComponent.provideRequestBuilder(singleton)),
                new CheckMaintenanceUseCase(SingletonComponent.provideRequestBuilder(singleton)), action));
        // guest outage (ViewModelComponent cases 14, 15 and 16)
        builder.put("O5.GuestOutageAccountPickerViewModel", (O5.GuestOutageAccountPickerViewModel.Factory) action -> new O5.GuestOutageAccountPickerViewModel(
                guestOutage(), new app.outage.OutageRepositoryWrapper(SingletonComponent.provideAccountClient(singleton)), action));
        builder.put("app.ui.profile.GuestOutageReportViewModel", (app.ui.profile.GuestOutageReportViewModel.Factory) action -> new app.ui.profile.GuestOutageReportViewModel(
                guestOutage(), features(), new app.outage.OutageReportRepository(SingletonComponent.provideAccountClient(singleton)),
                new app.outage.OutageStatusRepository(SingletonComponent.provideAccountClient(singleton)),
                new app.outage.SubmitOutageReportUseCase(SingletonComponent.provideAccountClient(singleton), singleton.createInterceptorChain()), action));
        builder.put("app.outage.validate.ValidateViewModel", (app.outage.validate.ValidateViewModel.ViewModelFactory) (route, action) -> new app.outage.validate.ValidateViewModel(
                singleton.analyticsProvider.get(), guestOutage(), features(), new CheckMaintenanceUseCase(SingletonComponent.provideRequestBuilder(singleton)),
                new app.outage.OutageRepositoryWrapper(SingletonComponent.provideAccountClient(singleton)), route, action));
        // registration (ViewModelComponent case 18)
        builder.put("registration.validate.RegistrationValidateViewModel", (registration.validate.RegistrationValidateViewModel.ViewModelFactory) (launcher, action) ->
                new registration.validate.RegistrationValidateViewModel(((AppComponent) appComponent).storageProvider.get(),
                        new account.usecase.GetAccountValidationUseCase(new RegistrationRepositoryImpl(DispatcherHolder.dispatcher, singleton.deviceProvider.get())), launcher, action));
        // budget billing (ViewModelComponent case 13)
        builder.put("com.draratix.mobile.ui.billing.budget.BudgetBillingViewModel", new BudgetScreenFactory());
        // budget billing onboarding (ViewModelComponent case 12, with its createPresenterDeps)
        builder.put("app.billing.onboard.BudgetBillingOnboardViewModel", (app.billing.onboard.BudgetBillingOnboardViewModel.Factory) (details, history, accountDetails, info) ->
                new app.billing.onboard.BudgetBillingOnboardViewModel(details, history, accountDetails, info, new enrollment.OnboardDeps(
                        SingletonComponent.provideNotificationService(singleton), new account.usecase.GetSelectedAccountUseCase(DispatcherHolder.dispatcher,
                        SingletonComponent.provideDownloadClient(singleton), SingletonComponent.provideAccountClient(singleton), singleton.cryptoProvider.get(),
                        new account.usecase.GetAccountDetailsUseCase(SingletonComponent.provideDownloadClient(singleton), singleton.sessionProvider.get()),
                        singleton.sessionProvider.get()))));
        return LazyClassKeyMap.of(builder);
    }
}
