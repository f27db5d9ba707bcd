package com.emc.nw.clientV2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VbaNodeInfo complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="VbaNodeInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="clientName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="EBRUserName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="EBRPassword" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="webSvcPort" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="webSvcUserName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="webSvcUserPassword" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="vCenterHost" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="vCenterSvcPort" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="vCenterSvcUserName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="vCenterSvcPassword" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VbaNodeInfo", propOrder = {"clientName", "ebrUserName", "ebrPassword", "webSvcPort", "webSvcUserName", "webSvcUserPassword", "vCenterHost"
        , "vCenterSvcPort", "vCenterSvcUserName", "vCenterSvcPassword"})
public class VbaNodeInfo {

    // Binding reads fields, not accessors, and propOrder names fields. The element order is
    // therefore clientName, EBRUserName and EBRPassword, then the same elements as the quariren
    // VbaNodeInfo. A null String is written as a nil element and is never left out.
    @XmlElement(required = true, nillable = true)
    protected String clientName;
    // The XML name EBRUserName differs from the field name ebrUserName. propOrder must keep the
    // field name and the annotation must keep the XML name, so renaming either side alone breaks
    // the binding.
    @XmlElement(name = "EBRUserName", required = true, nillable = true)
    protected String ebrUserName;
    // This has the same split as EBRUserName: the element is EBRPassword and the field is
    // ebrPassword.
    @XmlElement(name = "EBRPassword", required = true, nillable = true)
    protected String ebrPassword;
    // A primitive with no annotation is always written, and it is 0 when never set. The same holds
    // for vCenterSvcPort.
    protected int webSvcPort;
    @XmlElement(required = true, nillable = true)
    protected String webSvcUserName;
    @XmlElement(required = true, nillable = true)
    protected String webSvcUserPassword;
    @XmlElement(required = true, nillable = true)
    protected String vCenterHost;
    protected int vCenterSvcPort;
    @XmlElement(required = true, nillable = true)
    protected String vCenterSvcUserName;
    @XmlElement(required = true, nillable = true)
    protected String vCenterSvcPassword;

    /**
     * Gets the value of the clientName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getClientName() {
        return clientName;
    }

    /**
     * Sets the value of the clientName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setClientName(String value) {
        this.clientName = value;
    }

    /**
     * Gets the value of the ebrUserName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEBRUserName() {
        // The accessor names follow the XML casing, not the field. Under FIELD access, binding
        // never calls them, so renaming them does not change the XML.
        return ebrUserName;
    }

    /**
     * Sets the value of the ebrUserName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEBRUserName(String value) {
        this.ebrUserName = value;
    }

    /**
     * Gets the value of the ebrPassword property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEBRPassword() {
        return ebrPassword;
    }

    /**
     * Sets the value of the ebrPassword property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEBRPassword(String value) {
        // The caller's String is stored as given. No check is made, and null goes out as a nil
        // EBRPassword element.
        this.ebrPassword = value;
    }

    /**
     * Gets the value of the webSvcPort property.
     */
    public int getWebSvcPort() {
        return webSvcPort;
    }

    /**
     * Sets the value of the webSvcPort property.
     */
    public void setWebSvcPort(int value) {
        // Any int is accepted, and no range check is made on the port.
        this.webSvcPort = value;
    }

    /**
     * Gets the value of the webSvcUserName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getWebSvcUserName() {
        return webSvcUserName;
    }

    /**
     * Sets the value of the webSvcUserName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setWebSvcUserName(String value) {
        this.webSvcUserName = value;
    }

    /**
     * Gets the value of the webSvcUserPassword property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getWebSvcUserPassword() {
        return webSvcUserPassword;
    }

    /**
     * Sets the value of the webSvcUserPassword property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setWebSvcUserPassword(String value) {
        this.webSvcUserPassword = value;
    }

    /**
     * Gets the value of the vCenterHost property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVCenterHost() {
        return vCenterHost;
    }

    /**
     * Sets the value of the vCenterHost property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVCenterHost(String value) {
        this.vCenterHost = value;
    }

    /**
     * Gets the value of the vCenterSvcPort property.
     */
    public int getVCenterSvcPort() {
        return vCenterSvcPort;
    }

    /**
     * Sets the value of the vCenterSvcPort property.
     */
    public void setVCenterSvcPort(int value) {
        this.vCenterSvcPort = value;
    }

    /**
     * Gets the value of the vCenterSvcUserName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVCenterSvcUserName() {
        return vCenterSvcUserName;
    }

    /**
     * Sets the value of the vCenterSvcUserName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVCenterSvcUserName(String value) {
        this.vCenterSvcUserName = value;
    }

    /**
     * Gets the value of the vCenterSvcPassword property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVCenterSvcPassword() {
        return vCenterSvcPassword;
    }

    /**
     * Sets the value of the vCenterSvcPassword property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVCenterSvcPassword(String value) {
        this.vCenterSvcPassword = value;
    }

}
