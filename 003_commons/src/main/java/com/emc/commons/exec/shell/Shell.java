/*
 * Subclass of CommandExecute that declares no members of its own.
 */
package com.emc.commons.exec.shell;

import com.emc.commons.exec.CommandExecute;

public class Shell extends CommandExecute {
}
