package mapping;

import java.util.HashMap;
import java.util.Map;

import names.ClassIdentifier;
import names.UnsafeName;

/** Maps Kotlin class names to the JVM classes that stand for them. */
public final class ClassMapping {
    private static final Map<String, String> MAP = new HashMap<>();

    static {
        MAP.put("kotlin.Any", "java/lang/Object");
        MAP.put("kotlin.String", "java/lang/String");
    }

    public static ClassIdentifier lookupClassId(UnsafeName name) {
        String internal = MAP.get(name.name);
        return internal == null ? null : new ClassIdentifier(internal);
    }
}
