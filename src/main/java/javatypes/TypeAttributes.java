package javatypes;

public final class TypeAttributes {
    public final boolean isRaw;
    public final Flexibility flexibility;

    public TypeAttributes(boolean isRaw, Flexibility flexibility) {
        this.isRaw = isRaw;
        this.flexibility = flexibility;
    }

    /** A copy with the given flexibility and raw flag; the other arguments are not used. */
    public static TypeAttributes copy(TypeAttributes from, Flexibility flexibility, boolean isRaw, Object a, Object b, int mask) {
        return new TypeAttributes(isRaw, flexibility);
    }
}
