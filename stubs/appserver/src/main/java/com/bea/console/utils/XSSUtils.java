/*
 * Stand-in for the console's encoding of request values before they are echoed into a page.
 */
package com.bea.console.utils;

/**
 * Encodes the characters that would end an HTML attribute, a script string or an element.
 */
public final class XSSUtils {

    private XSSUtils() {
    }

    /**
     * The value's text with markup and quote characters as character references; null stays null.
     */
    public static String encode(Object value) {
        if (value == null) {
            return null;
        }
        String s = value.toString();
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
            case '<':
                sb.append("&lt;");
                break;
            case '>':
                sb.append("&gt;");
                break;
            case '&':
                sb.append("&amp;");
                break;
            case '"':
                sb.append("&#34;");
                break;
            case '\'':
                sb.append("&#39;");
                break;
            case '\\':
                sb.append("&#92;");
                break;
            default:
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
