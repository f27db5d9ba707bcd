/*
 * Names a Data Domain host but adds no state of its own; every constructor hands its arguments
 * straight to HostBase.
 */
package com.emc.commons.dd;

import com.emc.commons.net.HostBase;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class DDHost extends HostBase {

    public DDHost(InetAddress inet) {
        super(inet);
    }

    public DDHost(byte[] ip) throws UnknownHostException {
        super(ip);
    }

    public DDHost(String name) throws UnknownHostException {
        super(name);
    }

    public DDHost(String name, byte[] ip) throws UnknownHostException {
        super(name, ip);
    }
}
