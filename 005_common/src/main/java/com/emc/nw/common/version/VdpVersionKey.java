package com.emc.nw.common.version;

import com.emc.nw.common.util.ApplianceTypeProps;

/**
 * enum type of version key which is expected in version properties file
 */
public enum VdpVersionKey {
    /**
     * These match VersionService.VDP_UPGRADED_VERSION_PROP and VDP_NEW_DEPLOY_VERSION_PROP, so the
     * two must change together.
     */
    OVA_UPGRADE("ova-upgrade"),

    /**
     * Values from ApplianceTypeProps are read once, when the enum is first loaded.
     */
    VDP_SCRIPTS(ApplianceTypeProps.getScriptName() + "-scripts"),

    DPN_SERVER("dpnserver"),

    VDR_SERVER(ApplianceTypeProps.getRpmName()),

    VDR_CONFIGURE(ApplianceTypeProps.getHistoricName() + "-configure"),

    VDP_MIGRATION(ApplianceTypeProps.getProductName() + "-migration"),
    
    FLR_APP(ApplianceTypeProps.getFlrRpmName());
    
    private String versionKey;

    /**
     * Constructor of this enum type
     * @param vdpVersionKey
     */
    VdpVersionKey(String vdpVersionKey) {
        this.versionKey = vdpVersionKey;
    }

    /**
     * Getter of version key
     * @return version key
     */
    public String getVersionKey() {
        return this.versionKey;
    }
}
