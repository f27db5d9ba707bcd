/*
 * Turns the effective WSDL policy of one operation into WebConfigs for the test client. The policy
 * subject for the WSDL is built once, at construction. Each request fetches the merged
 * NormalizedExpression and runs it through a series of independent checks: message security,
 * addressing, MTOM, MakeConnection, reliable messaging and atomic transactions. Each check that
 * matches calls customizeByPolicy for its config class, and some go on to set a version on the
 * returned config.
 */
package com.oracle.webservices.testclient.core.ws.policydriven;

import com.oracle.webservices.testclient.core.util.Logger;
import com.oracle.webservices.testclient.core.ws.cdf.config.parameter.AddressingConfig;
import com.oracle.webservices.testclient.core.ws.cdf.config.parameter.AtomicTransactionConfig;
import com.oracle.webservices.testclient.core.ws.cdf.config.parameter.MakeConnectionConfig;
import com.oracle.webservices.testclient.core.ws.cdf.config.parameter.MtomConfig;
import com.oracle.webservices.testclient.core.ws.cdf.config.parameter.OWSMConfig;
import com.oracle.webservices.testclient.core.ws.cdf.config.parameter.ReliableMessageConfig;
import com.oracle.webservices.testclient.core.ws.cdf.config.parameter.WebConfigs;

import java.util.Iterator;
import java.util.Set;

import javax.wsdl.Definition;
import javax.xml.namespace.QName;
import javax.xml.ws.WebServiceFeature;

import weblogic.wsee.jaxws.EndpointPolicyUtility;
import weblogic.wsee.mc.internal.McPolicyInfoImpl;
import weblogic.wsee.policy.framework.NormalizedExpression;
import weblogic.wsee.policy.framework.PolicyAlternative;
import weblogic.wsee.policy.framework.PolicyAssertion;
import weblogic.wsee.reliability.policy.ReliabilityPolicyAssertionsFactory;
import weblogic.wsee.security.wssp.SecurityPolicyAssertionInfoFactory;
import weblogic.wsee.wstx.wsat.Transactional;
import weblogic.wsee.wstx.wsat.policy.ATAssertion;

// WLS implementation
public final class PolicyAnalyzerWLSImpl implements PolicyAnalyzer {

    private OraWsdlPolicySubject wsdlPS;

    /**
     * Building OraWsdlPolicySubject here parses the policy extensions of the definition and its
     * imports a single time, and every later operation query reuses them.
     */
    public PolicyAnalyzerWLSImpl(Definition wsdlDef) {
        if (wsdlDef == null) {
            this.wsdlPS = null;
        } else {
            this.wsdlPS = new OraWsdlPolicySubject(wsdlDef);
        }
    }

    @Override
    public WebConfigs computeOperationWebConfigs(QName serviceName, QName portName, QName operationName) {
        Logger.debug("[-] PolicyAnalyzer:" + this.getClass().getCanonicalName());
        // The expression merges input-message, operation and endpoint policy, so a policy attached
        // at any of those levels affects the result.
        NormalizedExpression ne = wsdlPS.getPolicySubjectFromWsdl(serviceName, portName, operationName);
        return computeFromNormalizedExpression(ne);
    }

    private WebConfigs computeFromNormalizedExpression(NormalizedExpression ne) {
        WebConfigs wcs = WebConfigs.newInstances();

        // check whether it has message-level security configuration policy
        if (SecurityPolicyAssertionInfoFactory.hasMessageSecurityPolicy(ne)) {
            wcs.customizeByPolicy(OWSMConfig.class);
        }
        //check whether it has addressing configuration policy
        WebServiceFeature addressing = EndpointPolicyUtility.checkUsingAddressingPolicy(ne);
        if (addressing != null) {
            // change addressing behaviors
            AddressingConfig ac = wcs.customizeByPolicy(AddressingConfig.class);
            if (ac != null) {
                // The version is picked from the feature's class name. A name containing
                // "membersubmission" in any letter case selects MemberSubmission, and every other
                // name selects W3C.
                if (addressing.getClass().getName().toLowerCase().contains("membersubmission")) {
                    ac.setVersion("MemberSubmission");
                } else {
                    ac.setVersion("W3C");
                }
            }
        }

        //check whether it has MTOM configuration policy
        boolean mtom = EndpointPolicyUtility.checkMTOMPolicy(ne);
        if (mtom) {
            // change MTOM configurations
            wcs.customizeByPolicy(MtomConfig.class);
        }

        // check whether it has MakeConnection configuration policy
        if (!(new McPolicyInfoImpl(ne)).isMcDisable()) {
            // change settings to support make connections
            wcs.customizeByPolicy(MakeConnectionConfig.class);
        }

        // check whether it has reliable messaging configuration policy
        if (ReliabilityPolicyAssertionsFactory.hasRMPolicy(ne)) {
            // change setting to request with reliable messaging
            wcs.customizeByPolicy(ReliableMessageConfig.class);
        }
        // check whether it has atomic transaction configuration policy
        Set assertionSet = ne.getPolicyAlternatives(ATAssertion.class);
        // The code walks every alternative that contains an ATAssertion and handles each such
        // assertion in turn.
        if (assertionSet != null) {
            for (Iterator iterator = assertionSet.iterator(); iterator.hasNext(); ) {
                PolicyAlternative at = (PolicyAlternative) iterator.next();
                Set atSet = at.getAssertions(ATAssertion.class);
                for (Iterator iter = atSet.iterator(); iter.hasNext(); ) {
                    PolicyAssertion pa = (PolicyAssertion) iter.next();
                    if (pa instanceof ATAssertion) {
                        AtomicTransactionConfig atc = wcs.customizeByPolicy(AtomicTransactionConfig.class);
                        if (atc != null) {
                            QName qname = pa.getName();
                            // The transaction version comes from the namespace URI of the
                            // assertion's qualified name.
                            Transactional.Version version = Transactional.Version.forNamespaceUri(qname.getNamespaceURI());
                            atc.setVersion(version.toString());
                        }
                    }
                }

            }


        }

        return wcs;
    }
}
