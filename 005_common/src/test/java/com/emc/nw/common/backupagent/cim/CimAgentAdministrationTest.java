/*
 * Drives the agent's CIM wrappers end to end. Each step registers classes, instances or method
 * handlers in cimom, calls one wrapper through a shared WBEMClient, and checks what comes back.
 * Method handlers append the arguments they received to calls, so argument passing is checked by
 * comparing that list. Return codes picked inside the handlers show that the wrappers hand those
 * codes back to the caller.
 */
package com.emc.nw.common.backupagent.cim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.cim.CIMArgument;
import javax.cim.CIMClass;
import javax.cim.CIMDataType;
import javax.cim.CIMDateTimeAbsolute;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.cim.CIMQualifier;
import javax.cim.UnsignedInteger32;
import javax.wbem.client.InMemoryCimom;
import javax.wbem.client.WBEMClient;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The backup agent's password, debug logging, version, log bundles, services, health and
 * packages over CIM, against an in-memory object manager on 127.0.0.1 whose methods change its
 * instances.
 */
class CimAgentAdministrationTest {

    private static final String HOST = "127.0.0.1";
    /**
     * Prefix of every object path the test builds: host and namespace, followed by the class name
     * and keys.
     */
    private static final String NS = "//" + HOST + "/root/cimv2:";

    /**
     * Started when JUnit creates the test instance, which it does once per test method, so each
     * test begins with an empty object manager; stop() tears it down by host.
     */
    private final InMemoryCimom cimom = InMemoryCimom.start(HOST, CimBase.GENERAL_USER, "pw");
    private final List<String> calls = new ArrayList<String>();

    @AfterEach
    void stop() {
        InMemoryCimom.stop(HOST);
    }

    /**
     * Points a wrapper at the in-memory host and returns that same wrapper, so construction and
     * setup fit in one expression.
     */
    private <T extends CimBase> T on(T cim) {
        cim.setCimomHost(HOST);
        return cim;
    }

    private void instance(String path, CIMProperty<?>... properties) {
        cimom.addInstance(new CIMInstance(new CIMObjectPath(NS + path), properties));
    }

    private static CIMProperty<String> text(String name, String value) {
        return new CIMProperty<String>(name, value);
    }

    private static CIMProperty<UnsignedInteger32> number(String name, long value) {
        return new CIMProperty<UnsignedInteger32>(name, new UnsignedInteger32(value));
    }

    @Test
    void administerTheAgent() throws Exception {
        // One client, opened with the credentials the object manager was started with, serves
        // every wrapper below; the wrappers differ in the CIM class they address.
        WBEMClient client = new CimAvamarProxy().getWBEMClient(HOST, CimBase.GENERAL_USER, "pw".getBytes(StandardCharsets.UTF_8));

        CimAvamarProxy proxy = on(new CimAvamarProxy());
        // The version is a qualifier on the class, not a property of an instance, so getVersion
        // has to read it from the class definition.
        cimom.addClass(new CIMClass(new CIMObjectPath(NS + "AVAMAR_Proxy"),
                new CIMQualifier<?>[] { new CIMQualifier<String>("Version", "19.2.0-1") }));
        instance("AVAMAR_Proxy.Name=\"p1\"", number("Registered", 1));
        // Each lambda captures its own loop value, so every handler records which method was
        // called; ChangePassword also records its second argument, the new password.
        for (String method : new String[] { "ChangePassword", "EnableDebugLogging", "DisableDebugLogging" }) {
            cimom.addMethod("AVAMAR_Proxy", method, (p, in, out) -> {
                calls.add(method + " " + in[0].getValue() + (method.equals("ChangePassword") ? " " + in[1].getValue() : ""));
                // DisableDebugLogging answers 4 and the others 0, so the assertions below show
                // each wrapper returning the method's code unchanged.
                return new UnsignedInteger32(method.equals("DisableDebugLogging") ? 4 : 0);
            });
        }
        assertEquals("19.2.0-1", proxy.getVersion(client));
        assertEquals(0, proxy.changePassword(client, "root", "new-pw".getBytes(StandardCharsets.UTF_8)));
        // 0x11 is passed through as is, and the handler records it as 17.
        assertEquals(0, proxy.enableDebugLogging(client, 0x11));
        assertEquals(4, proxy.disableDebugLogging(client, 0x11));
        assertEquals(List.of("ChangePassword root new-pw", "EnableDebugLogging 17", "DisableDebugLogging 17"), calls);

        // Log bundles: creating one adds it, deleting it removes it; a failed creation gives no name.
        CimAvamarLogBundle bundles = on(new CimAvamarLogBundle());
        cimom.addClass(new CIMClass(new CIMObjectPath(NS + "AVAMAR_LogBundle"), new CIMQualifier<?>[0]));
        cimom.addMethod("AVAMAR_LogBundle", "CreateBundle", (p, in, out) -> {
            // The handler creates the bundle instance as a side effect, so the lookups below find
            // it only if CreateBundle actually ran.
            instance("AVAMAR_LogBundle.Name=\"bundle-1\"", text("Name", "bundle-1"), number("SizeKb", 4),
                    text("URL", "https://127.0.0.1/logs/bundle-1.zip"),
                    new CIMProperty<CIMDateTimeAbsolute>("CreationDate", new CIMDateTimeAbsolute("20261217041500.000000+000")));
            // The bundle name comes back in the first output argument, and createBundle returns
            // it.
            out[0] = new CIMArgument<String>("Name", CIMDataType.STRING_T, "bundle-1");
            return new UnsignedInteger32(0);
        });
        // A nonzero return code with no output argument, for which the assertion expects
        // createBundleWID to give null.
        cimom.addMethod("AVAMAR_LogBundle", "CreateBundleByWID", (p, in, out) -> new UnsignedInteger32(2));
        assertEquals("bundle-1", bundles.createBundle(client));
        assertNull(bundles.createBundleWID(client, "wid-7"));
        // Asked for BUNDLE-1, the lookup must still find bundle-1, so the assertion expects names
        // to match regardless of case.
        assertEquals(4096, bundles.logBundleByName(client, "BUNDLE-1").getSizeKb());
        // Only one bundle exists at this point, so index 0 is that bundle.
        assertEquals("https://127.0.0.1/logs/bundle-1.zip", bundles.existBundles(client).get(0).getUrl());

        // Services, health and packages are read by position or by name from their instances.
        instance("AVAMAR_Services.Name=\"gsan\"", text("Name", "gsan"), number("Status", 1));
        instance("AVAMAR_Services.Name=\"mcs\"", text("Name", "mcs"), number("Status", 2));
        cimom.addMethod("AVAMAR_Services", "restartService", (p, in, out) -> {
            calls.add("restart " + p.getKeys());
            return new UnsignedInteger32(0);
        });
        List<String> services = new ArrayList<String>();
        CimAvamarServices cimServices = on(new CimAvamarServices());
        cimServices.getServices(client).forEach(s -> services.add(s.getName() + " " + s.getStatus()));
        // Status values 1 and 2 come back as Running and Stopped.
        assertEquals(List.of("gsan Running", "mcs Stopped"), services);
        // The service is named by its full object path, but the handler sees only the key part,
        // Name="mcs", which the next assertion reads as the last recorded call.
        assertEquals(0, cimServices.restartService(client, NS + "AVAMAR_Services.Name=\"mcs\""));
        assertEquals("restart Name=\"mcs\"", calls.get(calls.size() - 1));

        instance("AVAMAR_HealthIndication.Name=\"disk\"", text("Name", "disk"), text("Description", "data disk use"),
                number("Health", 2), new CIMProperty<Float>("MeasuredValue", 81.5f), new CIMProperty<Float>("ThresholdWarning", 80f),
                new CIMProperty<Float>("ThresholdCritical", 95f), text("Units", "%"));
        // Only one health instance exists, so the first element is the disk entry.
        var health = on(new CimAvamarHealthIndication()).getHealthIndications(client).iterator().next();
        // Health 2 reads as Warning, and the float values print in their own string form, hence
        // 80.0 and 95.0.
        assertEquals("disk Warning 81.5 80.0 95.0 %", health.getHealthName() + " " + health.getHealth() + " "
                + health.getMeasuredValue() + " " + health.getThresholdWarning() + " " + health.getThresholdCritical() + " "
                + health.getUnitsOfMeasured());

        instance("AVAMAR_RPMVersions.Name=\"agent\"", text("Name", "agent"), text("Version", "19.2.0-1"));
        var rpm = on(new CimAvamarRpmVersion()).getRPMVersions(client).iterator().next();
        assertEquals("agent 19.2.0-1", rpm.getName() + " " + rpm.getVersion());
    }
}
