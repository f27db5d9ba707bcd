package weblogic.wsee.policy.deployment;

import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import weblogic.wsee.policy.framework.NormalizedExpression;
import weblogic.wsee.policy.framework.PolicyException;
import weblogic.wsee.policy.framework.PolicyMath;
import weblogic.wsee.policy.framework.PolicyStatement;
import weblogic.wsee.policy.runtime.PolicyServer;
import weblogic.wsee.wsdl.WsdlExtension;

/**
 * Stand-in for the application server's wsp:PolicyReference extension of a WSDL element: the URIs
 * of the policies it references.
 */
public class PolicyReferenceWsdlExtension implements WsdlExtension {
    private final Set<URI> uris = new LinkedHashSet<URI>();

    public String getKey() {
        return "PolicyReference";
    }

    public void addURI(URI uri) {
        uris.add(uri);
    }

    public Set<URI> getURIs() {
        return Collections.unmodifiableSet(uris);
    }

    /** The merge of every referenced policy; a reference not among the known policies fails. */
    public NormalizedExpression getEffectivePolicy(PolicyServer ps, Map knownPolicies) throws PolicyException {
        NormalizedExpression ne = NormalizedExpression.createUnitializedExpression();
        for (URI uri : uris) {
            ne = PolicyMath.merge(ne, PolicyStatement.resolve(uri, knownPolicies).normalize(knownPolicies));
        }
        return ne;
    }
}
