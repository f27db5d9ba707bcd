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
 *         &lt;element ref="{urn:rallaro}node" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "node"
})
@XmlRootElement(name = "registerVbaNode")
public class RegisterVbaNode {

    // If this is left null, the node element is omitted, as minOccurs 0 allows. Set it with
    // ObjectFactory.createRegisterVbaNodeNode so the element carries the urn:rallaro name and
    // this class as scope.
    @XmlElementRef(name = "node", namespace = "urn:rallaro", type = JAXBElement.class, required = false)
    protected JAXBElement<VbaNodeInfo> node;

    /**
     * Gets the value of the node property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link VbaNodeInfo }{@code >}
     */
    public JAXBElement<VbaNodeInfo> getNode() {
        return node;
    }

    /**
     * Sets the value of the node property.
     *
     * @param value allowed object is
     *              {@link JAXBElement }{@code <}{@link VbaNodeInfo }{@code >}
     */
    public void setNode(JAXBElement<VbaNodeInfo> value) {
        this.node = value;
    }

}
