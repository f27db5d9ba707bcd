/*
 * Sends a VMware VM recover request to a REST service through Jersey. recoverVmBackup picks one of
 * two URL paths depending on whether a clone id is given, gets a POST builder from the inherited
 * buildWebResource, turns the recover options into JSON with empty fields left out, posts it and
 * reports success only for HTTP 201. The bean has prototype scope, so Spring hands out a new
 * instance on each lookup.
 */
package com.emc.nw.common.nwrestapi.impl;

import com.emc.nw.common.nwrestapi.RestoreApiif;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;
import com.emc.nw.model.nwrestapi.VMwareVmOpRecover;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;
import com.vmware.vim.sso.http.Request;

import javax.ws.rs.core.MediaType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service(value = "RestoreApi")
@Scope(value = "prototype")
public class RestoreApi extends NwRestApiBase implements RestoreApiif {

   private static final Log log = LogFactory.getLog(RestoreApi.class);


   /*
    * Recover one backup, or one of its clone instances when cloneId is given.
    * Returns true when the recover request was accepted (HTTP 201).
    */
   @Override
   public boolean recoverVmBackup(NwRestApiInfo host, String vmUuid, String backupId, String cloneId,
                                  VMwareVmOpRecover vmwareVmOpRecover) {
      log.info("Start recovery of protected VM backup for vcenter '" + host.getvCenter() + "', vmUuid '" + vmUuid
               + "', backupId '" + backupId + "'");
      WebResource.Builder service = null;
      // A null cloneId targets the backup itself; otherwise the path gains "/instances/{cloneId}".
      // For example, backupId "b1" with cloneId "c2" ends in
      // ".../backups/b1/instances/c2/op/recover".
      if (cloneId == null) {
         service = buildWebResource(host,
                  "/global/vmware/vcenters/" + host.getvCenter() + "/protectedvms/" + vmUuid + "/backups/" + backupId
                           + "/op/recover", MediaType.APPLICATION_JSON, MediaType.APPLICATION_JSON, Request.Method.POST, false,
                  true, false);
      } else {
         service = buildWebResource(host,
                  "/global/vmware/vcenters/" + host.getvCenter() + "/protectedvms/" + vmUuid + "/backups/" + backupId
                           + "/instances/" + cloneId + "/op/recover", MediaType.APPLICATION_JSON,
                  MediaType.APPLICATION_JSON, Request.Method.POST, false, true, false);
      }
      // If serialization fails, this is the empty string and it is still posted as the body.
      String jsonVMwareVmOpRecover = configureRecoverJsonBody(vmwareVmOpRecover);
      log.info("Recover BODY = " + jsonVMwareVmOpRecover);
      ClientResponse startResponse = service.post(ClientResponse.class, jsonVMwareVmOpRecover);
      log.info("Recover start response status: " + startResponse.getStatusInfo().getStatusCode() + " "
               + startResponse.getStatusInfo().getReasonPhrase());
      // The response body is never read, so it is closed right after logging; only the status is
      // checked afterwards.
      startResponse.close();
      // Any status other than 201 gives false, including other 2xx codes such as 200 or 202.
      if (startResponse.getStatus() != ClientResponse.Status.CREATED.getStatusCode()) {
         return false;
      }
      return true;
   }


   /**
    * Builds a new ObjectMapper on each call with NON_EMPTY inclusion, so null and empty fields are
    * left out of the body. Serialization errors are logged, not thrown, and the method then
    * returns the empty string it started with.
    */
   private String configureRecoverJsonBody(VMwareVmOpRecover vmwareVmOpRecover) {
      String jsonVMwareVmOpRecover = "";
      ObjectMapper mapperObj = new ObjectMapper();
      mapperObj.setSerializationConfig(
               mapperObj.getSerializationConfig().withSerializationInclusion(JsonSerialize.Inclusion.NON_EMPTY));
      try {
         jsonVMwareVmOpRecover = mapperObj.writeValueAsString(vmwareVmOpRecover);
      } catch (Exception e) {
         log.error("Couldn't convert vmwareVmOpRecover info to json string: ", e);
      }
      return jsonVMwareVmOpRecover;
   }
}
