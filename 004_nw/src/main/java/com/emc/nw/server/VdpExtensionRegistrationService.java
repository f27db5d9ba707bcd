package com.emc.nw.server;

import com.emc.nw.common.util.ApplianceTypeProps;
import com.emc.nw.events.EventCodeConstants;
import com.vmware.vim25.Description;
import com.vmware.vim25.Extension;
import com.vmware.vim25.ExtensionClientInfo;
import com.vmware.vim25.ExtensionServerInfo;
import com.vmware.vim25.ExtensionTaskTypeInfo;
import com.vmware.vim25.mo.ExtensionManager;
import com.vmware.vim25.mo.ServiceInstance;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * Registers the appliance's plug-in extension on a vCenter through its ExtensionManager. The
 * extension is keyed by EventCodeConstants.EXTENSION_KEY and carries the task types the appliance
 * posts, so vCenter accepts its tasks.
 */
@Service
public class VdpExtensionRegistrationService {

	private static final Log log = LogFactory.getLog(VdpExtensionRegistrationService.class);

	/**
	 * Registers the extension, or updates it when the vCenter already has one with the same key.
	 *
	 * @param serviceInstance session on the vCenter
	 * @param host address the vCenter reaches this appliance on
	 * @param port port the vCenter reaches this appliance on
	 * @return true when the vCenter holds the extension afterwards
	 */
	public boolean registerNWExtension(ServiceInstance serviceInstance, String host, long port) throws Exception {
		ExtensionManager extensionManager = serviceInstance.getExtensionManager();
		String key = EventCodeConstants.EXTENSION_KEY;
		String baseUrl = "https://" + host + ":" + port + "/";

		Description description = new Description();
		description.setLabel(ApplianceTypeProps.getCompleteName());
		description.setSummary(ApplianceTypeProps.getCompleteName());

		ExtensionServerInfo server = new ExtensionServerInfo();
		server.setUrl(baseUrl);
		server.setDescription(description);
		server.setCompany(ApplianceTypeProps.getCompanyStr());
		server.setType("HTTPS");
		server.setAdminEmail(new String[] { "" });

		ExtensionClientInfo client = new ExtensionClientInfo();
		client.setVersion(ApplianceTypeProps.getSwfVersion());
		client.setDescription(description);
		client.setCompany(ApplianceTypeProps.getCompanyStr());
		client.setType("flex");
		client.setUrl(baseUrl + ApplianceTypeProps.getSwfName());

		Extension extension = new Extension();
		extension.setKey(key);
		extension.setVersion(ApplianceTypeProps.getFullVersion());
		extension.setCompany(ApplianceTypeProps.getCompanyStr());
		extension.setDescription(description);
		extension.setServer(new ExtensionServerInfo[] { server });
		extension.setClient(new ExtensionClientInfo[] { client });
		extension.setTaskList(getTaskTypes());
		extension.setLastHeartbeatTime(Calendar.getInstance());

		if (extensionManager.findExtension(key) == null) {
			log.info("Registering extension " + key + " at " + baseUrl);
			extensionManager.registerExtension(extension);
		} else {
			log.info("Updating extension " + key + " to " + baseUrl);
			extensionManager.updateExtension(extension);
		}
		return extensionManager.findExtension(key) != null;
	}

	/**
	 * The task type ids of EventCodeConstants (its *_TASK_TYPE_ID keys).
	 */
	private ExtensionTaskTypeInfo[] getTaskTypes() throws IllegalAccessException {
		List<ExtensionTaskTypeInfo> taskTypes = new ArrayList<ExtensionTaskTypeInfo>();
		for (Field field : EventCodeConstants.class.getFields()) {
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class
					&& field.getName().endsWith("_TASK_TYPE_ID")) {
				ExtensionTaskTypeInfo taskType = new ExtensionTaskTypeInfo();
				taskType.setTaskID((String) field.get(null));
				taskTypes.add(taskType);
			}
		}
		return taskTypes.toArray(new ExtensionTaskTypeInfo[taskTypes.size()]);
	}
}
