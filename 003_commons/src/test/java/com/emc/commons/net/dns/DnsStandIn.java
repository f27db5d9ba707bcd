/*
 * Stand-in for a DNS name server: answers UDP queries on 127.0.0.1 from the zones a test gives,
 * in master-file text, using the dnsjava library's message and zone classes.
 */
package com.emc.commons.net.dns;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xbill.DNS.Flags;
import org.xbill.DNS.Message;
import org.xbill.DNS.Name;
import org.xbill.DNS.RRset;
import org.xbill.DNS.Rcode;
import org.xbill.DNS.Record;
import org.xbill.DNS.Section;
import org.xbill.DNS.SetResponse;
import org.xbill.DNS.Zone;

/**
 * Handles queries one at a time on one daemon thread started by start(). The zone list is a plain
 * ArrayList, filled through zone() before start.
 */
class DnsStandIn implements Runnable {

    private static final Log logger = LogFactory.getLog(DnsStandIn.class);

    private final List<Zone> zones = new ArrayList<>();
    private final DatagramSocket socket;

    DnsStandIn() throws SocketException, IOException {
        // Bound to loopback on a free port when constructed, so start can report the port at once.
        socket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
    }

    /** Adds a zone from master-file text, written to a file in dir. */
    DnsStandIn zone(String origin, String text, Path dir) throws IOException {
        // The origin already ends in a dot, so the file is named, for example, example.test.zone.
        Path file = Files.write(dir.resolve(origin + "zone"), text.getBytes(StandardCharsets.UTF_8));
        zones.add(new Zone(Name.fromString(origin), file.toString()));
        return this;
    }

    int start() {
        Thread thread = new Thread(this, "dns-stand-in");
        // A daemon thread, so one still blocked in receive does not keep the JVM running.
        thread.setDaemon(true);
        thread.start();
        return socket.getLocalPort();
    }

    void stop() {
        // Closing the socket makes the blocked receive throw; the loop then sees isClosed and
        // ends.
        socket.close();
    }

    @Override
    public void run() {
        // 512 bytes, the plain DNS UDP size, bounds both the queries read and the answers written.
        byte[] buffer = new byte[512];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                // Copies only the received length, because the buffer is reused and may still hold
                // bytes from an earlier packet.
                Message query = new Message(java.util.Arrays.copyOf(packet.getData(), packet.getLength()));
                byte[] answer = answer(query).toWire(512);
                socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
            } catch (IOException e) {
                // Errors, including the one that closing the socket causes, are logged at debug
                // level, and the loop goes on.
                logger.debug("DNS stand-in: " + e.getMessage());
            }
        }
    }

    private Message answer(Message query) {
        Record question = query.getQuestion();
        Message response = new Message(query.getHeader().getID());
        response.getHeader().setFlag(Flags.QR);
        response.addRecord(question, Section.QUESTION);
        Zone zone = null;
        // Every zone that contains the name matches, and the last one wins; with these disjoint
        // zones, at most one matches.
        for (Zone z : zones) {
            if (question.getName().subdomain(z.getOrigin())) {
                zone = z;
            }
        }
        if (zone == null) {
            // Names outside every zone get REFUSED with no answer records.
            response.getHeader().setRcode(Rcode.REFUSED);
            return response;
        }
        response.getHeader().setFlag(Flags.AA);
        SetResponse found = zone.findRecords(question.getName(), question.getType());
        if (found.isSuccessful()) {
            for (RRset set : found.answers()) {
                for (Record r : set.rrs()) {
                    response.addRecord(r, Section.ANSWER);
                }
            }
        } else if (found.isNXDOMAIN()) {
            // A name absent from the zone gets NXDOMAIN. Any other unsuccessful result, such as a
            // name lacking the asked type, returns an empty answer with no error code.
            response.getHeader().setRcode(Rcode.NXDOMAIN);
        }
        return response;
    }
}
