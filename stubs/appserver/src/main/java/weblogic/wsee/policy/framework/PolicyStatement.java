package weblogic.wsee.policy.framework;

import java.net.URI;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import weblogic.wsee.wstx.wsat.policy.ATAssertion;

/**
 * Stand-in for the application server's policy statement: one wsp:Policy element (WS-Policy 1.2 or
 * 1.5), named by its wsu:Id, xml:id or Name, and turned into normal form on demand.
 */
public class PolicyStatement {
    static final String WSP12 = "http://schemas.xmlsoap.org/ws/2004/09/policy";
    static final String WSP15 = "http://www.w3.org/ns/ws-policy";
    private static final String WSU = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";
    private static final String XML = "http://www.w3.org/XML/1998/namespace";

    private final Element element;
    private final String id;
    /** One assertion object per element, so the same assertion met twice is equal to itself. */
    private final Map<Element, PolicyAssertion> assertions = new IdentityHashMap<Element, PolicyAssertion>();

    public PolicyStatement(Element element) {
        this.element = element;
        String name = element.getAttributeNS(WSU, "Id");
        if (name.isEmpty()) name = element.getAttributeNS(XML, "id");
        if (name.isEmpty()) name = element.getAttribute("Name");
        this.id = name.isEmpty() ? null : name;
    }

    public static boolean isPolicyNamespace(String namespace) {
        return WSP12.equals(namespace) || WSP15.equals(namespace);
    }

    /** The wsu:Id, xml:id or Name of the policy; null for an anonymous policy. */
    public String getId() {
        return id;
    }

    /** The normal form of this policy; nested references are resolved against the known policies. */
    public NormalizedExpression normalize(Map knownPolicies) throws PolicyException {
        return normalize(element, knownPolicies);
    }

    /**
     * Finds the policy a reference names: "#id" names a policy by its id, any other URI by its
     * Name.
     */
    public static PolicyStatement resolve(URI uri, Map knownPolicies) throws PolicyException {
        String key = uri.getFragment() != null && uri.getScheme() == null && uri.getPath().isEmpty() ? uri.getFragment() : uri.toString();
        PolicyStatement policy = knownPolicies == null ? null : (PolicyStatement) knownPolicies.get(key);
        if (policy == null) throw new PolicyException("Policy not found: " + uri);
        return policy;
    }

    private NormalizedExpression normalize(Element e, Map knownPolicies) throws PolicyException {
        String ns = e.getNamespaceURI();
        String name = e.getLocalName();
        if (!isPolicyNamespace(ns)) {
            PolicyAssertion assertion = assertions.get(e);
            if (assertion == null) {
                assertion = ATAssertion.isATAssertion(e) ? new ATAssertion(e) : new PolicyAssertion(e);
                assertions.put(e, assertion);
            }
            String optional = e.getAttributeNS(WSP15, "Optional");
            if (optional.isEmpty()) optional = e.getAttributeNS(WSP12, "Optional");
            return NormalizedExpression.of(assertion, "true".equals(optional));
        }
        if ("PolicyReference".equals(name)) {
            try {
                return resolve(new URI(e.getAttribute("URI")), knownPolicies).normalize(knownPolicies);
            } catch (java.net.URISyntaxException ex) {
                throw new PolicyException("Bad policy reference: " + ex.getMessage());
            }
        }
        boolean choice = "ExactlyOne".equals(name);
        NormalizedExpression result = choice ? new NormalizedExpression(new LinkedHashSet<PolicyAlternative>())
                : NormalizedExpression.createUnitializedExpression();
        for (Node child = e.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() != Node.ELEMENT_NODE) continue;
            NormalizedExpression part = normalize((Element) child, knownPolicies);
            if (choice) {
                Set<PolicyAlternative> alternatives = new LinkedHashSet<PolicyAlternative>(result.getAlternatives());
                alternatives.addAll(part.getAlternatives());
                result = new NormalizedExpression(alternatives);
            } else {
                result = PolicyMath.merge(result, part);
            }
        }
        return result;
    }
}
