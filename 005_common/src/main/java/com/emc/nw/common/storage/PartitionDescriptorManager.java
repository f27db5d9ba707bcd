package com.emc.nw.common.storage;

import com.emc.nw.common.vcmessages.CommonStatMessages;
import com.emc.nw.common.version.VdpVersionInfoService;
import com.emc.nw.model.storage.PartitionDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * This provides methods that manipulate the partition descriptor that is written onto /vba disk.
 */
@Service
public class PartitionDescriptorManager extends DescriptorManager{
    private static final Log log = LogFactory.getLog( PartitionDescriptorManager.class );

    /**
     * Filled with the mount point, so "/data1" gives "/data1/vba/partition-descriptor.xml". Read,
     * write and delete all find the file this way.
     */
    private static final String descriptorPath = "%s/vba/partition-descriptor.xml";

    @Autowired
    private VdpVersionInfoService vvis;

    /**
     * Create a new partition descriptor.
     * 
     * @return a new partition descriptor filled out with default values.
     */
    public PartitionDescriptor create() {
        // Defaults come from the PartitionDescriptor constructor; nothing is read from disk here.
        PartitionDescriptor pd = new PartitionDescriptor();

        return( pd );
    }

    /**
     * Read a partition descriptor from a specified partition.  Tests the 
     * integrity of the descriptor via its hash code.
     * 
     * @param mountPoint mount point of the partition where the descriptor is on.
     * 
     * @return a PartitionDescriptor object representing the target descriptor
     * 
     * @throws DescriptorException thrown when read fails or bad hash is detected
     */
    public PartitionDescriptor read( final String mountPoint ) throws DescriptorException {
        PartitionDescriptor pd = null;
        try {
            final String fullFileName = String.format( descriptorPath, mountPoint );
            pd = (PartitionDescriptor)super.read( PartitionDescriptor.class, fullFileName );

            log.info( "Read partition descriptor: " + pd );

            // A missing hash is accepted only when the VDP version starts with "5.5.1". For any
            // other version, a descriptor without a hash is treated as corrupt.
            if(( null == pd.getHash() ) && ( false == pd.getVdpVersion().startsWith("5.5.1") )) {
                throw( new DescriptorException( log, "Partition descriptor does not have a hash.", null, CommonStatMessages.descriptorCorrupt.getStatMsg()));
            }
        }
        catch( FileNotFoundException e ) {
            // A missing file has its own status message, apart from a bad hash (descriptorCorrupt)
            // and any other read failure (descriptorRead). These specific catches come before the
            // generic one so each keeps its own message.
            throw( new DescriptorException( log, "Selected disk is not a valid VDP data disk. Partition descriptor file was not found.",
                    null, CommonStatMessages.descriptorPartitionNotFound.getStatMsg()));
        }
        catch( InvalidHashException e ) {
            throw( new DescriptorException( log, "Partition descriptor has an invalid hash.", null, CommonStatMessages.descriptorCorrupt.getStatMsg()));
        }
        catch( DescriptorException e ) {
            throw( e );
        }
        catch( Exception e ) {
            throw( new DescriptorException( log, "Unable to read partition descriptor. " + e, e, CommonStatMessages.descriptorRead.getStatMsg()));
        }

        return( pd );
    }

    /**
     * Writes the partition descriptor to the designated partition.
     * 
     * @param descriptor descriptor to write
     * @param mountPoint mount point of partition to write descriptor to
     * 
     * @throws DescriptorException thrown if write failed
     */
    public void write( final PartitionDescriptor descriptor, final String mountPoint ) throws DescriptorException {
        // mark the hash as empty before writing
        try {
            // This changes the caller's descriptor, not a copy.
            descriptor.setHash( "EMPTY" );
            final String fullFileName = String.format( descriptorPath, mountPoint );
            super.write( descriptor, fullFileName );
        }
        catch( Exception e ) {
            throw( new DescriptorException( log, "Unable to write partition descriptor. " + e, e, CommonStatMessages.descriptorWrite.getStatMsg()));
        }
    }

    /**
     * Deletes the partition descriptor file from the specified mount point.
     * 
     * @param mountPoint mount point to check
     */
    public void delete( final String mountPoint ) {
        // The result of File.delete is not checked, so a missing file gives no error.
        final File f = new File( String.format( descriptorPath, mountPoint ));
        f.delete();
    }
}
