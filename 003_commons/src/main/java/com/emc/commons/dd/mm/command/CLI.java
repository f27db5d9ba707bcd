/*
 * Defines one command line as a format pattern and turns it into an executable Command by filling
 * the pattern with arguments through String.format. Subclasses supply the pattern from format().
 * The nested Keywords enum gives the lowercase, hyphenated words that such commands and the CLI
 * wrapper classes use as names.
 */
package com.emc.commons.dd.mm.command;

import com.emc.commons.exec.util.Command;

public abstract class CLI {
    /**
     * Returns the String.format pattern whose specifiers are filled, in order, by the arguments
     * given to command(Object...).
     */
    public abstract String format();

    public abstract String get();

    /**
     * Returns a command object for the specified CLI Command and arguments
     * 
     * @param args arguments pass to the formatted CLI
     * @return the Command to execute.
     */
    public Command command(Object... args) {
        // Arguments fill the pattern's specifiers in order, so {"1 2"} with pattern "alerts clear
        // alert-id %s" gives "alerts clear alert-id 1 2"; too few arguments make String.format
        // throw MissingFormatArgumentException.
        return new com.emc.commons.exec.util.Command(String.format(format(), args));
    }

    public Command command() {
        // The pattern still goes through String.format, so "%%" becomes "%" and any specifier that
        // needs an argument throws MissingFormatArgumentException.
        return new Command(String.format(format()));
    }

    public static enum Keywords {
        ADMINACCESS,
        ACCESS,
        ACTIVE,
        ADD,
        ADMIN_EMAIL,
        ADMIN_HOST,
        ALERTS,
        ALIAS,
        ALL,
        ASSIGN,
        ASSOCIATION,
        ATTRIBUTE,
        AUTHENTICATION,
        AUTOSUPPORT,
        BENCHMARK,
        BUNDLE,
        CHANGE,
        CIFS,
        CLEAR,
        CLIENTS,
        CONFIG,
        COREDUMP,
        CREATE,
        CURRENT,
        CURRENT_DETAILED,
        DDBOOST,
        DESTROY,
        DETAILED,
        DETAILED_STATS,
        DISK,
        DISTRIBUTED_SEGMENT_PROCESSING,
        DOMAINNAME,
        DEFAULT,
        DEL,
        DELETE,
        DISABLE,
        DNS,
        ENABLE,
        ENCLOSURE,
        EXPAND,
        EVENT,
        FILE_REPLICATION,
        FILESYS,
        FTP,
        FTPS,
        GATEWAY,
        GET,
        HARDWARE,
        HELP,
        HISTORY,
        HISTORY_DETAILED,
        HOST,
        HOSTNAME,
        HTTP,
        IFGROUP,
        LICENSE,
        LIST,
        LOCATION,
        LOG,
        MANAGING_SYSTEM,
        MAILSERVER,
        MIGRATION,
        MODELNO,
        MTREE,
        NDMPD,
        NET,
        NFS,
        NOTIFICATION,
        NTP,
        OEM,
        OPTION,
        PASSPHRASE,
        PASSWORD,
        PORT,
        POWEROFF,
        PRIV,
        QUOTA,
        REBOOT,
        REG,
        REGISTER,
        REMOVE,
        REPLICATION,
        RESCAN,
        RESTART,
        RESET,
        ROLE,
        ROUTE,
        REQUIREMENTS,
        SCSITARGET,
        SCP,
        SET,
        SEARCHDOMAINS,
        SERIALNO,
        SHOW,
        SNAPSHOT,
        SNMP,
        SSH,
        START,
        SUMMARY,
        STATUS,
        STOP,
        STORAGE,
        STORAGE_UNIT,
        STREAMS,
        SUPPORT,
        SYSTEM,
        TELNET,
        TIMEZONE,
        TRUST,
        UPGRADE,
        UPLOAD,
        UPTIME,
        USER,
        USER_NAME,
        UNASSIGN,
        VERSION,
        WATCH,
        WEB,
        VIRTUAL_SYNTHETICS,
        VTL;

        /**
         * Lowercases the constant name and turns underscores into hyphens, so CURRENT_DETAILED
         * gives "current-detailed" and STORAGE_UNIT gives "storage-unit".
         */
        public String keyword() {
            return this.name().toLowerCase().replace("_", "-");
        }
    }
}
