/*
 * Enumerates NFS service states, each tied to a display text, and maps text back to a state
 * without regard to case.
 */
package com.emc.commons.dd.mm.command.nfs;

public enum NFSState {
	UNKNOWN("NFS state is unknown"),
	ACTIVE_RUNNING("active and running"),
	NOT_ACTIVE("not active")
	;

	private final String text;

	private NFSState(final String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public static NFSState byText(String text) {
		for (NFSState state : NFSState.values()) {
			if (state.getText().equalsIgnoreCase(text))
				return state;
		}
		// Null or unmatched text falls back to UNKNOWN rather than throwing.
		return NFSState.UNKNOWN;
	}
}
