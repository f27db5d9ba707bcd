package com.emc.commons.regex;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Regular expression helpers.
 */
public class RegExUtil {

    /**
     * Compiles the expression with no flags.
     */
    public static Pattern compileRegEx(String regex) {
        return Pattern.compile(regex);
    }

    /**
     * Compiles the expression with the given flags and returns a matcher over the input, or null
     * when either is null. The caller runs matches() or find() on it.
     */
    public static Matcher matches(String regex, String input, int flags) {
        if (regex == null || input == null)
            return null;
        return Pattern.compile(regex, flags).matcher(input);
    }

    private RegExUtil() {
    }
}
