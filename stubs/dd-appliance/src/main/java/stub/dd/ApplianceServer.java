/*
 * Stand-in for the storage appliance's management SSH service: an Apache sshd server on
 * 127.0.0.1 that runs the appliance CLI (exec and interactive shell) against an in-memory
 * ApplianceState and takes SCP copies into a local directory. Logins are the users of the state.
 */
package stub.dd;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.command.CommandFactory;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.scp.server.ScpCommandFactory;

public class ApplianceServer {

    private static final Log logger = LogFactory.getLog(ApplianceServer.class);

    private final ApplianceState state;
    private final Path root;
    private SshServer sshd;

    /**
     * @param state the appliance the CLI works on
     * @param root the directory SCP copies go to and come from (the login's "/")
     */
    public ApplianceServer(ApplianceState state, Path root) {
        this.state = state;
        this.root = root;
    }

    /**
     * Starts listening on 127.0.0.1 at the given port (0 picks a free one).
     *
     * @return the port listened on
     */
    public int start(int port) throws IOException {
        sshd = SshServer.setUpDefaultServer();
        sshd.setHost("127.0.0.1");
        sshd.setPort(port);
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        sshd.setPasswordAuthenticator((user, password, session) -> state.login(user, password));
        CommandFactory cli = (channel, command) -> new CliCommand(state, command);
        ScpCommandFactory scp = new ScpCommandFactory.Builder().withDelegate(cli).build();
        // A remote shell would strip the quotes the caller puts around an scp path.
        sshd.setCommandFactory((channel, command) -> scp.createCommand(channel,
                command.startsWith("scp ") ? ApplianceCli.unquote(command) : command));
        sshd.setShellFactory(channel -> new CliShell(state));
        sshd.setFileSystemFactory(new VirtualFileSystemFactory(root));
        sshd.start();
        logger.info("appliance stand-in listening on 127.0.0.1:" + sshd.getPort());
        return sshd.getPort();
    }

    public void stop() throws IOException {
        if (sshd != null) {
            sshd.stop(true);
            sshd = null;
        }
    }

    public ApplianceState getState() {
        return state;
    }

    /**
     * Runs the stand-in: args are the port (default 2222), the admin user and its password
     * (default sysadmin / changeme) and the SCP directory (default a new temporary one).
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 2222;
        ApplianceState state = ApplianceState.withAdmin(args.length > 1 ? args[1] : "sysadmin",
                args.length > 2 ? args[2] : "changeme");
        Path root = args.length > 3 ? Paths.get(args[3]) : Files.createTempDirectory("dd-appliance");
        new ApplianceServer(state, root).start(port);
        Thread.currentThread().join();
    }
}
