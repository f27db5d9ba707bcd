package weblogic.wsee.reliability.policy;

import weblogic.wsee.policy.framework.NormalizedExpression;

/**
 * Stand-in for the application server's reliable-messaging policy reader: whether a policy carries
 * a WS-ReliableMessaging assertion (wsrmp:RMAssertion, 1.0 to 1.2).
 */
public final class ReliabilityPolicyAssertionsFactory {
    private static final String[] WSRMP = {
        "http://schemas.xmlsoap.org/ws/2005/02/rm/policy",
        "http://docs.oasis-open.org/ws-rx/wsrmp/200608",
        "http://docs.oasis-open.org/ws-rx/wsrmp/200702"};

    private ReliabilityPolicyAssertionsFactory() {
    }

    public static boolean hasRMPolicy(NormalizedExpression ne) {
        if (ne == null) return false;
        for (String namespace : WSRMP) {
            if (ne.containsAssertion(namespace, "RMAssertion")) return true;
        }
        return false;
    }
}
