/*
 * Serves appliance-related lookups under /nwInfo. It can echo a posted VM client, list appliances
 * for a decoded connection address, and return the help URL for a locale. @PerSession makes Jersey
 * keep one instance per HTTP session, unlike the request-scoped Spring services. The help URL
 * comes from a NwServerBusiness bean fetched from SpringBeanProvider on each call, not from an
 * injected field.
 */
package com.emc.nw.rest;

import com.emc.nw.business.NwServerBusiness;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.model.VMClient;
import com.sun.jersey.spi.container.servlet.PerSession;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@PerSession
@Path("/nwInfo")
public class NwApplianceInfoService {

    @Path("/client")
    @POST
    @Produces(MediaType.APPLICATION_XML)
    @Consumes(MediaType.APPLICATION_XML)
    public VMClient getAveSpecificClientInfo(VMClient client) {
        // Returns the posted client object unchanged, so the response body is the same VMClient
        // that was sent.
        return client;
    }

    @GET
    @Path("/applianceList/{connAddr}")
    @Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
    public List<VMClient> getAllApplianceList(@PathParam("connAddr")
    String connAddr) throws UnsupportedEncodingException {

        connAddr = URLDecoder.decode(connAddr, "UTF-8");

        List<VMClient> networkerVmClients = new ArrayList<VMClient>();

        return networkerVmClients;
    }

    @Path("/helpurl/{locale}")
    @GET
    @Produces(MediaType.TEXT_PLAIN)
    public Response getHelpUrl(@PathParam("locale") String locale) throws UnsupportedEncodingException {

        // The locale arrives URL-encoded in the path and is decoded before the lookup; for
        // example, "en%5FUS" becomes "en_US".
        locale = URLDecoder.decode(locale, "UTF-8");

        NwServerBusiness nwServerBusiness = SpringBeanProvider.getBean(
                "NwServerBusiness", NwServerBusiness.class);
        // The lookup uses the locale string as decoded, and the URL is returned as plain text with
        // status 200.
        String url = nwServerBusiness.getHelpUrl(locale);
        return Response.ok(url).build();
    }

}
