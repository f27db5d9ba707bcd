package weblogic.wsee.policy.framework;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the application server's policy arithmetic: the merge (conjunction) of two policies
 * in normal form.
 */
public final class PolicyMath {
    private PolicyMath() {
    }

    /**
     * Each alternative of the result joins one alternative of each side. A null side is no policy,
     * so the other side is returned as it is.
     */
    public static NormalizedExpression merge(NormalizedExpression a, NormalizedExpression b) {
        if (a == null) return b;
        if (b == null) return a;
        Set<PolicyAlternative> alternatives = new LinkedHashSet<PolicyAlternative>();
        for (PolicyAlternative left : a.getAlternatives()) {
            for (PolicyAlternative right : b.getAlternatives()) {
                alternatives.add(left.and(right));
            }
        }
        return new NormalizedExpression(alternatives);
    }
}
