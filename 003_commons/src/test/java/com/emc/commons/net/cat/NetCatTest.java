/*
 * Checks NetCat in both roles over loopback. A listener on a free port receives lines on a worker
 * thread while a sender sends one string. After that single send, further sends and receives on
 * the sender throw NetCatException, and so does a send from the listener. Connecting to a port
 * with nothing listening throws NetCatException with the host and port in its message.
 */
package com.emc.commons.net.cat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * Netcat, listening and sending on 127.0.0.1.
 */
class NetCatTest {

    @Test
    void sendsLinesToAListener() throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Port 0 picks a free port, which the test reads from the package-visible serverSocket.
        try (NetCat listener = new NetCat(0)) {
            int port = listener.serverSocket.getLocalPort();
            List<String> received = new ArrayList<>();
            // receive blocks as it reads, so it runs on the executor, and get later waits up to 10
            // s for it to finish.
            Future<?> receiving = executor.submit(() -> {
                listener.receive(received::add);
                return null;
            });
            try (NetCat sender = new NetCat("127.0.0.1", port)) {
                // The newline splits the text, so the listener hands first and second to the
                // callback as two lines.
                sender.send("first\nsecond");
                // the output stream was closed by the first send
                assertThrows(NetCatException.class, () -> sender.send("again"));
                assertThrows(NetCatException.class, () -> sender.receive(received::add));
            }
            receiving.get(10, TimeUnit.SECONDS);
            assertEquals(Arrays.asList("first", "second"), received);
            assertThrows(NetCatException.class, () -> listener.send("x"));
        } finally {
            executor.shutdownNow();
        }
    }

    @Test
    void aRefusedConnectionIsANetCatException() throws Exception {
        int port;
        // Binding and then closing a listener yields a port with nothing behind it.
        try (NetCat closed = new NetCat(0)) {
            port = closed.serverSocket.getLocalPort();
        }
        NetCatException e = assertThrows(NetCatException.class, () -> new NetCat("127.0.0.1", port));
        // The message begins with the host and port that could not be reached.
        assertEquals(true, e.getMessage().startsWith("Unable to connect to 127.0.0.1:" + port));
    }
}
