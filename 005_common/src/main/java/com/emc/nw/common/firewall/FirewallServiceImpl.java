package com.emc.nw.common.firewall;

import com.emc.nw.common.cmdline.CmdLineService;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.LineIterator;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * cmdLineService is injected by Spring, so instances created with new have it null and fail at the
 * restart step.
 */
@Service
public class FirewallServiceImpl
        implements FirewallService
{

    /**
     * Used for writing. Reading uses "UTF-8", and Java treats both names as the same charset.
     */
    private static final String CHARSET_UTF8 = "UTF8";

    private static final Log log = LogFactory.getLog(FirewallServiceImpl.class);

    @Autowired
    private CmdLineService cmdLineService;


    /* (non-Javadoc)
     * @see com.emc.nw.common.firewall.FirewallService#enableVdpAdvancedPorts()
     */
    @Override
    public void enableVdpAdvancedPorts()
            throws Exception
    {
        // The file is rewritten before the restart so the restart picks up the new targets. If the
        // rewrite throws, no restart happens.
        updateVdpAdvancedPortsInFirewallBase(FirewallTarget.ACCEPT);
        restartAvFirewallService();
        log.info("Successfully Enabled VDP Advanced Ports In Avamar Firewall");
    }

    /* (non-Javadoc)
     * @see com.emc.nw.common.firewall.FirewallService#disableVdpAdvancedPorts()
     */
    @Override
    public void disableVdpAdvancedPorts()
            throws Exception
    {
        updateVdpAdvancedPortsInFirewallBase(FirewallTarget.DROP);
        restartAvFirewallService();
        log.info("Successfully Disabled VDP Advanced Ports In Avamar Firewall");
    }

    /**
     * Helper method to fetch the firewall base file
     *
     * @return The Firewall Base File
     */
    String getFirewallBaseFileName()
    {
        // Package-private and non-final, so a subclass in the same package can point the update at
        // another file. The log messages still name the fixed path.
        return FIREWALL_BASE_FILE;
    }

    /**
     * Private method that updates the "firewall.base" file.
     * This will set the target of the Rules for the :
     * Walle Application Backups
     * Walle Client Download Port
     * and adds the rules if they are missing.
     *
     * @param firewallTarget - DROP, REJECT or ACCEPT
     * @throws Exception
     */
    private void updateVdpAdvancedPortsInFirewallBase(FirewallTarget firewallTarget)
            throws Exception
    {
        // Declared outside the try so the finally block can close whatever was opened before a
        // failure.
        LineIterator lineIterator = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try
        {

            // Location of the file and its temporary replacement file
            String firewallBaseFileName = getFirewallBaseFileName();
            File firewallBaseFile = new File(firewallBaseFileName);
            File firewallBaseFileTmp = new File(firewallBaseFileName + ".tmp");

            // Ensure that we can write to our base firewall file
            if (!firewallBaseFile.canWrite())
            {
                String errorMessage = new StringBuilder().append("Expected Firewall Base Script Not Found, Or Not Writable At ")
                        .append(firewallBaseFile.getAbsolutePath())
                        .toString();
                log.error(errorMessage);
                throw new Exception(errorMessage);
            }

            // Delete our tmp file if it already exists
            FileUtils.deleteQuietly(firewallBaseFileTmp);

            // Permissions of the new file: rw-r--r--
            Set<PosixFilePermission> perms = EnumSet.of(PosixFilePermission.OWNER_READ,
                    PosixFilePermission.OWNER_WRITE,
                    PosixFilePermission.GROUP_READ,
                    PosixFilePermission.OTHERS_READ);

            // Create the tmp file with the desired permissions
            Path firewallBaseFileTmpPath = Files.createFile(firewallBaseFileTmp.toPath(), PosixFilePermissions.asFileAttribute(perms));
            firewallBaseFileTmp = firewallBaseFileTmpPath.toFile();

            // Open inputStream and outputStream
            inputStream = FileUtils.openInputStream(firewallBaseFile);
            outputStream = FileUtils.openOutputStream(firewallBaseFileTmp);

            // Start reading line by line
            lineIterator = IOUtils.lineIterator(inputStream, "UTF-8");
            // For ACCEPT this gives "$IPT -A INPUT -p tcp -m multiport --dport 28001,29000 -j
            // ACCEPT".
            String vdpaAppBackupReplacementString = new StringBuilder().append(VDPA_APP_BACKUP_PORTS_STRING)
                    .append(firewallTarget.name())
                    .toString();
            String vdpaClientDownloadReplacementString = new StringBuilder().append(VDPA_CLIENT_DOWNLOAD_PORT_STRING)
                    .append(firewallTarget.name())
                    .toString();

            // Track whether the entries exist, so missing ones can be added to the "firewall.base" file
            boolean vdpaAppBackupPortsFound = false;
            boolean vdpaClientDownloadPortFound = false;

            // Write each line of the firewall.base file to our new firewall.base.tmp file
            while (lineIterator.hasNext())
            {
                String line = lineIterator.nextLine();
                // A matching line is replaced whole, so any old target or trailing text after "-j
                // " is dropped. Every matching line is rewritten, duplicates included.
                if (VDPA_APP_BACKUP_PORTS_PATTERN.matcher(line).matches())
                {
                    vdpaAppBackupPortsFound = true;
                    outputStream.write(vdpaAppBackupReplacementString.getBytes(CHARSET_UTF8));
                }
                else if (VDPA_CLIENT_DOWNLOAD_PORT_PATTERN.matcher(line).matches())
                {
                    vdpaClientDownloadPortFound = true;
                    outputStream.write(vdpaClientDownloadReplacementString.getBytes(CHARSET_UTF8));
                }
                else
                {
                    outputStream.write(line.getBytes(CHARSET_UTF8));
                }
                // LineIterator strips line endings, so every line, including the last, ends with
                // the platform separator in the new file.
                outputStream.write(LINE_SEPARATOR.getBytes(CHARSET_UTF8));
            }

            // Append any entry that was not found in the file
            if (!vdpaAppBackupPortsFound)
            {
                log.warn("VDP Advanced Application Backup Ports Entry Not Found In \"/etc/firewall.base\" File - Adding It");
                outputStream.write(LINE_SEPARATOR.getBytes(CHARSET_UTF8));
                outputStream.write(VDPA_APP_BACKUP_PORTS_COMMENT_STRING.getBytes(CHARSET_UTF8));
                outputStream.write(LINE_SEPARATOR.getBytes(CHARSET_UTF8));
                outputStream.write(vdpaAppBackupReplacementString.getBytes(CHARSET_UTF8));
                outputStream.write(LINE_SEPARATOR.getBytes(CHARSET_UTF8));
            }

            if (!vdpaClientDownloadPortFound)
            {
                log.warn("VDP Advanced Client Download Port Entry Not Found In \"/etc/firewall.base\" File - Adding It");
                outputStream.write(LINE_SEPARATOR.getBytes(CHARSET_UTF8));
                outputStream.write(VDPA_CLIENT_DOWNLOAD_PORT_COMMENT_STRING.getBytes(CHARSET_UTF8));
                outputStream.write(LINE_SEPARATOR.getBytes(CHARSET_UTF8));
                outputStream.write(vdpaClientDownloadReplacementString.getBytes(CHARSET_UTF8));
                outputStream.write(LINE_SEPARATOR.getBytes(CHARSET_UTF8));
            }

            // Replace the original file with the updated one
            FileUtils.forceDelete(firewallBaseFile);
            FileUtils.moveFile(firewallBaseFileTmp, firewallBaseFile);

        }
        finally
        {
            // Quiet closes keep a close error from hiding an exception thrown in the try.
            LineIterator.closeQuietly(lineIterator);
            IOUtils.closeQuietly(inputStream);
            IOUtils.closeQuietly(outputStream);
        }
    }

    /**
     * Private method to restart the avfirewall service so the updated rules take effect
     *
     * @throws Exception
     */
    private void restartAvFirewallService()
            throws Exception
    {
        // Runs "/sbin/service avfirewall restart".
        CommandLine commandLine = cmdLineService.createCommandLine(SERVICE_COMMAND, Arrays.asList("avfirewall", "restart"));
        cmdLineService.executeCommandLine(commandLine, 0);
    }

}
