/*
 * Adds a message-dumping step to client tubelines, and only when the binding has
 * MessageDumpFeature enabled. The item wraps the next tube in a DumpMessageTube and asks to be
 * placed before four other named tubeline items. Server tubelines are left unchanged.
 */
package com.oracle.webservices.testclient.core.ws.msgdump.tubeline;

import com.oracle.webservices.impl.internalapi.tube.AbstractTubeFactory;
import com.oracle.webservices.impl.internalapi.tube.TubeFactory;
import com.oracle.webservices.impl.internalapi.tube.TubelineAssemblerItem;
import com.oracle.webservices.impl.internalapi.tube.TubelineDeploymentListener;
import com.oracle.webservices.testclient.core.ws.msgdump.DumpMessageTube;
import com.oracle.webservices.testclient.core.ws.msgdump.MessageDumpFeature;
import com.sun.xml.ws.api.pipe.ClientTubeAssemblerContext;
import com.sun.xml.ws.api.pipe.ServerTubeAssemblerContext;
import com.sun.xml.ws.api.pipe.Tube;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MessageDumpTubelineDeploymentListener implements TubelineDeploymentListener {
    private static final Logger LOGGER = Logger.getLogger(MessageDumpTubelineDeploymentListener.class.getName());

    @Override
    public void createClient(ClientTubeAssemblerContext context, Set<TubelineAssemblerItem> items) {
        if (LOGGER.isLoggable(Level.FINE)) {
            LOGGER.fine("Creating message dump tubeline items for " + context.getService().getServiceName());
        }

        // only trigger if MessageDumpFeature is enabled
        if (context.getBinding().getFeature(MessageDumpFeature.class) == null) return;

        // The factory builds one DumpMessageTube per client tubeline, using the codec and binding
        // from the assembler context it is given at that point.
        TubeFactory factory = new AbstractTubeFactory() {
            @Override
            public Tube createClient(Tube next, ClientTubeAssemblerContext context) {
                context.getBinding();
                // The "client" label marks which side produced the dump, and next becomes the tube
                // that the dump tube forwards to.
                DumpMessageTube tube = new DumpMessageTube(context.getCodec(), context.getBinding(), "client", next);
                return tube;
            }
        };
        TubelineAssemblerItem item = new TubelineAssemblerItem("MessageDumpClient", factory);
        Set<String> after = new HashSet<String>();
        after.add("CONNECTION_HANDLER");
        after.add("WSATClient");
        after.add("WsrmClient");
        after.add("OWSM_SECURITY_POLICY_HANDLER");
        // Despite the variable's name, these names are passed to setGoBefore, so the dump item is
        // ordered ahead of the connection handler, transaction, reliable messaging and security
        // policy items.
        item.setGoBefore(after);
        items.add(item);
    }

    /**
     * Left empty, so no dump item is ever contributed to a server tubeline.
     */
    @Override
    public void createServer(ServerTubeAssemblerContext context, Set<TubelineAssemblerItem> items) {
    }
}
