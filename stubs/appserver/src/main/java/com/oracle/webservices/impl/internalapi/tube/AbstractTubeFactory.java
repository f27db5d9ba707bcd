package com.oracle.webservices.impl.internalapi.tube;

import com.sun.xml.ws.api.pipe.ClientTubeAssemblerContext;
import com.sun.xml.ws.api.pipe.ServerTubeAssemblerContext;
import com.sun.xml.ws.api.pipe.Tube;

/**
 * Stand-in for the application server's base tube factory: on a side it does not override, it
 * adds no tube and hands the next one back.
 */
public abstract class AbstractTubeFactory implements TubeFactory {

    public Tube createClient(Tube next, ClientTubeAssemblerContext context) {
        return next;
    }

    public Tube createServer(Tube next, ServerTubeAssemblerContext context) {
        return next;
    }
}
