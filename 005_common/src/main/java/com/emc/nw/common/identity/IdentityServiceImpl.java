/*
 * Decides the appliance identity, held in one field, and derives from it the enabled features, a
 * feature check by name and the limit on protected VM clients. getIdentity is the only place that
 * sets the field: when the field is null, UNKNOWN or a refresh is forced, it stores NEMO. No other
 * value is ever stored within this class, so lookups resolve to NEMO. initializeIdentity is meant
 * for startup; it derives the NEMO key through IdentityCheckService, logs the outcome and forces a
 * refresh. getSupportedFeatures and getProtectedVmClientLimit read the identity through
 * getIdentity, so either call also fills the field while it is still UNKNOWN.
 */
package com.emc.nw.common.identity;

import com.emc.nw.common.license.LicenseService;
import com.emc.nw.common.util.ApplianceTypeProps;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IdentityServiceImpl implements IdentityService {

	/**
	 * Used only by logRelabeledIdentityName, which prints VDPA as VDP in log text; the enum name
	 * itself is unchanged.
	 */
	private final static String VDPA_IDENTITY_STRING	= "VDPA";
	private final static String VDP_IDENTITY_STRING		= "VDP";
	
	/**
	 * getSupportedFeatures returns this list itself, not a copy, so a caller that changes the
	 * returned list changes what every later call sees. NEMO and AVAMAR list the same five
	 * features.
	 */
	private final List<Feature> NEMO_FEATURE_LIST =
		new ArrayList<>(Arrays.asList(
			Feature.POST_RESTORE_OPTIONS,	Feature.USER_LOG_VIEWER,
			Feature.DISK_EXPANSION,			Feature.SCSI_DISK_RESTORE,
			Feature.EXTERNAL_PROXY
		));

	private final List<Feature> AVAMAR_FEATURE_LIST =
		new ArrayList<>(Arrays.asList(
			Feature.POST_RESTORE_OPTIONS,	Feature.USER_LOG_VIEWER,
			Feature.DISK_EXPANSION,			Feature.SCSI_DISK_RESTORE,
			Feature.EXTERNAL_PROXY
		));

	/**
	 * Sixteen features. Of the Feature values, only REPL_TARGET and DISABLE_BACKUP are left out,
	 * and this is the only list holding VDP_ADVANCED, REPLICATION or the THIRD_PARTY_API entries.
	 */
	private final List<Feature> VDP_ADVANCED_FEATURE_LIST =
		new ArrayList<>(Arrays.asList(
			Feature.POST_RESTORE_OPTIONS,	Feature.USER_LOG_VIEWER,
			Feature.CLONE_BACKUP_JOB,		Feature.REPLICATION,
			Feature.VDP_ADVANCED,			Feature.MS_APPLICATIONS,
			Feature.DISK_EXPANSION,			Feature.AUTOMATIC_BACKUP_VERIFICATION,
			Feature.DATA_DOMAIN, 			Feature.SCSI_DISK_RESTORE, 
			Feature.MANAGE_REPLICATION_FROM_SOURCE, 		Feature.THIRD_PARTY_API_BACKUP_RESTORE,
			Feature.THIRD_PARTY_API_ABV,                 	Feature.THIRD_PARTY_API_REPLICATION,
			Feature.STORAGE_NODE_DDVE, 	Feature.EXTERNAL_PROXY
		));

	/**
	 * Returned for UNKNOWN or any unmatched identity. It is static, so all instances share it, and
	 * the same no-copy rule applies as for the lists above.
	 */
	private static final List<Feature> EMPTY_FEATURE_LIST =
		new ArrayList<>(0);

	private static final Log log = LogFactory.getLog(IdentityServiceImpl.class);

	/**
	 * Starts as UNKNOWN, which getIdentity treats like null and replaces on first use.
	 */
	private Identity identity = Identity.UNKNOWN;

	@Autowired
	private LicenseService licenseService;
	
	@Autowired
	private IdentityCheckService identityCheckService;

	/**
	 * Gates the descriptor log in initializeIdentity. It is cleared once that log is written, so
	 * the log fires at most once each time the flag is set true.
	 */
	private boolean firstInitialize = false;

	/**
	 * ###############################################################################################################
	 * To be called at startup. Initializes the appliance identity.
	 * ###############################################################################################################
	 */	
	@Override
	public void initializeIdentity() {
		
		// Any exception from the steps below is logged and swallowed, so a startup caller never
		// sees the failure.
		try {
            // Key derivation errors are caught and logged inside updateIdentity, so they do not
            // stop the forced lookup on the next line.
            updateIdentity(Identity.NEMO);

			// true makes getIdentity rewrite the field, so this yields NEMO even if the field held
			// another value.
			Identity initializedIdentity = getIdentity(true); 

			String identityName = initializedIdentity.name();
			identityName = logRelabeledIdentityName(identityName);

			log.info("Identity Currently Set As " + identityName);

			// Only VDPA or UNKNOWN, and only while firstInitialize is true, leads to the
			// descriptor message. With the NEMO result from the line above, the condition is
			// false.
			if (firstInitialize && ((initializedIdentity == Identity.VDPA)
					|| (initializedIdentity == Identity.UNKNOWN))) {
	
				log.info("Writing to descriptor file(s) with identity '" + initializedIdentity.name() + "'");
				
				firstInitialize = false;
			}
		} catch (Exception e) {
			log.error("Failed To Initialize Identity", e);
		}
	}

	/**
	 * ###############################################################################################################
	 * Returns current appliance identity.
	 * ###############################################################################################################
	 */	
	@Override
	public Identity getIdentity() throws Exception {
		// false keeps any identity already stored; only null or UNKNOWN is replaced.
		return getIdentity(false);
	}
	
	/**
	 * ###############################################################################################################
	 * Returns current appliance identity. Re-determines the identity if parameter is set to true
	 * ###############################################################################################################
	 */	
	@Override
	public Identity getIdentity(boolean forceDescriptor) throws Exception {

        // Three cases set the field: null, UNKNOWN, or a forced refresh. Example: a first call
        // with false sees UNKNOWN and stores NEMO; a later call with false finds NEMO and returns
        // it unchanged.
        if ( (identity == null) || (identity == Identity.UNKNOWN) || forceDescriptor) {
            identity = Identity.NEMO;
        }

		return identity;
	}

	/**
	 * ###############################################################################################################
	 * Is the given api the name of a feature supported by the current identity
	 * ###############################################################################################################
	 */	
	@Override
	public boolean isSupportedApi(String api) {
		// Stays false unless a match is found, so any failure yields false.
		boolean isSupported = false;
		Feature currFeature;

		try {
			// If the requested api is listed as a supported feature, then return true
			List<Feature> supportedFeatures = getSupportedFeatures();
			// The raw Iterator needs the cast below; the loop stops at the first match.
			for (Iterator i = supportedFeatures.iterator(); i.hasNext(); ) {
				currFeature = (Feature)i.next();
				// Compares case-sensitively against the enum name. With the NEMO features,
				// "EXTERNAL_PROXY" gives true, while "external_proxy" and "REPLICATION" give
				// false. A null api throws NullPointerException here when the list is not empty,
				// and the catch below turns that into false with an error log.
				if ( api.equals(currFeature.toString()) ) {
					isSupported = true;
					break;
				}
			}
		} catch (Exception ex) {
			log.error("Can't find list of supported Features: ", ex);
		}

		return isSupported;
	}

	/**
	 * ###############################################################################################################
	 * Returns list of supported features based on the appliance identity
	 * ###############################################################################################################
	 */	
	@Override
	public List<Feature> getSupportedFeatures() throws Exception {
		return getSupportedFeatures(false);
	}

	/**
	 * ###############################################################################################################
	 * Returns list of supported features based on the appliance identity. Re-determines the identity if parameter
	 * is set to true
	 * ###############################################################################################################
	 */	
	@Override
	public List<Feature> getSupportedFeatures(boolean forceDescriptor) throws Exception {
		// Default for identities that have no list, so the method does not return null.
		List<Feature> supportedFeatures = EMPTY_FEATURE_LIST;

		Identity identity = getIdentity(forceDescriptor);
		// Each case hands back the field's list itself. Example: NEMO gives five features and VDPA
		// gives sixteen.
		switch (identity) {
			case NEMO:
				supportedFeatures = NEMO_FEATURE_LIST;
				break;
			case AVAMAR:
				supportedFeatures = AVAMAR_FEATURE_LIST;
				break;
			case VDPA:
				supportedFeatures = VDP_ADVANCED_FEATURE_LIST;
				break;
			case UNKNOWN:
				log.warn("Cannot Determine Supported Features - Unknown Identity");
				break;
			default:
				log.error("Cannot Determine Supported Features - Unsupported Identity \"" + identity.name() + "\"");
				break;
		}
		
		return supportedFeatures;
	}

	/**
	 * ###############################################################################################################
	 * Gets the identity-specific limits for VmClients this appliance can protect.
	 * ###############################################################################################################
	 */
	@Override
	public int getProtectedVmClientLimit() {
		// Zero is the fallback for UNKNOWN, any unmatched value and any exception.
		int protectedVmClientLimit = 0;

		try {
			Identity currIdentity = getIdentity();
			
			// NEMO maps to 200, while AVAMAR and VDPA map to 400.
			switch (currIdentity) {
				case NEMO:
					protectedVmClientLimit = PROTECTED_VMCLIENT_LIMIT_NEMO;
					break;
				case AVAMAR:
					protectedVmClientLimit = PROTECTED_VMCLIENT_LIMIT_AVAMAR;
					break;
				case VDPA:
					protectedVmClientLimit = PROTECTED_VMCLIENT_LIMIT_VDPA;
					break;
				case UNKNOWN:
					log.warn("Encountered Unknown/Unexpected Identity \"" + getIdentity() + "\"");
					break;
                default:
                    break;
			}
		} catch (Exception ex) {
			log.error("Failed To Determine Protected VmClient Limit - Returning 0", ex);
		}
	
		return protectedVmClientLimit;
	}

	/**
	 * ####################################################################################
	 * Returns the initial configuration identity file.
	 * ####################################################################################
	 */
	File getInitialConfigurationIdentityFile() {
		// Package-private and non-final, so same-package code can call it and a same-package
		// subclass can return a different File. The path comes from the interface constant.
		return new File(INITIAL_CONFIGURATION_IDENTITY_FILE);
	}
	
	/**
	 * Delegates straight to ApplianceTypeProps. Like the method above, it is package-private, so
	 * same-package subclasses can replace it.
	 */
	String getApplianceType() {
		return ApplianceTypeProps.getApplianceType();
	}

	/**
	 * ###############################################################################################################
	 * Encrypts the given identity and refreshes the current identity.
	 * ###############################################################################################################
	 */	
	private void updateIdentity(Identity identity)  {
		
		String encryptedIdentity = "";

		if (identity != null) {
			try {
				// Each identity is paired with the salt that the matching isIdentity check in
				// IdentityCheckServiceImpl uses. A different pairing would derive a different key.
				switch (identity) {
					case NEMO:
						encryptedIdentity = identityCheckService.encryptIdentity(Identity.NEMO,
								IdentityCheckService.ENCRYPTION_SALT_NEMO);
						break;
					case AVAMAR:
						encryptedIdentity = identityCheckService.encryptIdentity(Identity.AVAMAR,
								IdentityCheckService.ENCRYPTION_SALT_AVAMAR);
						break;
					case VDPA:
						encryptedIdentity = identityCheckService.encryptIdentity(Identity.VDPA,
								IdentityCheckService.ENCRYPTION_SALT_VDP);
						break;
					case UNKNOWN:
						// The new IllegalArgumentException is never thrown; passing it to the
						// logger only records a stack trace that shows the caller.
						log.warn("Ignoring Request To Initialize Identity To UNKNOWN", new IllegalArgumentException());
						return;
                    default:
                        break;
				}

				String identityName = identity.name();
				identityName = logRelabeledIdentityName(identityName);

				log.info("Identity Successfully Initialized As " + identityName);

				// Forces getIdentity to rewrite the field after a successful derivation; a
				// derivation failure skips this refresh.
				getIdentity(true);
				 
			} catch (Exception ex) {
				// The name is relabeled here too, so a VDPA failure is logged as VDP.
				String identityName = identity.name();
				identityName = logRelabeledIdentityName(identityName);

				log.error("Failed To Initialize Identity To " + identityName, ex);
			}
		} else {
			log.warn("Ignoring Request To Initialize Identity To Null", new IllegalArgumentException());
		}
	}

	/**
	 * Maps only the exact name VDPA to VDP for log output; every other name, including AVAMAR,
	 * passes through unchanged.
	 */
	private String logRelabeledIdentityName(String identityName) {
		if (identityName.equals(VDPA_IDENTITY_STRING)) {
			identityName = VDP_IDENTITY_STRING;
		}

		return identityName;
	}
	
	/**
	 * ####################################################################################
	 * Deletes the initial configuration identity file.
	 * ####################################################################################
	 */
	private void deleteInitialConfigurationIdentityFile() {
		// Attempt to delete the file
		File initialConfigurationIdentityFile = getInitialConfigurationIdentityFile();
		// A missing file is skipped without any log, so nothing is reported when there is nothing
		// to delete.
		if (initialConfigurationIdentityFile.exists()) {
			try {
				// File.delete reports failure by returning false, which is logged as a warning;
				// the catch covers thrown exceptions such as SecurityException.
				if (initialConfigurationIdentityFile.delete()) {
					log.info("Successfully Deleted Initial Configuration Identity File");
				} else {
					log.warn("Failed To Delete Initial Configuration Identity File \"" 
							+ INITIAL_CONFIGURATION_IDENTITY_FILE + "\"");
				}
			} catch (Exception ex) {
				log.error("Failed To Delete Initial Configuration Identity File \"" 
						+ INITIAL_CONFIGURATION_IDENTITY_FILE + "\"", ex);
			}
		}
	}
}
