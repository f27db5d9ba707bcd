/*
 * Creates the summary email for the appliance and sends it over SMTP with JavaMail.
 * createAndSendReport builds an XML Document through createReport and renders it with the
 * classpath stylesheets html.xsl and text.xsl into alternative message parts. When CSV is enabled
 * it also writes a CSV from csv.xsl into a temporary file, then hands everything to sendReport,
 * which configures the session from EmailConfig and sends. sendTestEmail skips the XML and wraps a
 * localized text in both parts. Subjects end with the VM name, or with the local IP address when
 * no VM is found.
 */
package com.emc.nw.email;

import com.emc.nw.common.identity.Identity;
import com.emc.nw.common.identity.IdentityService;
import com.emc.nw.common.util.ApplianceTypeProps;
import com.emc.nw.common.vi.ViJavaAccess;
import com.emc.nw.model.EmailConfig;
import com.emc.nw.model.JobBaseObject;
import com.emc.nw.model.ddr.DdrStatusInfo;
import com.emc.nw.services.ReportServiceWS;
import com.vmware.vim25.mo.VirtualMachine;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.httpclient.util.URIUtil;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Prototype scope gives each lookup or injection point its own instance.
 */
@Component
@Scope("prototype")
public class EmailSummaryReport {
    /** Base locale bundle name for the email report */
    public final static String BASE_LOCALE_NAME = "email-report";

    /**
     * Default SMTP Port
     */
    private static final String DEFAULT_SMTP_PORT = "25";

    /**
     * Default SMTP Authentication Port
     */
    private static final String DEFAULT_SMTP_AUTH_PORT = "587";

    /** Logger for this class */
    private static final Log log = LogFactory.getLog(EmailSummaryReport.class);

    @Autowired
    private ReportServiceWS reportsServiceWS;

    @Autowired
    private ViJavaAccess viJava;

    @Autowired
    private JobSummary jobSummary;
    
    @Autowired
    private EmailVdpSection vdpSection;
    
    @Autowired
    private DdrSummary ddrSection;
    
    @Autowired(required = true)
    private VirtualMachineSummary vmSection;
    
    @Autowired(required = true)
    private IdentityService idService;
   
    /**
     * Sends the test email.
     * 
     * @param emailConfig
     */

    public void sendTestEmail(EmailConfig emailConfig) throws Exception {
        // The subject is the localized test subject, a space, and the VM name or IP address.
        String vdrName = getVRDName();
        EmailUtils emailUtils = new EmailUtils(emailConfig);
        StringBuilder subject = new StringBuilder();
        subject.append(emailUtils.getLocalized("test_email_subject")).append(' ').append(vdrName);
        this.sendReport(emailConfig, subject.toString(), emailUtils.getLocalized("test_email_body"));
    }

    /**
     * Creates the email report and sends it. Also always log the report may be useful for
     * debugging.
     * 
     * @param emailConfig
     */
    public void createAndSendReport(EmailConfig emailConfig) throws Exception {
        // Declared outside the try so the finally block can delete the temporary file whether
        // sending succeeds or throws.
        File csvAttachment = null;
        try {
            Date currentDate = new Date();
            String vdrName = getVRDName();

            EmailUtils emailUtils = new EmailUtils(emailConfig);
            StringBuilder subject = new StringBuilder();
            subject.append(emailUtils.getLocalized("report_subject")).append(' ').append(vdrName);

            Document emailReport = this.createReport(emailUtils, currentDate, vdrName);
            // createReport returns null only when no DocumentBuilder can be configured; that case
            // becomes an exception, so no empty report is sent.
            if (emailReport == null) {
                throw new Exception(
                        "Unable to correctly generated the xml document for the report, reporting failed");
            }

            BodyPart htmlReport = this.getReportAsHtml(emailReport);
            BodyPart textReport = this.getReportAsText(emailReport);
            // An IOException while writing the CSV does not stop the report: it is logged and the
            // mail goes out without the attachment.
            if (emailConfig.getCsvEnabled()) {
                try {
                    // A relative path, so the file lands in the process working directory under a
                    // name that starts with the appliance type.
                    csvAttachment = new File(ApplianceTypeProps.getApplianceType() + "EmailReport.csv");

                    this.csvIntoFile(emailReport, csvAttachment);
                } catch (IOException e) {
                    csvAttachment = null;
                    log.warn("Unable to generate the csv file", e);
                }
            }
            this.sendReport(emailConfig, subject.toString(), htmlReport, textReport, csvAttachment);
        } finally {
            if (csvAttachment != null && csvAttachment.exists()) {
                csvAttachment.delete();
            }
        }
    }

    /**
     * Renders the report through text.xsl; setText makes the part plain text.
     */
    BodyPart getReportAsText(Document report) throws TransformerException, MessagingException {
        Transformer transformer = getTransformerFromFile("text.xsl");
        String textReportString = transformReport(report, transformer);
        BodyPart textReport = new MimeBodyPart();
        textReport.setText(textReportString);
        return textReport;
    }

    /**
     * Renders the report through html.xsl into a UTF-8 HTML part.
     */
    BodyPart getReportAsHtml(Document report) throws TransformerException, MessagingException {
        Transformer transformer = getTransformerFromFile("html.xsl");
        String htmlReportString = this.transformReport(report, transformer);
        BodyPart htmlReport = new MimeBodyPart();
        htmlReport.setContent(htmlReportString, "text/html;charset=utf-8");
        return htmlReport;
    }

    /**
     * Loads the stylesheet by name from the class path root and compiles a new Transformer on each
     * call.
     */
    private Transformer getTransformerFromFile(String transformerFilename)
            throws TransformerConfigurationException {
        TransformerFactory tFactory = TransformerFactory.newInstance();
        InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream(transformerFilename);
        return tFactory.newTransformer(new StreamSource(inputStream));
    }

    /**
     * Runs the transformation into memory and returns the produced text.
     */
    private String transformReport(Document report, Transformer transformer) throws TransformerException {
        StringWriter stringWriter = new StringWriter();
        StreamResult result = new StreamResult(stringWriter);
        DOMSource source = new DOMSource(report);
        transformer.transform(source, result);
        return stringWriter.toString();
    }

    /**
     * Sends an email report with the given report
     * 
     * @param emailConfig
     * @param emailSubject
     * @param rpt
     */
    void sendReport(EmailConfig emailConfig, String emailSubject, String rpt)
            throws Exception {

        // Wraps the raw text in a minimal HTML page for the HTML part, while the text part gets
        // the raw string unchanged; no CSV is attached on this path.
        StringBuilder buf = new StringBuilder();
        buf.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 3.2//EN\">")
                .append("<html><body>")
                .append(rpt).append("</body></html>")
                .append("<style type=\"text/css\">ul, li {margin-top:2px;}</style>");

        BodyPart htmlRpt = new MimeBodyPart();
        htmlRpt.setContent(buf.toString(), "text/html;charset=utf-8");
        BodyPart textRpt = new MimeBodyPart();
        textRpt.setText(rpt);
        this.sendReport(emailConfig, emailSubject, htmlRpt, textRpt, null);
    }

    /**
     * Sends an email report using the supplied EmailConfig, Subject Line and the
     * created report.
     * 
     * @param emailConfig
     * @param emailSubjectLine
     * @param htmlRpt
     * @param textRpt
     * @param csvAttachment
     */
    void sendReport(EmailConfig emailConfig, String emailSubjectLine, BodyPart htmlRpt,
            BodyPart textRpt, File csvAttachment)
            throws Exception {

        Properties props = new Properties();

        EmailAuthentication eAuth = null;
        Session mailSession = null;

        // The mail server setting is a host with an optional port after a colon. For example,
        // mailhost:2525 uses port 2525, while mailhost or mailhost: (split drops the trailing
        // empty token) falls back to 587 when login is required and to 25 otherwise.
        String[] tok = emailConfig.getMailServer().split(":");

        String smtphost = tok[0];
        props.put("mail.smtp.host", smtphost);

        if (tok.length > 1 && tok[1].length() > 0) {
            props.put("mail.smtp.port", tok[1]);
        } else if (emailConfig.getLoginRequired()) {
            // default smtp port for authenticated user
            props.put("mail.smtp.port", DEFAULT_SMTP_AUTH_PORT);
        } else {
            // default smtp port for non-authenticate user
            props.put("mail.smtp.port", DEFAULT_SMTP_PORT);
        }

        // With login required, the session gets an EmailAuthentication, which supplies the
        // configured user name and password when JavaMail asks for them.
        if (emailConfig.getLoginRequired()) {
            // if login required, then set mail.smtp.auth = true
            props.put("mail.smtp.auth", "true");
            eAuth = new EmailAuthentication(emailConfig);
            mailSession = Session.getInstance(props, eAuth);
        } else {
            mailSession = Session.getInstance(props);
        }
        // The HTML and text renderings are alternatives of the same content, with the HTML part
        // added first.
        Multipart multipart = new MimeMultipart("alternative");
        multipart.addBodyPart(htmlRpt);
        multipart.addBodyPart(textRpt);
        if (csvAttachment != null) {
            MimeBodyPart messageBodyPart = new MimeBodyPart();
            messageBodyPart.attachFile(csvAttachment);
            // The attachment is labelled as UTF-8 plain text, matching the encoding csvIntoFile
            // writes.
            messageBodyPart.setHeader("Content-Type", "text/plain;charset=utf-8");
            // The alternatives become the first part of a multipart/mixed, the CSV its attachment.
            MimeBodyPart alternativePart = new MimeBodyPart();
            alternativePart.setContent(multipart);
            multipart = new MimeMultipart("mixed");
            multipart.addBodyPart(alternativePart);
            multipart.addBodyPart(messageBodyPart);
        }

        MimeMessage msg = new MimeMessage(mailSession);
        InternetAddress address = new InternetAddress(emailConfig.getFromAdr());

        ArrayList<Address> recipients = new ArrayList<Address>();
        List<String> adrs = emailConfig.getToAdrsAsList();
        Address adr = null;
        // Each configured recipient is passed through URIUtil.encodeQuery with UTF-8 before it is
        // parsed as an InternetAddress; a parse failure throws out of sendReport.
        for (String strAdr : adrs) {
            String encoded = URIUtil.encodeQuery(strAdr, "UTF-8");
            recipients.add(new InternetAddress(encoded));
        }

        msg.setContent(multipart);
        msg.setFrom(address);
        msg.addRecipients(Message.RecipientType.TO, recipients.toArray(new Address[recipients.size()]));
        // The subject is set with UTF-8 so localized text survives in the header.
        msg.setSubject(emailSubjectLine, "UTF-8");
        // The host is resolved first, and its address count sets how many send attempts are made;
        // a resolution failure throws before any attempt. Each attempt calls Transport.send with
        // the same session settings. For example, with two addresses, a failure followed by a
        // success logs one error and one success, while two failures log two errors and rethrow
        // the second exception.
        final InetAddress[] addressesForSmtpHost = InetAddress.getAllByName(smtphost);
        for (int i = 0; i < addressesForSmtpHost.length; i++) {
            try {
                Transport.send(msg); // Sends the message
                log.info("Successfully emailed report with subject: " + emailSubjectLine);
                break;
            } catch (MessagingException me) {
                log.error("On try " + i + "to send the email, recieved a connection error "
                        + "from the external email server:" + me.getMessage());
                if (i == addressesForSmtpHost.length - 1) {
                    throw me;
                }
            }
        }

    }

    /**
     * Creates the XML Document containing the summary report.
     * 
     * @param emailUtils
     * @param currentDate
     * @param vdrName
     * @return Document - the xml Document, or null if no document builder is available.
     */

    Document createReport(EmailUtils emailUtils, Date currentDate, String vdrName) {
        // On a ParserConfigurationException the error is logged and null is returned, which
        // createAndSendReport turns into an exception.
        Document document = null;
        try {
            // Generates the dom builder factory and documents from the xml
            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
            document = docBuilder.newDocument();
            } catch (ParserConfigurationException e) {
                log.error(
                        "Unable to generated the required document builder to generate the xml, email report generation failed",
                        e);
                return null;
            }

        return this.createReport(document, emailUtils, currentDate, vdrName);
    }

    /**
     * Fills the empty document. The appliance identity is fetched, and a failure there is only
     * logged. Then a single report root element is added and EmailUtils writes the header for the
     * VM name into it. The finished XML is logged on one line before the document is returned.
     */
    private Document createReport(Document document, EmailUtils emailUtils,
            Date currentDate, String vdrName) {
        try {
            Identity identity = null;
            try {
                identity = idService.getIdentity();
            } catch (Exception e) {
                log.error(
                        "Unable to obtain the apliance identity, will not provide it, and may include incorrect report values",
                        e);
            }

            Date lastReportDate = null;

            final Element report = document.createElement("report");
            // A DOM document accepts only one root element, so every later section must go beneath
            // report.
            document.appendChild(report);
            emailUtils.buildReportHeader(report, document, vdrName);
            log.error(documentToXml(document));
            return document;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the status information of the Data Domain systems; currently always null.
     */
    private List<DdrStatusInfo> getDdrInfos() {
        List<DdrStatusInfo> ddr = null;
        return ddr;
    }
    
    /**
     * Returns the VDR name
     * 
     * @return String
     */
    private String getVRDName() {

        // When there is no VM object the IP address is used; otherwise the VM name is trimmed of
        // surrounding whitespace.
        VirtualMachine vm = viJava.getAveVirtualMachine();
        if (vm == null) {
            log.info("Using IP address instead of vm name as we think this is a physical grid.");
            return viJava.getLocalAveIpAddress();
        } else {
            return vm.getName().trim();
        }
    }

    /*
     * Write the xml document into a csv file using the file name passed as a parameter.
     */
    void csvIntoFile(Document doc, File inCsvFileToWriteTo) throws IOException {
        // A TransformerException, including a stylesheet that fails to compile, is logged and not
        // rethrown, so the caller still passes its File to sendReport; only an IOException reaches
        // the caller.
        try {
            Transformer transformer = this.getTransformerFromFile("csv.xsl");
            // The CSV output carries no XML declaration and is written as UTF-8.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

            CharsetEncoder encoder = Charset.forName("UTF-8").newEncoder();
            encoder.onMalformedInput(CodingErrorAction.IGNORE);
            encoder.onUnmappableCharacter(CodingErrorAction.IGNORE);

            // FileOutputStream creates the file or truncates an existing one.
            Writer writer = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(inCsvFileToWriteTo), "UTF-8"));

            transformer.transform(new DOMSource(doc), new StreamResult(writer));
            writer.flush();
            writer.close();

        } catch (TransformerException e) {
            log.error("Unable to transform the Dom document into csv file for attachement", e);
        }
    }

    /*
     * convert the document into a string to log for debugging
     */
    String documentToXml(final Document doc) {
        String output = null;

        try {
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer transformer = tf.newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(doc), new StreamResult(writer));
            // Line breaks are removed so the whole XML logs as one line; for example, <report>, a
            // newline and <x/> become <report><x/>.
            output = writer.getBuffer().toString().replaceAll("\n|\r", "");
        } catch (TransformerException e) {
            // On failure the error text itself is returned, so callers always get a string to log.
            output = "Unable to transform the Dom document into xml to log";
            log.error(output, e);
        }

        return output;
    }

    /**
     * Orders jobs by name ignoring case, so alpha comes before Beta; the sign of the result
     * follows compareToIgnoreCase.
     */
    class comparatorForJobs implements Comparator<JobBaseObject> {
        @Override
        public int compare(JobBaseObject f1, JobBaseObject f2) {
            return f1.getName().compareToIgnoreCase(f2.getName());
        }
    }

}
