package naming;

/** A dotted name; normalized() gives it without surrounding blanks. */
public final class QualifiedName {
    private final String value;

    public QualifiedName(String value) {
        this.value = value;
    }

    public String normalized() {
        return value.trim();
    }
}
