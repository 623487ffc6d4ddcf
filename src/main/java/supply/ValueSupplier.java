package supply;

/** Supplies a value on demand. */
public interface ValueSupplier {
    Object get();
}
