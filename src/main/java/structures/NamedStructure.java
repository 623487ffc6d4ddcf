package structures;

/** A structure with its name and source. */
public final class NamedStructure {
    public final String name;
    public final StructureSource source;

    public NamedStructure(String name, StructureSource source) {
        this.name = name;
        this.source = source;
    }
}
