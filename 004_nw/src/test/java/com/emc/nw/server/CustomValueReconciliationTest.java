/*
 * Checks the appliance's startup reconciliation against a seeded vCenter inventory reached through
 * a vijava ServiceInstance. Setup runs in a fixed order: start the servers so the VIM port is
 * known, define the legacy field, write legacy values on two VMs, and only then start the webapp,
 * whose startup does the reconciliation. The test reads both new fields back through the value
 * helper, which maps a field name to its key before scanning a VM's values.
 */
package com.emc.nw.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.net.URL;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.vmware.vim25.CustomFieldDef;
import com.vmware.vim25.CustomFieldStringValue;
import com.vmware.vim25.CustomFieldValue;
import com.vmware.vim25.mo.InventoryNavigator;
import com.vmware.vim25.mo.ServiceInstance;
import com.vmware.vim25.mo.VirtualMachine;

/**
 * At start the appliance carries its own UUID over from the legacy protected-by field into the
 * new one, and leaves the UUIDs of other appliances where they are.
 */
public class CustomValueReconciliationTest {

    /** The instance UUID of the appliance's own VM in the stand-in's seed. */
    private static final String MY_UUID = "5022f9a1-6b31-4d52-a9e3-01c7d4e8a310";

    private static final ApplianceWebapp appliance = new ApplianceWebapp();
    private static ServiceInstance si;

    @BeforeAll
    static void start() throws Exception {
        // The VIM server must be running before the URL below can be built from its port.
        appliance.startStandIns();
        si = new ServiceInstance(new URL("https://127.0.0.1:" + appliance.getVimServer().getPort() + "/sdk"),
                "administrator@lab.local", "Passw0rd!", true);
        // The legacy definition must exist before setCustomValue can write that field by name.
        si.getCustomFieldsManager().addCustomFieldDef(VDRServer.LEGACY_VDR_PROTECTED_BY_CUSTOM_FIELD_NAME, "VirtualMachine", null, null);
        // web01 lists another appliance and this one, so reconciliation should move only MY_UUID.
        vm("web01").setCustomValue(VDRServer.LEGACY_VDR_PROTECTED_BY_CUSTOM_FIELD_NAME, "|other-appliance|" + MY_UUID + "|");
        vm("db01").setCustomValue(VDRServer.LEGACY_VDR_PROTECTED_BY_CUSTOM_FIELD_NAME, "|other-appliance|");
        // Started last so the reconciliation at startup sees the values seeded above.
        appliance.startWebapp(0);
    }

    @AfterAll
    static void stop() throws Exception {
        // Logging out before stop ends the session while its server is still up.
        si.getServerConnection().logout();
        appliance.stop();
    }

    @Test
    void onlyThisAppliancesUuidIsCarriedOver() throws Exception {
        // Of "|other-appliance|MY_UUID|", only "|MY_UUID|" should arrive in the new field.
        assertEquals("|" + MY_UUID + "|", value(vm("web01"), VDRServer.VDR_PROTECTED_BY_CUSTOM_FIELD_NAME));
        assertEquals("true", value(vm("web01"), VDRServer.VDR_IS_PROTECTED_FIELD_NAME));

        // db01 named only another appliance, so neither new field gets a value.
        assertNull(value(vm("db01"), VDRServer.VDR_PROTECTED_BY_CUSTOM_FIELD_NAME));
        assertNull(value(vm("db01"), VDRServer.VDR_IS_PROTECTED_FIELD_NAME));
    }

    private static VirtualMachine vm(String name) throws Exception {
        return (VirtualMachine) new InventoryNavigator(si.getRootFolder()).searchManagedEntity("VirtualMachine", name);
    }

    private static String value(VirtualMachine vm, String fieldName) throws Exception {
        int key = -1;
        // Every definition is scanned; if two share the name, the later key wins.
        for (CustomFieldDef def : si.getCustomFieldsManager().getField()) {
            if (def.getName().equals(fieldName)) {
                key = def.getKey();
            }
        }
        // A VM with no custom values gives null here, which the method returns as null.
        CustomFieldValue[] values = vm.getCustomValue();
        if (values != null) {
            for (CustomFieldValue v : values) {
                if (v.getKey() == key) {
                    // The cast assumes every matching value is a string value.
                    return ((CustomFieldStringValue) v).getValue();
                }
            }
        }
        return null;
    }
}
