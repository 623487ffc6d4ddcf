package resolve;

import declarations.DeclarationNode;
import naming.QualifiedName;

/** Resolves a declaration's name; null when it has none. */
public final class NameResolver {
    public static QualifiedName resolveName(DeclarationNode node) {
        return node != null ? node.getResolvedName() : null;
    }
}
