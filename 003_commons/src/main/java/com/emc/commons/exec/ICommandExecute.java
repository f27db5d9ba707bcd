package com.emc.commons.exec;

import com.emc.commons.exec.i18n.ExecResource;
import com.emc.commons.exec.util.Command;

/**
 * The ICommandExecute interface.
 *
 */
public interface ICommandExecute {

    /**
     * Message for missing argument.
     */
    String MANDATORY_ARGUMENT_MISSING = ExecResource.getString("mandatory.argument.missing");

    /**
     * The stdout handler name
     */
    String STDOUT_HANDLER_NAME = ExecResource.getString("standard.out.handler.name");

    /**
     * The stderr handler name
     */
    String STDERR_HANDLER_NAME = ExecResource.getString("standard.err.handler.name");

    /**
     * Execute the command.
     * 
     * @param command
     *            Command
     * @return CommandResults
     * @throws CommandExecuteException
     *             issue executing command
     */
    CommandResults exec(Command command) throws CommandExecuteException;
}
