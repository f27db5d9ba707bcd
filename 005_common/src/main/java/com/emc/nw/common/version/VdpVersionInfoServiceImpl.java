/*
 * Reports the appliance version by asking GlobalApi for the version at a host and port, and
 * compares dotted version strings one numeric component at a time. It also rewrites version
 * markers in the VM annotation and the vApp product info through a vSphere reconfiguration.
 * Separately, it rewrites the version tags in the VAMI manifest file on local disk. The major
 * version is taken straight from the full version lookup. Failures while updating vCenter or the
 * manifest are logged rather than thrown.
 */
package com.emc.nw.common.version;

import com.emc.nw.common.nwrestapi.impl.GlobalApi;
import com.emc.nw.common.util.ApplianceTypeProps;
import com.vmware.vim25.ArrayUpdateOperation;
import com.vmware.vim25.VAppProductInfo;
import com.vmware.vim25.VAppProductSpec;
import com.vmware.vim25.VirtualMachineConfigInfo;
import com.vmware.vim25.VirtualMachineConfigSpec;
import com.vmware.vim25.VmConfigSpec;
import com.vmware.vim25.mo.VirtualMachine;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * VdpVersionInfoServiceImpl provides Version Information On VDP VM 
 *  
 */
@Service
public class VdpVersionInfoServiceImpl implements VdpVersionInfoService {

    private static final String VERSION_SEPARATOR = ".";
    
    /**
     * The backslash makes the dot a literal in the regex arguments of split and replaceFirst,
     * where a bare "." would match any character.
     */
    private static final String ESCAPED_VERSION_SEPARATOR = "\\" + VERSION_SEPARATOR;

    private static final Log log = LogFactory.getLog(VdpVersionInfoServiceImpl.class);
    
    private Properties vdpVersionInfoProperties;
    
    /**
     * {@inheritDoc}
     */
    
    @Override
    public String getVdpMajorVersion(String hostName, String port) {   
    	// Returns whatever getVdpVersion returns, which is the whole trimmed string rather than
    	// just its first component.
    	return getVdpVersion(hostName, port);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getVdpMinorVersion() {
        return "";
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getVdpVersion(String hostName, String port) {
    	String vdpVersion = "1.5.0";
    	GlobalApi globalAdapter = new GlobalApi ();
        try {
			// Long.valueOf throws NumberFormatException for a null or non-numeric port, and that
			// exception is not caught here, so it reaches the caller.
			vdpVersion = globalAdapter.getVersion(hostName, Long.valueOf(port));
		} catch (UnsupportedEncodingException e) {
			// An encoding failure or an unreadable version yields null. Callers must handle a null
			// version.
			return null;
		}
    	
        // Only surrounding whitespace is removed; a null from the API is returned as null.
        return vdpVersion == null ? null : vdpVersion.trim ();

    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void updateVDPVersionNumbers(VirtualMachine vdpVirtualMachine) {        
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateAnnotation(VirtualMachine vdpVirtualMachine) {
        // Any Exception, including a null config or a null annotation, is caught and logged below,
        // so a failed update does not reach the caller.
        try {
            VirtualMachineConfigSpec virtualMachineConfigSpec = new VirtualMachineConfigSpec();
            VirtualMachineConfigInfo virtualMachineConfigInfo = vdpVirtualMachine.getConfig();

            String currentAnnotation = virtualMachineConfigInfo.getAnnotation();

            // AVAMAR_ANNOTATION_CURRENT begins with the same text as AVAMAR_ANNOTATION_PRE_51, so
            // an already current annotation also matches the second test; the first test stops it
            // from being rewritten again.
            if (!currentAnnotation.contains(AVAMAR_ANNOTATION_CURRENT)
                    && (currentAnnotation.contains(AVAMAR_ANNOTATION_PRE_51) || currentAnnotation.contains(AVAMAR_ANNOTATION_HARMONY))) {
                // The whole annotation is replaced by the current marker, so any other text in it
                // is dropped.
                String updatedAnnotation = AVAMAR_ANNOTATION_CURRENT;
                if (StringUtils.isNotBlank(updatedAnnotation)) {
                    virtualMachineConfigSpec.setAnnotation(updatedAnnotation);
                }
                // reconfigVM_Task only starts a vSphere task; this method does not wait for it to
                // finish.
                vdpVirtualMachine.reconfigVM_Task(virtualMachineConfigSpec);
            }
        } catch (Exception e) {
            log.error("Failed To Update Avamar Annotation In vCenter", e);
        }
    }
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int compareVersionStrings(String version1, String version2) throws IllegalArgumentException {
        
        // isBlank treats null, empty and whitespace-only strings alike, so each of them is
        // rejected.
        if (StringUtils.isBlank(version1) || StringUtils.isBlank(version2)) {
            throw new IllegalArgumentException("Null / Empty Version Argument(s) Provided: version1=\"" + version1 + "\", version2=\"" + version2 + "\"");
        }
        
        // If first component is "blank", replace with 0.
        version1 = version1.replaceFirst( "^" + ESCAPED_VERSION_SEPARATOR, "0" + ESCAPED_VERSION_SEPARATOR);
        // A leading dot gets a zero component, so ".5" is compared as "0.5".
        version2 = version2.replaceFirst( "^" + ESCAPED_VERSION_SEPARATOR, "0" + ESCAPED_VERSION_SEPARATOR);
          
        // split drops trailing empty strings, so "1.2." splits the same as "1.2", while "1..2"
        // yields an empty component that fails parsing below.
        String[] version1Components = version1.split(ESCAPED_VERSION_SEPARATOR);
        String[] version2Components = version2.split(ESCAPED_VERSION_SEPARATOR);
        
        int numVersion1Components = version1Components.length;
        int numVersion2Components = version2Components.length;
        
        // Only the components that both versions have are compared numerically here; the extra
        // components decide the result after the loop.
        int minVersionComponents = numVersion1Components > numVersion2Components ? numVersion2Components : numVersion1Components;
        
        for (int i=0; i<minVersionComponents; i++) {
            int version1Int = 0;
            int version2Int = 0;
            try {
                // Parsing as numbers gives "1.10" versus "1.9" the result 1, because 10 > 9, where
                // a plain string comparison would give the reverse.
                version1Int = Integer.parseInt(version1Components[i]);
                version2Int = Integer.parseInt(version2Components[i]);
            } catch (NumberFormatException nfe) {
                throw new IllegalArgumentException("Non Numeric Version Argument(s) Provided: version1=\"" + version1 + "\", version2=\"" + version2 + "\"");
            }
            
            if (version1Int != version2Int) {
                return (version1Int > version2Int) ? 1 : -1; 
            }
        }
        
        if (numVersion1Components == numVersion2Components) {
            return 0;
        }
        
        // When the shared components are equal, the longer version is greater: "1.2.0" versus
        // "1.2" returns 1 even though the extra component is zero.
        return (numVersion1Components > numVersion2Components) ? 1 : -1;
    }

    /**
     * Updates The VDP Version Number In vCenter
     */    
    private void updateVDPVersionNumberInVCenter(VirtualMachine vdpVirtualMachine, String vdpMajorVersionNumber) {
        
        boolean vAppProductInfoExists = false;
        
        try {
            // A null VAppConfig, a null product array or an empty one throws here, and the flag
            // stays false, so only the annotation is updated below.
            if ((vdpVirtualMachine.getConfig()).getVAppConfig().getProduct()[0] != null) {
                vAppProductInfoExists = true;
            }
        } catch (Exception e) {
            log.info("VDP VM Configuration Hierarchy Is Missing - Cannot Update Version Information");
        }
        
        try {
            VirtualMachineConfigSpec virtualMachineConfigSpec = new VirtualMachineConfigSpec();
            
            // Update VAppProductInfo
            if (vAppProductInfoExists) {
                VAppProductInfo vAppProductInfo = new VAppProductInfo();
                
                // With the edit operation, key 0 selects the existing product entry that has key 0
                // for modification.
                vAppProductInfo.setKey(0);
                vAppProductInfo.setFullVersion(vdpMajorVersionNumber);
                vAppProductInfo.setVersion(vdpMajorVersionNumber);
                // For "6.1.2" the name becomes the full product name followed by " 6.1".
                vAppProductInfo.setName(formatUpdatedProductName(vdpMajorVersionNumber));
                
                VAppProductSpec vAppProductSpec = new VAppProductSpec();
                vAppProductSpec.setOperation(ArrayUpdateOperation.edit);
                vAppProductSpec.setInfo(vAppProductInfo);
                
                VmConfigSpec vmConfigSpec = new VmConfigSpec();
                vmConfigSpec.setProduct(new VAppProductSpec[] {vAppProductSpec});
                
                virtualMachineConfigSpec.setVAppConfig(vmConfigSpec);
            }
            
            // Update Annotation
            String updatedAnnotation = formatUpdatedAnnotation(vdpVirtualMachine, vdpMajorVersionNumber);
            // A blank result leaves the annotation unset in the spec, so the existing annotation
            // is kept rather than cleared.
            if (StringUtils.isNotBlank(updatedAnnotation)) {
                virtualMachineConfigSpec.setAnnotation(updatedAnnotation);
            }
            
            // Apply Above Update Changes
            vdpVirtualMachine.reconfigVM_Task(virtualMachineConfigSpec);
            
        } catch (Exception e) {
            log.error("Failed To Update VDP Version Number In vCenter", e);
        }
    }

    /**
     * Updates The VDP Version Number In The VAMI Appliance Manifest
     */
    private void updateVDPVersionNumberInVami(String versionNumber) {        
        // Retrieve Current VAMI Manifest File
        File applianceManifestFile = new File(VAMI_APPLIANCE_MANIFEST_FILE);
        File applianceManifestFileBak = new File(VAMI_APPLIANCE_MANIFEST_FILE + ".bak");
        
        // If VAMI Manifest File Does Not Exist Or Is Not Writable, Abort
        if (!applianceManifestFile.exists() || !applianceManifestFile.canWrite()) {
            // Nothing is changed when the manifest is missing or read-only; the problem is only
            // logged.
            log.warn("Expected VAMI Manifest Not Found, Or Not Writable At " + VAMI_APPLIANCE_MANIFEST_FILE);
        } else {
            try {    
                // Read Current VAMI Manifest Into String
                String applianceManifestFileString = FileUtils.readFileToString(applianceManifestFile);
                
                // Replace Contained VDP Version Number With Provided Version Number
                applianceManifestFileString = applianceManifestFileString.replaceFirst("<version>.*</version>", "<version>" + versionNumber + "</version>");
                // replaceFirst changes only the first match of each tag, and because "." does not
                // match a line break, the greedy match stays within a single line.
                applianceManifestFileString = applianceManifestFileString.replaceFirst("<fullVersion>.*</fullVersion>", "<fullVersion>" + versionNumber + "</fullVersion>");
                
                // Save Original File (Mind You, This Is Also A Copy)
                FileUtils.deleteQuietly(applianceManifestFileBak);
                // The backup exists only while the new content is written; if the write throws,
                // the delete below is skipped and the backup stays on disk.
                FileUtils.copyFile(applianceManifestFile, applianceManifestFileBak);
                // Replace Current Manifest With Updated Version
                FileUtils.writeStringToFile(applianceManifestFile, applianceManifestFileString);
                // Delete The Backup - As It Is No Longer Needed
                FileUtils.deleteQuietly(applianceManifestFileBak);
            } catch (IOException e) {
                // Read, copy and write failures are only logged, so the caller cannot tell whether
                // the manifest changed.
                log.error("Failed To Update VAMI Manifest File At " + VAMI_APPLIANCE_MANIFEST_FILE, e);
            }
        }
    }
    
    /**
     * Formats The Updated Product Name + Product Version # (First Two Components Only)
     */
    private String formatUpdatedProductName (String vdpMajorVersionNumber) {
        return (ApplianceTypeProps.getFullProductName() + " " + getFirstTwoVersionComponents(vdpMajorVersionNumber));
    }

    /**
     * Formats Updated Annotation String
     * - vdpVirtualMachine: VirtualMachine reference
     * - vdpMajorVersionNumber: VDP Version Number
     */    
    private String formatUpdatedAnnotation(VirtualMachine vdpVirtualMachine, String vdpMajorVersionNumber) {
        // Stays empty when the VM is null, the version is blank or the config is null, and the
        // caller then leaves the annotation unset.
        String updatedAnnotation = "";
        
        // If The VDP Virtual Machine Is Present, Grab Its Configuration & Annotation
        if ((vdpVirtualMachine != null) && StringUtils.isNotBlank(vdpMajorVersionNumber)) {
            VirtualMachineConfigInfo virtualMachineConfigInfo = vdpVirtualMachine.getConfig();
            
            // Version Information - Annotation
            if (virtualMachineConfigInfo != null) {
                // For version "6.1.2" this is VDP_ANNOTATION_PREFIX followed by "6.1".
                String vdpAnnotationString = VDP_ANNOTATION_PREFIX + getFirstTwoVersionComponents(vdpMajorVersionNumber);
                String currentAnnotation = virtualMachineConfigInfo.getAnnotation();
                
                // If VDP Annotation is Null / Blank, Set It To Current VDP Version
                if (StringUtils.isBlank(currentAnnotation)) {
                    updatedAnnotation = vdpAnnotationString;
                } else if (currentAnnotation.contains(vdpAnnotationString)) {
                    // An annotation that already carries the current marker is returned unchanged.
                    updatedAnnotation = currentAnnotation;
                } else if (currentAnnotation.contains(VDP_ANNOTATION_PRE_55)) {
                    // The older wording is replaced with the current prefix and version, and the
                    // rest of the annotation is kept.
                    updatedAnnotation = currentAnnotation.replaceAll(VDP_ANNOTATION_PRE_55, vdpAnnotationString);
                } else if (currentAnnotation.contains(VDP_ANNOTATION_PREFIX)) {
                    // The prefix and the digits and dots after it are replaced, so a prefix
                    // followed by "5.5" becomes the prefix followed by "6.1" when the version is
                    // 6.1.x.
                    updatedAnnotation = currentAnnotation.replaceAll(VDP_ANNOTATION_PREFIX + "[\\d" + ESCAPED_VERSION_SEPARATOR + "]*", vdpAnnotationString);
                } else {    
                    // An annotation with no known marker keeps its text, and the marker is
                    // appended after a space.
                    updatedAnnotation = currentAnnotation + " " + vdpAnnotationString;
                }
            }
        }
        
        // Trimming removes the leading space the append branch would add when the current
        // annotation ends up empty.
        return updatedAnnotation.trim();
    }

    /**
     * Formats Updated Version Number
     * - version: String
     */    
    private String getFirstTwoVersionComponents(String version) {
        String firstTwoVersionComponents = "";
        
        if (StringUtils.isNotBlank(version)) {
            String[] versionComponents = version.split(ESCAPED_VERSION_SEPARATOR);

            if (versionComponents != null) {
                if (versionComponents.length > 0) {
                    firstTwoVersionComponents = firstTwoVersionComponents + versionComponents[0];
                }
                if (versionComponents.length > 1) {
                    firstTwoVersionComponents = firstTwoVersionComponents + VERSION_SEPARATOR + versionComponents[1];
                }
            }
        }
        
        return firstTwoVersionComponents;
    }

}
