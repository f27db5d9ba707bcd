package com.emc.nw.common.identity;

import java.util.List;

/**
 * Determines the appliance identity and what it allows: the supported feature set and the limit on
 * protected VM clients. Methods taking forceDescriptor re-determine the identity when it is true.
 */
public interface IdentityService {
	
	/**
	 * Holds the same value as IdentityCheckService.ENCRYPTION_ITERATION_COUNT.
	 */
	public final static int ENCRYPTION_ITERATION_COUNT  = 2000;
	/**
	 * Per-identity caps on protected VM clients. An identity without a case in
	 * getProtectedVmClientLimit gets 0.
	 */
	public final static int PROTECTED_VMCLIENT_LIMIT_NEMO = 200;
	public final static int PROTECTED_VMCLIENT_LIMIT_VDP = 100;
	public final static int PROTECTED_VMCLIENT_LIMIT_VDPA = 400;
	public final static int PROTECTED_VMCLIENT_LIMIT_AVAMAR = 400;

	/**
	 * Absolute path on the appliance. IdentityServiceImpl only builds a File for it and deletes
	 * that file if it exists.
	 */
	public final static String INITIAL_CONFIGURATION_IDENTITY_FILE = "/usr/local/vdr/etc/configuration_identity";

	/**
	 * ###############################################################################################################
	 * To be called at startup. Initializes the appliance identity.
	 * ###############################################################################################################
	 */	
    public void initializeIdentity(); 

	/**
	 * ###############################################################################################################
	 * Returns current appliance identity.
	 * ###############################################################################################################
	 */	
	public Identity getIdentity() throws Exception;

	/**
	 * ###############################################################################################################
	 * Returns current appliance identity. Re-determines the identity if parameter is set to true
	 * ###############################################################################################################
	 */	
	public Identity getIdentity(boolean forceDescriptor) throws Exception;

	/**
	 * ###############################################################################################################
	 * Is the given api the name of a feature supported by the current identity
	 * ###############################################################################################################
	 */	
	public boolean isSupportedApi(String identity);

	/**
	 * ###############################################################################################################
	 * Returns list of supported features based on the appliance identity
	 * ###############################################################################################################
	 */	
	public List<Feature> getSupportedFeatures() throws Exception;

	/**
	 * ###############################################################################################################
	 * Returns list of supported features based on the appliance identity. Re-determines the identity if parameter
	 * is set to true
	 * ###############################################################################################################
	 */	
	public List<Feature> getSupportedFeatures(boolean forceDescriptor) throws Exception;

	/**
	 * ###############################################################################################################
	 * Gets the identity-specific limits for VmClients this appliance can protect.
	 * ###############################################################################################################
	 */
	public int getProtectedVmClientLimit();
}
