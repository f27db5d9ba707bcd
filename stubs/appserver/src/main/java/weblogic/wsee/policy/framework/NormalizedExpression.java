package weblogic.wsee.policy.framework;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.xml.namespace.QName;

/**
 * Stand-in for the application server's normalized policy expression: a WS-Policy expression in
 * normal form, that is a choice of alternatives, each a set of assertions.
 */
public class NormalizedExpression {
    private final Set<PolicyAlternative> alternatives;

    NormalizedExpression(Set<PolicyAlternative> alternatives) {
        this.alternatives = alternatives;
    }

    /** The expression of no policy: one empty alternative, which a merge leaves unchanged. */
    public static NormalizedExpression createUnitializedExpression() {
        return new NormalizedExpression(Collections.singleton(new PolicyAlternative(new LinkedHashSet<PolicyAssertion>())));
    }

    static NormalizedExpression of(PolicyAssertion assertion, boolean optional) {
        Set<PolicyAlternative> alternatives = new LinkedHashSet<PolicyAlternative>();
        alternatives.add(new PolicyAlternative(new LinkedHashSet<PolicyAssertion>(Collections.singleton(assertion))));
        if (optional) alternatives.add(new PolicyAlternative(new LinkedHashSet<PolicyAssertion>()));
        return new NormalizedExpression(alternatives);
    }

    Set<PolicyAlternative> getAlternatives() {
        return alternatives;
    }

    /** The alternatives that hold an assertion of the given class. */
    public Set<PolicyAlternative> getPolicyAlternatives(Class<? extends PolicyAssertion> type) {
        Set<PolicyAlternative> found = new LinkedHashSet<PolicyAlternative>();
        for (PolicyAlternative alternative : alternatives) {
            if (!alternative.getAssertions(type).isEmpty()) found.add(alternative);
        }
        return found;
    }

    /** Whether some alternative holds an assertion of that namespace and one of those local names. */
    public boolean containsAssertion(String namespace, String... localNames) {
        for (PolicyAlternative alternative : alternatives) {
            for (PolicyAssertion assertion : alternative.getAssertions()) {
                QName name = assertion.getName();
                if (!namespace.equals(name.getNamespaceURI())) continue;
                for (String localName : localNames) {
                    if (localName.equals(name.getLocalPart())) return true;
                }
            }
        }
        return false;
    }
}
