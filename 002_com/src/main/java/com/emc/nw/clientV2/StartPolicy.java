package com.emc.nw.clientV2;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import quariren.VCenterClientRefArray;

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
 *         &lt;element ref="{urn:rallaro}vCentername" minOccurs="0"/>
 *         &lt;element ref="{urn:rallaro}vCenterClients" minOccurs="0"/>
 *         &lt;element name="retry" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "clientName",
    "policyName",
    "vCentername",
    "vCenterClients",
    "retry"
})
@XmlRootElement(name = "startPolicy")
public class StartPolicy {

    // propOrder fixes the element order: clientName, policyName, vCentername, vCenterClients, then
    // retry. The four wrapped fields are optional: null omits the element, and a JAXBElement
    // holding null sends it as nil. Build them with the createStartPolicy methods of
    // ObjectFactory.
    @XmlElementRef(name = "clientName", namespace = "urn:rallaro", type = JAXBElement.class, required = false)
    protected JAXBElement<String> clientName;
    @XmlElementRef(name = "policyName", namespace = "urn:rallaro", type = JAXBElement.class, required = false)
    protected JAXBElement<String> policyName;
    @XmlElementRef(name = "vCentername", namespace = "urn:rallaro", type = JAXBElement.class, required = false)
    protected JAXBElement<String> vCentername;
    // The element is named in urn:rallaro but holds a type from the quariren package.
    @XmlElementRef(name = "vCenterClients", namespace = "urn:rallaro", type = JAXBElement.class, required = false)
    protected JAXBElement<VCenterClientRefArray> vCenterClients;
    // A primitive with no annotation is always written, as the last element. When never set, it
    // goes out as false.
    protected boolean retry;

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

    /**
     * Gets the value of the vCentername property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     */
    public JAXBElement<String> getVCentername() {
        return vCentername;
    }

    /**
     * Sets the value of the vCentername property.
     *
     * @param value allowed object is
     *              {@link JAXBElement }{@code <}{@link String }{@code >}
     */
    public void setVCentername(JAXBElement<String> value) {
        this.vCentername = value;
    }

    /**
     * Gets the value of the vCenterClients property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link VCenterClientRefArray }{@code >}
     */
    public JAXBElement<VCenterClientRefArray>  getVCenterClients() {
        // This returns the wrapper itself, so callers need getValue() and a null check at both
        // levels.
        return vCenterClients;
    }

    /**
     * Sets the value of the vCenterClients property.
     *
     */
    public void setVCenterClients(JAXBElement<VCenterClientRefArray> value) {
        this.vCenterClients = value;
    }

    /**
     * Gets the value of the retry property.
     *
     */
    public boolean isRetry() {
        return retry;
    }

    /**
     * Sets the value of the retry property.
     *
     */
    public void setRetry(boolean value) {
        this.retry = value;
    }

}
