/*
 * Writes a fixed HTML page titled "Global Exception!" as one UTF-8 block, including a script that
 * resizes the window to 700 by 300. Besides that block it only performs the shared stale check,
 * encoding setup and error path used by the other help pages.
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

public final class __globalexception extends JspBase implements StaleIndicator  {


	/**
	 * Releases the given tag and its ancestors, calling preDestroy on every tag and release() on
	 * classic tags only.
	 */
	private static void release(PageContext pageContext, JspTag t) {
		while(t != null) {
			DependencyInjectionHelper.preDestroy(pageContext,t);
        	if(t instanceof Tag) {
	    		Tag tmp = (Tag) t;
				// The parent link is read before release() resets the tag's state.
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
    // Compares /jsp/GlobalException.jsp with its recorded modification time, version string and
    // time zone.
    if (sci.isResourceStale("/jsp/GlobalException.jsp",1370647477000L , "12.1.2.0.0", "PST8PDT")) {
        return true;
    }
    return false;
}


	/**
	 * Must be declared before b0 so its initializer does not overwrite a false set while encoding.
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

	/**
	 * One block holds the whole document, from head and script through body, so every request gets
	 * identical output.
	 */
	private static final String s0 = "\n<html>\n\n<head>\n<title>WebLogic Server Help</title>\n<link href=\"./wls.css\" rel=\"stylesheet\" type=\"text/css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/>\n</head>\n\n<script language=\"JavaScript\">\nself.resizeTo(700,300);\n</script>\n\n<body>\n<div id=topictitle>\n  <p class=Title>Global Exception!</p>\n\n  <p\n    <br>\n      Did it pick this up?\n    <br>\n  </p>\n</div>\n<div id=topictext>\n  <p>\n  </p>\n</div>\n</body>\n</html>\n";

	private static final byte[] b0 = toBytes(s0);


	private static JspFunctionMapper functionMapper= JspFunctionMapper.getInstance();


	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

 	ServletConfig config = getServletConfig();
    config.getServletContext();
	JspTag __activeTag = null;

	Object page = this;
	// No error page is named, so a failure here is not forwarded to another page.
	PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,null, true, 8192, true);
	response.setHeader("Content-Type","text/html; charset=UTF-8");
	JspWriter out = pageContext.getOut();
	ByteWriter bytewriter = (ByteWriter)out;

	bytewriter.setInitCharacterEncoding(ORIGINAL_ENCODING, encodedBytesOk);
	JspWriter originalOut = out;
	request.getSession(true);
	Throwable exception = (Throwable)request.getAttribute("javax.servlet.jsp.jspException");
	try {

	// The entire response is this single write of the encoded block.
	bytewriter.write(b0, s0);
}
	catch (Throwable t) {
	    // Maps the stack trace back to JSP source positions before handling.
	    t.setStackTrace(SMAPUtils.loadSMAP(this.getClass()).processStackTrace(t.getStackTrace()));
	    // A SkipPageException just stops output and is not reported.
	    if(!(t instanceof SkipPageException)) {
			while(out != null && out != originalOut) {
				out = pageContext.popBody();
			}
			release(pageContext, __activeTag);
			pageContext.handlePageException(t);
		}
    }
}
}
