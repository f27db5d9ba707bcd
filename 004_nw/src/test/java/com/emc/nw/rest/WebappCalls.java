/*
 * Sends HTTP requests from the tests to the running appliance webapp and packs each reply into an
 * Answer with its status, body and the first part of any Set-Cookie header. login posts the
 * backup-server credentials as headers to the session connect route, and session keeps only the
 * cookie of an administrator login. Both go through call, which the tests also use directly with
 * that cookie for later requests.
 */
package com.emc.nw.rest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.emc.nw.server.ApplianceWebapp;

/**
 * HTTP calls of the tests to the running webapp.
 */
public class WebappCalls {

    /**
     * The base URL is read from this object at each call, so a WebappCalls may be built before the
     * webapp has started.
     */
    private final ApplianceWebapp appliance;

    public WebappCalls(ApplianceWebapp appliance) {
        this.appliance = appliance;
    }

    /**
     * Plain result holder; cookie stays null when the reply sets none.
     */
    public static final class Answer {
        public int status;
        public String body;
        public String cookie;
    }

    /**
     * The backup-server login of /networker/session/connect.
     */
    public Answer login(String user, String password) throws Exception {
        // The body is the empty string rather than null, so the POST is sent with zero-length XML
        // content.
        return call("POST", "/networker/session/connect", "external", null, "application/xml", "", "nw-user", user,
                "nw-pass", password);
    }

    /**
     * A session of the backup server's administrator.
     */
    public String session() throws Exception {
        return login("administrator", "Admin-pw1").cookie;
    }

    /**
     * @param headers further request headers, name and value by turns
     */
    public Answer call(String method, String path, String authorization, String cookie, String contentType, String body,
            String... headers) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(appliance.getUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setReadTimeout(30000);
        if (authorization != null) {
            c.setRequestProperty("Authorization", authorization);
        }
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        // Headers are read in pairs, so with an odd count the last name has no value and is
        // skipped; for example, three entries set only the first pair.
        for (int i = 0; i + 1 < headers.length; i += 2) {
            c.setRequestProperty(headers[i], headers[i + 1]);
        }
        // A null body sends no content, which is why GET calls pass null for both contentType and
        // body.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        Answer answer = new Answer();
        answer.status = c.getResponseCode();
        String setCookie = c.getHeaderField("Set-Cookie");
        // Only the name=value part before the first ';' is kept, ready to send back as the Cookie
        // header; attributes such as Path are dropped.
        answer.cookie = setCookie == null ? null : setCookie.split(";")[0];
        // From status 400 on, getInputStream throws, so the error stream is read instead; it may
        // be null, which leaves the body empty.
        InputStream in = answer.status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(out);
        }
        answer.body = out.toString("UTF-8");
        return answer;
    }
}
