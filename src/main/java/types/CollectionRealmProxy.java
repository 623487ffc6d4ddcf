package types;

/** A type projection. */
public class CollectionRealmProxy {
}
