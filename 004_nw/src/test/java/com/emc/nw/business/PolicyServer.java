/*
 * Implements the backup server's nsrvmws v1 and v2 web services in memory for the business tests,
 * publishing each with JAX-WS on its own path of one local port. V1 and V2 are inner classes, so
 * both read and change the same policies, policyTypes and jobs, and both start jobs through start,
 * which hands out increasing ids. Mutating requests append a readable line to calls, which the
 * tests compare word for word. The tests reset these collections between runs, while the job id
 * counter keeps counting. publish must run before any request, and stop shuts down both endpoints.
 */
package com.emc.nw.business;

import com.emc.nw.client.Attr;
import com.emc.nw.client.FilterAttrIn;
import com.emc.nw.client.JobCompletionStatus;
import com.emc.nw.client.JobState;
import com.emc.nw.client.NsrvmwsPortType;
import com.emc.nw.client.PolicyClientResult;
import com.emc.nw.client.PolicyInfo;
import com.emc.nw.client.SaveSet;
import com.emc.nw.client.VbaNodeInfo;
import com.emc.nw.client.VmInfo;
import com.emc.nw.clientV2.Nsrvmws2PortType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Holder;

import quariren.VCenterClientRef;
import quariren.VCenterClientRefArray;
import quariren.VbaInfo;

/**
 * The backup server's nsrvmws v1 and v2 services for the tests, in memory: policies with their
 * clients, started jobs with their states, and a record of the calls. Published on 127.0.0.1.
 */
public class PolicyServer {

	/** Clients per policy; a client ref is kept as its moref. */
	final Map<String, List<String>> policies = new LinkedHashMap<String, List<String>>();
	/**
	 * Backup type per policy name; a policy without an entry is listed by getPolicies with a null
	 * type.
	 */
	final Map<String, String> policyTypes = new LinkedHashMap<String, String>();
	/**
	 * Job state by id: start marks a job active, cancelJob marks it completed, and getJobInfo
	 * reads it.
	 */
	final Map<Long, JobState> jobs = new LinkedHashMap<Long, JobState>();
	/**
	 * Each line names the operation, for example "add Gold vm-3 for host", "start Gold for host
	 * retry false" or "cancel 7"; the v2 start writes "on" and the vCenter name instead.
	 */
	final List<String> calls = new ArrayList<String>();
	/** Morefs the server refuses to add. */
	final List<String> refused = new ArrayList<String>();
	/**
	 * Starts at 1 and only rises; clearing jobs does not reset it.
	 */
	private long nextJobId = 1;
	/**
	 * Kept so that stop can shut down every published endpoint.
	 */
	private final List<Endpoint> endpoints = new ArrayList<Endpoint>();

	void publish(int port) {
		// Two paths on the same port keep the v1 and v2 services apart.
		endpoints.add(Endpoint.publish("http://127.0.0.1:" + port + "/nsrvmws", new V1()));
		endpoints.add(Endpoint.publish("http://127.0.0.1:" + port + "/rallaro", new V2()));
	}

	void stop() {
		for (Endpoint endpoint : endpoints) {
			endpoint.stop();
		}
	}

	/**
	 * Synchronized on the server because both endpoints call it; a policy it does not hold gives
	 * null, which the caller sees as no job started.
	 */
	synchronized Long start(String policyName) {
		if (!policies.containsKey(policyName)) {
			return null;
		}
		long id = nextJobId++;
		jobs.put(id, JobState.JS_ACTIVE);
		return id;
	}

	/**
	 * Non-static so the methods reach the outer collections; endpointInterface binds it to the
	 * generated port type's web methods.
	 */
	@WebService(endpointInterface = "com.emc.nw.client.NsrvmwsPortType", serviceName = "nsrvmws", portName = "nsrvmws",
			targetNamespace = "urn:quariren")
	public class V1 implements NsrvmwsPortType {

		public List<VCenterClientRef> getVbaPolicyClients(String vbaHostName, String policyName) {
			List<VCenterClientRef> refs = new ArrayList<VCenterClientRef>();
			// An unknown policy throws, which JAX-WS sends back to the caller as a SOAP fault.
			List<String> clients = policies.get(policyName);
			if (clients == null) {
				throw new IllegalArgumentException("no policy " + policyName);
			}
			for (String moref : clients) {
				VCenterClientRef ref = new VCenterClientRef();
				ref.setClientMORef(moref);
				ref.setClientType("VirtualMachine");
				ref.setFileName("");
				refs.add(ref);
			}
			return refs;
		}

		/**
		 * Adds are handled before deletes, so in calls every add of one update comes before its
		 * deletes.
		 */
		public synchronized List<PolicyClientResult> updateVbaPolicyClients(String vbaHostName, String policyName,
				VCenterClientRefArray addClients, VCenterClientRefArray deleteClients) {
			List<PolicyClientResult> results = new ArrayList<PolicyClientResult>();
			for (VCenterClientRef ref : addClients.getClientRefs()) {
				calls.add("add " + policyName + " " + ref.getClientMORef() + " for " + vbaHostName);
				PolicyClientResult result = new PolicyClientResult();
				result.setClientRef(ref);
				// A refused moref fails with the message "refused" and is not added; every other
				// add succeeds.
				result.setSuccess(!refused.contains(ref.getClientMORef()));
				if (result.isSuccess()) {
					policies.get(policyName).add(ref.getClientMORef());
				} else {
					result.setErrorMsg("refused");
				}
				results.add(result);
			}
			// Deletes report no result, and removing a moref the policy lacks changes nothing.
			for (VCenterClientRef ref : deleteClients.getClientRefs()) {
				calls.add("delete " + policyName + " " + ref.getClientMORef() + " for " + vbaHostName);
				policies.get(policyName).remove(ref.getClientMORef());
			}
			return results;
		}

		public Long startPolicy(String clientName, String policyName, boolean retry) {
			calls.add("start " + policyName + " for " + clientName + " retry " + retry);
			return start(policyName);
		}

		public void getJobInfo(Holder<Long> jobId, FilterAttrIn filterAttrIn, Holder<Long> startTime, Holder<Long> endTime,
				Holder<JobState> jobState, Holder<JobCompletionStatus> jobCompStatus, Holder<Boolean> exitCodeKnown,
				Holder<Integer> exitCode, Holder<String> termReason, Holder<List<Attr>> attrs) {
			// An id that was never started reads as JS_UNKNOWN; only a completed job gets a
			// succeeded completion status, and the other holders are left as passed.
			JobState state = jobs.get(jobId.value);
			jobState.value = state == null ? JobState.JS_UNKNOWN : state;
			jobCompStatus.value = state == JobState.JS_COMPLETED ? JobCompletionStatus.JCS_SUCCEEDED : JobCompletionStatus.JCS_UNKNOWN;
		}

		public void cancelJob(long jobId, String termReason) {
			calls.add("cancel " + jobId);
			// The prior state is not checked, so a caller that must not cancel finished jobs has
			// to read getJobInfo first.
			jobs.put(jobId, JobState.JS_COMPLETED);
		}

		/**
		 * The remaining v1 operations answer with fixed empty lists, false or null and change no
		 * state.
		 */
		public List<VbaInfo> getVbaList() {
			return new ArrayList<VbaInfo>();
		}

		public List<VmInfo> getVmsWithSaveSet(String clientName, FilterAttrIn filterAttrIn) {
			return new ArrayList<VmInfo>();
		}

		public List<SaveSet> getCompletedSaveSets(String clientName, String saveSetName, FilterAttrIn filterAttrIn) {
			return new ArrayList<SaveSet>();
		}

		public void registerVbaNode(VbaNodeInfo node) {
		}

		public Boolean validateVbaCredentials(String vbaHostName, String ebrUserName, String ebrPassword) {
			return Boolean.FALSE;
		}

		public Boolean isVbaNodeRegistered(String clientName) {
			return Boolean.FALSE;
		}

		public void ping() {
		}

		public Boolean saveSetExists(String saveSetId, String vbaPrecTime, String vbaClientId) {
			return Boolean.FALSE;
		}

		public Long copySaveSet(String clientName, String saveSetId, long cloneId) {
			return null;
		}

		public List<PolicyInfo> getPolicies(String clientName, String policyName) {
			return new ArrayList<PolicyInfo>();
		}

		public Long crossSync(String clientName, String explanation, long checkPointTime) {
			return null;
		}
	}

	/**
	 * Has its own service name and namespace and is published on the /rallaro path.
	 */
	@WebService(endpointInterface = "com.emc.nw.clientV2.Nsrvmws2PortType", serviceName = "rallaro", portName = "rallaro",
			targetNamespace = "urn:rallaro")
	public class V2 implements Nsrvmws2PortType {

		public void registerVbaNode(com.emc.nw.clientV2.VbaNodeInfo nodeInfo) {
		}

		public List<com.emc.nw.clientV2.PolicyInfo> getPolicies(String clientName, String policyName) {
			List<com.emc.nw.clientV2.PolicyInfo> infos = new ArrayList<com.emc.nw.clientV2.PolicyInfo>();
			for (String name : policies.keySet()) {
				// A null name lists every policy, in insertion order.
				if (policyName == null || policyName.equals(name)) {
					com.emc.nw.clientV2.PolicyInfo info = new com.emc.nw.clientV2.PolicyInfo();
					info.setName(name);
					info.setBackupType(policyTypes.get(name));
					infos.add(info);
				}
			}
			return infos;
		}

		public Long startPolicy(String clientName, String policyName, String vCentername, VCenterClientRefArray vCenterClients,
				boolean retry) {
			// Records the vCenter name instead of the appliance host and ignores the clients and
			// the retry flag, so its lines differ from those of v1 starts.
			calls.add("start " + policyName + " on " + vCentername);
			return start(policyName);
		}
	}
}
