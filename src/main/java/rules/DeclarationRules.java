package rules;

import declarations.DeclarationNode;

/** Which declarations the name checks apply to. */
public final class DeclarationRules {
    public static boolean isCandidate(DeclarationNode node) {
        return node != null && node.isCandidate();
    }
}
