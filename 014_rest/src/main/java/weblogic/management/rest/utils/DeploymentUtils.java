package weblogic.management.rest.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import weblogic.health.HealthState;
import weblogic.management.configuration.AppDeploymentMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.runtime.AppRuntimeStateRuntimeMBean;
import weblogic.management.runtime.ApplicationRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;

/**
 * Deployment state, health and runtimes of the applications deployed to the domain.
 */
public class DeploymentUtils {

    private static final String APPLICATION_DESCRIPTOR = "META-INF/weblogic-application.xml";

    /**
     * Deployment states from the least to the most advanced.
     */
    private static final List<String> STATES = Arrays.asList(
        "STATE_FAILED", "STATE_RETIRED", "STATE_NEW", "STATE_PREPARED", "STATE_ADMIN", "STATE_ACTIVE");

    /**
     * Internal applications of the server are not shown.
     */
    public static boolean isVisible(HttpServletRequest request, AppDeploymentMBean app) {
        return !app.isInternalApp();
    }

    public static AppRuntimeStateRuntimeMBean getAppRuntimeStateRuntime(HttpServletRequest request) {
        return MBeanUtils.getDomainRuntimeService(request).getDomainRuntime().getAppRuntimeStateRuntime();
    }

    /**
     * The least advanced of the application's states on its targets, so an application is
     * STATE_ACTIVE only when it is active on every target. With no target it is STATE_NEW.
     */
    public static String getAggregatedState(HttpServletRequest request, AppDeploymentMBean app) {
        AppRuntimeStateRuntimeMBean appState = getAppRuntimeStateRuntime(request);
        String aggregated = null;
        for (TargetMBean target : app.getTargets()) {
            String state = appState.getCurrentState(app.getName(), target.getName());
            if (aggregated == null || STATES.indexOf(state) < STATES.indexOf(aggregated)) {
                aggregated = state;
            }
        }
        return (aggregated == null) ? "STATE_NEW" : aggregated;
    }

    /**
     * The runtimes of the application, one per running server it runs on, in server order.
     */
    public static ApplicationRuntimeMBean[] getApplicationRuntimes(HttpServletRequest request, AppDeploymentMBean app) {
        List<ApplicationRuntimeMBean> appRuntimes = new ArrayList<ApplicationRuntimeMBean>();
        for (ServerRuntimeMBean serverRuntime : MBeanUtils.getServerRuntimes(request)) {
            ApplicationRuntimeMBean appRuntime = serverRuntime.lookupApplicationRuntime(app.getName());
            if (appRuntime != null) {
                appRuntimes.add(appRuntime);
            }
        }
        return appRuntimes.toArray(new ApplicationRuntimeMBean[appRuntimes.size()]);
    }

    /**
     * The worst health of the application's runtimes, or null when it runs nowhere.
     */
    public static HealthState getApplicationHealth(HttpServletRequest request, AppDeploymentMBean app) {
        HealthState health = null;
        for (ApplicationRuntimeMBean appRuntime : getApplicationRuntimes(request, app)) {
            health = MBeanUtils.worst(health, appRuntime.getHealthState());
        }
        return health;
    }

    /**
     * The names of the data sources an enterprise application packages as JDBC modules of its
     * deployment descriptor, read from the application's source (an exploded directory or an
     * archive). Other kinds of modules have none.
     */
    public static String[] getDataSources(AppDeploymentMBean app) throws Exception {
        List<String> names = new ArrayList<String>();
        if (!"ear".equals(app.getModuleType())) {
            return new String[0];
        }
        Document descriptor = readApplicationDescriptor(new File(app.getAbsoluteSourcePath()));
        NodeList modules = descriptor.getDocumentElement().getElementsByTagName("module");
        for (int i = 0; i < modules.getLength(); i++) {
            Element module = (Element)modules.item(i);
            if ("JDBC".equals(childText(module, "type"))) {
                names.add(childText(module, "name"));
            }
        }
        return names.toArray(new String[names.size()]);
    }

    private static Document readApplicationDescriptor(File source) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        if (source.isDirectory()) {
            File descriptor = new File(source, APPLICATION_DESCRIPTOR);
            if (!descriptor.isFile()) {
                throw new FileNotFoundException(descriptor.getPath());
            }
            return factory.newDocumentBuilder().parse(descriptor);
        }
        if (!source.isFile()) {
            throw new FileNotFoundException(source.getPath());
        }
        try (ZipFile archive = new ZipFile(source)) {
            ZipEntry entry = archive.getEntry(APPLICATION_DESCRIPTOR);
            if (entry == null) {
                throw new FileNotFoundException(source.getPath() + "!/" + APPLICATION_DESCRIPTOR);
            }
            try (InputStream in = archive.getInputStream(entry)) {
                return factory.newDocumentBuilder().parse(in);
            }
        }
    }

    private static String childText(Element parent, String tag) {
        NodeList nodes = parent.getElementsByTagName(tag);
        return (nodes.getLength() == 0) ? null : nodes.item(0).getTextContent().trim();
    }
}
