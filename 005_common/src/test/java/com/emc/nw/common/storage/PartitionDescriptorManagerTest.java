/*
 * Writes a PartitionDescriptor under a temporary mount point through PartitionDescriptorManager,
 * reads it back, and checks that the stored hash guards the file. The descriptor lives at
 * vba/partition-descriptor.xml below the mount. Editing a value without updating the hash,
 * removing the hash element, or deleting the file each makes read throw DescriptorException. The
 * tamper and delete cases tell invalid hash and not found apart by message text, and the
 * missing-hash case is identified by the descriptorCorrupt message id.
 */
package com.emc.nw.common.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.emc.nw.common.vcmessages.CommonStatMessages;
import com.emc.nw.common.version.VdpVersionInfoServiceImpl;
import com.emc.nw.model.storage.PartitionDescriptor;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Storage descriptors: a partition descriptor written to and read back from a mount point
 * the test makes, and the hash check that guards it.
 */
class PartitionDescriptorManagerTest {

    @Test
    void writtenDescriptorReadsBackAndATamperedOrMissingOneIsRefused(@TempDir Path mount) throws Exception {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(
                PartitionDescriptorManager.class, VdpVersionInfoServiceImpl.class)) {
            PartitionDescriptorManager manager = context.getBean(PartitionDescriptorManager.class);
            // create returns a new descriptor; its fields are set afterwards and saved by write.
            PartitionDescriptor descriptor = manager.create();
            descriptor.setSystemId("sys-1");
            descriptor.setPartitionNumber(2);
            descriptor.setVdpVersion("6.1.0");
            descriptor.setDdrConfigured(true);
            // write takes the mount root and builds the vba/partition-descriptor.xml path itself,
            // the file the later steps edit.
            manager.write(descriptor, mount.toString());

            PartitionDescriptor read = manager.read(mount.toString());
            assertEquals("sys-1", read.getSystemId());
            assertEquals(2, read.getPartitionNumber());
            assertTrue(read.getDdrConfigured());

            Path file = mount.resolve("vba/partition-descriptor.xml");
            String xml = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            // Only the system id text changes and the stored hash stays as written, so the content
            // no longer matches it.
            Files.write(file, xml.replace("sys-1", "sys-2").getBytes(StandardCharsets.UTF_8));
            DescriptorException corrupt = assertThrows(DescriptorException.class, () -> manager.read(mount.toString()));
            assertTrue(corrupt.getMessage().contains("invalid hash"), corrupt.getMessage());

            // After delete, read reports the file as not found rather than corrupt.
            manager.delete(mount.toString());
            DescriptorException missing = assertThrows(DescriptorException.class, () -> manager.read(mount.toString()));
            assertTrue(missing.getMessage().contains("not found"), missing.getMessage());
        }
    }

    @Test
    void descriptorWithoutHashIsCorrupt(@TempDir Path mount) throws Exception {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(
                PartitionDescriptorManager.class, VdpVersionInfoServiceImpl.class)) {
            PartitionDescriptorManager manager = context.getBean(PartitionDescriptorManager.class);
            PartitionDescriptor descriptor = manager.create();
            // Only the version is set; everything else keeps the values create gave it.
            descriptor.setVdpVersion("6.1.0");
            manager.write(descriptor, mount.toString());

            Path file = mount.resolve("vba/partition-descriptor.xml");
            String xml = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            // Removes the whole hash element, including an empty one, since the pattern allows any
            // text between the tags.
            Files.write(file, xml.replaceAll("<hash>[^<]*</hash>", "").getBytes(StandardCharsets.UTF_8));
            DescriptorException corrupt = assertThrows(DescriptorException.class, () -> manager.read(mount.toString()));
            // Comparing message ids without their suffix checks that the first message is
            // descriptorCorrupt, not just that some exception was thrown.
            assertEquals(CommonStatMessages.descriptorCorrupt.getStatMsg().getMsgIdNoSuffix(),
                    corrupt.getMessages().getMessages().get(0).getMsgIdNoSuffix(), corrupt.getMessage());
        }
    }
}
