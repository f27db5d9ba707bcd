/*
 * Stand-in for ph.client.api.impl.PhClientBuilder of the VMware phone-home client (not served by
 * any registry). The client POSTs the payload as JSON to <base>/ph/api/dataapp/send with the
 * collector, instance and upload ids as query parameters. The base URL of an environment comes
 * from the system property "ph.<environment>.url" (lower case), default http://127.0.0.1:8443.
 */
package com.vmware.ph.client.api.impl;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import com.vmware.ph.client.api.PhClient;
import com.vmware.ph.client.api.commondataformat.Payload;
import com.vmware.ph.client.api.commondataformat.PayloadEnvelope;
import com.vmware.ph.client.api.commondataformat.types.Resource;
import com.vmware.ph.client.api.exceptions.PhClientConnectionException;

public class PhClientBuilder {

   public enum Environment {
      PRODUCTION, STAGING, TEST
   }

   private final Environment environment;

   private PhClientBuilder(Environment environment) {
      this.environment = environment;
   }

   public static PhClientBuilder create(Environment environment) {
      return new PhClientBuilder(environment);
   }

   public PhClient build() {
      final String base = System.getProperty("ph." + environment.name().toLowerCase(Locale.ROOT) + ".url",
            "http://127.0.0.1:8443");
      final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
         Thread t = new Thread(r, "ph-upload");
         t.setDaemon(true);
         return t;
      });
      return new PhClient() {
         public Future<?> sendPayload(Payload payload, PayloadEnvelope envelope, String uploadId)
               throws PhClientConnectionException {
            final URL url;
            try {
               url = new URL(base + "/ph/api/dataapp/send?_c=" + enc(envelope.getCollector().getCollectorId())
                     + "&_i=" + enc(envelope.getCollector().getCollectorInstanceId()) + "&_n=" + enc(uploadId));
            } catch (IOException e) {
               throw new PhClientConnectionException("bad collector URL " + base, e);
            }
            final byte[] json = toJson(payload).getBytes(StandardCharsets.UTF_8);
            return executor.submit(() -> {
               HttpURLConnection con = (HttpURLConnection) url.openConnection();
               con.setDoOutput(true);
               con.setRequestMethod("POST");
               con.setRequestProperty("Content-Type", "application/json");
               try (OutputStream out = con.getOutputStream()) {
                  out.write(json);
               }
               int code = con.getResponseCode();
               if (code / 100 != 2) {
                  throw new IOException("upload failed: HTTP " + code);
               }
               return null;
            });
         }
      };
   }

   private static String enc(String s) {
      return URLEncoder.encode(String.valueOf(s), StandardCharsets.UTF_8);
   }

   private static String q(Object s) {
      return "\"" + String.valueOf(s).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
   }

   static String toJson(Payload payload) {
      StringBuilder sb = new StringBuilder("{\"resources\":[");
      boolean first = true;
      for (Resource r : payload.getResources()) {
         sb.append(first ? "" : ",").append("{\"@type\":").append(q(r.getType())).append(",\"@id\":").append(q(r.getId()));
         if (r.getAttributes() != null) {
            for (Resource.KeyValue kv : r.getAttributes()) {
               if (kv == null) {
                  continue;
               }
               Object v = kv.getValue() == null ? null : kv.getValue().getValue();
               sb.append(',').append(q(kv.getKey())).append(':').append(v instanceof Number ? v.toString() : q(v));
            }
         }
         sb.append('}');
         first = false;
      }
      return sb.append("]}").toString();
   }
}
