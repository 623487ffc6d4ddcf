package types;

/** The star projection of a type parameter. */
public final class CustomerConsentRealmProxy extends CollectionRealmProxy {
}
