package com.emc.nw.client;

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
@XmlType(name = "VbaNodeInfo", propOrder = {"clientName", "webSvcPort", "webSvcUserName", "webSvcUserPassword", "vCenterHost"
        , "vCenterSvcPort", "vCenterSvcUserName", "vCenterSvcPassword"})
public class VbaNodeInfo {

    // Binding reads these fields directly, not the getters, because access is FIELD. propOrder
    // lists them by field name and fixes the order in which the elements are written. With
    // required plus nillable, a null String is still written, as an element marked xsi:nil, and is
    // never left out. This type has no EBR fields, unlike the VbaNodeInfo of the same name in
    // com.emc.nw.clientV2. The port interface there takes that other class.
    @XmlElement(required = true, nillable = true)
    protected String clientName;
    // A primitive with no annotation is always written. An unset port goes out as 0, and there is
    // no way to send it as absent or nil.
    protected int webSvcPort;
    @XmlElement(required = true, nillable = true)
    protected String webSvcUserName;
    // Credentials are held and written as plain Strings. The setter keeps the caller's reference
    // as given.
    @XmlElement(required = true, nillable = true)
    protected String webSvcUserPassword;
    @XmlElement(required = true, nillable = true)
    protected String vCenterHost;
    // Same rule as webSvcPort: it is always written, and it is 0 when never set.
    protected int vCenterSvcPort;
    @XmlElement(required = true, nillable = true)
    protected String vCenterSvcUserName;
    @XmlElement(required = true, nillable = true)
    protected String vCenterSvcPassword;

    /**
     * Gets the value of the clientName property.
     *
     * @return possible object is
     * {@link String}
     */
    public String getClientName() {
        return clientName;
    }

    /**
     * Sets the value of the clientName property.
     *
     * @param value allowed object is
     *              {@link String}
     */
    public void setClientName(String value) {
        // No check is made here. Null is accepted and is written as a nil clientName element.
        this.clientName = value;
    }

    /**
     * Gets the value of the webSvcPort property.
     *
     */
    public int getWebSvcPort() {
        return webSvcPort;
    }

    /**
     * Sets the value of the webSvcPort property.
     *
     */
    public void setWebSvcPort(int value) {
        this.webSvcPort = value;
    }

    /**
     * Gets the value of the webSvcUserName property.
     *
     * @return possible object is
     * {@link String}
     */
    public String getWebSvcUserName() {
        return webSvcUserName;
    }

    /**
     * Sets the value of the webSvcUserName property.
     *
     * @param value allowed object is
     *              {@link String}
     */
    public void setWebSvcUserName(String value) {
        this.webSvcUserName = value;
    }

    /**
     * Gets the value of the webSvcUserPassword property.
     *
     * @return possible object is
     * {@link String}
     */
    public String getWebSvcUserPassword() {
        return webSvcUserPassword;
    }

    /**
     * Sets the value of the webSvcUserPassword property.
     *
     * @param value allowed object is
     *              {@link String}
     */
    public void setWebSvcUserPassword(String value) {
        this.webSvcUserPassword = value;
    }

    /**
     * Gets the value of the vCenterHost property.
     *
     * @return possible object is
     * {@link String}
     */
    public String getVCenterHost() {
        return vCenterHost;
    }

    /**
     * Sets the value of the vCenterHost property.
     *
     * @param value allowed object is
     *              {@link String}
     */
    public void setVCenterHost(String value) {
        this.vCenterHost = value;
    }

    /**
     * Gets the value of the vCenterSvcPort property.
     *
     */
    public int getVCenterSvcPort() {
        return vCenterSvcPort;
    }

    /**
     * Sets the value of the vCenterSvcPort property.
     *
     */
    public void setVCenterSvcPort(int value) {
        this.vCenterSvcPort = value;
    }

    /**
     * Gets the value of the vCenterSvcUserName property.
     *
     * @return possible object is
     * {@link String}
     */
    public String getVCenterSvcUserName() {
        return vCenterSvcUserName;
    }

    /**
     * Sets the value of the vCenterSvcUserName property.
     *
     * @param value allowed object is
     *              {@link String}
     */
    public void setVCenterSvcUserName(String value) {
        this.vCenterSvcUserName = value;
    }

    /**
     * Gets the value of the vCenterSvcPassword property.
     *
     * @return possible object is
     * {@link String}
     */
    public String getVCenterSvcPassword() {
        return vCenterSvcPassword;
    }

    /**
     * Sets the value of the vCenterSvcPassword property.
     *
     * @param value allowed object is
     *              {@link String}
     */
    public void setVCenterSvcPassword(String value) {
        this.vCenterSvcPassword = value;
    }

}
