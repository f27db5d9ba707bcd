package com.bea.help.utils;

import com.bea.console.utils.XSSUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import javax.help.ServletHelpBroker;
import javax.servlet.http.HttpServletRequest;

/**
 * This Helper will extract just the HTML contents from any given helpID
 * within a helpset.
 */
public class HelpContentHelper
{

    /**
     * Topic used when neither the request nor the session supplies a helpId.
     */
    private static final String DEFAULT_ID     = "intro";


    public static String getHelpContents(ServletHelpBroker helpBroker,
    	HttpServletRequest request)
        throws Exception
    {
        URL helpURL = getHelpContentsUrl(helpBroker, request);
        String helpContents = getHelpContents(helpURL, request);

        return helpContents;
    }

    private static URL getHelpContentsUrl(ServletHelpBroker helpBroker,
    	HttpServletRequest request)
    	throws Exception
    {
    	String contextName = "consolehelp";
    	// Lookup order is the request parameter, then this session's previous topic, then
    	// DEFAULT_ID. Blank or whitespace-only values count as missing.
    	String helpId = XSSUtils.encode(request.getParameter("helpId"));
    	// find the previous topic
    	if(helpId == null || (helpId != null && helpId.trim().length() == 0))
    	{
    		helpId = XSSUtils.encode(request.getSession().getAttribute("prevHelpId"));
    	}

    	if(helpId == null || (helpId != null && helpId.trim().length() == 0))
		{
			helpId = DEFAULT_ID;
		}

    	helpBroker.setCurrentID(helpId);
		// Stored so a later request without a helpId reopens the same topic.
		request.getSession().setAttribute("prevHelpId", helpId);

    	URL helpURL = helpBroker.getCurrentURL();

		// Resolve a file URL to the same html served over http
		// in the console help context.
		if(!"file".equals(helpURL.getProtocol()))
			return helpURL;

		// if the protocol is file then we are not running anything
		// from the jar and the url will point to the resource in the file system.
		String contextPath = "/" + contextName + "/";
		// Backslashes become slashes so that Windows file paths can match "/consolehelp/".
		String helpFilePath = helpURL.getFile().replace("\\" , "/");
		String httpRelativePath = null;
		String urlString = null;

		// For example, ".../consolehelp/topics/a.html" yields "/consolehelp/topics/a.html". The
		// file URL is returned unchanged unless both this path and the request URL contain
		// "/consolehelp/".
		int pathIndex = helpFilePath.indexOf(contextPath);
		if(pathIndex != -1)
		{
			// extract the relative http path.
			httpRelativePath = helpFilePath.substring(pathIndex);
			urlString = request.getRequestURL().toString();
			if( urlString.indexOf(contextPath) == -1 )
			{
				// context is different.
				return helpURL;
			}
			else
			{
				// build the scheme, host and port prefix.
				StringBuffer httpPrefix = new StringBuffer(request.getScheme());
				httpPrefix.append("://");
				httpPrefix.append(request.getLocalName());
				httpPrefix.append(":");
				// Uses the port the request arrived on, not the port in the Host header.
				httpPrefix.append(request.getLocalPort());


				return new URL(httpPrefix.toString() + httpRelativePath);
			}
		}
		else
		{
			// context is different, running against raw html.
			return helpURL;
		}
    }

     private static String getHelpContents(URL ref, HttpServletRequest request)
     	throws ConsoleHelpException
     {
        try
        {
        	URLConnection con = ref.openConnection();
            con.connect();
            String charEncoding = con.getContentType();
            String defaultCharEncoding = "UTF-8";
            // Everything after "charset=" is the encoding: "text/html; charset=ISO-8859-1" gives
            // "ISO-8859-1". Without a charset, UTF-8 is used.
            if(charEncoding != null && charEncoding.indexOf("charset=") != -1)
            {
                defaultCharEncoding =  charEncoding.substring(charEncoding.indexOf("charset=")+8, charEncoding.length());
            }
            StringBuffer message = new StringBuffer();
            InputStreamReader isr = new InputStreamReader( con.getInputStream(), defaultCharEncoding);
             // read the content of the url
            BufferedReader reader = new BufferedReader(isr);
            try
            {
	            	String inputline = reader.readLine();
	               while(inputline != null){
                    	// Lines are joined without their line breaks, so the result is a single
                    	// line.
                    	message.append(inputline);
			 	inputline = reader.readLine();
                 }
             }
             finally
             {
                 reader.close();
              }

            String messageString = message.toString();

            // The page is cut down only when both tags exist and the end tag follows the start
            // tag. The opening tag keeps its attributes.
            int bodyStartIndex = messageString.indexOf("<body");
            int bodyEndIndex   = messageString.indexOf("</body>");
            if(bodyEndIndex > -1 && bodyStartIndex > -1) // if both are real tags.
            {
            	if(bodyEndIndex > bodyStartIndex) // if body end comes after the start.
            	{
            		messageString = messageString.substring(bodyStartIndex, bodyEndIndex+7); // 7 for </body>.
            	}
            }

            // The body tags become div tags so the content can be embedded inside another page.
            String finalMessageString = messageString.replace("<body", "<div");
            finalMessageString = finalMessageString.replace("</body>", "</div>");

            return finalMessageString.trim(); // We have the final message.
         }
         catch(Exception ex)
         {
            // Every failure is printed and rethrown with just its message. The cause is not
            // attached.
            ex.printStackTrace();
            throw new ConsoleHelpException(ex.getMessage());
         }
     }

}
