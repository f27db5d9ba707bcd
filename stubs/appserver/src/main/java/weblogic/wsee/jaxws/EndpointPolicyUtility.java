package weblogic.wsee.jaxws;

import javax.xml.ws.WebServiceFeature;
import javax.xml.ws.soap.AddressingFeature;

import com.sun.xml.ws.developer.MemberSubmissionAddressingFeature;

import weblogic.wsee.policy.framework.NormalizedExpression;

/**
 * Stand-in for the application server's endpoint policy checks: which JAX-WS features an
 * effective policy asks for.
 */
public final class EndpointPolicyUtility {
    private static final String WSAM = "http://www.w3.org/2007/05/addressing/metadata";
    private static final String WSAW = "http://www.w3.org/2006/05/addressing/wsdl";
    private static final String MS_WSAP = "http://schemas.xmlsoap.org/ws/2004/08/addressing/policy";
    private static final String WSOMA = "http://schemas.xmlsoap.org/ws/2004/09/policy/optimizedmimeserialization";

    private EndpointPolicyUtility() {
    }

    /**
     * The addressing feature the policy asks for: W3C for wsam:Addressing or wsaw:UsingAddressing,
     * member submission for its own UsingAddressing; null when the policy has neither.
     */
    public static WebServiceFeature checkUsingAddressingPolicy(NormalizedExpression ne) {
        if (ne == null) return null;
        if (ne.containsAssertion(WSAM, "Addressing") || ne.containsAssertion(WSAW, "UsingAddressing")) {
            return new AddressingFeature(true);
        }
        if (ne.containsAssertion(MS_WSAP, "UsingAddressing")) {
            return new MemberSubmissionAddressingFeature(true);
        }
        return null;
    }

    /** Whether the policy asks for MTOM (wsoma:OptimizedMimeSerialization). */
    public static boolean checkMTOMPolicy(NormalizedExpression ne) {
        return ne != null && ne.containsAssertion(WSOMA, "OptimizedMimeSerialization");
    }
}
