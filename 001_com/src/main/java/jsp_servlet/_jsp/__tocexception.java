/*
 * Sends a fixed HTML comment as the entire response body, whatever request arrives. The exception
 * stored under the standard javax.servlet.jsp.jspException request attribute is read into a local
 * and not used afterwards, so it is neither shown nor rethrown. Staleness checks, UTF-8 encoding
 * of the static block and the error path follow the usual pattern for a page with no tags.
 */
package jsp_servlet._jsp;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.jsp.internal.jsp.JspFunctionMapper;
import weblogic.jsp.internal.jsp.utils.SMAPUtils;
import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.DependencyInjectionHelper;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __tocexception extends JspBase implements StaleIndicator {

    // Releases the given tag and every ancestor above it.
    private static void _releaseTags(PageContext pageContext, JspTag t) {
        while (t != null) {
            DependencyInjectionHelper.preDestroy(pageContext, t);
            if (t instanceof Tag) {
                Tag tmp = (Tag) t;
                // The parent is taken before release, and a failing release is ignored so the walk
                // still reaches every ancestor.
                t = ((Tag) t).getParent();
                try {
                    tmp.release();
                } catch (Exception e) {
                }
            } else {
                t = ((SimpleTag) t).getParent();
            }
        }
    }

    public boolean _isStale() {
        boolean _stale = _staticIsStale(
            (StaleChecker) getServletConfig().getServletContext());
        return _stale;
    }

    public static boolean _staticIsStale(StaleChecker sci) {
        // The page source at this path is checked against the recorded time stamp, release string
        // and time zone.
        if (sci.isResourceStale(
            "/jsp/TOCException.jsp", 1370647477000L, "12.1.2.0.0", "PST8PDT")) {
            return true;
        }
        return false;
    }

    private static boolean _WL_ENCODED_BYTES_OK = true;
    private static final String _WL_ORIGINAL_ENCODING = "UTF-8".intern();
    /**
     * If UTF-8 is unsupported, the block becomes null and the shared flag turns false; the flag
     * reaches the writer with every request.
     */
    private static byte[] _getBytes(String block) {
        try {
            return block.getBytes(_WL_ORIGINAL_ENCODING);
        } catch ( UnsupportedEncodingException u ) {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }
    private static final String _wl_block0 ="\n\n<!--Simply ignore the exception. Let the content exception handle it.-->";
	private static final byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );




    private static JspFunctionMapper _jspx_fnmap = JspFunctionMapper.getInstance();


    public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
    {
        ServletConfig config = this.getServletConfig();

        config.getServletContext();
        Object page = this;
        JspWriter out = null;

        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);

        JspTag _activeTag = null;

        response.setHeader("Content-Type","text/html; charset=UTF-8");
        out = pageContext.getOut();
        ByteWriter byteWriter = (weblogic.servlet.jsp.ByteWriter)out;
        byteWriter.setInitCharacterEncoding(_WL_ORIGINAL_ENCODING,_WL_ENCODED_BYTES_OK);
        JspWriter _originalOut = out;
        // getSession(true) creates a session when none exists, even though the page never reads
        // it.
        request.getSession(true);
        Throwable exception = null;


    exception = (java.lang.Throwable)request.getAttribute("javax.servlet.jsp.jspException");

        try {
            byteWriter.write( _wl_block0Bytes, _wl_block0);

        } catch (Throwable throwable) {
            throwable.setStackTrace(
                SMAPUtils.loadSMAP(
                    getClass()).processStackTrace(throwable.getStackTrace()));
            // No tags or body buffers are ever pushed here, so for any throwable other than
            // SkipPageException this path reduces to handlePageException.
            if (!(throwable instanceof SkipPageException)){
                while (out != null && out != _originalOut)
                    out = pageContext.popBody();
                _releaseTags(pageContext, _activeTag);
                pageContext.handlePageException(throwable);
            }
        }

    }

}
