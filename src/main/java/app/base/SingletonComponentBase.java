package app.base;

import generated.Lifecycle;
import managers.RetainedComponentManager;

/**
 * Entry points for the application-wide component.
 */
public abstract class SingletonComponentBase implements ApplicationInjector, RetainedComponentManager.BuilderEntryPoint, Lifecycle {
}
