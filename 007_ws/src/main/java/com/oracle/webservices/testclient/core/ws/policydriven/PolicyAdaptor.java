/*
 * Adapts a WSDL4J element into a WsdlExtensible so the WebLogic policy code can read it. The
 * constructor runs every unknown extensibility element through PolicyElementParser with this
 * adaptor as the parent. URIs from any PolicyReference extension are gathered into one PolicyURIs
 * value. Parsing straight from DOM through the inherited hooks is not supported.
 */
package com.oracle.webservices.testclient.core.ws.policydriven;

import java.net.URI;
import java.util.Iterator;
import java.util.List;

import javax.wsdl.WSDLElement;
import javax.wsdl.extensions.UnknownExtensibilityElement;

import org.w3c.dom.Element;

import weblogic.wsee.policy.deployment.PolicyReferenceWsdlExtension;
import weblogic.wsee.policy.deployment.PolicyURIs;
import weblogic.wsee.wsdl.WsdlException;
import weblogic.wsee.wsdl.WsdlExtension;
import weblogic.wsee.wsdl.internal.WsdlExtensibleImpl;

public class PolicyAdaptor extends WsdlExtensibleImpl implements PolicyAwareElement {
    private PolicyURIs policyURIs;

    /**
     * Each call builds a new adaptor and parses the element again; nothing is cached.
     */
    public static PolicyAwareElement adapt(WSDLElement wsdlElement) {
        return new PolicyAdaptor(wsdlElement);
    }

    private PolicyAdaptor(WSDLElement wsdlElement) {
        List list = wsdlElement.getExtensibilityElements();
        PolicyElementParser parser = new PolicyElementParser();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof UnknownExtensibilityElement) {
                UnknownExtensibilityElement element = (UnknownExtensibilityElement) list.get(i);
                try {
                    // Any WsdlException is rethrown unchecked, so a single malformed policy
                    // element stops the whole adaptation.
                    WsdlExtension extension = parser.parseExtensible(this, element.getElement());
                    setPolicyURIsValue(extension);
                } catch (WsdlException e) {
                    throw new RuntimeException(e);
                }
            }

        }

    }

    /**
     * Only URI instances are kept. The first one creates the PolicyURIs, and later ones are
     * appended to it.
     */
    private void setPolicyURIsValue(WsdlExtension extension) {
        if (extension instanceof PolicyReferenceWsdlExtension) {
            Iterator it = ((PolicyReferenceWsdlExtension) extension).getURIs().iterator();
            while (it.hasNext()) {
                Object uri = it.next();
                if (uri instanceof URI) {
                    if (policyURIs == null)
                        policyURIs = new PolicyURIs((URI) uri);
                    else
                        policyURIs.addURI((URI) uri);
                }

            }

        }

    }

    /**
     * Returns null when the element had no PolicyReference containing a URI.
     */
    public PolicyURIs getPolicyUris() {
        return this.policyURIs;
    }

    /**
     * Both DOM parsing hooks throw, because this adaptor is only filled from WSDL4J elements in
     * its constructor.
     */
    @Override
    protected WsdlExtension parseChild(Element element, String targetNS) throws WsdlException {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void parseAttributes(Element element, String targetNS) throws WsdlException {
        throw new UnsupportedOperationException();
    }
}
