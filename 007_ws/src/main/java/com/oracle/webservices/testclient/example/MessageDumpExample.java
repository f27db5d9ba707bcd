package com.oracle.webservices.testclient.example;

import com.oracle.webservices.testclient.core.ws.msgdump.MessageDumpFeature;

import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;

import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.xml.namespace.QName;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Service;

/**
 * Does the test client's part for the message dump: publishes an echo endpoint on 127.0.0.1,
 * calls it through a port made with MessageDumpFeature, so the dump tube the plug-in adds to the
 * client tubeline prints the request and the response.
 * <p>
 * Usage: {@code MessageDumpExample [text]}
 */
public class MessageDumpExample {
    static final String NS = "urn:example:echo";

    /** The port type of the echo endpoint. */
    @WebService(name = "Echo", targetNamespace = NS)
    public interface Echo {
        @WebMethod
        String echo(String text);
    }

    /** The echo endpoint: answers with the text it gets. */
    @WebService(endpointInterface = "com.oracle.webservices.testclient.example.MessageDumpExample$Echo",
        serviceName = "EchoService", portName = "EchoPort", targetNamespace = NS)
    public static class EchoEndpoint implements Echo {
        public String echo(String text) {
            return text;
        }
    }

    public static void main(String[] args) throws IOException {
        String answer = call(args.length > 0 ? args[0] : "hello", System.out);
        System.out.println("answer: " + answer);
    }

    /** Publishes the endpoint, calls it once with the dump on, and stops the endpoint. */
    public static String call(String text, PrintStream dump) throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        String address = "http://127.0.0.1:" + port + "/echo";
        Endpoint endpoint = Endpoint.publish(address, new EchoEndpoint());
        try {
            Service service = Service.create(new URL(address + "?wsdl"), new QName(NS, "EchoService"));
            Echo echo = service.getPort(new QName(NS, "EchoPort"), Echo.class, new MessageDumpFeature(dump));
            return echo.echo(text);
        } finally {
            endpoint.stop();
        }
    }
}
