package com.emc.commons.utils.date;

import com.emc.commons.utils.date.i18n.UtilDateResource;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class to parse and format dates
 */
public class DatePattern {

    /** Class logger */
    private static final Logger logger = LoggerFactory.getLogger(DatePattern.class);

    /** Format date corresponding to the current Locale */
    private static final SimpleDateFormat FORMAT_DATE = new SimpleDateFormat();

    /** Parse date exception */
    private static final String PARSE_EXCEPTION = UtilDateResource.getString("parse.exception");

    /** The pattern already exists */
    private static final String PATTERN_ALREADY_EXISTS =
            UtilDateResource.getString("already.exists");

    /** Date pattern with RFC 1123 format */
    private static final String PATTERN_RFC1123 = "EEE, dd MMM yyyy HH:mm:ss Z";

    /** Date pattern with RFC 1036 format */
    private static final String PATTERN_RFC1036 = "EEEE, dd-MMM-yy HH:mm:ss Z";

    /** Date pattern with ISO format */
    private static final String PATTERN_ISO = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

    /** Date pattern with ANSI format */
    private static final String PATTERN_ASCTIME = "EEE MMM d HH:mm:ss yyyy";

    /** Predefined pattern to parse date */
    private static final Collection<String> DATE_PATTERNS = Arrays.asList(
        PATTERN_RFC1123,
        PATTERN_RFC1036,
        PATTERN_ASCTIME,
        PATTERN_ISO
    );

    /** Predefined pattern to parse dates additional */
    private static final Collection<String> ADDITIONAL_PATTERNS = new ArrayList<>();

    /**
     * Add pattern to parse dates additional
     * @param pattern The pattern
     */
    public static void addPattern(final String pattern) {
        // Duplicates are skipped and only logged at trace level, so adding the same pattern twice
        // leaves a single entry and its original place in the trial order.
        synchronized (DATE_PATTERNS) {
            if (! ADDITIONAL_PATTERNS.contains(pattern)) {
                logger.trace("pattern added: ( {} )", pattern);
                ADDITIONAL_PATTERNS.add(pattern);
            } else {
                // The resource text is used as a format string with the rejected pattern as its
                // argument.
                logger.trace(String.format(PATTERN_ALREADY_EXISTS, pattern));
            }
        }
    }

    /**
     * Remove pattern added to parse dates
     * @param pattern The pattern
     */
    public static boolean removePattern(final String pattern) {
        // Returns false when the pattern was never added; the built-in patterns cannot be removed
        // here.
        synchronized (DATE_PATTERNS) {
            return ADDITIONAL_PATTERNS.contains(pattern) && ADDITIONAL_PATTERNS.remove(pattern);
        }
    }

    /**
     * Parses a date string using the supported date patterns
     * @param dateValue is the text to be parsed
     * @return The input string parsed
     * @throws DatePatternException if the value is not a parsable date
     */
    public static Date parse(final String dateValue) throws DatePatternException {
        // A null list selects the built-in patterns; see the three-argument overload.
        return parse(dateValue, (Collection<String>) null);
    }

    /**
     * Parses a date string using the supported date patterns
     * @param dateValue The text to be parsed
     * @param pattern The pattern to apply
     * @return The input string parsed
     * @throws DatePatternException If the value is not a parsable date
     */
    public static Date parse(final String dateValue, final String pattern)
            throws DatePatternException {
        // The added patterns are still tried before this one, so one of them can win first.
        return parse(dateValue, Arrays.asList(pattern));
    }

    /**
     * Parses a date string using the pattern list supported
     * @param dateValue The text to be parsed
     * @param dateFormats The list of pattern to apply
     * @return The input string parsed
     * @throws DatePatternException If the value is not a parsable date
     */
    public static Date parse(final String dateValue, final Collection<String> dateFormats)
            throws DatePatternException {
        // Throws NullPointerException on a null value. Removes each single-quote-then-double-quote
        // pair and the outer whitespace before any pattern is tried.
        String _dateValue = dateValue.replace("\'\"", "").trim();
        // A local formatter per call; the lock below only orders reads of the shared lists.
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        synchronized (DATE_PATTERNS) {
            // Added patterns always come first, whichever list the caller passed. The first
            // pattern that parses wins, so order decides the result when several match.
            for (String pattern : ADDITIONAL_PATTERNS) {
                dateFormat.applyPattern(pattern);
                try {
                    return dateFormat.parse(_dateValue);
                } catch (ParseException ignore) {
                }
            }
            // Null means the built-in RFC 1123, RFC 1036, asctime and ISO list, in that order. An
            // empty list tries only the added patterns and then throws.
            if (dateFormats == null) {
                for (String pattern : DATE_PATTERNS) {
                    try {
                        return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(_dateValue);
                    } catch (ParseException ignore) {
                    }
                }
            } else {
                for (String pattern : dateFormats) {
                    dateFormat.applyPattern(pattern);
                    try {
                        return dateFormat.parse(_dateValue);
                    } catch (ParseException ignore) {
                    }
                }
            }
        }
        // Reached only when no pattern parsed the cleaned value, which is the value put in the
        // message.
        throw new DatePatternException(String.format(PARSE_EXCEPTION, _dateValue));
    }

    /**
     * Format Date using pattern
     * @param date The date
     * @param pattern The pattern
     * @return The date formatted
     */
    public static String format(final Date date, final String pattern) {
        // SimpleDateFormat keeps state between applyPattern and format, so the shared instance
        // must not be used by two threads at once.
        synchronized (FORMAT_DATE) {
            FORMAT_DATE.applyPattern(pattern);
            return FORMAT_DATE.format(date);
        }
    }

    /**
     * Static methods only; no instances.
     */
    private DatePattern() {
        // Do nothing
    }
}
