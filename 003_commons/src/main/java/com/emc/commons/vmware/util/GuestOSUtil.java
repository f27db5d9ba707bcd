package com.emc.commons.vmware.util;

import com.emc.commons.thread.ThreadBase;
import com.emc.commons.thread.ThreadUtil;
import com.emc.commons.utils.DurationTimer;
import com.emc.commons.utils.SizeUtil;
import com.emc.commons.utils.file.FileUtils;
import com.emc.commons.utils.math.MathUtils;
import com.emc.commons.vmware.exception.GuestOSToolException;
import com.emc.commons.vmware.i18n.VMwareCommonResource;
import com.vmware.vim25.FileAlreadyExists;
import com.vmware.vim25.FileTransferInformation;
import com.vmware.vim25.GuestFileAttributes;
import com.vmware.vim25.GuestFileInfo;
import com.vmware.vim25.GuestListFileInfo;
import com.vmware.vim25.GuestPosixFileAttributes;
import com.vmware.vim25.GuestProcessInfo;
import com.vmware.vim25.GuestProgramSpec;
import com.vmware.vim25.GuestWindowsFileAttributes;
import com.vmware.vim25.NamePasswordAuthentication;
import com.vmware.vim25.mo.GuestFileManager;
import com.vmware.vim25.mo.GuestProcessManager;
import com.vmware.vim25.mo.VirtualMachine;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides utilities to help working with a guest OS.
 */
public class GuestOSUtil {

    /**
     * Logger
     */
    private static final Logger logger = LoggerFactory.getLogger(GuestOSUtil.class);

    /**
     * Message for transferring files.
     */
    private static final String TRANSFER_MESSAGE = VMwareCommonResource.getString("vm.commons.vm.guest.rate.message");

    /**
     * Parameter for HTTPUrlConnection.
     */
    private static final String CONTENT_LENGTH = "Content-Length";

    /**
     * Parameter for HTTPUrlConnection.
     */
    private static final String CONTENT_TYPE = "Content-Type";

    /**
     * Parameter for HTTPUrlConnection.
     */
    private static final String REQUEST_METHOD = "PUT";

    /**
     * Guest OS will use application/octet-stream header for file uploads
     */
    private static final String APP_OCTET_STREAM = "application/octet-stream";

    /**
     * Value to use for file permission for Linux. Because rw_r__r__ is 644
     */
    private static final long DEFAULT_UNIX_PERMISSION = 420l;

    /**
     * Timeout in milliseconds.
     */
    private static final int TIMEOUT = 70000;

    /**
     * Chunk length in memory for piping information from console to streams.
     */
    private static final int CHUNK_LEN = 16 * 1024;

    /**
     * Guest OS Process Manager.
     */
    private GuestProcessManager gpm = null;

    /**
     * Guest OS File Manager
     */
    private GuestFileManager gfm = null;

    /**
     * Virtual Machine
     */
    private final VirtualMachine vm;

    /**
     * GuestOS authentication information.
     */
    private final NamePasswordAuthentication npa;


    /**
     * Constructor
     *
     * @param vm
     *            the Virtual Machine in which we can perform guest operations on.
     * @param gUser
     *            Guest OS user id
     * @param gPasswd
     *            Guest OS user password
     * @throws GuestOSToolException
     */
    public GuestOSUtil(VirtualMachine vm, String gUser, String gPasswd) throws GuestOSToolException {
        // Rejected up front because every guest operation below dereferences vm.
        if (vm == null) {
            throw new GuestOSToolException(String.format(
                    VMwareCommonResource.getString("vm.commons.specified.null"),
                    VMwareCommonResource.getString("vm.commons.virtual.machine")));
        }
        this.vm = vm;
        // The credentials are built once and sent with every guest operation.
        this.npa = createGuestAuth(gUser, gPasswd);
    }

    /**
     * Initializes the Guest Process Manager.
     */
    protected void initializeProcessManager() {
        // Fetched lazily on first use and reused for all later process calls.
        if (gpm == null) {
            gpm =
                    vm.getServerConnection().getServiceInstance().getGuestOperationsManager().getProcessManager(vm);
        }
    }

    /**
     * Initializes the Guest File Manager.
     */
    protected void initializeFileManager() {
        // Fetched lazily on first use and reused for all later file calls.
        if (gfm == null) {
            gfm = vm.getServerConnection().getServiceInstance().getGuestOperationsManager().getFileManager(vm);
        }
    }

    /**
     * Changes the file attribute on the Guest OS
     *
     * @param gPath
     *            Path to guest OS file
     * @param accessTime
     * @param modificationTime
     * @param symlinkTarget
     * @throws RemoteException
     */
    public void changeFileAttributes(Path gPath, FileTime accessTime, FileTime modificationTime, Path symlinkTarget)
            throws RemoteException {
        initializeFileManager();

        // All three arguments must be non-null. toMillis and toString are called on them directly.
        Calendar aCal = Calendar.getInstance();
        aCal.setTimeInMillis(accessTime.toMillis());

        Calendar mCal = Calendar.getInstance();
        mCal.setTimeInMillis(modificationTime.toMillis());

        GuestFileAttributes fileAttr = new GuestFileAttributes();
        fileAttr.accessTime = aCal;
        fileAttr.modificationTime = mCal;
        fileAttr.symlinkTarget = symlinkTarget.toString();

        gfm.changeFileAttributesInGuest(npa, gPath.toString(), fileAttr);
    }

    /**
     * Creates a uniquely-named directory in the Guest OS. If no directory path is specified, the temporary file is
     * created in any location.
     *
     * @param prefix
     * @param suffix
     * @param directoryPath
     * @return the full path to the temporary directory.
     * @throws RemoteException
     */
    public Path createTemporaryDirectory(String prefix, String suffix, String directoryPath) throws RemoteException {
        initializeFileManager();
        return Paths.get(gfm.createTemporaryDirectoryInGuest(npa, prefix, suffix, directoryPath));
    }

    /**
     * Creates a uniquely-named file in the Guest OS.
     *
     * @param prefix
     * @param suffix
     * @param directoryPath
     * @return the full path to the temporary file.
     * @throws RemoteException
     */
    public Path createTemporaryFile(String prefix, String suffix, Path directoryPath) throws RemoteException {
        initializeFileManager();
        // directoryPath must be non-null, since toString is called on it. createTemporaryDirectory
        // passes its string through unchanged instead.
        return Paths.get(gfm.createTemporaryFileInGuest(npa, prefix, suffix, directoryPath.toString()));
    }

    /**
     * Executes a command in the Guest OS
     *
     * @param programPath
     *            Full path to the command to run.
     * @param arguments
     *            Space separated argument list.
     * @return the process ID of the program that we asked to run in the guest, which can be used with ListProcesses to
     *         obtain process state and exit code.
     * @throws RemoteException
     *             also if the guest OS password login is wrong.
     */
    public long run(String programPath, String arguments) throws RemoteException {
        initializeProcessManager();
        GuestProgramSpec spec = new GuestProgramSpec();
        spec.setProgramPath(programPath);
        spec.setArguments(arguments);
        return gpm.startProgramInGuest(npa, spec);
    }

    /**
     * Executes a command in the Guest OS
     *
     * @param command
     *            the command to execute. The program to run (or command to invoke) and arguments as a single string.
     * @return the process ID of the program that we asked to run in the guest, which can be used with ListProcesses to
     *         obtain process state and exit code.
     * @throws RemoteException
     *             also if the guest OS password login is wrong.
     */
    public long run(String command) throws RemoteException {
        String program;
        String arguments;

        // A leading quote delimits the program, for example "\"C:\\Program Files\\a.exe\" /q"
        // gives the program C:\Program Files\a.exe and the arguments " /q", keeping the leading
        // space. A missing closing quote makes indexOf return -1, and substring then throws.
        if (command.startsWith("\"")) {
            int next = command.indexOf("\"", 1);
            program = command.substring(1, next);
            arguments = command.substring(next + 1);
        } else {
            // Without quotes, the program ends at the first space: "ls -l /tmp" gives "ls" and "-l
            // /tmp". A command with no space gives empty arguments.
            int next = command.indexOf(" ");
            if (next == -1) {
                program = command;
                arguments = "";
            } else {
                program = command.substring(0, next);
                arguments = command.substring(next + 1);
            }
        }
        return run(program, arguments);
    }

    /**
     * Lists all of the processes in the Guest OS, and the current status of these processes.
     *
     * @return list of GuestProcessInfo
     * @throws RemoteException
     *             also if we use wrong guest OS password login.
     */
    public GuestProcessInfo[] ps() throws RemoteException {
        // A null PID list asks for all processes.
        return ps(null);
    }

    /**
     * Lists all of the processes in the Guest OS, and the current status of these processes.
     *
     * @param pids
     *            the process ID (PID) of a process.
     * @return list of GuestProcessInfo
     * @throws RemoteException
     *             also if we use wrong guest OS password login.
     */
    public GuestProcessInfo[] ps(long[] pids) throws RemoteException {
        initializeProcessManager();
        return gpm.listProcessesInGuest(npa, pids);
    }

    /**
     * Terminates a process in the Guest OS.
     *
     * @param pid
     *            the process ID (PID) of a process.
     * @throws RemoteException
     *             also if we use wrong guest OS password login.
     */
    public void kill(long pid) throws RemoteException {
        initializeProcessManager();
        gpm.terminateProcessInGuest(npa, pid);
    }

    /**
     * Given a list of strings, read each environment variable and return the value of that environment variable to the
     * string array entry location.
     *
     * @param names
     * @return Returns the value of each passed environment variable
     * @throws RemoteException
     */
    public String[] getEnv(String[] names) throws RemoteException {
        initializeProcessManager();
        return gpm.readEnvironmentVariableInGuest(npa, names);
    }

    /**
     * Returns the values of the guest OS's environment variables.
     *
     * @return Returns the value of all environment variables of the guest OS
     * @throws RemoteException
     */
    public String[] getEnv() throws RemoteException {
        // A null name list asks for all environment variables.
        return getEnv(null);
    }

    /**
     * Downloads the contents of a directory in the Guest OS to the specified directory.
     *
     * @param source
     *            Directory in the Guest OS
     * @param destination
     *            Directory in the local system.
     * @throws IOException
     */
    public void download(Path source, Path destination) throws IOException {
        initializeFileManager();
        // The local target is created first, including missing parents, so the files below have
        // somewhere to land.
        Files.createDirectories(destination);
        GuestListFileInfo list = listFiles(source);
        for (GuestFileInfo info : list.getFiles()) {
            // Only entries typed "directory", in any case, are recursed into. Every other type is
            // downloaded as a file.
            if (info.getType().equalsIgnoreCase("directory")) {
                // "." and ".." are skipped. Recursing into them would revisit the same or the
                // parent directory without end.
                if (!info.getPath().equalsIgnoreCase(".") && !info.getPath().equalsIgnoreCase("..")) {
                    download(source.resolve(info.getPath()), destination.resolve(info.getPath()));
                }
            } else {
                downloadFile(source.resolve(info.getPath()), destination.resolve(info.getPath()));
            }
        }
    }

    /**
     * Uploads the contents of a directory to a directory in the Guest OS.
     *
     * @param source
     *            Directory or file in the local system.
     * @param destination
     *            Directory in the Guest OS
     * @throws IOException
     */
    public void upload(Path source, Path destination) throws IOException {
        initializeFileManager();
        if (Files.isDirectory(source)) {
            uploadDirectory(source, destination);
        } else {
            uploadFile(source, destination);
        }
    }

    /**
     * Removes a file from the guest OS.
     *
     * @param gPath
     *            Full path to the file in the guest OS
     * @throws RemoteException
     */
    public void rm(Path gPath) throws RemoteException {
        initializeFileManager();
        gfm.deleteFileInGuest(npa, gPath.toString());
    }

    /**
     * Move or rename the file in the Guest OS
     *
     * @param gOriginalLocationPath
     *            Full path to the file in the guest OS
     * @param gNewLocationPath
     *            the new location to move the original file to
     * @throws RemoteException
     */
    public void mv(Path gOriginalLocationPath, Path gNewLocationPath, boolean overwrite) throws RemoteException {
        initializeFileManager();
        gfm.moveFileInGuest(npa, gOriginalLocationPath.toString(), gNewLocationPath.toString(), overwrite);
    }

    /**
     * Move or rename directory in the Guest OS
     *
     * @param gOriginalLocationPath
     *            Full path to the file in the guest OS
     * @param gNewLocationPath
     *            the new location to move the original file to
     * @throws RemoteException
     */
    public void mvdir(Path gOriginalLocationPath, Path gNewLocationPath) throws RemoteException {
        initializeFileManager();
        gfm.moveDirectoryInGuest(npa, gOriginalLocationPath.toString(), gNewLocationPath.toString());
    }

    /**
     * Generates a list of contents in the Guest OS.
     *
     * @param gPath
     *            Full path to the directory in the Guest OS.
     * @return list of contents in the directory.
     * @throws RemoteException
     */
    public GuestListFileInfo listFiles(Path gPath) throws RemoteException {
        // The pattern ".*" matches every entry name.
        return listFiles(gPath, ".*");
    }

    /**
     * Generates a list of contents in the Guest OS.
     *
     * @param gPath
     *            Full path to the directory in the Guest OS.
     * @param p
     *            Pattern as a regular expression.
     * @return list of contents in the directory that matches the given pattern in the directory.
     * @throws RemoteException
     */
    public GuestListFileInfo listFiles(Path gPath, String p) throws RemoteException {
        initializeFileManager();
        // Index 0 with Integer.MAX_VALUE as the maximum asks for all entries in one call.
        return gfm.listFilesInGuest(npa, gPath.toString(), 0, Integer.MAX_VALUE, p);
    }

    /**
     * Method used to determine if the specified virtual machine is running a Windows o/s based on the values in the
     * guest info.
     *
     * @return true if the guest operating system is running a Windows o/s, otherwise false.
     */
    public boolean isGuestOSWindows() {
        // Returns false when the guest info or family is unknown, so this and isGuestOSUnix can
        // both be false.
        return ((vm.getGuest() != null) && (vm.getGuest().getGuestFamily() != null) && vm.getGuest().getGuestFamily()
                .startsWith("windows"));
    }

    /**
     * A heuristic method used to determine if the specified virtual machine is running a Unix o/s based on the values
     * in the guest info.
     *
     * @return true if the guest operating system is running a Unix o/s, otherwise false.
     */
    public boolean isGuestOSUnix() {
        // Also false when the guest info or family is unknown. This is not simply the negation of
        // isGuestOSWindows.
        return ((vm.getGuest() != null) && (vm.getGuest().getGuestFamily() != null) && !vm.getGuest().getGuestFamily()
                .startsWith("windows"));
    }

    /**
     * Waits for a command to complete up to about 45 seconds
     *
     * @param pid
     * @return the exit code of the process, or <code>null</code>
     * @throws RemoteException
     * @throws TimeoutException
     *             if process has not finished within the wait period.
     */
    public Integer waitForCommand(long pid) throws RemoteException, TimeoutException {
        // Max wait time is about 45 seconds.
        WaitThread thread = new WaitThread(45 * 1000);
        // The thread only sleeps and then clears its flag. The loop below polls ps with no pause
        // until that happens.
        thread.start();

        try {
            while (thread.getWaiting()) {
                GuestProcessInfo[] pInfos = ps(new long[] {pid});

                if ((pInfos != null) && (pInfos[0] != null)) {
                    // A set end time means the process finished. Its exit code is returned as is
                    // and may be null.
                    if (pInfos[0].getEndTime() != null) {
                        return pInfos[0].getExitCode();
                    } else if (pInfos[0].getExitCode() != null) {
                        return pInfos[0].getExitCode();
                    }
                }
            }
        } finally {
            // Runs on every exit path, including the early returns above.
            thread.stop();
        }

        // Process didn't finish or was terminated.
        // Stop the thread.
        thread.stop();
        // Reached only after the wait period ran out without a finished process.
        throw new TimeoutException(String.format(
                VMwareCommonResource.getString("vm.commons.guest.cmd.timeout"), pid));
    }

    /**
     * Thread to wait for command to finish.
     */
    static class WaitThread extends ThreadBase {

        private final long waitPeriod;
        /**
         * Starts true, and run clears it once waitPeriod has elapsed.
         */
        private volatile boolean waiting = true;

        WaitThread(long waitPeriod) {
            this.waitPeriod = waitPeriod;
        }

        /**
         * @see com.emc.commons.thread.ThreadBase#threadName()
         */
        @Override
        public String threadName() {
            return "Wait for command thread";
        }

        /**
         * @see com.emc.commons.thread.ThreadBase#showTimer()
         */
        @Override
        public boolean showTimer() {
            return false;
        }

        /**
         * @see java.lang.Runnable#run()
         */
        @Override
        public void run() {
            ThreadUtil.sleep(waitPeriod);
            waiting = false;
        }

        public synchronized boolean getWaiting() {
            return waiting;
        }
    }

    /**
     * Downloads a file from the Guest OS.
     *
     * @param gPath
     *            Path to file in the Guest OS.
     * @param lPath
     *            Local location to download the file.
     * @throws IOException
     */
    protected void downloadFile(Path gPath, Path lPath) throws IOException {
        // The local file is closed even when the transfer fails, so a partial file can remain.
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(lPath.toFile());
            GuestFileAttributes fileAttr = downloadToStream(gPath, out);
            if (fileAttr != null) {
                // The guest modification time is copied to the local file when attributes were
                // returned.
                Files.setLastModifiedTime(lPath, FileTime.fromMillis(fileAttr.getModificationTime().getTimeInMillis()));
            }
        } finally {
            if (out != null) {
                out.flush();
                out.close();
            }
        }
    }

    /**
     * Downloads a file from the Guest OS into an output stream so it can be used by the caller.
     *
     * @param gPath
     *            Path to file in the Guest OS.
     * @param out
     *            Output stream to pipe the contents of the file into.
     * @return GuestFileAttributes attributes of the file.
     * @throws IOException
     */
    protected GuestFileAttributes downloadToStream(Path gPath, OutputStream out) throws IOException {
        InputStream is = null;
        try {
            // gfm must already be initialized. This method does not call initializeFileManager,
            // and download does so before it gets here.
            FileTransferInformation fileTranInfo = gfm.initiateFileTransferFromGuest(npa, gPath.toString());

            URL fileURL = new URL(fileTranInfo.getUrl());

            is = fileURL.openStream();
            // out is left open, because the caller owns it and closes it.
            readStream2Stream(is, out);
            return fileTranInfo.getAttributes();
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }

    /**
     * Uploads a directory to the Guest OS.
     *
     * @param lPath
     *            Full path to the directory in the local system to upload.
     * @param gPath
     *            Guest OS destination directory.
     * @throws IOException
     */
    protected void uploadDirectory(Path lPath, Path gPath) throws IOException {
        if (!Files.isDirectory(lPath)) {
            throw new IllegalArgumentException(String.format(
                    VMwareCommonResource.getString("vm.commons.vm.not.directory"), lPath));
        }
        // The visitor creates guest directories and uploads the files as the local tree is walked.
        Files.walkFileTree(lPath, FileUtils.newVisitor(new GuestFilePutVisitor(lPath, gPath, this)));
    }

    /**
     * Uploads a file to the Guest OS.
     *
     * @param lPath
     *            Full path to the file in the local system to upload.
     * @param gPath
     *            Path to the file in the Guest OS.
     * @throws IOException
     */
    protected void uploadFile(Path lPath, Path gPath) throws IOException {
        if (Files.isDirectory(lPath)) {
            throw new IllegalArgumentException(String.format(
                    VMwareCommonResource.getString("vm.commons.vm.not.file"), lPath));
        }
        // Always overwrites, and carries the local modification time to the guest file.
        uploadFromStream(lPath, gPath, Files.getLastModifiedTime(lPath).toMillis(), true);
    }

    /**
     * Create directories in the Guest OS for the given path.
     *
     * @param gPath
     *            drive info if applicable. Subdirectory info.
     * @throws IOException
     */
    public void mkdir(Path gPath) throws IOException {
        initializeFileManager();
        try {
            gfm.makeDirectoryInGuest(npa, gPath.toString(), true);
        } catch (RemoteException e) {
            // FileAlreadyExists is recognized only by the message suffix, which makes mkdir
            // repeatable. An exception with a null message is also swallowed.
            if ((e.getMessage() != null) && !e.getMessage().endsWith(FileAlreadyExists.class.getSimpleName())) {
                throw e;
            }
        }
    }

    /**
     * Deletes directories in the Guest OS.
     *
     * @param gPath
     *            the directory to remove.
     * @throws IOException
     */
    public void rmdir(Path gPath) throws IOException {
        rmdir(gPath, false);
    }

    /**
     * Deletes directories in the Guest OS.
     *
     * @param gPath
     *            the directory to remove
     * @param recursive
     *            deleting any files and subdirectories beneath it.
     * @throws IOException
     */
    public void rmdir(Path gPath, boolean recursive) throws IOException {
        initializeFileManager();
        gfm.deleteDirectoryInGuest(npa, gPath.toString(), recursive);
    }

    /**
     * Obtains the path delimiter for the Guest OS.
     *
     * @return the path separator of the Guest OS.
     */
    protected String getPathSeparator() {
        // A guest ID starting with "win", in any case, gets a backslash. Unknown guests get "/".
        if ((vm.getGuest() != null) && (vm.getGuest().getGuestId() != null)
                && vm.getGuest().getGuestId().toLowerCase().startsWith("win")) {
            return "\\";
        }
        return "/";
    }

    /**
     * Uploads the contents of a file to the Guest OS.
     *
     * @param lPath
     *            File path in the local source.
     * @param gPath
     *            Path to the file in the Guest OS.
     * @param modifyTime
     *            File timestamp. Modify time to set for file in Guest OS.
     * @param overwrite
     *            Overwrite even if file exists.
     * @throws IOException
     */
    protected void uploadFromStream(Path lPath, Path gPath, long modifyTime, boolean overwrite) throws IOException {
        GuestFileAttributes o = null;
        // Requires guest info with a non-null guest ID, and an initialized gfm. upload initializes
        // gfm before any call reaches here.
        if (vm.getGuest().getGuestId().toLowerCase().startsWith("win")) {
            o = new GuestWindowsFileAttributes();
        } else {
            o = new GuestPosixFileAttributes();
            ((GuestPosixFileAttributes) o).setPermissions(DEFAULT_UNIX_PERMISSION);
        }

        // The access time is set to the time of upload.
        o.setAccessTime(GregorianCalendar.getInstance());

        Calendar modCal = Calendar.getInstance();
        modCal.setTimeInMillis(modifyTime);
        o.setModificationTime(modCal);

        // The file size is declared before the transfer starts, so the local file must not change
        // until uploadData finishes.
        String upUrlStr = gfm.initiateFileTransferToGuest(npa, gPath.toString(), o, Files.size(lPath), overwrite);
        uploadData(upUrlStr, lPath);
    }

    /**
     * Pipes the contents of a file into a URL string.
     *
     * @param urlString
     *            URL to stream the contents of the file into.
     * @param lPath
     *            the file path.
     * @throws IOException
     */
    private void uploadData(String urlString, Path lPath) throws IOException {
        DurationTimer timer = new DurationTimer();
        timer.start();
        HttpURLConnection conn = (HttpURLConnection) new URL(urlString).openConnection();
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setRequestProperty(CONTENT_TYPE, APP_OCTET_STREAM);
        conn.setRequestMethod(REQUEST_METHOD);
        // Content-Length is the full size of the file. A 100000-byte file sends "100000", and a
        // 1000-byte file sends "1000".
        String size = Long.toString(Files.size(lPath));
        conn.setRequestProperty(CONTENT_LENGTH, size);
        OutputStream out = null;
        InputStream in = null;
        long transferred;
        try {
            out = conn.getOutputStream();
            in = Files.newInputStream(lPath);

            // The whole file is streamed, matching the declared length.
            transferred = readStream2Stream(in, out);

            // Streams are closed before the response code is read, which completes the request.
            out.close();
            in.close();

            // Only 200 counts as success. Any other status, including other 2xx codes, raises an
            // IOException.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(String.format(
                        VMwareCommonResource.getString("vm.commons.vm.file.upload.error"), lPath,
                        conn.getResponseCode(), conn.getResponseMessage()));
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
            conn.disconnect();
        }
        timer.stop();

        logger.debug(String.format(TRANSFER_MESSAGE, lPath.getFileName(),
                SizeUtil.formatSize(MathUtils.rate(timer.getAsMillis(), transferred)), timer.toString()));
    }

    /**
     * Pipes contents of input stream into a output stream.
     *
     * @param from
     * @param to
     * @return the size of the content piped from the input stream.
     * @throws IOException
     */
    private static long readStream2Stream(InputStream from, OutputStream to) throws IOException {
        byte[] buf = new byte[CHUNK_LEN];
        long total = 0;
        // Copying stops when read returns -1 at end of stream. Each chunk is flushed as soon as it
        // is written.
        for (int len; (len = from.read(buf)) > 0;) {
            to.write(buf, 0, len);
            to.flush();
            total += len;
        }
        return total;
    }

    /**
     * Setup the user/password for security purposes.
     *
     * @param gUser
     *            Guest OS user id
     * @param gPasswd
     *            Guest OS user password
     * @return the guest authentication information.
     */
    protected NamePasswordAuthentication createGuestAuth(String gUser, String gPasswd) {
        // Protected so that subclasses can supply other credentials. The values are stored as
        // given, including null.
        NamePasswordAuthentication npa = new NamePasswordAuthentication();
        npa.setUsername(gUser);
        npa.setPassword(gPasswd);
        return npa;
    }
}
