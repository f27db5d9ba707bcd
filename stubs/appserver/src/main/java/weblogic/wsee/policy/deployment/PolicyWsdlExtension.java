package weblogic.wsee.policy.deployment;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

import weblogic.wsee.policy.framework.NormalizedExpression;
import weblogic.wsee.policy.framework.PolicyException;
import weblogic.wsee.policy.framework.PolicyMath;
import weblogic.wsee.policy.framework.PolicyStatement;
import weblogic.wsee.policy.runtime.PolicyServer;
import weblogic.wsee.wsdl.WsdlExtension;

/**
 * Stand-in for the application server's wsp:Policy extension of a WSDL element: the policies
 * written inside it, by id (an anonymous policy gets a key of its own).
 */
public class PolicyWsdlExtension implements WsdlExtension {
    private final Map<String, PolicyStatement> policies = new LinkedHashMap<String, PolicyStatement>();

    public String getKey() {
        return "Policy";
    }

    public Map getPolicies() {
        return policies;
    }

    public boolean hasPolicies() {
        return !policies.isEmpty();
    }

    public boolean policyExists(PolicyStatement policy) {
        return policies.containsKey(keyOf(policy));
    }

    public void addPolicy(PolicyStatement policy) {
        policies.put(keyOf(policy), policy);
    }

    public void addAllPolicies(Map others) {
        policies.putAll(others);
    }

    private String keyOf(PolicyStatement policy) {
        return policy.getId() != null ? policy.getId() : "anonymous-" + System.identityHashCode(policy);
    }

    /** The merge of all the given policies; none (or null) gives the expression of no policy. */
    public static NormalizedExpression getEffectivePolicy(Map policies) throws PolicyException {
        NormalizedExpression ne = NormalizedExpression.createUnitializedExpression();
        if (policies != null) {
            for (Object policy : policies.values()) {
                ne = PolicyMath.merge(ne, ((PolicyStatement) policy).normalize(policies));
            }
        }
        return ne;
    }

    /**
     * The merge of the policies the URIs name, looked up among the known policies; no URIs (null)
     * give the expression of no policy.
     */
    public static NormalizedExpression getEffectivePolicy(PolicyServer ps, Map knownPolicies, PolicyURIs uris) throws PolicyException {
        NormalizedExpression ne = NormalizedExpression.createUnitializedExpression();
        if (uris == null) return ne;
        for (URI uri : uris.getURIs()) {
            ne = PolicyMath.merge(ne, PolicyStatement.resolve(uri, knownPolicies).normalize(knownPolicies));
        }
        return ne;
    }
}
