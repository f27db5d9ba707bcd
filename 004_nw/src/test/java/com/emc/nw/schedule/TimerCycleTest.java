/*
 * Runs single cycles of the webapp's background timer tasks against the test vCenter, backup and
 * SMTP servers, which are started once for the class. Each test checks what a cycle leaves behind:
 * a report mail, custom values on VMs, vCenter sessions, posted events or a removed trigger file.
 * start picks a free port for GreenMail before the webapp starts, so the email configuration can
 * point at it. It also logs in for the session cookie the REST posts need and opens its own
 * vSphere connection to inspect the results. stop logs that connection out before stopping the
 * webapp and the mail server.
 */
package com.emc.nw.schedule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.net.ServerSocket;
import java.net.URL;
import java.util.TimerTask;

import javax.mail.internet.MimeMessage;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

import com.emc.nw.common.proxy.ReloadCacheData;
import com.emc.nw.common.proxy.serviceapi.BackupQueryServiceImpl;
import com.emc.nw.common.util.ApplianceTypeProps;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;
import com.emc.nw.rest.WebappCalls;
import com.emc.nw.server.ApplianceWebapp;
import com.emc.nw.server.VDRServer;
import com.emc.nw.services.vi.VCenterEventProcessor;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.vmware.vim25.CustomFieldDef;
import com.vmware.vim25.CustomFieldStringValue;
import com.vmware.vim25.CustomFieldValue;
import com.vmware.vim25.Event;
import com.vmware.vim25.EventEx;
import com.vmware.vim25.EventFilterSpec;
import com.vmware.vim25.mo.InventoryNavigator;
import com.vmware.vim25.mo.ServiceInstance;
import com.vmware.vim25.mo.VirtualMachine;

/**
 * One cycle of each background timer of the started webapp, against the stand-ins.
 */
public class TimerCycleTest {

    /** The instance UUID of the appliance's own VM in the vCenter stand-in's seed. */
    private static final String MY_UUID = "5022f9a1-6b31-4d52-a9e3-01c7d4e8a310";

    /**
     * Built before start runs; calls holds this instance and reads its URL only when a request is
     * made.
     */
    private static final ApplianceWebapp appliance = new ApplianceWebapp();
    private static GreenMail greenMail;
    private static int smtpPort;
    private static final WebappCalls calls = new WebappCalls(appliance);
    private static String cookie;
    private static WebApplicationContext context;
    private static ServiceInstance si;

    @BeforeAll
    static void start() throws Exception {
        // Binding port 0 lets the system choose a free port; the socket is closed at once so
        // GreenMail can bind the same port.
        try (ServerSocket s = new ServerSocket(0)) {
            smtpPort = s.getLocalPort();
        }
        greenMail = new GreenMail(new ServerSetup(smtpPort, ApplianceWebapp.HOST, ServerSetup.PROTOCOL_SMTP));
        greenMail.start();
        appliance.start(0);
        cookie = calls.session();
        // The Spring context gives access to the timer task beans that the tests run by hand.
        context = WebApplicationContextUtils.getWebApplicationContext(appliance.getWebapp().getServletContext());
        // The last argument true makes the vi-java client ignore the vCenter server's certificate.
        si = new ServiceInstance(new URL("https://127.0.0.1:" + appliance.getVimServer().getPort() + "/sdk"),
                "administrator@lab.local", "Passw0rd!", true);
    }

    @AfterAll
    static void stop() throws Exception {
        // Logged out first, while the vCenter server is still running.
        si.getServerConnection().logout();
        appliance.stop();
        greenMail.stop();
    }

    @Test
    void emailTimerSendsTheReportOnceOnASendDay() throws Exception {
        // Builds one send flag per weekday, for example <sendMonday>true</sendMonday>, so
        // whichever day the test runs on is a send day.
        String days = "";
        for (String day : new String[] { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" }) {
            days += "<send" + day + ">true</send" + day + ">";
        }
        // setting the configuration starts the timer again: its first run is due at once
        assertEquals(200, post("/report/setEmailConfig", "<emailConfig><enabled>true</enabled><mailServer>127.0.0.1:" + smtpPort
                + "</mailServer><fromAdr>appliance@lab.local</fromAdr><toAdrs>ops@lab.local</toAdrs><locale>en_US</locale>"
                + "<loginRequired>false</loginRequired><csvEnabled>false</csvEnabled>" + days + "</emailConfig>"));
        // Waits up to ten seconds for the first mail.
        assertTrue(greenMail.waitForIncomingEmail(10000, 1));
        MimeMessage[] mails = greenMail.getReceivedMessages();
        assertEquals("Backup appliance report backup-appliance", mails[0].getSubject());
        // the run scheduled the next one for tomorrow, not for the hour already gone
        assertFalse(greenMail.waitForIncomingEmail(2000, 2));
    }

    @Test
    void timersListTheJobsOfTheBackupServerOfTheLastListing() throws Exception {
        // This service records the connection info of the last job listing, and the timer runs
        // below reuse it.
        BackupQueryServiceImpl service = context.getBean(BackupQueryServiceImpl.class);
        // before a listing with connection info, a timer's listing (none) fetches nothing
        assertNull(service.getLastConnInfo());
        assertTrue(service.getAllVmBackupJobs(null).isEmpty());
        // Lists the jobs through the webapp with the backup server's REST port, which records that
        // connection info in the service.
        assertEquals(200, post("/backup/jobs/retrieve", "<nwRestApiInfo><host>127.0.0.1</host><user>administrator</user><pass>Admin-pw1</pass><port>"
                + appliance.getBackupServer().getRestPort() + "</port></nwRestApiInfo>"));
        NwRestApiInfo listed = service.getLastConnInfo();

        // the timers ask that server and leave it known to the lookup by id; the custom-value
        // task marks the VMs of the listed jobs
        context.getBean("customValueUpdateTimerTask", TimerTask.class).run();
        // The protected-by field holds the appliance's own UUID between bars, for example
        // |<uuid>|.
        assertEquals("|" + MY_UUID + "|", value("web01", VDRServer.VDR_PROTECTED_BY_CUSTOM_FIELD_NAME));
        assertEquals("true", value("db01", VDRServer.VDR_IS_PROTECTED_FIELD_NAME));
        // The cache reload must keep the very same recorded info object, checked by identity, and
        // its job list must then start with Gold.
        ReloadCacheData.reloadCacheTask().run();
        assertSame(listed, service.getLastConnInfo());
        assertEquals("Gold", service.getAllVmBackupJobs(null).get(0).getUniqueId());
        // The same job is also fetched by id through the REST route with the session cookie.
        String job = calls.call("GET", "/backup/job/Gold", "external", cookie, null, null).body;
        assertTrue(job.contains("<uniqueId>Gold</uniqueId>"), job);
    }

    @Test
    void eventPollerLogsInAndItsCancelDisconnects() throws Exception {
        // The monitor's run is expected to give the event poller its own vCenter session; the
        // count is taken after that run so the cancel below can be checked as exactly one fewer.
        VCenterEventProcessorMonitorTimerTask monitor = new VCenterEventProcessorMonitorTimerTask();
        monitor.run();
        int sessions = si.getSessionManager().getSessionList().length;
        // a live processor is left alone by the watchdog
        VCenterEventProcessor processor = VCenterEventProcessor.getInstance();
        // The watchdog must keep the same singleton instance while the processor is alive.
        new VCenterEventProcessorWatchdogTimerTask().run();
        assertSame(processor, VCenterEventProcessor.getInstance());
        // cancelling (as the timer's shutdown does) ends the poller's own session
        monitor.cancel();
        assertEquals(sessions - 1, si.getSessionManager().getSessionList().length);
    }

    @Test
    void datastoreValidatorPostsItsOkEventOnlyWhileItsAlarmCountsAsTriggered() throws Exception {
        // Filters vCenter events to the datastore OK type, whose id includes the appliance type's
        // package name.
        EventFilterSpec filter = new EventFilterSpec();
        filter.setEventTypeId(new String[] { "com.vmware." + ApplianceTypeProps.getPackageName() + ".datastore.ok" });
        TimerTask validator = context.getBean("datastoreValidatorTimerTask", TimerTask.class);
        // The validator finds this marker through the appliance.avboot.marker property, which is
        // cleared in finally whatever the outcome.
        File marker = new File("target/av_boot_marker");
        try {
            // after the first boot (marker in place) no alarm of the stand-in is triggered: nothing to reset
            marker.createNewFile();
            System.setProperty("appliance.avboot.marker", marker.getAbsolutePath());
            validator.run();
            assertEquals(0, count(si.getEventManager().queryEvents(filter)));

            // without the marker every alarm counts as triggered: the usage below the alert level posts the OK event
            marker.delete();
            validator.run();
        } finally {
            System.clearProperty("appliance.avboot.marker");
        }
        // Queried after both runs, so exactly one OK event must exist, the one the second run
        // posted for the appliance VM.
        Event[] events = si.getEventManager().queryEvents(filter);
        assertEquals(1, count(events));
        assertEquals("backup-appliance", ((EventEx) events[0]).getVm().getName());
    }

    /**
     * A null result counts as no events.
     */
    private static int count(Event[] events) {
        return events == null ? 0 : events.length;
    }

    @Test
    void crossSyncRemovesItsTriggerAndTheCacheReloadReturns() throws Exception {
        // The trigger file has a fixed absolute path; made records whether the top folder was
        // missing, so only a folder this test created is deleted afterwards.
        File top = new File("/usr/local/avamar");
        boolean made = !top.exists();
        File force = new File("/usr/local/avamar/var/ebr/server_log/forceCrossSync.properties");
        // Where the folder can't be created, for example without write access to /usr/local, the
        // test is skipped rather than failed.
        assumeTrue(force.getParentFile().isDirectory() || force.getParentFile().mkdirs(), "no folder for the trigger file");
        try {
            assertTrue(force.createNewFile());
            // One cross-sync run must consume the trigger by deleting the file.
            new CrossSyncTimer().run();
            assertFalse(force.exists());
        } finally {
            if (made) {
                FileUtils.deleteDirectory(top);
            }
        }

        // Two reloads in a row must both finish without throwing; nothing else is asserted about
        // them.
        ReloadCacheData.reloadCacheTask().run();
        ReloadCacheData.reloadCacheTask().run();
    }

    private static String value(String vmName, String fieldName) throws Exception {
        // Looks the VM up by name from the root folder.
        VirtualMachine vm = (VirtualMachine) new InventoryNavigator(si.getRootFolder()).searchManagedEntity("VirtualMachine", vmName);
        // If several field definitions share the name, the key of the last one wins.
        int key = -1;
        for (CustomFieldDef def : si.getCustomFieldsManager().getField()) {
            if (def.getName().equals(fieldName)) {
                key = def.getKey();
            }
        }
        CustomFieldValue[] values = vm.getCustomValue();
        if (values != null) {
            for (CustomFieldValue v : values) {
                if (v.getKey() == key) {
                    // Fields read here hold strings, so the value is cast to the string variant.
                    return ((CustomFieldStringValue) v).getValue();
                }
            }
        }
        return null;
    }

    private static int post(String path, String xml) throws Exception {
        // Posts XML with the class's session cookie and returns only the status.
        return calls.call("POST", path, "external", cookie, "application/xml", xml).status;
    }
}
