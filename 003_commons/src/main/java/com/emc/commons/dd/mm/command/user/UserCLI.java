package com.emc.commons.dd.mm.command.user;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;
import com.emc.commons.dd.mm.command.CLIObjectFactory;
import com.emc.commons.dd.mm.command.user.cli.UserAdd;
import com.emc.commons.dd.mm.command.user.cli.UserChangePassword;
import com.emc.commons.dd.mm.command.user.cli.UserChangeRole;
import com.emc.commons.dd.mm.command.user.cli.UserShowDetailed;
import com.emc.commons.dd.mm.command.user.options.IUserCreateOption;
import com.emc.commons.dd.mm.command.util.ThrowCLIExceptionUtil;
import com.emc.commons.dd.mm.util.DDMMUserRole;
import com.emc.commons.exec.CommandResults;

/**
 * The Class UserCLI implements utility to provide CLI functions for User commands
 * 
 */
public class UserCLI extends CLIBase {

    
    /**
     * The constructor is private, so instances come only from createUserCLI.
     */
    private UserCLI(CLIHelper ddr) throws CLIException {
        super(ddr);
    }
    
    /**
     * Creates a UserCLI
     *
     * @param ddr the target Data Domain Restorer
     * @return the UserCLI
     * @throws CLIException the CLI exception
     */
    public static UserCLI createUserCLI(CLIHelper ddr) throws CLIException {
        return new UserCLI(ddr);
    }

 
    /**
     * Change user's password
     * 
     * @param username the username
     * @param password the password
     */
    public void changePassword(String username, String password) throws CLIException {

        // Only the word "password" is logged, never the password value.
        loggerEntry(name(), "change", new String[] { "password" });

        CommandResults results = helper.ddoscli(new UserChangePassword().command(username, password), false);

        // Any nonzero result code becomes a CLIException. A zero code is the only sign of success.
        if (results.getResultCode() != 0)
            ThrowCLIExceptionUtil.throwCLIException(results);

    }

    /**
     * Change user's role
     * 
     * @param username the username
     * @param role the role
     */
    public void changeRole(String username, DDMMUserRole role) throws CLIException {

        // A null role throws NullPointerException here, before any command is sent.
        loggerEntry(name(), "change", new String[] { "role", role.getRole() });

        CommandResults results = helper.ddoscli(new UserChangeRole().command(username, role.getRole()), false);

        if (results.getResultCode() != 0)
            ThrowCLIExceptionUtil.throwCLIException(results);

    }

    /**
     * add a user
     * 
     * @param username the username
     * @param password the password
     * @param role the role
     * @param options the user create options
     */
    public void add(String username, byte[] password, DDMMUserRole role, IUserCreateOption[] options) throws CLIException {

        // Only the username is logged. The password and role are left out of the log.
        loggerEntry(name(), "add", new String[] { username });

        // The password bytes are decoded with the platform default charset. A null password or
        // role throws before the command runs.
        CommandResults results = helper.ddoscli(new UserAdd(options).command(username, role.getRole(), new String(password)), false);

        if (results.getResultCode() != 0)
            ThrowCLIExceptionUtil.throwCLIException(results);

    }
    
    /**
     * show user detail
     * 
     * @param username the username
     * @return the user detail
     */
    public UserDetail showDetailed(String username) throws CLIException {
        loggerEntry(name(), "show", new String[] {"detailed", username});
 
        CommandResults results = helper.ddoscli(new UserShowDetailed().command(username), false);
        
        // A nonzero code throws, so stdout is parsed only after a successful command.
        if (results.getResultCode() != 0)
            ThrowCLIExceptionUtil.throwCLIException(results);

        return CLIObjectFactory.createUserDetail(results.getStdout());
    }
    
    

    /*
     * (non-Javadoc)
     * 
     * @see com.emc.commons.dd.mm.command.CLIBase#name()
     */
    @Override
    public String name() {
        // This keyword is the name passed to every loggerEntry call in this class.
        return CLI.Keywords.USER.keyword();
    }

     
}
