package com.emc.commons.dd.mm.command.nfs;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * NFS services and the ports they listen on, in the order the system lists them.
 */
public class NFSPorts {
	private final Map<String, Integer> ports = new LinkedHashMap<>();

	public void add(String service, Integer port) {
		ports.put(service, port);
	}

	public Integer getPort(String service) {
		return ports.get(service);
	}

	public Map<String, Integer> getPorts() {
		return ports;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " [ " + ports + " ] ";
	}
}
