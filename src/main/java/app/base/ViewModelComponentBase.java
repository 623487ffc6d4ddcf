package app.base;

import generated.Lifecycle;
import lifecycle.ViewModelMap;

/**
 * Binds the view model maps by key.
 */
public abstract class ViewModelComponentBase implements ViewModelMap.Binder, Lifecycle {
}
