/*
 * Defines the client side of the urn:rallaro SOAP port as a wrapper-style JAX-WS interface. Each
 * method's parameters are packed into the request wrapper class named in its RequestWrapper, and
 * the reply is unpacked from its ResponseWrapper class. registerVbaNode sends one VbaNodeInfo as
 * the node element and returns nothing. getPolicies sends a client name and a policy name and
 * returns the policies list taken from a PolicyInfoArray. startPolicy sends the client, policy and
 * vCenter names, a VCenterClientRefArray and a retry flag, and returns the output Long from
 * StartPolicyResponse.
 */
package com.emc.nw.clientV2;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import quariren.VCenterClientRefArray;

/**
 * Each WebParam and WebResult name must match an element name in its wrapper class, such as node
 * in RegisterVbaNode or policies in PolicyInfoArray, and the parameters follow that class's
 * propOrder. Renaming or reordering only one side breaks the mapping.
 */
@WebService(targetNamespace = "urn:rallaro", name = "nsrvmws2PortType")
@XmlSeeAlso({
    // The quariren factory is listed as well, so the binding context knows VCenterClientRefArray,
    // which startPolicy uses.
    quariren.ObjectFactory.class,
    ObjectFactory.class
})
public interface Nsrvmws2PortType {


    /**
     * 
     * @param nodeInfo
     */
    @WebMethod(action = "")
    @RequestWrapper(localName = "registerVbaNode", targetNamespace = "urn:rallaro", className = "com.emc.nw.clientV2.RegisterVbaNode")
    @ResponseWrapper(localName = "registerVbaNodeResponse", targetNamespace = "urn:rallaro", className = "com.emc.nw.clientV2.RegisterVbaNodeResponse")
    public void registerVbaNode(
        @WebParam(name = "node", targetNamespace = "urn:rallaro")
            VbaNodeInfo nodeInfo);

    /**
     * 
     * @param clientName
     * @param policyName
     * @return
     *     returns java.util.List<PolicyInfo>
     */
    @WebMethod(action = "")
    @WebResult(name = "policies", targetNamespace = "urn:rallaro")
    @RequestWrapper(localName = "getPolicies", targetNamespace = "urn:rallaro", className = "com.emc.nw.clientV2.GetPolicies")
    @ResponseWrapper(localName = "PolicyInfoArray", targetNamespace = "urn:rallaro", className = "com.emc.nw.clientV2.PolicyInfoArray")
    public List<PolicyInfo> getPolicies(
        @WebParam(name = "clientName", targetNamespace = "urn:rallaro")
            String clientName,
        @WebParam(name = "policyName", targetNamespace = "urn:rallaro")
            String policyName);

    /**
     * 
     * @param clientName
     * @param policyName
     * @param vCenterClients
     * @param vCentername
     * @param retry
     * @return
     *     returns java.lang.Long
     */
    @WebMethod(action = "")
    @WebResult(name = "output", targetNamespace = "urn:rallaro")
    @RequestWrapper(localName = "startPolicy", targetNamespace = "urn:rallaro", className = "com.emc.nw.clientV2.StartPolicy")
    @ResponseWrapper(localName = "startPolicyResponse", targetNamespace = "urn:rallaro", className = "com.emc.nw.clientV2.StartPolicyResponse")
    public Long startPolicy(
        @WebParam(name = "clientName", targetNamespace = "urn:rallaro")
            String clientName,
        @WebParam(name = "policyName", targetNamespace = "urn:rallaro")
            String policyName,
        @WebParam(name = "vCentername", targetNamespace = "urn:rallaro")
            String vCentername,
        @WebParam(name = "vCenterClients", targetNamespace = "urn:rallaro")
            VCenterClientRefArray vCenterClients,
        @WebParam(name = "retry", targetNamespace = "urn:rallaro")
            boolean retry);

}
