package structures;

import elements.ElementSpec;

/** Where a named structure comes from. */
public final class StructureSource {
    public final ElementSpec spec;

    public StructureSource(ElementSpec spec) {
        this.spec = spec;
    }
}
