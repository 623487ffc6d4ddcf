/*
 * Holds one mutable AppContext reference in a public field.
 */
package app.survey;

public final class AppRef {
    public AppContext app;
}
