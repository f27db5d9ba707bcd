/*
 * Holds one alarm definition built by AlarmAdapter: the display name, description, type,
 * expression, settings, group action and target entity. Its registered system name is derived from
 * the property key root. All fields are final and are set only in the constructor. AlarmCreator
 * reads them through the getters.
 */
package com.emc.nw.alarms;

import com.vmware.vim25.AlarmExpression;
import com.vmware.vim25.AlarmSetting;
import com.vmware.vim25.GroupAlarmAction;
import com.vmware.vim25.mo.ManagedEntity;

public class VdrAlarm {

	/**
	 * VdrAlarmService checks system names for this prefix followed by "com.vmware." and the
	 * appliance package name.
	 */
	public static final String ALARM_PREFIX = "alarm.";
	private final String name;
	private final String systemName;
	private final String descr;
	private final String alarmType;
	private final boolean isEnabled;
	private final AlarmExpression expr;
	private final AlarmSetting alarmSetting;
	private final GroupAlarmAction groupAction;
	private final String objectType;
	private final ManagedEntity me;

	public VdrAlarm(String alarmKey, String name, String descr, String alarmType,
			String objectType, boolean isEnabled, AlarmExpression expr,
			AlarmSetting alarmSetting, GroupAlarmAction groupAction,
			ManagedEntity me) {

		// The raw key root is not kept; only the prefixed system name is stored.
		this.systemName = formAlarmSystemName(alarmKey);
		this.name = name;
		this.descr = descr;
		this.alarmType = alarmType;
		this.objectType = objectType;
		this.isEnabled = isEnabled;
		this.expr = expr;
		this.alarmSetting = alarmSetting;
		this.groupAction = groupAction;
		this.me = me;
	}

	/**
	 * For example, the key root "com.vmware.foo.bar" gives "alarm.com.vmware.foo.bar".
	 */
	public static String formAlarmSystemName(String alarmKey) {
		return ALARM_PREFIX + alarmKey;
	}
	
	public String getSystemName() {
		return this.systemName;
	}

	public String getName() {
		return this.name;
	}

	public String getDescr() {
		return this.descr;
	}

	public String getAlarmType() {
		return this.alarmType;
	}

	public boolean isEnabled() {
		return this.isEnabled;
	}

	public AlarmExpression getExpr() {
		return this.expr;
	}

	public AlarmSetting getAlarmSetting() {
		return this.alarmSetting;
	}

	public GroupAlarmAction getGroupAction() {
		return this.groupAction;
	}

	public String getObjectType() {
		return this.objectType;
	}

	public ManagedEntity getManagedEntity() {
		return this.me;
	}
	
	@Override
	public String toString() {
		// Only the name and description are shown, on two lines.
		String str = "Name:" + getName() + "\n" + " Descr:" + getDescr();
		return str;
	}
}
