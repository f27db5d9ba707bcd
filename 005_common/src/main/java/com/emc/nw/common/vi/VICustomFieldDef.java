/*
 * Wraps a vim25 CustomFieldDef and exposes its key, managed object type, name and type, each
 * getter delegating to the wrapped object.
 */
package com.emc.nw.common.vi;

import com.vmware.vim25.CustomFieldDef;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * VICustomFieldDef implements a wrapper for vim25.CustomFieldDef.
 */
public class VICustomFieldDef {
    private static final Log log = LogFactory.getLog(VICustomFieldDef.class);

    // Attributes:
    private CustomFieldDef fieldDef;

    // Operations:
    public VICustomFieldDef(CustomFieldDef customFieldDef) {

        // Parameter sanity-checks:
        if (customFieldDef == null) {
            // A null argument is logged and rejected with IllegalArgumentException, so fieldDef is
            // set once and the getters never dereference null.
            String errMsg =
                    getClass().getName()
                    + ".ctor - CustomFieldDef argument cannot be null.";

            log.error(errMsg);
            throw new IllegalArgumentException(errMsg);
        } // end if

        // Save the field definition:
        fieldDef = customFieldDef;

        return;

    } // end constructor()


    /**
     * Values are read from the wrapped definition on each call, not cached here.
     */
    public int getKey() {
        return fieldDef.getKey();
    }
    public String getManagedObjectType() {
        return fieldDef.getManagedObjectType();
    }
    public String getName() {
        return fieldDef.getName();
    }
    public String getType() {
        return fieldDef.getType();
    }
} // end class VICustomFieldDef
