/*
 * Answers storage questions about vSphere datastores for a host: free-space checks, whether a
 * folder or .vmdk name already exists, picking unused folder and disk file names, listing the
 * datastores a host can reach with sizes in KB, and validating requested disk expansions against
 * them. Existence checks run a datastore browser search task, wait for it and scan the file
 * entries it returns. The name-picking methods call those checks in a loop until a candidate is
 * free. validateDiskAllocation builds on getAvailableDataStores, findDataStore and
 * checkSufficientCapacity. The parse methods split the "[datastore] folder/file.vmdk" paths that
 * the name builders produce.
 */
package com.emc.nw.common.storage;

import com.emc.nw.common.exception.VDPException;
import com.emc.nw.common.storage.model.DiskSize;
import com.emc.nw.common.storage.model.ProvisionType;
import com.emc.nw.common.vcmessages.CommonStatMessages;
import com.emc.nw.model.BrowseBase;
import com.emc.nw.model.messages.StatusMessage;
import com.emc.nw.model.vmexpansion.AvailableDatastore;
import com.emc.nw.model.vmexpansion.DiskExpansionSpec;
import com.emc.nw.model.wrapper.DiskExpansionSpecListWrapper;
import com.vmware.vim25.ArrayOfHostDatastoreBrowserSearchResults;
import com.vmware.vim25.DatastoreHostMount;
import com.vmware.vim25.DatastoreInfo;
import com.vmware.vim25.DatastoreSummary;
import com.vmware.vim25.FileInfo;
import com.vmware.vim25.FileQuery;
import com.vmware.vim25.FolderFileQuery;
import com.vmware.vim25.HostDatastoreBrowserSearchResults;
import com.vmware.vim25.HostDatastoreBrowserSearchSpec;
import com.vmware.vim25.TaskInfo;
import com.vmware.vim25.TaskInfoState;
import com.vmware.vim25.VmDiskFileQuery;
import com.vmware.vim25.VmDiskFileQueryFilter;
import com.vmware.vim25.mo.Datastore;
import com.vmware.vim25.mo.HostDatastoreBrowser;
import com.vmware.vim25.mo.HostSystem;
import com.vmware.vim25.mo.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public class DatastoreServiceImpl implements DatastoreService {
	
	private static final Log log = LogFactory
			.getLog(DatastoreServiceImpl.class);
	
	private static final String VMDK_EXT =".vmdk";

	/**
	 * Only the error state counts as failure; callers check after waitForTask, so success and
	 * every other state are treated as OK.
	 */
	private boolean isTaskOK(TaskInfoState state){
		if (state == TaskInfoState.error)
			return false;
		return true;
	}
	
	@Override
	public boolean checkSufficientCapacity(Datastore ds, long sizeInByte){
		DatastoreSummary dss = ds.getSummary();
		// Free space must strictly exceed the request: a datastore with exactly 1000 free bytes
		// fails a 1000-byte check.
		if(dss.getFreeSpace() > sizeInByte)
			return true;
		return false;
	}
	
	@Override
	public boolean checkIfFileNameExists( Datastore dstore, String folder, String matchPattern, String fileName) throws Exception{
		HostDatastoreBrowser dsBrowser = dstore.getBrowser();
		DatastoreSummary ds = dstore.getSummary(); 
		String dsName = ds.getName();
		
		VmDiskFileQueryFilter vdiskFilter = new VmDiskFileQueryFilter();
		VmDiskFileQuery fQuery = new VmDiskFileQuery();
		fQuery.setFilter(vdiskFilter);
		
		HostDatastoreBrowserSearchSpec searchSpec = new HostDatastoreBrowserSearchSpec();
		searchSpec.setQuery(new FileQuery[]{fQuery});

		// The search starts at the datastore root, written as "[name] ", and the pattern carries
		// the folder, so folder "vdp" with pattern "a_*.vmdk" searches for "vdp/a_*.vmdk" through
		// all subfolders.
		String finalPattern = folder+"/"+matchPattern;
		searchSpec.setMatchPattern(new String[]{finalPattern});
		Task task = dsBrowser.searchDatastoreSubFolders_Task("["+ dsName +"] ", searchSpec);
		task.waitForTask();
		TaskInfo tInfo = task.getTaskInfo();
		// A failed search is logged and reported as not found, so the name-picking loops treat the
		// name as free.
		if(!isTaskOK(tInfo.getState())){
			log.error("Error finding Filename on datastore ( "+finalPattern+" )");
			return false;
		}
		ArrayOfHostDatastoreBrowserSearchResults searchResult = (ArrayOfHostDatastoreBrowserSearchResults)tInfo.getResult();
		int len = searchResult.getHostDatastoreBrowserSearchResults().length;
        for (int j=0; j < len; j++)
          {
           HostDatastoreBrowserSearchResults sres = searchResult.HostDatastoreBrowserSearchResults[j];
           FileInfo[] fileArray = sres.getFile();
          	if (fileArray != null) {
          		for (int k=0; k < fileArray.length; k++) {
          			// Folder path plus entry path must equal fileName in full, including the
          			// "[datastore] " prefix that callers build, for a match.
          			String fName = sres.getFolderPath() + fileArray[k].getPath();
          			if(fName.equals(fileName)){
          				return true;
          			}
          		}
          	}
          }
		return false;
	}
		
	
	public boolean checkIfFolderExists(Datastore dstore, String folder) throws Exception{
		HostDatastoreBrowser dsBrowser = dstore.getBrowser();
		DatastoreSummary ds = dstore.getSummary(); 
		String dsName = ds.getName();
		
		VmDiskFileQuery fquery = new VmDiskFileQuery();
		VmDiskFileQueryFilter filter = new VmDiskFileQueryFilter();
		fquery.setFilter(filter);	

		
		HostDatastoreBrowserSearchSpec hdbss = new HostDatastoreBrowserSearchSpec();
		hdbss.setSortFoldersFirst(true);
		hdbss.setSearchCaseInsensitive(false); // search is case-sensitive
	
		// Both a folder query and a disk query are passed, so either a folder or a .vmdk file can
		// satisfy the search.
		hdbss.setQuery(new FileQuery[]{new FolderFileQuery(), fquery});
		// The trailing '*' makes this a prefix match: "vdp" also counts as existing when only
		// "vdp_1" is there.
		String finalPattern = folder+"*";
		hdbss.setMatchPattern(new String[]{finalPattern});
		Task task = dsBrowser.searchDatastoreSubFolders_Task("["+ dsName +"] ", hdbss);
		task.waitForTask();
		TaskInfo tInfo = task.getTaskInfo();
		if(!isTaskOK(tInfo.getState())){
			log.error("Error finding Folder on datastore ( "+finalPattern+" )");
			return false;
		}
		ArrayOfHostDatastoreBrowserSearchResults searchResult = (ArrayOfHostDatastoreBrowserSearchResults)tInfo.getResult();
		if(null!=searchResult){
			// Only the first search result entry is examined; any file list there means the folder
			// is reported as existing.
			HostDatastoreBrowserSearchResults sres = searchResult.HostDatastoreBrowserSearchResults[0];
			FileInfo[] fileArray = sres.getFile();
			if (fileArray != null) {
	  				return true;
	   		}
		}
		return false;
	}
	
	@Override
	public String getAvailableVmdkFolderName( Datastore dStore, String folder, int index) throws Exception{
		String potentialFolder = null;
		// An index of 0 or below starts from the bare folder; index 3 starts from "vdp_3" for
		// folder "vdp".
		if(index > 0){
			potentialFolder = folder+"_"+index;
		}else{
			potentialFolder = folder;
		}
		// Each taken candidate bumps the suffix: for "vdp" with "vdp" taken and "vdp_1" free, the
		// loop ends at "vdp_1".
		while( checkIfFolderExists( dStore, potentialFolder) ){
			potentialFolder = folder+"_"+ ++index;
		}
		// Slashes become spaces and trim drops the outer ones, so a trailing slash is removed and
		// "vdp/" becomes "vdp".
		return potentialFolder.replace('/', ' ').trim();
	}
	
	@Override
	public String getVmdkFileName(Datastore dStore, String folder, String vmName, int diskNumber) throws Exception {
		String datastoreName = dStore.getName();
		String	potentialName = null;
		// Example: datastore "DS1", folder "vdp", VM "a" and disk 2 give "[DS1] vdp/a_2.vmdk"; a
		// folder that already ends in "/" gets no extra slash.
		if(folder.endsWith("/")){
			potentialName = "["+ datastoreName+"] "+folder+vmName+"_"+diskNumber+VMDK_EXT;
		}else{
			potentialName = "["+ datastoreName+"] "+folder+"/"+vmName+"_"+diskNumber+VMDK_EXT;
		}
		String patternMatch = vmName+"_*"+VMDK_EXT;
		// Unlike the getAvailable variants, an existing name is not replaced but raises a
		// VDPException that carries the name.
		if( checkIfFileNameExists(dStore, folder, patternMatch, potentialName) ){
			throw new VDPException(CommonStatMessages.dssvc_vmdk_filename_exists, potentialName);
		}
		return potentialName;
	}

	@Override
	public String getAvailableVmdkFileName( Datastore dStore, String folder, String vmName) throws Exception {
		String  datastoreName = dStore.getName();
		String	potentialName = null;
		if(folder.endsWith("/")){
			potentialName = "["+datastoreName+"] "+folder+vmName+VMDK_EXT;
		}else{
			potentialName = "["+datastoreName+"] "+folder+"/"+vmName+VMDK_EXT;
		}
		// The first candidate has no suffix; after that the suffix counts from 1, so with a.vmdk
		// and a_1.vmdk taken the result is "[DS1] vdp/a_2.vmdk".
		String patternMatch = vmName+"*"+VMDK_EXT;
		int i=1;
		while( checkIfFileNameExists(dStore, folder, patternMatch, potentialName) ){
			if(folder.endsWith("/")){
				potentialName = "["+datastoreName+"] "+folder+vmName+"_"+ i +VMDK_EXT;
			}else{
				potentialName = "["+datastoreName+"] "+folder+"/"+vmName+"_"+ i +VMDK_EXT;
			}
			i++;
		}
		return potentialName;
	}
	
	@Override
	public String getAvailableVmdkFileName(Datastore dStore,
			List<String> listFilenames, String folder, String vmName)
			throws Exception {
		String datastoreName = dStore.getName();
		String potentialName = null;
		if (folder.endsWith("/")) {
			potentialName = "[" + datastoreName + "] " + folder + vmName + VMDK_EXT;
		} else {
			potentialName = "[" + datastoreName + "] " + folder + "/" + vmName + VMDK_EXT;
		}

		String shortName = vmName + VMDK_EXT;
		String patternMatch = vmName + "*" + VMDK_EXT;
		int i = 1;
		// A name is also taken when its bare file name, such as "a_1.vmdk", is in listFilenames,
		// so the result avoids both datastore files and the names the caller lists.
		while (checkIfFileNameExists(dStore, folder, patternMatch, potentialName) || listFilenames.contains(shortName)) {
			if (folder.endsWith("/")) {
				potentialName = "[" + datastoreName + "] " + folder + vmName + "_" + i + VMDK_EXT;
			} else {
				potentialName = "[" + datastoreName + "] " + folder + "/" + vmName + "_" + i + VMDK_EXT;
			}
			shortName = vmName + "_" + i + VMDK_EXT;
			i++;
		}
		return potentialName;
	}
	

	@Override
	public List<AvailableDatastore> getAvailableDataStores(HostSystem vdpHost, DiskSize diskSize, ProvisionType provisionType) throws Exception {
		List<AvailableDatastore> avail = new ArrayList<AvailableDatastore>();
		Datastore[] viDatastores = new Datastore[]{};
		viDatastores = vdpHost.getDatastores();
		List<Datastore> stores = Arrays.asList(viDatastores);
		
		for (Datastore d : stores) {			
			DatastoreSummary summary = d.getSummary();
			
			// Datastores without a summary, or not accessible from vdpHost, are left out of the
			// result.
			if (summary == null) {
				log.warn("Unexpected null value for returned Datastore Summary: "+d);
				continue;
			}

			boolean isAccessable = isDSAvailable(d, vdpHost);
			if(!isAccessable){
				continue;
			}
				
			long capacity = summary.getCapacity() / 1024;	// bytes -> kb
			long freeSpace = summary.getFreeSpace() / 1024; // bytes -> kb
			Long uncommitted = summary.getUncommitted();
			if (uncommitted == null) { uncommitted = 0L;}
			// Provisioned space is used space plus uncommitted space, all in KB, with a null
			// uncommitted value counted as zero. Example: capacity 1,000,000 KB, free 400,000 KB
			// and 204,800,000 uncommitted bytes give 600,000 + 200,000 = 800,000 KB.
			long provisioned = capacity-freeSpace + uncommitted/1024; // bytes -> kb
			int numberOfPotentialDisks = -1;
			// For thin provisioning the disk count stays -1. Otherwise it is free KB divided by
			// disk KB, truncated: 25,000 free KB with 10,000 KB disks gives 2.
			if(provisionType == null || provisionType != ProvisionType.THIN){ // if this thin provision then we can provision as many vmdk as we want
				numberOfPotentialDisks	 = (int) (freeSpace /diskSize.getKb());
			}
			AvailableDatastore aDS = new AvailableDatastore(summary.getName(), capacity, numberOfPotentialDisks, freeSpace, provisioned );
			avail.add( aDS);
		}		
		return avail;
	}

	@Override
	public Datastore findDataStore(HostSystem host, String name) {
		try {
			// Matches the summary name exactly; any exception during lookup is logged and falls
			// through to the null return, the same as no match.
			Datastore[] datastores = host.getDatastores();
			for (Datastore d : datastores) {
				DatastoreSummary ds = d.getSummary();
				if (ds.getName().equals(name)) {
					return d;
				}
			}
		} catch (Exception ex) {
			log.error("Error finding datastore", ex);
		}
		log.warn("findDataStore: "+name +" NOT FOUND");
		return null;
	}

	@Override
	public Datastore findDataStoreByMOI(HostSystem host, String manageObjectId) {
		try {
			Datastore[] datastores = host.getDatastores();
			for (Datastore d : datastores) {
				// Compares the datastore's managed object reference value with the given id.
				if (d.getMOR().getVal().equals(manageObjectId)) {
					return d;
				}
			}
		} catch (Exception ex) {
			log.error("Error finding datastore", ex);
		}
		log.warn("findDataStoreByMOI: "+manageObjectId +" NOT FOUND");
		return null;
	}

	@Override
	public List<BrowseBase> browse(HostSystem host, String path) throws Exception {
       	// Each call creates a new DatastoreBrowser for the host and hands it the path.
       	DatastoreBrowser browser = new DatastoreBrowser(host);
       	return browser.browse(path);
	}

	@Override
	public DiskExpansionSpecListWrapper validateDiskAllocation(HostSystem vdpHost, List<DiskExpansionSpec> specList) throws Exception {	
		if(specList == null || specList.isEmpty()){
			return new DiskExpansionSpecListWrapper();
		}
		// Disk size comes from the first spec only, its GB value cast to int, and the
		// three-argument overload applies it to the whole list.
		DiskExpansionSpec spec = specList.iterator().next();
		DiskSize diskSize =  DiskSize.getDiskSizeFromGB(	(int)spec.getSizeOfDisksInGB());
		DiskExpansionSpecListWrapper wrapper =  validateDiskAllocation(vdpHost, specList, diskSize);
		return wrapper;
	}
	
	@Override
	public DiskExpansionSpecListWrapper validateDiskAllocation(HostSystem vdpHost, List<DiskExpansionSpec> specList, DiskSize dskSize) throws Exception {	
		// The wrapper holds only the specs that fail, each with a status message set on the spec
		// itself; an empty wrapper means every spec passed.
		DiskExpansionSpecListWrapper wrapper = new DiskExpansionSpecListWrapper();

		if(specList == null || specList.isEmpty()){
			log.warn("Requested validation of an empty list of specs");
			return wrapper;
		}
		
		DiskExpansionSpec des= specList.iterator().next();
		ProvisionType pt;
		// The first spec's provision type decides how datastores are listed, which only affects
		// the computed disk count, not the checks below.
		if (des.isThinProvision())
			pt = ProvisionType.THIN;
		else
			if (des.isEagerlyScrub())
				pt = ProvisionType.THICK_EAGER_ZEROED;
			else
				pt = ProvisionType.THICK_LAZY_ZEROED;
		
		List<AvailableDatastore> avails =	getAvailableDataStores(vdpHost, dskSize, pt );
		
		Map<String, AvailableDatastore> map = new HashMap<String, AvailableDatastore>();
		Map<String, Long> mapCap = new HashMap<String, Long>();
		
		for (AvailableDatastore ds : avails) {
			map.put(ds.getDatastoreName(), ds);
		}
		
		// Check if specified datastore exist
		for(DiskExpansionSpec spec : specList){
			// A name missing from the map means the datastore is not attached to the host or is
			// not accessible from it.
			AvailableDatastore ds = map.get(spec.getDataStoreName());
			StatusMessage msg;
			if(null == ds){	// datastore does not exist
				log.error("Cannot find matching datastore: "+spec.getDataStoreName());
				msg = CommonStatMessages.validateDS_NoMatchingDS.getStatMsg(spec.getDataStoreName());
				spec.setStatusMessage(msg);
				wrapper.add(spec);
				continue;
			}
			// The Datastore object is fetched again by name, since the listing keeps only names
			// and sizes.
			Datastore dataStore = findDataStore(vdpHost, spec.getDataStoreName());
			if(dataStore==null){
				log.error("Cannot find matching datastore: "+spec.getDataStoreName());
				msg = CommonStatMessages.validateDS_NoMatchingDS.getStatMsg(spec.getDataStoreName());
				spec.setStatusMessage(msg);
				wrapper.add(spec);
				continue;					
			}				
			DatastoreInfo dsi = dataStore.getInfo();
			
			// The file size limit is checked against the shared dskSize, not each spec's own size.
			// 2199023255552 is 2^41 bytes, and the accepted limit 2199023255040 is 512 bytes less.
			if( dsi.getMaxFileSize()  < dskSize.getByte()){
				// FOR 2TiB disk we need to check against 2199023255040L instead of 2199023255552L
				if(dskSize.getByte() == 2199023255552L && dsi.getMaxFileSize() >= 2199023255040L   ){
					// Treat as equal and go on to the capacity check
				} else {
					log.error("Max file size allowed on this datastore ["+ spec.getDataStoreName()+"]is smaller then needed size");
					long maxFileSize = DiskSize.getDiskSizeFromB(dsi.getMaxFileSize()).getGb();
					
					msg = CommonStatMessages.validateDS_maxFileSizeTooSmall.getStatMsg(""+maxFileSize, spec.getDataStoreName());
					spec.setStatusMessage(msg);
					wrapper.add(spec);
					continue;
				}
			}

									
			// Thin specs pass once the file size check succeeds, and they are not counted toward
			// capacity.
			if(spec.isThinProvision()== true){// if this thin provision then we always avail of thin size
				continue;
			}
			
			// mapCap sums KB per datastore across specs in list order, so each later spec on the
			// same datastore is checked against the running total: specs of 3 disks and then 2
			// disks on one datastore are checked at 3 and then at 5 disks' worth.
			Long usedCap = mapCap.get(spec.getDataStoreName());
			if(null ==usedCap ){
				usedCap = DiskSize.getDiskSizeFromGB((int)spec.getSizeOfDisksInGB()).getKb()*spec.getNumberOfDisks();
				mapCap.put(spec.getDataStoreName(), usedCap);
			}else{
				usedCap +=DiskSize.getDiskSizeFromGB((int)spec.getSizeOfDisksInGB()).getKb()*spec.getNumberOfDisks();;
				mapCap.put(spec.getDataStoreName(), usedCap);
			}
				
			
			// The KB total is converted to bytes and must be strictly below the datastore's free
			// space.
			if(! this.checkSufficientCapacity(dataStore, DiskSize.getDiskSizeFromKB(usedCap).getByte()) ){
				log.error("Disk has insufficient capacity: "+spec.getDataStoreName());
				msg = CommonStatMessages.validateDS_capacityIsInsufficient.getStatMsg();
				spec.setStatusMessage(msg);	
				wrapper.add(spec);
			}	
			
		}

		return wrapper;
	}
	

	@Override
	public String parseDatastoreNameFromVMDKPath(String vmdkFilePath){
		// Path format: "[" + datastoreName + "] " + folder + vmName +VMDK_EXT;
		// Get DataStoreName
		int startMark = vmdkFilePath.indexOf('[')+1;
		// For "[DS1] vdp/a_1.vmdk" the trimmed text between the brackets is "DS1"; a path without
		// brackets makes substring throw.
		int endMark	= vmdkFilePath.indexOf(']');
		String datastoreName = vmdkFilePath.substring(startMark,endMark).trim();
		return  datastoreName;
	}
	@Override
	public String parseFolderNameFromVMDKPath(String vmdkFilePath){
		// Path format: "[" + datastoreName + "] " + folder + vmName +VMDK_EXT;
		// Get folder name
		int startMark = vmdkFilePath.indexOf(']')+1;
		// Takes the text from after ']' up to and including the last '/', trimmed, so the example
		// path gives "vdp/". A path with ']' but no '/' gives an end index of 0, before the start,
		// and substring throws.
		int endMark	= vmdkFilePath.lastIndexOf('/')+1;
		String folderName = vmdkFilePath.substring(startMark,endMark).trim();
		return  folderName;
	}
	@Override
	public String parseFileNameFromVMDKPath(String vmdkFilePath){
		// Path format: "[" + datastoreName + "] " + folder + vmName +VMDK_EXT;
		// Get file name
		int startMark = vmdkFilePath.lastIndexOf('/')+1;
		// Takes everything after the last '/', trimmed, such as "a_1.vmdk"; with no '/' the whole
		// trimmed path is returned.
		String fileName = vmdkFilePath.substring(startMark).trim();
		return  fileName;
	}
	@Override
	public boolean isDSAvailable(Datastore ds, HostSystem host) {
		DatastoreSummary summary = ds.getSummary();
		if(summary == null)
			return false;

		// For datastores shared by several hosts, the accessible flag comes from the mount entry
		// whose key matches this host's managed object reference. No matching entry, or one
		// without the flag, gives false.
		Boolean isMultipleHost =summary.getMultipleHostAccess();
		if(isMultipleHost != null && isMultipleHost){
			DatastoreHostMount[] hostMount = ds.getHost();
			for(DatastoreHostMount hst : hostMount){
				if(hst.getKey().get_value().equals(host.getMOR().get_value())){
					if(hst.getMountInfo() != null && hst.getMountInfo().getAccessible() != null){
						return hst.getMountInfo().getAccessible();
					}					
				}
			}
			return false;
		}else{
			// Otherwise the summary's own accessible flag is used.
			return summary.isAccessible();
		}		
	}
}
