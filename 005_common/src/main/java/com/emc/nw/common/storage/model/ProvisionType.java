/*
 * Maps provisioning kinds to lowercase hyphenated text and back, e.g. THIN to "thin".
 */
package com.emc.nw.common.storage.model;

public enum ProvisionType {
    THIN,
    THICK_EAGER_ZEROED,
    THICK_LAZY_ZEROED;
    
    public String value() {
        return name().replace("_", "-").toLowerCase();
    }
    
    public static ProvisionType fromValue(String v) {
        return valueOf(v.replace("-","_").toUpperCase());
    }
}
