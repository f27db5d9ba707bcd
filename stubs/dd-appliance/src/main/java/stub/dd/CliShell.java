/*
 * Stand-in for the storage appliance's interactive CLI on an SSH shell channel: prints a
 * "user@host# " prompt, runs each line read through ApplianceCli, asks before a command that
 * removes data, and ends on "exit".
 */
package stub.dd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.sshd.server.Environment;
import org.apache.sshd.server.ExitCallback;
import org.apache.sshd.server.channel.ChannelSession;
import org.apache.sshd.server.command.Command;

public class CliShell implements Command, Runnable {

    private static final Log logger = LogFactory.getLog(CliShell.class);

    private final ApplianceState state;
    private InputStream in;
    private OutputStream out;
    private ExitCallback exit;
    private String prompt;
    private String login;

    public CliShell(ApplianceState state) {
        this.state = state;
    }

    @Override
    public void start(ChannelSession channel, Environment env) throws IOException {
        login = channel.getSession().getUsername();
        prompt = login + "@" + state.getHostname() + "# ";
        Thread thread = new Thread(this, "dd-appliance-shell");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void run() {
        int code = 0;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            write(prompt);
            String line;
            while ((line = reader.readLine()) != null) {
                // echoed as a terminal would
                write(line + "\n");
                line = line.trim();
                if (line.equals("exit")) {
                    break;
                }
                if (ApplianceCli.confirms(line)) {
                    write("This removes data on the appliance.\nAre you sure? (yes|no) [no]: ");
                    String answer = reader.readLine();
                    write(answer + "\n");
                    if (answer == null || !answer.trim().equals("yes")) {
                        write("Aborted.\n" + prompt);
                        continue;
                    }
                }
                if (!line.isEmpty()) {
                    ApplianceCli.Result result = new ApplianceCli(state, login).run(line);
                    write(result.out + result.err);
                    code = result.code;
                }
                write(prompt);
            }
        } catch (IOException e) {
            logger.debug("shell ended: " + e.getMessage());
        } finally {
            exit.onExit(code);
        }
    }

    private void write(String text) throws IOException {
        out.write(text.replace("\n", "\r\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    @Override
    public void destroy(ChannelSession channel) {
    }

    @Override
    public void setInputStream(InputStream in) {
        this.in = in;
    }

    @Override
    public void setOutputStream(OutputStream out) {
        this.out = out;
    }

    @Override
    public void setErrorStream(OutputStream err) {
    }

    @Override
    public void setExitCallback(ExitCallback callback) {
        this.exit = callback;
    }
}
