/*
 * Declares no methods; ActivityContextListener casts the activity's generated component to this
 * type.
 */
package app.navigation;

public interface ActivityEntryPoint {
}
