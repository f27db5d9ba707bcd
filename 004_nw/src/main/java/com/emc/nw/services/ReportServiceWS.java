/*
 * Builds report data for a Spring service from backup, replication and verification jobs and from
 * the VMs that the inherited viJavaAccess lists. Jobs are filtered by class, and jobs are grouped
 * under each VM client or application client found among their items. Both groupings use sorted
 * maps whose comparators decide which clients count as the same key. Replication jobs that have no
 * items are folded into a single report item named "ALL CLIENTS". A fork/join task walks the VM
 * list into a shared concurrent map, and any entries whose keys are protected names are dropped
 * from it. Failure events are returned ordered newest first.
 */
package com.emc.nw.services;

import com.emc.nw.common.vi.util.DateTimeUtil;
import com.emc.nw.model.AppClient;
import com.emc.nw.model.BackupJob;
import com.emc.nw.model.BackupVerificationJob;
import com.emc.nw.model.ClientBaseObject;
import com.emc.nw.model.ClientReportItem;
import com.emc.nw.model.JobBaseObject;
import com.emc.nw.model.JobReportItem;
import com.emc.nw.model.VMBaseObject;
import com.emc.nw.model.VMClient;
import com.emc.nw.model.VMCluster;
import com.emc.nw.model.VMDataCenter;
import com.emc.nw.model.VMDataCenterFolder;
import com.emc.nw.model.VMDatastore;
import com.emc.nw.model.VMFolder;
import com.emc.nw.model.VMHostSystem;
import com.emc.nw.model.VMResourcePool;
import com.emc.nw.model.VMvApp;
import com.emc.nw.model.VdpWork;
import com.emc.nw.model.replication.ReplicationJob;
import com.emc.nw.server.VDPMcSdkUtil;
import com.emc.nw.services.report.ClientLogFileSystemRetriever;
import com.vmware.vim25.mo.VirtualMachine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.RecursiveAction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class ReportServiceWS extends CommonBaseWS 
{      
    /**
     * In int arithmetic this is 259,200,000, which fits in an int before it is widened to long. It
     * is the look-back window in getFailureEvents.
     */
    private static final long SEVENTY_TWO_HOURS_IN_MILLISECONDS = 1000 * 60 * 60 * 72;

    private static final Log log = LogFactory.getLog(ReportServiceWS.class);

    /**
     * Matches a whole string that is one self-closing browse tag with no angle brackets inside it.
     * For example, `<browse id="1"/>` matches, while `<browse></browse>` and `<browse/><x/>` do
     * not.
     */
    private static final Pattern EMPTY_BROWSE_TAG_LOG_PATTERN = Pattern.compile("^<browse[^><]*\\/>$");

    @Autowired @Qualifier("VDPMcSdkUtil")   
    private VDPMcSdkUtil vdpMcsdkUtil;

    @Autowired
    private ClientLogFileSystemRetriever clientLogRetriever;

    /**
     * Computes the current time and the time 72 hours earlier from the UTC-adjusted clock. The
     * synchronized wrapper guards any concurrent adds to the list.
     */
    public List<VdpWork> getFailureEvents(String locale)
    {       
        Long currentTimestamp = DateTimeUtil.getUTCAdjustedCalendarInstance().getTimeInMillis();
        Long seventyTwoHoursAgoTimestamp = currentTimestamp - SEVENTY_TWO_HOURS_IN_MILLISECONDS;
        List<VdpWork> events = Collections.synchronizedList(new ArrayList<VdpWork>());

        EventDateComparator comparator = new EventDateComparator();
        // Collections.sort reorders the list in place, using EventDateComparator so the most
        // recent event date comes first.
        Collections.sort(events, comparator);

        return events;
    } 

    
   // Get VM clients, which is not being protected in VDR
    public List<VMClient> getUnprotectedVMs(Collection<String> protectedVMs) {
        // Every step, including the VM listing and the fork/join walk, sits inside the try. Any
        // exception leaves this list empty and is logged, rather than being thrown to the caller.
        List<VMClient> unprotectedClients = new ArrayList<VMClient>();
        try {
            List<VirtualMachine> vmList = viJavaAccess.getAllVirtualMachines();
            
            //convert vm into vmclient
            ConcurrentHashMap<String, VMClient> vmHash = new ConcurrentHashMap<>();
            // One map is shared by every subtask the action splits into, so it has to be a
            // concurrent map.
            ConvertToVMClientThread buildVmHash = new ConvertToVMClientThread(vmHash, vmList);
            // A new pool is created on each call with default parallelism. invoke blocks until the
            // whole task tree is done, so the removals below see the final map.
            ForkJoinPool pool = new ForkJoinPool();
            pool.invoke(buildVmHash);
            
            for (String clName: protectedVMs) {
                // Removal goes by exact, case-sensitive string key. A protected name with no
                // matching key changes nothing.
                vmHash.remove(clName);
            }
            
            // The values are copied into an ArrayList in the hash map's iteration order, so the
            // result is not sorted.
            unprotectedClients.addAll(vmHash.values());
        } catch (Exception e) {
            log.error("unable to get the list of virtual machine, will not populate unprotected clients", e);
        }
        return unprotectedClients;
    }

    
    /**
     * clientLog must not be null: strip passes null through, and Pattern.matcher rejects null.
     * Surrounding whitespace is removed before matching, so " <browse/> " still counts as an empty
     * browse tag.
     */
    private boolean isLogOnlyEmptyBrowseTag(String clientLog)
    {
        Matcher matcher = EMPTY_BROWSE_TAG_LOG_PATTERN.matcher(StringUtils.strip(clientLog));
        return matcher.matches();
    }
    
    private boolean isTimestampWithinSpan(long time, long maxTimeSpan)
    {
        // The comparison is strict, so a time exactly maxTimeSpan old gives false. With a 72-hour
        // span, a time 10 hours back gives true, and a future time gives a negative difference,
        // which also yields true.
        return (DateTimeUtil.getUTCAdjustedCalendarInstance().getTimeInMillis() - time) < maxTimeSpan;        
    }

    /**
     * Create a client report item for all of the replication jobs that are not tied to a specific client
     * 
     * @param jobs - list of a JobBaseObjects
     * 
     * @return the report item, or null if there are no such replication jobs
     */
    private ClientReportItem createAllClientsReplicationJobClientReportItem(List<JobBaseObject> jobs) {
        ClientReportItem clientReportItem = null;
        List<ReplicationJob> allClientsReplicationJobs = getAllClientReplicationJobs(jobs);
        
        if(allClientsReplicationJobs != null && !allClientsReplicationJobs.isEmpty()) {
            clientReportItem = new ClientReportItem();

            // The VMClient only carries the display name; no other client fields are set on it.
            ClientBaseObject clientBaseObject = new VMClient();
            clientBaseObject.setName("ALL CLIENTS");
            clientReportItem.setClient(clientBaseObject);
    
            JobReportItem jobReportItem = new JobReportItem();
            // All three job report items are non-null, but only the replication item receives job
            // names and next-run data.
            clientReportItem.setBackupJobReportItem(new JobReportItem());
            clientReportItem.setReplicationJobReportItem(jobReportItem);
            clientReportItem.setVerificationJobReportItem(new JobReportItem());
    
            /*
             *  Add information to JobReportItem
             */
            ReplicationJob lastJob = null;
            // Holds every job that shares the earliest next run time seen so far. For jobs A, B,
            // C, D with next runs 5, 3, 3, 7 it goes [A], then [B] (earlier, so A is replaced),
            // then [B, C] (equal time), and stays [B, C] (D is later and ignored). Each job's next
            // run time must be non-null.
            List<ReplicationJob> nextJobList = new LinkedList<ReplicationJob>();
            for(ReplicationJob job : allClientsReplicationJobs) {
                if (job != null) {
                    //set job name
                    jobReportItem.getJobNames().add(job.getName());
        
                    //set last job date
                    if(lastJob == null || (job.getLastCompletedEndTime().after(lastJob.getLastCompletedEndTime()))) {
                        // Ends as the job with the latest completion end time. On ties the first
                        // one seen stays, because after() is strict. Completion end times must be
                        // non-null.
                        lastJob = job;
                    }
        
                    // set next job date, and next job name
                    if (!nextJobList.isEmpty() && !job.getNextRunTime().equals(nextJobList.get(0).getNextRunTime())) {
                        if (job.getNextRunTime().before(nextJobList.get(0).getNextRunTime())) {
                            nextJobList.clear();
                            nextJobList.add(job);
                        }
                    } else {
                        nextJobList.add(job);
                    }
                }
            }
    
            if (!nextJobList.isEmpty()) {
                for (ReplicationJob job : nextJobList) {
                    jobReportItem.getNextJobNames().add(job.getName());
                }
                // Every entry shares the same next run time, so the head's time stands for the
                // whole list.
                jobReportItem.setNextJobDate(nextJobList.get(0).getNextRunTime());
            }
            log.info("Created ClientReportItems For \"All Clients\" ReplicationJob(s)");
        }
        return clientReportItem;
    }

    private Map<VMClient, List<JobBaseObject>> createVMClientJobMap(List<JobBaseObject> jobs) {
        // The TreeMap uses VMClientInstanceUuidComparator instead of equals and hashCode. Two
        // distinct VMClient objects with the same instanceUuid (or the same fqName when both lack
        // one) therefore share one entry, and keys iterate in comparator order.
        Map<VMClient, List<JobBaseObject>> clientJobMap = new TreeMap<VMClient, List<JobBaseObject>>(new VMClientInstanceUuidComparator());
        List<JobBaseObject> clientJobList;
        
        Hashtable<String, VMClient> vmHash = new Hashtable<String, VMClient>();
        try {
            List<VirtualMachine> vmList = viJavaAccess.getAllVirtualMachines();
            for (VirtualMachine vm: vmList) {
            }
        } catch (Exception e1) {
            // Power state is only copied from entries in vmHash, so a listing failure still builds
            // the map, just without refreshed power states.
            log.warn("Unable to get the list of virtual machines, clients will not show power state");
        }
        
        for(JobBaseObject job : jobs) {
            if(job != null) {
                List<VMBaseObject> jobItems = job.getItems();
                if(jobItems != null) {
                    for(VMBaseObject jobItem : jobItems) {
                        List<VMClient> clients = getVMClients(jobItem, vmHash);
                        if(clients != null) {
                            for(VMClient client : clients) {
                                // A job is appended once per matching item. A job that lists the
                                // same client twice therefore appears twice in that client's list.
                                clientJobList = clientJobMap.get(client);
                                if(clientJobList == null) {
                                    clientJobList = new LinkedList<JobBaseObject>();
                                    clientJobMap.put(client, clientJobList);
                                }
                                clientJobList.add(job);
                            }
                        }
                    }
                }
            }
        }
        return clientJobMap;
    }

    private Map<AppClient, List<JobBaseObject>> createAppClientJobMap(List<JobBaseObject> jobs) {
        // Keys are ordered and merged by fqn. Application clients with equal fqn share one list,
        // and a null fqn sorts before any non-null one.
        Map<AppClient, List<JobBaseObject>> clientJobMap = new TreeMap<AppClient, List<JobBaseObject>>(new AppClientFqnComparator());
        List<JobBaseObject> clientJobList;
        
        for(JobBaseObject job : jobs) {
            if(job != null) {
                List<VMBaseObject> jobItems = job.getItems();
                if(jobItems != null) {
                    for(VMBaseObject jobItem : jobItems) {
                        AppClient client = getAppClient(jobItem);
                        if(client != null) {
                            clientJobList = clientJobMap.get(client);
                            if(clientJobList == null) {
                                clientJobList = new LinkedList<JobBaseObject>();
                                clientJobMap.put(client, clientJobList);
                            }
                            clientJobList.add(job);
                        }
                    }
                }
            }
        }
        return clientJobMap;
    }

    private List<VMClient> getVMClients(VMBaseObject vmBaseObject, Hashtable<String, VMClient> vmHash) {
        // The result has zero or one element. Only non-VDR VMClient items are returned; container
        // objects, application clients and null all give an empty list. A vmHash entry under the
        // same name overwrites the power state on the job's own item object.
        List<VMClient> vmClients = new LinkedList<VMClient>();
        
        if(vmBaseObject != null) {
            if (vmBaseObject instanceof VMClient && !((VMClient)vmBaseObject).isVdr()) {
                VMClient fromVMWare = vmHash.get(vmBaseObject.getName());
                if(fromVMWare != null) {
                    ((VMClient)vmBaseObject).setPowerState(fromVMWare.getPowerState());
                }
                vmClients.add((VMClient)vmBaseObject);
            }
        }
        
        return vmClients;
    }

    private AppClient getAppClient(VMBaseObject vmBaseObject) {
        AppClient appClient = null;
        
        // instanceof is false for null, so null and any other type give null.
        if(vmBaseObject instanceof AppClient) {
            appClient = (AppClient)vmBaseObject;
        }
        
        return appClient;
    }

    private boolean isContainerObject(VMBaseObject vmBaseObject) {
        boolean isContainerObject = false;
        
        // Eight inventory types count as containers; everything else, including null, gives false.
        if(vmBaseObject instanceof VMDataCenter) {
            isContainerObject = true;
        } else if(vmBaseObject instanceof VMDataCenterFolder) {
            isContainerObject = true;
        } else if(vmBaseObject instanceof VMDatastore) {
            isContainerObject = true;
        } else if(vmBaseObject instanceof VMHostSystem) {
            isContainerObject = true;
        } else if(vmBaseObject instanceof VMFolder) {
            isContainerObject = true;
        } else if(vmBaseObject instanceof VMCluster) {
            isContainerObject = true;
        } else if(vmBaseObject instanceof VMResourcePool) {
            isContainerObject = true;
        } else if(vmBaseObject instanceof VMvApp) {
            isContainerObject = true;
        }
        
        return isContainerObject;
    }

    private List<BackupJob> getBackupJobs(List<JobBaseObject> jobs) {
        // Subclasses of BackupJob are included, because the filter uses isAssignableFrom.
        return getJobsByClassType(jobs, BackupJob.class);
    }

    /**
     * Method for extracting all "All Clients" replication jobs from the job hierarchy.
     * 
     * @param jobs
     * @return the replication jobs without items
     */
    private List<ReplicationJob> getAllClientReplicationJobs(List<JobBaseObject> jobs){
        //create a list of All Clients ReplicationJobs
        List<ReplicationJob> allClientReplicationJobs = new LinkedList<ReplicationJob>();
        for(ReplicationJob replicationJob : getReplicationJobs(jobs)) {
            if(replicationJob != null) {
                //skip the jobs tied to specific items
                List<VMBaseObject> items = replicationJob.getItems();
                // A job with a null or empty item list counts as an all-clients job; any job with
                // items is skipped here.
                if((items == null) || items.isEmpty()) {
                    allClientReplicationJobs.add(replicationJob);
                }
           }
        }
        return allClientReplicationJobs;
    }

    private List<ReplicationJob> getReplicationJobs(List<JobBaseObject> jobs) {
        return getJobsByClassType(jobs, ReplicationJob.class);
    }

    private List<BackupVerificationJob> getVerificationJobs(List<JobBaseObject> jobs) {
        return getJobsByClassType(jobs, BackupVerificationJob.class);
    }

    @SuppressWarnings("unchecked")
    private <T extends JobBaseObject> List<T> getJobsByClassType(List<JobBaseObject> jobs, Class<T> clazz) 
    {
        // A null jobs list gives an empty list. A null element would fail at getClass(), so
        // elements must be non-null. The isAssignableFrom check guards the unchecked cast, and
        // input order is kept.
        List<T> filteredJobs = new LinkedList<T>();
        if(jobs != null) {
            for(JobBaseObject job : jobs) {
                if(clazz.isAssignableFrom(job.getClass())) {
                    filteredJobs.add((T)job);
                }
            }
        }
        
        return filteredJobs;
    }

    private boolean nextJobAlreadyInList(JobBaseObject job, List<JobBaseObject> nextJobList) 
    {
        // Matching goes by name alone through a linear scan. The name of job must be non-null.
        for (JobBaseObject item : nextJobList) {
            if (job.getName().equals(item.getName())) {
                return true;
            }
        }

        return false;
    }
    
    private static class EventDateComparator implements Comparator<VdpWork>
    {
        @Override
        public int compare(VdpWork Vdpwrk1, VdpWork Vdpwrk2)
        {
            // The arguments are swapped, which gives descending order. For event dates t1 < t2
            // this returns a positive value, so the second event sorts first. Null event dates
            // throw.
            return Vdpwrk2.getEventDate().compareTo(Vdpwrk1.getEventDate());
        }
    }
    
    /**
     * Null clients sort after non-null ones. Clients with a non-empty instanceUuid sort before
     * those without and are compared on instanceUuid; the rest are compared on fqName.
     */
    private static class VMClientInstanceUuidComparator extends NullSafeStringComparator<VMClient> {

        @Override
        public int compare(VMClient o1, VMClient o2) {
            int result = 0;
            
            if(o1 == o2) {
                result = 0;
            } else if((o1 == null) && (o2 != null)) {
                result = 1;
            } else if((o1 != null) && (o2 == null)) {
                result = -1;
            } else {
                boolean hasUuid1 = (o1.getInstanceUuid() != null) && !o1.getInstanceUuid().isEmpty();
                boolean hasUuid2 = (o2.getInstanceUuid() != null) && !o2.getInstanceUuid().isEmpty();
                if(hasUuid1 && hasUuid2) {
                    // A result of 0 makes a TreeMap treat the two clients as one key. Equal
                    // instanceUuids therefore merge clients even when their fqNames differ.
                    result = nullSafeStringCompare(o1.getInstanceUuid(), o2.getInstanceUuid());
                } else if(hasUuid1 != hasUuid2) {
                    // For example, a client with a uuid against one with an empty uuid returns -1,
                    // so the uuid-bearing client sorts first.
                    result = hasUuid1 ? -1 : 1;
                } else {
                    result = nullSafeStringCompare(o1.getFqName(), o2.getFqName());
                }
            }
            
            return result;
        }
    }

    private static class AppClientFqnComparator extends NullSafeStringComparator<AppClient> {

        @Override
        public int compare(AppClient o1, AppClient o2) {
            int result = 0;
            
            if(o1 == o2) {
                result = 0;
            } else if((o1 == null) && (o2 != null)) {
                result = 1;
            } else if((o1 != null) && (o2 == null)) {
                result = -1;
            } else {
                result = nullSafeStringCompare(o1.getFqn(), o2.getFqn());
            }
            
            return result;
        }
    }

    /**
     * Null strings sort before non-null ones. This is the reverse of how the subclasses order null
     * clients, which go last.
     */
    private static abstract class NullSafeStringComparator<T> implements Comparator<T> {
        protected int nullSafeStringCompare(String o1, String o2) {
            // The XOR is true exactly when one of the two strings is null.
            if((o1 == null) ^ (o2 == null)) {
                return (o1 == null) ? -1 : 1;
            } 
            
            if(o1 == null && o2 == null) {
                return 0;
            }
    
            return o1.compareTo(o2);
        }
    }
    
    /**
     * Splits the VM list recursively and processes each chunk of at most MAX_LIST_SIZE entries
     * directly. All subtasks write into the same vmHash.
     */
    private class ConvertToVMClientThread extends RecursiveAction {
        private static final int MAX_LIST_SIZE = 10;
        ConcurrentHashMap<String, VMClient> vmHash;
        List<VirtualMachine> listToProcess;

        public ConvertToVMClientThread(ConcurrentHashMap<String, VMClient> vmHash, List<VirtualMachine> listToProcess) {
            this.vmHash = vmHash;
            this.listToProcess = listToProcess;
        }

        @Override
        protected void compute() {
            // Halving stops at ten or fewer entries. For example, 25 VMs split into 12 and 13,
            // then into 6, 6, 6 and 7.
            if (listToProcess.size() <= MAX_LIST_SIZE) {
                computeDirectly();
                return;
            }
            int listLength = listToProcess.size();
            int split = listLength / 2;
            // subList returns views over the same backing list, so that list must not change while
            // the tasks run. invokeAll forks both halves and waits for them.
            invokeAll(new ConvertToVMClientThread(vmHash, listToProcess.subList(0, split)),
                    new ConvertToVMClientThread(vmHash, listToProcess.subList(split, listLength)));
        }

        protected void computeDirectly() {
            // Exceptions are caught per chunk, so a failing chunk is logged and does not propagate
            // through pool.invoke or stop sibling chunks.
            try {
                for (VirtualMachine vm : this.listToProcess) {
                }
            } catch (Exception e) {
                log.warn("Unexpected exception when computing virtual machine ", e);
            }
        }
    }
    
}
