package com.emc.commons.net.cat;

import com.emc.commons.net.i18n.NetResource;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.MessageFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A utility class to simulate a subset of function of the well-known <code>nc</code> utility
 *
 */
public class NetCat implements Closeable {
    /**
     * Each instance works in exactly one mode: listening (only serverSocket set) or sending (only
     * socket set).
     */
    private static final Logger logger = LoggerFactory.getLogger(NetCat.class);
    final String            host;
    final int               port;
    final ServerSocket      serverSocket;
    final Socket            socket;
    
    /**
     * Constructor, which is used by the "listening" mode of nc
     * @param port port to listen
     * @throws NetCatException
     */
    public NetCat(int port) throws NetCatException {
        // In listening mode host and socket stay null, so send() rejects this instance.
        this.host = null;
        this.socket = null;
        this.port = port;
        
        try {
            // Binds to the port on all local addresses at once. Port 0 lets the system pick a free
            // port.
            this.serverSocket = new ServerSocket(this.port);
        } catch (IOException ex) {
            // Only the IOException text goes into the message; the exception itself is not
            // attached as the cause.
            throw new NetCatException(MessageFormat.format(NetResource.getString("server.socket.failed"), this.port, ex.getMessage()));
        }
    }

    /**
     * Constructor, which is used by the "sending" mode of nc
     * @param host host address
     * @param port port number
     * @throws NetCatException
     */
    public NetCat(String host, int port) throws NetCatException {
        this.host = host;
        this.port = port;
        this.serverSocket = null;
        try {
            logger.trace("Connecting to {} on port {}.", this.host, this.port);
            // The Socket constructor connects right away and blocks until the connection succeeds
            // or fails.
            this.socket = new Socket(this.host, this.port);
            logger.trace("Connected to {} on port {}.", this.host, this.port);
        } catch (IOException e) {
            throw new NetCatException(MessageFormat.format(NetResource.getString("connect.failed"), this.host, this.port, e.getMessage()));
        }
    }

    /**
     * Send a message to the remote server
     * @param message message to be sent
     * @throws NetCatException
     */
    public void send(String message) throws NetCatException {
        if (this.socket == null) {
            throw new NetCatException(NetResource.getString("in.sending.mode"));
        }
        // Closing the socket's output stream also closes the socket. So each instance can send
        // once; a later call fails with send.failed.
        try (OutputStream os = this.socket.getOutputStream()) {
            // Uses the platform default charset and adds no line terminator. A receiver using
            // readLine gets the text only when the stream ends.
            os.write(message.getBytes());
            logger.trace("message sent to {} on port {}", this.host, this.port);
        } catch (IOException e) {
            throw new NetCatException(MessageFormat.format(NetResource.getString("send.failed"), e.getMessage()));
        }
    }
    
    /**
     * Wait for new message and passes everything got to the callback function
     * @param callback development defined callback function 
     * @throws NetCatException
     */
    public void receive(NetCatCallback callback) throws NetCatException {
        if (this.serverSocket == null) {
            throw new NetCatException(NetResource.getString("in.listening.mode"));
        }
        
        logger.trace("Listening at port {}", port);
        // Blocks until one client connects and serves only that connection. The accepted socket
        // closes when it ends, but the server socket stays open, so receive() can be called again.
        try( Socket socket = this.serverSocket.accept();
                 ) { 
            logger.trace("Accepted");
            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(socket.getInputStream()));) {
                String inputLine;

                // readLine drops line terminators and returns null once the peer closes its
                // output, which ends the loop.
                while ((inputLine = in.readLine()) != null) {
                    logger.trace("message received from {} on local port {}",
                            socket.getInetAddress().getHostName(), this.port);

                    // Runs on the caller's thread once per line. A runtime exception from the
                    // callback passes through without being wrapped.
                    callback.received(inputLine);
                }
            }     
        } catch (IOException ex) {
            throw new NetCatException(MessageFormat.format(NetResource.getString("recv.failed"), ex.getMessage()));
        }   
    }
    
    
    @Override
    public void close() throws IOException {
        // The isClosed checks let close() be called more than once.
        if (this.serverSocket != null && !this.serverSocket.isClosed()) {
            this.serverSocket.close();
        }
        
        if (this.socket != null && !this.socket.isClosed()) {
            this.socket.close();
        }
    }
}
