package com.emc.nw.server;

import com.emc.nw.business.NwServerBusiness;
import com.emc.nw.common.exception.VdrException;
import com.emc.nw.common.i18n.VdrServerMessages;
import com.emc.nw.common.identity.IdentityService;
import com.emc.nw.common.vi.VICustomFieldDef;
import com.emc.nw.common.vi.ViJavaAccess;
import com.emc.nw.utility.AttributeContainer;
import com.vmware.vim25.CustomFieldDef;
import com.vmware.vim25.mo.CustomFieldsManager;
import com.vmware.vim25.mo.VirtualMachine;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring component holding server-wide state: manifest build info, the two vSphere custom field
 * definitions, and the reconfigure and upgrade flags. Field and manifest access synchronizes on
 * this instance, but the two Boolean flags do not.
 */
@Component
public class VDRServer {
    private final static Log log = LogFactory.getLog(VDRServer.class);

	// manifest attributes
	public static final String META_ATTRIBUTE_MAVEN_BUILD_VERSION = "Maven-Build-Version";
	/**
	 * These keys are looked up in the manifest's main attributes. An absent key leaves its field
	 * null.
	 */
	public static final String META_ATTRIBUTE_MAVEN_BUILD_TIMESTAMP = "Maven-Build-Timestamp";
	public static final String META_ATTRIBUTE_MAVEN_BUILD_NAME = "Maven-Build-Name";
	public static final String META_ATTRIBUTE_MAVEN_PROJECT_NAME = "Maven-Project-Name";
	public static final String META_ATTRIBUTE_MAVEN_PROJECT_ARTIFACTID = "Maven-Project-ArtifactId";

	public static final String META_ATTRIBUTE_HUDSON_PROJECT = "Hudson-Project";
	public static final String META_ATTRIBUTE_HUDSON_BUILD_NUMBER = "Hudson-Build-Number";
	public static final String META_ATTRIBUTE_HUDSON_VERSION = "Hudson-Version";

	// vSphere custom field names
	public static final String VDR_PROTECTED_BY_CUSTOM_FIELD_NAME = "com.vmware.vdp2.protected-by";
	public static final String VDR_IS_PROTECTED_FIELD_NAME = "com.vmware.vdp2.is-protected";
	public static final String LEGACY_VDR_PROTECTED_BY_CUSTOM_FIELD_NAME = "com.vmware.vdp.protected-by";
	public static final String LEGACY_VDR_IS_PROTECTED_FIELD_NAME = "com.vmware.vdp.is-protected";

	public static final String VISDK_SERVICE_ACCESS_ATTRIBUTE_NAME = "com.vmware.vdr.visdk.access";
	public static final String MCSDK_SERVICE_ACCESS_ATTRIBUTE_NAME = "com.vmware.vdr.mcsdk.access";

	// vSphere extension service
    @Autowired
	private VdpExtensionRegistrationService vdpExtensionRegistrationService;

    @Autowired
    private IdentityService identityService;

    // vsphere java access
    @Autowired
    private ViJavaAccess viJavaAccess;

    // timer task initialization
    @Autowired
    private TimerTaskManager timerTaskInitializer;
    
    @Autowired
    private NwServerBusiness nwServerBusiness;

    // init parameters
	private HashMap<String, String> initParameters;

	private String mavenBuildVersion;
	private String mavenBuildTimestamp;
	private String mavenBuildName;
	private String mavenProjectName;
	private String mavenProjectAartifactid;
	private String hudsonProject;
	private String hudsonBuildNumber;
	private String hudsonVersion;

	private VICustomFieldDef vdrProtectedByCustomField;
	private VICustomFieldDef vdrIsProtectedCustomField;

    private volatile Boolean isServerReconfiguring = false;
    private volatile Boolean isUpgradeInProgress = false;

	/**
	 * Private, so instances come only from Spring, which creates it by reflection.
	 */
	private VDRServer() {
	}

	/**
	 * Runs in order: copy the parameters, read the manifest, initialize identity, define and
	 * reconcile the custom fields, start timers.
	 * A failing reconciliation is logged and the timers start all the same. Any other Throwable is
	 * logged and swallowed, so a failing step silently skips the steps after it.
	 */
	synchronized void serverInitialize(Map<String, String> initParameters, File manifestFile) {
		log.info("V D R S e r v e r . s e r v e r I n i t i a l i z e   s t a r t");
		try {
			// get the parameters:
			this.initParameters = initParameters == null ? new HashMap<String, String>() : new HashMap<String, String>(initParameters);

			// get the maven data
			readBuildInfoFromManifest(manifestFile);

			// initialize the identity
			identityService.initializeIdentity();

			// a vCenter that can't be reached now must not keep the timers from starting: they
			// reach it again on their own runs
			try {
				initCustomValueReconciliation();
			} catch(Exception ex) {
				log.error("Failed to reconcile the custom values", ex);
			}

			timerTaskInitializer.startApplianceSpecificTimers();
			timerTaskInitializer.startCommonTimers();

			log.info("V D R S e r v e r . s e r v e r I n i t i a l i z e   e n d");
		} catch(Throwable ex) {
			log.error("Failed to initialize VDRServer", ex);
		}
	}

	/**
	 * Builds custom value vdp2.protected-by from the existing vdp.protected-by
	 * for all VMs. This method checks if all values in the old value are
	 * reflected in the new value. If not, then the new value is reconciled
	 * with the old value.
	 */
	private void initCustomValueReconciliation() throws Exception {
        List<VirtualMachine> vms = viJavaAccess.getAllVirtualMachines();

		// ensure that the new custom value fields exist for the reconciliation
		// to take place
        if (!isVDRProtectedByCustomFieldDefined()) {
            defineVDRProtectedByCustomField();
        }
		VICustomFieldDef protectedByCustomField = getVDRProtectedByCustomField();
		VICustomFieldDef isProtectedCustomField = getIsVdrProtectedCustomField();
		
		if (protectedByCustomField == null || isProtectedCustomField == null) {
			throw new VdrException(VdrServerMessages.customFieldCouldNotBeDefined());
		}

		// store the legacy values for comparing with the new values
		VICustomFieldDef legacyProtectedBy = null;
		CustomFieldsManager customManager = viJavaAccess.getCustomFieldsManager();
		CustomFieldDef[] fields = customManager.getField();
		// Matches by exact name, and the first match wins.
		for (CustomFieldDef def : fields) {
			if (def.getName().equals(LEGACY_VDR_PROTECTED_BY_CUSTOM_FIELD_NAME)) {
				legacyProtectedBy = new VICustomFieldDef(def);
				break;
			}
		}

        // if legacy values do not exist, no need for reconciliation
		if (legacyProtectedBy == null)
			return;

		for (VirtualMachine vm: vms) {
			reconcileVmCustomValues(legacyProtectedBy, vm);
		}
	}

	/**
	 * Copies only this appliance's UUID from the legacy list; other UUIDs stay where they are.
	 * Example: legacy "|A|B|", local UUID A, current "|C|" gives "|A||C|".
	 */
	private void reconcileVmCustomValues(VICustomFieldDef customKey, VirtualMachine vm) {
		String oldProtectedByVdrList = viJavaAccess.getCustomFieldStringValue(vm, customKey); // List of VDP appliance UUIDs
		if (StringUtils.isBlank(oldProtectedByVdrList))
			return;

		// create an array of the UUIDs
		String [] vdps = oldProtectedByVdrList.split("\\|");

		// determine the new current custom value for protected-by
		String currentValue = viJavaAccess.getCustomFieldStringValue(vm, getVDRProtectedByCustomField());
		String myUuid = viJavaAccess.getLocalAveInstanceUuid();
		for (String vdp: vdps) {
			// if the old value UUID does not appear in the current value for
			// protected-by, then reconcile the old value with the current value
			if (vdp.equals(myUuid) && (StringUtils.isBlank(currentValue) || !currentValue.contains(myUuid))) {
				String fieldVal = "|" + myUuid + "|";
				// A blank but non-null current value is appended unchanged.
				if (currentValue != null)
					fieldVal += currentValue;

				try {
					// Either write failing is logged for this VM only, and reconciliation
					// continues with the next VM.
					vm.setCustomValue(VDRServer.VDR_IS_PROTECTED_FIELD_NAME, "true");
					vm.setCustomValue(VDRServer.VDR_PROTECTED_BY_CUSTOM_FIELD_NAME, fieldVal);
					log.info("Modified custom-field " + VDR_PROTECTED_BY_CUSTOM_FIELD_NAME + " for vm " + vm.getName()
							+ " - modified value=" + fieldVal);
				} catch(Exception ex) {
					log.error("Could not re-set custom fields for VM: " + vm.getName(), ex);
				}
			}
		}
	}

	/**
	 * Stops the timers only. Fields and custom field definitions keep their values.
	 */
	synchronized void serverDestroy() {
		log.debug("V D R S e r v e r . s e r v e r D e s t r o y   s t a r t");

        timerTaskInitializer.shutdownTimerTasks();

		log.debug("V D R S e r v e r . s e r v e r D e s t r o y   e n d");
	}

	void sessionDestroyed(AttributeContainer attributes) {
		log.info(getClass().getSimpleName() + " sessionDestroyed ");
	}

    /**
     * Defines the protected-by and is-protected custom value fields.
     */
    public synchronized void defineVDRProtectedByCustomField() {
        // If the second definition throws after the first succeeded, protected-by is set while
        // is-protected keeps its earlier value, possibly null.
        try {
            vdrProtectedByCustomField = new VICustomFieldDef(viJavaAccess.defineCustomField(VDRServer.VDR_PROTECTED_BY_CUSTOM_FIELD_NAME, "VirtualMachine"));
            vdrIsProtectedCustomField = new VICustomFieldDef(viJavaAccess.defineCustomField(VDRServer.VDR_IS_PROTECTED_FIELD_NAME, "VirtualMachine"));
        } catch(Exception ex) {
            log.error("Failure to define custom field", ex);
        }
    }

	/**
	 * Reads maven data, etc.
	 */
	private synchronized void readBuildInfoFromManifest(File manifestFile) {
		// A null file leaves every build field unchanged, which is null before the first
		// successful read.
		if (manifestFile == null)
			return;

		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream(manifestFile);
			Manifest mf = new Manifest();
			// Fields are assigned only after the whole manifest is read, so a read failure leaves
			// all of them untouched.
			mf.read(fileInputStream);
			Attributes attrs = mf.getMainAttributes();

			mavenBuildVersion = attrs.getValue(META_ATTRIBUTE_MAVEN_BUILD_VERSION);
			mavenBuildTimestamp = attrs.getValue(META_ATTRIBUTE_MAVEN_BUILD_TIMESTAMP);
			mavenBuildName = attrs.getValue(META_ATTRIBUTE_MAVEN_BUILD_NAME);
			mavenProjectName = attrs.getValue(META_ATTRIBUTE_MAVEN_PROJECT_NAME);
			mavenProjectAartifactid = attrs.getValue(META_ATTRIBUTE_MAVEN_PROJECT_ARTIFACTID);

			hudsonProject = attrs.getValue(META_ATTRIBUTE_HUDSON_PROJECT);
			hudsonBuildNumber = attrs.getValue(META_ATTRIBUTE_HUDSON_BUILD_NUMBER);
			hudsonVersion = attrs.getValue(META_ATTRIBUTE_HUDSON_VERSION);
		} catch (IOException ioEx) {
			log.error("Failure to read manifest", ioEx);
		} finally {
			// Closed in finally whether or not reading succeeded. A close failure is logged only.
			if (fileInputStream != null)
			try {
				fileInputStream.close();
			} catch (IOException ioEx) {
				log.error("Failure to close manifest", ioEx);
			}
		}
	}

	/**
	 * Valid only after serverInitialize; before that the map is null. An unknown name returns
	 * null.
	 */
	public String getInitParameter(String parameterName) {
		return initParameters.get(parameterName);
	}

	public synchronized boolean isVDRProtectedByCustomFieldDefined() {
		return vdrProtectedByCustomField != null;
	}

	public synchronized VICustomFieldDef getVDRProtectedByCustomField(){
		return vdrProtectedByCustomField;
	} 
	public synchronized VICustomFieldDef getIsVdrProtectedCustomField(){
		return vdrIsProtectedCustomField;
	}

	public synchronized String getMavenBuildVersion() {
		return mavenBuildVersion;
	}

	public synchronized String getMavenBuildTimestamp() {
		return mavenBuildTimestamp;
	}

	public synchronized String getMavenBuildName() {
		return mavenBuildName;
	}

	public synchronized String getMavenProjectName() {
		return mavenProjectName;
	}

	public synchronized String getMavenProjectArtifactId() {
		return mavenProjectAartifactid;
	}

	public synchronized String getHudsonProject() {
		return hudsonProject;
	}

	public synchronized String getHudsonBuildNumber() {
		return hudsonBuildNumber;
	}

	public synchronized String getHudsonVersion() {
		return hudsonVersion;
	}

	/**
	 * Not synchronized, unlike the other accessors.
	 */
	public void setServerReconfiguring(Boolean isReconfig) {
	    this.isServerReconfiguring = isReconfig;
	}

	public Boolean isServerReconfiguring() {
	    return this.isServerReconfiguring;
	}

    /**
     * Passing null throws NullPointerException when the flag is unboxed. Setting false does not
     * restart the timers stopped by true.
     */
    public void setUpgradeInProgress(Boolean isUpgrade) {
        this.isUpgradeInProgress = isUpgrade;

        if (isUpgrade) {
            log.info("Upgrade in progress. Stopping all timer tasks.");
            timerTaskInitializer.shutdownTimerTasks();
        }
    }

    public Boolean isUpgradeInProgress() {
        return this.isUpgradeInProgress;
    }
}
