package app.base;

import app.registration.StartServicePresenter;
import app.ui.outage.GuestOutageViewModel;
import di.Provider;
import di.ProviderFactory;
import lifecycle.EmptyViewModel;
import retained.DataSource;

/**
 * Owns the app-scoped bindings; each provider is wrapped once here, so its value lives as long as
 * this component.
 */
public final class AppComponent extends AppComponentBase {
    public final SingletonComponent singletonComponent;
    public final AppComponent self = this;

    public final Provider<DataSource> dataSourceProvider;
    public final Provider<GuestOutageViewModel> guestOutageProvider;
    public final Provider<StartServicePresenter> storageProvider;

    public AppComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // The ids 0, 1 and 2 must match the cases in the switching provider's get method, and any
        // other id throws an AssertionError.
        this.dataSourceProvider = ProviderFactory.provider(new SwitchingProvider<>(0));
        this.guestOutageProvider = ProviderFactory.provider(new SwitchingProvider<>(1));
        this.storageProvider = ProviderFactory.provider(new SwitchingProvider<>(2));
    }

    @Override
    public DataSource getDataSource() {
        return this.dataSourceProvider.get();
    }

    @Override
    public Pair newActivityComponent() {
        // The returned pair holds the singleton component first and this component second, in that
        // order.
        return new Pair(this.singletonComponent, this.self);
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
        public final int id;

        public SwitchingProvider(int id) {
            this.id = id;
        }

        @Override
        public T get() {
            // Every call creates a new object; reuse depends only on the wrapping provider
            // factory.
            Object result;
            switch (this.id) {
                case 0:
                    result = new EmptyViewModel();
                    break;
                case 1:
                    result = new GuestOutageViewModel();
                    break;
                case 2:
                    result = new StartServicePresenter();
                    break;
                default:
                    throw new AssertionError(this.id);
            }
            return (T) result;
        }
    }
}
