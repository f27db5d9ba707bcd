package weblogic.wsee.policy.framework;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the application server's policy alternative: one set of assertions of a policy in
 * normal form. Two alternatives are equal when they hold the same assertions.
 */
public class PolicyAlternative {
    private final Set<PolicyAssertion> assertions;

    PolicyAlternative(Set<PolicyAssertion> assertions) {
        this.assertions = Collections.unmodifiableSet(assertions);
    }

    /** The alternative holding the assertions of both. */
    PolicyAlternative and(PolicyAlternative other) {
        Set<PolicyAssertion> all = new LinkedHashSet<PolicyAssertion>(assertions);
        all.addAll(other.assertions);
        return new PolicyAlternative(all);
    }

    public Set<PolicyAssertion> getAssertions() {
        return assertions;
    }

    /** The assertions of this alternative that are instances of the given class. */
    public Set<PolicyAssertion> getAssertions(Class<? extends PolicyAssertion> type) {
        Set<PolicyAssertion> found = new LinkedHashSet<PolicyAssertion>();
        for (PolicyAssertion assertion : assertions) {
            if (type.isInstance(assertion)) found.add(assertion);
        }
        return found;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PolicyAlternative && assertions.equals(((PolicyAlternative) o).assertions);
    }

    @Override
    public int hashCode() {
        return assertions.hashCode();
    }
}
