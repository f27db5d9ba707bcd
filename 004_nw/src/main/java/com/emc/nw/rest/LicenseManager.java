/*
 * Reports the licence status of the local host as plain text from GET
 * /licensemanager/isHostLicensed. It first asks LicenseManagerWS whether the host is available,
 * returning 404 if not, and only then requests the licence string. That string is sent back with
 * status 200, or a 500 is returned when the string is null.
 */
package com.emc.nw.rest;

import com.emc.nw.services.LicenseManagerWS;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("request")
@Path("/licensemanager")
public class LicenseManager {

    @Autowired
    private LicenseManagerWS licenseManagerServiceWS;

    /**
     * Declares throws Exception, so an exception from either service call goes to the JAX-RS
     * runtime rather than producing the 500 response built at the end.
     */
    @GET
    @Path("/isHostLicensed")
    @Produces(MediaType.TEXT_PLAIN)
    public Response isHostLicensed() throws Exception {

        // Local VDR host available?
        if (licenseManagerServiceWS.isLocalVdrHostAvailable() == false) {
            // No. Return 404 Not Found.
            return Response.status(Status.NOT_FOUND).entity("Host Not Found").build();
        }

        // Validation successful? Return indication of license status.
        String isHostLicensed = licenseManagerServiceWS.getLocalHostLicensed();
        // A non-null value is sent back as text exactly as the service returned it; null is taken
        // to mean the validation could not complete.
        if (isHostLicensed != null) {
            return Response.ok(isHostLicensed).build();
        }

        // Something went wrong during the validation. Return 500 Internal Server Error.
        return Response.serverError().entity("Unable to perform host license validation.").build();
    }

}
