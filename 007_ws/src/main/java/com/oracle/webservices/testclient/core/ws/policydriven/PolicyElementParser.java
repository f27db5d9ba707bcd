package com.oracle.webservices.testclient.core.ws.policydriven;

import java.net.URI;
import java.net.URISyntaxException;

import org.w3c.dom.Element;

import weblogic.wsee.policy.deployment.PolicyReferenceWsdlExtension;
import weblogic.wsee.policy.deployment.PolicyWsdlExtension;
import weblogic.wsee.policy.framework.PolicyStatement;
import weblogic.wsee.wsdl.WsdlException;
import weblogic.wsee.wsdl.WsdlExtension;
import weblogic.wsee.wsdl.internal.WsdlExtensibleImpl;

/**
 * Reads the WS-Policy extension elements of a WSDL element: a wsp:Policy is added to the element's
 * Policy extension, a wsp:PolicyReference's URI to its PolicyReference extension. Any other element
 * is left alone.
 */
public class PolicyElementParser {

    /**
     * Returns the extension the element went into, or null when it is not a policy element.
     */
    public WsdlExtension parseExtensible(WsdlExtensibleImpl extensible, Element element) throws WsdlException {
        if (!PolicyStatement.isPolicyNamespace(element.getNamespaceURI())) return null;
        if ("Policy".equals(element.getLocalName())) {
            PolicyWsdlExtension ext = (PolicyWsdlExtension) extensible.getExtension("Policy");
            if (ext == null) {
                ext = new PolicyWsdlExtension();
                extensible.putExtension(ext);
            }
            ext.addPolicy(new PolicyStatement(element));
            return ext;
        }
        if ("PolicyReference".equals(element.getLocalName())) {
            PolicyReferenceWsdlExtension ext = (PolicyReferenceWsdlExtension) extensible.getExtension("PolicyReference");
            if (ext == null) {
                ext = new PolicyReferenceWsdlExtension();
                extensible.putExtension(ext);
            }
            try {
                ext.addURI(new URI(element.getAttribute("URI")));
            } catch (URISyntaxException e) {
                throw new WsdlException("Bad PolicyReference URI", e);
            }
            return ext;
        }
        return null;
    }
}
