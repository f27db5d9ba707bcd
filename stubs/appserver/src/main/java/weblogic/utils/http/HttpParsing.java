/*
 * Stand-in for the application server's HTTP parsing helpers: escaping of a string for use in a
 * URL, in a given character set. Spaces become %20, since the result is used as a path segment.
 */
package weblogic.utils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HttpParsing
{
    public static String escape(String str, String charset)
    {
        try
        {
            return URLEncoder.encode(str, charset).replace("+", "%20");
        }
        catch (UnsupportedEncodingException e)
        {
            throw new IllegalArgumentException(charset, e);
        }
    }
}
