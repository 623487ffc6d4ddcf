/*
 * Marker component with no members of its own; InstallStatusLogger.createInstance returns a fresh
 * one.
 */
package app.data.customer;

import playcore.ComponentBase;

public final class AppUpdateContext extends ComponentBase {
}
