package com.emc.nw.model.nwrestapi;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly, and every propOrder entry must match a field name. Because "any"
 * comes last, unmatched elements are written after the named ones.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "directive", propOrder = { "comment", "directive", "name", "resourceId", "tenant", "any" })
public class Directive extends LinkList {

	protected String comment;
	protected String directive;
	protected String name;
	protected ResourceId resourceId;
	protected String tenant;
	// Catches every child element that matches none of the fields above. With lax, an element
	// whose name is known to the JAXB context becomes that bound object. Any other element stays a
	// DOM Element, so the list can mix both kinds.
	@XmlAnyElement(lax = true)
	protected List<Object> any;

	/**
	 * Gets the value of the comment property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * Sets the value of the comment property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setComment(String value) {
		this.comment = value;
	}

	/**
	 * Gets the value of the directive property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getDirective() {
		return directive;
	}

	/**
	 * Sets the value of the directive property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setDirective(String value) {
		this.directive = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the resourceId property.
	 * 
	 * @return possible object is {@link ResourceId }
	 */
	public ResourceId getResourceId() {
		return resourceId;
	}

	/**
	 * Sets the value of the resourceId property.
	 * 
	 * @param value
	 *            allowed object is {@link ResourceId }
	 */
	public void setResourceId(ResourceId value) {
		this.resourceId = value;
	}

	/**
	 * Gets the value of the tenant property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getTenant() {
		return tenant;
	}

	/**
	 * Sets the value of the tenant property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setTenant(String value) {
		this.tenant = value;
	}

	/**
	 * Gets the value of the any property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside
	 * the JAXB object. This is why there is not a <CODE>set</CODE> method for the any property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAny().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getAny() {
		// Never returns null, and the first call sets the field to an empty list. JAXB writes
		// nothing for it whether it is null or empty.
		if (any == null) {
			any = new ArrayList<Object>();
		}
		return this.any;
	}

}
