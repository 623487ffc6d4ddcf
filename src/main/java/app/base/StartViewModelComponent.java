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

    public StartViewModelComponent(SingletonComponent singletonComponent, Object appComponent) {
        this.singleton = singletonComponent;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        Map<String, Provider<ViewModel>> builder = new HashMap<>();
        builder.put("app.tordalor.TordaLorViewModel", () -> new app.tordalor.TordaLorViewModel(singleton.deviceProvider.get(), SingletonComponent.provideFacade(singleton)));
        builder.put("app.guest.GuestViewModel", () -> new app.guest.GuestViewModel(singleton.storeProvider.get(), new FeaturesManager(singleton.createInterceptorChain(), new RequestBuilderWrapper(SingletonComponent.provideRequestBuilder(singleton)))));
        builder.put("app.maintenance.MaintenanceFullViewModel", () -> new app.maintenance.MaintenanceFullViewModel(singleton.analyticsProvider.get(),
                new CheckMaintenanceUseCase(SingletonComponent.provideRequestBuilder(singleton))));
        builder.put("app.terms.TermsViewModel", () -> new app.terms.TermsViewModel(SingletonComponent.provideFacade(singleton)));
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
        return LazyClassKeyMap.of(builder);
    }
}
