package app.sdk.compat;

/** A locale list wrapper that exposes the platform list it wraps. */
public interface LocaleListInterface {
    Object getWrapped();
}
