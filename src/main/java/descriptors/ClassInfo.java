package descriptors;

/** A class described by its qualified name. */
public interface ClassInfo {
    String getName();
}
