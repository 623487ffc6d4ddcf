package app.source;

/** Supplies a value on demand. */
public interface ValueSource {
    Object get();
}
