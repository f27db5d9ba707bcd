package com.emc.nw.common.firewall;

import java.util.regex.Pattern;

public interface FirewallService
{

    final static String LINE_SEPARATOR = System.getProperty("line.separator");
    final static String SERVICE_COMMAND = "/sbin/service";
    final static String FIREWALL_BASE_FILE = "/etc/firewall.base";
    final static String VDPA_APP_BACKUP_PORTS_STRING = "$IPT -A INPUT -p tcp -m multiport --dport 28001,29000 -j ";
    final static String VDPA_CLIENT_DOWNLOAD_PORT_STRING = "$IPT -A INPUT -p tcp --dport 443 -j ";

    /**
     * The backslash escapes the "$" of "$IPT" so it matches literally. Only this prefix is
     * anchored, and ".*" accepts whatever target or text follows it.
     */
    final static Pattern VDPA_APP_BACKUP_PORTS_PATTERN = Pattern.compile("^\\" + VDPA_APP_BACKUP_PORTS_STRING + ".*$");
    final static Pattern VDPA_CLIENT_DOWNLOAD_PORT_PATTERN = Pattern.compile("^\\" + VDPA_CLIENT_DOWNLOAD_PORT_STRING + ".*$");

    /**
     * Comment block placed above an appended rule: three "#" lines, the middle one carrying the
     * text. It uses the platform line separator, like every other line the update writes.
     */
    final static String VDPA_APP_BACKUP_PORTS_COMMENT_STRING = new StringBuilder().append("#")
            .append(LINE_SEPARATOR)
            .append("#")
            .append(" walle client (exchange/sql/etc) ports")
            .append(LINE_SEPARATOR)
            .append("#").toString();

    final static String VDPA_CLIENT_DOWNLOAD_PORT_COMMENT_STRING = new StringBuilder().append("#")
            .append(LINE_SEPARATOR)
            .append("#")
            .append(" open communication on these encrypted ports")
            .append(LINE_SEPARATOR)
            .append("#").toString();

    /**
     * Public method to enable enhanced ports for web services use for VDP advanced backups
     * All changes modify the values in the "/etc/firewall.base" file
     * The update sets the "ACCEPT" target in the file and applies it via the "avfirewall restart" operation
     *
     * @throws Exception
     */
    void enableVdpAdvancedPorts()
            throws Exception;

    /**
     * Public method to disable enhanced ports for web services use for VDP advanced backups
     * All changes modify the values in the "/etc/firewall.base" file
     * The update sets the "DROP" target in the file and applies it via the "avfirewall restart" operation
     *
     * @throws Exception
     */
    void disableVdpAdvancedPorts()
            throws Exception;


}
