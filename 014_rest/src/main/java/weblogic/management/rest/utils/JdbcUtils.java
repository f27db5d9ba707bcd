/*
 * Collects JDBC data source runtimes from every server that MBeanUtils.getServerRuntimes returns.
 * The domain lookup reads each server's JDBC service, and the application-scoped lookup reads the
 * component runtimes of the application on each server. A separate check tells GridLink data
 * sources apart by their descriptor's type. Both lookups match the name exactly, with case, and
 * return an empty array when nothing matches.
 */
package weblogic.management.rest.utils;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import weblogic.management.configuration.JDBCSystemResourceMBean;
import weblogic.management.runtime.ApplicationRuntimeMBean;
import weblogic.management.runtime.ComponentRuntimeMBean;
import weblogic.management.runtime.JDBCDataSourceRuntimeMBean;
import weblogic.management.runtime.JDBCServiceRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;

/**
 * Finds the runtimes of JDBC data sources on the running servers.
 */
public class JdbcUtils {

    private static final String GRIDLINK_TYPE = "GRIDLINK";

    public static boolean isGridLinkDS(JDBCSystemResourceMBean systemResource) {
        // The comparison ignores case, so "GridLink" matches too, and a null type gives false
        // rather than an exception.
        return GRIDLINK_TYPE.equalsIgnoreCase(systemResource.getJDBCResource().getDatasourceType());
    }

    /**
     * The runtimes of a domain data source, one per server it runs on, in server order.
     */
    public static JDBCDataSourceRuntimeMBean[] getJDBCDataSourceRuntimes(HttpServletRequest request, String dataSourceName) {
        List<JDBCDataSourceRuntimeMBean> runtimes = new ArrayList<JDBCDataSourceRuntimeMBean>();
        for (ServerRuntimeMBean serverRuntime : MBeanUtils.getServerRuntimes(request)) {
            JDBCServiceRuntimeMBean jdbcService = serverRuntime.getJDBCServiceRuntime();
            // A server without a JDBC service is skipped instead of failing the whole lookup.
            if (jdbcService == null) {
                continue;
            }
            for (JDBCDataSourceRuntimeMBean dsRuntime : jdbcService.getJDBCDataSourceRuntimeMBeans()) {
                // dataSourceName must not be null, because it is the receiver of equals; a runtime
                // whose own name is null simply does not match.
                if (dataSourceName.equals(dsRuntime.getName())) {
                    runtimes.add(dsRuntime);
                }
            }
        }
        return runtimes.toArray(new JDBCDataSourceRuntimeMBean[runtimes.size()]);
    }

    /**
     * The runtimes of a data source scoped to an application, one per server the application runs
     * on: they are components of the application's runtime.
     */
    public static JDBCDataSourceRuntimeMBean[] getJDBCDataSourceRuntimes(HttpServletRequest request, String appName,
                                                                         String dataSourceName) {
        List<JDBCDataSourceRuntimeMBean> runtimes = new ArrayList<JDBCDataSourceRuntimeMBean>();
        for (ServerRuntimeMBean serverRuntime : MBeanUtils.getServerRuntimes(request)) {
            ApplicationRuntimeMBean appRuntime = serverRuntime.lookupApplicationRuntime(appName);
            // A server where the application has no runtime adds nothing.
            if (appRuntime == null) {
                continue;
            }
            for (ComponentRuntimeMBean compRuntime : appRuntime.getComponentRuntimes()) {
                // The instanceof test filters out components of other kinds, so the cast below
                // cannot fail.
                if (compRuntime instanceof JDBCDataSourceRuntimeMBean && dataSourceName.equals(compRuntime.getName())) {
                    runtimes.add((JDBCDataSourceRuntimeMBean)compRuntime);
                }
            }
        }
        return runtimes.toArray(new JDBCDataSourceRuntimeMBean[runtimes.size()]);
    }
}
