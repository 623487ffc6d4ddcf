/*
 * Serves as the activity-scoped component for the signed-out activity. It injects the shared app
 * view model into that activity. It also gives Hilt's view model factory the set of view model
 * class names this activity may create, along with a builder for the view model component that
 * holds their bindings. It keeps both parent components so that every view model component built
 * here sees the singleton and retained bindings.
 */
package app.base;

import com.google.common.collect.ImmutableMap;
import com.draratix.mobile.ui.unauthenticated.UnauthenticatedActivity;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class UnauthenticatedComponent extends UnauthenticatedComponentBase {
    public final SingletonComponent singletonComponent;
    public final AppComponent appComponent;

    public UnauthenticatedComponent(SingletonComponent singletonComponent, AppComponent appComponent) {
        this.singletonComponent = singletonComponent;
        this.appComponent = appComponent;
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Lists twenty fully qualified view model class names, each mapped to TRUE.
        // LazyClassKeyMap compares a requested Class by its name against these strings, so a key
        // only matches when it is the exact class name.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(20);

        builder.put("G4.f", Boolean.TRUE);
        builder.put("budget.enrolled.EnrolledViewModel", Boolean.TRUE);
        builder.put("talleza.BudgetBillingIneligibleViewModel", Boolean.TRUE);
        builder.put("app.billing.onboard.BudgetBillingOnboardViewModel", Boolean.TRUE);
        builder.put("com.draratix.mobile.ui.billing.budget.BudgetBillingViewModel", Boolean.TRUE);
        builder.put("app.tordalor.TordaLorViewModel", Boolean.TRUE);
        builder.put("O5.GuestOutageAccountPickerViewModel", Boolean.TRUE);
        builder.put("app.ui.profile.GuestOutageReportViewModel", Boolean.TRUE);
        builder.put("app.account.ui.GuestOutageStatusViewModel", Boolean.TRUE);
        builder.put("app.outage.validate.ValidateViewModel", Boolean.TRUE);
        builder.put("app.guest.GuestViewModel", Boolean.TRUE);
        builder.put("app.landing.LandingViewModel", Boolean.TRUE);
        builder.put("app.maintenance.MaintenanceFullViewModel", Boolean.TRUE);
        builder.put("app.map.web.MapViewModel", Boolean.TRUE);
        builder.put("app.navigation.NewsViewModel", Boolean.TRUE);
        builder.put("accountselect.AccountSelectViewModel", Boolean.TRUE);
        builder.put("registration.validate.RegistrationValidateViewModel", Boolean.TRUE);
        builder.put("registration.webview.RegistrationWebviewViewModel", Boolean.TRUE);
        builder.put("ui.splash.SplashViewModel", Boolean.TRUE);
        builder.put("app.terms.TermsViewModel", Boolean.TRUE);

        ImmutableMap<String, Boolean> flags = builder.build();
        return LazyClassKeyMap.of(flags);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Every call builds a new key map and a new view model component builder, then passes both
        // to Hilt's internal factory.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this.getViewModelKeys(), this.getViewModelComponentBuilder());
    }

    @Override
    public void injectActivity(UnauthenticatedActivity activity) {
        // The activity gets the single app view model from the singleton scope, the same instance
        // the splash, landing, maintenance and outage-validate view models receive.
        activity.appViewModel = this.singletonComponent.analyticsProvider.get();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each builder returned here carries this activity's parent singleton and retained
        // components into the view model component it creates.
        return new ComponentBuilders.ViewModelCBuilder(this.singletonComponent, this.appComponent);
    }

    public static final class Indices {
        public static final int ZERO = 0;
    }
}
