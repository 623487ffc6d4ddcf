package app.base;

import generated.Lifecycle;
import managers.ActivityComponentManager;
import managers.RetainedComponentManager;

/**
 * Entry points for the app-scoped component.
 */
public abstract class AppComponentBase implements ActivityComponentManager.BuilderEntryPoint, RetainedComponentManager.LifecycleEntryPoint, Lifecycle {
}
