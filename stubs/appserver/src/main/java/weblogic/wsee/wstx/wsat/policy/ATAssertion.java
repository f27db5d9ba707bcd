/*
 * Recognizes an ATAssertion element whose namespace matches any Transactional.Version's namespace
 * URI.
 */
package weblogic.wsee.wstx.wsat.policy;

import org.w3c.dom.Element;

import weblogic.wsee.policy.framework.PolicyAssertion;
import weblogic.wsee.wstx.wsat.Transactional;

/**
 * Stand-in for the application server's WS-AtomicTransaction policy assertion (wsat:ATAssertion of
 * WS-AT 1.0 or 1.1/1.2).
 */
public class ATAssertion extends PolicyAssertion {

    public ATAssertion(Element element) {
        super(element);
    }

    public static boolean isATAssertion(Element element) {
        if (!"ATAssertion".equals(element.getLocalName())) return false;
        for (Transactional.Version version : Transactional.Version.values()) {
            if (version.getNamespaceUri().equals(element.getNamespaceURI())) return true;
        }
        return false;
    }
}
