/*
 * Renders a localized "404 Not Found" HTML page. _jspService turns off caching, sets status 404
 * and writes fixed HTML blocks, which the static initializer has already encoded as UTF-8 byte
 * arrays, putting the request's context path and localized messages between them. _jsp__tag0 runs
 * first and stores a resource bundle in page scope under current_bundle, and both message lookups
 * then read that bundle through EL: the title in _jsp__tag1 and the body message in _jspService.
 * Each of the four tags follows the same lifecycle: inject, set the page context and parent, call
 * doStartTag and then doEndTag, then preDestroy and release. A SKIP_PAGE result from any doEndTag
 * stops rendering at once.
 */
package jsp_servlet._jsp._errors;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.jstl.fmt.LocalizationContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.taglibs.standard.tag.rt.fmt.MessageTag;
import org.apache.taglibs.standard.tag.rt.fmt.ParamTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag;

import weblogic.jsp.internal.jsp.JspFunctionMapper;
import weblogic.jsp.internal.jsp.utils.JspRuntimeUtils;
import weblogic.jsp.internal.jsp.utils.SMAPUtils;
import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.DependencyInjectionHelper;
import weblogic.servlet.jsp.ELHelper;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __404
	extends JspBase
	implements StaleIndicator
{

	/**
	 * Walks from startTag up through its parents, calling preDestroy on each tag and also release
	 * on classic Tags. A null startTag does nothing, which covers the catch block when no tag was
	 * active. Exceptions from release are swallowed so that one failing tag cannot stop the walk
	 * before its ancestors are released.
	 */
	private static void _releaseTags(PageContext context, JspTag startTag)
	{
		JspTag tag = startTag;
		while(tag != null)
		{
			DependencyInjectionHelper.preDestroy(context, tag);
			if(tag instanceof Tag)
			{
				Tag simple = (Tag)tag;
				// The parent is read before release is called because release resets the handler's
				// state, and reading it afterwards could lose the link to the next tag.
				tag = ((Tag) tag).getParent();
				try
				{
					simple.release();
				}
				catch(Exception ignored) { }
			}
			else
				tag = ((SimpleTag)tag).getParent();
		}

	}

	/**
	 * Casts the servlet context to StaleChecker, so a container whose context does not implement
	 * it fails here with a ClassCastException.
	 */
	public boolean _isStale()
	{
		boolean stale = _staticIsStale((StaleChecker)getServletConfig().getServletContext());
		return stale;
	}

	public static boolean _staticIsStale(StaleChecker checker)
	{
		// Returns true only when the checker reports that the page at this path is stale compared
		// with the recorded values passed alongside it.
		if(checker.isResourceStale("/jsp/errors/404.jsp", 1370647476000L, "12.1.2.0.0", "PST8PDT"))
			return true;
		return false;
	}

	/**
	 * Stays true unless toBytes hits an unsupported encoding. It is handed to each response's
	 * ByteWriter together with the encoding name.
	 */
	private static boolean encodedBytesOk = true;

	private static final String ORIGINAL_ENCODING = "UTF-8".intern();

	private static final String block0 = "\n";

	/**
	 * Each blockNBytes field holds the UTF-8 encoding of the matching blockN text and is filled
	 * once in the static initializer. Every write call passes both the bytes and the same text.
	 */
	private static byte block0Bytes[];
	private static final String block1 = "\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n<html>\n<head>\n<meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\" >\n<title>404 Not Found - WLS Administration Console Help</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"";

	private static byte block1Bytes[];
	private static final String block2 = "/framework/skins/console/css/general.css\" >\n<link rel=\"stylesheet\" type=\"text/css\" href=\"";

	private static byte block2Bytes[];
	private static final String block3 = "/framework/skins/console/css/window.css\" >\n<link rel=\"stylesheet\" type=\"text/css\" href=\"";

	private static byte block3Bytes[];
	private static final String block4 = "/css/login.css\" >\n</head>\n<body>\n  <div id=\"outer\">\n    <div id=\"header\">\n      <img id=\"console-title\" src=\"";

	private static byte block4Bytes[];
	private static final String block5 = "/framework/skins/console/images/ConsoleTitle.gif\" alt=\"WebLogic Server Administration Console Help\"/>\n    </div>\n    <div id=\"message\">\n      <div class=\"console-frame\">\n        <div class=\"top\">\n          <div><div>&nbsp;</div></div>\n        </div>\n        <div class=\"middle\">\n          <div class=\"r\">\n            <div class=\"c\"><div class=\"c2\">\n              <div class=\"console-titlebar\">\n                <div class=\"float-container\">\n                  <div class=\"console-titlebar-title-panel\">\n                    ";

	private static byte block5Bytes[];
	private static final String block6 = "\n                  </div>\n                  <div class=\"console-titlebar-button-panel\">&#160;</div>\n                </div>\n              </div>\n              <div class=\"console-window-content\">\n                <div class=\"message-row\">\n                  ";

	private static byte block6Bytes[];
	private static final String block7 = "\n                    ";

	private static byte block7Bytes[];
	private static final String block8 = "\n                  ";

	private static byte block8Bytes[];
	private static final String block9 = "\n\n                </div>\n              </div>\n            </div></div>\n          </div>\n        </div>\n        <div class=\"bottom\">\n          <div><div>&nbsp;</div></div>\n        </div>\n      </div>\n    </div>\n  </div>\n\n</body>\n</html>\n";

	private static byte block9Bytes[];
    /**
     * Used only to evaluate the ${current_bundle} expressions that pass the stored bundle to the
     * message tags.
     */
    private static JspFunctionMapper functionMapper;
    
    
    
	/**
	 * Encodes with UTF-8, which every Java platform must support. On failure it returns null and
	 * clears encodedBytesOk instead of throwing, so class loading still completes.
	 */
	private static byte[] toBytes(String s)
	{
		try
		{
			return s.getBytes(ORIGINAL_ENCODING);
		}
		catch(UnsupportedEncodingException e)
		{
			encodedBytesOk = false;
			return null;
		}
	}

	public __404()
	{
	}

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException
	{
		ServletConfig config = getServletConfig();
		config.getServletContext();
		JspTag activeTag = null;
		Object page = this;
		// Gets a page context with no error page URL, with a session, an 8192-byte buffer and
		// autoflush on. Because output is buffered, the status and headers set further down still
		// take effect after the first few newlines have been written.
		PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);
		response.setHeader("Content-Type", "text/html; charset=UTF-8");
		Object out = pageContext.getOut();
		// Every fixed block goes through this ByteWriter view of out. It is re-pointed whenever a
		// body buffer is pushed or popped.
		ByteWriter byteWriter = (ByteWriter)out;
		byteWriter.setInitCharacterEncoding(ORIGINAL_ENCODING, encodedBytesOk);
		Object originalOut;
		// The catch block compares against originalOut to pop any body buffers that were still
		// pushed when a failure happened.
		originalOut = out;
		request.getSession(true);
		try
		{
			byteWriter.write(block0Bytes, "\n");
			byteWriter.write(block0Bytes, "\n");
			// The bundle has to be stored before either message tag runs, because both evaluate
			// ${current_bundle}. A true result means SKIP_PAGE, so the rest of the page is not
			// written.
			if(_jsp__tag0(request, response, pageContext, activeTag, null))
			{
				return;
			}
			byteWriter.write(block0Bytes, "\n");
			// The context path is printed in front of each asset path. For example, "/console"
			// gives an href of "/console/framework/skins/console/css/general.css", and a root
			// application's empty path gives "/framework/skins/console/css/general.css".
			String resRoot = request.getContextPath();
			response.setHeader("Cache-Control", "no-cache");
			response.setHeader("Pragma", "no-cache");
			// An Expires value of 0 is the epoch, so the page is already expired and, together
			// with the two no-cache headers, is never reused from a cache.
			response.setDateHeader("Expires", 0L);
			// Setting 404 here, rather than leaving the default 200, lets clients and crawlers see
			// the page as an error response.
			response.setStatus(404);
			byteWriter.write(block0Bytes, "\n");
			byteWriter.write(block1Bytes, "\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n<html>\n<head>\n<meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\" >\n<title>404 Not Found - WLS Administration Console Help</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"");
			((JspWriter) (out)).print(String.valueOf(resRoot));
			byteWriter.write(block2Bytes, "/framework/skins/console/css/general.css\" >\n<link rel=\"stylesheet\" type=\"text/css\" href=\"");
			((JspWriter) (out)).print(String.valueOf(resRoot));
			byteWriter.write(block3Bytes, "/framework/skins/console/css/window.css\" >\n<link rel=\"stylesheet\" type=\"text/css\" href=\"");
			((JspWriter) (out)).print(String.valueOf(resRoot));
			byteWriter.write(block4Bytes, "/css/login.css\" >\n</head>\n<body>\n  <div id=\"outer\">\n    <div id=\"header\">\n      <img id=\"console-title\" src=\"");
			((JspWriter) (out)).print(String.valueOf(resRoot));
			byteWriter.write(block5Bytes, "/framework/skins/console/images/ConsoleTitle.gif\" alt=\"WebLogic Server Administration Console Help\"/>\n    </div>\n    <div id=\"message\">\n      <div class=\"console-frame\">\n        <div class=\"top\">\n          <div><div>&nbsp;</div></div>\n        </div>\n        <div class=\"middle\">\n          <div class=\"r\">\n            <div class=\"c\"><div class=\"c2\">\n              <div class=\"console-titlebar\">\n                <div class=\"float-container\">\n                  <div class=\"console-titlebar-title-panel\">\n                    ");
			// Writes the localized title from the consolehelp.404.title key inside the title
			// panel. A true result means SKIP_PAGE.
			if(_jsp__tag1(request, response, pageContext, activeTag, null))
			{
				return;
			}
			byteWriter.write(block6Bytes, "\n                  </div>\n                  <div class=\"console-titlebar-button-panel\">&#160;</div>\n                </div>\n              </div>\n              <div class=\"console-window-content\">\n                <div class=\"message-row\">\n                  ");
			MessageTag __jspx_th_fmt_00026_message0 = null;
			int messageResult = 0;
			if(__jspx_th_fmt_00026_message0 == null)
			{
				__jspx_th_fmt_00026_message0 = new MessageTag();
				DependencyInjectionHelper.inject(pageContext, __jspx_th_fmt_00026_message0);
			}
			__jspx_th_fmt_00026_message0.setPageContext(pageContext);
			__jspx_th_fmt_00026_message0.setParent(null);
			// The body message uses the consolehelp.404.notfound key. The nested param tag below
			// passes the context path as its first argument.
			__jspx_th_fmt_00026_message0.setKey((String)JspRuntimeUtils.convertType("consolehelp.404.notfound", String.class, "key"));
			__jspx_th_fmt_00026_message0.setBundle((LocalizationContext)ELHelper.evaluate("${current_bundle}", javax.servlet.jsp.jstl.fmt.LocalizationContext.class, pageContext, functionMapper));
			activeTag = __jspx_th_fmt_00026_message0;
			messageResult = __jspx_th_fmt_00026_message0.doStartTag();
			// A result of 0 (SKIP_BODY) skips the body and goes straight to doEndTag. A result of
			// 2 (EVAL_BODY_BUFFERED) pushes a BodyContent so that the body's output is captured
			// for the tag. Any other non-zero result runs the body directly against the current
			// writer.
			if(messageResult != 0)
			{
				try
				{
					if(messageResult == 2)
					{
						out = pageContext.pushBody();
						// Re-pointing byteWriter sends the block7 and block8 writes into the
						// pushed body buffer rather than the page.
						byteWriter = (ByteWriter)out;
						__jspx_th_fmt_00026_message0.setBodyContent((BodyContent)out);
						__jspx_th_fmt_00026_message0.doInitBody();
					}
					// The body runs once and then repeats for as long as doAfterBody asks for it
					// again.
					do
					{
						byteWriter.write(block7Bytes, "\n                    ");
						ParamTag __jspx_th_c_00026_param0 = null;
						int _jspx_eval_c_00026_param_1 = 0;
						if(__jspx_th_c_00026_param0 == null)
						{
							__jspx_th_c_00026_param0 = new ParamTag();
							DependencyInjectionHelper.inject(pageContext, __jspx_th_c_00026_param0);
						}
						__jspx_th_c_00026_param0.setPageContext(pageContext);
						// Making the message tag the parent lets the param tag find it and add its
						// value as a message argument.
						__jspx_th_c_00026_param0.setParent(__jspx_th_fmt_00026_message0);
						__jspx_th_c_00026_param0.setValue(resRoot);
						activeTag = __jspx_th_c_00026_param0;
						_jspx_eval_c_00026_param_1 = __jspx_th_c_00026_param0.doStartTag();
						// If the param tag returns SKIP_PAGE, the param tag and its parent message
						// tag are released and the method returns. The finally block still pops
						// the body buffer.
						if(__jspx_th_c_00026_param0.doEndTag() == 5)
						{
							activeTag = null;
							_releaseTags(pageContext, __jspx_th_c_00026_param0);
							return;
						}
						activeTag = ((JspTag) (__jspx_th_c_00026_param0.getParent()));
						DependencyInjectionHelper.preDestroy(pageContext, __jspx_th_c_00026_param0);
						__jspx_th_c_00026_param0.release();
						byteWriter.write(block8Bytes, "\n                  ");
						// Only 2 (EVAL_BODY_AGAIN) runs the body again. Any other value leaves the
						// loop.
						int evalDoAfterBody = __jspx_th_fmt_00026_message0.doAfterBody();
						if(evalDoAfterBody != 2)
						{
							break;
						}
					}
					while(true);
				}
				finally
				{
					// The buffer is popped only if it was pushed, so the page writer is current
					// again before the message tag's doEndTag writes the formatted text.
					if(messageResult == 2)
					{
						out = pageContext.popBody();
						byteWriter = (ByteWriter)out;
					}
				}
			}
			// doEndTag formats and writes the message. A result of 5 (SKIP_PAGE) releases the tag
			// and ends the page.
			if(__jspx_th_fmt_00026_message0.doEndTag() == 5)
			{
				activeTag = null;
				_releaseTags(pageContext, __jspx_th_fmt_00026_message0);
				return;
			}
			// The message tag has no parent here, so activeTag goes back to null before the last
			// block is written.
			activeTag = ((JspTag) (__jspx_th_fmt_00026_message0.getParent()));
			DependencyInjectionHelper.preDestroy(pageContext, __jspx_th_fmt_00026_message0);
			__jspx_th_fmt_00026_message0.release();
			byteWriter.write(block9Bytes, "\n\n                </div>\n              </div>\n            </div></div>\n          </div>\n        </div>\n        <div class=\"bottom\">\n          <div><div>&nbsp;</div></div>\n        </div>\n      </div>\n    </div>\n  </div>\n\n</body>\n</html>\n");
		}
		catch(Throwable throwable)
		{
			// The stack trace is rewritten through this class's SMAP so that its frames refer to
			// positions in the JSP page.
			throwable.setStackTrace(SMAPUtils.loadSMAP(getClass()).processStackTrace(throwable.getStackTrace()));
			// A SkipPageException only ends the page quietly. Any other throwable goes through
			// cleanup and is then reported.
			if(!(throwable instanceof SkipPageException))
			{
				// Pops every body buffer pushed since entry until out is back to originalOut, so
				// the error is reported on the page writer.
				for(; out != null && out != originalOut; out = pageContext.popBody());
				// Releases the tag that was active when the failure happened, together with its
				// ancestors. If none was active, this does nothing.
				_releaseTags(pageContext, activeTag);
				pageContext.handlePageException(throwable);
			}
		}
		return;
	}

	/**
	 * Runs the setBundle tag for basename HelpViewerResources, storing the result in page scope as
	 * current_bundle. It returns true only when doEndTag asks to skip the rest of the page.
	 */
	private boolean _jsp__tag0(ServletRequest request, ServletResponse response, PageContext pageContext, JspTag activeTag, JspTag parent)
		throws Throwable
	{
		JspTag currentTag;
		JspWriter out;
		ByteWriter byteWriter;
		currentTag = activeTag;
		out = pageContext.getOut();
		byteWriter = (ByteWriter)out;
		SetBundleTag __jspx_th_fmt_00026_setBundle0 = null;
		int _jspx_eval_fmt_00026_setBundle_0 = 0;
		if(__jspx_th_fmt_00026_setBundle0 == null)
		{
			__jspx_th_fmt_00026_setBundle0 = new SetBundleTag();
			DependencyInjectionHelper.inject(pageContext, __jspx_th_fmt_00026_setBundle0);
		}
		__jspx_th_fmt_00026_setBundle0.setPageContext(pageContext);
		// The caller passes null, which makes this a top-level tag.
		JspRuntimeUtils.setParentForClassicTag(__jspx_th_fmt_00026_setBundle0, parent);
		__jspx_th_fmt_00026_setBundle0.setBasename((String)JspRuntimeUtils.convertType("HelpViewerResources", String.class, "basename"));
		__jspx_th_fmt_00026_setBundle0.setVar((String)JspRuntimeUtils.convertType("current_bundle", String.class, "var"));
		__jspx_th_fmt_00026_setBundle0.setScope((String)JspRuntimeUtils.convertType("page", String.class, "scope"));
		currentTag = __jspx_th_fmt_00026_setBundle0;
		_jspx_eval_fmt_00026_setBundle_0 = __jspx_th_fmt_00026_setBundle0.doStartTag();
		// SetBundleTag has no body to buffer, so a result of 2 is rejected with a JspTagException.
		// Any other non-zero result goes on to doEndTag with no body output.
		if(_jspx_eval_fmt_00026_setBundle_0 != 0)
		{
			if(_jspx_eval_fmt_00026_setBundle_0 == 2)
			{
				throw new JspTagException("Since tag class org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}

		}
		// doEndTag is the step that loads the bundle and stores it under current_bundle. A result
		// of 5 means SKIP_PAGE.
		if(__jspx_th_fmt_00026_setBundle0.doEndTag() == 5)
		{
			currentTag = null;
			_releaseTags(pageContext, __jspx_th_fmt_00026_setBundle0);
			return true;
		}
		currentTag = __jspx_th_fmt_00026_setBundle0.getParent();
		DependencyInjectionHelper.preDestroy(pageContext, __jspx_th_fmt_00026_setBundle0);
		__jspx_th_fmt_00026_setBundle0.release();
		return false;
	}

	/**
	 * Writes the localized page title through a body-less message tag, which writes to the writer
	 * that is current when it is called. It returns true only when doEndTag asks to skip the rest
	 * of the page.
	 */
	private boolean _jsp__tag1(ServletRequest request, ServletResponse response, PageContext pageContext, JspTag activeTag, JspTag parent)
		throws Throwable
	{
		JspTag currentTag;
		JspWriter out;
		ByteWriter _jspx_out;
		currentTag = activeTag;
		out = pageContext.getOut();
		_jspx_out = (ByteWriter)out;
		MessageTag __jspx_th_fmt_00026_message1 = null;
		int messageResult = 0;
		if(__jspx_th_fmt_00026_message1 == null)
		{
			__jspx_th_fmt_00026_message1 = new MessageTag();
			DependencyInjectionHelper.inject(pageContext, __jspx_th_fmt_00026_message1);
		}
		__jspx_th_fmt_00026_message1.setPageContext(pageContext);
		JspRuntimeUtils.setParentForClassicTag(__jspx_th_fmt_00026_message1, parent);
		__jspx_th_fmt_00026_message1.setKey((String)JspRuntimeUtils.convertType("consolehelp.404.title", String.class, "key"));
		// Reads the bundle that _jsp__tag0 stored in page scope. That is why _jspService must call
		// _jsp__tag0 before this method.
		__jspx_th_fmt_00026_message1.setBundle((LocalizationContext)ELHelper.evaluate("${current_bundle}", javax.servlet.jsp.jstl.fmt.LocalizationContext.class, pageContext, functionMapper));
		currentTag = __jspx_th_fmt_00026_message1;
		messageResult = __jspx_th_fmt_00026_message1.doStartTag();
		if(__jspx_th_fmt_00026_message1.doEndTag() == 5)
		{
			currentTag = null;
			_releaseTags(pageContext, __jspx_th_fmt_00026_message1);
			return true;
		}
		currentTag = ((JspTag) (__jspx_th_fmt_00026_message1.getParent()));
		DependencyInjectionHelper.preDestroy(pageContext, __jspx_th_fmt_00026_message1);
		__jspx_th_fmt_00026_message1.release();
		return false;
	}

	/**
	 * Runs once when the class loads, so every request reuses the same encoded arrays and function
	 * mapper.
	 */
	static 
	{
		block0Bytes = toBytes("\n");
		block1Bytes = toBytes("\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n<html>\n<head>\n<meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\" >\n<title>404 Not Found - WLS Administration Console Help</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"");
		block2Bytes = toBytes("/framework/skins/console/css/general.css\" >\n<link rel=\"stylesheet\" type=\"text/css\" href=\"");
		block3Bytes = toBytes("/framework/skins/console/css/window.css\" >\n<link rel=\"stylesheet\" type=\"text/css\" href=\"");
		block4Bytes = toBytes("/css/login.css\" >\n</head>\n<body>\n  <div id=\"outer\">\n    <div id=\"header\">\n      <img id=\"console-title\" src=\"");
		block5Bytes = toBytes("/framework/skins/console/images/ConsoleTitle.gif\" alt=\"WebLogic Server Administration Console Help\"/>\n    </div>\n    <div id=\"message\">\n      <div class=\"console-frame\">\n        <div class=\"top\">\n          <div><div>&nbsp;</div></div>\n        </div>\n        <div class=\"middle\">\n          <div class=\"r\">\n            <div class=\"c\"><div class=\"c2\">\n              <div class=\"console-titlebar\">\n                <div class=\"float-container\">\n                  <div class=\"console-titlebar-title-panel\">\n                    ");
		block6Bytes = toBytes("\n                  </div>\n                  <div class=\"console-titlebar-button-panel\">&#160;</div>\n                </div>\n              </div>\n              <div class=\"console-window-content\">\n                <div class=\"message-row\">\n                  ");
		block7Bytes = toBytes("\n                    ");
		block8Bytes = toBytes("\n                  ");
		block9Bytes = toBytes("\n\n                </div>\n              </div>\n            </div></div>\n          </div>\n        </div>\n        <div class=\"bottom\">\n          <div><div>&nbsp;</div></div>\n        </div>\n      </div>\n    </div>\n  </div>\n\n</body>\n</html>\n");
        // Set here so it is ready before any request evaluates an EL expression.
        functionMapper = JspFunctionMapper.getInstance();
	}
}
