/*
 * Stand-in for the backup server's REST API (stubs/backup-server): the /nwrestapi routes the
 * appliance calls (005 nwrestapi.impl GlobalApi, InternalApi, RestoreApi, DatazoneApi), answered
 * from the stand-in's inventory in the JSON (or XML) shapes of the 006 nwrestapi DTOs.
 */
package stubs.backupserver;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.introspect.JacksonAnnotationIntrospector;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import com.emc.nw.model.nwrestapi.ActionSpecificData;
import com.emc.nw.model.nwrestapi.Attr;
import com.emc.nw.model.nwrestapi.Backup;
import com.emc.nw.model.nwrestapi.BackupAction;
import com.emc.nw.model.nwrestapi.BackupIntance;
import com.emc.nw.model.nwrestapi.BackupList;
import com.emc.nw.model.nwrestapi.BackupSpecificData;
import com.emc.nw.model.nwrestapi.BackupStatus;
import com.emc.nw.model.nwrestapi.Client;
import com.emc.nw.model.nwrestapi.ClientList;
import com.emc.nw.model.nwrestapi.Device;
import com.emc.nw.model.nwrestapi.DeviceList;
import com.emc.nw.model.nwrestapi.DeviceStatus;
import com.emc.nw.model.nwrestapi.InternalUser;
import com.emc.nw.model.nwrestapi.Job;
import com.emc.nw.model.nwrestapi.JobIndication;
import com.emc.nw.model.nwrestapi.JobIndicationList;
import com.emc.nw.model.nwrestapi.Policy;
import com.emc.nw.model.nwrestapi.PolicyAction;
import com.emc.nw.model.nwrestapi.PolicyList;
import com.emc.nw.model.nwrestapi.PolicyRestart;
import com.emc.nw.model.nwrestapi.PolicyWorkflow;
import com.emc.nw.model.nwrestapi.ProtectionGroup;
import com.emc.nw.model.nwrestapi.RecoverMode;
import com.emc.nw.model.nwrestapi.ResourceId;
import com.emc.nw.model.nwrestapi.ServerConfiguration;
import com.emc.nw.model.nwrestapi.Size;
import com.emc.nw.model.nwrestapi.Statistics;
import com.emc.nw.model.nwrestapi.UserGroup;
import com.emc.nw.model.nwrestapi.VmwareVProxyBackup;
import com.emc.nw.model.nwrestapi.UserGroupList;
import com.emc.nw.model.nwrestapi.VCenterList;
import com.emc.nw.model.nwrestapi.VMwareVmOpRecover;
import com.emc.nw.model.nwrestapi.VMwareVmdkWorkItem;
import com.emc.nw.model.nwrestapi.VMwareWorkItemOpUpdate;
import com.emc.nw.model.nwrestapi.VProxy;
import com.emc.nw.model.nwrestapi.VcenterInfo;
import com.emc.nw.model.nwrestapi.Version;
import com.emc.nw.model.nwrestapi.VmInformation;
import com.emc.nw.model.nwrestapi.VmwareVm;
import com.emc.nw.model.nwrestapi.VmwareVmList;
import com.emc.nw.model.nwrestapi.VmwareWorkItemSelection;
import com.emc.nw.model.nwrestapi.Volume;
import com.emc.nw.model.nwrestapi.VolumeList;

import stubs.backupserver.Inventory.JobRec;
import stubs.backupserver.Seed.BackupRec;
import stubs.backupserver.Seed.InstanceRec;
import stubs.backupserver.Seed.PolicyRec;
import stubs.backupserver.Seed.ProtectionGroupRec;
import stubs.backupserver.Seed.Vm;
import stubs.backupserver.Seed.WorkflowRec;

/**
 * Serves "/nwrestapi" (the version, without credentials) and "/nwrestapi/v2/..." (basic auth
 * checked against the inventory's users).
 */
public class NwRestServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	private static final Log log = LogFactory.getLog(NwRestServlet.class);

	private static final String BASE = "/nwrestapi";

	private final Inventory inventory;
	private final ObjectMapper mapper = new ObjectMapper();

	public NwRestServlet(Inventory inventory) {
		this.inventory = inventory;
		mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		mapper.setSerializationConfig(mapper.getSerializationConfig().withSerializationInclusion(JsonSerialize.Inclusion.NON_NULL));
		mapper.setAnnotationIntrospector(new XmlEnumNames());
		// times as xsd:dateTime text, which the appliance's JAXB reading of the JSON takes
		mapper.configure(SerializationConfig.Feature.WRITE_DATES_AS_TIMESTAMPS, false);
		mapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
	}

	/**
	 * Names the model's enum constants by their @XmlEnumValue ("Recoverable"), as the server writes
	 * them and the appliance's JSON reader takes them.
	 */
	static class XmlEnumNames extends JacksonAnnotationIntrospector {
		@Override
		public String findEnumValue(Enum<?> value) {
			try {
				XmlEnumValue name = value.getDeclaringClass().getField(value.name()).getAnnotation(XmlEnumValue.class);
				return name == null ? value.name() : name.value();
			} catch (NoSuchFieldException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Thrown to answer with a status and message. */
	static class Reply extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int status;

		Reply(int status, String message) {
			super(message);
			this.status = status;
		}
	}

	@Override
	protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String uri = req.getRequestURI();
		String rest = uri.length() > BASE.length() ? uri.substring(BASE.length()) : "";
		List<String> raw = new ArrayList<String>();
		for (String part : rest.split("/")) {
			if (!part.isEmpty()) {
				raw.add(part);
			}
		}
		log.info(req.getMethod() + " " + uri + (req.getQueryString() != null ? "?" + req.getQueryString() : ""));
		try {
			if (raw.isEmpty()) {
				Version version = new Version();
				version.setVersion(inventory.seed().version);
				json(resp, 200, version);
				return;
			}
			if (!raw.get(0).equals("v2")) {
				throw new Reply(404, "no such API version: " + raw.get(0));
			}
			if (inventory.authenticate(req.getHeader("Authorization")) == null) {
				resp.setHeader("WWW-Authenticate", "Basic realm=\"nwrestapi\"");
				throw new Reply(401, "authentication failed");
			}
			route(req, resp, raw.subList(1, raw.size()));
		} catch (Reply reply) {
			error(resp, reply.status, reply.getMessage());
		} catch (org.codehaus.jackson.JsonProcessingException e) {
			error(resp, 400, "bad request body: " + e.getMessage());
		} catch (RuntimeException e) {
			log.warn("request failed: " + uri, e);
			error(resp, 500, String.valueOf(e.getMessage()));
		}
	}

	private void route(HttpServletRequest req, HttpServletResponse resp, List<String> raw) throws IOException {
		String method = req.getMethod();
		String path = String.join("/", raw);
		String q = req.getParameter("q");
		boolean get = method.equals("GET");
		boolean post = method.equals("POST");
		int n = raw.size();

		if (n == 0 && get) {
			ObjectNode links = mapper.createObjectNode();
			ArrayNode list = links.putArray("links");
			for (String area : new String[] {"global", "internal", "datazone"}) {
				ObjectNode entry = list.addObject();
				entry.put("href", link(req, "/" + area));
				entry.put("title", area);
			}
			json(resp, 200, links);
			return;
		}
		if (get && path.equals("global/jobs")) {
			json(resp, 200, jobList(q));
			return;
		}
		if (get && n == 3 && path.startsWith("global/jobs/")) {
			JobRec job = inventory.job(jobId(seg(raw, 2)));
			if (job == null) {
				throw new Reply(404, "no job " + seg(raw, 2));
			}
			json(resp, 200, jobNode(job));
			return;
		}
		if (post && n == 5 && path.startsWith("global/jobs/") && path.endsWith("/op/cancel")) {
			long id = jobId(seg(raw, 2));
			if (inventory.job(id) == null) {
				throw new Reply(404, "no job " + id);
			}
			if (!inventory.cancelJob(id, "cancelled by request")) {
				throw new Reply(400, "job " + id + " is not active");
			}
			resp.setStatus(202);
			return;
		}
		if (get && path.equals("global/jobindications")) {
			json(resp, 200, indications(q));
			return;
		}
		if (get && path.equals("global/serverconfig")) {
			// Only the server name is filled in here, while the real server's configuration
			// resource also reports its other settings.
			ServerConfiguration config = new ServerConfiguration();
			config.setName(inventory.seed().serverName);
			json(resp, 200, config);
			return;
		}
		if (get && path.equals("global/serverstatistics")) {
			// Only the running-job count is set in this stub; the real server's statistics
			// resource carries further counters.
			Statistics stats = new Statistics();
			stats.setRunningJobs(inventory.runningJobs());
			json(resp, 200, stats);
			return;
		}
		if (get && path.equals("global/clients")) {
			ClientList clients = clientList(q);
			String accept = req.getHeader("Accept");
			if (accept != null && accept.contains("xml") && !accept.contains("json")) {
				xml(resp, new JAXBElement<ClientList>(new QName("clientList"), ClientList.class, clients));
			} else {
				json(resp, 200, clients);
			}
			return;
		}
		if (get && n == 4 && path.startsWith("global/clients/") && raw.get(3).equals("backups")) {
			json(resp, 200, backupList(inventory.backupsOfClient(seg(raw, 2)), q));
			return;
		}
		if (get && n == 5 && path.startsWith("global/clients/") && raw.get(3).equals("backups")) {
			BackupRec backup = inventory.backup(seg(raw, 4));
			if (backup == null || !seg(raw, 2).equals(backup.clientId)) {
				throw new Reply(404, "no backup " + seg(raw, 4) + " of client " + seg(raw, 2));
			}
			json(resp, 200, backupDto(backup));
			return;
		}
		if (get && path.equals("global/backups")) {
			json(resp, 200, backupList(inventory.seed().backups, q));
			return;
		}
		if (get && n == 3 && path.startsWith("global/backups/")) {
			BackupRec backup = inventory.backup(seg(raw, 2));
			if (backup == null) {
				throw new Reply(404, "no backup " + seg(raw, 2));
			}
			json(resp, 200, backupDto(backup));
			return;
		}
		if (get && path.equals("global/protectionpolicies")) {
			json(resp, 200, policyList());
			return;
		}
		if (post && n == 7 && raw.get(0).equals("global") && raw.get(1).equals("protectionpolicies")
				&& raw.get(3).equals("workflows") && path.endsWith("/op/backup")) {
			startWorkflow(req, resp, name(raw, 2), name(raw, 4));
			return;
		}
		if (get && n == 3 && path.startsWith("global/protectiongroups/")) {
			ProtectionGroupRec group = inventory.group(name(raw, 2));
			if (group == null) {
				throw new Reply(404, "no protection group " + name(raw, 2));
			}
			json(resp, 200, groupDto(group));
			return;
		}
		if (post && n == 5 && path.startsWith("global/protectiongroups/") && path.endsWith("/op/updatevmwareworkitems")) {
			updateGroup(req, resp, name(raw, 2));
			return;
		}
		if (get && path.equals("global/vmware/vcenters")) {
			json(resp, 200, vCenterList());
			return;
		}
		if (post && path.equals("global/vmware/op/refreshvcenters")) {
			created(req, resp, inventory.plainJob(Inventory.REFRESH_JOB, "refresh " + inventory.seed().vCenters.size() + " vCenters"));
			return;
		}
		if (n >= 4 && raw.get(0).equals("global") && raw.get(1).equals("vmware") && raw.get(2).equals("vcenters")) {
			vCenterRoute(req, resp, raw, q);
			return;
		}
		if (get && path.equals("global/vmware/vms")) {
			json(resp, 200, vmList(null, q, false));
			return;
		}
		if (get && path.equals("global/vmware/protectedvms")) {
			json(resp, 200, vmList(null, q, true));
			return;
		}
		if (get && path.equals("global/vmware/vproxies")) {
			ObjectNode list = mapper.createObjectNode();
			ArrayNode items = list.putArray("vProxies");
			for (Seed.VProxyRec vProxy : inventory.seed().vProxies) {
				items.add(mapper.valueToTree(vProxyDto(vProxy)));
			}
			list.put("count", items.size());
			json(resp, 200, list);
			return;
		}
		if (get && n == 4 && path.startsWith("global/vmware/vproxies/")) {
			for (Seed.VProxyRec vProxy : inventory.seed().vProxies) {
				if (vProxy.hostname.equalsIgnoreCase(seg(raw, 3))) {
					json(resp, 200, vProxyDto(vProxy));
					return;
				}
			}
			throw new Reply(404, "no vProxy " + seg(raw, 3));
		}
		if (get && path.equals("global/volumes")) {
			json(resp, 200, volumeList());
			return;
		}
		if (get && path.equals("global/devices")) {
			json(resp, 200, deviceList());
			return;
		}
		if (get && n == 3 && path.startsWith("internal/users/")) {
			Seed.User user = inventory.user(seg(raw, 2));
			if (user == null) {
				throw new Reply(404, "no user " + seg(raw, 2));
			}
			InternalUser dto = new InternalUser();
			dto.setName(user.name);
			dto.setUserGroups(new ArrayList<String>(user.userGroups));
			json(resp, 200, dto);
			return;
		}
		if (get && path.equals("datazone/usergroups")) {
			json(resp, 200, userGroups(q));
			return;
		}
		throw new Reply(get || post ? 404 : 405, "no route " + method + " /" + path);
	}

	// ---- vCenters, VMs, mount and recover -------------------------------------------------------

	private void vCenterRoute(HttpServletRequest req, HttpServletResponse resp, List<String> raw, String q) throws IOException {
		String method = req.getMethod();
		int n = raw.size();
		Seed.VCenterRec vc = inventory.vCenter(seg(raw, 3));
		if (vc == null) {
			throw new Reply(404, "no vCenter " + seg(raw, 3));
		}
		String sub = n > 4 ? raw.get(4) : "";
		if (method.equals("GET") && n == 5 && sub.equals("environment")) {
			ObjectNode data = mapper.createObjectNode();
			data.put("data", environment(vc));
			json(resp, 200, data);
			return;
		}
		if (method.equals("GET") && n == 5 && sub.equals("vms")) {
			json(resp, 200, vmList(vc, q, false));
			return;
		}
		if (method.equals("GET") && n == 5 && sub.equals("protectedvms")) {
			json(resp, 200, vmList(vc, q, true));
			return;
		}
		if (!sub.equals("protectedvms") || n < 7 || !raw.get(6).equals("backups")) {
			throw new Reply(404, "no route " + method + " /" + String.join("/", raw));
		}
		Vm vm = inventory.vmByUuid(seg(raw, 5));
		if (vm == null) {
			throw new Reply(404, "no protected VM " + seg(raw, 5));
		}
		if (method.equals("GET") && n == 7) {
			json(resp, 200, backupList(inventory.backupsOfVm(vm.uuid), q));
			return;
		}
		BackupRec backup = inventory.backup(seg(raw, 7));
		if (backup == null || !vm.uuid.equalsIgnoreCase(backup.vmUuid)) {
			throw new Reply(404, "no backup " + seg(raw, 7) + " of VM " + vm.uuid);
		}
		String cloneId = null;
		int op = 8;
		if (n > 9 && raw.get(8).equals("instances")) {
			cloneId = seg(raw, 9);
			boolean known = false;
			for (InstanceRec instance : backup.instances) {
				known |= instance.id.equals(cloneId);
			}
			if (!known) {
				throw new Reply(404, "no instance " + cloneId + " of backup " + backup.id);
			}
			op = 10;
		}
		if (!method.equals("POST") || n != op + 2 || !raw.get(op).equals("op")) {
			throw new Reply(404, "no route " + method + " /" + String.join("/", raw));
		}
		String body = body(req);
		if (raw.get(op + 1).equals("vmmount")) {
			ObjectNode mount = body.isEmpty() ? mapper.createObjectNode() : (ObjectNode) mapper.readTree(body);
			Vm target = vm;
			if (mount.has("targetVmMoref")) {
				target = inventory.vmByMoref(mount.path("targetVCenterHostname").getTextValue(), mount.get("targetVmMoref").getTextValue());
				if (target == null) {
					throw new Reply(404, "no target VM " + mount.get("targetVmMoref").getTextValue());
				}
			}
			String targetVc = mount.has("targetVCenterHostname") ? mount.get("targetVCenterHostname").getTextValue() : vc.name;
			created(req, resp, inventory.mount(targetVc, backup, cloneId, target));
		} else if (raw.get(op + 1).equals("recover")) {
			VMwareVmOpRecover recover = body.isEmpty() ? new VMwareVmOpRecover() : mapper.readValue(body, VMwareVmOpRecover.class);
			String targetVc = recover.getvCenterHostname() != null ? recover.getvCenterHostname() : vc.name;
			if (inventory.vCenter(targetVc) == null) {
				throw new Reply(400, "no vCenter " + targetVc);
			}
			boolean revert = recover.getRecoverMode() == RecoverMode.Revert || recover.getRecoverMode() == RecoverMode.Disk;
			created(req, resp, inventory.recover(targetVc, backup, revert ? null : recover.getVmName(), recover.isPowerOn()));
		} else {
			throw new Reply(404, "no operation " + raw.get(op + 1));
		}
	}

	private String environment(Seed.VCenterRec vc) {
		StringBuilder xml = new StringBuilder("<root name=\"").append(escape(vc.name)).append("\" hostname=\"")
				.append(escape(vc.hostname)).append("\">");
		for (Vm vm : inventory.seed().vms) {
			if (vc.name.equalsIgnoreCase(vm.vCenterName)) {
				xml.append("<vm name=\"").append(escape(vm.name)).append("\" morefId=\"").append(escape(vm.morefId))
						.append("\" uuid=\"").append(escape(vm.uuid)).append("\" hostMoref=\"").append(escape(vm.hostMoref))
						.append("\" protected=\"").append(inventory.isProtected(vm)).append("\"/>");
			}
		}
		return xml.append("</root>").toString();
	}

	private static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
	}

	private VmwareVmList vmList(Seed.VCenterRec vc, String q, boolean protectedOnly) {
		List<VmwareVm> vms = new ArrayList<VmwareVm>();
		synchronized (inventory) {
			for (Vm vm : inventory.seed().vms) {
				if (vc != null && !vc.name.equalsIgnoreCase(vm.vCenterName)) {
					continue;
				}
				if (protectedOnly && !inventory.isProtected(vm)) {
					continue;
				}
				Map<String, Object> attrs = new LinkedHashMap<String, Object>();
				attrs.put("name", vm.name);
				attrs.put("Uuid", vm.uuid);
				attrs.put("Hostname", vm.hostname);
				attrs.put("MorefId", vm.morefId);
				attrs.put("IpAddresses", vm.ipAddresses);
				attrs.put("PowerState", vm.powerState);
				attrs.put("vCenterName", vm.vCenterName);
				attrs.put("osId", vm.osId);
				if (Query.matches(attrs, q)) {
					vms.add(vmDto(vm));
				}
			}
		}
		VmwareVmList list = new VmwareVmList();
		list.setVms(vms);
		list.setCount(vms.size());
		return list;
	}

	private VmwareVm vmDto(Vm vm) {
		VmwareVm dto = new VmwareVm();
		dto.setName(vm.name);
		dto.setUuid(vm.uuid);
		dto.setHostname(vm.hostname);
		dto.setMorefId(vm.morefId);
		dto.setOsId(vm.osId);
		dto.setType("VMware");
		dto.setvCenterName(vm.vCenterName);
		return dto;
	}

	private VCenterList vCenterList() {
		List<VcenterInfo> list = new ArrayList<VcenterInfo>();
		for (Seed.VCenterRec vc : inventory.seed().vCenters) {
			VcenterInfo info = new VcenterInfo();
			info.setName(vc.name);
			info.setHostname(vc.hostname);
			list.add(info);
		}
		VCenterList dto = new VCenterList();
		dto.setVCenters(list);
		dto.setCount(list.size());
		return dto;
	}

	private VProxy vProxyDto(Seed.VProxyRec vProxy) {
		VProxy dto = new VProxy();
		dto.setHostname(vProxy.hostname);
		dto.setVProxyPort(vProxy.port);
		return dto;
	}

	// ---- policies and groups ------------------------------------------------------------------

	private void startWorkflow(HttpServletRequest req, HttpServletResponse resp, String policyName, String workflowName)
			throws IOException {
		PolicyRec policy = inventory.policy(policyName);
		WorkflowRec workflow = policy == null ? null : inventory.workflow(policy, workflowName);
		if (workflow == null) {
			throw new Reply(404, "no workflow " + workflowName + " in policy " + policyName);
		}
		String body = body(req);
		boolean restart = !body.isEmpty() && mapper.readValue(body, PolicyRestart.class).isRestart();
		created(req, resp, inventory.startWorkflow(policy, workflow, restart, null));
	}

	private void updateGroup(HttpServletRequest req, HttpServletResponse resp, String groupName) throws IOException {
		ProtectionGroupRec group = inventory.group(groupName);
		if (group == null) {
			throw new Reply(404, "no protection group " + groupName);
		}
		String body = body(req);
		VMwareWorkItemOpUpdate update = body.isEmpty() ? new VMwareWorkItemOpUpdate() : mapper.readValue(body, VMwareWorkItemOpUpdate.class);
		synchronized (inventory) {
			VmwareWorkItemSelection add = update.getAddWorkItems();
			if (add != null) {
				for (String uuid : nonNull(add.getVmUuids())) {
					if (inventory.vmByUuid(uuid) == null) {
						throw new Reply(400, "no VM " + uuid);
					}
					if (!group.workItems.contains(uuid)) {
						group.workItems.add(uuid);
					}
				}
				for (String moref : nonNull(add.getContainerMorefs())) {
					if (!group.workItems.contains(moref)) {
						group.workItems.add(moref);
					}
				}
				for (VMwareVmdkWorkItem disk : nonNull(add.getVmdks())) {
					String item = disk.getVmUuid() + "/" + disk.getDiskKey();
					if (!group.vmdks.contains(item)) {
						group.vmdks.add(item);
					}
				}
			}
			VmwareWorkItemSelection delete = update.getDeleteWorkItems();
			if (delete != null) {
				group.workItems.removeAll(nonNull(delete.getVmUuids()));
				group.workItems.removeAll(nonNull(delete.getContainerMorefs()));
				for (VMwareVmdkWorkItem disk : nonNull(delete.getVmdks())) {
					group.vmdks.remove(disk.getVmUuid() + "/" + disk.getDiskKey());
				}
			}
		}
		resp.setStatus(204);
	}

	private static <T> List<T> nonNull(List<T> list) {
		return list == null ? new ArrayList<T>() : list;
	}

	private ProtectionGroup groupDto(ProtectionGroupRec group) {
		ProtectionGroup dto = new ProtectionGroup();
		dto.setName(group.name);
		dto.setWorkItemType(group.workItemType);
		dto.setWorkItems(new ArrayList<String>(group.workItems));
		return dto;
	}

	private PolicyList policyList() {
		List<Policy> policies = new ArrayList<Policy>();
		for (PolicyRec rec : inventory.seed().policies) {
			Policy policy = new Policy();
			policy.setName(rec.name);
			policy.setComment(rec.comment);
			List<PolicyWorkflow> workflows = new ArrayList<PolicyWorkflow>();
			for (WorkflowRec wf : rec.workflows) {
				PolicyWorkflow workflow = new PolicyWorkflow();
				workflow.setName(wf.name);
				workflow.setDescription(wf.description);
				workflow.setProtectionGroups(new ArrayList<String>(wf.protectionGroups));
				List<PolicyAction> actions = new ArrayList<PolicyAction>();
				for (Seed.ActionRec ar : wf.actions) {
					PolicyAction action = new PolicyAction();
					action.setActionName(ar.actionName);
					// every action carries its type's data; a backup action's names its vProxy pool
					ActionSpecificData data = new ActionSpecificData();
					if ("backup".equals(ar.actionName)) {
						BackupAction backup = new BackupAction();
						backup.setBackupSpecificData(new BackupSpecificData());
						if (ar.destinationPool != null) {
							VmwareVProxyBackup vProxy = new VmwareVProxyBackup();
							vProxy.setDestinationPool(ar.destinationPool);
							backup.getBackupSpecificData().setVmwareVProxy(vProxy);
						}
						data.setBackup(backup);
					}
					action.setActionSpecificData(data);
					actions.add(action);
				}
				workflow.setActions(actions);
				workflows.add(workflow);
			}
			policy.setWorkflows(workflows);
			policies.add(policy);
		}
		PolicyList list = new PolicyList();
		list.setPolicies(policies);
		list.setCount(policies.size());
		return list;
	}

	// ---- clients, backups, volumes, devices, users --------------------------------------------

	private ClientList clientList(String q) {
		List<Client> clients = new ArrayList<Client>();
		long sequence = 1;
		for (Seed.ClientRec rec : inventory.seed().clients) {
			Map<String, Object> attrs = new LinkedHashMap<String, Object>();
			attrs.put("HostName", rec.hostname);
			attrs.put("resourceId", rec.id);
			if (Query.matches(attrs, q)) {
				Client client = new Client();
				client.setHostname(rec.hostname);
				ResourceId id = new ResourceId();
				id.setId(rec.id);
				id.setSequence(sequence);
				client.setResourceId(id);
				clients.add(client);
			}
			sequence++;
		}
		ClientList list = new ClientList();
		list.setClients(clients);
		list.setCount(clients.size());
		return list;
	}

	private BackupList backupList(List<BackupRec> backups, String q) {
		List<Backup> list = new ArrayList<Backup>();
		synchronized (inventory) {
			for (BackupRec rec : backups) {
				Map<String, Object> attrs = new LinkedHashMap<String, Object>();
				attrs.put("id", rec.id);
				attrs.put("name", rec.name);
				attrs.put("clientId", rec.clientId);
				attrs.put("clientHostname", rec.clientHostname);
				attrs.put("level", rec.level);
				attrs.put("vmUuid", rec.vmUuid);
				if (Query.matches(attrs, q)) {
					list.add(backupDto(rec));
				}
			}
		}
		BackupList dto = new BackupList();
		dto.setBackups(list);
		dto.setCount(list.size());
		return dto;
	}

	private Backup backupDto(BackupRec rec) {
		Backup backup = new Backup();
		backup.setId(rec.id);
		backup.setName(rec.name);
		backup.setClientId(rec.clientId);
		backup.setClientHostname(rec.clientHostname);
		backup.setLevel(rec.level);
		if (rec.saveTime != null) {
			GregorianCalendar saved = (GregorianCalendar) DatatypeConverter.parseDateTime(rec.saveTime);
			XMLGregorianCalendar time = xmlTime(saved);
			backup.setSaveTime(time);
			backup.setCreationTime(time);
			// This stub gives every backup a retention time of its save time plus one calendar
			// month, whereas the real server reports each save set's own retention from its policy
			// settings. For example, a save time of 31 January becomes the last day of February,
			// because GregorianCalendar clamps the day.
			saved.add(GregorianCalendar.MONTH, 1);
			backup.setRetentionTime(xmlTime(saved));
		}
		Size size = new Size();
		size.setUnit("Byte");
		size.setValue(rec.sizeBytes);
		backup.setSize(size);
		List<BackupIntance> instances = new ArrayList<BackupIntance>();
		for (InstanceRec ir : rec.instances) {
			BackupIntance instance = new BackupIntance();
			instance.setId(ir.id);
			instance.setClone(ir.clone);
			instance.setStatus(BackupStatus.fromValue(ir.status));
			instance.setVolumeIds(new ArrayList<String>(ir.volumeIds));
			instances.add(instance);
		}
		backup.setInstances(instances);
		// a VM backup's attributes: its VM's UUID, name, vCenter and moref
		List<Attr> attributes = new ArrayList<Attr>();
		Vm vm = inventory.vmByUuid(rec.vmUuid);
		if (vm != null) {
			VmInformation info = new VmInformation();
			info.setVmMoref(vm.morefId);
			info.setHostMoref(vm.hostMoref);
			info.setvCenterHostname(vm.vCenterName);
			backup.setVmInformation(info);
			attributes.add(attr("*vm_uuid", vm.uuid));
			attributes.add(attr("*vm_name", vm.name));
			attributes.add(attr("*vcenter_hostname", vm.vCenterName));
			attributes.add(attr("*vm_moref", vm.morefId));
		}
		backup.setAttributes(attributes);
		return backup;
	}

	private static Attr attr(String key, String value) {
		Attr attr = new Attr();
		attr.setKey(key);
		attr.setValues(Collections.singletonList(value));
		return attr;
	}

	private static XMLGregorianCalendar xmlTime(GregorianCalendar calendar) {
		try {
			return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private VolumeList volumeList() {
		List<Volume> volumes = new ArrayList<Volume>();
		for (Seed.VolumeRec rec : inventory.seed().volumes) {
			Volume volume = new Volume();
			volume.setId(rec.id);
			volume.setName(rec.name);
			volume.setFamily(rec.family);
			volume.setLocation(rec.location);
			volumes.add(volume);
		}
		VolumeList list = new VolumeList();
		list.setVolumes(volumes);
		list.setCount(volumes.size());
		return list;
	}

	private DeviceList deviceList() {
		List<Device> devices = new ArrayList<Device>();
		for (Seed.DeviceRec rec : inventory.seed().devices) {
			Device device = new Device();
			device.setName(rec.name);
			device.setMediaType(rec.mediaType);
			device.setDataDomainHost(rec.dataDomainHost);
			device.setMountedVolume(rec.mountedVolume);
			device.setStatus(DeviceStatus.fromValue(rec.status));
			devices.add(device);
		}
		DeviceList list = new DeviceList();
		list.setDevices(devices);
		list.setCount(devices.size());
		return list;
	}

	private UserGroupList userGroups(String q) {
		List<UserGroup> groups = new ArrayList<UserGroup>();
		for (Seed.Group rec : inventory.seed().userGroups) {
			Map<String, Object> attrs = new LinkedHashMap<String, Object>();
			attrs.put("name", rec.name);
			List<String> roles = new ArrayList<String>(rec.externalRoles);
			roles.add(rec.name);
			attrs.put("externalRoles", roles);
			attrs.put("privileges", rec.privileges);
			if (Query.matches(attrs, q)) {
				UserGroup group = new UserGroup();
				group.setName(rec.name);
				group.setPrivileges(new ArrayList<String>(rec.privileges));
				groups.add(group);
			}
		}
		UserGroupList list = new UserGroupList();
		list.setUserGroups(groups);
		list.setCount(groups.size());
		return list;
	}

	// ---- jobs ---------------------------------------------------------------------------------

	private ObjectNode jobList(String q) {
		ObjectNode list = mapper.createObjectNode();
		ArrayNode jobs = list.putArray("jobs");
		synchronized (inventory) {
			for (JobRec job : inventory.jobs()) {
				if (Query.matches(jobAttributes(job), q)) {
					jobs.add(jobNode(job));
				}
			}
		}
		list.put("count", jobs.size());
		return list;
	}

	private static Map<String, Object> jobAttributes(JobRec job) {
		Map<String, Object> attrs = new LinkedHashMap<String, Object>();
		attrs.put("id", job.id);
		attrs.put("jobId", job.id);
		attrs.put("name", job.name);
		attrs.put("type", job.type);
		attrs.put("state", job.state);
		attrs.put("completionStatus", job.completionStatus);
		attrs.put("SaveSetId", job.saveSetId);
		attrs.put("parentJobId", job.parentJobId);
		attrs.put("vProxyMountSessionId", job.vProxyMountSessionId);
		attrs.put("vProxyMountState", job.vProxyMountState);
		attrs.put("clientHostname", job.clientHostname);
		return attrs;
	}

	/** The job as the Job DTO writes it, with the fields a MountJob and the job views read. */
	private ObjectNode jobNode(JobRec job) {
		Job dto = new Job();
		dto.setId(job.id);
		dto.setName(job.name);
		dto.setType(job.type);
		dto.setState(job.state);
		dto.setVProxyMountSessionId(job.vProxyMountSessionId);
		dto.setvProxyMountState(job.vProxyMountState);
		ObjectNode node = mapper.valueToTree(dto);
		node.put("exitCode", job.exitCode);
		if (job.completionStatus != null) {
			node.put("completionStatus", job.completionStatus);
		}
		if (job.saveSetId != null) {
			node.put("saveSetId", job.saveSetId);
		}
		if (job.parentJobId != 0) {
			node.put("parentJobId", job.parentJobId);
		}
		if (job.clientHostname != null) {
			node.put("clientHostname", job.clientHostname);
		}
		node.put("startTime", DatatypeConverter.printDateTime(calendar(job.startTime)));
		if (job.endTime != null) {
			node.put("endTime", DatatypeConverter.printDateTime(calendar(job.endTime)));
		}
		return node;
	}

	private static GregorianCalendar calendar(java.util.Date date) {
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(date);
		return c;
	}

	private JobIndicationList indications(String q) {
		List<JobIndication> list = new ArrayList<JobIndication>();
		synchronized (inventory) {
			for (JobRec job : inventory.jobs()) {
				Map<String, Object> attrs = new LinkedHashMap<String, Object>();
				attrs.put("jobId", job.id);
				if (!Query.matches(attrs, q)) {
					continue;
				}
				for (String message : job.indications) {
					JobIndication indication = new JobIndication();
					indication.setJobId(job.id);
					indication.setMessage(message);
					list.add(indication);
				}
			}
		}
		JobIndicationList dto = new JobIndicationList();
		dto.setJobIndications(list);
		dto.setCount(list.size());
		return dto;
	}

	private static long jobId(String text) {
		try {
			return Long.parseLong(text);
		} catch (NumberFormatException e) {
			throw new Reply(404, "no job " + text);
		}
	}

	// ---- plumbing -----------------------------------------------------------------------------

	/** Segment i decoded once. */
	private static String seg(List<String> raw, int i) {
		return decode(raw.get(i));
	}

	/** Segment i decoded twice: the callers encode policy, workflow and group names twice. */
	private static String name(List<String> raw, int i) {
		return decode(decode(raw.get(i)));
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String body(HttpServletRequest req) throws IOException {
		StringBuilder body = new StringBuilder();
		char[] buffer = new char[4096];
		int read;
		java.io.Reader reader = req.getReader();
		while ((read = reader.read(buffer)) > 0) {
			body.append(buffer, 0, read);
		}
		return body.toString().trim();
	}

	private static String link(HttpServletRequest req, String path) {
		return req.getScheme() + "://" + req.getServerName() + ":" + req.getServerPort() + BASE + "/v2" + path;
	}

	private void created(HttpServletRequest req, HttpServletResponse resp, JobRec job) throws IOException {
		resp.setHeader("Location", link(req, "/global/jobs/" + job.id));
		json(resp, 201, jobNode(job));
	}

	private void json(HttpServletResponse resp, int status, Object body) throws IOException {
		resp.setStatus(status);
		resp.setContentType("application/json");
		resp.setCharacterEncoding("UTF-8");
		mapper.writeValue(resp.getWriter(), body);
	}

	private void xml(HttpServletResponse resp, JAXBElement<?> element) throws IOException {
		try {
			Marshaller marshaller = JAXBContext.newInstance(element.getDeclaredType()).createMarshaller();
			StringWriter out = new StringWriter();
			marshaller.marshal(element, out);
			resp.setStatus(200);
			resp.setContentType("application/xml");
			resp.setCharacterEncoding("UTF-8");
			resp.getWriter().write(out.toString());
		} catch (javax.xml.bind.JAXBException e) {
			throw new IllegalStateException(e);
		}
	}

	private void error(HttpServletResponse resp, int status, String message) throws IOException {
		ObjectNode error = mapper.createObjectNode();
		error.put("status", status);
		error.put("message", message);
		json(resp, status, error);
	}
}
