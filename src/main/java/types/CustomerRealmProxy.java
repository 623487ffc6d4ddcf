package types;

/** A projection of a type with a variance (1 invariant, 2 in, 3 out). */
public final class CustomerRealmProxy extends CollectionRealmProxy {
    public final int variance;
    public final TypeRef type;

    public CustomerRealmProxy(int variance, TypeRef type) {
        this.variance = variance;
        this.type = type;
    }
}
