package survey;

/** Supplies a value on demand. */
public interface ValueSource {
    Object getValue();
}
