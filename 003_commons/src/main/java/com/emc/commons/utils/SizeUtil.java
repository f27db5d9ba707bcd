package com.emc.commons.utils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses and formats sizes in bytes: "12 MiB", "3.6 TiB", "512KiB", "10 GB".
 * Units ending in "iB" count in powers of 1024, the others in powers of 1000.
 */
public class SizeUtil {

    private static final String UNITS = "KMGTPE";
    private static final String[] BINARY_UNITS = { "B", "KiB", "MiB", "GiB", "TiB", "PiB", "EiB" };
    private static final Pattern SIZE = Pattern.compile("^\\s*(\\d+(?:\\.\\d+)?)\\s*([kmgtpe]?)(i?)(b?)\\s*$", Pattern.CASE_INSENSITIVE);

    /**
     * Gives the number of bytes a size text stands for. A bare number is bytes.
     *
     * @throws NumberFormatException if the text is not a size
     */
    public static long parseSize(String size) {
        if (size == null)
            throw new NumberFormatException("null");
        final Matcher m = SIZE.matcher(size);
        if (!m.matches())
            throw new NumberFormatException(size);
        final String prefix = m.group(2).toUpperCase(Locale.ROOT);
        final double base = m.group(3).length() > 0 ? 1024d : 1000d;
        final int power = prefix.length() == 0 ? 0 : UNITS.indexOf(prefix) + 1;
        return Math.round(Double.parseDouble(m.group(1)) * Math.pow(base, power));
    }

    /**
     * Formats a number of bytes with the largest binary unit that keeps it at 1 or above, two
     * decimals, e.g. 1536 gives "1.50 KiB" and 512 gives "512 B".
     */
    public static String formatSize(double bytes) {
        int unit = 0;
        double value = bytes;
        while (Math.abs(value) >= 1024d && unit < BINARY_UNITS.length - 1) {
            value /= 1024d;
            unit++;
        }
        if (unit == 0)
            return String.format(Locale.ROOT, "%d %s", Math.round(value), BINARY_UNITS[unit]);
        return String.format(Locale.ROOT, "%.2f %s", value, BINARY_UNITS[unit]);
    }

    private SizeUtil() {
    }
}
