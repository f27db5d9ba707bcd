/*
 * Rejects a restore request when a folder with the requested new VM name already exists on the
 * target datastore. isRequestValid matches the requested datastore name against the names read
 * through the property collector, looks up that datastore, then runs a subfolder search task on
 * its browser and compares each returned folder path to the new name. A match raises a
 * path-conflict event and makes the request invalid. Any exception during the check is logged, and
 * the request is then treated as valid.
 */
package com.emc.nw.services.validator;

import com.emc.nw.common.vi.ViJavaAccess;
import com.emc.nw.common.vi.ViPropertyCollectorUtil;
import com.emc.nw.events.EventUtils;
import com.emc.nw.model.restore.RestoreRequest;
import com.vmware.vim25.ArrayOfHostDatastoreBrowserSearchResults;
import com.vmware.vim25.DynamicProperty;
import com.vmware.vim25.FileFault;
import com.vmware.vim25.FileInfo;
import com.vmware.vim25.FileQuery;
import com.vmware.vim25.FolderFileQuery;
import com.vmware.vim25.HostDatastoreBrowserSearchResults;
import com.vmware.vim25.HostDatastoreBrowserSearchSpec;
import com.vmware.vim25.InvalidDatastore;
import com.vmware.vim25.RuntimeFault;
import com.vmware.vim25.TaskInfo;
import com.vmware.vim25.mo.Datastore;
import com.vmware.vim25.mo.HostDatastoreBrowser;
import com.vmware.vim25.mo.Task;

import java.rmi.RemoteException;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DatastorePathValidator implements RestoreRequestValidator {
    private static final Log log = LogFactory.getLog(DatastorePathValidator.class);

    @Autowired
    private ViJavaAccess viJavaAccess;
    @Autowired
    private EventUtils eventUtils;
    @Autowired
    private ViPropertyCollectorUtil propertyCollectorUtil;

    @Override
    public boolean isRequestValid(RestoreRequest request) {
        // Starts as true, so the request passes unless a conflict is positively found; an
        // exception anywhere in the try block leaves it true.
        boolean isRequestValid = true;
        try{
            String requestDatastore = request.getDatastore().getName();
            // Null when no datastore carries exactly this name; if the lookup then yields null,
            // isPathConflictFound throws and the catch below only logs it.
            String matchingDatastoreName = findMatchingDatastoreName(requestDatastore);
            Datastore datastore = viJavaAccess.getDatastoreByName(matchingDatastoreName);
            if(isPathConflictFound(request, datastore)) {
                isRequestValid = false;
            }
        } catch(Exception e){
            log.error("Exception encountered: " + e.getMessage(), e);

        }
        return isRequestValid;
    }

    private boolean isPathConflictFound(RestoreRequest request, Datastore datastore)
        throws FileFault, InvalidDatastore, RuntimeFault, RemoteException, InterruptedException{
        // Guard for an unresolved datastore, reached through the null name case above.
        if(datastore == null){
            throw new RuntimeException("Datastore is null, cannot check for path conflict on null datastore.");
        }
        String datastoreName = datastore.getName();
        String requestNewName = request.getNewName();

        log.info("Searching requested datastore [" + datastoreName + "]");
        // Used only in log and event text; datastore "ds1" and name "vm1" give "[ds1]
        // vm1/vm1.vmx".
        String newVmxPath = "[" + datastoreName + "] " + requestNewName + "/" + requestNewName + ".vmx";

        HostDatastoreBrowserSearchSpec searchSpec = new HostDatastoreBrowserSearchSpec();
        // FolderFileQuery limits results to folders, and the pattern is the bare new name, so the
        // search looks for folders named like the new VM.
        searchSpec.setQuery(new FileQuery[] { new FolderFileQuery() });
        searchSpec.setMatchPattern(new String[] { requestNewName });

        HostDatastoreBrowser datastoreBrowser = datastore.getBrowser();
        // Searches from the datastore root, written as "[ds1]", down through its subfolders.
        Task task = datastoreBrowser.searchDatastoreSubFolders_Task("[" +
            datastore.getName() + "]", searchSpec);
        // Blocks until the task finishes, because the result is read from the task info only
        // afterward.
        task.waitForTask();
        TaskInfo tInfo = task.getTaskInfo();
        ArrayOfHostDatastoreBrowserSearchResults searchResult =
            (ArrayOfHostDatastoreBrowserSearchResults) tInfo.getResult();
        HostDatastoreBrowserSearchResults[] datastoreSearchResults =
            searchResult.getHostDatastoreBrowserSearchResults();
        // Each entry covers one searched folder; null entries and entries without files are
        // skipped.
        for(HostDatastoreBrowserSearchResults browserSearchResults : datastoreSearchResults){
            FileInfo[] fileArray = null;
            if(browserSearchResults != null){
                fileArray = browserSearchResults.getFile();
            }
            if(fileArray != null){
                for(int k = 0; k < fileArray.length; k++){
                    log.debug("Comparing with folder " + fileArray[k].getPath());
                    // Exact, case-sensitive match on the returned folder path; the first match
                    // raises the conflict event and returns at once, so later entries are not
                    // checked.
                    if (fileArray[k].getPath().equals(requestNewName)) {
                        log.error("Datastore path [" + newVmxPath + "] already exists");
                        eventUtils.restoreRequestDatastorePathConflict(
                            request.getBackup().getClientName(),
                            request.getBackup().getLocalCreationTime(),
                            newVmxPath);
                        return true;
                    }
                }
                // Logged once for each result entry that has files and no match, so it may appear
                // several times in one search.
                log.info("No conflict for [" + newVmxPath + "] is found");
            }
        }
        return false;
    }

    private String findMatchingDatastoreName(String requestDatastore) throws RuntimeFault, RemoteException{
        List<DynamicProperty> datastoreNameProperties = propertyCollectorUtil.retrieveProperties(
            "Datastore", "name", true);
        String matchingDatastoreName = null;
        // The loop does not stop at a match; since a match equals requestDatastore, the result is
        // either that same string or null.
        for(DynamicProperty datastoreNameProperty : datastoreNameProperties){
            if(datastoreNameProperty != null){
                String datastoreName = (String)datastoreNameProperty.getVal();
                if(StringUtils.equals(requestDatastore, datastoreName)){
                    matchingDatastoreName = datastoreName;
                }
            }
        }
        return matchingDatastoreName;
    }
}
