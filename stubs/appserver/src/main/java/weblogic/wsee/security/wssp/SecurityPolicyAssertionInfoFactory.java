package weblogic.wsee.security.wssp;

import weblogic.wsee.policy.framework.NormalizedExpression;

/**
 * Stand-in for the application server's WS-SecurityPolicy reader: whether a policy asks for
 * message-level security, that is a symmetric or asymmetric binding, signed or encrypted parts or
 * elements, or supporting tokens (a transport binding alone is not message-level).
 */
public final class SecurityPolicyAssertionInfoFactory {
    private static final String[] SP = {
        "http://schemas.xmlsoap.org/ws/2005/07/securitypolicy",
        "http://docs.oasis-open.org/ws-sx/ws-securitypolicy/200512",
        "http://docs.oasis-open.org/ws-sx/ws-securitypolicy/200702"};
    private static final String[] MESSAGE_LEVEL = {
        "SymmetricBinding", "AsymmetricBinding", "SignedParts", "EncryptedParts", "SignedElements",
        "EncryptedElements", "SupportingTokens", "SignedSupportingTokens", "EndorsingSupportingTokens",
        "SignedEndorsingSupportingTokens", "SignedEncryptedSupportingTokens"};

    private SecurityPolicyAssertionInfoFactory() {
    }

    public static boolean hasMessageSecurityPolicy(NormalizedExpression ne) {
        if (ne == null) return false;
        for (String namespace : SP) {
            if (ne.containsAssertion(namespace, MESSAGE_LEVEL)) return true;
        }
        return false;
    }
}
