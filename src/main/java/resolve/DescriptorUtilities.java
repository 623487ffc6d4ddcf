package resolve;

import descriptors.ClassInfo;
import descriptors.TypeParameterInfo;
import names.UnsafeName;
import types.TypeRef;

public final class DescriptorUtilities {
    public static UnsafeName getFqNameSafe(ClassInfo classInfo) {
        return new UnsafeName(classInfo.getName());
    }

    /** The types of a type parameter; the fallback is its erased bound. */
    public static Types typesFor(TypeParameterInfo parameter) {
        return new Types();
    }

    public static final class Types {
        public TypeRef fallbackType() {
            return new TypeRef();
        }
    }
}
