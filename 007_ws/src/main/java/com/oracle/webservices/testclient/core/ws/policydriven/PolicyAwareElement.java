package com.oracle.webservices.testclient.core.ws.policydriven;

import weblogic.wsee.policy.deployment.PolicyURIs;
import weblogic.wsee.wsdl.WsdlExtensible;

/* Extends WsdlExtensible by exposing a getPolicyUris method
 * to get the PolicyUris.
 */
public interface PolicyAwareElement extends WsdlExtensible {

    /**
     * PolicyAdaptor returns null here when the element has no PolicyReference URI.
     */
    PolicyURIs getPolicyUris();
}
