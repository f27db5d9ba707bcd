package com.emc.nw.rest;

import com.emc.nw.model.restore.RestoreRequest;
import com.emc.nw.services.RestoreServiceWS;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Handles all the REST requests related to RestoreRequest
 * Routes /restore
 */
@Service
@Scope("request")
@Path("/restore")
public class RestoreService {

    @Autowired
    @Qualifier("RestoreServiceWS")
    private RestoreServiceWS restoreServiceWS;

    /**
     * Routes here on restore request
     * Accepts restoreRequests from the user restore request via the REST POST operation
     * /restore/validate
     *
     * @param restoreRequests the restore requests
     * @return the validated restore requests
     */
    @POST
    @Path("/validate")
    @Produces(MediaType.APPLICATION_XML)
    @Consumes(MediaType.APPLICATION_XML)
    public List<RestoreRequest> determineRestoreRequestValidity(List<RestoreRequest> restoreRequests) {
        return restoreServiceWS.determineRestoreOverwrites(restoreRequests);
    }

    /**
     * @param restoreRequests the restore requests
     * @return the validated restore requests
     */
    @POST
    @Path("/validateDisk")
    @Produces(MediaType.APPLICATION_XML)
    @Consumes(MediaType.APPLICATION_XML)
    public List<RestoreRequest> determineDiskValidity(List<RestoreRequest> restoreRequests) {
        return restoreServiceWS.validateDisk(restoreRequests);
    }
}
