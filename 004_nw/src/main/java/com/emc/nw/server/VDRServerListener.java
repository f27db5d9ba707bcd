/*
 * Passes servlet lifecycle events to the VDRServer bean, which it fetches from SpringBeanProvider
 * by name on every event rather than holding a reference. On context start it builds a new map of
 * all context parameters and passes it, with the manifest file or null, to serverInitialize.
 * Context end calls serverDestroy, and each session end passes the attributeContainer bean to
 * sessionDestroyed.
 */
package com.emc.nw.server;

import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.utility.AttributeContainer;

import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Starts and stops the Spring-managed VDRServer with the webapp: the context parameters of the
 * webapp are its init parameters (log-all-vcenter-events, ...), the manifest is the webapp's own
 * META-INF/MANIFEST.MF. Listed in web.xml after Spring's ContextLoaderListener.
 */
public class VDRServerListener implements ServletContextListener, HttpSessionListener {
    private static final Log log = LogFactory.getLog(VDRServerListener.class);

    private static final String MANIFEST_FILE = "/META-INF/MANIFEST.MF";

    @Override
    public void contextInitialized(ServletContextEvent event) {
        ServletContext context = event.getServletContext();
        Map<String, String> initParameters = new HashMap<String, String>();
        Enumeration<String> names = context.getInitParameterNames();
        while (names.hasMoreElements()) {
            String name = names.nextElement();
            initParameters.put(name, context.getInitParameter(name));
        }
        // getRealPath can return null, for instance when the webapp is not unpacked to disk; a
        // null manifest file makes serverInitialize skip reading the build info.
        String manifestPath = context.getRealPath(MANIFEST_FILE);
        File manifestFile = manifestPath == null ? null : new File(manifestPath);
        // A path that does not name a regular file is also replaced by null, after a warning.
        if (manifestFile != null && !manifestFile.isFile()) {
            log.warn("No manifest at " + manifestPath);
            manifestFile = null;
        }
        getServer().serverInitialize(initParameters, manifestFile);
    }

    @Override
    public void contextDestroyed(ServletContextEvent event) {
        getServer().serverDestroy();
    }

    @Override
    public void sessionCreated(HttpSessionEvent event) {
    }

    @Override
    public void sessionDestroyed(HttpSessionEvent event) {
        getServer().sessionDestroyed(SpringBeanProvider.getBean("attributeContainer", AttributeContainer.class));
    }

    /**
     * The name must match VDRServer's Spring bean name; the lookup is repeated on each call.
     */
    private VDRServer getServer() {
        return SpringBeanProvider.getBean("VDRServer", VDRServer.class);
    }
}
