/*
 * Renders the main help content area. It gets or creates a ServletHelpBroker kept in the session,
 * and asks HelpContentHelper for the page contents using that broker and the request. The contents
 * are written between fixed UTF-8 blocks that open and close a div led by a skip-link anchor.
 * Failures are routed to ContentException.jsp, which is named as this page's error page.
 */
package jsp_servlet._jsp;

import com.bea.help.utils.HelpContentHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.help.ServletHelpBroker;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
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

public final class __contentview extends JspBase implements StaleIndicator  {


	/**
	 * Walks up the parent chain from the given tag with preDestroy on each. Classic tags are also
	 * released, while simple tags are just passed over.
	 */
	private static void release(PageContext pageContext, JspTag t) {
		while(t != null) {
			DependencyInjectionHelper.preDestroy(pageContext,t);
        	if(t instanceof Tag) {
	    		Tag tmp = (Tag) t;
				t = ((Tag) t).getParent();
				try {
					tmp.release();
				} catch (Exception e) {
					// a failing release must not stop releasing the rest of the chain
				}
    		}
    		else t=((SimpleTag) t).getParent();
		}
	}

	public boolean _isStale() {
		StaleChecker sci = (StaleChecker)getServletConfig().getServletContext();
		boolean _stale = _staticIsStale(sci);
		return _stale;
	}

public static boolean _staticIsStale(StaleChecker sci) {
    // Reports staleness when /jsp/ContentView.jsp no longer matches the recorded time, version
    // string and time zone.
    if (sci.isResourceStale("/jsp/ContentView.jsp",1370647477000L , "12.1.2.0.0", "PST8PDT")) {
        return true;
    }
    return false;
}


	/**
	 * Declared before the byte arrays so its true initializer runs before toBytes can set it to
	 * false.
	 */
	private static boolean encodedBytesOk = true;
	private static final String ORIGINAL_ENCODING = "UTF-8".intern();

	// Encodes a template block; on failure the writer falls back to the string form.
	private static byte[] toBytes(String block) {
		try {
			return block.getBytes(ORIGINAL_ENCODING);
		} catch (UnsupportedEncodingException u) {
			encodedBytesOk = false;
			return null;
		}
	}

	private static final String s0 = "\n";
	private static final String s1 = "\n<!-- Section 508: Skip repetitive links -->\n<a name=\"mainContentStart\" id=\"mainContentStart\" tabindex=\"-1\"></a>\n<div>\n";
	private static final String s2 = "\n</div>\n";

	private static final byte[] b0 = toBytes(s0);
	private static final byte[] b1 = toBytes(s1);
	private static final byte[] b2 = toBytes(s2);


	private static JspFunctionMapper functionMapper= JspFunctionMapper.getInstance();


	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

 	ServletConfig config = getServletConfig();
    config.getServletContext();
	JspTag __activeTag = null;

	Object page = this;
	// Naming ContentException.jsp as the error page makes handlePageException forward failures
	// there. That page then reads the throwable from the request attribute.
	PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,"ContentException.jsp", true, 8192, true);
	response.setHeader("Content-Type","text/html; charset=UTF-8");
	JspWriter out = pageContext.getOut();
	ByteWriter bytewriter = (ByteWriter)out;

	bytewriter.setInitCharacterEncoding(ORIGINAL_ENCODING, encodedBytesOk);
	JspWriter originalOut = out;
	// The session is created up front because the help broker lives in session scope.
	HttpSession session = request.getSession(true);
	try {

	bytewriter.write(b0, s0);

// One help broker per session, created on first use.
ServletHelpBroker helpBroker = null;

// Locking the session makes the get-then-set step atomic for concurrent requests of one session,
// so two requests cannot each store a different broker.
synchronized (session) {
  helpBroker = (ServletHelpBroker)pageContext.getAttribute("helpBroker", PageContext.SESSION_SCOPE);
  if (helpBroker == null) {
    helpBroker = new ServletHelpBroker();
    pageContext.setAttribute("helpBroker", helpBroker, PageContext.SESSION_SCOPE);
  }
}

bytewriter.write(b0, s0);

// Computed before s1 is written, so an exception here reaches the error page before any of the div
// markup is written.
String contents = HelpContentHelper.getHelpContents(helpBroker, request);

bytewriter.write(b1, s1);
// Printed without escaping, so the returned HTML becomes markup inside the div; a null value
// prints as "null".
out.print( contents );
bytewriter.write(b2, s2);
}
	catch (Throwable t) {
	    t.setStackTrace(SMAPUtils.loadSMAP(this.getClass()).processStackTrace(t.getStackTrace()));
	    if(!(t instanceof SkipPageException)) {
			// Unwinds nested body writers back to the page's writer before the error is handled.
			while(out != null && out != originalOut) {
				out = pageContext.popBody();
			}
			release(pageContext, __activeTag);
			pageContext.handlePageException(t);
		}
    }
}
}
