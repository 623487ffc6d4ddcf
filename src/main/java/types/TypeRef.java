package types;

import java.util.ArrayList;
import java.util.List;

import descriptors.TypeParameterInfo;

/** A type with its constructor's type parameters. */
public class TypeRef {
    public final List<TypeParameterInfo> parameters = new ArrayList<>();

    public TypeRef getConstructor() {
        return this;
    }

    public List<TypeParameterInfo> getParameters() {
        return parameters;
    }
}
