package com.oracle.webservices.impl.internalapi.tube;

import com.sun.xml.ws.api.pipe.ClientTubeAssemblerContext;
import com.sun.xml.ws.api.pipe.ServerTubeAssemblerContext;
import com.sun.xml.ws.api.pipe.Tube;

/**
 * Stand-in for the application server's tube factory: makes the tube of one tubeline item, in
 * front of the tube that comes next.
 */
public interface TubeFactory {

    Tube createClient(Tube next, ClientTubeAssemblerContext context);

    Tube createServer(Tube next, ServerTubeAssemblerContext context);
}
