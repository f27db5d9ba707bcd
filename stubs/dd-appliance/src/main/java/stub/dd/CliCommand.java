/*
 * Stand-in for one CLI command run on the storage appliance over an SSH exec channel: the
 * command line goes to ApplianceCli and its output and exit code go back on the channel.
 */
package stub.dd;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.sshd.server.Environment;
import org.apache.sshd.server.ExitCallback;
import org.apache.sshd.server.channel.ChannelSession;
import org.apache.sshd.server.command.Command;

public class CliCommand implements Command {

    private static final Log logger = LogFactory.getLog(CliCommand.class);

    private final ApplianceState state;
    private final String line;
    private OutputStream out;
    private OutputStream err;
    private ExitCallback exit;

    public CliCommand(ApplianceState state, String line) {
        this.state = state;
        this.line = line;
    }

    @Override
    public void start(ChannelSession channel, Environment env) throws IOException {
        ApplianceCli.Result result = new ApplianceCli(state, channel.getSession().getUsername()).run(line);
        logger.debug("'" + line + "' -> " + result.code);
        try {
            out.write(result.out.getBytes(StandardCharsets.UTF_8));
            out.flush();
            err.write(result.err.getBytes(StandardCharsets.UTF_8));
            err.flush();
        } finally {
            exit.onExit(result.code);
        }
    }

    @Override
    public void destroy(ChannelSession channel) {
    }

    @Override
    public void setInputStream(InputStream in) {
    }

    @Override
    public void setOutputStream(OutputStream out) {
        this.out = out;
    }

    @Override
    public void setErrorStream(OutputStream err) {
        this.err = err;
    }

    @Override
    public void setExitCallback(ExitCallback callback) {
        this.exit = callback;
    }
}
