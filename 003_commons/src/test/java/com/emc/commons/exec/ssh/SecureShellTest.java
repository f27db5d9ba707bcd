/*
 * Exercises SecureShell command execution, its prompt-answering interactive mode, and
 * SecureShellCopy uploads and downloads against an ApplianceServer started once on a loopback
 * port. start() seeds a shared ApplianceState with an admin account, one disk and one known
 * license, serves files from root inside the temp folder, and records the user@host:port string
 * that every connection helper uses. Tests check effects through command output, through the state
 * object or by reading files under root directly. Because the server finishes writing after it
 * acknowledges, several tests poll before they assert. A separate SSHD server built inside one
 * test scripts the exit-status case.
 */
package com.emc.commons.exec.ssh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.emc.commons.exec.CommandResults;
import com.emc.commons.exec.ssh.exception.SecureShellException;
import com.emc.commons.exec.util.Command;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.Collections;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.command.AbstractCommandSupport;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.Timeout.ThreadMode;
import org.junit.jupiter.api.io.TempDir;

import stub.dd.ApplianceServer;
import stub.dd.ApplianceState;

/**
 * SSH exec, the interactive shell and SCP both ways, against the storage-appliance SSH
 * stand-in on 127.0.0.1.
 */
@Timeout(value = 60, threadMode = ThreadMode.SEPARATE_THREAD)
class SecureShellTest {

    @TempDir
    static Path dir;

    private static ApplianceServer server;
    private static ApplianceState state;
    /**
     * The user@host:port string, built in start() from the port the server actually bound.
     */
    private static String connect;

    @BeforeAll
    static void start() throws Exception {
        state = ApplianceState.withAdmin("sysadmin", "changeme");
        state.addDisk("dev1", 4.0);
        state.knowLicense("CAP-KEY-0001", "CAPACITY-ACTIVE", 8.0);
        Files.createDirectories(dir.resolve("root"));
        server = new ApplianceServer(state, dir.resolve("root"));
        // Port 0 lets the server take any free port, and the value that start returns is appended
        // to the connect string.
        connect = "sysadmin@127.0.0.1:" + server.start(0);
        // the stand-in makes a new host key each run
        SecureShellConfig.getInstance().set("StrictHostKeyChecking", "no");
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    /**
     * Each call opens a new connection with the password set before openConnection, so tests share
     * no session.
     */
    private static SecureShell shell() throws SecureShellException {
        SecureShell ssh = new SecureShell(connect);
        ssh.setPassword("changeme".getBytes(StandardCharsets.UTF_8));
        ssh.openConnection();
        return ssh;
    }

    @Test
    void execReturnsOutputErrorsAndExitCode() throws Exception {
        SecureShell ssh = shell();
        CommandResults ok = ssh.executeCmd(new Command("net show hostname"));
        assertEquals(0, ok.getResultCode());
        assertEquals("The Hostname is: dd-standin", ok.getStdout().trim());

        // dev9 was never added to the state, so the command is refused with exit code 1 and the
        // reason on stderr.
        CommandResults refused = ssh.executeCmd(new Command("storage add dev9"));
        assertEquals(1, refused.getResultCode());
        assertTrue(refused.getStderr().contains("dev9 not found"), refused.getStderr());
    }

    @Test
    void interactiveShellAnswersThePromptsAfterTheCommand() throws Exception {
        SecureShell ssh = shell();
        // Uses plain exec calls to add a license, a disk and a filesystem; afterwards the shared
        // state reports the filesystem as disabled.
        ssh.executeCmd(new Command("license add CAP-KEY-0001"));
        ssh.executeCmd(new Command("storage add dev1"));
        ssh.executeCmd(new Command("filesys create"));
        assertEquals("disabled", state.getFilesys());

        // The map pairs a regex with a reply: when output ends with the (yes|no) [no]: prompt, yes
        // is sent. The escaped brackets and pipe match those characters literally, and $ anchors
        // the pattern at the end of the text.
        CommandResults results = ssh.executeCmd(new Command("filesys destroy"),
                Collections.singletonMap(".*\\(yes\\|no\\) \\[no\\]: $", "yes"));

        assertEquals(0, results.getResultCode());
        assertTrue(results.getStdout().contains("Are you sure?"), results.getStdout());
        // Because the prompt was answered, the destroy went through and the state drops to none.
        assertEquals("none", state.getFilesys());
    }

    @Test
    void interactiveShellReportsTheStatusAndOutputTheShellEndsWith() throws Exception {
        // a login shell that, a moment after "exit", prints "logout" and ends with the status of
        // the command that failed
        SshServer sshd = SshServer.setUpDefaultServer();
        sshd.setHost("127.0.0.1");
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        // Accepts any user and password, because this server only scripts shell output.
        sshd.setPasswordAuthenticator((user, password, session) -> true);
        // The scripted shell prints a prompt, echoes the first line followed by a failure line and
        // a new prompt, echoes the second line, waits 300 ms, prints logout and exits with status
        // 2.
        sshd.setShellFactory(channel -> new AbstractCommandSupport(null, null) {
            @Override
            public void run() {
                try {
                    BufferedReader in = new BufferedReader(new InputStreamReader(getInputStream(), StandardCharsets.UTF_8));
                    OutputStream out = getOutputStream();
                    out.write("host# ".getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    out.write((in.readLine() + "\r\n**** failed\r\nhost# ").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    out.write((in.readLine() + "\r\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    // The pause makes logout arrive well after the echo, so the test passes only
                    // if the client keeps reading until the channel closes.
                    Thread.sleep(300);
                    out.write("logout\r\n".getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    onExit(2);
                } catch (Exception e) {
                    // Any I/O error or interrupt ends the shell with -1 instead, which fails the
                    // status assertion.
                    onExit(-1);
                }
            }
        });
        sshd.start();
        try {
            SecureShell ssh = new SecureShell("sysadmin@127.0.0.1:" + sshd.getPort());
            ssh.setPassword("changeme".getBytes(StandardCharsets.UTF_8));
            ssh.openConnection();
            CommandResults results = ssh.executeCmd(new Command("storage add dev9"), Collections.emptyMap());

            // The 2 appears in no output line; it comes only from onExit, so the result code must
            // be the channel's exit status.
            assertEquals(2, results.getResultCode());
            assertTrue(results.getStdout().contains("logout"), results.getStdout());
        } finally {
            // true stops the server at once instead of waiting for open sessions to close.
            sshd.stop(true);
        }
    }

    @Test
    void scpCopiesToAndFromTheHost() throws Exception {
        Path local = dir.resolve("notes.txt");
        Files.write(local, "line one\nline two\n".getBytes(StandardCharsets.UTF_8));
        SecureShellCopy scp = new SecureShellCopy(connect);
        scp.setPassword("changeme".getBytes(StandardCharsets.UTF_8));
        scp.openConnection();

        // copyTo returns the number of files sent; false leaves the modification time unpreserved.
        assertEquals(1, scp.copyTo(local, "/upload.txt", false));
        // the server acknowledges the content before it has closed the file
        Path uploaded = dir.resolve("root/upload.txt");
        // Polls at most 100 times at 50 ms, about 5 s, until the file exists at the local file's
        // size.
        for (int i = 0; i < 100 && (!Files.exists(uploaded) || Files.size(uploaded) < Files.size(local)); i++) {
            Thread.sleep(50);
        }
        assertEquals("line one\nline two\n", new String(Files.readAllBytes(uploaded), StandardCharsets.UTF_8));

        Path back = dir.resolve("back.txt");
        assertEquals(1, scp.copyFrom("/upload.txt", back, false));
        assertEquals("line one\nline two\n", new String(Files.readAllBytes(back), StandardCharsets.UTF_8));

        // A missing remote file raises SecureShellException instead of returning 0.
        assertThrows(SecureShellException.class, () -> scp.copyFrom("/missing.txt", dir.resolve("none.txt"), false));
    }

    @Test
    void scpKeepsTheModificationTime() throws Exception {
        Path local = dir.resolve("kept.txt");
        Files.write(local, "kept\n".getBytes(StandardCharsets.UTF_8));
        // A time in whole seconds, so it survives SCP, which carries times in seconds.
        FileTime time = FileTime.fromMillis(1577934245000L);
        Files.setLastModifiedTime(local, time);

        // true asks for the modification time to be kept on the remote copy.
        assertEquals(1, copier().copyTo(local, "/kept.txt", true));
        Path uploaded = dir.resolve("root/kept.txt");
        awaitTime(uploaded, time);
        assertEquals(time, Files.getLastModifiedTime(uploaded));
        assertEquals("kept\n", new String(Files.readAllBytes(uploaded), StandardCharsets.UTF_8));
    }

    @Test
    void scpCopiesAFolderWithItsSubfolder() throws Exception {
        Path tree = dir.resolve("tree");
        Files.createDirectories(tree.resolve("sub"));
        Files.write(tree.resolve("a.txt"), "a\n".getBytes(StandardCharsets.UTF_8));
        Files.write(tree.resolve("sub/b.txt"), "b\n".getBytes(StandardCharsets.UTF_8));

        // Copying the folder to / recreates tree under root. Both a.txt and sub/b.txt are counted,
        // giving 2.
        assertEquals(2, copier().copyTo(tree, "/", false));
        Path b = dir.resolve("root/tree/sub/b.txt");
        // Waits until sub/b.txt exists with its full 2 bytes before reading either file.
        for (int i = 0; i < 100 && (!Files.exists(b) || Files.size(b) < 2); i++) {
            Thread.sleep(50);
        }
        assertEquals("a\n", new String(Files.readAllBytes(dir.resolve("root/tree/a.txt")), StandardCharsets.UTF_8));
        assertEquals("b\n", new String(Files.readAllBytes(b), StandardCharsets.UTF_8));
    }

    @Test
    void scpCopiesFromTheHostIntoAFolder() throws Exception {
        Files.write(dir.resolve("root/report.txt"), "report\n".getBytes(StandardCharsets.UTF_8));
        Path folder = Files.createDirectories(dir.resolve("downloads"));

        // With an existing folder as the target, the remote file name is kept and report.txt is
        // written inside the folder.
        assertEquals(1, copier().copyFrom("/report.txt", folder, false));
        assertEquals("report\n", new String(Files.readAllBytes(folder.resolve("report.txt")), StandardCharsets.UTF_8));
    }

    /**
     * The SCP counterpart of shell(), opening a new authenticated connection on each call.
     */
    private static SecureShellCopy copier() throws SecureShellException {
        SecureShellCopy scp = new SecureShellCopy(connect);
        scp.setPassword("changeme".getBytes(StandardCharsets.UTF_8));
        scp.openConnection();
        return scp;
    }

    /** The server sets the times after it has closed the file, which is after its acknowledgement. */
    private static void awaitTime(Path file, FileTime time) throws Exception {
        // At most 100 checks, 50 ms apart. On a timeout it returns quietly and leaves the caller's
        // assertion to report the mismatch.
        for (int i = 0; i < 100 && (!Files.exists(file) || !time.equals(Files.getLastModifiedTime(file))); i++) {
            Thread.sleep(50);
        }
    }
}
