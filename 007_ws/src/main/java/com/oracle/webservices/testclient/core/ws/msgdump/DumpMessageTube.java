/*
 * Filter tube that, for each request and each response, encodes a copy of the packet's message
 * with the binding's codec and prints the text under a header of the tube's name and direction.
 * The text goes to the PrintStream of the binding's MessageDumpFeature, or to the info log when
 * the binding has no such feature or the feature holds no stream. The packet itself then goes on
 * through the inherited processRequest or processResponse. Copies made through the tube cloner get
 * their own copy of the codec but share the binding and name.
 */
package com.oracle.webservices.testclient.core.ws.msgdump;

import com.sun.xml.ws.api.WSBinding;
import com.sun.xml.ws.api.message.Message;
import com.sun.xml.ws.api.message.Packet;
import com.sun.xml.ws.api.pipe.Codec;
import com.sun.xml.ws.api.pipe.NextAction;
import com.sun.xml.ws.api.pipe.Tube;
import com.sun.xml.ws.api.pipe.TubeCloner;
import com.sun.xml.ws.api.pipe.helper.AbstractFilterTubeImpl;
import com.sun.xml.ws.api.pipe.helper.AbstractTubeImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Dumps each request and response that passes, encoded by the binding's codec as it goes on the
 * wire, to the stream of the binding's MessageDumpFeature. The packets themselves are not touched:
 * a copy of each message is encoded.
 */
public class DumpMessageTube extends AbstractFilterTubeImpl {
    private static final Log log = LogFactory.getLog(DumpMessageTube.class);

    /**
     * Owned by this tube alone: the cloning constructor hands each clone a copy, and dump encodes
     * through it.
     */
    private final Codec codec;
    private final WSBinding binding;
    private final String name;

    public DumpMessageTube(Codec codec, WSBinding binding, String name, Tube next) {
        super(next);
        this.codec = codec;
        this.binding = binding;
        this.name = name;
    }

    private DumpMessageTube(DumpMessageTube that, TubeCloner cloner) {
        super(that, cloner);
        this.codec = that.codec.copy();
        this.binding = that.binding;
        this.name = that.name;
    }

    @Override
    public AbstractTubeImpl copy(TubeCloner cloner) {
        return new DumpMessageTube(this, cloner);
    }

    @Override
    public NextAction processRequest(Packet request) {
        dump("request", request);
        return super.processRequest(request);
    }

    @Override
    public NextAction processResponse(Packet response) {
        dump("response", response);
        return super.processResponse(response);
    }

    private void dump(String direction, Packet packet) {
        Message message = packet.getMessage();
        String text;
        if (message == null) {
            text = "(no message)";
        } else {
            // Encoding works on a copied packet holding a copied message, so the codec reads the
            // copy and not the message passed on to the next tube.
            Packet copy = packet.copy(false);
            copy.setMessage(message.copy());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                codec.encode(copy, bytes);
                text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                // If encoding fails, this direction's dump is dropped with a warning and nothing
                // is printed, but the caller still forwards the packet.
                log.warn("Could not encode the " + direction + " of " + name, e);
                return;
            }
        }
        MessageDumpFeature feature = binding.getFeature(MessageDumpFeature.class);
        PrintStream out = feature == null ? null : feature.getOut();
        // For example, a tube named client dumping a request prints ---[client request]--- on its
        // own line, then the encoded text or (no message), then a newline.
        String dump = "---[" + name + " " + direction + "]---\n" + text + "\n";
        if (out != null) {
            out.print(dump);
            out.flush();
        } else {
            log.info(dump);
        }
    }
}
