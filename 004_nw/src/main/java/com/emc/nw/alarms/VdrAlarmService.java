/*
 * Creates this appliance's alarms in vCenter. The constructor obtains ViJavaAccess, the alarm
 * manager and the AVE virtual machine, then builds an AlarmAdapter and an AlarmCreator.
 * createAlarmsInVCenter parses the properties outside the lock. Under a class-wide lock it passes
 * to the creator only the alarms whose system name carries this appliance's package prefix.
 */
package com.emc.nw.alarms;

import com.emc.nw.common.util.ApplianceTypeProps;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.common.vi.ViJavaAccess;
import com.vmware.vim25.mo.AlarmManager;
import com.vmware.vim25.mo.VirtualMachine;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VdrAlarmService {

	private final AlarmCreator alarmCreator;
	private final AlarmAdapter alarmAdapter;
	private final AlarmManager vCenterAlarmManager;
	/**
	 * Static, so calls through different service instances are serialized and their
	 * find-then-create steps in AlarmCreator do not interleave.
	 */
	private static Object lockObject = new Object();
	private static final Log log = LogFactory.getLog(VdrAlarmService.class);
	private VirtualMachine vm;
	private ViJavaAccess viJavaAccess;

	public VdrAlarmService() {

		this.viJavaAccess = SpringBeanProvider.getBean("viJavaAccess",ViJavaAccess.class);
		log.debug("==== Initializing alarmService === ");
		// Must run after viJavaAccess is set; if the lookup fails, the manager is null and every
		// later create only logs an error.
		vCenterAlarmManager = getAlarmManager();
		alarmAdapter = new AlarmAdapter();
		alarmCreator = new AlarmCreator(vCenterAlarmManager);
		vm = viJavaAccess.getAveVirtualMachine();
	} 
 
	/**
	 * A wrapper that adapts alarm properties to alarm objects and creates the
	 * ones belonging to this appliance.
	 */
	public void createAlarmsInVCenter() {
			List<VdrAlarm> vdrAlarms = alarmAdapter.parseProperties2Alarms();
			synchronized (lockObject) {
				for (VdrAlarm vdrAlarm : vdrAlarms) {
					// For example, with package name "foo", "alarm.com.vmware.foo.bar" is created
					// and other prefixes are skipped.
					if(vdrAlarm.getSystemName().startsWith("alarm.com.vmware." + ApplianceTypeProps.getPackageName())) {
						log.debug("Calling to create alarm:" + vdrAlarm.getName());
						alarmCreator.create(vdrAlarm, vm);
					} else {
						log.debug("Not creating non-appliance alarm '" + vdrAlarm.getSystemName());
					}
				}
	
			}
	}

	private AlarmManager getAlarmManager() {
		AlarmManager manager = null;
		try {

			manager = viJavaAccess.getAlarmManager();
		} catch (Exception e) {
			log.error("Error getting alarm Manager", e);
		}
		return manager;
	}
}
