package com.emc.nw.business;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.emc.nw.client.JobState;
import com.emc.nw.common.event.VDPEventServiceImpl;
import com.emc.nw.common.license.HostVmwareLicenseChecker;
import com.emc.nw.common.license.LicenseServiceImpl;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.common.vi.ViJavaAccess;
import com.emc.nw.common.vi.VcenterInfoConfigFileManagerImpl;
import com.emc.nw.common.vi.ViJavaServiceInstanceMonitorImpl;
import com.emc.nw.common.vi.ViJavaServiceInstanceProviderImpl;
import com.emc.nw.events.EventUtils;
import com.emc.nw.model.BackupJob;
import com.emc.nw.model.NwReferenceId;
import com.emc.nw.model.VMBaseObject;
import com.emc.nw.model.error.VdrOperationResult;
import com.emc.nw.model.parameters.backupjob.BackupJobCancelSubBackupJobInput;
import com.emc.nw.model.parameters.backupjob.BackupJobCancelSubBackupJobOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobCreateInput;
import com.emc.nw.model.parameters.backupjob.BackupJobCreateOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobDeleteInput;
import com.emc.nw.model.parameters.backupjob.BackupJobEditInput;
import com.emc.nw.model.parameters.backupjob.BackupJobExistsInput;
import com.emc.nw.model.parameters.backupjob.BackupJobGetOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobStartInput;
import com.emc.nw.model.parameters.base.NwBaseOutput;
import com.emc.nw.model.parameters.base.NwOutput;
import com.emc.nw.model.parameters.base.NwOutputList;
import com.emc.nw.model.parameters.base.NwOutputMultipleList;
import com.emc.nw.server.VDPMcSdkUtil;
import com.emc.nw.services.BackupExecutionServiceWS;
import com.emc.nw.services.HttpSessionProviderImpl;
import com.emc.nw.utility.AttributeContainer;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * NwBackupJobBusiness (and BackupExecutionServiceWS) as Spring wires them, against the backup
 * server's nsrvmws services on 127.0.0.1. The stored backup-server settings point at them.
 */
public class NwBackupJobBusinessTest {

	/**
	 * One server instance serves every test; its package-private collections are read and cleared
	 * directly from here.
	 */
	private static final PolicyServer server = new PolicyServer();
	private static File settings;
	private static int port;
	private static AnnotationConfigApplicationContext context;
	private static NwBackupJobBusiness business;
	private static String applianceHost;

	@BeforeAll
	static void start() throws Exception {
		// Binding port 0 lets the OS choose a free port; try-with-resources closes the socket
		// before publish, so the endpoints can bind that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		server.publish(port);
		// Created once and rewritten by pointSettingsAt; stop deletes it.
		settings = File.createTempFile("vcenterinfo", ".cfg");
		pointSettingsAt(port);
		// Computed the same way as in BackupExecutionServiceWS, so the expected request strings
		// match the host name the code sends.
		applianceHost = InetAddress.getLocalHost().getCanonicalHostName();

		context = new AnnotationConfigApplicationContext();
		context.register(SpringBeanProvider.class, NwBackupJobBusiness.class, BackupExecutionServiceWS.class);
		// The anonymous subclass only changes the file path, so the settings are read from the
		// temporary file.
		context.registerBean("vcenterInfoConfigFileManagerImpl", VcenterInfoConfigFileManagerImpl.class,
				() -> new VcenterInfoConfigFileManagerImpl() {
					@Override
					public String getAbsoluteFilePath() {
						return settings.getAbsolutePath();
					}
				});
		// The collaborators the business classes hold; no vCenter is reached in these jobs.
		context.register(ViJavaAccess.class, ViJavaServiceInstanceProviderImpl.class, ViJavaServiceInstanceMonitorImpl.class,
				AttributeContainer.class, HttpSessionProviderImpl.class, VDPMcSdkUtil.class, EventUtils.class,
				VDPEventServiceImpl.class, LicenseServiceImpl.class, HostVmwareLicenseChecker.class);
		// refresh has to follow every register call, since it builds the context from the beans
		// registered so far.
		context.refresh();
		business = context.getBean("NwBackupJobBusiness", NwBackupJobBusiness.class);
	}

	private static void pointSettingsAt(int serverPort) throws Exception {
		// Overwrites the whole file with just these two keys, so an earlier port is replaced
		// rather than kept.
		Files.write(settings.toPath(), Arrays.asList("networker-hostname=127.0.0.1", "networker-port=" + serverPort));
	}

	@AfterAll
	static void stop() {
		context.close();
		server.stop();
		settings.delete();
	}

	@BeforeEach
	void policies() throws Exception {
		// Restores the live port before each test, because anUnreachableServerGivesTheFailureCodes
		// points the settings at a closed port and later tests would otherwise fail depending on
		// run order.
		pointSettingsAt(port);
		server.policies.clear();
		// A fresh ArrayList is needed because updateVbaPolicyClients adds to and removes from this
		// list; a bare Arrays.asList would throw UnsupportedOperationException on add.
		server.policies.put("Gold", new ArrayList<String>(Arrays.asList("vm-1", "vm-2")));
		server.policies.put("Disks", new ArrayList<String>());
		// Only Disks gets a type entry, so getPolicies answers Gold with a null backup type.
		server.policyTypes.put("Disks", "VMDK");
		server.calls.clear();
		server.refused.clear();
		// Clearing jobs does not reset the server's job id counter, so ids keep rising from test
		// to test.
		server.jobs.clear();
	}

	@Test
	void editMakesThePolicyClientsThoseOfTheJob() throws Exception {
		BackupJob job = new BackupJob();
		job.setItems(Arrays.asList(item("vm-2"), item("vm-3")));
		BackupJobEditInput input = new BackupJobEditInput();
		input.setName("Gold");
		input.setBackupJob(job);

		// The policy holds vm-1 and vm-2 and the job vm-2 and vm-3, so the edit must add vm-3 and
		// delete vm-1 while leaving vm-2 alone.
		VdrOperationResult result = business.backupJobEdit(input);

		assertTrue(result.getErrorItems().isEmpty());
		// The server handles the adds of one update before its deletes, which fixes this order.
		assertEquals(Arrays.asList("add Gold vm-3 for " + applianceHost, "delete Gold vm-1 for " + applianceHost), server.calls);
		assertEquals(Arrays.asList("vm-2", "vm-3"), server.policies.get("Gold"));

		// unchanged clients make no request; a client the server refuses is an error item
		server.calls.clear();
		// A refused moref is still recorded as an add, but it is answered with success false and
		// the message "refused" and is not put into the policy.
		server.refused.add("vm-9");
		job.setItems(Arrays.asList(item("vm-2"), item("vm-3"), item("vm-9")));
		result = business.backupJobEdit(input);
		assertEquals(Arrays.asList("vm-9"), result.getErrorItems());
		assertEquals(Arrays.asList("refused"), result.getErrorDetails());
		server.calls.clear();
		// After the refused add the policy still holds vm-2 and vm-3, so this job matches it
		// exactly and no update request may be made.
		job.setItems(Arrays.asList(item("vm-2"), item("vm-3")));
		assertTrue(business.backupJobEdit(input).getErrorItems().isEmpty());
		assertTrue(server.calls.isEmpty());
	}

	@Test
	void createAndExistsFollowThePoliciesOnTheServer() {
		// Create succeeds only for a name the server already holds as a policy; Silver is unknown,
		// so its failure carries NW_7004.
		NwOutput<BackupJobCreateOutput> created = business.backupJobCreate(createInput("Gold"));
		assertEquals(NwBaseOutput.Status.SUCCESS, created.getStatus());
		assertEquals("Gold", created.getOutput().getBackupJobName());

		NwOutput<BackupJobCreateOutput> missing = business.backupJobCreate(createInput("Silver"));
		assertEquals(NwBaseOutput.Status.FAILURE, missing.getStatus());
		assertTrue(missing.getMessages().containsKey("NW_7004"));

		BackupJobExistsInput exists = new BackupJobExistsInput();
		exists.setBackupJobName("Gold");
		assertTrue(business.backupJobExists(exists).getOutput().getBackupJobExists());
		exists.setBackupJobName("Silver");
		assertFalse(business.backupJobExists(exists).getOutput().getBackupJobExists());
	}

	@Test
	void deleteTakesEveryClientOutOfThePolicy() {
		BackupJobDeleteInput input = new BackupJobDeleteInput();
		input.setBackupJobName("Gold");

		// Each client is sent as a delete in the policy's order; the policy itself stays on the
		// server with an empty client list.
		assertEquals(NwBaseOutput.Status.SUCCESS, business.backupJobDelete(input).getStatus());
		assertEquals(Arrays.asList("delete Gold vm-1 for " + applianceHost, "delete Gold vm-2 for " + applianceHost),
				server.calls);
		assertTrue(server.policies.containsKey("Gold"));
		assertTrue(server.policies.get("Gold").isEmpty());
	}

	@Test
	void clientsOfAJobAreThePolicyClientsByMoref() {
		// The server answers Gold with refs whose moref is the client id and whose type is
		// VirtualMachine, in the order vm-1, vm-2.
		NwOutputList<VMBaseObject> clients = business.getBackupJobClients("Gold");

		assertEquals(NwBaseOutput.Status.SUCCESS, clients.getStatus());
		assertEquals(2, clients.getOutput().size());
		assertEquals("vm-1", clients.getOutput().get(0).getUniqueId());
		// without a vCenter to name it, the client is named by its moref
		assertEquals("vm-1", clients.getOutput().get(0).getName());
	}

	@Test
	void startNamesTheServerJobAndFailsWhenNoneStarted() throws Exception {
		// The recorded string has the v1 format with retry false, so a single job start goes
		// through the v1 startPolicy.
		NwOutput<NwReferenceId> started = business.backupJobStart(startInput("Gold"));
		assertEquals(NwBaseOutput.Status.SUCCESS, started.getStatus());
		// The expected name is read from the server rather than fixed, because job ids continue
		// from earlier tests; jobs was cleared, so this is its only key.
		assertEquals(server.jobs.keySet().iterator().next().toString(), started.getOutput().getName());
		assertEquals(Arrays.asList("start Gold for " + applianceHost + " retry false"), server.calls);

		// The server returns null for a policy it does not hold, which the business reports as
		// NW_7015.
		NwOutput<NwReferenceId> notStarted = business.backupJobStart(startInput("Silver"));
		assertEquals(NwBaseOutput.Status.FAILURE, notStarted.getStatus());
		assertTrue(notStarted.getMessages().containsKey("NW_7015"));

		// backup now starts the policy the job's unique id names (a listed job: workflow, policy); out-of-date sources restart it
		BackupExecutionServiceWS execution = context.getBean(BackupExecutionServiceWS.class);
		BackupJob job = new BackupJob();
		job.setName("Daily");
		job.setUniqueId("Gold");
		server.calls.clear();
		// Backup now sends retry false and out-of-date sources sends retry true; each returns true
		// because the server answered with a job id.
		assertTrue(execution.executeBackupNow(job));
		assertTrue(execution.executeBackupOutOfDateSources(job));
		assertEquals(Arrays.asList("start Gold for " + applianceHost + " retry false",
				"start Gold for " + applianceHost + " retry true"), server.calls);
		job.setUniqueId("Silver");
		// Silver is no policy, so startPolicy answers null and executeBackupNow returns false.
		assertFalse(execution.executeBackupNow(job));
	}

	@Test
	void startOfSeveralJobsFailsWhenOneFails() {
		// The overall status is FAILURE as soon as one start fails, while each output keeps its
		// own status in input order.
		NwOutputMultipleList<NwReferenceId> outputs =
				business.backupJobStartPolicies(Arrays.asList(startInput("Gold"), startInput("Silver")));

		assertEquals(NwBaseOutput.Status.FAILURE, outputs.getStatus());
		assertEquals(NwBaseOutput.Status.SUCCESS, outputs.getOutputList().get(0).getStatus());
		assertEquals(NwBaseOutput.Status.FAILURE, outputs.getOutputList().get(1).getStatus());
	}

	@Test
	void onlyAQueuedOrActiveSubJobIsCancelled() {
		// Job 7 is active and job 8 completed; getJobInfo reports these states before the business
		// decides whether to cancel.
		server.jobs.put(7L, JobState.JS_ACTIVE);
		server.jobs.put(8L, JobState.JS_COMPLETED);

		NwOutput<BackupJobCancelSubBackupJobOutput> active = business.backupJobCancelSubBackupJob(cancelInput("7"));
		assertEquals(NwBaseOutput.Status.SUCCESS, active.getStatus());
		// cancelJob records the call and marks job 7 completed.
		assertEquals(Arrays.asList("cancel 7"), server.calls);

		NwOutput<BackupJobCancelSubBackupJobOutput> done = business.backupJobCancelSubBackupJob(cancelInput("8"));
		assertEquals(NwBaseOutput.Status.FAILURE, done.getStatus());
		assertTrue(done.getMessages().containsKey("NW_7023"));
		// The completed job is turned down with NW_7023 before any cancel request, so the call
		// record still holds only the first cancel.
		assertEquals(Arrays.asList("cancel 7"), server.calls);

		// a reference that is no job id
		assertTrue(business.backupJobCancelSubBackupJob(cancelInput("x")).getMessages().containsKey("NW_7024"));
	}

	@Test
	void allJobsAreThePoliciesWithTheirType() {
		// Order follows the server's insertion order, Gold then Disks; the server gives Disks the
		// type VMDK and Gold none.
		NwOutputMultipleList<BackupJobGetOutput> all = business.backupJobGetAll();

		assertEquals(NwBaseOutput.Status.SUCCESS, all.getStatus());
		List<String> jobs = new ArrayList<String>();
		for (NwOutput<BackupJobGetOutput> output : all.getOutputList()) {
			jobs.add(output.getOutput().getBackupJobName() + " " + output.getOutput().getBackupJobType());
		}
		assertEquals(Arrays.asList("Gold VirtualMachine", "Disks VMDK"), jobs);
	}

	@Test
	void anUnreachableServerGivesTheFailureCodes() throws Exception {
		int closed;
		// Binding and closing port 0 yields a port on which nothing listens, so every request to
		// the server fails to connect.
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		pointSettingsAt(closed);

		NwOutput<BackupJobCreateOutput> created = business.backupJobCreate(createInput("Gold"));
		assertEquals(NwBaseOutput.Status.FAILURE, created.getStatus());
		assertTrue(created.getMessages().containsKey("NW_7003"));

		// For the listing, the failure code sits on the first output of the list rather than on
		// the list itself.
		NwOutputMultipleList<BackupJobGetOutput> all = business.backupJobGetAll();
		assertEquals(NwBaseOutput.Status.FAILURE, all.getStatus());
		assertTrue(all.getOutputList().get(0).getMessages().containsKey("NW_7021"));

		NwOutputList<VMBaseObject> clients = business.getBackupJobClients("Gold");
		assertEquals(NwBaseOutput.Status.FAILURE, clients.getStatus());
		assertTrue(clients.getMessages().containsKey("NW_7039"));
	}

	/**
	 * Only the unique id is set, since the server keeps and compares clients by this moref.
	 */
	private static VMBaseObject item(String moref) {
		VMBaseObject item = new VMBaseObject();
		item.setUniqueId(moref);
		return item;
	}

	private static BackupJobCreateInput createInput(String name) {
		BackupJobCreateInput input = new BackupJobCreateInput();
		input.setBackupJobName(name);
		return input;
	}

	private static BackupJobStartInput startInput(String name) {
		BackupJobStartInput input = new BackupJobStartInput();
		input.setBackupJobName(name);
		return input;
	}

	/**
	 * The job id travels as the reference's name string, so a non-numeric name such as x reaches
	 * the business unparsed.
	 */
	private static BackupJobCancelSubBackupJobInput cancelInput(String jobId) {
		NwReferenceId reference = new NwReferenceId();
		reference.setName(jobId);
		BackupJobCancelSubBackupJobInput input = new BackupJobCancelSubBackupJobInput();
		input.setJobInfoReferenceId(reference);
		return input;
	}
}
