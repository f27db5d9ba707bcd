/*
 * Drives OWSMSecurityJRFAssembler the way a client would. It takes the OWSMConfig the assembler
 * asks for, fills it with the given security properties, switches it on or off, and puts it in the
 * assembler context as an OWSMFeatureConfig keyed by that class. The dispatcher customizers the
 * assembler returns then shape a payload Dispatch on a SOAP 1.1 port made without a WSDL: the
 * features first, when the dispatch is created, then the stub. main prints the request context
 * that results.
 */
package com.oracle.webservices.testclient.example;

import com.oracle.webservices.testclient.core.ws.cdf.api.AssemblerContext;
import com.oracle.webservices.testclient.core.ws.cdf.api.CDFAssemblerListener;
import com.oracle.webservices.testclient.core.ws.cdf.api.DispatcherCustomizer;
import com.oracle.webservices.testclient.core.ws.cdf.api.InvocationAround;
import com.oracle.webservices.testclient.core.ws.cdf.api.MessageCustomizePipe;
import com.oracle.webservices.testclient.core.ws.cdf.assembler.OWSMSecurityJRFAssembler;
import com.oracle.webservices.testclient.core.ws.cdf.config.feature.OWSMFeatureConfig;
import com.oracle.webservices.testclient.core.ws.cdf.config.parameter.OWSMConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.transform.Source;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Dispatch;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceFeature;
import javax.xml.ws.soap.SOAPBinding;

/**
 * Does the test client's part for the security assembler: fills in the config the assembler asks
 * for, runs the assembler, builds a port with its customizers and prints the port's request
 * context.
 * <p>
 * Usage: {@code SecurityAssemblerExample [name=value ...]} (security properties; a default policy
 * and user when none are given)
 */
public class SecurityAssemblerExample {

    public static void main(String[] args) throws Exception {
        Map<String, Object> properties = new HashMap<String, Object>();
        for (String arg : args) {
            // Each argument is split at its first '=', so security.policy=a=b gives the key
            // security.policy and the value a=b. An argument without '=' makes indexOf return -1,
            // and substring then throws.
            properties.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
        }
        // The default policy and user are used only when no argument is given at all.
        if (properties.isEmpty()) {
            properties.put("security.policy", "username_token_client_policy");
            properties.put("javax.xml.ws.security.auth.username", "alice");
        }
        BindingProvider port = buildPort(properties, true);
        for (Map.Entry<String, Object> e : port.getRequestContext().entrySet()) {
            System.out.println(e.getKey() + " = " + e.getValue());
        }
    }

    /** Runs the assembler with a config holding the properties and switched on or off, then builds a port. */
    public static BindingProvider buildPort(Map<String, Object> properties, boolean enabled) throws Exception {
        CDFAssemblerListener assembler = new OWSMSecurityJRFAssembler();
        // The cast expects this assembler's required config to be an OWSMConfig. The properties
        // and the enabled flag are set on that same object, which the feature config reads later.
        OWSMConfig config = (OWSMConfig) assembler.getRequiredFeatureConfig();
        for (Map.Entry<String, Object> e : properties.entrySet()) {
            config.setProperty(e.getKey(), e.getValue());
        }
        config.setEnabled(enabled);
        final Map<Class<?>, Object> features = new HashMap<Class<?>, Object>();
        // The map key is the feature config's class; with an empty map, the tests expect the
        // assembler to add no customizer.
        features.put(OWSMFeatureConfig.class, new OWSMFeatureConfig(config));
        Set<DispatcherCustomizer> customizers = new HashSet<DispatcherCustomizer>();
        // The invocation-around and message-pipe sets are made here and never read again; only the
        // dispatcher customizers shape the port.
        assembler.createClient(new AssemblerContext() {
            public Map<Class<?>, Object> getFeatureConfigList() {
                return features;
            }
        }, new HashSet<InvocationAround>(), new HashSet<MessageCustomizePipe>(), customizers);

        QName serviceName = new QName("urn:example:bank", "BankService");
        QName portName = new QName("urn:example:bank", "BankPort");
        Service service = Service.create(serviceName);
        // The address is only stored in the port definition; no call is made to it here.
        service.addPort(portName, SOAPBinding.SOAP11HTTP_BINDING, "http://127.0.0.1:8080/bank");
        List<WebServiceFeature> portFeatures = new ArrayList<WebServiceFeature>();
        // Every customizer adds its features before any stub is built, because the features have
        // to be known when createDispatch makes the port, while buildStub works on the finished
        // dispatch.
        for (DispatcherCustomizer customizer : customizers) {
            portFeatures.addAll(customizer.buildFeatures());
        }
        Dispatch<Source> dispatch = service.createDispatch(portName, Source.class, Service.Mode.PAYLOAD,
            portFeatures.toArray(new WebServiceFeature[0]));
        for (DispatcherCustomizer customizer : customizers) {
            customizer.buildStub(dispatch);
        }
        return dispatch;
    }
}
