package com.emc.commons.dd.mm.command.net;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;
import com.emc.commons.dd.mm.command.CLIObjectFactory;
import com.emc.commons.dd.mm.command.net.cli.NetConfig;
import com.emc.commons.dd.mm.command.net.cli.NetSetDNS;
import com.emc.commons.dd.mm.command.net.cli.NetSetDomainname;
import com.emc.commons.dd.mm.command.net.cli.NetSetHostname;
import com.emc.commons.dd.mm.command.net.cli.NetSetSearchDomains;
import com.emc.commons.dd.mm.command.net.cli.NetShowConfig;
import com.emc.commons.dd.mm.command.net.cli.NetShowDNS;
import com.emc.commons.dd.mm.command.net.cli.NetShowDomainname;
import com.emc.commons.dd.mm.command.net.cli.NetShowHostname;
import com.emc.commons.dd.mm.command.net.cli.NetShowSearchDomains;
import com.emc.commons.dd.mm.command.util.ThrowCLIExceptionUtil;
import com.emc.commons.exec.CommandResults;

import java.util.List;

/**
 * Selects CLI commands that begin with "net".
 *
 */
public class NetCLI extends CLIBase {

    /**
     * Private, so instances come only from createNetCLI; every command runs through the inherited
     * helper.
     */
    private NetCLI(CLIHelper ddr) throws CLIException {
        super(ddr);
    }

    /**
     * Acquire the CLI interface for net commands.
     *
     * @param ddr
     * @return
     * @throws CLIException
     */
    public static NetCLI createNetCLI(CLIHelper ddr) throws CLIException {
        return new NetCLI(ddr);
    }

    @Override
    public String name() {
        return CLI.Keywords.NET.keyword();
    }

    /**
     * Views a list of all network interfaces.
     *
     * @return
     * @throws CLIException
     */
    public List<Ethernet> config() throws CLIException {
        // A non-zero exit code is a failure, and the trimmed stderr becomes the exception message
        // directly.
        loggerEntry(name(), "show", new String[]{"config"});
        CommandResults results = helper.ddoscli(new NetShowConfig().command(), false);
        if (results.getResultCode() != 0) {
            throw new CLIException(results.getStderr().trim());
        }
        // Parsing the command output into Ethernet objects is left to CLIObjectFactory.
        return CLIObjectFactory.createEthernet(results.getStdout());
    }

    /**
     * Adjusts the current network interface by the specified attributes.
     *
     * @param ifname      ESD CLI code first parameter <eth0...>
     * @param ipAddress   ESD CLI code second parameter <IP|dhcp|up|down>
     * @throws CLIException
     */
    public void config(String ifname, String ipAddress) throws CLIException {
        // Success here is decided by ThrowCLIExceptionUtil.isFailure instead of a direct exit-code
        // test; ifname and ipAddress fill NetConfig's two slots in that order.
        loggerEntry(name(), "config", new String[]{ifname, ipAddress});
        CommandResults results = helper.ddoscli(new NetConfig().command(ifname, ipAddress), false);
        if (ThrowCLIExceptionUtil.isFailure(results)) {
            ThrowCLIExceptionUtil.throwCLIException(results);
        }
    }

    /**
     * Sets the network hostname.
     *
     * @param hostname
     */
    public boolean hostname(String hostname) {
        // Never throws: a non-zero exit code is logged as a warning, a CLIException as an error,
        // and either way false is returned.
        boolean bRetCode = true;
        // Only the word hostname is logged, not the value being set.
        loggerEntry(name(), "set", new String[]{"hostname"});

        try {
            CommandResults results = helper.ddoscli(new NetSetHostname().command(hostname), false);
            if (results.getResultCode() != 0) {
                logger.warn(results.getStderr().trim());
                bRetCode = false;
            }
        }
        catch (CLIException e) {
            logger.error("failed to set location", e);
            bRetCode = false;
        }
        return (bRetCode);
    }


    public String hostname() throws CLIException {
        loggerEntry(name(), "show", new String[]{"hostname"});
        CommandResults results = helper.ddoscli(new NetShowHostname().command(), false);
        if (results.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(results);
        }
        // Strips the label and surrounding whitespace, e.g. "The Hostname is: dd01\n" gives
        // "dd01".
        return results.getStdout().replace("The Hostname is:", "").trim();
    }


    public DNS dns() throws CLIException {
        // A non-zero exit code raises a CLIException; otherwise stdout is parsed into a DNS by
        // CLIObjectFactory.
        loggerEntry(name(), "show", new String[]{"dns"});
        CommandResults results = helper.ddoscli(new NetShowDNS().command(), false);
        if (results.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(results);
        }
        return CLIObjectFactory.createDNS(results.getStdout());
    }


    /**
     * Sets the network DNS.
     *
     * @param primary     the primary DNS server
     * @param secondaries the secondary DNS servers
     */
    public boolean dns(String primary, List<String> secondaries ) {
        // Same contract as hostname(String): failures are logged and reported as false, never
        // thrown.
        boolean bRetCode = true;
        loggerEntry(name(), "set", "dns", primary, secondaries);

        try {
            CommandResults results = helper.ddoscli(new NetSetDNS().command(primary, secondaries), false);
            if (results.getResultCode() != 0) {
                logger.warn(results.getStderr().trim());
                bRetCode = false;
            }
        }
        catch (CLIException e) {
            logger.error("failed to set DNS", e);
            bRetCode = false;
        }
        return (bRetCode);
    }


    /**
     * Display the network domain name.
     *
     * @return DDOS API response data in a unicode string format.
     * @throws CLIException
     */
    public String domainname() throws CLIException {
        loggerEntry(name(), "show", new String[]{"domain name"});
        CommandResults results = helper.ddoscli(new NetShowDomainname().command(), false);
        if (results.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(results);
        }
        // E.g. "The Domainname is: example.com" becomes "example.com"; output without the label is
        // only trimmed.
        return results.getStdout().replace("The Domainname is:", "").trim();
    }

    /**
     * Sets the network domain name.
     *
     * @param domainname Unicode string that represents the domain name.
     */
    public boolean domainname(String domainname) {
        // Failures are logged and returned as false rather than thrown.
        boolean bRetCode = true;
        loggerEntry(name(), "set", "domain name", new Object[]{domainname});

        try {
            CommandResults results = helper.ddoscli(new NetSetDomainname().command(domainname), false);
            if (results.getResultCode() != 0) {
                logger.warn(results.getStderr().trim());
                bRetCode = false;
            }
        }
        catch (CLIException e) {
            logger.error("failed to set location", e);
            bRetCode = false;
        }
        return (bRetCode);
    }

    /**
     * Display the network search domains.<br>
     *
     * @return DDOS API response data in a unicode string format.
     * @throws CLIException
     */
    public String searchdomains() throws CLIException {
        loggerEntry(name(), "show", new String[]{"searchdomain"});
        CommandResults results = helper.ddoscli(new NetShowSearchDomains().command(), false);
        if (results.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(results);
        }
        // Returns the trimmed output as one string; it is not split into separate domains.
        return results.getStdout().replace("The Domainname is:", "").trim();
    }

    /**
     * Sets the network search domains.
     *
     * @param searchdomains the search domains to set
     */
    public boolean searchdomains(List<String> searchdomains) {
        // Failures are logged and returned as false; the whole list goes to NetSetSearchDomains in
        // a single command.
        boolean bRetCode = true;
        loggerEntry(name(), "set", "searchdomain", searchdomains);

        try {
            CommandResults results = helper.ddoscli(new NetSetSearchDomains().command(searchdomains), false);
            if (results.getResultCode() != 0) {
                logger.warn(results.getStderr().trim());
                bRetCode = false;
            }
        }
        catch (CLIException e) {
            logger.error("failed to set location", e);
            bRetCode = false;
        }
        return (bRetCode);
    }

}
