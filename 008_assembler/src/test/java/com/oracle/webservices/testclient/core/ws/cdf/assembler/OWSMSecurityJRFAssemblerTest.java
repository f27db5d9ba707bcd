/*
 * Tests how the dispatcher customizers of OWSMSecurityJRFAssembler follow the security config.
 * Some cases go through SecurityAssemblerExample.buildPort with the config switched on or off.
 * Others use assemble, which runs the assembler on a given feature map and returns only its
 * customizers, and apply them to a bare payload Dispatch from port. The last case shows that the
 * config is read again when the stub is built, not only when the assembler runs.
 */
package com.oracle.webservices.testclient.core.ws.cdf.assembler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.oracle.webservices.testclient.core.ws.cdf.api.AssemblerContext;
import com.oracle.webservices.testclient.core.ws.cdf.api.DispatcherCustomizer;
import com.oracle.webservices.testclient.core.ws.cdf.api.InvocationAround;
import com.oracle.webservices.testclient.core.ws.cdf.api.MessageCustomizePipe;
import com.oracle.webservices.testclient.core.ws.cdf.config.feature.OWSMFeatureConfig;
import com.oracle.webservices.testclient.core.ws.cdf.config.parameter.OWSMConfig;
import com.oracle.webservices.testclient.example.SecurityAssemblerExample;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.transform.Source;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;
import javax.xml.ws.soap.SOAPBinding;

import org.junit.jupiter.api.Test;

class OWSMSecurityJRFAssemblerTest {

    /**
     * The anonymous context returns the given map as it is; the invocation and pipe sets are not
     * checked.
     */
    private static Set<DispatcherCustomizer> assemble(final Map<Class<?>, Object> features) {
        Set<DispatcherCustomizer> customizers = new HashSet<DispatcherCustomizer>();
        new OWSMSecurityJRFAssembler().createClient(new AssemblerContext() {
            public Map<Class<?>, Object> getFeatureConfigList() {
                return features;
            }
        }, new HashSet<InvocationAround>(), new HashSet<MessageCustomizePipe>(), customizers);
        return customizers;
    }

    /**
     * No features are passed, so any security key in the request context can come only from a
     * customizer's buildStub.
     */
    private static BindingProvider port() {
        QName name = new QName("urn:example:bank", "BankPort");
        Service service = Service.create(new QName("urn:example:bank", "BankService"));
        service.addPort(name, SOAPBinding.SOAP11HTTP_BINDING, "http://127.0.0.1:8080/bank");
        return service.createDispatch(name, Source.class, Service.Mode.PAYLOAD);
    }

    @Test
    void anEnabledSecurityConfigPutsItsPropertiesIntoThePortsRequestContext() throws Exception {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("security.policy", "username_token_client_policy");
        properties.put("javax.xml.ws.security.auth.username", "alice");
        BindingProvider port = SecurityAssemblerExample.buildPort(properties, true);
        assertEquals("alice", port.getRequestContext().get("javax.xml.ws.security.auth.username"));
        assertEquals("username_token_client_policy", port.getRequestContext().get("security.policy"));
    }

    @Test
    void noConfigOrADisabledOneAddsNoCustomizer() throws Exception {
        // With no OWSMFeatureConfig in the map, the assembler adds no customizer.
        assertTrue(assemble(Collections.<Class<?>, Object>emptyMap()).isEmpty());
        // When the config is switched off, its property is set but must not reach the request
        // context.
        BindingProvider port = SecurityAssemblerExample.buildPort(Collections.<String, Object>singletonMap("security.policy", "p"), false);
        assertFalse(port.getRequestContext().containsKey("security.policy"));
    }

    @Test
    void aConfigSwitchedOffBeforeTheStubIsBuiltLeavesTheRequestContextAlone() throws Exception {
        OWSMConfig config = new OWSMConfig();
        config.setProperty("security.policy", "p");
        config.setEnabled(true);
        Set<DispatcherCustomizer> customizers = assemble(Collections.<Class<?>, Object>singletonMap(OWSMFeatureConfig.class, new OWSMFeatureConfig(config)));
        // While the config is switched on, the assembler adds exactly one customizer, and that
        // customizer asks for no port features.
        assertEquals(1, customizers.size());
        DispatcherCustomizer customizer = customizers.iterator().next();
        assertTrue(customizer.buildFeatures().isEmpty());

        // Switching the config off after assembly still takes effect: buildStub sees the live
        // OWSMConfig through OWSMFeatureConfig, so the policy stays out of the request context.
        config.setEnabled(false);
        BindingProvider port = port();
        customizer.buildStub(port);
        assertFalse(port.getRequestContext().containsKey("security.policy"));
    }
}
