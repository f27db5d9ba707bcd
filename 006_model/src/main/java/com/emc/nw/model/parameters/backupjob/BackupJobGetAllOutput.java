package com.emc.nw.model.parameters.backupjob;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BackupJobGetAllOutput {

    List<String> backupJobNameList;

    /**
     * Starts with an empty list, so a new result can be iterated and marshalled without a null
     * check.
     */
    public BackupJobGetAllOutput() {
        this.setBackupJobNameList(new ArrayList<String>());
    }

    /**
     *
     * @return List of backup job names (unique id) currently present in
     *         Networker.
     */
    public List<String> getBackupJobNameList() {
        return backupJobNameList;
    }

    /**
     * @param backupJobNameList
     *            List of backup job names (unique id) currently present in
     *            Networker.
     */
    public void setBackupJobNameList(final List<String> backupJobNameList) {
        // Stores the caller's list itself, so later changes to that list show up here. A null
        // argument is accepted.
        this.backupJobNameList = backupJobNameList;
    }

    /**
     * Re-creates the list if it was set to null. Duplicates and null names are appended as given,
     * in call order.
     */
    public void addBackupJobName(final String backupJobName) {
        if (backupJobNameList == null) {
            setBackupJobNameList(new ArrayList<String>());
        }
        backupJobNameList.add(backupJobName);

    }
}
