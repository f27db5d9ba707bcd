package com.oracle.webservices.impl.internalapi.tube;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ServiceLoader;
import java.util.Set;

import com.sun.xml.ws.api.BindingID;
import com.sun.xml.ws.api.pipe.ClientTubeAssemblerContext;
import com.sun.xml.ws.api.pipe.ServerTubeAssemblerContext;
import com.sun.xml.ws.api.pipe.Tube;
import com.sun.xml.ws.api.pipe.TubelineAssembler;
import com.sun.xml.ws.api.pipe.TubelineAssemblerFactory;

/**
 * Stand-in for the application server's tubeline assembler, plugged into the JAX-WS runtime as its
 * TubelineAssemblerFactory service. It builds the runtime's standard tubelines as named items,
 * asks every TubelineDeploymentListener for its own items, puts each of those before the first
 * item it must go before (at the head when none is there) and makes the tubes from the tail up.
 */
public class ListenerTubelineAssemblerFactory extends TubelineAssemblerFactory {

    @Override
    public TubelineAssembler doCreate(BindingID bindingId) {
        return new TubelineAssembler() {
            public Tube createClient(final ClientTubeAssemblerContext context) {
                List<TubelineAssemblerItem> line = new ArrayList<TubelineAssemblerItem>();
                line.add(client("HANDLER", 0));
                line.add(client("VALIDATION", 1));
                line.add(client("MUST_UNDERSTAND", 2));
                line.add(client("ADDRESSING", 3));
                line.add(client("SECURITY", 4));
                line.add(client("CONNECTION_HANDLER", 5));
                Set<TubelineAssemblerItem> items = new LinkedHashSet<TubelineAssemblerItem>();
                for (TubelineDeploymentListener listener : ServiceLoader.load(TubelineDeploymentListener.class)) {
                    listener.createClient(context, items);
                }
                Tube next = null;
                List<TubelineAssemblerItem> ordered = order(line, items);
                for (int i = ordered.size() - 1; i >= 0; i--) {
                    next = ordered.get(i).getFactory().createClient(next, context);
                }
                return next;
            }

            public Tube createServer(final ServerTubeAssemblerContext context) {
                List<TubelineAssemblerItem> line = new ArrayList<TubelineAssemblerItem>();
                line.add(server("SECURITY", 0));
                line.add(server("ADDRESSING", 1));
                line.add(server("MUST_UNDERSTAND", 2));
                line.add(server("MONITORING", 3));
                line.add(server("HANDLER", 4));
                line.add(server("VALIDATION", 5));
                line.add(server("TERMINAL", 6));
                Set<TubelineAssemblerItem> items = new LinkedHashSet<TubelineAssemblerItem>();
                for (TubelineDeploymentListener listener : ServiceLoader.load(TubelineDeploymentListener.class)) {
                    listener.createServer(context, items);
                }
                Tube next = null;
                List<TubelineAssemblerItem> ordered = order(line, items);
                for (int i = ordered.size() - 1; i >= 0; i--) {
                    next = ordered.get(i).getFactory().createServer(next, context);
                }
                return next;
            }
        };
    }

    static List<TubelineAssemblerItem> order(List<TubelineAssemblerItem> line, Set<TubelineAssemblerItem> items) {
        List<TubelineAssemblerItem> ordered = new ArrayList<TubelineAssemblerItem>(line);
        for (TubelineAssemblerItem item : items) {
            int at = 0;
            for (int i = 0; i < ordered.size(); i++) {
                if (item.getGoBefore().contains(ordered.get(i).getName())) {
                    at = i;
                    break;
                }
            }
            ordered.add(at, item);
        }
        return ordered;
    }

    private static TubelineAssemblerItem client(String name, final int step) {
        return new TubelineAssemblerItem(name, new AbstractTubeFactory() {
            @Override
            public Tube createClient(Tube next, ClientTubeAssemblerContext context) {
                switch (step) {
                    case 0: return context.createHandlerTube(next);
                    case 1: return context.createValidationTube(next);
                    case 2: return context.createClientMUTube(next);
                    case 3: return context.createWsaTube(next);
                    case 4: return context.createSecurityTube(next);
                    default: return context.createTransportTube();
                }
            }
        });
    }

    private static TubelineAssemblerItem server(String name, final int step) {
        return new TubelineAssemblerItem(name, new AbstractTubeFactory() {
            @Override
            public Tube createServer(Tube next, ServerTubeAssemblerContext context) {
                switch (step) {
                    case 0: return context.createSecurityTube(next);
                    case 1: return context.createWsaTube(next);
                    case 2: return context.createServerMUTube(next);
                    case 3: return context.createMonitoringTube(next);
                    case 4: return context.createHandlerTube(next);
                    case 5: return context.createValidationTube(next);
                    default: return context.getTerminalTube();
                }
            }
        });
    }
}
