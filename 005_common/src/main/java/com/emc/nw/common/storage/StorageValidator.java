package com.emc.nw.common.storage;

import com.emc.nw.common.vcmessages.CommonStatMessages;
import com.emc.nw.model.storage.PartitionDescriptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This will validate the storage. At this time, the following are checks
 * Are there the correct number of partitions?
 * Are the disks in the same set?
 * 
 */
public class StorageValidator {
    private static final Log log = LogFactory.getLog(StorageValidator.class);
    /**
     * Must match the whole absolute path: "/data1" and "/data12" qualify, "/data" and "/dataA" do
     * not.
     */
    private static final Pattern PARTITION_PATTERN = Pattern.compile("/data[0-9]+");
    /**
     * Built with new rather than injected by Spring, so the autowired fields of this manager are
     * not set.
     */
    private PartitionDescriptorManager partitionDescriptorManager = new PartitionDescriptorManager();
    
    /*
     * Validate the data partitions of the used Storage
     *  Are there the correct number of partitions?
     *  Are the disks in the same set?
     */
    public void validate() throws DescriptorException {
        int partitionCount = 0;
        PartitionDescriptor firstDescriptor = null;
        int expectedCount = 0;
        PartitionDescriptor descriptor = null;
        
        // Every /dataN directory must hold a descriptor from the same set. The number of such
        // directories must equal the partition count in the first descriptor read.
        List<String> partitionNames = getDataPartitionNames();
        partitionCount = partitionNames.size();
        for(String partitionName: partitionNames) {
            // The first directory listed becomes the reference that every other descriptor is
            // compared against. File.listFiles does not guarantee an order, so which directory
            // that is can vary.
            if(null == firstDescriptor) {
                //first partition descriptor
                firstDescriptor = partitionDescriptorManager.read(partitionName);
                // Only the first descriptor's partition count is used.
                expectedCount = firstDescriptor.getPartitionCount();
                
            }else {
                descriptor = partitionDescriptorManager.read(partitionName);
                //not from the same set
                if(!descriptor.fromSameSet(firstDescriptor)) {
                    String error = String.format("Partition descriptors are not from the same storage set. %s != %s", descriptor, firstDescriptor);
                    throw( new DescriptorException( log, error, null, CommonStatMessages.descriptorPartitionMatch.getStatMsg()));
                }
            }
        }
        
        //partition count is not correct
        if(expectedCount != partitionCount) {
            // This runs after every descriptor has been read, so a read error or set mismatch is
            // reported before a count mismatch. With no /dataN directories both counts are 0 and
            // validation passes.
            String error = String.format( "Partition count incorrect. Expected %d, got %d.", expectedCount, partitionCount);
            throw(new DescriptorException( log, error, null, CommonStatMessages.descriptorPartitionCount.getStatMsg()));
        }
    }
    
    /*
     * Collect the paths of the /dataN directories under the root directory
     */
    private List<String> getDataPartitionNames() {
        File rootDirectory = new File("/");
        File[] files = rootDirectory.listFiles();
        List<String> partitionNames = new ArrayList<String>();
        
        // One matcher is reset for each path rather than created per file.
        Matcher matcher = PARTITION_PATTERN.matcher("");
        
        for(File file: files) {
            if(file.isDirectory() && matcher.reset(file.getAbsolutePath()).matches()) {
                partitionNames.add(file.getAbsolutePath());
            }
        }
        
        return partitionNames;
    }
    
    /*
     * Validate the mount point with the specified descriptor
     */
    public void validate(final PartitionDescriptor descriptor, final String mountPoint) throws DescriptorException {
        // Any read failure surfaces here as a DescriptorException before the set comparison runs.
        PartitionDescriptor currentDescriptor = partitionDescriptorManager.read(mountPoint);
        //not from the same set
        if(false == currentDescriptor.fromSameSet(descriptor)) {
            String error = String.format("Partition descriptors are not from the same storage set. %s != %s", currentDescriptor, descriptor);
            throw( new DescriptorException( log, error, null, CommonStatMessages.descriptorPartitionMatch.getStatMsg()));
        }
    }
    
    /*
     * check if this descriptor is DDR configured.
     */
    public void checkIfDdrConfigured(final PartitionDescriptor descriptor) throws DescriptorException {
        if(descriptor.getDdrConfigured()) {
            String error = "Attempt to import Storage that as DDR configured";
            throw( new DescriptorException( log, error, null, CommonStatMessages.descriptorPartitionDataDomain.getStatMsg()));            
        }
    }
}
