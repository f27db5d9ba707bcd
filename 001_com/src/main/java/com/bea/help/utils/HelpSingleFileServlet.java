/*
 * Wraps the inherited single-file servlet with two guards. A request whose URI contains a
 * semicolon anywhere after its first character gets 404 and never reaches the superclass. An
 * IllegalStateException thrown while the superclass serves the request is swallowed and logged
 * only when debug is enabled.
 */
package com.bea.help.utils;

import com.bea.netuix.servlets.manager.SingleFileServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HelpSingleFileServlet extends SingleFileServlet {

    private static final Log LOG = LogFactory.getLog(HelpSingleFileServlet.class);
    
    public void service(ServletRequest request, ServletResponse response) 
        throws ServletException, IOException {
        
        // If the URI contains a path parameter (';'), return 404
        // instead of serving the request.
        
        if ((request instanceof HttpServletRequest) &&
            (((HttpServletRequest)request).getRequestURI().indexOf(";")>0)) {
            // A non-HTTP response gets no error status, but the return below still drops the
            // request.
            if (response instanceof HttpServletResponse) {
                ((HttpServletResponse)response).sendError(HttpServletResponse.SC_NOT_FOUND);
            }
            return;
        }
        
        // Only IllegalStateException is caught; ServletException, IOException and other runtime
        // exceptions still reach the caller.
        try {
            super.service(request, response);
        }
        catch (IllegalStateException e) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(e);
            }
            // otherwise just eat IllegalStateException
        }
    }
}
