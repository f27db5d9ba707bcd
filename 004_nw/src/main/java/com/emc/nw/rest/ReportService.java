/*
 * Exposes the /report REST endpoints, which hand each request to ReportServiceWS (failure events)
 * or EmailConfigServiceWS (email settings, test mail, summary report). The four email endpoints
 * catch any exception from their service call and rethrow it through createWebAppEx. The client
 * then gets an XML VdrError body with key 14 and the exception text, instead of the returned
 * EmailConfig. A new instance is created for each request.
 */
package com.emc.nw.rest;

import com.emc.nw.common.exception.VdrException;
import com.emc.nw.common.i18n.Message;
import com.emc.nw.common.i18n.VdrServerMessages;
import com.emc.nw.model.EmailConfig;
import com.emc.nw.model.VdpWork;
import com.emc.nw.model.error.VdrError;
import com.emc.nw.services.EmailConfigServiceWS;
import com.emc.nw.services.ReportServiceWS;

import java.util.ArrayList;
import java.util.List;

import javax.mail.AuthenticationFailedException;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("request")
@Path("/report")
public class ReportService {
    /**
     * The one localized error key used by every email endpoint's error response.
     */
    private static final int EMAIL_REPORT_CONFIG_ERROR = 14;
    private static final int FAILED_TO_DECODE_URL = 300;
    private static final int FAILED_TO_RETRIEVE_LOG = 301;
    private static final String UTF_8 = "UTF-8";

    private static final Log log = LogFactory.getLog(ReportService.class);

    // three days in milliseconds
    private static final long COMPLETED_JOB_RETENTION_MS = 3 * 24 * 60 * 60 * 1000l;

    @Autowired
    private ReportServiceWS reportServiceWS;

    @Autowired
    private EmailConfigServiceWS emailConfigServiceWS;

    @GET
    @Path("/errors/{locale}")
    @Produces(MediaType.APPLICATION_XML)
    public List<VdpWork> getFailureEvents(@PathParam("locale") String locale) {
        // Exceptions from this call are not caught here, so they reach the JAX-RS runtime without
        // a VdrError body.
        return reportServiceWS.getFailureEvents(locale);
    }

    @GET
    @Path("/getEmailConfig")
    @Produces(MediaType.APPLICATION_XML)
    public EmailConfig getEmailConfig() {
        log.debug("loading the email configuration settings");

        EmailConfig emailConfig = null;
        try {
            // Whatever the service returns, including null, is sent back as is.
            emailConfig = emailConfigServiceWS.getEmailConfig();
        } catch (Exception ex) {
            // If ex.getMessage() is null, string concatenation puts the text "null" into this
            // message.
            Message msg = VdrServerMessages.createStaticMessage("Error fetching persisted email report configuration.\n\nThe error was: " + ex.getMessage());
            throw createWebAppEx(ex, msg, EMAIL_REPORT_CONFIG_ERROR, Response.Status.INTERNAL_SERVER_ERROR);
        }

        return emailConfig;
    }

    @POST
    @Path("/setEmailConfig")
    @Consumes(MediaType.APPLICATION_XML)
    @Produces(MediaType.APPLICATION_XML)
    public EmailConfig setEmailConfig(EmailConfig emailConfig) {
        log.debug("persisting the email configuration settings");

        try {
            // On success the same EmailConfig instance that was posted is returned to the caller.
            emailConfigServiceWS.setEmailConfig(emailConfig);
        } catch (Exception ex) {
            Message msg = VdrServerMessages.createStaticMessage("Error persisting the email report configuration.\n\nThe error was: " + ex.getMessage());
            throw createWebAppEx(ex, msg, EMAIL_REPORT_CONFIG_ERROR, Response.Status.INTERNAL_SERVER_ERROR);
        }
        return emailConfig;
    }

    @POST
    @Path("/runEmailTest")
    @Consumes(MediaType.APPLICATION_XML)
    @Produces(MediaType.APPLICATION_XML)
    public EmailConfig runEmailTest(EmailConfig emailConfig) {
        log.debug("running an email configuration test");

        try {
            // The AuthenticationFailedException catch must stay ahead of the Exception catch,
            // because Java rejects a catch for a subtype placed after its supertype.
            emailConfigServiceWS.runEmailTest(emailConfig);
        }
        catch (AuthenticationFailedException ex) {
            // The server's original detail, with its stack trace, goes only to the debug log.
            log.debug("Caught AuthenticationFailedException while trying to run email test. message: [" + ex.getMessage() + "]", ex);
            AuthenticationFailedException ex1 = new AuthenticationFailedException("User Authentication Failure");
            // report a generic authentication failure instead of the original message
            Message msg = VdrServerMessages.createStaticMessage("Error executing the email report configuration test.\n\nThe error was: " + ex1.getMessage());
            // 401 rather than 500, so a client can tell bad credentials apart from other test
            // failures. The response carries key 14 with the single attribute "User Authentication
            // Failure".
            throw createWebAppEx(ex1, msg, EMAIL_REPORT_CONFIG_ERROR, Response.Status.UNAUTHORIZED);
        } catch (Exception ex) {
            Message msg = VdrServerMessages.createStaticMessage("Error executing the email report configuration test.\n\nThe error was: " + ex.getMessage());
            throw createWebAppEx(ex, msg, EMAIL_REPORT_CONFIG_ERROR, Response.Status.INTERNAL_SERVER_ERROR);
        }
        return emailConfig;
    }

    @POST
    @Path("/sendEmailReport")
    @Consumes(MediaType.APPLICATION_XML)
    @Produces(MediaType.APPLICATION_XML)
    public EmailConfig sendEmailReport(EmailConfig emailConfig) {
        log.debug("sending the email summary report");

        try {
            // This endpoint has the same shape as the others: a failure becomes a 500 VdrError,
            // and success echoes the posted config.
            emailConfigServiceWS.sendEmailReport(emailConfig);
        } catch (Exception ex) {
            Message msg = VdrServerMessages.createStaticMessage("Error executing the send email summary report.\n\nThe error was: " + ex.getMessage());
            throw createWebAppEx(ex, msg, EMAIL_REPORT_CONFIG_ERROR, Response.Status.INTERNAL_SERVER_ERROR);
        }
        return emailConfig;
    }

    private WebApplicationException createWebAppEx(Exception ex,
            Message msg, int localizedVdrErrorKey, Response.Status httpStatus) {
        // Builds the XML error body that the caller finally sees; msg only goes into the wrapping
        // VdrException as its message.
        VdrError vdrErr = new VdrError();
        vdrErr.setKey(localizedVdrErrorKey);
        List<String> errAttrs = new ArrayList<String>();
        // A placeholder keeps the attribute list at exactly one entry when the exception has no
        // message.
        if (ex.getMessage() == null) {
            errAttrs.add("Unable to obtain the detailed error message.");
        } else {
            errAttrs.add(ex.getMessage());
        }

        vdrErr.setErrorAttributes(errAttrs);
        // ex stays attached as the cause, so logs keep the full chain while the client sees only
        // the VdrError.
        VdrException vdrEx = new VdrException(msg, ex);
        vdrEx.setVdrError(vdrErr);

        Response response = Response
                .status(httpStatus)
                .entity(vdrEx.getVdrError())
                .type(MediaType.APPLICATION_XML).build();
        // Callers throw this, and the JAX-RS runtime sends the attached Response (status, XML
        // VdrError) in place of the method's return value.
        return new WebApplicationException(vdrEx, response);
    }

}
