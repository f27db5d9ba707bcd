/*
 * Holds one vApp property: fixed identity fields, the VamiProperty kind, an optional value and
 * default value, and the Network it binds to. The VamiProperty kind decides the type, the
 * expression and whether users may configure it. Subclasses pick the kind and override validate,
 * and the value and defaultValue setters run validate only for user-configurable kinds.
 * toVAppPropertyInfo turns the object into a VAppPropertyInfo. It takes the key from a counter
 * that all instances share and, for expression kinds, builds a default from the network name.
 */
package com.emc.commons.vmware.property;

import com.emc.commons.vmware.property.i18n.VamiResource;
import com.vmware.vim25.VAppPropertyInfo;
import com.vmware.vim25.mo.Network;

import java.util.concurrent.atomic.AtomicInteger;

abstract class VamiPropertyBase implements VamiPropertyInterface {

	/**
	 * Resource-bundle format that subclasses' validate uses to report a rejected value.
	 */
	protected static final String VALIDATION_VALUE_FAILED = VamiResource.getString("invalid.value");
	
	protected static final String MISSING_NETWORK_RESOURCE = VamiResource.getString("missing.network.resource");
	
	protected static final String DEF_NETWORK_CATEGORY = VamiResource.getString("default.network.category");
	protected static final String DEF_CLASS_ID = VamiResource.getString("default.class.id");
	protected static final String DEF_INSTANCE_ID = VamiResource.getString("default.instance.id");
	
	protected static final String DEF_AUTOIP_DESC = VamiResource.getString("autoip.desc");
	protected static final String DEF_AUTOIP_LABEL = VamiResource.getString("autoip.label");
	protected static final String DEF_AUTOIP_ID = VamiResource.getString("autoip.id");
	
	protected static final String DEF_HOSTPREFIX_DESC = VamiResource.getString("hostprefix.desc");
	protected static final String DEF_HOSTPREFIX_LABEL = VamiResource.getString("hostprefix.label");
	protected static final String DEF_HOSTPREFIX_ID = VamiResource.getString("hostprefix.id");
	
	protected static final String DEF_DNS_DESC = VamiResource.getString("dns.desc");
	protected static final String DEF_DNS_LABEL = VamiResource.getString("dns.label");
	protected static final String DEF_DNS_ID = VamiResource.getString("dns.id");
	
	protected static final String DEF_GATEWAY_DESC = VamiResource.getString("gateway.desc");
	protected static final String DEF_GATEWAY_LABEL = VamiResource.getString("gateway.label");
	protected static final String DEF_GATEWAY_ID = VamiResource.getString("gateway.id");
	
	protected static final String DEF_NETMASK_DESC = VamiResource.getString("netmask.desc");
	protected static final String DEF_NETMASK_LABEL = VamiResource.getString("netmask.label");
	protected static final String DEF_NETMASK_ID = VamiResource.getString("netmask.id");
	
	protected static final String DEF_DOMAINNAME_DESC = VamiResource.getString("domainname.desc");
	protected static final String DEF_DOMAINNAME_LABEL = VamiResource.getString("domainname.label");
	protected static final String DEF_DOMAINNAME_ID = VamiResource.getString("domainname.id");
	
	protected static final String DEF_NET_DESC = VamiResource.getString("networkname.desc");
	protected static final String DEF_NET_LABEL = VamiResource.getString("networkname.label");
	protected static final String DEF_NET_ID = VamiResource.getString("networkname.id");

	protected static final String DEF_HTTPPROXY_DESC = VamiResource.getString("httpproxy.desc");
	protected static final String DEF_HTTPPROXY_LABEL = VamiResource.getString("httpproxy.label");
	protected static final String DEF_HTTPPROXY_ID = VamiResource.getString("httpproxy.id");
	
	protected static final String DEF_SEARCHPATH_DESC = VamiResource.getString("searchpath.desc");
	protected static final String DEF_SEARCHPATH_LABEL = VamiResource.getString("searchpath.label");
	protected static final String DEF_SEARCHPATH_ID = VamiResource.getString("searchpath.id");

	protected static final String DEF_SUBNET_DESC = VamiResource.getString("subnet.desc");
	protected static final String DEF_SUBNET_LABEL = VamiResource.getString("subnet.label");
	protected static final String DEF_SUBNET_ID = VamiResource.getString("subnet.id");
	
	protected static final String DEF_VAPPIP_DESC = VamiResource.getString("vappip.desc");
	protected static final String DEF_VAPPIP_LABEL = VamiResource.getString("vappip.label");
	protected static final String DEF_VAPPIP_ID = VamiResource.getString("vappip.id");
	
	protected static final String DEF_VCENTER_DESC = VamiResource.getString("vcenter.desc");
	protected static final String DEF_VCENTER_LABEL = VamiResource.getString("vcenter.label");
	protected static final String DEF_VCENTER_ID = VamiResource.getString("vcenter.id");

	protected static final String DEF_EXTERNALIP_DESC = VamiResource.getString("externalip.desc");
	protected static final String DEF_EXTERNALIP_LABEL = VamiResource.getString("externalip.label");
	protected static final String DEF_EXTERNALIP_ID = VamiResource.getString("externalip.id");

	/**
	 * Static, so every instance of every subclass draws keys from one sequence, and reset on any
	 * instance rewinds it for all of them.
	 */
	private static AtomicInteger INDEX = new AtomicInteger(0);

	private final String category;
	private final String label;
	private final String classId;
	private final String id;
	private final String instanceId;
	private final String description;
	private final VamiProperty property;
	private String value = null;
	private String defaultValue = null;
	private Network network = null;

	protected VamiPropertyBase(String category, String label, String classId, String id, String instanceId,
			String description, VamiProperty property) {

		this.category = category;
		this.label = label;
		this.classId = classId;
		this.id = id;
		this.instanceId = instanceId;
		this.description = description;

		this.property = property;

	}

	public void reset() { reset(0); }

	public void reset(int start) { INDEX.set(start); }


	public String category() {
		return category;
	}

	public String label() {
		return label;
	}

	@Override
	public String key() {
		// Builds a throwaway VAppPropertyInfo only to reuse VamiProperty.getPropertyKey, which
		// joins the non-empty class id, the id and the non-empty instance id with dots. For
		// example, an empty class id, id gateway and instance id vm give gateway.vm. An empty or
		// null id throws VamiPropertyException.
		VAppPropertyInfo pInfo = new VAppPropertyInfo();
		pInfo.setCategory(category());
		pInfo.setLabel(label());
		pInfo.setClassId(classId());
		pInfo.setId(id());
		pInfo.setInstanceId(instanceId());
		pInfo.setDescription(description());
		pInfo.setType(property().type());
		return VamiProperty.getPropertyKey(pInfo);
	}

	public String classId() {
		return classId;
	}

	public String id() {
		return id;
	}

	public String instanceId() {
		return instanceId;
	}

	public String description() {
		return description;
	}

	public VamiProperty property() {
		return property;
	}

	public String typeReference() {
		// Returns the network's MOR value. It returns an empty string when no network is set,
		// because network() then throws, or when any other exception occurs.
		try  {
			return network().getMOR().getVal();
		} catch (Exception ignore) {}
		return "";
	}

	@Override
	public String value() {
		return value;
	}

	public void value(String value) {
		// Kinds that are not user-configurable ignore the call without error. For configurable
		// kinds, a failed validate throws before the field changes, so the old value stays.
		if (isUserConfigurable()) {
			validate(value);
			this.value = value;
		}
	}

	@Override
	public String defaultValue() {
		return defaultValue;
	}

	public void defaultValue(String defaultValue) {
		// Same rule as value(String). Expression kinds are never user-configurable, so this never
		// stores a default for them.
		if (isUserConfigurable()) {
			validate(defaultValue);
			this.defaultValue = defaultValue;
		}
	}

	/**
	 * Accepts anything. Subclasses override it to throw VamiPropertyException for bad input, and
	 * value and defaultValue let that exception propagate.
	 */
	protected void validate(String value) throws VamiPropertyException { }

	public boolean isUserConfigurable() {
		return property().isUserConfigurable();
	}

	public Network network() {
		// Throws rather than returning null, so callers such as toVAppPropertyInfo fail at once
		// when no network was set.
		if (network == null)
			throw new VamiPropertyException(MISSING_NETWORK_RESOURCE);
		return network;
	}

	public void network(Network network) {
		this.network = network;
	}

	public VAppPropertyInfo toVAppPropertyInfo() {

		VAppPropertyInfo pInfo = new VAppPropertyInfo();
		// Each call takes the next counter value, so converting the same property twice yields two
		// different keys.
		pInfo.setKey(INDEX.getAndIncrement());
		pInfo.setCategory(category());
		pInfo.setLabel(label());
		pInfo.setClassId(classId());
		pInfo.setId(id());
		pInfo.setInstanceId(instanceId());
		pInfo.setDescription(description());

		// Expression kinds need the network: network() throws if none is set, and the network name
		// fills the %s. For example, GATEWAY with network VM Network gives ${gateway:VM Network},
		// while VCENTER's ${vimIp:} has no placeholder and stays unchanged.
		if (property().isExpression()) {
			if (network() == null)
				throw new VamiPropertyException(MISSING_NETWORK_RESOURCE);
			// type() maps every expression kind to expression. The else branch gets names such as
			// boolean, int(0..5000), real(-1..1) or ip.
			pInfo.setType(property().type());
			pInfo.setDefaultValue(String.format(property().expression(), network().getName()));
		} else
			pInfo.setType(property().type());
		// Empty when no network is set, so non-expression kinds may carry no type reference.
		pInfo.setTypeReference(typeReference());
		pInfo.setUserConfigurable(isUserConfigurable());

		// Explicit values are applied last, so a stored default replaces any expression-built
		// default.
		if (value() != null)
			pInfo.setValue(value());
		if (defaultValue() != null)
			pInfo.setDefaultValue(defaultValue());

		return pInfo;
	}
}
