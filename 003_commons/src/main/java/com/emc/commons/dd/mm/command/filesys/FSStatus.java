/*
 * Holds one filesys status result as an immutable pair, a state value and a running flag, both set
 * only by the constructor.
 */
package com.emc.commons.dd.mm.command.filesys;

import com.emc.commons.dd.mm.util.DDMMFileSysStatus;

/**
 * Class representing the result of the filesys status command.
 * 
 *
 */
public class FSStatus {

	private final DDMMFileSysStatus state;
	private final boolean running;

	public FSStatus(DDMMFileSysStatus state, boolean running) {
		this.state = state;
		this.running = running;
	}

	public boolean isRunning() {
		return running;
	}

	public DDMMFileSysStatus getState() {
		return state;
	}

}
