/*
 * Adds nothing to ClientProxy except its own logger, offering the same client queries as a
 * separate prototype-scoped bean.
 */
package com.emc.nw.common.proxy;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("prototype")
public class ClientBackupProxy extends ClientProxy {
	private static final Log log = LogFactory.getLog(ClientBackupProxy.class);
}
