/*
 * Loads and initialises each listed class by name, and a run passes only if that class initialises
 * without throwing. A resource bundle that can't be found, or a static initialiser that reads a
 * key missing from its bundle, then fails here rather than at the class's first use elsewhere. The
 * parameter list runs the check once per name, and each run is independent of the others.
 */
package com.emc.commons;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Every i18n facade loads its bundle when it initialises, and the classes below read their
 * messages into constants when they initialise: all of them must load.
 */
class ResourceBundlesTest {

    /**
     * Each string must be a fully qualified class name. A misspelt name fails with
     * ClassNotFoundException inside the assertion, and is reported the same way as a failing
     * initialiser. A new i18n facade, or a class that reads messages into constants, needs its
     * name added here.
     */
    @ParameterizedTest
    @ValueSource(strings = {
            "com.emc.commons.cache.i18n.CacheResource",
            "com.emc.commons.dd.mm.command.i18n.DDOSCliResource",
            "com.emc.commons.dd.mm.event.type.i18n.DDMMEventTypeResource",
            "com.emc.commons.dd.mm.i18n.DDManagementServiceResource",
            "com.emc.commons.exception.i18n.ExceptionUtilResource",
            "com.emc.commons.exec.i18n.ExecResource",
            "com.emc.commons.io.i18n.IOResource",
            "com.emc.commons.net.i18n.NetResource",
            "com.emc.commons.reflection.i18n.ReflectionResource",
            "com.emc.commons.resource.i18n.Resource",
            "com.emc.commons.thread.i18n.ThreadResource",
            "com.emc.commons.utils.date.i18n.UtilDateResource",
            "com.emc.commons.utils.file.i18n.UtilsFileResource",
            "com.emc.commons.utils.xml.i18n.UtilXmlResource",
            "com.emc.commons.vmware.exception.i18n.CommonsVMwareExceptionUtilResource",
            "com.emc.commons.vmware.fault.i18n.VMwareFaultResource",
            "com.emc.commons.vmware.i18n.VMwareCommonResource",
            "com.emc.commons.vmware.listener.i18n.VMwareHelperEventResource",
            "com.emc.commons.vmware.property.i18n.VamiResource",
            // classes that read messages in their static initialisers
            "com.emc.commons.dd.mm.event.type.DDMMEventType",
            "com.emc.commons.dd.mm.command.util.ThrowCLIExceptionUtil",
            "com.emc.commons.dd.mm.DDMM",
            "com.emc.commons.exec.ICommandExecute",
            "com.emc.commons.exec.ssh.SecureShell",
            "com.emc.commons.exec.ssh.SecureShellCopy",
            "com.emc.commons.exec.ssh.intrf.ISecureShell",
            "com.emc.commons.net.HostBase",
            "com.emc.commons.utils.date.DatePattern",
            "com.emc.commons.vmware.abs.AbstractOvfProperties",
            "com.emc.commons.vmware.property.VamiPropertyBase",
            "com.emc.commons.vmware.util.GuestOSUtil",
            "com.emc.commons.vmware.util.VMwareUtil" })
    void initialises(String className) {
        // The true flag forces static initialisation, which forName with false would skip. A
        // failing initialiser surfaces as ExceptionInInitializerError, which assertDoesNotThrow
        // reports as a failure. The test class's own loader is passed so that the bundles on the
        // test class path are the ones searched.
        assertDoesNotThrow(() -> Class.forName(className, true, getClass().getClassLoader()));
    }
}
