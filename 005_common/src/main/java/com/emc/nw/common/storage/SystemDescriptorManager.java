package com.emc.nw.common.storage;

import com.emc.nw.common.vcmessages.CommonStatMessages;
import com.emc.nw.model.storage.SystemDescriptor;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * This provides methods that manipulate the system descriptor that is written onto /var/vba.
 */
@Service
public class SystemDescriptorManager extends DescriptorManager{
    private static final Log log = LogFactory.getLog( SystemDescriptorManager.class );

    /**
     * Fixed path, not built from a mount point like the partition descriptor.
     */
    private static final String descriptorPath = "/var/vba/system-descriptor.xml";

    /**
     * Create a new system descriptor.
     * 
     * @return a new descriptor filled out with default values.
     */
    public SystemDescriptor create() {
        SystemDescriptor sd = new SystemDescriptor();

        return( sd );
    }

    /**
     * Read the system descriptor.  Tests the integrity of the descriptor via its hash code.
     * 
     * @return a SystemDescriptor object representing the target descriptor
     * 
     * @throws DescriptorException thrown when read fails or bad hash is detected
     */
    public SystemDescriptor read() throws DescriptorException {
        SystemDescriptor sd = null;
        try {
            sd = (SystemDescriptor)super.read( SystemDescriptor.class, descriptorPath);

            log.info( "Read system descriptor: " + sd );

            // Unlike the partition descriptor, a missing hash is never accepted here, whatever the
            // version.
            if( null == sd.getHash() ) {
                throw( new DescriptorException( log, "System descriptor does not have a hash.", null, CommonStatMessages.descriptorCorrupt.getStatMsg()));
            }
        }
        catch( InvalidHashException e ) {
            // There is no FileNotFoundException branch, so a missing file falls into the generic
            // catch with the descriptorRead status.
            throw( new DescriptorException( log, "System descriptor has an invalid hash.", null, CommonStatMessages.descriptorCorrupt.getStatMsg()));
        }
        catch( DescriptorException e ) {
            throw( e );
        }
        catch( Exception e ) {
            throw( new DescriptorException( log, "Unable to read system descriptor. " + e, e, CommonStatMessages.descriptorRead.getStatMsg()));
        }

        return( sd );
    }

    /**
     * Writes the system descriptor
     * 
     * @param descriptor descriptor to write
     * 
     * @throws DescriptorException thrown if write failed
     */
    public void write( final SystemDescriptor descriptor ) throws DescriptorException {
        // mark the hash as empty before writing
        try {
            // This changes the caller's descriptor, not a copy.
            descriptor.setHash( "EMPTY" );
            super.write( descriptor, descriptorPath );
        }
        catch( Exception e ) {
            throw( new DescriptorException( log, "System descriptor write failed. " + e, e, CommonStatMessages.descriptorWrite.getStatMsg()));
        }
    }

    /**
     * Deletes the system descriptor if it exists.
     */
    public void delete() {
        final File f = new File( descriptorPath );
        // The result of File.delete is not checked, so deleting an absent file does nothing.
        f.delete();
    }
}
