/*
 * Gathers what a restore needs into one JAXB root element: the backup, where it goes (destination,
 * host, datastores, client destination or original location), overwrite and config flags,
 * type-specific restore options, browse targets and an error message. The copy constructor
 * duplicates a request. Only the target list is rebuilt as a new list, so the copy and the source
 * share every other referenced object.
 */
package com.emc.nw.model.restore;

import com.emc.nw.model.Backup;
import com.emc.nw.model.BrowseBase;
import com.emc.nw.model.VMBaseObject;
import com.emc.nw.model.VMDatastore;
import com.emc.nw.model.restore.options.RestoreOptions;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class RestoreRequest {
    private Backup backup;
    private boolean restoreConfig;
    private boolean restoreToOriginalLocation;
    /**
     * VirtualMachineRestoreOptions has its own vmOverwrite flag. The two fields are independent,
     * and nothing here keeps them in step.
     */
    private boolean vmOverwrite;
    private VMBaseObject destination;
    private String newName;
    private VMDatastore datastore;
    private VMDatastore originalDatastore;
    private String clientDestination;
    private RestoreOptions restoreOptions;
    private VMBaseObject destinationHost;
    private boolean monitorTask;
    /**
     * May be null. The copy constructor keeps a null list as null and copies any other list into a
     * new ArrayList.
     */
    private List <BrowseBase> targets;
    private String errorMessage;
    
    /**
     * No-argument constructor for JAXB, which creates the object before filling it through the
     * setters.
     */
    public RestoreRequest () {
    }
    
    /**
     * Every field except targets is copied by reference, so the backup, destinations, datastores
     * and options are shared with the source. A null copy throws NullPointerException.
     */
    public RestoreRequest (RestoreRequest copy) {
        this.backup = copy.backup;
        this.restoreConfig = copy.restoreConfig;
        this.restoreToOriginalLocation = copy.restoreToOriginalLocation;
        this.vmOverwrite = copy.vmOverwrite;
        this.destination = copy.destination;
        this.newName = copy.newName;
        this.datastore = copy.datastore;
        this.originalDatastore = copy.originalDatastore;
        this.clientDestination = copy.clientDestination;
        this.restoreOptions = copy.restoreOptions;
        this.destinationHost = copy.destinationHost;
        this.monitorTask = copy.monitorTask;
        // Shallow list copy: the BrowseBase elements stay shared, but adding or removing targets
        // on one request's list does not change the other's.
        this.targets = copy.targets != null ? new ArrayList <> (copy.targets) : null;
        this.errorMessage = copy.errorMessage;
    }
    
    public void setBackup(Backup aBackup) {
        this.backup = aBackup;
    }
    
    public void setDestination (VMBaseObject dest) {
        this.destination = dest;
    }
    
    public void setNewName (String name) {
        this.newName = name;
    }
    
    public void setRestoreConfig (boolean config) {
        this.restoreConfig = config;
    }
    
    public void setRestoreToOriginalLocation (boolean orig) {
        this.restoreToOriginalLocation = orig;
    }

    public void setErrorMessage (String msg) {
        this.errorMessage = msg;
    }

    public void setDatastore (VMDatastore aStore) {
        this.datastore = aStore;
    }

    public void setOriginalDatastore(VMDatastore oStore) {
        this.originalDatastore = oStore;
    }

    public void setClientDestination(String value) {
        this.clientDestination = value;
    }
    
    public void setRestoreOptions (RestoreOptions options) {
        this.restoreOptions = options;
    }
    
    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to it show
     * through here.
     */
    public void setTargets (List <BrowseBase> value) {
        this.targets = value;
    }

    public boolean isMonitorTask() {
        return monitorTask;
    }

    public void setMonitorTask(boolean monitorTask) {
        this.monitorTask = monitorTask;
    }

    public boolean isRestoreConfig() {
        return restoreConfig;
    }

    public boolean isRestoreToOriginalLocation() {
        return restoreToOriginalLocation;
    }

    public VMBaseObject getDestination() {
        return destination;
    }

    public String getNewName() {
        return newName;
    }

    public Backup getBackup() {
        return backup;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public VMDatastore getDatastore() {
        return datastore;
    }

    public VMDatastore getOriginalDatastore() {
        return originalDatastore;
    }

    public String getClientDestination() {
        return clientDestination;
    }

    public RestoreOptions getRestoreOptions() {
        return restoreOptions;
    }

    public List <BrowseBase> getTargets () {
        return targets;
    }

    public boolean isVmOverwrite() {
        return vmOverwrite;
    }

    public void setVmOverwrite(boolean vmOverwrite) {
        this.vmOverwrite = vmOverwrite;
    }

    public VMBaseObject getDestinationHost() {
        return destinationHost;
    }

    public void setDestinationHost(VMBaseObject destinationHost) {
        this.destinationHost = destinationHost;
    }
}
