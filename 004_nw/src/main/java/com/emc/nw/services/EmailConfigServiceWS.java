package com.emc.nw.services;

import com.emc.nw.email.EmailReportTimer;
import com.emc.nw.email.EmailSummaryReport;
import com.emc.nw.model.EmailConfig;
import com.emc.nw.server.TimerTaskManager;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Web service is to be used to set Email report configuration
 */
@Service
public class EmailConfigServiceWS extends CommonBaseWS {

    @Autowired
    private HttpSessionProvider httpSessionProvider;

    @Autowired
    private TimerTaskManager timerTaskManager;

    @Autowired
    private EmailSummaryReport sumRpt;

    private static final Log log = LogFactory.getLog(EmailConfigServiceWS.class);

    /** The configuration last set; the email report timer reads it through getKeptEmailConfig. */
    private EmailConfig emailConfig = new EmailConfig();

    /**
     * The configuration last set, as is: the email report timer runs with no request, so no session
     * lists the supported locales.
     */
    public EmailConfig getKeptEmailConfig() {
        return emailConfig;
    }

    /**
     * Get Email configuration
     * 
     * @return data type EmailConfig
     */
    public EmailConfig getEmailConfig() throws Exception {
        try {
            // The configuration last set, with the supported locales filled in.
            EmailConfig config = emailConfig;
            config.setSupportedLocales(getSupportedLocales());

            return config;
        } catch (Exception e) {
            log.error("Unable to trigger test email", e);
            throw e;
        }
    }

    /**
     * Set the Email configuration
     * 
     * @param config
     *            Email configuration
     */
    public void setEmailConfig(EmailConfig config) throws Exception {
        try {
            // The configuration is kept, then the email report timer is started again.
            emailConfig = config;
            EmailReportTimer eTimer = timerTaskManager.getEmailReportTimer();
            eTimer.startEmailTimer();
        } catch (Exception e) {
            log.error("Unable to trigger test email", e);
            throw e;
        }
    }

    public void runEmailTest(EmailConfig config) throws Exception {

        log.debug("Recieved a request to run email test");

        try {
            // Failures are logged and then rethrown, so the caller still sees the exception.
            sumRpt.sendTestEmail(config);
        } catch (Exception e) {
            log.error("Unable to trigger test email", e);
            throw e;
        }

    }

    public void sendEmailReport(EmailConfig config) throws Exception {

        try {
            // Failures are logged and then rethrown, so the caller still sees the exception.
            sumRpt.createAndSendReport(config);
        } catch (Exception e) {
            log.error("Unable to trigger test email", e);
            throw e;
        }

    }

    /**
     * Lists the locales of the email report templates found in WEB-INF/classes.
     * 
     * @return the locales, or an empty list if there is no session
     */
    public List<String> getSupportedLocales() {

        ArrayList<String> lst = new ArrayList<String>();

        HttpSession session = httpSessionProvider.getHttpSession();

        if (session == null) {
            log.error("Unable to get the httpsession, null is returned, returning empty string list.");
            // Collections.emptyList is immutable, unlike the ArrayList returned on the normal
            // path.
            return Collections.emptyList();
        }

        ServletContext servCon = httpSessionProvider.getHttpSession().getServletContext();

        String defDir = servCon.getRealPath("WEB-INF/classes");

        if (defDir == null) {
            log.error("Unable to resolve the real path of WEB-INF/classes, returning empty string list.");
            return lst;
        }

        File classesDir = new File(defDir);

        /*
         * Report templates start with "email-report"; the locale is the part between the first '_'
         * and the first '.'. The source template has no '_', so it yields "email-report" and is
         * skipped.
         */
        File[] locales = classesDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.startsWith("email-report");
            }
        });

        if (locales == null) {
            log.error("Unable to list WEB-INF/classes, returning empty string list.");
            return lst;
        }

        String fileName = null;
        String locale = null;

        for (File file : locales) {

            fileName = file.getName();
            // Only the first '_' and the first '.' count. For example, "email-report_fr.html"
            // gives "fr" and "email-report_pt_BR.html" gives "pt_BR".
            locale = fileName.substring(fileName.indexOf('_') + 1, fileName.indexOf('.'));

            if (!locale.equals("email-report")) {
                // The list follows the listFiles order, which is unspecified, so locale order can
                // vary between calls.
                lst.add(locale);
            }
        }

        return lst;
    }
}
