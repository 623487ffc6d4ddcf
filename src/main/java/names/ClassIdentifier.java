package names;

public final class ClassIdentifier {
    public final String internalName;

    public ClassIdentifier(String internalName) {
        this.internalName = internalName;
    }
}
