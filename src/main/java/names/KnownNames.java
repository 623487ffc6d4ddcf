package names;

import java.util.LinkedHashSet;

/** Normalized names of the known external libraries. */
public final class KnownNames {
    public static final LinkedHashSet<String> NAMES = new LinkedHashSet<>();
}
