/*
 * Stand-in for ph.client.api.PhClient of the VMware phone-home client (not served by any
 * registry): sends a payload to the collector service.
 */
package com.vmware.ph.client.api;

import java.util.concurrent.Future;

import com.vmware.ph.client.api.commondataformat.Payload;
import com.vmware.ph.client.api.commondataformat.PayloadEnvelope;
import com.vmware.ph.client.api.exceptions.PhClientConnectionException;

public interface PhClient {

   Future<?> sendPayload(Payload payload, PayloadEnvelope envelope, String uploadId)
         throws PhClientConnectionException;
}
