/*
 * Builds DOM sections for an email report: one lists virtual machines or application clients with
 * their job history, and another lists unprotected virtual machines. getVirtualMachinesReport and
 * getMsappClientsReport both delegate to getReportNode, which walks the report items and skips
 * those without backup or replication job names. For each remaining client it appends the type,
 * power state and total disk size, the last two only for VM clients, with disk size found through
 * the injected viJava. It then appends backup, verification and replication details through
 * addJobDetails. Failed last jobs and unprotected VMs are also recorded in the caller's
 * EmailAttentionHeader, together with an href anchor that links back to the entry.
 */
package com.emc.nw.email;

import com.emc.nw.common.vi.ViJavaAccess;
import com.emc.nw.model.AppClient;
import com.emc.nw.model.ClientBaseObject;
import com.emc.nw.model.ClientReportItem;
import com.emc.nw.model.JobReportItem;
import com.emc.nw.model.VMBaseObject;
import com.emc.nw.model.VMClient;
import com.vmware.vim25.VirtualDevice;
import com.vmware.vim25.VirtualDisk;
import com.vmware.vim25.VirtualHardware;
import com.vmware.vim25.mo.VirtualMachine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

@Component
/**
 *
 * Builds the virtual machine reporting node and the appclient reporting node through a single method
 *
 */
public class VirtualMachineSummary {

	/**
	 * Injected by Spring because the class is a component; addDiskRequirements calls it, so an
	 * instance created with new instead of taken from the container would have it null.
	 */
	@Autowired
	private ViJavaAccess viJava;
	
	/**
	 * Several of these tags serve twice, as the element name and as the localization key for the
	 * header text, e.g. virtualMachinesTag and unprotectedVmsTag.
	 */
	static final String virtualMachinesTag =  "virtual_machines";
    static final String virtualMachineTag =   "virtual_machine";
    static final String vmTypeTag =   "vm_type";
    static final String vmDiskSizeTag =   "vm_disk_size";
    static final String unprotectedVmsTag =   "unprotected_virtual_machines";
    static final String unprotectedVmTag =    "unprotected_vm";
    static final String vmStateTag =    "vm_state";
    static final String appClientsTag =   "app_clients";
    static final String appClientTag =   "app_client";
    /**
     * getReportNode compares its elementType only against VM_REPORT_TYPE_NODE, ignoring case; any
     * other string, APPCLIENT_REPORT_TYPE_NODE included, selects the app client names.
     */
    static final String VM_REPORT_TYPE_NODE = "vmReports";
    static final String APPCLIENT_REPORT_TYPE_NODE = "appClientReports";
    
    //Prefixes for the href links of the report entries
    static final String HREF_TYPE_VM = "VDP_vm_";
    /**
     * The anchor is the prefix plus the entry's running count, e.g. "VDP_vm_1", "VDP_vm_2" or
     * "VDP_app_1".
     */
    static final String HREF_TYPE_APPCLIENT = "VDP_app_";
    
    //Element names used for each kind of job
    private enum JobStringText {
    	
    	Backups ("vm_backup_jobs", "vm_backup_job","vm_last_backup_job","vm_last_backup_job_date",
    			"vm_last_backup_success_duration", "vm_last_backup_status", "last_backup_failed"),
    	
    	ABV 	("vm_backup_verification_jobs", "vm_backup_verification_job", "vm_last_backup_verification_job", "vm_last_backup_verification_job_date",
    			"vm_last_backup_verification_job_duration","vm_last_backup_verification_job_status", "last_backup_verification_failed"),
    	
    	Replication ("vm_replication_jobs","vm_replication_job", "vm_last_replication_job","vm_last_replication_job_date",
    			"vm_last_replication_job_duration", "vm_last_replication_status", "last_replication_failed");

    	private String jobsList;
    	private String lastJob;
    	private String jobheader;
    	private String lastJobDate;
    	private String lastJobElapsed;
    	private String lastJobState;
    	/**
    	 * Holds a localization key, not display text; addJobDetails localizes it before adding it
    	 * to the attention header.
    	 */
    	private String attentionText;
    	
    	public String getAttentionText() {
			return this.attentionText;
		}
    	
    	/**
    	 * The parameter order differs from the field order: the second argument is the per-job
    	 * element and the third is the last-job element, so for Backups "vm_backup_job" wraps each
    	 * job name and "vm_last_backup_job" holds the last job.
    	 */
    	private JobStringText(String jobsList, String jobheader, String lastJob, String lastJobDate, String lastJobElapsed, String lastJobState, String attentionText) {
    		this.jobsList = jobsList;
        	this.jobheader = jobheader;
        	this.lastJob = lastJob;
        	this.lastJobDate = lastJobDate;
        	this.lastJobElapsed = lastJobElapsed;
        	this.lastJobState = lastJobState;
        	this.attentionText = attentionText;
    	}

		public String getJobsList() {
			return jobsList;
		}

		public String getJobheader() {
			return jobheader;
		}

		public String getLastJob() {
			return lastJob;
		}

		public String getLastJobDate() {
			return lastJobDate;
		}

		public String getLastJobElapsed() {
			return lastJobElapsed;
		}

		public String getLastJobState() {
			return lastJobState;
		}

    }
    
	/**
	 * Creates the virtual machine report node.
	 * 
	 * @param vmRpts Input list of virtual machines to process
	 * @param document Document to append to
	 * @param emailUtils utility class for localization and building elements
	 * @param header Attention header information for error and success jobs
	 * @return A single element that can be added as a section to the document
	 */
    Element getVirtualMachinesReport (List<ClientReportItem> vmRpts, Document document, EmailUtils emailUtils, EmailAttentionHeader header) {
    	return getReportNode(vmRpts, document, emailUtils, header, VM_REPORT_TYPE_NODE);
    }
	
	/**
	 * Creates the application client report node.
	 *
	 * @param appRpts Input list of application clients to process
	 * @param document Document to append to
	 * @param emailUtils utility class for localization and building elements
	 * @param header Attention header information for error and success jobs
	 * @return A single element that can be added as a section to the document
	 */
    Element getMsappClientsReport (List<ClientReportItem> appRpts, Document document, EmailUtils emailUtils, EmailAttentionHeader header) {
    	
		return getReportNode(appRpts, document, emailUtils, header, APPCLIENT_REPORT_TYPE_NODE);

	}
    
    /**
     * Returns null for a null or empty list, so callers must handle null. If every item is
     * skipped, it still returns a section that holds only the empty root header.
     */
    Element getReportNode (List<ClientReportItem> vmRpts, Document document, EmailUtils emailUtils, 
    		EmailAttentionHeader header, String elementType) {
	        if (vmRpts != null && vmRpts.size() > 0) {
	            Element vmSection = document.createElement("section");
	
	            // The same elementType check picks both the root element name and its localization
	            // key, so the two always match.
	            Element vmRootHeader = document.createElement(VM_REPORT_TYPE_NODE.equalsIgnoreCase(elementType)?
	            		VirtualMachineSummary.virtualMachinesTag:
	            		VirtualMachineSummary.appClientsTag);
	            vmRootHeader.setAttribute("localized_header", emailUtils.getLocalized(VM_REPORT_TYPE_NODE.equalsIgnoreCase(elementType)?
	            		VirtualMachineSummary.virtualMachinesTag:
	            		VirtualMachineSummary.appClientsTag));
	            vmSection.appendChild(vmRootHeader);

	            // The count starts at 1 and rises only after an item is written, so skipped items
	            // leave no gaps in the href numbering.
	            int vmCount = 1;
	            for (ClientReportItem rpt : vmRpts) {
	                // Only backup and replication job names decide whether an item appears, so an
	                // item with verification jobs alone is left out.
	                List<String> jobs = new ArrayList<>();
	                jobs.addAll(rpt.getBackupJobReportItem().getJobNames());
	                jobs.addAll(rpt.getReplicationJobReportItem().getJobNames());
	                if (jobs.size() <= 0) {
	                    continue;
	                }
	                
	                //href is the link anchor for the machine entry
	                String href = (VM_REPORT_TYPE_NODE.equalsIgnoreCase(elementType)? 
	                		VirtualMachineSummary.HREF_TYPE_VM: 
	                		VirtualMachineSummary.HREF_TYPE_APPCLIENT) + vmCount;
	                	                	                
	                ClientBaseObject client = rpt.getClient();
	                
	                Element vmNodeElement;
	                if (VM_REPORT_TYPE_NODE.equalsIgnoreCase(elementType)) {
	                	vmNodeElement = document.createElement(VirtualMachineSummary.virtualMachineTag);
	                	}
	                else {
	                	vmNodeElement = document.createElement(VirtualMachineSummary.appClientTag);
	                }
	                // Every client must be a VMBaseObject for this cast, and the header reads
	                // "<localized tag>: <name>".
	                String localizedName = emailUtils.getLocalized(VM_REPORT_TYPE_NODE.equalsIgnoreCase(elementType)? 
	                		VirtualMachineSummary.virtualMachineTag
	                		:VirtualMachineSummary.appClientTag) + ": " + ((VMBaseObject) client).getName();
	                
	                /*
	                 * If this is an AppClient and it has not registered with the VBA yet, then mark it as unregistered
	                 * */
	                if (client instanceof AppClient && !((AppClient)client).isActivated()) {
	                	// An AppClient that is not activated gets the localized unregistered
	                	// suffix appended to its header.
	                	localizedName += " - " + emailUtils.getLocalized("app_client_unregistered");
	                }
	                
	                vmNodeElement.setAttribute("localized_header", localizedName);
	                vmNodeElement.setAttribute("href_link", href);
	                
	                vmRootHeader.appendChild(vmNodeElement);

	                JobReportItem backupReport = rpt.getBackupJobReportItem();

	                // The type comes only from the backup report's last job; any other value,
	                // including null, adds no vm_type element.
	                JobReportItem.JobType jobType = backupReport.getLastJobTypeEnum();
	                if (JobReportItem.JobType.VirtualMachine == jobType) {
	                    vmNodeElement.appendChild(emailUtils.createElement(document, VirtualMachineSummary.vmTypeTag,  emailUtils.getLocalized("vm_type_virt_machine")));
	                } else if (JobReportItem.JobType.Application == jobType) {
	                    vmNodeElement.appendChild(emailUtils.createElement(document, VirtualMachineSummary.vmTypeTag,  emailUtils.getLocalized("vm_type_application")));
	                } else if (JobReportItem.JobType.ApplicationDb == jobType) {
	                    vmNodeElement.appendChild(emailUtils.createElement(document, VirtualMachineSummary.vmTypeTag,  emailUtils.getLocalized("vm_type_applicationDB")));
	                } else if (JobReportItem.JobType.Vmdk == jobType) {
	                    vmNodeElement.appendChild(emailUtils.createElement(document, VirtualMachineSummary.vmTypeTag,  emailUtils.getLocalized("vm_type_vmdk")));
	                }

	                // Only VM clients get power state and disk size; application clients get
	                // neither.
	                if (client instanceof VMClient) {
	                	VMClient vmclient = (VMClient)client;

	                	String vmClientPower = vmclient.getPowerState();
	                    // A null or empty power state is replaced with the localized unknown text,
	                    // so the state element is always present for a VM client.
	                    if (vmClientPower == null || vmClientPower.length() == 0) {
	                    	vmClientPower = emailUtils.getLocalized("vdp_state_unknown");
	                    }
	                    
	                    vmNodeElement.appendChild(emailUtils.createElement(document, VirtualMachineSummary.vmStateTag,   vmClientPower));
	                    addDiskRequirements(vmNodeElement, (VMClient)client, document, emailUtils);
	                }
	                
	   
	                //Backups                
	                addJobDetails (JobStringText.Backups, backupReport, vmNodeElement, document, emailUtils, ((VMBaseObject) client).getName(), header, href);   
	                
	                //Backup Verifications
	                addJobDetails (JobStringText.ABV, rpt.getVerificationJobReportItem(), vmNodeElement, document, emailUtils, ((VMBaseObject) client).getName(), header, href);
	
	                //Replications
	                addJobDetails (JobStringText.Replication, rpt.getReplicationJobReportItem(), vmNodeElement, document, emailUtils, ((VMBaseObject) client).getName(), header, href);
	                
	                ++vmCount;
	                
	            }
	            return vmSection;
	        }
	        return null;
    	
    }



    private void addDiskRequirements(Element vmNodeElement, VMClient vmclient, Document document, EmailUtils emailUtils) {
        // When the client has no UUID, it is looked up by IP address. If no machine is found
        // either way, no disk size element is added.
        String uuid = vmclient.getUuid();
        if (uuid == null) {
            uuid = viJava.getVmInstanceUuidByIpAddress(vmclient.getIpAddress());
        }
        VirtualMachine vm = viJava.findVMByInstanceUUID(uuid);
        if (vm == null) {
            return;
        }

        VirtualHardware hardware = vm.getConfig().getHardware();
        VirtualDevice[] dvs = hardware.getDevice();
        if (dvs == null || dvs.length <= 0) {
            return;
        }
        
        // Only VirtualDisk devices count toward the total; controllers, network cards and other
        // devices are ignored.
        long capacityInKb = 0;

        for (VirtualDevice d : dvs) {
            if (d instanceof VirtualDisk) {
                VirtualDisk vd = (VirtualDisk)d;
                capacityInKb += vd.getCapacityInKB();
            }
        }
        // A total of zero, such as a VM with no disks, adds no element at all.
        if (capacityInKb > 0) {
            // Kilobytes become gigabytes by dividing by 1024 twice, e.g. 41943040 KB / 1024 / 1024
            // = 40.0 GB, before EmailUtils formats the value for display.
            double capInGB = capacityInKb / 1024.0 / 1024.0;
            vmNodeElement.appendChild(emailUtils.createElement(document, VirtualMachineSummary.vmDiskSizeTag, emailUtils.formatGBForDisplay(capInGB)));
        }

    }

    /**
     * Populates an XML node with a list of virtual machines which are not being protected
     *
     * @param document Document to append to
     * @param emailUtils utility class for localization and building elements
     * @param unprotectedVMS A unique list of unprotected virtual machines, sorted before output
     * @param header Attention header to update
     * @return single element that can be added as a section to the document
     */
    Element addUnprotectedVMSSection (Document document, EmailUtils emailUtils, Set<String> unprotectedVMS, EmailAttentionHeader header) {
        // Unlike getReportNode, this always returns a section. Its "unprotectedVms" href matches
        // the link passed to the attention header below.
        Element unprotectedSection = document.createElement("section");

        Element vmRootHeader = document.createElement (VirtualMachineSummary.unprotectedVmsTag);
        vmRootHeader.setAttribute("localized_header", emailUtils.getLocalized(VirtualMachineSummary.unprotectedVmsTag));
        vmRootHeader.setAttribute("href_link","unprotectedVms");
        unprotectedSection.appendChild(vmRootHeader);
        if (unprotectedVMS != null && unprotectedVMS.size() > 0) {
        	// Copying into a TreeSet sorts the names in natural String order, which puts uppercase
        	// before lowercase, and leaves the caller's set untouched.
        	TreeSet<String> sortedVms = new TreeSet<String>(unprotectedVMS);
            for (String unprotectedVm : sortedVms) {
                vmRootHeader.appendChild(emailUtils.createElement(document, VirtualMachineSummary.unprotectedVmTag,  unprotectedVm));
            }
            // The header count comes from the input set's size, which equals the number of entries
            // written because the copy keeps the same strings.
            header.addAttentionValues(emailUtils.getLocalized(VirtualMachineSummary.unprotectedVmsTag), 
            		emailUtils.formatNumber(unprotectedVMS.size()), "unprotectedVms");
        }
        else {
            // With a null or empty set, a single entry holding the localized "none" is written and
            // nothing is added to the attention header.
            vmRootHeader.appendChild(emailUtils.createElement(document, VirtualMachineSummary.unprotectedVmTag,  emailUtils.getLocalized("none")));
        }
        return unprotectedSection;
    }
    
    /**
     * Adds job details to the report element under a node.
     *
     * @param texts
     * @param backupReport
     * @param clientNode
     * @param document
     * @param emailUtils
     * @param clientName
     * @param header
     * @param hrefLink
     */
    private void addJobDetails(JobStringText texts, JobReportItem backupReport, Element clientNode, Document document,
    		EmailUtils emailUtils, String clientName, EmailAttentionHeader header, String hrefLink) {
    	
        // When the report has no job names, nothing at all is appended for this job kind.
        // Otherwise a list node holds one child per job name, and the last-job fields are added
        // directly under the client node.
        List<String> backupJobs = backupReport.getJobNames();
        
        if (backupJobs != null && !backupJobs.isEmpty()) {
            
        	Element jobNode = emailUtils.createElement(document, texts.getJobsList());
            clientNode.appendChild(jobNode);
            
            for (String job : backupJobs) {
                jobNode.appendChild(emailUtils.createElement(document, texts.getJobheader(), job));
            }
            
            // When a job exists but its last job name is missing or empty, a single last-job
            // element with the localized unknown text is written, with no state, date or duration.
            if(backupReport.getLastJobName() != null && backupReport.getLastJobName().length() != 0) {
                clientNode.appendChild(emailUtils.createElement(document, texts.getLastJob(), backupReport.getLastJobName()));
    
                if (backupReport.getLastJobStatus() != null) {
                	String state = backupReport.getLastJobStatus();
                    if (state != null && state.length() > 0) {
                        // The match is exact and case-sensitive; any status other than these
                        // three, or an empty one, writes no state element.
                        if (state.equals("SUCCESS")) {
                            clientNode.appendChild(emailUtils.createElement(document, texts.getLastJobState(), emailUtils.getLocalized("vm_success")));
                        } else if (state.equals("CANCELED")) {
                        	clientNode.appendChild(emailUtils.createElement(document, texts.getLastJobState(), emailUtils.getLocalized("vm_cancelled")));
                        } else if (state.equals("FAILURE")) {
                            // Only a failure is also reported to the attention header, with the
                            // client name, the localized attention text for this job kind and the
                            // client's anchor.
                            clientNode.appendChild(emailUtils.createElement(document, texts.getLastJobState(), emailUtils.getLocalized("vm_failed"),true));
                            header.addAttentionValues(clientName, emailUtils.getLocalized(texts.getAttentionText()), hrefLink);
                        }
                    }
                }
                
                // The date element appears only when a date exists. The elapsed time appears only
                // for a positive duration, so a zero-length job shows none.
                if (backupReport.getLastJobDate() != null) {
                    clientNode.appendChild(emailUtils.createElement(document, texts.getLastJobDate(), emailUtils.formatDate(backupReport.getLastJobDate())));
                }
    
                if (backupReport.getLastJobDuration() > 0) {
                    clientNode.appendChild(emailUtils.createElement(document, texts.getLastJobElapsed(), emailUtils.formatTime(backupReport.getLastJobDuration())));
                }
            } else {
                clientNode.appendChild(emailUtils.createElement(document, texts.getLastJob(), emailUtils.getLocalized("vm_unknown")));
            }
        }
    }

}
