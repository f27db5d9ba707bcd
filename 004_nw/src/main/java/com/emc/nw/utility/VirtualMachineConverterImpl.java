/*
 * Converts a vim25 VirtualMachine into a VMClient for the rest of the application. The name,
 * provider reference and a first IP address are set on the calling thread. Summary, guest and
 * runtime details then come from three threads that write separate client fields; only the guest
 * thread can refresh the IP address and fill the DNS fields. getIpAddress picks the address from
 * the guest NIC list, skipping link-local ones via IPAddressUtility.
 */
package com.emc.nw.utility;

import com.emc.nw.common.util.IPAddressUtility;
import com.emc.nw.common.util.VDRUtils;
import com.emc.nw.model.VMClient;
import com.vmware.vim25.GuestInfo;
import com.vmware.vim25.GuestNicInfo;
import com.vmware.vim25.GuestStackInfo;
import com.vmware.vim25.VirtualMachineConfigSummary;
import com.vmware.vim25.VirtualMachineRuntimeInfo;
import com.vmware.vim25.VirtualMachineSummary;
import com.vmware.vim25.mo.VirtualMachine;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public class VirtualMachineConverterImpl implements VirtualMachineConverter {

	/**
	 * A NIC reporting this MAC ends the search in getIpAddress.
	 */
	private static final String ALL_ZERO_MAC_ADDRESS = "00:00:00:00:00:00";
	
	private static final Log log = LogFactory
			.getLog(VirtualMachineConverterImpl.class);
	
	/**
	 * Builds the client from the VM, reading summary, guest and runtime
	 * info in parallel daemon threads.
	 */
	@Override
	public VMClient convert(final VirtualMachine virtualMachine) {
		final String vmName = virtualMachine.getName();
		final GuestInfo guest = virtualMachine.getGuest();
		
		final VMClient client = new VMClient();
		// Set here first so the client has an address even if the guest thread fails; the guest
		// thread computes the same value again when guest.ipAddress is non-null.
		client.setIpAddress(getIpAddress(guest));
		client.setName(vmName);
		client.setProvider_(VDRUtils.getBindingMoref(virtualMachine));
		Thread vmInfoThread = new Thread() {
			@Override
			public void run() {
				try {
					VirtualMachineConfigSummary vmConfigSum = null;
					VirtualMachineSummary summary = virtualMachine.getSummary();
					if (summary != null) {
						vmConfigSum = summary.getConfig();
					}
					if (vmConfigSum != null) {
						client.setInstanceUuid(vmConfigSum.getInstanceUuid());
						client.setUuid(vmConfigSum.getUuid());
						client.setVmPath(vmConfigSum.getVmPathName());
						vmConfigSum.getAnnotation();
					} else {
						log.warn("Could not obtain summary info for: " + vmName);
					}
				} catch (Exception ex) {
					log
							.error("Could not obtain summary info for: "
									+ vmName, ex);
				}
			}
		};

		Thread guestInfoThread = new Thread() {
			@Override
			public void run() {
				try {
					if (guest != null) {
						client.setGuestFullName(guest.getGuestFullName());
						client.setGuestId(guest.getGuestId());
						// A guest host name set here takes precedence; the DNS host name below is
						// used only when this left the name blank.
						if (guest.hostName != null) {
							client.setFqName(guest.hostName);
						}
						if (guest.ipAddress != null) {
							client.setIpAddress(getIpAddress(guest));
						}
						GuestStackInfo[] guestStackInfos = guest.getIpStack();
						if (guestStackInfos != null) {
							// Only the first IP stack and its first DNS server address are read.
							GuestStackInfo guestStackInfo = guestStackInfos[0];
							if (guestStackInfo.dnsConfig != null) {
								if (StringUtils.isBlank(client.getFqName())) {
									client.setFqName(guestStackInfo.dnsConfig.hostName);
								}
								if (guestStackInfo.dnsConfig.ipAddress != null 
										&& guestStackInfo.dnsConfig.ipAddress[0] != null) {
									client.setIpDnsAddress(guestStackInfo.dnsConfig.ipAddress[0].toString());
								}
							}
						}
					} else {
						log.warn("Could not obtain guest info for: " + vmName);
					}
				} catch (Exception ex) {
					log.error("Could not obtain guest info for: " + vmName, ex);
				}
			}
		};
		Thread runtimeInfoThread = new Thread() {
			@Override
			public void run() {
				try {
					VirtualMachineRuntimeInfo runtime = virtualMachine.getRuntime();
					if (runtime != null && runtime.getPowerState() != null) {
						client.setPowerState(runtime.getPowerState().toString());
					} else {
						log
								.warn("Could not obtain runtime info for: "
										+ vmName);
					}
				} catch (Exception ex) {
					log.error("Could not obtain runtime info for: " + vmName,
							ex);
				}
			}
		};
		// Daemon threads do not keep the JVM alive if shutdown begins while a remote call is still
		// blocked.
		vmInfoThread.setDaemon(true);
		guestInfoThread.setDaemon(true);
		runtimeInfoThread.setDaemon(true);
		vmInfoThread.start();
		guestInfoThread.start();
		runtimeInfoThread.start();
		// The joins run in turn, so convert normally returns only after all three threads finish,
		// with their writes visible to the caller. If a join is interrupted, the interruption is
		// logged and that thread may still be running.
		try {
			vmInfoThread.join();
		} catch (Exception e) {
			log.error("Unable to join vm info thread: ", e);
		}
		try {
			guestInfoThread.join();
		} catch (Exception e) {
			log.error("Unable to join guest info thread: ", e);
		}
		try {
			runtimeInfoThread.join();
		} catch (Exception e) {
			log.error("Unable to join runtime info thread: ", e);
		}

		return client;
	}
	
	/**
	 * Later NICs overwrite earlier results, so the last NIC with a MAC address and a usable
	 * address sets the value.
	 */
	private String getIpAddress(final GuestInfo guestInfo) {
		String ipAddress = null;
		if (guestInfo == null) {
			return ipAddress;
		}
		// A null NIC list, or no NIC with a usable address, gives null.
		GuestNicInfo[] guestNicInfos = guestInfo.getNet();
		if (guestNicInfos != null) {
			for (GuestNicInfo guestNicInfo : guestNicInfos) {
				if (guestNicInfo != null) {
					String macAddress = guestNicInfo.getMacAddress();
					if (macAddress != null) {
						// Returns whatever an earlier NIC produced, or null, without looking at
						// later NICs.
						if (macAddress.equals(ALL_ZERO_MAC_ADDRESS)) {
							return ipAddress;
						} else {
							String[] ipAddresses = guestNicInfo.getIpAddress();
							String nicAddress = IPAddressUtility.getFirstNonLinkLocalAddress(ipAddresses);
							if (nicAddress != null) {
								ipAddress = nicAddress;
							}
						}
					}
				}
			}
		}
		return ipAddress;
	}
}
