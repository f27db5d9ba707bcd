/*
 * Registers, only when an OWSMFeatureConfig is present and enabled, a dispatcher customizer that
 * copies that config's properties into the port's request context while the stub is built. It adds
 * no web service features, invocation wrappers or message pipes, and it declares an OWSMConfig as
 * its required parameter config.
 */
package com.oracle.webservices.testclient.core.ws.cdf.assembler;

import com.oracle.webservices.testclient.core.ws.cdf.api.AssemblerContext;
import com.oracle.webservices.testclient.core.ws.cdf.api.CDFAssemblerListener;
import com.oracle.webservices.testclient.core.ws.cdf.api.DispatcherCustomizer;
import com.oracle.webservices.testclient.core.ws.cdf.api.InvocationAround;
import com.oracle.webservices.testclient.core.ws.cdf.api.MessageCustomizePipe;
import com.oracle.webservices.testclient.core.ws.cdf.config.feature.OWSMFeatureConfig;
import com.oracle.webservices.testclient.core.ws.cdf.config.parameter.BaseConfig;
import com.oracle.webservices.testclient.core.ws.cdf.config.parameter.OWSMConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceFeature;

public class OWSMSecurityJRFAssembler implements CDFAssemblerListener{

    /**
     * Key used to fetch this assembler's feature config from the context's feature config list.
     */
    private static final Class<OWSMFeatureConfig> clazz = OWSMFeatureConfig.class;

    @SuppressWarnings("serial")
    @Override
    public void createClient(final AssemblerContext context, Set<InvocationAround> ia, Set<MessageCustomizePipe> mcps, Set<DispatcherCustomizer> dcs) {
        final OWSMFeatureConfig config = (OWSMFeatureConfig)context.getFeatureConfigList().get(clazz);
        boolean isOWSM = false;
        if(config != null && config.isEnabled()){
            isOWSM = true;
        }
        if(isOWSM){
            // The anonymous customizer keeps a reference to the final config, so later calls read
            // its current state.
            dcs.add(new DispatcherCustomizer() {

                @Override
                public List<WebServiceFeature> buildFeatures() throws Exception {
                    // Returns an empty list, so no WebServiceFeature is added for OWSM.
                    List<WebServiceFeature> featureList = new ArrayList<WebServiceFeature>();
                    return featureList;
                }

                @Override
                public void buildStub(BindingProvider port) throws Exception {
                    // Rechecked at build time, so properties are copied only if the config is
                    // still enabled then.
                    if(config.isEnabled()){
                        // Pass the configured OWSM properties on to the port's request context
                        port.getRequestContext().putAll(config.getProperties());

                    }
                }

            });
        }
    }



    @Override
    public BaseConfig getRequiredFeatureConfig() {
        boolean isOWSMAvailable = true;
        // The flag is always true here, so a new OWSMConfig is returned on every call.
        return isOWSMAvailable ? new OWSMConfig() : null;
    }

}
