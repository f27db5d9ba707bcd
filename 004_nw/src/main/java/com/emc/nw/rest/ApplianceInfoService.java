/*
 * Serves read-only appliance information over REST under /info. The class is request-scoped, so
 * each call gets its own instance with the current servlet request injected. Most endpoints hand
 * off to the autowired web-service object, passing the host and port of the incoming request.
 * Failures come back as a RuntimeException or as a WebApplicationException carrying an XML
 * VdrError. The help-URL endpoint works on its own: it picks a help directory by appliance type,
 * scans its locale subdirectories and builds a relative path.
 */
package com.emc.nw.rest;

import com.emc.nw.common.network.NetworkInfoApi;
import com.emc.nw.common.util.ApplianceTypeProps;
import com.emc.nw.common.util.IPAddressUtility;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.model.UserLogRequest;
import com.emc.nw.model.VDR;
import com.emc.nw.model.VMClient;
import com.emc.nw.model.error.VdrError;
import com.emc.nw.model.error.VdrOperationResult;
import com.emc.nw.server.VDRServer;
import com.emc.nw.services.ApplianceInfoServiceWS;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.UnknownHostException;

import javax.servlet.http.HttpServletRequest;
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
@Path("/info")
public class ApplianceInfoService {

    private static final String HELP_WAR = "vdp-help";
    private static final String HELP_INDEX_FILE = "VDP_Online_Help.htm";
    /**
     * Help content is found by listing this directory on the local filesystem, but the returned
     * URL uses only the war name, so each path must end in its matching war constant.
     */
    private static final String HELP_WAR_PATH = "/usr/local/avamar-tomcat/webapps/" + HELP_WAR;
    private static final String HELP_WAR_AVAMAR = "ebrs-help";
    private static final String HELP_INDEX_FILE_AVAMAR = "ebr.htm";
    private static final String HELP_WAR_PATH_AVAMAR = "/usr/local/avamar-tomcat/webapps/" + HELP_WAR_AVAMAR;
    /**
     * Locale subdirectories are named with this prefix followed by a locale, for example
     * WebHelp-en_US; the locale is read after the last hyphen.
     */
    private static final String HELP_LOCALE_PREFIX = "WebHelp-";
    private static final String DEFAULT_LOCALE = "en_US";
    private static final Log log = LogFactory.getLog(ApplianceInfoService.class);
    @Autowired
    private VDRServer server;

    @Autowired
    private ApplianceInfoServiceWS applianceInfoServiceWS;

    @Autowired
    private NetworkInfoApi networkInfoApi;

    @Autowired
    private HttpServletRequest httpServletRequest;

    /**
     * The force flag goes to getVdrInfo unchanged; this method adds only the busy check and the
     * error wrapping.
     */
    @Path("/{force}")
    @GET
    @Produces("application/xml")
    public VDR getUpdatedInformation(@PathParam("force") boolean force) throws UnknownHostException {
        // Both server flags must be false; otherwise control skips to the 503 response below
        // without touching the web-service object.
        if(!server.isServerReconfiguring() && !server.isUpgradeInProgress()) {
            try {
                // If autowiring left the field null, the bean is fetched by name from the Spring
                // context and stored back in the field, so later use of this instance reuses it.
                if (applianceInfoServiceWS == null) {
                    log.error("Reloading ApplianceInfoServiceWS Due To Autowiring Failure", new Exception("Unexpected Autowiring Issue - Investigate Further!"));
                    applianceInfoServiceWS = SpringBeanProvider.getBean("applianceInfoServiceWS", ApplianceInfoServiceWS.class);
                }
                // Host name and port come from the current HTTP request; the int port is boxed and
                // turned into its decimal string, so 8543 becomes "8543".
                return applianceInfoServiceWS.getVdrInfo(force, httpServletRequest.getServerName(), Integer.valueOf(httpServletRequest.getServerPort()).toString());
            } catch (Throwable ex) {
                log.error(ApplianceInfoService.class.getSimpleName() + ".getVDR failure", ex);
                throw new RuntimeException(ApplianceInfoService.class.getSimpleName() + ".getVDR failure", ex);
            }
        }
        log.info("Server Reconfiguration or Upgrade In Progress");
        //Stop executing this request.
        final VdrError err = new VdrError();
        // The key is the only field set on the error body; the client receives it as XML with
        // status 503.
        err.setKey(25);
        final Response response = Response.status(Response.Status.SERVICE_UNAVAILABLE).entity(err).type(MediaType.APPLICATION_XML).build();
        // Throwing keeps the VDR return type while still sending a custom status and entity.
        throw new WebApplicationException(response);
    }

    /**
     * Returns the url to be opened for displaying online help in the requested locale (setting default if non-supported locale)
     * @param originalLocale Locale to use for retrieving help text
     * @return url for online help in the specified locale
     */
    @Path("/helpurl/{locale}")
    @GET
    @Produces("text/plain")
    public Response getHelpUrl(@PathParam("locale")String originalLocale) throws UnsupportedEncodingException {
        // The path segment is decoded again as UTF-8, so en%5FUS becomes en_US before it is
        // compared.
        originalLocale = URLDecoder.decode(originalLocale, "UTF-8");
        String url = "";
        String localePath = "";
        String applianceType = ApplianceTypeProps.getApplianceType();
        log.info("Requested locale: " + originalLocale);
        File helpDir;
        String helpFile;
        String helpWar;
        // Only this exact type string selects the alternate help directory, index file and war;
        // any other value uses the default set.
        if (applianceType.equals("avamar")) {
            helpDir = new File(HELP_WAR_PATH_AVAMAR);
            helpFile = HELP_INDEX_FILE_AVAMAR;
            helpWar = HELP_WAR_AVAMAR;
        }
        else {
            helpDir = new File(HELP_WAR_PATH);
            helpFile = HELP_INDEX_FILE;
            helpWar = HELP_WAR;
        }
        log.info("Help dir: " + helpDir.getAbsolutePath());
        // listFiles returns null when the directory is missing or not a directory; an empty array
        // is used instead, so nothing matches and the default below applies.
        File helpSets[] = helpDir.listFiles();
        for (File helpSet : helpSets != null ? helpSets : new File[0]) {
            if (helpSet.isDirectory()) {
                String helpSetName = helpSet.getName();
                if (helpSetName.startsWith(HELP_LOCALE_PREFIX)) {
                    log.info("Checking: " + helpSet.getName());
                    // Takes the text after the last hyphen, so WebHelp-en_US yields en_US.
                    String localeName = helpSetName.substring(helpSetName.lastIndexOf('-') + 1);
                    log.info("Locale name: " + localeName);
                    // Matches in three ways: exact equality, a directory locale that starts with
                    // the request (ja matches ja_JP), or the same language part before the
                    // underscore (fr_CA matches fr_FR). The first match in listFiles order wins,
                    // and that order is not specified, so the pick can vary when several match. An
                    // empty request matches the first directory found.
                    if (localeName.equals(originalLocale) || localeName.startsWith(originalLocale) ||
                            ((originalLocale.indexOf('_') != -1) &&  localeName.startsWith(originalLocale.substring(0,originalLocale.indexOf('_'))))) {
                        localePath = helpSetName;
                        break;
                    }
                }
            }
        }
        // The default name is built, not looked up, so it is returned even when no help
        // directories exist.
        if (localePath.equals("")) {
            log.info("No match found for locale: " + originalLocale + ". Setting default locale.");
            localePath = HELP_LOCALE_PREFIX + DEFAULT_LOCALE;
        }
        // The result is relative: the war name, a slash, the locale directory such as
        // WebHelp-fr_FR, a slash and the index file.
        url = helpWar + "/" + localePath + "/" + helpFile;
        return Response.ok(url).build();

    }



    @Path("/client")
    @POST
    @Produces("application/xml")
    @Consumes("application/xml")
    public VMClient getAveSpecificClientInfo(VMClient client) {
        // Returns the given client unchanged.
        return client;
    }

    /**
     * Retrieves a portion of the user log into the given request object.
     *
     * @param userLogRequest the request object for obtaining a portion of the log
     * @return the request object filled with the log portion
     */
    @Path("/userlog")
    @POST
    @Produces("application/xml")
    @Consumes("application/xml")
    public UserLogRequest getLogPortion(UserLogRequest userLogRequest) {
        try {
            // The web-service call fills the passed object in place, so the same instance is
            // returned as the response body.
            applianceInfoServiceWS.getUserLogChunk(userLogRequest);
            return userLogRequest;
        } catch (Exception ex) {
            log.error("Error reading log.", ex);
                VdrError err = new VdrError();
                err.setKey(23);
                final Response response = Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(err).type(MediaType.APPLICATION_XML).build();
                throw new WebApplicationException(response);
        }
    }


    @Path("/doesServerFileExist/{fileIdentifier}")
    @GET
    @Produces("application/xml")
    public VdrOperationResult doesServerFileExist(@PathParam("fileIdentifier") String fileIdentifier) {
        // The identifier is passed straight through; the check and its result come entirely from
        // the web-service object.
        return applianceInfoServiceWS.doesServerFileExist(fileIdentifier);
    }

    @GET
    @Path("/ipversion")
    @Produces(MediaType.TEXT_PLAIN)
    public String getIPVersion() {
        String ipVersionString = "";
        log.debug("Retrieving IP Version.");
        try {
            IPAddressUtility.IPAddressVersion ipVersion = networkInfoApi.getIPAddressProtocolVersion();
            // The client receives the enum constant's declared name as plain text.
            ipVersionString = ipVersion.name();
            log.debug("Found IP Version: [" + ipVersionString + "]");
        }catch (Exception ex){
            log.error("Failed to get configured IP version.", ex);
            throw new RuntimeException(ApplianceInfoService.class.getSimpleName() + ".getIPVersion, failed to get configured IP version.", ex);
        }
        return ipVersionString;
    }

}
