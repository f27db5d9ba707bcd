/*
 * Immutable value that pairs an NFS state with a handle count and is returned by NfsCLI.status
 * after parsing; toString prints the state's text.
 */
package com.emc.commons.dd.mm.command.nfs;

public class NfsStatus {
	final Integer handles;
	final NFSState state;

	public NfsStatus(Integer handles, NFSState state) {
		this.handles = handles;
		this.state = state;
	}

	public Integer getHandles() {
		return handles;
	}

	/**
	 * @return the state
	 */
	public NFSState getState() {
		return state;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(getClass().getSimpleName() + " [ ");
		sb.append("handles=").append(getHandles());
		// Requires a non-null state, since getText is called on it directly.
		sb.append(", state=").append(getState().getText());
		sb.append(" ] ");
		return sb.toString();
	}

}
