/*
 * Resolves the vSphere managed entity an alarm is attached to, from the object type and name read
 * from alarm properties. Folder, VirtualMachine and HostSystem map to fixed entities from
 * ViJavaAccess: the root folder, the AVE virtual machine and the AVE host. Any other type is found
 * by scanning all entities for a matching type and name. When nothing matches or a lookup fails,
 * the result is null.
 */
package com.emc.nw.alarms;

import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.common.vi.ViJavaAccess;
import com.vmware.vim25.mo.ManagedEntity;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AlarmObjectFinder {
	private static final Log log = LogFactory
			.getLog(AlarmObjectFinder.class);
	private final String objectType;
	private final String objectName;
	
	/**
	 * Looked up from Spring in the constructor, so each finder performs its own bean lookup.
	 */
	private ViJavaAccess viJavaAccess;

	public AlarmObjectFinder(String targetType, String targetName) {
		this.viJavaAccess = SpringBeanProvider.getBean("viJavaAccess", ViJavaAccess.class);
		this.objectType = targetType;
		this.objectName = targetName;
	}
	/*
	 * generate managed entity based on objectType for object we want to monitor e.g. Folder,
	 * Datacenter, VirtualMachine, HostSystem
	 */
	public ManagedEntity findManagedEntity() {
		ManagedEntity result = null;
		// Type checks are case-insensitive against the enum's vSphere names; for example, "folder"
		// selects the root folder branch.
		if (objectType.equalsIgnoreCase(VdrAlarmObjectType.FOLDER.toString()))
			try {
				result = viJavaAccess.getRootFolder();
			} catch (Exception e) {
				log.error("Cannot find managed entity for alarm ", e);
			}

		else if (objectType.equalsIgnoreCase(VdrAlarmObjectType.VIRTUALMACHINE
				.toString())) {
			// The VirtualMachine and HostSystem branches ignore objectName and always pick the AVE
			// entities.
			result = viJavaAccess.getAveVirtualMachine();
			log.info("Getting AVE virtual machine managed entity: "+result);
		} else if (objectType.equalsIgnoreCase(VdrAlarmObjectType.HOSTSYSTEM
				.toString())) {
			result = viJavaAccess.getAveHostSytem(viJavaAccess
					.getLocalAveIpAddress());
			log.info("Getting host system managed entity: "+result);
		} else {
			try {
				// The first entity whose managed object type matches case-insensitively and whose
				// name matches exactly is returned. Errors are logged, and the result stays null.
				List<ManagedEntity> entities = viJavaAccess.getAllEntities();
				for (ManagedEntity me : entities) {
					if (me.getMOR().getType().equalsIgnoreCase(objectType) && me.getName().equals(objectName)) {
						log.info("found "+me.getName()+ " == type "+me.getMOR().getType() );
						return me;
					}
				}
			} catch (Exception e) {
				log.error("Cannot find managed entity for alarm ", e);
			}
		}
		return result;
	}
}
