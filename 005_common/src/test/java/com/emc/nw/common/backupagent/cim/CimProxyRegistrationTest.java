/*
 * Checks the proxy's registration state and its Register call against an in-memory object manager.
 * Also checks the VDPException messages the wrappers raise for connection, authentication and
 * missing-class failures. Each test starts its own object manager, and the AfterEach hook stops it
 * by host, so no instance or handler carries over from one test to the next.
 */
package com.emc.nw.common.backupagent.cim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.emc.nw.common.exception.VDPException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.cim.CIMArgument;
import javax.cim.CIMDataType;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.cim.UnsignedInteger32;
import javax.wbem.client.InMemoryCimom;
import javax.wbem.client.WBEMClient;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The backup agent's proxy registered over CIM, against an in-memory object manager on
 * 127.0.0.1; and how CIM errors become the appliance's messages.
 */
class CimProxyRegistrationTest {

    private static final String HOST = "127.0.0.1";

    /** The proxy, with access to the CIM class it queries. */
    static class Proxy extends CimAvamarProxy {
        /**
         * Exposes the class name the proxy uses, so the tests build paths and handlers under that
         * same name.
         */
        String className() {
            return CimObjectName;
        }
    }

    @AfterEach
    void stop() {
        InMemoryCimom.stop(HOST);
    }

    @Test
    void registerProxyWithTheManagementServer() throws Exception {
        Proxy proxy = new Proxy();
        InMemoryCimom cimom = InMemoryCimom.start(HOST, CimBase.GENERAL_USER, "pw");
        CIMObjectPath path = new CIMObjectPath("//" + HOST + "/root/cimv2:" + proxy.className() + ".Name=\"p1\"");
        // Registered is 0, so isRegister must report false before registration.
        cimom.addInstance(new CIMInstance(path,
                new CIMProperty<?>[] { new CIMProperty<UnsignedInteger32>("Registered", new UnsignedInteger32(0)) }));
        List<String> calls = new ArrayList<String>();
        cimom.addMethod(proxy.className(), "Register", (p, in, out) -> {
            // Records the instance keys and the first two inputs; the third argument, empty here,
            // is not recorded.
            calls.add(p.getKeys() + " " + in[0].getValue() + " " + in[1].getValue());
            out[0] = new CIMArgument<String>("RegisterLog", CIMDataType.STRING_T, "registered");
            return new UnsignedInteger32(0);
        });

        WBEMClient client = proxy.getWBEMClient(HOST, CimBase.GENERAL_USER, "pw".getBytes(StandardCharsets.UTF_8));
        assertFalse(proxy.isRegister(client));
        // The 0 returned by the handler is what register passes back.
        assertEquals(0, proxy.register(client, "mcs.example.com", "/clients", ""));
        assertEquals(List.of("Name=\"p1\" mcs.example.com /clients"), calls);
    }

    @Test
    void agentWithoutAProxyInstanceIsNotRegisteredAndCannotRegister() throws Exception {
        Proxy proxy = new Proxy();
        InMemoryCimom.start(HOST, CimBase.GENERAL_USER, "pw");
        WBEMClient client = proxy.getWBEMClient(HOST, CimBase.GENERAL_USER, "pw".getBytes(StandardCharsets.UTF_8));

        // With no proxy instance, isRegister yields false instead of failing, while register has
        // no instance to invoke and throws.
        assertFalse(proxy.isRegister(client));
        assertThrows(VDPException.class, () -> proxy.register(client, "mcs.example.com", "/clients", ""));
    }

    @Test
    void cimErrorsBecomeAppliancesMessages() {
        Proxy proxy = new Proxy();
        // nothing listens: a connection error
        VDPException down = assertThrows(VDPException.class,
                () -> proxy.getWBEMClient(HOST, CimBase.GENERAL_USER, "pw".getBytes(StandardCharsets.UTF_8)));
        // No object manager is running yet, so opening the client itself fails, before any query
        // is made.
        assertTrue(down.getMessage().contains("Unable to connect"), down.getMessage());

        // Started with pw, so the wrong password below is refused at authentication, which the
        // wrapper reports differently from an unreachable host.
        InMemoryCimom.start(HOST, CimBase.GENERAL_USER, "pw");
        VDPException denied = assertThrows(VDPException.class,
                () -> proxy.getWBEMClient(HOST, CimBase.GENERAL_USER, "wrong".getBytes(StandardCharsets.UTF_8)));
        assertTrue(denied.getMessage().contains("Failed to authenticate"), denied.getMessage());
    }

    @Test
    void missingClassBecomesAFailureMessage() throws Exception {
        Proxy proxy = new Proxy();
        InMemoryCimom.start(HOST, CimBase.GENERAL_USER, "pw");
        WBEMClient client = proxy.getWBEMClient(HOST, CimBase.GENERAL_USER, "pw".getBytes(StandardCharsets.UTF_8));

        // The object manager is up but holds no class, so the first query fails and the message
        // names the missing class.
        VDPException notFound = assertThrows(VDPException.class, () -> proxy.getVersion(client));
        assertTrue(notFound.getMessage().contains("no class " + proxy.className()), notFound.getMessage());
    }
}
