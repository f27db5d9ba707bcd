package com.oracle.webservices.testclient.core.ws.msgdump;

import java.io.PrintStream;

import javax.xml.ws.WebServiceFeature;

/**
 * Turns on the dump of the messages a client port sends and receives, and tells where they go.
 */
public class MessageDumpFeature extends WebServiceFeature {
    public static final String ID = MessageDumpFeature.class.getName();

    private final PrintStream out;

    public MessageDumpFeature(PrintStream out) {
        this.enabled = true;
        this.out = out;
    }

    public PrintStream getOut() {
        return out;
    }

    @Override
    public String getID() {
        return ID;
    }
}
