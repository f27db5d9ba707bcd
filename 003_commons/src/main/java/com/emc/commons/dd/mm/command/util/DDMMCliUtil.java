/*
 * Gathers static helpers for the DD command layer: formatting the current time, translating known
 * response texts into event ids and severities, turning a command into a description string, and
 * pulling user names out of command output. Both text lookups read the TEXT2RESPONSE table, which
 * the static initializer fills once. A text missing from that table is logged as a warning and
 * falls back to a default. The local and remote port numbers are fixed constants.
 */
package com.emc.commons.dd.mm.command.util;

import com.emc.commons.dd.mm.util.DDMMAlertSeverity;
import com.emc.commons.dd.mm.util.DDMMEventId;
import com.emc.commons.exec.CommandResults;
import com.emc.commons.exec.util.Command;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DDMMCliUtil
{
    private static Logger logger = LoggerFactory.getLogger(DDMMCliUtil.class);
    /**
     * There is one formatter for the whole class, so its single use runs under a lock; the output
     * reads weekday, month name, day, time, then year.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy");

    public static String getCurrentDateInDDOSFormat()
    {
        // Locking on the formatter serialises concurrent callers, because SimpleDateFormat keeps
        // mutable state while it formats.
        synchronized (sdf)
        {
            return sdf.format(new Date());
        }
    }

    /**
     * Utility method for translating text messages.
     */
    public static DDMMAlertSeverity getSeverityFromByText(final String text)
    {
        if (TEXT2RESPONSE.containsKey(text))
        {
            return TEXT2RESPONSE.get(text).getSeverity();
        }
        logger.warn("MISSING DDMM SEVERITY TEXT MAPPING FOR '" + text + "'");
        return DDMMAlertSeverity.UNKNOWN;
    }

    public static DDMMEventId getEventIdFromByText(final String text)
    {
        if (TEXT2RESPONSE.containsKey(text))
        {
            return TEXT2RESPONSE.get(text).getEventId();
        }
        logger.warn("MISSING DDMM EVENT TEXT MAPPING FOR '" + text + "'");
        // An unmapped text gets the same fallback id as the "No active alerts." entry; only the
        // logged warning tells the two cases apart.
        return DDMMEventId.DDMM_EVENT_ID_001;
    }

    public static String getAdditionalInfo(final Command command)
    {
        // Returns an empty string instead of null when the command or its string form is null, so
        // callers can append the result directly.
        if (command != null && command.toString() != null)
        {
            return command.toString();
        }
        return "";
    }

    public static List<String> parseDDBoostUserResults(final CommandResults results)
    {
        List<String> users = new ArrayList<>();

        for (final String line : results.getStdoutLines())
        {
            // Lines that start with the header text or with five dashes are dropped. Every other
            // line, blank ones included, is trimmed and kept, so "  sysadmin " becomes "sysadmin".
            if (line.startsWith("DD Boost user") || line.startsWith("-----"))
            {
                // skip header and separator lines
                continue;
            }
            users.add(line.trim());
        }

        return users;
    }

	public static int getLocalPort() {
		return 9022;
	}

	public static int getRemotePort() {
		return 22;
	}

    /**
     * Event id and severity mapped from a DD response text.
     */
    static class DDMMMapping
    {
        final DDMMEventId eventId;
        final DDMMAlertSeverity severity;

        public DDMMMapping(final DDMMEventId eventId, final DDMMAlertSeverity severity)
        {
            this.eventId = eventId;
            this.severity = severity;
        }

        public DDMMEventId getEventId()
        {
            return eventId;
        }

        public DDMMAlertSeverity getSeverity()
        {
            return severity;
        }
    }

    /**
     * Keys must match the response text exactly, including the trailing period, because the
     * lookups do no trimming or case folding.
     */
    static final Map<String, DDMMMapping> TEXT2RESPONSE = new HashMap<>();

    static
    {
            TEXT2RESPONSE.put("No active alerts.", new DDMMMapping(DDMMEventId.DDMM_EVENT_ID_001, DDMMAlertSeverity.INFO));
            TEXT2RESPONSE.put("No historic alerts in this duration.", new DDMMMapping(DDMMEventId.DDMM_EVENT_ID_002, DDMMAlertSeverity.INFO));
            TEXT2RESPONSE.put("start_time cannot be greater than end_time.", new DDMMMapping(DDMMEventId.DDMM_EVENT_ID_003, DDMMAlertSeverity.WARNING));
    }
}
