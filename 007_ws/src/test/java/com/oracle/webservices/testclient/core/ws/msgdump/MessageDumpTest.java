/*
 * Makes a real echo call through MessageDumpExample and checks that the client port dumps one
 * request and then one response, with the argument inside the request and the return value inside
 * the response.
 */
package com.oracle.webservices.testclient.core.ws.msgdump;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.oracle.webservices.testclient.example.MessageDumpExample;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class MessageDumpTest {

    @Test
    void aClientPortWithTheFeatureDumpsItsRequestAndResponseOnly() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String answer = MessageDumpExample.call("hello dump", new PrintStream(out, true, "UTF-8"));
        String dump = out.toString("UTF-8");

        assertEquals("hello dump", answer);
        int request = dump.indexOf("---[client request]---");
        int response = dump.indexOf("---[client response]---");
        // The request header has to come before the response header. The whole dump is passed as
        // the failure message, so a failing run shows it.
        assertTrue(request >= 0 && response > request, dump);
        assertTrue(dump.substring(request, response).contains("<arg0>hello dump</arg0>"), dump);
        assertTrue(dump.substring(response).contains("<return>hello dump</return>"), dump);
        // the endpoint's own tubeline gets no dump tube
        assertEquals(2, dump.split("---\\[").length - 1, dump);
    }
}
