/*
 * Renders the help viewer's error fragment for a failed content request. It reads the thrown
 * exception from the request's javax.servlet.jsp.jspException attribute and picks one of three
 * messages by the exception's type. _jspService writes fixed UTF-8 template blocks in order and
 * calls tag handlers between them. setbundleTag has to run first, because it stores the
 * HelpViewerResources bundle under the page-scope name current_bundle, and both message tags read
 * that name back through ${current_bundle}. A handler returns true when its tag ends with
 * SKIP_PAGE, and _jspService then returns at once without writing the remaining blocks.
 */
package jsp_servlet._jsp;

import com.bea.help.utils.ConsoleHelpException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.help.BadIDException;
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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.taglibs.standard.tag.rt.fmt.MessageTag;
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

public final class __contentexception extends JspBase implements StaleIndicator  {


	/**
	 * Walks from the given tag up through getParent and calls preDestroy on each tag. Classic Tag
	 * instances also get release(), while SimpleTag instances are only passed over to their
	 * parent. A null tag makes the loop do nothing.
	 */
	private static void release(PageContext pageContext, JspTag t) {
		while(t != null) {
			DependencyInjectionHelper.preDestroy(pageContext,t);
        	if(t instanceof Tag) {
	    		Tag tmp = (Tag) t;
				// The parent is read before release() because release resets the tag's state,
				// after which the chain could no longer be followed.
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

	/**
	 * The servlet context must be a StaleChecker, or the cast fails. The check itself lives in the
	 * static _staticIsStale so it can also run without an instance.
	 */
	public boolean _isStale() {
		StaleChecker sci = (StaleChecker)getServletConfig().getServletContext();
		boolean _stale = _staticIsStale(sci);
		return _stale;
	}

public static boolean _staticIsStale(StaleChecker sci) {
    // Asks the checker whether /jsp/ContentException.jsp differs from the recorded modification
    // time, server version string and time zone.
    if (sci.isResourceStale("/jsp/ContentException.jsp",1370647477000L , "12.1.2.0.0", "PST8PDT")) {
        return true;
    }
    return false;
}


	/**
	 * Static fields initialize in textual order, so this flag becomes true before the byte arrays
	 * below call toBytes. If it were declared after them, its initializer would overwrite a false
	 * set during encoding.
	 */
	private static boolean encodedBytesOk = true;
	/**
	 * Must also precede the byte arrays: a call to intern() is not a compile-time constant, so
	 * toBytes would read null if this were initialized later.
	 */
	private static final String ORIGINAL_ENCODING = "UTF-8".intern();

	// Encodes a template block; on failure the writer falls back to the string form.
	private static byte[] toBytes(String block) {
		try {
			return block.getBytes(ORIGINAL_ENCODING);
		} catch (UnsupportedEncodingException u) {
			// The flag is static, so one failing block clears it for the whole class, and
			// _jspService passes it to setInitCharacterEncoding on every request.
			encodedBytesOk = false;
			return null;
		}
	}

	// Escapes text for HTML element content and quoted attribute values.
	private static String escapeHtml(String text) {
		// Null passes through unchanged; out.print then writes the text "null", as JspWriter.print
		// does for a null string.
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				// Each character is handled once, so existing entities are escaped again: "a&lt;b"
				// becomes "a&amp;lt;b".
				case '&': sb.append("&amp;"); break;
				// Numeric references cover both quote styles, so say "x" becomes say
				// &#034;x&#034;.
				case '"': sb.append("&#034;"); break;
				// Apostrophes are escaped too, so the result also stays inside a value quoted with
				// single quotes: it's becomes it&#039;s.
				case '\'': sb.append("&#039;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Template blocks are written in this order: s0 twice, then s1, then s2+s3, s4+s3 or s4+s5+s6
	 * depending on the exception branch, and s7 last.
	 */
	private static final String s0 = "\n";
	private static final String s1 = "\n\n<div>\n  <p><br>\n    ";
	private static final String s2 = "    \n      ";
	private static final String s3 = "\n    ";
	private static final String s4 = "\n      ";
	private static final String s5 = "\n      <c:out value=\"";
	private static final String s6 = "\" />\n    ";
	private static final String s7 = "\n  <br></p>\n</div>\n<div id=topictext>\n  <p></p>\n</div>";

	/**
	 * Each byte array is the UTF-8 form of the string with the same number, and every write call
	 * passes the matching pair together.
	 */
	private static final byte[] b0 = toBytes(s0);
	private static final byte[] b1 = toBytes(s1);
	private static final byte[] b2 = toBytes(s2);
	private static final byte[] b3 = toBytes(s3);
	private static final byte[] b4 = toBytes(s4);
	private static final byte[] b5 = toBytes(s5);
	private static final byte[] b6 = toBytes(s6);
	private static final byte[] b7 = toBytes(s7);


	/**
	 * Shared by all requests; passed to ELHelper when the message tags resolve ${current_bundle}.
	 */
	private static JspFunctionMapper functionMapper= JspFunctionMapper.getInstance();


	public void _jspService(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

 	ServletConfig config = getServletConfig();
    config.getServletContext();
	JspTag __activeTag = null;

	Object page = this;
	// The arguments request no error page, a session, an 8192-character buffer and automatic
	// flushing. Because no error page is named, handlePageException below has no page of its own
	// to forward to.
	PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,null, true, 8192, true);
	// Declares UTF-8 to match the encoding of the template byte arrays.
	response.setHeader("Content-Type","text/html; charset=UTF-8");
	JspWriter out = pageContext.getOut();
	// The cast assumes the container's writer is a ByteWriter. It runs before the try block, so a
	// ClassCastException here bypasses the page's own error handling.
	ByteWriter bytewriter = (ByteWriter)out;

	bytewriter.setInitCharacterEncoding(ORIGINAL_ENCODING, encodedBytesOk);
	JspWriter originalOut = out;
	request.getSession(true);
	// The container stores an error page's exception under this standard attribute. When the page
	// is requested directly the value is null, which fails both instanceof tests and selects the
	// last branch.
	Throwable exception = (Throwable)request.getAttribute("javax.servlet.jsp.jspException");
	try {

	bytewriter.write(b0, s0);


bytewriter.write(b0, s0);
// Runs before any message tag so that current_bundle already exists in page scope when they
// evaluate it.
if(handleSetbundleTag(request, response, pageContext, __activeTag, null)) { return; }
bytewriter.write(b1, s1);

    // BadIDException gets the localized badid.exception text, and ConsoleHelpException shows its
    // own escaped message. Anything else, including null, gets the global.exception text followed
    // by the escaped message.
    if(exception instanceof BadIDException) {
    
bytewriter.write(b2, s2);
if(handleBad_idmessageTag(request, response, pageContext, __activeTag, null)) { return; }
bytewriter.write(b3, s3);
} else if(exception instanceof ConsoleHelpException) {
bytewriter.write(b4, s4);
// The message comes from the exception and lands in HTML, so it is escaped; a message a<b appears
// as a&lt;b.
out.print( escapeHtml(exception.getMessage()) );
bytewriter.write(b3, s3);
} else {
bytewriter.write(b4, s4);
if(handleGlobal_messageTag(request, response, pageContext, __activeTag, null)) { return; }
// s5 and s6 wrap the message in double quotes, which is why escapeHtml also turns " into &#034;: a
// message say "x" stays inside one balanced quoted value.
bytewriter.write(b5, s5);
// The EL expression is evaluated against the page context as a String, then escaped before
// writing.
out.write(escapeHtml((String) ELHelper.evaluate("${exception.message}",java.lang.String.class,pageContext,null)) );
bytewriter.write(b6, s6);
}
// Closing markup, written on every branch unless a tag handler returned true.
bytewriter.write(b7, s7);
}
	catch (Throwable t) {
	    // Rewrites the stack trace to JSP source positions using the class's SMAP data before the
	    // throwable is handled.
	    t.setStackTrace(SMAPUtils.loadSMAP(this.getClass()).processStackTrace(t.getStackTrace()));
	    // A SkipPageException only ends page output, so it is dropped without any error handling.
	    if(!(t instanceof SkipPageException)) {
			// Pops nested body writers until the page's own writer is current again, so error
			// output goes to the original stream.
			while(out != null && out != originalOut) {
				out = pageContext.popBody();
			}
			// Releases the tag chain __activeTag points to, then hands the throwable to the page
			// context's exception handling.
			release(pageContext, __activeTag);
			pageContext.handlePageException(t);
		}
    }
}
	/**
	 * Forwards unchanged to setbundleTag; its boolean result is what _jspService checks for
	 * SKIP_PAGE.
	 */
	private boolean handleSetbundleTag(ServletRequest request,ServletResponse response,PageContext pageContext,JspTag __activeTag,JspTag _parent) throws Throwable {
		return setbundleTag(request,response,pageContext,__activeTag,_parent);
	}


// Returns true when the tag asks to skip the rest of the page.
private boolean setbundleTag(javax.servlet.ServletRequest request,javax.servlet.ServletResponse response,javax.servlet.jsp.PageContext pageContext,javax.servlet.jsp.tagext.JspTag activeTag,javax.servlet.jsp.tagext.JspTag _parent) throws Throwable {

	JspTag _ajspx_activeTag = activeTag;
	JspWriter out = pageContext.getOut();
    ByteWriter bytewriter = (ByteWriter)out;

      SetBundleTag setBundleTag_0 = null;

		int _jspx_eval_fmt_setbundle_0=0;

			if (setBundleTag_0==null) {

		      	// A fresh tag is created on each call, and injection runs on it before any
		      	// attribute is set.
		      	setBundleTag_0 = new SetBundleTag();
		      	org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag tmpTag = setBundleTag_0;
		      	DependencyInjectionHelper.inject(pageContext,tmpTag);
			}
			setBundleTag_0.setPageContext(pageContext);
			// The parent passed in is null from _jspService; release() follows this link later.
			JspRuntimeUtils.setParentForClassicTag(setBundleTag_0, _parent);

       	// Each attribute is a string literal run through convertType with String as the requested
       	// type.
       	setBundleTag_0.setBasename((String) JspRuntimeUtils.convertType("HelpViewerResources",java.lang.String.class, "basename"));

       	setBundleTag_0.setVar((String) JspRuntimeUtils.convertType( "current_bundle",java.lang.String.class, "var"));

       	// Page scope keeps the stored bundle to this rendering of this page, where the message
       	// tags read it.
       	setBundleTag_0.setScope((String) JspRuntimeUtils.convertType( "page",java.lang.String.class, "scope"));

		_ajspx_activeTag = setBundleTag_0;

			// Any value other than SKIP_BODY is checked. A return of 2
			// (BodyTag.EVAL_BODY_BUFFERED) raises JspTagException because this tag is not a
			// BodyTag. No body is evaluated in either case.
			_jspx_eval_fmt_setbundle_0 = setBundleTag_0.doStartTag();
			if ( _jspx_eval_fmt_setbundle_0 != Tag.SKIP_BODY) {
			 	if (_jspx_eval_fmt_setbundle_0 == 2) throw new JspTagException("Since tag class org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
			}
			// On SKIP_PAGE the tag and its ancestors are released, and true tells _jspService to
			// stop writing.
			if (setBundleTag_0.doEndTag() ==
			Tag.SKIP_PAGE) {
				_ajspx_activeTag = null;
				release(pageContext,setBundleTag_0);

				return true;
			}

	// On a normal end only this tag gets preDestroy and release, and false lets the page continue.
	_ajspx_activeTag = setBundleTag_0.getParent();
			DependencyInjectionHelper.preDestroy(pageContext,setBundleTag_0);
		setBundleTag_0.release();
		return false;

}
	private boolean handleBad_idmessageTag(ServletRequest request,ServletResponse response,PageContext pageContext,JspTag __activeTag,JspTag _parent) throws Throwable {
		return badIdMessageTag(request,response,pageContext,__activeTag,_parent);
	}


// Returns true when the tag asks to skip the rest of the page.
private boolean badIdMessageTag(javax.servlet.ServletRequest request,javax.servlet.ServletResponse response,javax.servlet.jsp.PageContext pageContext,javax.servlet.jsp.tagext.JspTag activeTag,javax.servlet.jsp.tagext.JspTag _parent) throws Throwable {

	JspTag _ajspx_activeTag = activeTag;
	JspWriter out = pageContext.getOut();
    ByteWriter bytewriter = (ByteWriter)out;

      MessageTag messageTag_1 = null;

		int _jspx_eval_fmt_message_1=0;

			if (messageTag_1==null) {

		      	messageTag_1 = new MessageTag();
		      	org.apache.taglibs.standard.tag.rt.fmt.MessageTag tmpTag = messageTag_1;
		      	DependencyInjectionHelper.inject(pageContext,tmpTag);
			}
			messageTag_1.setPageContext(pageContext);
			JspRuntimeUtils.setParentForClassicTag(messageTag_1, _parent);

       	// Looks up badid.exception in the bundle; with no var set, the message text goes to the
       	// current output.
       	messageTag_1.setKey((String) JspRuntimeUtils.convertType("badid.exception",java.lang.String.class, "key"));

        // The bundle comes from current_bundle, so this tag depends on setbundleTag having run
        // earlier in the same request.
        messageTag_1.setBundle((LocalizationContext) ELHelper.evaluate("${current_bundle}",javax.servlet.jsp.jstl.fmt.LocalizationContext.class,pageContext,functionMapper));

		_ajspx_activeTag = messageTag_1;

			// No body is evaluated for this tag, so only doEndTag's result decides whether the
			// page continues.
			_jspx_eval_fmt_message_1 = messageTag_1.doStartTag();
			if (messageTag_1.doEndTag() ==
			Tag.SKIP_PAGE) {
				_ajspx_activeTag = null;
				release(pageContext,messageTag_1);

				return true;
			}

	_ajspx_activeTag = messageTag_1.getParent();
			DependencyInjectionHelper.preDestroy(pageContext,messageTag_1);
		messageTag_1.release();
		return false;

}
	private boolean handleGlobal_messageTag(ServletRequest request,ServletResponse response,PageContext pageContext,JspTag __activeTag,JspTag _parent) throws Throwable {
		return globalMessageTag(request,response,pageContext,__activeTag,_parent);
	}


// Returns true when the tag asks to skip the rest of the page.
private boolean globalMessageTag(javax.servlet.ServletRequest request,javax.servlet.ServletResponse response,javax.servlet.jsp.PageContext pageContext,javax.servlet.jsp.tagext.JspTag activeTag,javax.servlet.jsp.tagext.JspTag _parent) throws Throwable {

	JspTag _ajspx_activeTag = activeTag;
	JspWriter out = pageContext.getOut();
    ByteWriter bytewriter = (ByteWriter)out;

      MessageTag messageTag_3 = null;

		int _jspx_eval_fmt_message_3=0;

			if (messageTag_3==null) {

		      	messageTag_3 = new MessageTag();
		      	org.apache.taglibs.standard.tag.rt.fmt.MessageTag tmpTag = messageTag_3;
		      	DependencyInjectionHelper.inject(pageContext,tmpTag);
			}
			messageTag_3.setPageContext(pageContext);
			JspRuntimeUtils.setParentForClassicTag(messageTag_3, _parent);

       	// Same steps as badIdMessageTag, except that the key is global.exception.
       	messageTag_3.setKey((String) JspRuntimeUtils.convertType("global.exception",java.lang.String.class, "key"));

        messageTag_3.setBundle((LocalizationContext) ELHelper.evaluate("${current_bundle}",javax.servlet.jsp.jstl.fmt.LocalizationContext.class,pageContext,functionMapper));

		_ajspx_activeTag = messageTag_3;

			// As in the bad-id handler, only doEndTag's result matters; a SKIP_PAGE here also
			// suppresses the escaped message and s7.
			_jspx_eval_fmt_message_3 = messageTag_3.doStartTag();
			if (messageTag_3.doEndTag() ==
			Tag.SKIP_PAGE) {
				_ajspx_activeTag = null;
				release(pageContext,messageTag_3);

				return true;
			}

	_ajspx_activeTag = messageTag_3.getParent();
			DependencyInjectionHelper.preDestroy(pageContext,messageTag_3);
		messageTag_3.release();
		return false;

}
}
