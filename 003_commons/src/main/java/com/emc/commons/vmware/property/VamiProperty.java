package com.emc.commons.vmware.property;

import com.emc.commons.vmware.property.i18n.VamiResource;
import com.vmware.vim25.VAppPropertyInfo;

/**
 * The Enum VamiProperty is a direct mapping to the types of properties VAMI
 * supports.
 *
 * @see VAppPropertyInfo
 */
public enum VamiProperty {

	/** The autoip. String ${autoIp:%s} */
	AUTOIP(true, "${autoIp:%s}", false),
	/** The dns. String ${dns:%s} */
	DNS(true, "${dns:%s}", false),
	/** The domainname. String ${domainName:%s} */
	DOMAINNAME(true, "${domainName:%s}", false),
	/** The gateway. String ${gateway:%s} */
	GATEWAY(true, "${gateway:%s}", false),
	/** The hostprefix. String ${hostPrefix:%s} */
	HOSTPREFIX(true, "${hostPrefix:%s}", false),
	/** The httpproxy. String ${httpProxy:%s} */
	HTTPPROXY(true, "${httpProxy:%s}", false),
	/** The net. String ${net:%s} */
	NET(true,"${net:%s}", false),
	/** The netmask. String ${netmask:%s} */
	NETMASK(true, "${netmask:%s}", false),
	/** The searchpath. String ${searchPath:%s} */
	SEARCHPATH(true, "${searchPath:%s}", false),
	/** The subnet. String ${subnet:%s} */
	SUBNET(true, "${subnet:%s}", false),

	/** The boolean boolean */
	BOOLEAN(false,true),
	/** The int. int <b>Range: (0-5000)</b> */
	INT(false,true),
	/** The externalip. ip */
	EXTERNALIP(false,true),
	/** The vcenter. String ${vimIp:} */
	VCENTER(true, "${vimIp:}",false),
	/** The vappip. String <b>ip:%s</b> */
	VAPPIP(true, "ip:%s",false),
	/** The password. password */
	PASSWORD(false,true),
	/** The real. double <b>Range: (-1 - 1)</b> */
	REAL(false,true),
	/** The string. string */
	STRING(false,true);

	/**
	 * Filled with the lower-case name, giving "real(-1..1)" and "int(0..5000)".
	 */
	private static final String REAL_TYPE = "%s(-1..1)";
	private static final String INT_TYPE = "%s(0..5000)";
	private static final String EXPRESSION = "expression";
	
	private final boolean bExpression;
	private final String expression;
	private boolean bUserConfigurable;

	private VamiProperty(boolean bExpression,boolean bUserConfigurable) {
		this(bExpression,null,bUserConfigurable);
	}
	/**
	 * Instantiates a new VamiProperty.
	 *
	 * @param bExpression
	 *            whether the property is an expression
	 * @param expression
	 *            the expression
	 * @param bUserConfigurable
	 *            whether the property is user configurable
	 */
	private VamiProperty(boolean bExpression,String expression,boolean bUserConfigurable) {

		this.bExpression = bExpression;
		this.expression = expression;
		this.bUserConfigurable = bUserConfigurable;
	}

	/**
	 * Checks if is expression.
	 *
	 * @return true, if is expression
	 */
	public boolean isExpression() {
		return bExpression;
	}

	/**
	 * Expression.
	 *
	 * @return the string
	 */
	public String expression() {
		return expression;
	}

	/**
	 * Type.
	 *
	 * @return the string
	 */
	public String type() {
		
		// Only the six non-expression kinds have their own type string. Every expression kind
		// reports "expression".
		switch(this.name()) {
			case "BOOLEAN": return this.name().toLowerCase();
			case "INT": return String.format(INT_TYPE, this.name().toLowerCase());
			case "REAL": return String.format(REAL_TYPE, this.name().toLowerCase());
			case "PASSWORD": return this.name().toLowerCase();
			case "STRING": return this.name().toLowerCase();
			// Reported as "ip", not the lower-case name "externalip".
			case "EXTERNALIP": return "ip";
		}
		
		return EXPRESSION;
	}

	/**
	 * User configurable.
	 *
	 * @return true, if is user configurable
	 */
	public boolean isUserConfigurable() {
		return bUserConfigurable;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(this.name());

		sb.append(" [ ").append("bExpression=").append(isExpression());
		if (this.expression() != null)
			sb.append(", expression=\'").append(expression()).append('\'');
		sb.append(", type=").append(type())
		.append(", bUserConfigurable=").append(isUserConfigurable()).append(" ] ");

		return sb.toString();
	}

	/**
	 * Joins the non-empty parts with dots. With class "vami", id "ip0", instance "app" it gives
	 * "vami.ip0.app", and with no class "ip0.app". An id that is null or empty throws.
	 */
	public static String getPropertyKey(VAppPropertyInfo pInfo) {
		if (pInfo.getId() == null || pInfo.getId().length() == 0)
			throw new VamiPropertyException(VamiResource.getString("no.property.id"));

		StringBuilder sb = new StringBuilder();
		if (pInfo.getClassId() != null && pInfo.getClassId().length() > 0)
			sb.append(pInfo.getClassId());
		if (sb.length() != 0)
			sb.append('.');
		sb.append(pInfo.getId());
		if (pInfo.getInstanceId() != null && pInfo.getInstanceId().length() > 0) {
			if (sb.length() != 0)
				sb.append('.');
			sb.append(pInfo.getInstanceId());
		}
		return sb.toString();
	}

	/**
	 * The value wins over the default. An empty string counts as unset, and if neither is set this
	 * throws.
	 */
	public static String getPropertyValue(VAppPropertyInfo pInfo) {
		if (pInfo.getValue() != null && pInfo.getValue().length() != 0)
			return pInfo.getValue();
		if (pInfo.getDefaultValue() != null && pInfo.getDefaultValue().length() != 0)
			return pInfo.getDefaultValue();
		throw new VamiPropertyException(VamiResource.getString("no.value.set"));
	}
}
