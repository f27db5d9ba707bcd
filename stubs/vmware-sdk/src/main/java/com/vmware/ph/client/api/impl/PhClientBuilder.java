/*
 * Stand-in for ph.client.api.impl.PhClientBuilder of the VMware phone-home client (not served by
 * any registry). The client refuses nothing and sends nowhere: it records each payload as JSON
 * (with the collector, instance and upload ids), readable through recorded(). Only when the system
 * property "ph.<environment>.url" (lower case) names a base URL does it also POST the JSON to
 * <base>/ph/api/dataapp/send with the ids as query parameters.
 */
package com.vmware.ph.client.api.impl;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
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

   private static final List<String> RECORDED = new ArrayList<String>();

   private final Environment environment;

   private PhClientBuilder(Environment environment) {
      this.environment = environment;
   }

   public static PhClientBuilder create(Environment environment) {
      return new PhClientBuilder(environment);
   }

   /** The payloads sent so far, oldest first, each as {"collector","instance","upload","payload"} JSON. */
   public static List<String> recorded() {
      synchronized (RECORDED) {
         return new ArrayList<String>(RECORDED);
      }
   }

   public PhClient build() {
      final String base = System.getProperty("ph." + environment.name().toLowerCase(Locale.ROOT) + ".url");
      final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
         Thread t = new Thread(r, "ph-upload");
         t.setDaemon(true);
         return t;
      });
      return new PhClient() {
         public Future<?> sendPayload(Payload payload, PayloadEnvelope envelope, String uploadId)
               throws PhClientConnectionException {
            final String json = toJson(payload);
            synchronized (RECORDED) {
               RECORDED.add("{\"collector\":" + q(envelope.getCollector().getCollectorId()) + ",\"instance\":"
                     + q(envelope.getCollector().getCollectorInstanceId()) + ",\"upload\":" + q(uploadId)
                     + ",\"payload\":" + json + "}");
            }
            if (base == null) {
               return CompletableFuture.completedFuture(null);
            }
            final URL url;
            try {
               url = new URL(base + "/ph/api/dataapp/send?_c=" + enc(envelope.getCollector().getCollectorId())
                     + "&_i=" + enc(envelope.getCollector().getCollectorInstanceId()) + "&_n=" + enc(uploadId));
            } catch (IOException e) {
               throw new PhClientConnectionException("bad collector URL " + base, e);
            }
            final byte[] body = json.getBytes(StandardCharsets.UTF_8);
            return executor.submit(() -> {
               HttpURLConnection con = (HttpURLConnection) url.openConnection();
               con.setDoOutput(true);
               con.setRequestMethod("POST");
               con.setRequestProperty("Content-Type", "application/json");
               try (OutputStream out = con.getOutputStream()) {
                  out.write(body);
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
