package com.vmware.vim.binding.test.vim.vm;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Configuration files of a virtual machine.
 * <p>
 * Contains the path names of the virtual machine's configuration file and
 * its snapshot, suspend and log directories.
 * </p>
 */
@versionClass(version1.class)
@wsdlName("VirtualMachineFileInfo")
@data
@propertyOrder({
    "vmPathName",
    "snapshotDirectory",
    "suspendDirectory",
    "logDirectory",
})
public interface FileInfo extends DynamicData {

    /**
     * The path to the configuration file of the virtual machine.
     * @return The path to virtual machine configuration file.
     */
    @optional
    @versionClass(version1.class)
    String getVmPathName();

    // All four paths in this type are @optional, so any of them may be null, including the
    // configuration file path.
    @optional
    @versionClass(version1.class)
    void setVmPathName(String vmPathName);

    /**
     * The full path to the directory for the virtual machine snapshots.
     * @return The full path to the directory for the virtual machine snapshots.
     */
    @optional
    @versionClass(version1.class)
    String getSnapshotDirectory();

    // Expects a full directory path, per the getter's doc. Null leaves it unset.
    @optional
    @versionClass(version1.class)
    void setSnapshotDirectory(String snapshotDirectory);

    /**
     * The full path to the directory to store a suspended virtual machine.
     * @return The suspend directory for this virtual machine.
     */
    @optional
    @versionClass(version1.class)
    String getSuspendDirectory();

    // The directory for the suspended state. It is set independently of the snapshot directory.
    @optional
    @versionClass(version1.class)
    void setSuspendDirectory(String suspendDirectory);

    /**
     * The location for virtual machine log files.
     * @return The log directory for this virtual machine.
     */
    @optional
    @versionClass(version1.class)
    String getLogDirectory();

    // The log location is set independently of the other three paths.
    @optional
    @versionClass(version1.class)
    void setLogDirectory(String logDirectory);
}
