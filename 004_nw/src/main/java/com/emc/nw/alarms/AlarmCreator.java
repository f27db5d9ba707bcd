/*
 * Registers one alarm definition on a vSphere managed entity through the AlarmManager passed to
 * the constructor. It fills an AlarmSpec and looks for an existing alarm on the entity whose
 * system name or display name matches. An existing alarm with a non-blank system name is
 * reconfigured in place. A match with a blank system name is removed and a new alarm is created.
 * Any failure is logged, and the caller gets null.
 */
package com.emc.nw.alarms;

import com.vmware.vim25.AlarmExpression;
import com.vmware.vim25.AlarmSetting;
import com.vmware.vim25.AlarmSpec;
import com.vmware.vim25.GroupAlarmAction;
import com.vmware.vim25.mo.Alarm;
import com.vmware.vim25.mo.AlarmManager;
import com.vmware.vim25.mo.ManagedEntity;
import com.vmware.vim25.mo.VirtualMachine;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AlarmCreator {
	private static final Log log = LogFactory.getLog(AlarmCreator.class);
	/**
	 * Can be null if VdrAlarmService could not get a manager; getAlarm then throws, and create
	 * logs the error and returns null.
	 */
	private final AlarmManager alarmManager;

	public AlarmCreator(AlarmManager alarmManager) {
		this.alarmManager = alarmManager;
	}

	/**
	 * Returns the new alarm, or null if an existing alarm was reconfigured or if any step threw.
	 */
	public Alarm create(String alarmSystemName, String alarmName, String alarmDescr, GroupAlarmAction gaa, AlarmSetting as,
						AlarmExpression expr, boolean isEnabled, ManagedEntity me, VirtualMachine vm) {
		AlarmSpec spec = new AlarmSpec();
		
        String registerSystemName = alarmSystemName;

        log.debug("Creating alarm '" + alarmName + "' with registeredName '" + registerSystemName + "'");
        spec.setAction(gaa);
        spec.setExpression(expr);
        // Name, system name and description are all set to the system name; alarmName is used only
        // to match existing alarms and for logging.
        spec.setName(registerSystemName);
		spec.setSystemName(registerSystemName);
		spec.setDescription(registerSystemName);
		spec.setEnabled(isEnabled);
		spec.setSetting(as);

		Alarm alarm = null;
		try {
			Alarm existingAlarms[] = alarmManager.getAlarm(me);
			for ( Alarm exAlarm : existingAlarms ) {
				String existingAlarmSystemName = exAlarm.getAlarmInfo().getSystemName();
				String existingAlarmName = exAlarm.getAlarmInfo().getName();
				// StringUtils.equals is null-safe, so a match on either the system name or the
				// display name is enough.
				if(StringUtils.equals(registerSystemName, existingAlarmSystemName) || StringUtils.equals(alarmName, existingAlarmName)) {
					if ( ! StringUtils.isBlank(existingAlarmSystemName)) {
						// If Alarm already exists, reconfigure
						log.info("Alarm exists. Will reconfigure '" + alarmName + "' with systemName '" + registerSystemName);
						exAlarm.reconfigureAlarm(spec);
						return null;
					}
					// If alarm with registeredName is null - delete it, and then create a new one
					log.info("Delete alarm with deprecated alarm definition (null systemname)");
					// Only the first matching alarm is removed, because the break ends the scan
					// before a new alarm is created.
					exAlarm.removeAlarm();
					break;
				}
			}
			log.debug("Ready to create Alarm: alarm " + spec.getName());
			alarm = alarmManager.createAlarm(me, spec);
			log.info("Created alarm '" + spec.getName() + "' with systemName '" + alarm.getAlarmInfo().getSystemName()+ "' + and alarmName '" + alarm.getAlarmInfo().getName() + "'");
			
		} catch (Exception e) {
			// If createAlarm succeeded and only the log line after it threw, the created alarm is
			// still returned.
			handleInitException(e);
		}
		return alarm;
	}

	public Alarm create(VdrAlarm vdrAlarm, VirtualMachine vm) {
		return create(vdrAlarm.getSystemName(), vdrAlarm.getName(), vdrAlarm.getDescr(),
					  vdrAlarm.getGroupAction(), vdrAlarm.getAlarmSetting(),
					  vdrAlarm.getExpr(), vdrAlarm.isEnabled(), vdrAlarm.getManagedEntity(), vm);
	}
	
	private void handleInitException(Exception e) {

		log.error("Error creating alarm", e);
	}
}
