package jvmnames;

import names.ClassIdentifier;

public final class JvmClassNames {
    private final String internalName;

    private JvmClassNames(String internalName) {
        this.internalName = internalName;
    }

    public static JvmClassNames byClassId(ClassIdentifier id) {
        return new JvmClassNames(id.internalName);
    }

    public String getInternalName() {
        return internalName;
    }
}
