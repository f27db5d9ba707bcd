package com.oracle.webservices.testclient.core.ws.cdf.api;

import com.oracle.webservices.testclient.core.ws.cdf.config.parameter.BaseConfig;

import java.util.Set;

/**
 * An assembler plug-in of the client: it names the config it needs and, when a client is built,
 * adds its invocation wrappers, message pipes and dispatcher customizers.
 */
public interface CDFAssemblerListener {

    void createClient(AssemblerContext context, Set<InvocationAround> ia, Set<MessageCustomizePipe> mcps, Set<DispatcherCustomizer> dcs);

    /** A new config of the kind this assembler needs, for the user to fill in. */
    BaseConfig getRequiredFeatureConfig();
}
