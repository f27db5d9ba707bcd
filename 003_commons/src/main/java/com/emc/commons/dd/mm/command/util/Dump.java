/*
 * Writes regex capture groups or string array entries to the trace log, one numbered line for
 * each.
 */
package com.emc.commons.dd.mm.command.util;

import java.util.regex.Matcher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Dump
{
    private static Logger logger = LoggerFactory.getLogger(Dump.class);

    public static void dumpMatches(final Matcher matcher)
    {
        // Counting starts at 1 because group 0 is the whole match, so only capture groups are
        // logged.
        for (int i = 1; i <= matcher.groupCount(); i++)
        {
            logger.trace(i + ": " + matcher.group(i));
        }
    }

    public static void dumpArray(final String[] strings)
    {
        if (strings != null)
        {
            int i = 0;
            for (final String string : strings)
            {
                // Numbering starts at 0 so each logged number matches the array index.
                logger.trace((i++) + ": " + string);
            }
        }
        else
        {
            logger.trace("strings array is null");
        }
    }

}
