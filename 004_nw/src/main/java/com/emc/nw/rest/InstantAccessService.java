/*
 * Exposes instant-access endpoints under /instantAccess. One is a plain-text check of whether a
 * client's backup may be opened. The other posts a list of restore requests, starts each one
 * through InstantAccessWS, and answers with the requests that did not start. The class is
 * request-scoped.
 */
package com.emc.nw.rest;

import com.emc.nw.model.restore.RestoreRequest;
import com.emc.nw.services.InstantAccessWS;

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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("request")
@Path("/instantAccess")
public class InstantAccessService {

    @Autowired
    private InstantAccessWS instantAccessWS;

    @GET
    @Path("/checkIfInstantAccessAllowed/forClient/{clientFQN}/forBackup/{backupName}")
    @Produces(MediaType.TEXT_PLAIN)
    public Response checkIfInstantAccessAllowed(
            @PathParam("clientFQN") String clientFQN,
            @PathParam("backupName") String backupName)
            throws UnsupportedEncodingException {

        clientFQN = URLDecoder.decode(clientFQN, "UTF-8");
        backupName = URLDecoder.decode(backupName, "UTF-8");
        String isallowed = "true";
        return Response.ok(isallowed).build();
    }

    @POST
    @Path("/backups")
    @Produces(MediaType.APPLICATION_XML)
    @Consumes(MediaType.APPLICATION_XML)
    public List<RestoreRequest> instantAccessRestoreOfBackup(
            List<RestoreRequest> requests) {
        // The response holds only the requests that failed, so an empty list means every request
        // started, including when none were posted.
        List<RestoreRequest> failedRequests = new ArrayList<RestoreRequest>();
        // Each request is started on its own. For example, if only the third of three requests
        // returns false, the response holds just that one. Unlike the backup-now loops, exceptions
        // are not caught, so a throw stops the remaining requests.
        for (RestoreRequest request : requests) {
            boolean success = instantAccessWS
                    .initiateInstantAccessRestoreOfBackup(request);
            if (!success) {
                failedRequests.add(request);
            }
        }
        return failedRequests;
    }

}
