package com.emc.nw.clientV2;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:rallaro}clientName" minOccurs="0"/>
 *         &lt;element ref="{urn:rallaro}policyName" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "clientName",
    "policyName"
})
@XmlRootElement(name = "getPolicies")
public class GetPolicies {

    // The value is wrapped in JAXBElement so an omitted element (field null) can be told apart
    // from one sent as nil. Build values with ObjectFactory.createGetPoliciesClientName so the
    // name and scope match the declaration registered for this class.
    @XmlElementRef(name = "clientName", namespace = "urn:rallaro", type = JAXBElement.class, required = false)
    protected JAXBElement<String> clientName;
    // Same rule as clientName: leaving this null drops policyName from the request entirely.
    @XmlElementRef(name = "policyName", namespace = "urn:rallaro", type = JAXBElement.class, required = false)
    protected JAXBElement<String> policyName;

    /**
     * Gets the value of the clientName property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     */
    public JAXBElement<String> getClientName() {
        return clientName;
    }

    /**
     * Sets the value of the clientName property.
     *
     * @param value allowed object is
     *              {@link JAXBElement }{@code <}{@link String }{@code >}
     */
    public void setClientName(JAXBElement<String> value) {
        this.clientName = value;
    }

    /**
     * Gets the value of the policyName property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     */
    public JAXBElement<String> getPolicyName() {
        return policyName;
    }

    /**
     * Sets the value of the policyName property.
     *
     * @param value allowed object is
     *              {@link JAXBElement }{@code <}{@link String }{@code >}
     */
    public void setPolicyName(JAXBElement<String> value) {
        this.policyName = value;
    }

}
