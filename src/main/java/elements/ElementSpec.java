package elements;

/** The element a structure source is built from. */
public interface ElementSpec {
}
