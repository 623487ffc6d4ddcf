package declarations;

import naming.QualifiedName;

/** A declaration seen by the name rules: its resolved name (null when unresolved) and whether it may be checked. */
public interface DeclarationNode {
    QualifiedName getResolvedName();

    boolean isCandidate();
}
