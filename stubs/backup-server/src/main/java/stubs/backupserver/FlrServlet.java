/*
 * Stand-in for a vProxy's file-level-restore REST API (stubs/backup-server): the /api/v1 mount,
 * browse and recover sessions that 005 vproxyapi.impl.FlrMountPoints calls, answered from the
 * stand-in's inventory in the JSON shapes of the 006 vproxyapi DTOs.
 */
package stubs.backupserver;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.DatatypeConverter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.node.ObjectNode;

import com.emc.nw.model.vproxyapi.Actions;
import com.emc.nw.model.vproxyapi.BackupDevice;
import com.emc.nw.model.vproxyapi.BrowseConfig;
import com.emc.nw.model.vproxyapi.BrowseConfigSession;
import com.emc.nw.model.vproxyapi.BrowseSession;
import com.emc.nw.model.vproxyapi.Error;
import com.emc.nw.model.vproxyapi.FileList;
import com.emc.nw.model.vproxyapi.FlrBrowseDirectoryContents;
import com.emc.nw.model.vproxyapi.MountSessionConfig;
import com.emc.nw.model.vproxyapi.MountSessions;
import com.emc.nw.model.vproxyapi.RecoverConfig;
import com.emc.nw.model.vproxyapi.RecoverConfigSession;
import com.emc.nw.model.vproxyapi.RecoverSession;
import com.emc.nw.model.vproxyapi.Status;
import com.emc.nw.model.vproxyapi.TargetVm;
import com.emc.nw.model.vproxyapi.VCenter;

import stubs.backupserver.FileTree.Entry;
import stubs.backupserver.Inventory.BrowseRec;
import stubs.backupserver.Inventory.MountRec;
import stubs.backupserver.Inventory.RecoverRec;
import stubs.backupserver.Seed.FileRec;

/**
 * Serves "/api/v1/FlrMountSessions", "/api/v1/FlrBrowseSessions" and "/api/v1/FlrRecoverSessions".
 * The appliance sends no credentials here; the sessions exist only for mounts the backup server
 * made.
 */
public class FlrServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	private static final Log log = LogFactory.getLog(FlrServlet.class);

	private static final String BASE = "/api/v1";
	private static final Pattern FILTER = Pattern.compile("([A-Za-z]+)([=<>]+)(.*)");

	private final Inventory inventory;
	private final ObjectMapper mapper = new ObjectMapper();

	public FlrServlet(Inventory inventory) {
		this.inventory = inventory;
		mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		mapper.setSerializationConfig(mapper.getSerializationConfig().withSerializationInclusion(JsonSerialize.Inclusion.NON_NULL));
	}

	@Override
	protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String uri = req.getRequestURI();
		List<String> segs = new ArrayList<String>();
		for (String part : uri.substring(Math.min(uri.length(), BASE.length())).split("/")) {
			if (!part.isEmpty()) {
				segs.add(decode(part));
			}
		}
		log.info(req.getMethod() + " " + uri + (req.getQueryString() != null ? "?" + req.getQueryString() : ""));
		try {
			route(req, resp, segs);
		} catch (NwRestServlet.Reply reply) {
			error(resp, reply.status, reply.getMessage());
		} catch (org.codehaus.jackson.JsonProcessingException e) {
			error(resp, 400, "bad request body: " + e.getMessage());
		} catch (RuntimeException e) {
			log.warn("request failed: " + uri, e);
			error(resp, 500, String.valueOf(e.getMessage()));
		}
	}

	private void route(HttpServletRequest req, HttpServletResponse resp, List<String> segs) throws IOException {
		String method = req.getMethod();
		int n = segs.size();
		String kind = n > 0 ? segs.get(0) : "";
		if (kind.equals("FlrMountSessions")) {
			if (n == 1 && method.equals("GET")) {
				List<MountSessions> list = new ArrayList<MountSessions>();
				for (MountRec mount : inventory.mounts()) {
					list.add(mountDto(mount));
				}
				json(resp, 200, list);
				return;
			}
			MountRec mount = n == 2 ? inventory.mount(segs.get(1)) : null;
			if (mount == null) {
				throw new NwRestServlet.Reply(404, "no mount session " + (n > 1 ? segs.get(1) : ""));
			}
			if (method.equals("GET")) {
				json(resp, 200, mountDto(mount));
			} else if (method.equals("DELETE")) {
				inventory.unmount(mount);
				resp.setStatus(202);
			} else {
				throw new NwRestServlet.Reply(405, method + " not allowed");
			}
			return;
		}
		if (kind.equals("FlrBrowseSessions")) {
			browseRoute(req, resp, segs);
			return;
		}
		if (kind.equals("FlrRecoverSessions")) {
			recoverRoute(req, resp, segs);
			return;
		}
		throw new NwRestServlet.Reply(404, "no route " + method + " " + req.getRequestURI());
	}

	// ---- browse -------------------------------------------------------------------------------

	private void browseRoute(HttpServletRequest req, HttpServletResponse resp, List<String> segs) throws IOException {
		String method = req.getMethod();
		int n = segs.size();
		if (n == 1 && method.equals("GET")) {
			String mountId = param(req, "FlrMountSessionId");
			List<BrowseSession> list = new ArrayList<BrowseSession>();
			for (BrowseRec browse : inventory.browses()) {
				if (mountId == null || mountId.equals(browse.mountId)) {
					list.add(browseDto(browse));
				}
			}
			json(resp, 200, list);
			return;
		}
		if (n == 1 && method.equals("POST")) {
			BrowseConfig config = mapper.readValue(body(req), BrowseConfigSession.class).getConfig();
			MountRec mount = config == null ? null : inventory.mount(config.getFlrMountSessionId());
			if (mount == null) {
				throw new NwRestServlet.Reply(404, "no mount session " + (config == null ? null : config.getFlrMountSessionId()));
			}
			if (!"Mounted".equals(mount.state)) {
				throw new NwRestServlet.Reply(409, "mount session " + mount.id + " is " + mount.state);
			}
			BrowseRec browse = inventory.newBrowse(mount);
			apply(browse, config);
			json(resp, 201, browseDto(browse));
			return;
		}
		BrowseRec browse = n >= 2 ? inventory.browse(segs.get(1)) : null;
		if (browse == null) {
			throw new NwRestServlet.Reply(404, "no browse session " + (n > 1 ? segs.get(1) : ""));
		}
		if (n == 2 && method.equals("GET")) {
			json(resp, 200, browseDto(browse));
		} else if (n == 2 && method.equals("PUT")) {
			BrowseConfig config = mapper.readValue(body(req), BrowseConfigSession.class).getConfig();
			if (config != null) {
				synchronized (inventory) {
					apply(browse, config);
				}
			}
			json(resp, 200, browseDto(browse));
		} else if (n == 2 && method.equals("DELETE")) {
			inventory.deleteBrowse(browse.id);
			resp.setStatus(204);
		} else if (n == 3 && segs.get(2).equals("contents") && method.equals("GET")) {
			contents(req, resp, browse);
		} else {
			throw new NwRestServlet.Reply(405, method + " not allowed");
		}
	}

	private static void apply(BrowseRec browse, BrowseConfig config) {
		browse.browseDestination = config.isBrowseDestination();
		browse.cwd = config.getCurrentWorkingDirectory() == null ? "" : config.getCurrentWorkingDirectory();
		browse.logTag = config.getLogTag();
		browse.cacheRetentionSeconds = config.getCacheRetentionSeconds();
	}

	private void contents(HttpServletRequest req, HttpServletResponse resp, BrowseRec browse) throws IOException {
		MountRec mount = inventory.mount(browse.mountId);
		if (mount == null || !"Mounted".equals(mount.state)) {
			resp.setStatus(204);
			return;
		}
		List<String> parts = queryParts(req);
		String sortField = "Name";
		boolean ascending = true;
		int pageSize = 100;
		int pageNumber = 1;
		List<String> filters = new ArrayList<String>();
		for (String part : parts) {
			int eq = part.indexOf('=');
			if (eq < 0) {
				continue;
			}
			String key = part.substring(0, eq);
			String value = decode(part.substring(eq + 1));
			if (key.equalsIgnoreCase("SortField")) {
				sortField = value;
			} else if (key.equalsIgnoreCase("SortAscending")) {
				ascending = !value.equalsIgnoreCase("No");
			} else if (key.equalsIgnoreCase("PageSize")) {
				pageSize = Math.max(1, Integer.parseInt(value));
			} else if (key.equalsIgnoreCase("PageNumber")) {
				pageNumber = Math.max(1, Integer.parseInt(value));
			} else if (key.equalsIgnoreCase("Filter")) {
				filters.add(value);
			}
		}
		FlrBrowseDirectoryContents contents = new FlrBrowseDirectoryContents();
		List<Entry> entries;
		synchronized (inventory) {
			List<FileRec> files = inventory.browseFiles(browse);
			if (!FileTree.isDirectory(files, browse.cwd)) {
				Error error = new Error();
				error.setCode(2);
				error.setText("No such directory: " + browse.cwd);
				contents.setError(error);
				contents.setTotalObjects(0);
				contents.setNoMoreData(true);
				contents.setFileListEntry(new ArrayList<FileList>());
				json(resp, 200, contents);
				return;
			}
			entries = FileTree.list(files, browse.cwd);
		}
		List<Entry> matching = new ArrayList<Entry>();
		for (Entry entry : entries) {
			boolean keep = true;
			for (String filter : filters) {
				keep &= accepts(entry, filter);
			}
			if (keep) {
				matching.add(entry);
			}
		}
		sort(matching, sortField, ascending);
		int from = Math.min(matching.size(), (pageNumber - 1) * pageSize);
		int to = Math.min(matching.size(), from + pageSize);
		List<FileList> page = new ArrayList<FileList>();
		for (Entry entry : matching.subList(from, to)) {
			FileList file = new FileList();
			file.setFileName(entry.name);
			file.setFileType(entry.directory ? "directory" : "file");
			file.setFileSize(entry.size);
			if (entry.modified != null) {
				file.setFileModificationTime(DatatypeConverter.parseDateTime(entry.modified).getTime());
			}
			page.add(file);
		}
		contents.setFileListEntry(page);
		contents.setTotalObjects(matching.size());
		contents.setNoMoreData(to >= matching.size());
		if (matching.isEmpty()) {
			Error error = new Error();
			error.setCode(1);
			error.setText("No objects match in " + browse.cwd);
			contents.setError(error);
		}
		JsonNode tree = mapper.valueToTree(contents);
		rfc3339Times(tree);
		json(resp, 200, tree);
	}

	/** The vProxy writes FileModificationTime as an RFC 3339 timestamp, not as milliseconds. */
	private static void rfc3339Times(JsonNode node) {
		if (node.isObject()) {
			JsonNode time = node.get("FileModificationTime");
			if (time != null && time.isNumber()) {
				SimpleDateFormat rfc3339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
				rfc3339.setTimeZone(TimeZone.getTimeZone("UTC"));
				((ObjectNode) node).put("FileModificationTime", rfc3339.format(new Date(time.getLongValue())));
			}
		}
		for (JsonNode child : node) {
			rfc3339Times(child);
		}
	}

	private static void sort(List<Entry> entries, String field, boolean ascending) {
		Comparator<Entry> order;
		if (field.equalsIgnoreCase("Size")) {
			order = Comparator.comparingLong(e -> e.size);
		} else if (field.equalsIgnoreCase("ModificationTime")) {
			order = Comparator.comparing(e -> e.modified == null ? "" : e.modified);
		} else {
			order = Comparator.comparing(e -> e.name.toLowerCase());
		}
		Collections.sort(entries, ascending ? order : order.reversed());
	}

	/** One Filter term: FileName, FileSize or FileModificationTime, an operator and a value. */
	private static boolean accepts(Entry entry, String filter) {
		Matcher m = FILTER.matcher(filter);
		if (!m.matches()) {
			throw new NwRestServlet.Reply(400, "bad filter " + filter);
		}
		String field = m.group(1);
		String op = m.group(2);
		String value = m.group(3);
		int cmp;
		if (field.equalsIgnoreCase("FileName")) {
			if ((op.equals("==") || op.equals("=")) && (value.contains("*") || value.contains("?"))) {
				String regex = "\\Q" + value.replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q") + "\\E";
				return Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(entry.name).matches();
			}
			cmp = entry.name.compareToIgnoreCase(value);
		} else if (field.equalsIgnoreCase("FileSize")) {
			cmp = Long.compare(entry.size, Long.parseLong(value.trim()));
		} else if (field.equalsIgnoreCase("FileModificationTime")) {
			if (entry.modified == null) {
				return false;
			}
			cmp = DatatypeConverter.parseDateTime(entry.modified).compareTo(DatatypeConverter.parseDateTime(value.trim()));
		} else {
			throw new NwRestServlet.Reply(400, "bad filter field " + field);
		}
		switch (op) {
		case "=":
		case "==":
			return cmp == 0;
		case "<>":
			return cmp != 0;
		case "<":
		case "<<":
			return cmp < 0;
		case ">":
		case ">>":
			return cmp > 0;
		case "<=":
			return cmp <= 0;
		case ">=":
			return cmp >= 0;
		default:
			throw new NwRestServlet.Reply(400, "bad filter operator " + op);
		}
	}

	// ---- recover ------------------------------------------------------------------------------

	private void recoverRoute(HttpServletRequest req, HttpServletResponse resp, List<String> segs) throws IOException {
		String method = req.getMethod();
		int n = segs.size();
		if (n == 1 && method.equals("GET")) {
			String mountId = param(req, "FlrMountSessionId");
			List<RecoverSession> list = new ArrayList<RecoverSession>();
			for (RecoverRec recover : inventory.recovers()) {
				if (mountId == null || mountId.equals(recover.mountId)) {
					list.add(recoverDto(recover));
				}
			}
			json(resp, 200, list);
			return;
		}
		if (n == 1 && method.equals("POST")) {
			RecoverConfig config = mapper.readValue(body(req), RecoverConfigSession.class).getConfig();
			MountRec mount = config == null ? null : inventory.mount(config.getFlrMountSessionId());
			if (mount == null) {
				throw new NwRestServlet.Reply(404, "no mount session " + (config == null ? null : config.getFlrMountSessionId()));
			}
			if (config.getTargetDirectory() == null) {
				throw new NwRestServlet.Reply(400, "no target directory");
			}
			RecoverRec recover;
			synchronized (inventory) {
				recover = inventory.newRecover(mount);
				recover.targetDirectory = config.getTargetDirectory();
				recover.overwrite = config.isOverwriteExisting();
				recover.logTag = config.getLogTag();
				addObjects(recover, config);
			}
			json(resp, 201, recoverDto(recover));
			return;
		}
		RecoverRec recover = n >= 2 ? inventory.recover(segs.get(1)) : null;
		if (recover == null) {
			throw new NwRestServlet.Reply(404, "no recover session " + (n > 1 ? segs.get(1) : ""));
		}
		if (n == 2 && method.equals("GET")) {
			json(resp, 200, recoverDto(recover));
		} else if (n == 2 && method.equals("PUT")) {
			RecoverConfig config = mapper.readValue(body(req), RecoverConfigSession.class).getConfig();
			synchronized (inventory) {
				if (!"Pending".equals(recover.state)) {
					throw new NwRestServlet.Reply(409, "recover session " + recover.id + " is " + recover.state);
				}
				if (config != null) {
					recover.overwrite = config.isOverwriteExisting();
					addObjects(recover, config);
				}
			}
			json(resp, 200, recoverDto(recover));
		} else if (n == 2 && method.equals("DELETE")) {
			synchronized (inventory) {
				if ("Queued".equals(recover.state) || "Running".equals(recover.state)) {
					throw new NwRestServlet.Reply(409, "recover session " + recover.id + " is " + recover.state);
				}
				inventory.deleteRecover(recover.id);
			}
			resp.setStatus(204);
		} else if (n == 3 && segs.get(2).equals("activity") && method.equals("DELETE")) {
			if (!inventory.cancelRecover(recover)) {
				throw new NwRestServlet.Reply(409, "recover session " + recover.id + " is " + recover.state);
			}
			resp.setStatus(202);
		} else if (n == 3 && segs.get(2).equals("log") && method.equals("GET")) {
			resp.setStatus(200);
			resp.setContentType("text/plain");
			resp.setCharacterEncoding("UTF-8");
			synchronized (inventory) {
				resp.getWriter().write(recover.log.toString());
			}
		} else {
			throw new NwRestServlet.Reply(405, method + " not allowed");
		}
	}

	/** Adds the config's objects; without more to come the recover is queued. */
	private void addObjects(RecoverRec recover, RecoverConfig config) {
		if (config.getSourceObjects() != null) {
			for (String source : config.getSourceObjects()) {
				if (!recover.sourceObjects.contains(source)) {
					recover.sourceObjects.add(source);
				}
			}
		}
		recover.moreObjects = config.isMoreObjects();
		if (!recover.moreObjects) {
			if (recover.sourceObjects.isEmpty()) {
				throw new NwRestServlet.Reply(400, "nothing to recover");
			}
			inventory.queueRecover(recover);
		}
	}

	// ---- DTOs ---------------------------------------------------------------------------------

	private MountSessions mountDto(MountRec mount) {
		synchronized (inventory) {
			MountSessionConfig config = new MountSessionConfig();
			config.setSessionId(mount.id);
			config.setLogTag("FLR_Mount_" + mount.id);
			config.setMountpointPath("/mnt/flr/" + mount.id);
			VCenter vc = new VCenter();
			vc.setHostName(mount.vCenterHostname);
			vc.setTcpPort(443);
			config.setVcenter(vc);
			TargetVm vm = new TargetVm();
			vm.setVmName(mount.targetVmName);
			vm.setMorefId(mount.targetVmMoref);
			config.setTargetVm(vm);
			BackupDevice device = new BackupDevice();
			device.setDeviceType(inventory.seed().devices.isEmpty() ? "disk" : inventory.seed().devices.get(0).mediaType);
			device.setHostName(inventory.seed().devices.isEmpty() ? null : inventory.seed().devices.get(0).dataDomainHost);
			device.setBackupPath(mount.backupId + (mount.cloneId != null ? "/" + mount.cloneId : ""));
			config.setBackupDevice(device);
			MountSessions dto = new MountSessions();
			dto.setConfig(config);
			dto.setStatus(status(mount.state, "backup " + mount.backupId + " " + mount.state.toLowerCase(), mount.startTime, mount.endTime));
			Actions actions = new Actions();
			actions.setGetSession(BASE.substring(1) + "/FlrMountSessions/" + mount.id);
			actions.setUnmount(BASE.substring(1) + "/FlrMountSessions/" + mount.id);
			actions.setGetAllSessions(BASE.substring(1) + "/FlrMountSessions");
			dto.setActions(actions);
			return dto;
		}
	}

	private BrowseSession browseDto(BrowseRec browse) {
		synchronized (inventory) {
			BrowseConfig config = new BrowseConfig();
			config.setSessionId(browse.id);
			config.setFlrMountSessionId(browse.mountId);
			config.setCurrentWorkingDirectory(browse.cwd);
			config.setBrowseDestination(browse.browseDestination);
			config.setLogTag(browse.logTag);
			config.setCacheRetentionSeconds(browse.cacheRetentionSeconds);
			BrowseSession dto = new BrowseSession();
			dto.setConfig(config);
			dto.setStatus(status("Ready", "browsing " + browse.cwd, browse.startTime, null));
			String self = BASE.substring(1) + "/FlrBrowseSessions/" + browse.id;
			Actions actions = new Actions();
			actions.setGetSession(self);
			actions.setChangeSession(self);
			actions.setDeleteSession(self);
			actions.setGetDirectoryContents(self + "/contents");
			dto.setActions(actions);
			return dto;
		}
	}

	private RecoverSession recoverDto(RecoverRec recover) {
		synchronized (inventory) {
			RecoverConfig config = new RecoverConfig();
			config.setSessionId(recover.id);
			config.setFlrMountSessionId(recover.mountId);
			config.setTargetDirectory(recover.targetDirectory);
			config.setSourceObjects(new ArrayList<String>(recover.sourceObjects));
			config.setOverwriteExisting(recover.overwrite);
			config.setMoreObjects(recover.moreObjects);
			config.setLogTag(recover.logTag);
			RecoverSession dto = new RecoverSession();
			dto.setConfig(config);
			Status status = status(recover.state, recover.description, recover.startTime, recover.endTime);
			status.setBytesMoved(recover.bytesMoved);
			status.setFilesMoved(recover.filesMoved);
			status.setProgress("Completed".equals(recover.state) ? 100 : 0);
			dto.setStatus(status);
			String self = BASE.substring(1) + "/FlrRecoverSessions/" + recover.id;
			Actions actions = new Actions();
			actions.setGetSession(self);
			actions.setChangeSession(self);
			actions.setDeleteSession(self);
			actions.setCancelActivity(self + "/activity");
			actions.setGetSessionLog(self + "/log");
			dto.setActions(actions);
			return dto;
		}
	}

	private static Status status(String state, String description, Date start, Date end) {
		Status status = new Status();
		status.setState(state);
		status.setDescription(description);
		status.setStartTime(start);
		status.setEndTime(end);
		if ("Failed".equals(state)) {
			Error error = new Error();
			error.setCode(1);
			error.setText(description);
			status.setError(error);
		}
		return status;
	}

	// ---- plumbing -----------------------------------------------------------------------------

	/** The query's parts: the API separates them with ';' as well as '&'. */
	private static List<String> queryParts(HttpServletRequest req) {
		List<String> parts = new ArrayList<String>();
		String query = req.getQueryString();
		if (query != null) {
			for (String part : query.split("[;&]")) {
				if (!part.isEmpty()) {
					parts.add(part);
				}
			}
		}
		return parts;
	}

	private static String param(HttpServletRequest req, String name) {
		for (String part : queryParts(req)) {
			if (part.startsWith(name + "=")) {
				return decode(part.substring(name.length() + 1));
			}
		}
		return null;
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
		if (body.toString().trim().isEmpty()) {
			throw new NwRestServlet.Reply(400, "no body");
		}
		return body.toString();
	}

	private void json(HttpServletResponse resp, int status, Object body) throws IOException {
		resp.setStatus(status);
		resp.setContentType("application/json");
		resp.setCharacterEncoding("UTF-8");
		mapper.writeValue(resp.getWriter(), body);
	}

	private void error(HttpServletResponse resp, int status, String message) throws IOException {
		ObjectNode error = mapper.createObjectNode();
		error.put("status", status);
		error.put("message", message);
		json(resp, status, error);
	}
}
