package com.emc.nw.clientV2;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import quariren.VCenterClientRefArray;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * in the com.emc.nw.clientV2 package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * These are element names in urn:rallaro. clientName and policyName are declared once each
     * and reused for both GetPolicies and StartPolicy; only the scope class differs.
     */
    private final static QName _RegisterVbaNodeNode_QNAME = new QName("urn:rallaro", "node");
    private final static QName _GetPoliciesClientName_QNAME = new QName("urn:rallaro", "clientName");
    private final static QName _GetPoliciesPolicyName_QNAME = new QName("urn:rallaro", "policyName");
    private final static QName _StartPolicyVCentername_QNAME = new QName("urn:rallaro", "vCentername");
    private final static QName _StartPolicyVCenterClients_QNAME = new QName("urn:rallaro", "vCenterClients");
    /**
     * This is the name of the Long result inside startPolicyResponse.
     */
    private final static QName _StartPolicyResponseOutput_QNAME = new QName("urn:rallaro", "output");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.emc.nw.clientV2
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link RegisterVbaNode }
     *
     */
    public RegisterVbaNode createRegisterVbaNode() {
        // Each no-argument factory returns a new, empty instance with every field unset.
        return new RegisterVbaNode();
    }

    /**
     * Create an instance of {@link VbaNodeInfo }
     *
     */
    public VbaNodeInfo createVbaNodeInfo() {
        return new VbaNodeInfo();
    }

    /**
     * Create an instance of {@link GetPolicies }
     *
     */
    public GetPolicies createGetPolicies() {
        return new GetPolicies();
    }

    /**
     * Create an instance of {@link StartPolicyResponse }
     *
     */
    public StartPolicyResponse createStartPolicyResponse() {
        return new StartPolicyResponse();
    }

    /**
     * Create an instance of {@link StartPolicy }
     *
     */
    public StartPolicy createStartPolicy() {
        return new StartPolicy();
    }

    /**
     * Create an instance of {@link PolicyInfoArray }
     *
     */
    public PolicyInfoArray createPolicyInfoArray() {
        return new PolicyInfoArray();
    }

    /**
     * Create an instance of {@link PolicyInfo }
     *
     */
    public PolicyInfo createPolicyInfo() {
        return new PolicyInfo();
    }

    /**
     * Create an instance of {@link RegisterVbaNodeResponse }
     *
     */
    public RegisterVbaNodeResponse createRegisterVbaNodeResponse() {
        return new RegisterVbaNodeResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link VbaNodeInfo }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "urn:rallaro", name = "node", scope = RegisterVbaNode.class)
    public JAXBElement<VbaNodeInfo> createRegisterVbaNodeNode(VbaNodeInfo value) {
        // Always build RegisterVbaNode.node through this method so the element name, declared type
        // and scope agree with the declaration above it. A null value gives an element whose
        // isNil() is true.
        return new JAXBElement<VbaNodeInfo>(_RegisterVbaNodeNode_QNAME, VbaNodeInfo.class, RegisterVbaNode.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "urn:rallaro", name = "clientName", scope = GetPolicies.class)
    public JAXBElement<String> createGetPoliciesClientName(String value) {
        return new JAXBElement<String>(_GetPoliciesClientName_QNAME, String.class, GetPolicies.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "urn:rallaro", name = "policyName", scope = GetPolicies.class)
    public JAXBElement<String> createGetPoliciesPolicyName(String value) {
        return new JAXBElement<String>(_GetPoliciesPolicyName_QNAME, String.class, GetPolicies.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "urn:rallaro", name = "clientName", scope = StartPolicy.class)
    public JAXBElement<String> createStartPolicyClientName(String value) {
        // This uses the same QName as createGetPoliciesClientName. The two declarations differ
        // only by the StartPolicy scope, so pick the method that matches the wrapper being filled.
        return new JAXBElement<String>(_GetPoliciesClientName_QNAME, String.class, StartPolicy.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "urn:rallaro", name = "policyName", scope = StartPolicy.class)
    public JAXBElement<String> createStartPolicyPolicyName(String value) {
        return new JAXBElement<String>(_GetPoliciesPolicyName_QNAME, String.class, StartPolicy.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "urn:rallaro", name = "vCentername", scope = StartPolicy.class)
    public JAXBElement<String> createStartPolicyVCentername(String value) {
        return new JAXBElement<String>(_StartPolicyVCentername_QNAME, String.class, StartPolicy.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link VCenterClientRefArray }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "urn:rallaro", name = "vCenterClients", scope = StartPolicy.class)
    public JAXBElement<VCenterClientRefArray> createStartPolicyVCenterClients(VCenterClientRefArray value) {
        // The value type comes from the quariren package, but the element itself is named in
        // urn:rallaro.
        return new JAXBElement<VCenterClientRefArray>(_StartPolicyVCenterClients_QNAME, VCenterClientRefArray.class, StartPolicy.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "urn:rallaro", name = "output", scope = StartPolicyResponse.class)
    public JAXBElement<Long> createStartPolicyResponseOutput(Long value) {
        // A null value is allowed here and gives an output element whose isNil() is true.
        return new JAXBElement<Long>(_StartPolicyResponseOutput_QNAME, Long.class, StartPolicyResponse.class, value);
    }

}
