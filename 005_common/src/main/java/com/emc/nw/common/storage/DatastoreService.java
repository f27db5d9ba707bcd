/*
 * Declares the operations used on a host's datastores: capacity and file-name checks, datastore
 * lookup, picking VMDK file and folder names, browsing, validating disk expansion specs and
 * splitting VMDK paths. Each method is given the Datastore or HostSystem it acts on as an
 * argument, so the interface itself keeps no per-host state.
 */
package com.emc.nw.common.storage;

import com.emc.nw.common.storage.model.DiskSize;
import com.emc.nw.common.storage.model.ProvisionType;
import com.emc.nw.model.BrowseBase;
import com.emc.nw.model.vmexpansion.AvailableDatastore;
import com.emc.nw.model.vmexpansion.DiskExpansionSpec;
import com.emc.nw.model.wrapper.DiskExpansionSpecListWrapper;
import com.vmware.vim25.mo.Datastore;
import com.vmware.vim25.mo.HostSystem;

import java.util.List;

public interface DatastoreService {
	
	boolean checkSufficientCapacity(Datastore ds, long spaceNeeded);
	boolean checkIfFileNameExists(Datastore ds,  String folderName, String fileName, String filePostfix) throws Exception;
	/**
	 * 
	 * @param diskSize parent disk size
	 */
	public List<AvailableDatastore> getAvailableDataStores(HostSystem hostSystem, DiskSize diskSize, ProvisionType provisionType) throws Exception;
	/**
	 * Two lookups on the given host: this one is keyed by datastore name, the next by a managed
	 * object reference string.
	 */
	Datastore findDataStore(HostSystem hostSystem, String datastoreName);
	Datastore findDataStoreByMOI(HostSystem hostSystem, String moiRef);
	/**
	 * 
	 * @param fileName Not include postfix, like .vmdk... etc.
	 */
	String getVmdkFileName(Datastore ds,  String folderName, String fileName, int index) throws Exception;
	
	String getAvailableVmdkFileName(Datastore ds, String folderName, String fileName) throws Exception;
	// this method is used to calculate new available file name within a set of file name including filenames new to be created
	String getAvailableVmdkFileName(Datastore ds, List<String> newFileNames, String folderName,
			String fileName) throws Exception;
	
	
	String getAvailableVmdkFolderName(Datastore ds, String fileName,  int index) throws Exception;
	
	/**
	 * Takes the host on every call, unlike DatastoreBrowser, which is built with one HostSystem
	 * and keeps it for each later browse.
	 */
	List<BrowseBase> browse(HostSystem hostSystem, String path) throws Exception;

	/**
	 * Overload that also takes the parent disk size; the one below validates the specs without it.
	 */
	DiskExpansionSpecListWrapper validateDiskAllocation(HostSystem hostSystem, List<DiskExpansionSpec> specs, DiskSize parentDiskSize)
			throws Exception;
	
	DiskExpansionSpecListWrapper validateDiskAllocation(HostSystem hostSystem, List<DiskExpansionSpec> specs) throws Exception;
	
	/**
	 * These three parsers each take only a VMDK path string and return one part of it, so they
	 * need no datastore or host.
	 */
	String parseDatastoreNameFromVMDKPath(String path);
	String parseFolderNameFromVMDKPath(String path);
	String parseFileNameFromVMDKPath(String path);
	boolean isDSAvailable(Datastore ds, HostSystem hostSystem);
	

}
