/*
 * Declares the calls a vProxy client offers for restoring files from backups: finding and
 * cancelling mount sessions, opening browse sessions, listing files under a mount point, and
 * starting, logging and cancelling recover sessions. Each method takes the VProxy the call goes to
 * and may throw UnsupportedEncodingException. The mount-session lookups and the mount-point browse
 * also declare BrowseException.
 */
package com.emc.nw.common.vproxyapi;

import com.emc.nw.common.exception.BrowseException;
import com.emc.nw.model.nwrestapi.VProxy;
import com.emc.nw.model.vproxyapi.BrowseSession;
import com.emc.nw.model.vproxyapi.FileList;
import com.emc.nw.model.vproxyapi.MountSessions;
import com.emc.nw.model.vproxyapi.RecoverSession;
import com.emc.nw.model.vproxyapi.Search;

import java.io.UnsupportedEncodingException;
import java.util.List;

public interface FlrMountPointsif {

    public List<RecoverSession> getRecoverSessions(String fileToRestore, VProxy vcenter) throws UnsupportedEncodingException;

    /**
     * The three getMountSession overloads differ in what they return. The first returns a
     * MountSessions object for a backup id, while the other two return a String and also take a
     * client name and, in the last, a user-group id.
     */
    public MountSessions getMountSession(String backupId, VProxy vcenter) throws UnsupportedEncodingException, BrowseException;

    public String getMountSession(String backupId, String vmClient, VProxy vcenter) throws UnsupportedEncodingException, BrowseException;
    
    public String getMountSession(String backupId, String vmClient, String userGroupId, VProxy vcenter) throws UnsupportedEncodingException, BrowseException;
    
    public String getMountSessionByBackUpId(String backUpId, VProxy vcenter) throws UnsupportedEncodingException, BrowseException;

    public BrowseSession postBrowseSession(String backupId, boolean overWrite, boolean alternative, VProxy vcenter) throws UnsupportedEncodingException;

    public List<FileList> browseMountPoint(String vmClient, String userGroupId, boolean isRefresh, int limitOfResult, int totalNumberOfResult, boolean noUserGroupId, VProxy vcenter, Search searchOptions, boolean isRightPaneRefresh) throws UnsupportedEncodingException, BrowseException;

    public String getRecoverLog(String recoverLogLevel, String userGroupId, VProxy vcenter) throws UnsupportedEncodingException;

    public boolean cancelRecoverSession(String userGroupId, VProxy vcenter) throws UnsupportedEncodingException;
    
    public boolean cancelMountSession(String userGroupId, VProxy vcenter) throws UnsupportedEncodingException;

	/**
	 * Unlike the other methods, backupId comes after the file and option arguments here, so check
	 * argument order when calling it.
	 */
	public RecoverSession postRecoverSession(String fileToRestore, boolean overWrite, List<String> searchOptions, String backupId, VProxy vcenter, boolean overwriteFolderOrder) throws UnsupportedEncodingException;
    
}
