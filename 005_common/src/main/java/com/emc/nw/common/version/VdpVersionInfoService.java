package com.emc.nw.common.version;

import com.emc.nw.common.util.ApplianceTypeProps;
import com.vmware.vim25.mo.VirtualMachine;

/**
 * VdpVersionInfoService interface provides version information on VDP 
 *  
 */
public interface VdpVersionInfoService {
    
    // Version Information Related Constants
    public static final String completeName = ApplianceTypeProps.getCompleteName();
    
    /**
     * Resolved once, when the interface is initialized, so later changes in ApplianceTypeProps are
     * not seen here.
     */
    public static final String swfVersion = ApplianceTypeProps.getSwfVersion();
    
    /**
     * Path of the appliance manifest whose version tags updateVDPVersionNumberInVami rewrites.
     */
    public static final String VAMI_APPLIANCE_MANIFEST_FILE = "/opt/vmware/etc/appliance-manifest.xml";
    
    public static final String VDP_VERSION_NOT_FOUND_MSG = "unknown";
    
    // Annotation Related Constants
    public static final String VDP_ANNOTATION_PRE_55 = "This is the " + completeName +" Appliance";
    /**
     * The trailing space is part of the prefix. The two version components are appended straight
     * after it, e.g. "X Appliance 6.1".
     */
    public static final String VDP_ANNOTATION_PREFIX = completeName + " Appliance ";
    /**
     * AVAMAR_ANNOTATION_CURRENT begins with this same text, so any annotation carrying an older
     * swfVersion also matches this constant.
     */
    public static final String AVAMAR_ANNOTATION_PRE_51 = "This is " + completeName;
    public static final String AVAMAR_ANNOTATION_CURRENT = "This is " + completeName + " " + swfVersion;
    /**
     * Annotations with this text are replaced in full by AVAMAR_ANNOTATION_CURRENT in
     * updateAnnotation.
     */
    public static final String AVAMAR_ANNOTATION_HARMONY = "This is an Avamar Virtual Edition";
    public static final String AVAMAR_ANNOTATION_POST_51 = "This is post Hermosa Virtual Edition";
    

    /**
     * Return The Major VDP Version Number As A String
     */
    String getVdpMajorVersion(String hostName, String port);

    /**
     * Return The Minor VDP Version Number As A String
     */
    String getVdpMinorVersion();
    
    /**
     * Return The Full VDP Version Number As A String
     */
    String getVdpVersion(String hostName, String port);

    /**
     * Update The VDP VM With the Version Numbers Provided
     */
    void updateVDPVersionNumbers(VirtualMachine vdpVirtualMachine);

    /**
     * Update The VDP VM's Annotation With the Appropriate Version Information (If Needed)
     */
    void updateAnnotation(VirtualMachine vdpVirtualMachine);

    /**
     * Helper Methods For Version String Number Comparison 
     * versionString1 < versionString2 -> returns -1
     * versionString1 = versionString2 -> returns 0
     * versionString1 > versionString2 -> returns 1
     */
    public int compareVersionStrings(String versionString1, String versionString2) throws IllegalArgumentException;
    
}
