/*
 * Stand-in for a running application server domain, as its management beans show it: an
 * administration server and three managed servers (two running in a cluster, one shut down), JDBC
 * data sources, deployed applications with their runtimes and work managers, each running server's
 * diagnostics controls and harvested data archive. All of it is held in memory; the beans are
 * StandInBean proxies, reachable through the domain runtime service registered in the MBean
 * servers of MBeanServers.
 */
package weblogic.management.standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.health.HealthState;
import weblogic.j2ee.descriptor.wl.JDBCDataSourceBean;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.AppDeploymentMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.JDBCSystemResourceMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean;
import weblogic.management.runtime.AppRuntimeStateRuntimeMBean;
import weblogic.management.runtime.ApplicationRuntimeMBean;
import weblogic.management.runtime.ClusterRuntimeMBean;
import weblogic.management.runtime.DomainRuntimeMBean;
import weblogic.management.runtime.EJBComponentRuntimeMBean;
import weblogic.management.runtime.JDBCDataSourceRuntimeMBean;
import weblogic.management.runtime.JDBCOracleDataSourceInstanceRuntimeMBean;
import weblogic.management.runtime.JDBCOracleDataSourceRuntimeMBean;
import weblogic.management.runtime.JDBCServiceRuntimeMBean;
import weblogic.management.runtime.JRockitRuntimeMBean;
import weblogic.management.runtime.JVMRuntimeMBean;
import weblogic.management.runtime.MaxThreadsConstraintRuntimeMBean;
import weblogic.management.runtime.MinThreadsConstraintRuntimeMBean;
import weblogic.management.runtime.RequestClassRuntimeMBean;
import weblogic.management.runtime.ServerLifeCycleRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.management.runtime.ThreadPoolRuntimeMBean;
import weblogic.management.runtime.WLDFAccessRuntimeMBean;
import weblogic.management.runtime.WLDFControlRuntimeMBean;
import weblogic.management.runtime.WLDFDataAccessRuntimeMBean;
import weblogic.management.runtime.WLDFRuntimeMBean;
import weblogic.management.runtime.WLDFSystemResourceControlRuntimeMBean;
import weblogic.management.runtime.WebAppComponentRuntimeMBean;
import weblogic.management.runtime.WorkManagerRuntimeMBean;

public class StandInDomain
{
    private static final Log log = LogFactory.getLog(StandInDomain.class);

    public static final String DOMAIN_NAME = "standin_domain";
    public static final String ADMIN_SERVER = "AdminServer";
    private static final long MB = 1024L * 1024L;

    private static StandInDomain current;

    private final File workDir;
    private final DomainMBean domain;
    private final DomainRuntimeMBean domainRuntime;
    private final DomainRuntimeServiceMBean service;
    private final AppRuntimeStates appStates = new AppRuntimeStates();
    private final Map<String, ServerRuntimeMBean> serverRuntimes = new LinkedHashMap<String, ServerRuntimeMBean>();
    private final Map<String, HarvestedDataArchive> archives = new LinkedHashMap<String, HarvestedDataArchive>();
    private final List<ObjectName[]> registered = new ArrayList<ObjectName[]>();

    /**
     * Builds the domain, registers it in the MBean servers and fills each running server's archive
     * with three samples, 90, 60 and 30 seconds old, taken with the module descriptor given (the
     * sample period in it is replaced by 30000). Replaces a domain started before.
     */
    public static synchronized StandInDomain start(File workDir, String moduleTemplate) throws Exception
    {
        stop();
        StandInDomain standIn = new StandInDomain(workDir);
        standIn.register();
        if (moduleTemplate != null)
        {
            standIn.seedArchives(moduleTemplate.replace("_SAMPLINGRATE_", "30000"), System.currentTimeMillis());
        }
        current = standIn;
        log.info("Stand-in domain " + DOMAIN_NAME + " started with servers " + standIn.serverRuntimes.keySet());
        return standIn;
    }

    public static synchronized StandInDomain getCurrent()
    {
        return current;
    }

    /**
     * Unregisters the domain's beans and stops the harvesting of every deployed module.
     */
    public static synchronized void stop()
    {
        if (current == null)
        {
            return;
        }
        for (ServerRuntimeMBean serverRuntime : current.serverRuntimes.values())
        {
            WLDFControlRuntimeMBean control = serverRuntime.getWLDFRuntime().getWLDFControlRuntime();
            for (Object module : moduleControls(control))
            {
                ((WLDFSystemResourceControlRuntimeMBean)module).setEnabled(false);
            }
        }
        for (ObjectName[] names : current.registered)
        {
            try
            {
                MBeanServers.getDomainRuntimeMBeanServer().unregisterMBean(names[0]);
                if (names[1] != null)
                {
                    MBeanServers.getRuntimeMBeanServer().unregisterMBean(names[1]);
                }
            }
            catch (Exception e)
            {
                log.warn("Cannot unregister " + names[0], e);
            }
        }
        current = null;
    }

    private static Object[] moduleControls(WLDFControlRuntimeMBean control)
    {
        Object list = StandInBean.of(control).get("SystemResourceControls");
        return (list == null) ? new Object[0] : ((List<?>)list).toArray();
    }

    public DomainMBean getDomain()
    {
        return domain;
    }

    public ServerRuntimeMBean getServerRuntime(String name)
    {
        return serverRuntimes.get(name);
    }

    public HarvestedDataArchive getArchive(String serverName)
    {
        return archives.get(serverName);
    }

    public AppRuntimeStates getAppRuntimeStates()
    {
        return appStates;
    }

    /**
     * The JMX name of a bean: its name and type, and the name of each bean above it keyed by that
     * bean's type; the type is the interface name without package and "MBean".
     */
    public static String objectName(WebLogicMBean bean)
    {
        StringBuilder sb = new StringBuilder("com.bea:Name=").append(bean.getName()).append(",Type=").append(typeOf(bean));
        for (WebLogicMBean parent = bean.getParent(); parent != null; parent = parent.getParent())
        {
            sb.append(',').append(typeOf(parent)).append('=').append(parent.getName());
        }
        return sb.toString();
    }

    private static String typeOf(WebLogicMBean bean)
    {
        String type = StandInBean.of(bean).getType().getSimpleName();
        return type.endsWith("MBean") ? type.substring(0, type.length() - 5) : type;
    }

    private StandInDomain(File workDir) throws IOException
    {
        this.workDir = workDir;
        this.domain = StandInBean.create(DomainMBean.class, null, DOMAIN_NAME);
        this.domainRuntime = StandInBean.create(DomainRuntimeMBean.class, null, DOMAIN_NAME);
        AppRuntimeStateRuntimeMBean appStateRuntime =
            StandInBean.create(AppRuntimeStateRuntimeMBean.class, domainRuntime, "AppRuntimeStateRuntime");
        StandInBean.of(appStateRuntime).setOperations(appStates);
        StandInBean.of(domainRuntime).set("AppRuntimeStateRuntime", appStateRuntime);
        this.service = StandInBean.create(DomainRuntimeServiceMBean.class, null, "DomainRuntimeService");
        StandInBean.of(service).set("DomainConfiguration", domain).set("DomainRuntime", domainRuntime);

        ClusterMBean cluster = StandInBean.create(ClusterMBean.class, domain, "Cluster-0");
        StandInBean.of(domain).add("Clusters", cluster);

        ServerRuntimeMBean admin = server(ADMIN_SERVER, null, "machine-0", true, HealthState.HEALTH_OK, false);
        ServerRuntimeMBean ms1 = server("ms1", cluster, "machine-1", true, HealthState.HEALTH_OK, true);
        ServerRuntimeMBean ms2 = server("ms2", cluster, "machine-2", true, HealthState.HEALTH_OK, false);
        server("ms3", null, "machine-3", false, HealthState.HEALTH_OK, false);
        set(admin, "AdminServer", true);
        set(ms1, "ClusterMaster", true);
        set(ms2.getThreadPoolRuntime(), "ExecuteThreadIdleCount", 2);

        // data sources
        JDBCSystemResourceMBean orders = dataSource("OrdersDS", "GENERIC");
        JDBCSystemResourceMBean catalog = dataSource("CatalogDS", "GRIDLINK");
        dataSource("ArchiveDS", "GENERIC");
        for (ServerRuntimeMBean serverRuntime : new ServerRuntimeMBean[] { ms1, ms2 })
        {
            JDBCDataSourceRuntimeMBean ds = StandInBean.create(JDBCDataSourceRuntimeMBean.class,
                serverRuntime.getJDBCServiceRuntime(), orders.getName());
            dataSourceRuntime(ds, serverRuntime == ms1 ? 4 : 2);
            StandInBean.of(serverRuntime.getJDBCServiceRuntime()).add("JDBCDataSourceRuntimeMBeans", ds);
        }
        JDBCOracleDataSourceRuntimeMBean gridLink = StandInBean.create(JDBCOracleDataSourceRuntimeMBean.class,
            admin.getJDBCServiceRuntime(), catalog.getName());
        dataSourceRuntime(gridLink, 3);
        set(gridLink, "SuccessfulRCLBBasedBorrowCount", 120L);
        set(gridLink, "SuccessfulAffinityBasedBorrowCount", 80L);
        for (int i = 1; i <= 2; i++)
        {
            JDBCOracleDataSourceInstanceRuntimeMBean instance = StandInBean.create(
                JDBCOracleDataSourceInstanceRuntimeMBean.class, gridLink, "catalog" + i);
            StandInBean.of(instance).set("InstanceName", "catalog" + i).set("Signature", "service=catalog,instance=catalog" + i)
                .set("State", "Enabled").set("CurrentWeight", 50).set("AffEnabled", true).set("Enabled", true)
                .set("ActiveConnectionsCurrentCount", i).set("CurrCapacity", 5).set("NumAvailable", 5 - i)
                .set("ReserveRequestCount", 100L * i).set("ConnectionsTotalCount", 5L);
            StandInBean.of(gridLink).add("Instances", instance);
        }
        StandInBean.of(admin.getJDBCServiceRuntime()).add("JDBCDataSourceRuntimeMBeans", gridLink);

        // applications
        AppDeploymentMBean shop = application("shop", "ear", false, cluster);
        writeApplicationDescriptor(shop, "ShopLocalDS");
        for (ServerRuntimeMBean serverRuntime : new ServerRuntimeMBean[] { ms1, ms2 })
        {
            ApplicationRuntimeMBean appRuntime = applicationRuntime(serverRuntime, shop,
                serverRuntime == ms2 ? HealthState.HEALTH_WARN : HealthState.HEALTH_OK);
            WebAppComponentRuntimeMBean web = webApp(appRuntime, serverRuntime, "/shop", serverRuntime == ms1 ? 7 : 3);
            WorkManagerRuntimeMBean webWm = workManager(web, "shopWM", 1, 40);
            MinThreadsConstraintRuntimeMBean min = StandInBean.create(MinThreadsConstraintRuntimeMBean.class, webWm, "shopMin");
            StandInBean.of(min).set("CompletedRequests", 40L).set("ExecutingRequests", 1).set("MaxWaitTime", 12L);
            RequestClassRuntimeMBean rc = StandInBean.create(RequestClassRuntimeMBean.class, webWm, "shopRC");
            StandInBean.of(rc).set("RequestClassType", "fair share").set("CompletedCount", 40L).set("TotalThreadUse", 900L);
            StandInBean.of(webWm).set("MinThreadsConstraintRuntime", min).set("RequestClassRuntime", rc);

            EJBComponentRuntimeMBean ejb = StandInBean.create(EJBComponentRuntimeMBean.class, appRuntime, "ShopEJB");
            WorkManagerRuntimeMBean ejbWm = workManager(ejb, "ejbWM", 0, 25);
            MaxThreadsConstraintRuntimeMBean max = StandInBean.create(MaxThreadsConstraintRuntimeMBean.class, ejbWm, "ejbMax");
            StandInBean.of(max).set("ExecutingRequests", 2).set("DeferredRequests", 1);
            StandInBean.of(ejbWm).set("MaxThreadsConstraintRuntime", max);
            StandInBean.of(appRuntime).add("ComponentRuntimes", ejb);

            JDBCDataSourceRuntimeMBean local = StandInBean.create(JDBCDataSourceRuntimeMBean.class, appRuntime, "ShopLocalDS");
            dataSourceRuntime(local, 1);
            StandInBean.of(appRuntime).add("ComponentRuntimes", local);
            workManager(appRuntime, "default", 0, 12);
        }
        appStates.setState("shop", cluster.getName(), "STATE_ACTIVE");

        // its source is gone, so its descriptor cannot be read
        AppDeploymentMBean reports = application("reports", "ear", false, domain.lookupServer(ADMIN_SERVER));
        webApp(applicationRuntime(admin, reports, HealthState.HEALTH_OK), admin, "/reports", 2);
        appStates.setState("reports", ADMIN_SERVER, "STATE_ACTIVE");

        AppDeploymentMBean console = application("console", "war", true, domain.lookupServer(ADMIN_SERVER));
        webApp(applicationRuntime(admin, console, HealthState.HEALTH_OK), admin, "/console", 1);
        appStates.setState("console", ADMIN_SERVER, "STATE_ACTIVE");
    }

    private ServerRuntimeMBean server(String name, ClusterMBean cluster, String machine, boolean running,
                                      int health, boolean jrockit)
    {
        ServerMBean server = StandInBean.create(ServerMBean.class, domain, name);
        StandInBean.of(server).set("Cluster", cluster);
        StandInBean.of(domain).add("Servers", server);
        if (cluster != null)
        {
            StandInBean.of(cluster).add("Servers", server);
        }
        ServerLifeCycleRuntimeMBean lifeCycle = StandInBean.create(ServerLifeCycleRuntimeMBean.class, domainRuntime, name);
        // The lifecycle state is set once here and never changes afterwards, while the real server
        // lifecycle bean's state follows the server as it starts and shuts down.
        StandInBean.of(lifeCycle).set("State", running ? "RUNNING" : "SHUTDOWN");
        StandInBean.of(domainRuntime).add("ServerLifeCycleRuntimes", lifeCycle);
        if (!running)
        {
            return null;
        }

        ServerRuntimeMBean runtime = StandInBean.create(ServerRuntimeMBean.class, null, name);
        // The server version, the open socket count, the heap sizes, the Java version and the OS
        // values are fixed numbers in this stub, and only the free heap later changes, when
        // seedArchives lowers it. The real server runtime and JVM runtime beans report the live
        // values of the running process.
        StandInBean.of(runtime).set("CurrentMachine", machine).set("WeblogicVersion", "12.1.3.0.0")
            .set("OpenSocketsCurrentCount", 5).set("HealthState", new HealthState(health));
        Class<? extends JVMRuntimeMBean> jvmType = jrockit ? JRockitRuntimeMBean.class : JVMRuntimeMBean.class;
        JVMRuntimeMBean jvm = StandInBean.create(jvmType, runtime, name);
        StandInBean.of(jvm).set("HeapSizeMax", 1024 * MB).set("HeapSizeCurrent", 768 * MB).set("HeapFreeCurrent", 512 * MB)
            .set("JavaVersion", "1.8.0_202").set("OSName", "Linux").set("OSVersion", "5.15");
        if (jrockit)
        {
            StandInBean.of(jvm).set("JvmProcessorLoad", 0.25d);
        }
        ThreadPoolRuntimeMBean threadPool = StandInBean.create(ThreadPoolRuntimeMBean.class, runtime, "ThreadPoolRuntime");
        // The thread pool counts are fixed here (25 threads, 5 idle, and 2 idle for ms2 once the
        // constructor overrides it), unlike the real thread pool bean, whose counts follow the
        // actual execute threads.
        StandInBean.of(threadPool).set("ExecuteThreadTotalCount", 25).set("ExecuteThreadIdleCount", 5);
        JDBCServiceRuntimeMBean jdbc = StandInBean.create(JDBCServiceRuntimeMBean.class, runtime, name);
        StandInBean.of(runtime).set("JVMRuntime", jvm).set("ThreadPoolRuntime", threadPool).set("JDBCServiceRuntime", jdbc);
        if (cluster != null)
        {
            ClusterRuntimeMBean clusterRuntime = StandInBean.create(ClusterRuntimeMBean.class, runtime, cluster.getName());
            StandInBean.of(clusterRuntime).set("DropOutFrequency", 0).set("ResendRequestsCount", 2L)
                .set("FragmentsSentCount", 300L).set("FragmentsReceivedCount", 310L);
            StandInBean.of(runtime).set("ClusterRuntime", clusterRuntime);
        }

        HarvestedDataArchive archive = new HarvestedDataArchive(DOMAIN_NAME, name);
        archives.put(name, archive);
        WLDFRuntimeMBean wldf = StandInBean.create(WLDFRuntimeMBean.class, runtime, name);
        WLDFControlRuntimeMBean control = StandInBean.create(WLDFControlRuntimeMBean.class, wldf, name);
        WldfControl controlOperations = new WldfControl(runtime, archive);
        controlOperations.setControlRuntime(control);
        StandInBean.of(control).setOperations(controlOperations);
        WLDFAccessRuntimeMBean access = StandInBean.create(WLDFAccessRuntimeMBean.class, wldf, "Accessor");
        WLDFDataAccessRuntimeMBean dataAccess = StandInBean.create(WLDFDataAccessRuntimeMBean.class, access, "HarvestedDataArchive");
        StandInBean.of(dataAccess).setOperations(archive);
        StandInBean.of(access).add("WLDFDataAccessRuntimes", dataAccess);
        StandInBean.of(wldf).set("WLDFControlRuntime", control).set("WLDFAccessRuntime", access);
        StandInBean.of(runtime).set("WLDFRuntime", wldf);

        serverRuntimes.put(name, runtime);
        StandInBean.of(service).add("ServerRuntimes", runtime);
        return runtime;
    }

    private JDBCSystemResourceMBean dataSource(String name, String type)
    {
        JDBCSystemResourceMBean resource = StandInBean.create(JDBCSystemResourceMBean.class, domain, name);
        // The descriptor answers only getName and getDatasourceType. Every other call, including
        // those for its child beans, gives null. A real data source descriptor bean instead gives
        // the settings of its module.
        JDBCDataSourceBean bean = (JDBCDataSourceBean)java.lang.reflect.Proxy.newProxyInstance(
            StandInDomain.class.getClassLoader(), new Class<?>[] { JDBCDataSourceBean.class },
            (proxy, method, args) -> method.getName().equals("getName") ? name
                : method.getName().equals("getDatasourceType") ? type : null);
        StandInBean.of(resource).set("JDBCResource", bean);
        StandInBean.of(domain).add("JDBCSystemResources", resource);
        return resource;
    }

    private static void dataSourceRuntime(JDBCDataSourceRuntimeMBean ds, int active)
    {
        StandInBean.of(ds).set("State", "Running").set("Enabled", true).set("VersionJDBCDriver", "org.h2.Driver")
            .set("ActiveConnectionsCurrentCount", active).set("ActiveConnectionsHighCount", active + 2)
            .set("CurrCapacity", 10).set("NumAvailable", 10 - active).set("ReserveRequestCount", 50L * active)
            .set("ConnectionsTotalCount", 10L);
    }

    private AppDeploymentMBean application(String name, String moduleType, boolean internal, TargetMBean target)
    {
        AppDeploymentMBean app = StandInBean.create(AppDeploymentMBean.class, domain, name);
        StandInBean.of(app).set("ApplicationName", name).set("ModuleType", moduleType).set("InternalApp", internal)
            .set("AbsoluteSourcePath", new File(workDir, name + "." + moduleType).getAbsolutePath()).add("Targets", target);
        StandInBean.of(domain).add("AppDeployments", app);
        return app;
    }

    private void writeApplicationDescriptor(AppDeploymentMBean app, String dataSource) throws IOException
    {
        File descriptor = new File(app.getAbsoluteSourcePath(), "META-INF/weblogic-application.xml");
        descriptor.getParentFile().mkdirs();
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<weblogic-application>\n"
            + "  <module>\n    <name>" + dataSource + "</name>\n    <type>JDBC</type>\n"
            + "    <path>META-INF/" + dataSource + "-jdbc.xml</path>\n  </module>\n</weblogic-application>\n";
        Files.write(descriptor.toPath(), xml.getBytes(StandardCharsets.UTF_8));
    }

    private static ApplicationRuntimeMBean applicationRuntime(ServerRuntimeMBean serverRuntime, AppDeploymentMBean app, int health)
    {
        ApplicationRuntimeMBean appRuntime = StandInBean.create(ApplicationRuntimeMBean.class, serverRuntime, app.getName());
        StandInBean.of(appRuntime).set("HealthState", new HealthState(health));
        StandInBean.of(serverRuntime).add("ApplicationRuntimes", appRuntime);
        return appRuntime;
    }

    private static WebAppComponentRuntimeMBean webApp(ApplicationRuntimeMBean appRuntime, ServerRuntimeMBean serverRuntime,
                                                      String contextRoot, int openSessions)
    {
        WebAppComponentRuntimeMBean web = StandInBean.create(WebAppComponentRuntimeMBean.class, appRuntime,
            serverRuntime.getName() + "_" + contextRoot);
        StandInBean.of(web).set("ContextRoot", contextRoot).set("OpenSessionsCurrentCount", openSessions)
            .set("SessionsOpenedTotalCount", openSessions * 10);
        StandInBean.of(appRuntime).add("ComponentRuntimes", web);
        return web;
    }

    private static WorkManagerRuntimeMBean workManager(WebLogicMBean owner, String name, int pending, int completed)
    {
        WorkManagerRuntimeMBean wm = StandInBean.create(WorkManagerRuntimeMBean.class, owner, name);
        StandInBean.of(wm).set("PendingRequests", pending).set("CompletedRequests", completed);
        StandInBean.of(owner).add("WorkManagerRuntimes", wm);
        return wm;
    }

    private static void set(WebLogicMBean bean, String attribute, Object value)
    {
        StandInBean.of(bean).set(attribute, value);
    }

    /**
     * Registers the domain runtime service and every web application runtime: in the domain
     * runtime MBean server with the server as Location, and those of the administration server
     * also in the runtime MBean server.
     */
    private void register() throws Exception
    {
        // Only the domain runtime service and the web application component runtimes get
        // registered here. The real server's domain runtime MBean server also holds its other
        // runtime beans (server, JVM, JDBC, work manager and so on) under their own names, so a
        // JMX query for those finds nothing in this stub.
        MBeanServer domainRuntimeServer = MBeanServers.getDomainRuntimeMBeanServer();
        ObjectName serviceName = new ObjectName(DomainRuntimeServiceMBean.OBJECT_NAME);
        domainRuntimeServer.registerMBean(new StandardMBean(service, DomainRuntimeServiceMBean.class), serviceName);
        registered.add(new ObjectName[] { serviceName, null });
        for (ServerRuntimeMBean serverRuntime : serverRuntimes.values())
        {
            for (ApplicationRuntimeMBean appRuntime : serverRuntime.getApplicationRuntimes())
            {
                for (WebLogicMBean component : appRuntime.getComponentRuntimes())
                {
                    if (!(component instanceof WebAppComponentRuntimeMBean))
                    {
                        continue;
                    }
                    String name = objectName(component);
                    ObjectName domainName = new ObjectName(name + ",Location=" + serverRuntime.getName());
                    domainRuntimeServer.registerMBean(
                        new StandardMBean((WebAppComponentRuntimeMBean)component, WebAppComponentRuntimeMBean.class), domainName);
                    ObjectName runtimeName = null;
                    if (serverRuntime.isAdminServer())
                    {
                        runtimeName = new ObjectName(name);
                        MBeanServers.getRuntimeMBeanServer().registerMBean(
                            new StandardMBean((WebAppComponentRuntimeMBean)component, WebAppComponentRuntimeMBean.class), runtimeName);
                    }
                    registered.add(new ObjectName[] { domainName, runtimeName });
                }
            }
        }
    }

    /**
     * Three samples per running server, 30 seconds apart, the last 30 seconds before now; between
     * them the heap fills and sessions open, as under load.
     */
    private void seedArchives(String descriptor, long now) throws Exception
    {
        for (ServerRuntimeMBean serverRuntime : serverRuntimes.values())
        {
            WldfModule module = new WldfModule(serverRuntime, archives.get(serverRuntime.getName()), descriptor);
            for (int i = 3; i >= 1; i--)
            {
                module.sample(now - i * 30000L);
                JVMRuntimeMBean jvm = serverRuntime.getJVMRuntime();
                set(jvm, "HeapFreeCurrent", jvm.getHeapFreeCurrent() - 64 * MB);
                for (ApplicationRuntimeMBean appRuntime : serverRuntime.getApplicationRuntimes())
                {
                    for (WebLogicMBean component : appRuntime.getComponentRuntimes())
                    {
                        if (component instanceof WebAppComponentRuntimeMBean)
                        {
                            WebAppComponentRuntimeMBean web = (WebAppComponentRuntimeMBean)component;
                            set(web, "OpenSessionsCurrentCount", web.getOpenSessionsCurrentCount() + 1);
                            set(web, "SessionsOpenedTotalCount", web.getSessionsOpenedTotalCount() + 1);
                        }
                    }
                }
            }
        }
    }
}
