/*
 * Serves JAX-RS GET requests that report deployed applications, either every visible application
 * or one named application. Both endpoints go through populateApplication. It always writes name,
 * type and aggregated state, plus health when one is known. In full format it also adds per-target
 * states, data sources and work-load data. Data-source and work-load details are gathered by
 * Runnable populators, each writing into a JSONObject already placed in item, and each batch is
 * handed to WorkManagerUtils.doWork. A failure while reading the MBeans is logged through
 * internalServerError and becomes an HTTP 500, while a missing or hidden application gives a 404.
 */
package weblogic.management.rest.resources;

import com.sun.jersey.api.NotFoundException;
import com.sun.jersey.spi.resource.Singleton;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;

import weblogic.health.HealthState;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.AppDeploymentMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.rest.common.BaseResponse;
import weblogic.management.rest.common.CollectionResponse;
import weblogic.management.rest.common.ItemResponse;
import weblogic.management.rest.common.MessageSeverity;
import weblogic.management.rest.debug.DebugLogger;
import weblogic.management.rest.utils.DeploymentUtils;
import weblogic.management.rest.utils.JdbcUtils;
import weblogic.management.rest.utils.JsonUtils;
import weblogic.management.rest.utils.MBeanUtils;
import weblogic.management.rest.utils.WorkManagerUtils;
import weblogic.management.runtime.ApplicationRuntimeMBean;
import weblogic.management.runtime.ComponentRuntimeMBean;
import weblogic.management.runtime.EJBComponentRuntimeMBean;
import weblogic.management.runtime.JDBCDataSourceRuntimeMBean;
import weblogic.management.runtime.MaxThreadsConstraintRuntimeMBean;
import weblogic.management.runtime.MinThreadsConstraintRuntimeMBean;
import weblogic.management.runtime.RequestClassRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.management.runtime.WebAppComponentRuntimeMBean;
import weblogic.management.runtime.WorkManagerRuntimeMBean;

@Path("/tenant-monitoring/applications/")
@Singleton
public class ApplicationResource extends BaseResource {

	/**
	 * Uses the same debug category name as ClusterResource, and every debug call below is guarded
	 * by isDebugEnabled so message strings are only built when debugging is on.
	 */
	private static final DebugLogger DEBUG = DebugLogger
			.getDebugLogger("DebugManagementServicesResource", ApplicationResource.class);

	/**
	 * GET http://[host]:[port]/tenant-monitoring/applications/ Returns a
	 * representation of all the visible applications deployed to the domain. If the
	 * 'format' query parameter is set to 'full', then a more comprehensive set
	 * of information concerning each application is returned - the default is
	 * 'compact', which provides information of a more general nature.
	 *
	 * @param tRequest an injected <code>ThreadLocal</code> instance of the
	 * <code>HttpServletRequest</code>
	 * @param format a query parameter representing the extent of application detail;
	 * the choices are "compact" and "full"
	 * @return a response whose entity is the representation of the
	 * applications
	 * @throws WebApplicationException (status = 500) if an error occurs
	 * processing the request
	 */
	@GET
	@Produces({ MediaType.TEXT_HTML, MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public CollectionResponse getApplications(@Context ThreadLocal<HttpServletRequest> tRequest,
			@DefaultValue("compact") @QueryParam("format") String format) throws WebApplicationException {
		if (DEBUG.isDebugEnabled()) {
			DEBUG.debug("getApplications() called with format " + format);
		}

		// The request is read from the injected ThreadLocal on each call because the class is a
		// singleton shared by all requests and keeps no per-request fields.
		HttpServletRequest request = tRequest.get();
		CollectionResponse response = new CollectionResponse();
		try {
			AppDeploymentMBean[] apps = MBeanUtils.getDomain(request).getAppDeployments();
			for (AppDeploymentMBean app : apps) {
				// Applications that DeploymentUtils.isVisible rejects for this request get no item
				// at all, and a domain with no visible applications gives an empty collection.
				if (DeploymentUtils.isVisible(request, app)) {
					JSONObject item = new JSONObject();
					// The item is added to the response before it is filled, and
					// populateApplication then writes its fields into this same JSONObject.
					response.addItem(item);
					// Only the exact string "full" selects full detail; the default "compact" and
					// any other value, such as "FULL", give the short form.
					populateApplication(response, item, request, app, isFullFormat(format));
				}
			}
		}
		catch (Exception e) {
			// Logs the cause and turns it into a 500, so the client receives an error rather than
			// the collection built so far.
			internalServerError(e);
			throw new WebApplicationException(e, Response.Status.INTERNAL_SERVER_ERROR);
		}

		return response;
	}

	/**
	 * GET http://[host]:[port]/tenant-monitoring/applications/[application]/
	 * GET http://[host]:[port]/tenant-monitoring/applications/[application] 
	 * Returns a representation of a <code>weblogic.management.configuration.AppDeploymentMBean</code> 
	 * in the context of the target application.
	 *
	 * @param tRequest an injected <code>ThreadLocal</code> instance of the
	 * <code>HttpServletRequest</code>
	 * @param appName a path parameter representing the name of a
	 * weblogic.management.configuration.AppDeploymentMBean
	 * @return a response whose entity is the representation of the target
	 * application
	 * @throws WebApplicationException (status = 404) if the resource is not
	 * configured
	 * @throws WebApplicationException (status = 500) if an error occurs
	 * processing the request
	 */
	@GET
	@Path("{application}/")
	@Produces({ MediaType.TEXT_HTML, MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	public ItemResponse getApplication(@Context ThreadLocal<HttpServletRequest> tRequest,
			@PathParam("application") String appName) throws WebApplicationException {

		if (DEBUG.isDebugEnabled()) {
			DEBUG.debug("getApplication() called for application " + appName);
		}

		HttpServletRequest request = tRequest.get();
		AppDeploymentMBean app;
		try {
			app = MBeanUtils.getDomain(request).lookupAppDeployment(appName);
			// An application that exists but is not visible to this request is reset to null, so
			// it gets the same not-found message as one that does not exist.
			if (app != null && !DeploymentUtils.isVisible(request, app)) {
				app = null;
			}
		}
		catch (Exception e) {
			internalServerError(e);
			throw new WebApplicationException(e, Response.Status.INTERNAL_SERVER_ERROR);
		}
		if (app == null) {
			String msg = "Application, " + appName + ", is not found";
			if (DEBUG.isDebugEnabled()) {
				DEBUG.debug(msg);
			}
			// NotFoundException is Jersey's 404; it is thrown after the try block, so it is not
			// caught and turned into a 500.
			throw new NotFoundException(msg);
		}
		ItemResponse response = new ItemResponse();
		JSONObject item = response.getItem();

		// The single-application endpoint has no format parameter and always returns full detail.
		populateApplication(response, item, request, app, true);

		return response;
	}

	/**
	 * Fills item in place for one application; response is passed only so that the data-source
	 * step can attach error messages to it. The early return in compact format leaves the
	 * full-format keys absent rather than empty.
	 */
	private void populateApplication(BaseResponse response, JSONObject item, HttpServletRequest request,
			AppDeploymentMBean app, boolean fullFormat) throws WebApplicationException {

		String appName = app.getName();
		try {
			JsonUtils.put(item, "name", appName);
			JsonUtils.put(item, "type", app.getModuleType());
			JsonUtils.put(item, "state", DeploymentUtils.getAggregatedState(request, app));
			HealthState health = DeploymentUtils.getApplicationHealth(request, app);
			// Health is left out, not written as null, when DeploymentUtils returns none.
			if (health != null) {
				JsonUtils.put(item, "health", HealthState.mapToString(health.getState()));
			}
			if (!fullFormat) {
				return;
			}
			// The three full-format steps run in this order, and an exception from any of them is
			// logged and rethrown as a 500 for the whole request.
			populateTargetStates(item, request, app);
			populateDataSources(response, item, request, app);
			populateWorkLoad(item, request, app);
		}
		catch (Exception e) {
			internalServerError(e);
			throw new WebApplicationException(e, Response.Status.INTERNAL_SERVER_ERROR);
		}
	}

	private void populateTargetStates(JSONObject item, HttpServletRequest request, AppDeploymentMBean app)
			throws Exception {

		JSONArray targetStates = new JSONArray();
		// The array is attached to item before any entries are added, so an application with no
		// targets still shows an empty targetStates array.
		JsonUtils.put(item, "targetStates", targetStates);

		for (TargetMBean target : app.getTargets()) {
			String targetName = target.getName();
			JSONObject targetState = new JSONObject();
			JsonUtils.put(targetState, "target", targetName);
			// Each target's state comes from the application runtime-state service for the pair
			// (application name, target name). With targets A and B, the array holds {target: A,
			// state: ...} and {target: B, state: ...}.
			JsonUtils.put(targetState, "state",
					DeploymentUtils.getAppRuntimeStateRuntime(request)
					.getCurrentState(app.getName(), targetName));
			targetStates.put(targetState);
		}
	}

	private void populateDataSources(BaseResponse response, JSONObject item, HttpServletRequest request,
			AppDeploymentMBean app)
			throws Exception {

		// Create array of data sources
		JSONArray dataSources = new JSONArray();
		JsonUtils.put(item, "dataSources", dataSources);

		String dataSourceNames[];
		// A failure to list the application's data sources does not fail the request: the list
		// becomes empty and an ERROR message naming the application is added to the response
		// instead.
		try {
			dataSourceNames = DeploymentUtils.getDataSources(app);
		}
		catch (Exception e) {
			// couldn't get data sources for application
			dataSourceNames = new String[0];
			String msg = "Exception thrown when retrieving DataSources for application " + app.getApplicationName() + ": " + e.getMessage();
			response.addMessage(MessageSeverity.ERROR, msg);
		}
		
		// A new worker batch is built and passed to doWork for each data-source name, so an
		// application with two data sources calls doWork twice.
		for (String dataSourceName : dataSourceNames) {

			// Collect worker threads for data sources
			Collection<DataSourcePopulator> workers = new ArrayList<>();

			// One JSON entry is made per returned runtime, so the same data-source name can appear
			// several times, each entry tagged by its populator with the server that owns that
			// runtime.
			JDBCDataSourceRuntimeMBean[] dsRuntimes = JdbcUtils.getJDBCDataSourceRuntimes(request, app.getName(),
					dataSourceName);
			for (JDBCDataSourceRuntimeMBean dsRuntime : dsRuntimes) {
				JSONObject dataSource = new JSONObject();
				// Only the name is written here; server and state are filled in by the
				// DataSourcePopulator that receives this object.
				JsonUtils.put(dataSource, "name", dataSourceName);
				JsonUtils.put(dataSources, dataSource);
				workers.add(new DataSourcePopulator(dataSource, request, dsRuntime));
			}

			// Run the workers in a WorkManager
			WorkManagerUtils.doWork(workers, null);
		}
	}

	private void populateWorkLoad(JSONObject item, HttpServletRequest request, AppDeploymentMBean app)
			throws Exception {

		// All four arrays must be attached before the workers run, because WorkLoadPopulator finds
		// them by key with getJSONArray, which throws when a key is missing.
		JSONArray workManagers = new JSONArray();
		JSONArray minThreadsConstraints = new JSONArray();
		JSONArray maxThreadsConstraints = new JSONArray();
		JSONArray requestClasses = new JSONArray();

		JsonUtils.put(item, "workManagers", workManagers);
		JsonUtils.put(item, "minThreadsConstraints", minThreadsConstraints);
		JsonUtils.put(item, "maxThreadsConstraints", maxThreadsConstraints);
		JsonUtils.put(item, "requestClasses", requestClasses);

		// Collect worker threads for workload data
		Collection<WorkLoadPopulator> workers = new ArrayList<>();

		ApplicationRuntimeMBean[] appRuntimes = DeploymentUtils.getApplicationRuntimes(request, app);
		// One worker per application runtime; all of them append to the same four arrays in item,
		// so the arrays merge entries from every runtime, each tagged with its server name.
		for (ApplicationRuntimeMBean appRuntime : appRuntimes) {
			workers.add(new WorkLoadPopulator(item, request, appRuntime, true));
		}

		// Run the workers in a WorkManager
		WorkManagerUtils.doWork(workers, null);
	}

	// ******************************************************************************************************************

	/**
	 * Extension of <code>BaseResource.BasePopulator</code> for
	 * <code>JDBCDataSourceRuntimeMBean</code> instances.
	 */
	private class DataSourcePopulator extends BasePopulator {
		private JDBCDataSourceRuntimeMBean dataSourceRuntime;

		protected DataSourcePopulator(JSONObject instance, HttpServletRequest request,
				JDBCDataSourceRuntimeMBean dataSourceRuntime) {
			super(instance, request);
			this.dataSourceRuntime = dataSourceRuntime;
		}

		@Override
		public void run() {
			try {
				// The server runtime is taken from the data-source runtime's parent when that
				// parent is a server runtime, and otherwise from the parent's own parent.
				WebLogicMBean parent = dataSourceRuntime.getParent();
				ServerRuntimeMBean serverRuntime;
				if (parent instanceof ServerRuntimeMBean) {
					serverRuntime = (ServerRuntimeMBean) parent;
				}
				else {
					serverRuntime = (ServerRuntimeMBean) parent.getParent();
				}
				String server = serverRuntime.getName();
				JsonUtils.put(item, "server", server);
				// Copies the runtime's state property into the entry that already holds the
				// data-source name and now the server name.
				MBeanUtils.fetchProperty(item, dataSourceRuntime, "state");
			}
			catch (Exception e) {
				// run cannot throw checked exceptions, so failures are logged and rethrown as an
				// unchecked WebApplicationException with status 500.
				internalServerError(e);
				throw new WebApplicationException(e, Response.Status.INTERNAL_SERVER_ERROR);
			}
		}
	}

	/**
	 * Extension of <code>BaseResource.BasePopulator</code> for
	 * <code>ApplicationRuntimeMBean</code> instances. The
	 * <code>WorkLoadPopulator</code> class provides data concerning a set of
	 * work managers for each server running the target application.
	 */
	private class WorkLoadPopulator extends BasePopulator {

		private ApplicationRuntimeMBean appRuntime;

		private WorkLoadPopulator(JSONObject item, HttpServletRequest request, ApplicationRuntimeMBean appRuntime,
				boolean fullFormat) {

			super(item, request, fullFormat);
			this.appRuntime = appRuntime;
		}

		@Override
		public void run() {

			try {
				// The application runtime's parent is cast directly to a server runtime, and its
				// name tags every entry this worker adds.
				ServerRuntimeMBean serverRuntime = (ServerRuntimeMBean) appRuntime.getParent();
				String server = serverRuntime.getName();

				// The arrays are fetched from item rather than passed in, so every worker for the
				// application writes into the same arrays that populateWorkLoad attached.
				JSONArray workManagers = item.getJSONArray("workManagers");
				WorkManagerRuntimeMBean[] wmRuntimes = appRuntime.getWorkManagerRuntimes();
				for (WorkManagerRuntimeMBean wmRuntime : wmRuntimes) {
					addWorkManger(workManagers, wmRuntime, server);
				}

				JSONArray minThreadsConstraints = item.getJSONArray("minThreadsConstraints");
				MinThreadsConstraintRuntimeMBean[] minTCRuntimes = appRuntime.getMinThreadsConstraintRuntimes();
				for (MinThreadsConstraintRuntimeMBean minTCRuntime : minTCRuntimes) {
					addMinThreadsConstraint(minThreadsConstraints, minTCRuntime, server);
				}

				JSONArray maxThreadsConstraints = item.getJSONArray("maxThreadsConstraints");
				MaxThreadsConstraintRuntimeMBean[] maxTCRuntimes = appRuntime.getMaxThreadsConstraintRuntimes();
				for (MaxThreadsConstraintRuntimeMBean maxTCRuntime : maxTCRuntimes) {
					addMaxThreadsConstraint(maxThreadsConstraints, maxTCRuntime, server);
				}

				JSONArray requestClasses = item.getJSONArray("requestClasses");
				RequestClassRuntimeMBean[] rcRuntimes = appRuntime.getRequestClassRuntimes();
				for (RequestClassRuntimeMBean rcRuntime : rcRuntimes) {
					addRequestClass(requestClasses, rcRuntime, server);
				}

				// Check EAR components
				ComponentRuntimeMBean[] compRuntimes = appRuntime.getComponentRuntimes();
				// Beyond the application-level lists, each web or EJB component's work managers
				// are added, together with each work manager's constraints and request class when
				// present. Nothing here removes duplicates, so an entry found both ways is
				// appended twice.
				for (ComponentRuntimeMBean compRuntime : compRuntimes) {
					// Only WAR and EJB components are checked
					if (compRuntime instanceof WebAppComponentRuntimeMBean || compRuntime instanceof EJBComponentRuntimeMBean) {
						for (WorkManagerRuntimeMBean wmRuntime : compRuntime.getWorkManagerRuntimes()) {
							addWorkManger(workManagers, wmRuntime, server);
							// Now check each work manager for the alternative
							// work policies: constraints, and request class
							MinThreadsConstraintRuntimeMBean minTCRuntime = wmRuntime.getMinThreadsConstraintRuntime();
							// A work manager need not have any of these policies; null ones are
							// skipped instead of adding empty entries.
							if (minTCRuntime != null) {
								addMinThreadsConstraint(minThreadsConstraints, minTCRuntime, server);
							}
							MaxThreadsConstraintRuntimeMBean maxTCRuntime = wmRuntime.getMaxThreadsConstraintRuntime();
							if (maxTCRuntime != null) {
								addMaxThreadsConstraint(maxThreadsConstraints, maxTCRuntime, server);
							}
							RequestClassRuntimeMBean rcRuntime = wmRuntime.getRequestClassRuntime();
							if (rcRuntime != null) {
								addRequestClass(requestClasses, rcRuntime, server);
							}
						}
					}
				}
			}
			catch (Exception e) {
				internalServerError(e);
				throw new WebApplicationException(e, Response.Status.INTERNAL_SERVER_ERROR);
			}
		}

		/**
		 * Builds one entry from the properties named in wmProps, adds the server name and appends
		 * the entry. The other three add methods follow the same pattern with their own property
		 * lists.
		 */
		private void addWorkManger(JSONArray workManagers, WorkManagerRuntimeMBean wmRuntime, String server)
				throws Exception {

			JSONObject workManager = new JSONObject();
			MBeanUtils.fetchProperties(workManager, wmRuntime, wmProps);
			JsonUtils.put(workManager, "server", server);
			JsonUtils.put(workManagers, workManager);
		}

		private void addMinThreadsConstraint(JSONArray minThreadsConstraints,
				MinThreadsConstraintRuntimeMBean minTCRuntime, String server) throws Exception {

			JSONObject minTC = new JSONObject();
			MBeanUtils.fetchProperties(minTC, minTCRuntime, minTCProps);
			JsonUtils.put(minTC, "server", server);
			JsonUtils.put(minThreadsConstraints, minTC);
		}

		private void addMaxThreadsConstraint(JSONArray maxThreadsConstraints,
				MaxThreadsConstraintRuntimeMBean maxTCRuntime, String server) throws Exception {

			JSONObject maxTC = new JSONObject();
			MBeanUtils.fetchProperties(maxTC, maxTCRuntime, maxTCProps);
			JsonUtils.put(maxTC, "server", server);
			JsonUtils.put(maxThreadsConstraints, maxTC);
		}

		private void addRequestClass(JSONArray requestClasses, RequestClassRuntimeMBean rcRuntime, String server)
				throws Exception {

			JSONObject rc = new JSONObject();
			MBeanUtils.fetchProperties(rc, rcRuntime, rcProps);
			JsonUtils.put(rc, "server", server);
			JsonUtils.put(requestClasses, rc);
		}

		/**
		 * Property names passed to MBeanUtils.fetchProperties for each kind of entry; a name added
		 * to one of these arrays is requested for every entry of that kind.
		 */
		private final String[] wmProps = { "name", "pendingRequests", "completedRequests" };

		private final String[] minTCProps = { "name", "pendingRequests", "completedRequests", "executingRequests",
				"outOfOrderExecutionCount", "mustRunCount", "maxWaitTime", "currentWaitTime" };

		private final String[] maxTCProps = { "name", "executingRequests", "deferredRequests" };

		private final String[] rcProps = { "name", "requestClassType", "completedCount", "totalThreadUse",
				"pendingRequestCount", "virtualTimeIncrement" };
	}
}
