/*
 * Works out the effective WS-Policy for a service, port and operation described in a WSDL4J
 * Definition. Construction gathers the policy statements of the root definition and of every
 * imported definition into one extension, which then serves as the lookup table for policy
 * references. getPolicySubjectFromWsdl merges three subjects in order: input message, operation
 * and endpoint. Each subject is resolved by adapting WSDL elements through PolicyAdaptor and
 * merging inline policies, PolicyReference elements and policy URIs with PolicyMath. Results are
 * cached per instance under keys built by joining local names.
 */
package com.oracle.webservices.testclient.core.ws.policydriven;

import com.oracle.webservices.testclient.core.util.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.wsdl.BindingOperation;
import javax.wsdl.Definition;
import javax.wsdl.Import;
import javax.wsdl.Input;
import javax.wsdl.Operation;
import javax.wsdl.Port;
import javax.wsdl.Service;
import javax.xml.namespace.QName;

import weblogic.wsee.policy.deployment.PolicyReferenceWsdlExtension;
import weblogic.wsee.policy.deployment.PolicyURIs;
import weblogic.wsee.policy.deployment.PolicyWsdlExtension;
import weblogic.wsee.policy.framework.NormalizedExpression;
import weblogic.wsee.policy.framework.PolicyException;
import weblogic.wsee.policy.framework.PolicyMath;
import weblogic.wsee.policy.framework.PolicyStatement;
import weblogic.wsee.policy.runtime.PolicyServer;
import weblogic.wsee.wsdl.WsdlExtensible;

public class OraWsdlPolicySubject {
    private Definition definitions;
    /**
     * Holds the root definition's policies together with those copied in from imports, so
     * references into imported documents can be resolved.
     */
    PolicyWsdlExtension definitionsExt;

    /**
     * Keys are local names joined with nothing between them. For service "Svc", port "P" and
     * operation "op", the endpoint key is "SvcP", the operation key is "SvcPop" and the input key
     * is "SvcPopInput".
     */
    private Map cachedEffectivePolicies = new HashMap();

    private PolicyServer ps;

    public OraWsdlPolicySubject(Definition definitions) {
        this(definitions, null);
    }

    private OraWsdlPolicySubject(Definition definitions, PolicyServer ps) {
        this.definitions = definitions;
        // If the root definition has no inline Policy extension, an empty one is created so
        // imported policies still have somewhere to be collected.
        definitionsExt = (PolicyWsdlExtension) PolicyAdaptor.adapt(definitions).getExtension("Policy");
        if (definitionsExt == null) definitionsExt = new PolicyWsdlExtension();
        // This must finish before any lookup runs, because getPolicies reads definitionsExt to
        // resolve references.
        findPolicyWsdlExtension(definitions, definitionsExt);
        this.ps = ps;
    }

    private Map getPolicies() {
        return definitionsExt.getPolicies();
    }

    /**
     * Returns null when the service is absent or no port matches the local part of portName.
     * Otherwise it computes the subject once and then serves it from the cache.
     */
    private NormalizedExpression getEndpointPolicySubject(QName serviceName, QName portName) throws PolicyException {
        NormalizedExpression endpointPolicySubject = null;
        Service service = (Service) definitions.getAllServices().get(serviceName);
        if (service != null) {
            Port port = service.getPort(portName.getLocalPart());
            if (port != null) {
                String key = serviceName.getLocalPart() + portName.getLocalPart();
                endpointPolicySubject = (NormalizedExpression) cachedEffectivePolicies.get(key);
                if (endpointPolicySubject == null) {
                    endpointPolicySubject = getEndpointPolicySubject(ps, port, getPolicies());
                    cachedEffectivePolicies.put(key, endpointPolicySubject);
                }
            }
        }
        return endpointPolicySubject;
    }

    /**
     * The subject is produced only when both the portType operation and the binding operation
     * named by the local part exist; otherwise the result is null.
     */
    private NormalizedExpression getOperationPolicySubject(QName serviceName, QName portName, QName operationName) throws PolicyException {
        NormalizedExpression operationPolicySubject = null;
        Service service = definitions.getService(serviceName);
        if (service != null) {
            Port port = service.getPort(portName.getLocalPart());
            if (port != null) {
                Operation wsdlOp = getOperation(operationName, port);
                BindingOperation wsdlBindingOp = getBindingOperation(operationName, port);
                if ((wsdlOp != null) && (wsdlBindingOp != null)) {
                    String key = serviceName.getLocalPart() + portName.getLocalPart() + operationName.getLocalPart();
                    operationPolicySubject = (NormalizedExpression) cachedEffectivePolicies.get(key);
                    if (operationPolicySubject == null) {
                        operationPolicySubject = getOperationPolicySubject(ps, wsdlOp, wsdlBindingOp, getPolicies());
                        cachedEffectivePolicies.put(key, operationPolicySubject);
                    }
                }
            }
        }
        return operationPolicySubject;
    }

    /**
     * Returns the first binding operation whose name equals the local part, so with overloaded
     * names only the first is used. Returns null when none matches.
     */
    private BindingOperation getBindingOperation(QName operationName, Port port) {
        BindingOperation wsdlBindingOp = null;
        List wsdlBindingOps = port.getBinding().getBindingOperations();
        for (int i = 0; i < wsdlBindingOps.size(); i++) {
            BindingOperation operation = (BindingOperation) wsdlBindingOps.get(i);
            if (operationName.getLocalPart().equals(operation.getName())) {
                wsdlBindingOp = operation;
                break;
            }
        }
        return wsdlBindingOp;
    }

    /**
     * Uses the same first-match-by-local-name rule as getBindingOperation, but searches the
     * operations of the binding's portType.
     */
    private Operation getOperation(QName operationName, Port port) {
        Operation wsdlOp = null;
        List wsdlOps = port.getBinding().getPortType().getOperations();
        for (int i = 0; i < wsdlOps.size(); i++) {
            Operation operation = (Operation) wsdlOps.get(i);
            if (operationName.getLocalPart().equals(operation.getName())) {
                wsdlOp = operation;
                break;
            }
        }
        return wsdlOp;
    }

    /**
     * Also returns null when the portType operation has no input message. The "Input" suffix keeps
     * this cache entry apart from the operation entry for the same names.
     */
    private NormalizedExpression getInputMessagePolicySubject(QName serviceName, QName portName, QName operationName) throws PolicyException {
        NormalizedExpression inputMessagePolicySubject = null;
        Service service = definitions.getService(serviceName);
        if (service != null) {
            Port port = service.getPort(portName.getLocalPart());
            if (port != null) {
                Operation wsdlOp = getOperation(operationName, port);
                BindingOperation wsdlBindingOp = getBindingOperation(operationName, port);

                if ((wsdlOp != null) && (wsdlBindingOp != null)) {
                    Input wsdlMessage = wsdlOp.getInput();
                    if (wsdlMessage != null) {
                        String key = serviceName.getLocalPart() + portName.getLocalPart() + operationName.getLocalPart() + "Input";
                        inputMessagePolicySubject = (NormalizedExpression) cachedEffectivePolicies.get(key);
                        if (inputMessagePolicySubject == null) {
                            PolicyAwareElement oraInput = PolicyAdaptor.adapt(wsdlMessage);
                            // Merges the binding input's policy, the abstract input's policy, and
                            // the policy URIs attached to the portType operation.
                            inputMessagePolicySubject = getMessagePolicySubject(ps, oraInput, PolicyAdaptor.adapt(wsdlBindingOp.getBindingInput()), PolicyAdaptor.adapt(wsdlOp).getPolicyUris(), getPolicies());
                            cachedEffectivePolicies.put(key, inputMessagePolicySubject);
                        }
                    }
                }
            }
        }
        return inputMessagePolicySubject;
    }

    /**
     * For the port and the binding, inline policies, references and URIs all count. The portType
     * contributes only through its policy URIs. The merge order is port, then binding, then
     * portType.
     */
    private static NormalizedExpression getEndpointPolicySubject(PolicyServer ps, Port port, Map knownPolicies) throws PolicyException {
        PolicyAwareElement oraPort = PolicyAdaptor.adapt(port);
        NormalizedExpression portPolicy = getEffectivePolicyFromWsdlExtensible(ps, oraPort, oraPort.getPolicyUris(), knownPolicies);

        PolicyAwareElement binding = PolicyAdaptor.adapt(port.getBinding());
        NormalizedExpression bindingPolicy = getEffectivePolicyFromWsdlExtensible(ps, binding, binding.getPolicyUris(), knownPolicies);

        PolicyAwareElement portType = PolicyAdaptor.adapt(port.getBinding().getPortType());
        NormalizedExpression portTypePolicy = PolicyWsdlExtension.getEffectivePolicy(ps, knownPolicies, portType.getPolicyUris());

        NormalizedExpression endpointPolicySubject = PolicyMath.merge(portPolicy, bindingPolicy);
        endpointPolicySubject = PolicyMath.merge(endpointPolicySubject, portTypePolicy);

        return endpointPolicySubject;
    }

    // wsdlBindingOp and wsdlOp must be non-null
    private static NormalizedExpression getOperationPolicySubject(PolicyServer ps, Operation wsdlOp, BindingOperation wsdlBindingOp, Map knownPolicies) throws PolicyException {
        // The binding operation and the portType operation are each resolved the same way, and the
        // two results are merged.
        PolicyAwareElement oraWsdlBindingOp = PolicyAdaptor.adapt(wsdlBindingOp);
        NormalizedExpression wsdlBindingOpPolicy = getEffectivePolicyFromWsdlExtensible(ps, oraWsdlBindingOp, oraWsdlBindingOp.getPolicyUris(), knownPolicies);

        PolicyAwareElement oraWsdlOp = PolicyAdaptor.adapt(wsdlOp);
        NormalizedExpression wsdlOpPolicy = getEffectivePolicyFromWsdlExtensible(ps, oraWsdlOp, oraWsdlOp.getPolicyUris(), knownPolicies);

        return PolicyMath.merge(wsdlBindingOpPolicy, wsdlOpPolicy);
    }

    // wsdlMessage, wsdlBindingMessage and policyURIs are all possibly null
    private static NormalizedExpression getMessagePolicySubject(PolicyServer ps, PolicyAwareElement wsdlMessage, PolicyAwareElement wsdlBindingMessage, PolicyURIs policyURIs, Map knownPolicies) throws PolicyException {
        // Starting from an uninitialized expression means the result is non-null even when all
        // three inputs are null.
        NormalizedExpression ne = NormalizedExpression.createUnitializedExpression();

        if (wsdlBindingMessage != null)
            ne = PolicyMath.merge(ne, getEffectivePolicyFromWsdlExtensible(ps, wsdlBindingMessage, wsdlBindingMessage.getPolicyUris(), knownPolicies));

        if (wsdlMessage != null)
            ne = PolicyMath.merge(ne, getEffectivePolicyFromWsdlExtensible(ps, wsdlMessage, wsdlMessage.getPolicyUris(), knownPolicies));

        if (policyURIs != null)
            ne = PolicyMath.merge(ne, PolicyWsdlExtension.getEffectivePolicy(ps, knownPolicies, policyURIs));

        return ne;
    }

    // extensible is non-null, policyURIs is possibly null
    private static NormalizedExpression getEffectivePolicyFromWsdlExtensible(PolicyServer ps, WsdlExtensible extensible, PolicyURIs policyURIs, Map knownPolicies) throws PolicyException {
        // The inline Policy extension is taken first; when it is absent, getEffectivePolicy
        // receives null. Referenced policies and URI-listed policies are then merged on top.
        PolicyWsdlExtension pwe = (PolicyWsdlExtension) extensible.getExtension("Policy");
        NormalizedExpression ne = PolicyWsdlExtension.getEffectivePolicy(pwe == null ? null : pwe.getPolicies());

        PolicyReferenceWsdlExtension prwe = (PolicyReferenceWsdlExtension) extensible.getExtension("PolicyReference");
        if (prwe != null) {
            ne = PolicyMath.merge(ne, prwe.getEffectivePolicy(ps, knownPolicies));
        }

        if (policyURIs != null)
            ne = PolicyMath.merge(ne, PolicyWsdlExtension.getEffectivePolicy(ps, knownPolicies, policyURIs));
        return ne;
    }

    /**
     * Walks the imports depth-first and recurses into each imported definition's own imports. Once
     * ext already holds policies, only statements it does not yet contain are added; while it is
     * empty, the whole map is copied at once.
     */
    private static void findPolicyWsdlExtension(Definition definitions, PolicyWsdlExtension ext) {
        Map imports = definitions.getImports();
        for (Object o : imports.values())
            for (Object ip : (List) o) {
                Definition def = ((Import) ip).getDefinition();
                PolicyWsdlExtension importedExt = (PolicyWsdlExtension) PolicyAdaptor.adapt(def).getExtension("Policy");
                if (importedExt != null) {
                    Map policies = importedExt.getPolicies();
                    if (ext.hasPolicies()) {
                        Iterator policyIt = policies.values().iterator();
                        while (policyIt.hasNext()) {
                            PolicyStatement ps = (PolicyStatement) policyIt.next();
                            if (!ext.policyExists(ps)) {
                                ext.addPolicy(ps);
                            }
                        }
                    } else {
                        ext.addAllPolicies(policies);
                    }
                }
                //recursively go through imports.
                findPolicyWsdlExtension(def, ext);
            }
    }

    /**
     * If any step throws PolicyException, the exception is logged at fine level and whatever was
     * merged so far is returned. For example, a failure in the operation step returns just the
     * input-message subject, and a failure in the first step returns null.
     */
    public NormalizedExpression getPolicySubjectFromWsdl(QName serviceName, QName portName, QName operationName) {
        NormalizedExpression ne = null;
        try {
            ne = getInputMessagePolicySubject(serviceName, portName, operationName);
            ne = PolicyMath.merge(ne, getOperationPolicySubject(serviceName, portName, operationName));

            ne = PolicyMath.merge(ne, getEndpointPolicySubject(serviceName, portName));
        } catch (PolicyException e) {
            Logger.fine("Could not get NormalizedExpression. ", e);
        }
        return ne;

    }
}
