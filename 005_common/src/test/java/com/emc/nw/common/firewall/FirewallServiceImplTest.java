/*
 * Runs FirewallServiceImpl in a small Spring context where command execution is only recorded and
 * the base script path points at a temporary file. enableVdpAdvancedPorts changes matching rules
 * from DROP to ACCEPT in place, appends a commented 443 rule when none exists, and then issues one
 * service restart. disableVdpAdvancedPorts turns the same lines back to DROP without adding any. A
 * missing base file must throw before any restart is recorded.
 */
package com.emc.nw.common.firewall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.emc.nw.common.cmdline.CmdLineServiceImpl;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.exec.CommandLine;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Firewall: the advanced ports' rules in a firewall.base the test makes (the fixed
 * /etc/firewall.base is left alone), and the service restart, recorded instead of run.
 */
class FirewallServiceImplTest {

    /**
     * Holds each command line that the overridden executeCommandLine receives, joined with spaces;
     * JUnit 5 creates a new test instance per method, so every test starts with an empty list.
     */
    private final List<String> commands = new ArrayList<String>();

    private FirewallService firewall(Path base) {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        // The override records the command instead of running it on the host and ignores
        // requiredExitValue.
        context.registerBean(CmdLineServiceImpl.class, () -> new CmdLineServiceImpl() {
            @Override
            public void executeCommandLine(CommandLine commandLine, int requiredExitValue) {
                commands.add(String.join(" ", commandLine.toStrings()));
            }
        });
        // The override can reach the package-private getFirewallBaseFileName because the test is
        // in the same package; it sends reads and writes to the temp file instead of the fixed one
        // under /etc.
        context.registerBean(FirewallServiceImpl.class, () -> new FirewallServiceImpl() {
            @Override
            String getFirewallBaseFileName() {
                return base.toString();
            }
        });
        // refresh must come after both registrations, or the beans would not exist when getBean
        // looks up the interface.
        context.refresh();
        return context.getBean(FirewallService.class);
    }

    @Test
    void rulesAreRetargetedOrAddedThenTheFirewallRestarts(@TempDir Path dir) throws Exception {
        Path base = dir.resolve("firewall.base");
        Files.write(base, ("IPT=/sbin/iptables\n"
                + "$IPT -A INPUT -p tcp -m multiport --dport 28001,29000 -j DROP\n"
                + "$IPT -A INPUT -p tcp --dport 22 -j ACCEPT\n").getBytes(StandardCharsets.UTF_8));
        FirewallService firewall = firewall(base);

        firewall.enableVdpAdvancedPorts();
        List<String> lines = Files.readAllLines(base);
        assertEquals("$IPT -A INPUT -p tcp -m multiport --dport 28001,29000 -j ACCEPT", lines.get(1));
        assertEquals("$IPT -A INPUT -p tcp --dport 22 -j ACCEPT", lines.get(2));
        // The input had no 443 rule, so enabling adds a comment line and an ACCEPT rule at the
        // end.
        assertTrue(lines.get(lines.size() - 2).startsWith("#"), lines.toString());
        assertEquals("$IPT -A INPUT -p tcp --dport 443 -j ACCEPT", lines.get(lines.size() - 1));
        assertEquals(List.of("/sbin/service avfirewall restart"), commands);
        // The size is saved to prove that disabling finds the appended 443 rule rather than adding
        // a second one.
        int size = lines.size();

        firewall.disableVdpAdvancedPorts();
        lines = Files.readAllLines(base);
        assertEquals("$IPT -A INPUT -p tcp -m multiport --dport 28001,29000 -j DROP", lines.get(1));
        assertEquals("$IPT -A INPUT -p tcp --dport 443 -j DROP", lines.get(lines.size() - 1));
        // Found rules are retargeted in place, not added again.
        assertEquals(size, lines.size());
        // One restart for each enable or disable call.
        assertEquals(2, commands.size());
    }

    @Test
    void aMissingBaseFileFailsWithoutRestart(@TempDir Path dir) {
        // The file is never created, so the call fails; only the start of the message is checked,
        // and no command may have been recorded.
        Exception e = assertThrows(Exception.class, () -> firewall(dir.resolve("none")).enableVdpAdvancedPorts());
        assertTrue(e.getMessage().startsWith("Expected Firewall Base Script Not Found"), e.getMessage());
        assertTrue(commands.isEmpty());
    }
}
