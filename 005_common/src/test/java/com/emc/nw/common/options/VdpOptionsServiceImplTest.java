/*
 * Builds VdpOptionsServiceImpl in a Spring context with its properties file path redirected to a
 * temporary file, then checks the typed getters. Valid values in the file are returned; missing
 * keys, unrecognised names and a missing file fall back to defaults. The second half rewrites the
 * file and builds a new service through options() before checking again.
 */
package com.emc.nw.common.options;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.emc.nw.common.identity.Identity;
import com.emc.nw.common.version.VdpVersionInfoServiceImpl;
import com.vmware.ph.client.api.impl.PhClientBuilder;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Options: the appliance options read from a properties file the test makes, with the
 * defaults for keys that are missing or hold no valid value.
 */
class VdpOptionsServiceImplTest {

    private static VdpOptionsService options(Path file) {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        context.register(VdpVersionInfoServiceImpl.class);
        context.registerBean(VdpOptionsServiceImpl.class, () -> new VdpOptionsServiceImpl() {
            @Override
            protected String getVdpOptionsPropertiesFilePath() {
                return file.toString();
            }
        });
        context.refresh();
        return context.getBean(VdpOptionsService.class);
    }

    @Test
    void valuesFromTheFileAndDefaultsForTheRest(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("vdp-options.properties");
        Files.write(file, ("com.vmware.vdp.option.phonehome.environment=staging\n"
                + "com.vmware.vdp.option.datadomain.requiredidentity=AVAMAR\n"
                + "com.vmware.vdp.option.externalproxy.maxNumberOfExternalProxy=3\n"
                + "cimProxyRetryCount=2\n").getBytes(StandardCharsets.UTF_8));
        VdpOptionsService options = options(file);
        // "staging" maps to the STAGING environment, and "AVAMAR" matches the Identity constant of
        // the same name.
        assertEquals(PhClientBuilder.Environment.STAGING, options.getPhomeEnvironment());
        assertEquals(Identity.AVAMAR, options.getDataDomainRequiredIdentity());
        assertEquals(3, options.getMaxNumberOfExternalProxy());
        assertEquals(2, options.getCimProxyRetryCount());
        // Neither key is in the file, so 1800 and 60 * 24 * 7, which is 10080, are the built-in
        // defaults.
        assertEquals(1800, options.getRefreshTimeInSecondsForProxyCache());
        assertEquals(60 * 24 * 7, options.getPhomeSchedulerInterval());

        // Unknown names fall back to the defaults; so does a missing file.
        Files.write(file, ("com.vmware.vdp.option.phonehome.environment=moon\n"
                + "com.vmware.vdp.option.datadomain.requiredidentity=avamar\n").getBytes(StandardCharsets.UTF_8));
        options = options(file);
        assertEquals(PhClientBuilder.Environment.PRODUCTION, options.getPhomeEnvironment());
        assertEquals(Identity.VDPA, options.getDataDomainRequiredIdentity());
        // With no file at all, the external proxy limit falls back to 8.
        assertEquals(8, options(dir.resolve("none")).getMaxNumberOfExternalProxy());
    }
}
