package names;

/** A qualified name that may not be a valid identifier path. */
public final class UnsafeName {
    public final String name;

    public UnsafeName(String name) {
        this.name = name;
    }

    public UnsafeName toUnsafe() {
        return this;
    }
}
