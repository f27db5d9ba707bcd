package com.emc.nw.common.storage;

import com.emc.nw.model.BrowseBase;
import com.emc.nw.model.BrowseDirectory;
import com.emc.nw.model.BrowseFile;
import com.vmware.vim25.FileInfo;
import com.vmware.vim25.FileQuery;
import com.vmware.vim25.FileQueryFlags;
import com.vmware.vim25.FolderFileInfo;
import com.vmware.vim25.FolderFileQuery;
import com.vmware.vim25.HostDatastoreBrowserSearchResults;
import com.vmware.vim25.HostDatastoreBrowserSearchSpec;
import com.vmware.vim25.VmDiskFileInfo;
import com.vmware.vim25.VmDiskFileQuery;
import com.vmware.vim25.VmDiskFileQueryFilter;
import com.vmware.vim25.mo.HostDatastoreBrowser;
import com.vmware.vim25.mo.HostSystem;
import com.vmware.vim25.mo.Task;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The Class DatastoreBrowser.
 */
public class DatastoreBrowser {
	
	/** The log. */
	private static final Logger log = Logger.getLogger(DatastoreBrowser.class);

	/** The Constant PATH_SEPARATOR. */
	public final static String PATH_SEPARATOR = "/";

	/** The host system. */
	private HostSystem hostSystem;

    /**
     * Instantiates a new datastore browser.
     *
     * @param host the host
     */
    public DatastoreBrowser(HostSystem host) {
    	// Every browse call asks this host for its datastore browser, so the host must stay
    	// connected while the instance is used.
    	this.hostSystem = host;
    }
    
    /**
     * Gets the path.
     *
     * @param path the path
     * @return the path
     */
    private String getPath(String path)  {
    	// A null path is logged and returned unchanged, and the public browse turns that into an
    	// empty list instead of searching.
    	if(path == null){
    		log.warn("You get nothing because you want to browse on a NULL path");
    		return null;
    	}
        // Only the first character is checked, so "ds1" becomes "[ds1]" while "[ds1] vm" is passed
        // on as given.
        if (path.startsWith("[")==false) {
        	path="["+path+"]";
        }
        return path;
    }
    
    /**
     * Browse.
     *
     * @param list the list
     * @param browser the browser
     * @param path the path
     * @throws Exception the exception
     */
    private void browse(List<BrowseBase> list,HostDatastoreBrowser browser,String path) throws Exception {
    	VmDiskFileQuery fquery = new VmDiskFileQuery();
    	VmDiskFileQueryFilter filter = new VmDiskFileQueryFilter();
        fquery.setFilter(filter);

        FileQueryFlags flags = new FileQueryFlags();
        flags.setFileOwner(true);
        flags.setFileSize(true);
        flags.setFileType(true);
        flags.setModification(true);

        HostDatastoreBrowserSearchSpec hdbss = new HostDatastoreBrowserSearchSpec();
        // Folders are listed before files; the query covers folders plus virtual disk files, and
        // matching is case sensitive.
        hdbss.setSortFoldersFirst(true);
        hdbss.setDetails(flags);
        hdbss.setSearchCaseInsensitive(false);
        hdbss.setQuery(new FileQuery[]{ new FolderFileQuery(), fquery });

        search(list,browser,hdbss,path);
    }
    
    /**
     * Search.
     *
     * @param list the list
     * @param browser the browser
     * @param hdbss the hdbss
     * @param path the path
     * @throws Exception the exception
     */
    private void search(List<BrowseBase> list,HostDatastoreBrowser browser,HostDatastoreBrowserSearchSpec hdbss,String path) throws Exception {
    	Task task;
        String taskResutl;
    	// Blocks until the vSphere search task finishes and lists only the direct children of
    	// path.
    	task = browser.searchDatastore_Task(path, hdbss);
        taskResutl = task.waitForTask();
        if(taskResutl==Task.SUCCESS) {
	        Object obj = task.getTaskInfo().getResult();   
	        if(obj instanceof HostDatastoreBrowserSearchResults){
		        HostDatastoreBrowserSearchResults result = (HostDatastoreBrowserSearchResults)obj;
		        FileInfo[] fis = result.getFile();
		        if(fis!=null) {
			        for(FileInfo fi:fis) {
			        	if(fi instanceof FolderFileInfo){                                                      
			                 BrowseDirectory d = getBrowseDirectory(path, (FolderFileInfo)fi);
			                 list.add(d);
			            } else if(fi instanceof VmDiskFileInfo) {
			            	// Only disk entries whose name ends in the lower case ".vmdk" are
			            	// kept; any other entry type is dropped without notice.
			            	if (fi.getPath().endsWith(".vmdk")) {
				            	BrowseFile file = getFile(path,(VmDiskFileInfo)fi);
				            	list.add(file);
			            	}
				        }
			        }
		        }
	        }
        } else {
        	// Any task result other than success is rethrown as the fault recorded on the task.
        	throw task.getTaskInfo().getError().getFault();        	
        }
    }
    /**
     * Browse.
     *
     * @param path the path
     * @return the list
     * @throws Exception the exception
     */
    public List<BrowseBase> browse(String path) throws Exception {
        List<BrowseBase> list = new ArrayList<BrowseBase>();
    	path = getPath(path);
    	if(path == null){
    		return list;
    	}
        HostDatastoreBrowser browser = hostSystem.getDatastoreBrowser();
        browse(list,browser,path);
        return list;
    }

    /**
     * Gets the browse directory.
     *
     * @param currentPath the current path
     * @param fi the fi
     * @return the browse directory
     */
    public BrowseDirectory getBrowseDirectory(String currentPath,FolderFileInfo fi){
    	String path = currentPath;
        if (path.endsWith(PATH_SEPARATOR) == false) {
            path += PATH_SEPARATOR + fi.getPath();
        } else {
            path += fi.getPath();
        }

        // A bare datastore root takes a space, not a separator, so "[ds1]" plus "vm" gives "[ds1]
        // vm", while "[ds1] vm" plus "disk" gives "[ds1] vm/disk".
        if (currentPath.endsWith("]")){
          path = currentPath+" "+fi.getPath();
        }
        BrowseDirectory d = new BrowseDirectory(fi.getPath(), path, currentPath);

        // The date is set only when the server returned a modification time; otherwise it is left
        // unset.
        if (fi.getModification()!=null && fi.getModification().getTime()!=null) {
            d.setDate(fi.getModification().getTime().getTime());
        }
        d.setSize(fi.getFileSize());
        return d;
    }   
	
    /**
     * Gets the browse file.
     *
     * @param currentPath the current path
     * @param fi the fi
     * @return the file
     */
    public BrowseFile getFile(String currentPath,VmDiskFileInfo fi) {
    	String path = null;
    	path = currentPath.endsWith(PATH_SEPARATOR) ? currentPath + fi.getPath() : currentPath + PATH_SEPARATOR + fi.getPath();
    	    	
        // Same datastore root rule as for folders: "[ds1]" plus "a.vmdk" gives "[ds1] a.vmdk".
        if (currentPath.endsWith("]")){
          path = currentPath+" "+fi.getPath();
        }
        BrowseFile bf = new BrowseFile(fi.getPath(), path,currentPath);
        bf.setSize(fi.getFileSize());
        bf.setDate(fi.getModification().getTimeInMillis());
        return bf;
    }
}
