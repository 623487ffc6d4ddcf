package app.base;

import checks.SizeChecks;
import collect.ImmutableMap;
import collect.RegularImmutableMap;
import com.draratix.mobile.ui.unauthenticated.UnauthenticatedActivity;
import components.AlertConsumer;
import di.MapProvider;
import lifecycle.ViewModelFactories;

public final class UnauthenticatedComponent extends UnauthenticatedComponentBase {
    public final SingletonComponent singletonComponent;
    public final AppComponent appComponent;

    public UnauthenticatedComponent(SingletonComponent singletonComponent, AppComponent appComponent) {
        this.singletonComponent = singletonComponent;
        this.appComponent = appComponent;
    }

    @Override
    public MapProvider enabledFeatureFlags() {
        // The size hint of 20 matches the twenty keys put below; keep them in step when adding or
        // removing a flag.
        SizeChecks.checkNonNegative(20, "expectedSize");
        ImmutableMap.Builder builder = new ImmutableMap.Builder<>(20);

        // Every key here is also a key in the view-model maps, and each maps to true.
        builder.put("G4.f", Boolean.TRUE);
        builder.put("H4.y", Boolean.TRUE);
        builder.put("K4.g", Boolean.TRUE);
        builder.put("L4.b", Boolean.TRUE);
        builder.put("com.draratix.mobile.ui.billing.budget.d", Boolean.TRUE);
        builder.put("Y4.E", Boolean.TRUE);
        builder.put("O5.w", Boolean.TRUE);
        builder.put("P5.G", Boolean.TRUE);
        builder.put("Q5.w", Boolean.TRUE);
        builder.put("R5.s", Boolean.TRUE);
        builder.put("L5.y", Boolean.TRUE);
        builder.put("X5.P", Boolean.TRUE);
        builder.put("Z4.m", Boolean.TRUE);
        builder.put("C5.j", Boolean.TRUE);
        builder.put("B5.u", Boolean.TRUE);
        builder.put("U5.p", Boolean.TRUE);
        builder.put("V5.Y", Boolean.TRUE);
        builder.put("W5.g", Boolean.TRUE);
        builder.put("Y5.x", Boolean.TRUE);
        builder.put("A5.t", Boolean.TRUE);

        RegularImmutableMap flags = builder.build();
        return new MapProvider<>(flags);
    }

    @Override
    public ViewModelFactories.Bindings createBindings() {
        // Each call builds a fresh flag map and a fresh adapter factory; nothing is cached.
        return new ViewModelFactories.Bindings(this.enabledFeatureFlags(), this.createAdapterFactory());
    }

    @Override
    public void injectActivity(UnauthenticatedActivity activity) {
        // The analytics provider is wrapped by the provider factory in the singleton component, so
        // every activity receives the same view model instance that the application receives.
        activity.appViewModel = this.singletonComponent.analyticsProvider.get();
    }

    @Override
    public AlertConsumer createAdapterFactory() {
        return new AlertConsumer(this.singletonComponent, this.appComponent);
    }

    /**
     * Holds a single zero constant that no code shown here reads.
     */
    public static final class Indices {
        public static final int ZERO = 0;
    }
}
