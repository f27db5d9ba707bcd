/*
 * Stand-in for the backup server's nsrvmws SOAP service, version 2 (urn:rallaro), published from
 * 002's Nsrvmws2PortType and its shipped WSDL; every answer comes from the stand-in's inventory.
 */
package stubs.backupserver;

import java.util.ArrayList;
import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.WebServiceException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.emc.nw.clientV2.Nsrvmws2PortType;
import com.emc.nw.clientV2.PolicyInfo;
import com.emc.nw.clientV2.VbaNodeInfo;

import quariren.VCenterClientRef;
import quariren.VCenterClientRefArray;
import stubs.backupserver.Seed.PolicyRec;
import stubs.backupserver.Seed.Vba;

@WebService(endpointInterface = "com.emc.nw.clientV2.Nsrvmws2PortType", targetNamespace = "urn:rallaro",
		serviceName = "rallaro", portName = "rallaro", wsdlLocation = "wsdl/rallaro.wsdl")
public class Nsrvmws2Service implements Nsrvmws2PortType {

	private static final Log log = LogFactory.getLog(Nsrvmws2Service.class);

	private final Inventory inventory;

	public Nsrvmws2Service(Inventory inventory) {
		this.inventory = inventory;
	}

	public void registerVbaNode(VbaNodeInfo nodeInfo) {
		if (nodeInfo.getClientName() == null || nodeInfo.getClientName().isEmpty()) {
			throw new WebServiceException("no client name");
		}
		synchronized (inventory) {
			Vba vba = NsrvmwsService.register(inventory, nodeInfo.getClientName());
			vba.vCenterHost = nodeInfo.getVCenterHost();
			vba.ebrUserName = nodeInfo.getEBRUserName();
			vba.ebrPassword = nodeInfo.getEBRPassword();
			vba.webSvcPort = nodeInfo.getWebSvcPort();
			vba.webSvcUserName = nodeInfo.getWebSvcUserName();
			vba.webSvcUserPassword = nodeInfo.getWebSvcUserPassword();
			vba.vCenterSvcPort = nodeInfo.getVCenterSvcPort();
			vba.vCenterSvcUserName = nodeInfo.getVCenterSvcUserName();
		}
		log.info("registered " + nodeInfo.getClientName());
	}

	public List<PolicyInfo> getPolicies(String clientName, String policyName) {
		List<PolicyInfo> list = new ArrayList<PolicyInfo>();
		for (PolicyRec policy : NsrvmwsService.policiesOf(inventory, clientName, policyName)) {
			PolicyInfo info = new PolicyInfo();
			info.setName(policy.name);
			info.setDesc(policy.comment);
			info.setBackupType("VMDK");
			info.setNextStartTime(NsrvmwsService.nextStartTime());
			list.add(info);
		}
		return list;
	}

	public Long startPolicy(String clientName, String policyName, String vCentername, VCenterClientRefArray vCenterClients,
			boolean retry) {
		synchronized (inventory) {
			PolicyRec policy = inventory.policy(policyName);
			if (policy == null) {
				return null;
			}
			List<String> morefs = null;
			if (vCenterClients != null && !vCenterClients.getClientRefs().isEmpty()) {
				morefs = new ArrayList<String>();
				for (VCenterClientRef ref : vCenterClients.getClientRefs()) {
					if (inventory.vmByMoref(vCentername == null || vCentername.isEmpty() ? null : inventory.vCenter(vCentername) == null ? vCentername : inventory.vCenter(vCentername).name, ref.getClientMORef()) != null) {
						morefs.add(ref.getClientMORef());
					}
				}
			}
			return NsrvmwsService.startWorkflows(inventory, policy, retry, morefs);
		}
	}
}
