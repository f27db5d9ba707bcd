/*
 * Serves an HTML index at the list path linking to the other monitoring endpoints. It builds
 * sections for servers, applications, data sources and clusters. Each section has two collection
 * links, compact and full format, followed by one link per named resource, with the name
 * URL-escaped as UTF-8. Hrefs are relative: from the list path, "servers" resolves to the servers
 * endpoint beside it. Any failure becomes a WebApplicationException, which JAX-RS answers with
 * status 500 by default.
 */
package weblogic.management.rest.resources;

import com.sun.jersey.spi.resource.Singleton;

import java.util.HashSet;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Context;

import org.codehaus.jettison.json.JSONException;

import weblogic.management.configuration.AppDeploymentMBean;
import weblogic.management.configuration.ClusterMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.rest.utils.DeploymentUtils;
import weblogic.management.rest.utils.MBeanUtils;
import weblogic.management.runtime.JDBCDataSourceRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.utils.http.HttpParsing;

@Path("/tenant-monitoring/list")
@Singleton
public class TestResource {

    @GET
    @Produces("text/html")
    public String listAllresouces(@Context HttpServletRequest request) throws JSONException {

        // The page is assembled in one buffer; nothing is returned if any section fails.
        StringBuffer sb = new StringBuffer();

        sb.append("<html><body>");

        try {

            DomainMBean domain = MBeanUtils.getDomain(request);

            sb.append("<h4>Server Resource</h4>");
            sb.append("<ul>");
            addCollectionResource(sb, "Servers", "servers");

            ServerMBean[] servers = domain.getServers();
            for (ServerMBean server : servers) {
                String name = server.getName();
                addResource(sb, name, "servers/" + escape(name));
            }

            sb.append("</ul>");

            sb.append("<h4>Application Resource</h4>");
            sb.append("<ul>");
            addCollectionResource(sb, "Applications", "applications");

            AppDeploymentMBean[] apps = domain.getAppDeployments();
            for (AppDeploymentMBean app : apps) {
                // Only applications that DeploymentUtils.isVisible accepts for this request are
                // linked.
                if (DeploymentUtils.isVisible(request, app)) {
                    String name = app.getName();
                    addResource(sb, name, "applications/" + escape(name));
                }
            }

            sb.append("</ul>");

            sb.append("<h4>DataSource Resource</h4>");
            sb.append("<ul>");
            addCollectionResource(sb, "Datasources", "datasources");

            // A set, so a data source present on several servers is linked once; HashSet iteration
            // gives no defined link order.
            HashSet<String> datasources = new HashSet<String>();
            ServerRuntimeMBean[] serverRuntimes = MBeanUtils.getDomainRuntimeService(request).getServerRuntimes();
            for (ServerRuntimeMBean serverRuntime : serverRuntimes) {
                // Names come from runtime MBeans on each running server, not from the configured
                // JDBC system resources that DataSourceResource walks.
                JDBCDataSourceRuntimeMBean[] dsRuntimes = serverRuntime.getJDBCServiceRuntime().getJDBCDataSourceRuntimeMBeans();
                for (JDBCDataSourceRuntimeMBean dsRuntime : dsRuntimes) {
                    datasources.add(dsRuntime.getName());
                }
            }

            for (String datasource : datasources) {
                addResource(sb, datasource, "datasources/" + escape(datasource));
            }
            sb.append("</ul>");

            sb.append("<h4>Cluster Resource</h4>");
            sb.append("<ul>");

            addCollectionResource(sb, "Clusters", "clusters");

            ClusterMBean[] clusters = domain.getClusters();
            for (ClusterMBean cluster : clusters) {
                String name = cluster.getName();
                addResource(sb, name, "clusters/" + escape(name));
            }

            sb.append("</ul>");

        } catch (Exception e) {
            // No explicit status is given; the default 500 applies, and internalServerError is not
            // called because this class does not extend BaseResource.
            throw new WebApplicationException(e);
        }

        sb.append("</body></html>");

        return sb.toString();
    }

    /**
     * Writes two list items: the plain link and the same URL with ?format=full, matching the
     * format parameter read by the server and data source endpoints.
     */
    private void addCollectionResource(StringBuffer sb, String name, String url) {
        sb.append("<li>");
        sb.append("<a href='").append(url).append("'>").append(name).append("</a>");
        sb.append("</li>");

        sb.append("<li>");
        sb.append("<a href='").append(url + "?format=full").append("'>").append(name + " (full format)").append("</a>");
        sb.append("</li>");

    }

    private void addResource(StringBuffer sb, String name, String url) {
        sb.append("<li>");
        sb.append("<a href='").append(url).append("'>").append(name).append("</a>");
        sb.append("</li>");
    }

    /**
     * Delegates to HttpParsing.escape with UTF-8, so names with spaces or slashes stay a single
     * path segment.
     */
    private String escape(String str) {
        return HttpParsing.escape(str, "UTF-8");
    }
}
