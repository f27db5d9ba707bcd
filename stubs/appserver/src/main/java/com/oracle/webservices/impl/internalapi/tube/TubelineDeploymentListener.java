package com.oracle.webservices.impl.internalapi.tube;

import java.util.Set;

import com.sun.xml.ws.api.pipe.ClientTubeAssemblerContext;
import com.sun.xml.ws.api.pipe.ServerTubeAssemblerContext;

/**
 * Stand-in for the application server's tubeline plug-in: asked, while a client or server
 * tubeline is built, for the items it adds. Plug-ins are found as services
 * (META-INF/services/com.oracle.webservices.impl.internalapi.tube.TubelineDeploymentListener).
 */
public interface TubelineDeploymentListener {

    void createClient(ClientTubeAssemblerContext context, Set<TubelineAssemblerItem> items);

    void createServer(ServerTubeAssemblerContext context, Set<TubelineAssemblerItem> items);
}
