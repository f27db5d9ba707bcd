/*
 * Builds flag names for proxy-side components, each made of a bracketed component tag followed by
 * a key.
 */
package com.emc.nw.utility;

public class NwProxyConstants {

    public static final String FLAG_AVAGENT_SPAWN_PID = "[avagent]spawn-pid";
    public static final String AVAGENT_SPAWN_PID_AVNWCOMM_PID = "1037";
    
    public static final String AVVCB_IMAGE_DIRECTIVE = "[avvcbimage]";
    
        
    /**
     * Resolves to "[avvcbimage]utilize_changed_block_list".
     */
    public static final String FLAG_UTILIZE_CHANGED_BLOCK_LIST = AVVCB_IMAGE_DIRECTIVE + "utilize_changed_block_list";
    
    /**
     * Shared tag for the NW_* flags below; for example, FLAG_NW_JOB_ID becomes
     * "[avnwcomm]NW_JOB_ID". The tag is private, so callers use the composed flags rather than the
     * tag itself.
     */
    private static final String VM_IMAGE_PLUGIN_IGNORE = "[avnwcomm]"; 

    public static final String FLAG_NW_JOB_ID = VM_IMAGE_PLUGIN_IGNORE + "NW_JOB_ID";
    public static final String FLAG_NW_SERVER_NAME = VM_IMAGE_PLUGIN_IGNORE + "NW_SERVER_NAME";
    public static final String FLAG_NW_POLICY_NAME = VM_IMAGE_PLUGIN_IGNORE + "NW_POLICY_NAME";
    public static final String FLAG_NW_JOB_SSID = VM_IMAGE_PLUGIN_IGNORE + "NW_JOB_SSID";
    public static final String FLAG_NW_JOB_CLONEID = VM_IMAGE_PLUGIN_IGNORE + "NW_JOB_CLONEID";
    public static final String FLAG_NW_RESURRECTION = VM_IMAGE_PLUGIN_IGNORE + "NW_RESURRECTION";
    public static final String FLAG_NW_RESURRECT_DDR_INDEX= VM_IMAGE_PLUGIN_IGNORE + "NW_RESURRECT_DDR_INDEX";
    public static final String FLAG_NW_VBA= VM_IMAGE_PLUGIN_IGNORE + "NW_VBA_NAME";
}
