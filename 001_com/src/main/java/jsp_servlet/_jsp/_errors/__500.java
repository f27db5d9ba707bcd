/*
 * Renders the localized error page for HTTP status 500. _jspService writes fixed UTF-8 markup
 * fragments around the request's context path and three messages taken from the
 * HelpViewerResources bundle. runSetBundle has to run first, because it stores that bundle in page
 * scope as current_bundle, and runTitleMessage and the inline message tag read it back through an
 * expression. Each tag handler is injected, given the shared PageContext, run through its start
 * and end calls, then pre-destroyed and released. A SKIP_PAGE result at any point ends the
 * response early.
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

/**
 *
 * Provides a custom page for HTTP error code 500.
 *
 */


public final class __500 extends JspBase implements StaleIndicator
{

    /**
     * Walks up from the given tag through its parent chain, running the pre-destroy hook on each
     * handler and releasing classic Tag handlers; SimpleTag handlers are only stepped past, since
     * that interface has no release method. A null tag does nothing. Exceptions from release are
     * swallowed so that one failing handler does not stop the rest of the chain from being cleaned
     * up.
     */
    static private void releaseTags(PageContext pageContext, JspTag tag )
    {
        while( tag != null ) {
            DependencyInjectionHelper.preDestroy(pageContext, tag);
            if( tag instanceof Tag ) {
                final Tag t = (Tag)tag;
                tag = t.getParent();
                try { t.release(); } catch( Exception ex ) { }
            } else {
                // Anything that is not a classic Tag is cast to SimpleTag, the other standard kind
                // of tag handler.
                final SimpleTag st = (SimpleTag)tag;
                tag = st.getParent();
            }
        }
    }

    /**
     * The cast means the container's servlet context must implement StaleChecker; the real check
     * is delegated to the static method.
     */
    public boolean _isStale() {
        boolean _result = true;
        StaleChecker _stch = (StaleChecker)(this.getServletConfig().getServletContext());
        _result = _staticIsStale(_stch);
        return _result;
    }

    /**
     * Returns true when the checker reports that the page source at /jsp/errors/500.jsp no longer
     * matches the recorded timestamp, version and time zone given here.
     */
    public static boolean _staticIsStale(StaleChecker _stch) {
      if (
          _stch.isResourceStale("/jsp/errors/500.jsp",1370647477000L,"12.1.2.0.0","PST8PDT")
      ) {
          return true;
      }
      return false;
    }



    /**
     * Declared before the byte fields on purpose: static fields initialize in textual order, so if
     * this initializer ran later it would reset a false already set by getBytes.
     */
    private static boolean encodedBytesOk = true;

    private static final String originalEncoding = "UTF-8".intern();

    private static final String newline = "\n";

    /**
     * Encodes a fragment as UTF-8 for the static byte fields. On failure it returns null and
     * clears encodedBytesOk, which is why every write below passes both the bytes and the String
     * form of the same fragment.
     */
    private static byte[] getBytes(String str) {
        byte[] bytes = null;
        try {
            bytes = str.getBytes(originalEncoding);
        } catch (UnsupportedEncodingException ex) {
            encodedBytesOk = false;
        }
        return bytes;
    }

    private static final byte[] newlineBytes = getBytes(newline);

    /**
     * The markup is cut wherever the context path goes in. Each fragment ending in an open href or
     * src is followed by out.print(contextPath), so with context path /console the next link
     * becomes href="/console/framework/skins/console/css/general.css".
     */
    private static final String htmlHead = "\n"+
            "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n"+
            "<html>\n"+
            "<head>\n"+
            "<meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\" >\n"+
            "<title>500 Internal Server Error - WLS Administration Console Help</title>\n"+
            "<link rel=\"stylesheet\" type=\"text/css\" href=\"";

    private static final byte[] htmlHeadBytes = getBytes(htmlHead);

    private static final String generalCssLink = "/framework/skins/console/css/general.css\" >\n"+
            "<link rel=\"stylesheet\" type=\"text/css\" href=\"";

    private static final byte[] generalCssLinkBytes = getBytes(generalCssLink);

    private static final String windowCssLink = "/framework/skins/console/css/window.css\" >\n"+
            "<link rel=\"stylesheet\" type=\"text/css\" href=\"";

    private static final byte[] windowCssLinkBytes = getBytes(windowCssLink);

    private static final String loginCssLink = "/css/login.css\" >\n"+
            "</head>\n"+
            "<body>\n"+
            "  <div id=\"outer\">\n"+
            "    <div id=\"header\">\n"+
            "      <img id=\"console-title\" src=\"";

    private static final byte[] loginCssLinkBytes = getBytes(loginCssLink);

    /**
     * Ends inside the title panel, where runTitleMessage writes the localized title.
     */
    private static final String titleBarStart = "/framework/skins/console/images/ConsoleTitle.gif\" alt=\"WebLogic Server Administration Console Help\"/>\n"+
            "    </div>\n"+
            "    <div id=\"message\">\n"+
            "      <div class=\"console-frame\">\n"+
            "        <div class=\"top\">\n"+
            "          <div><div>&nbsp;</div></div>\n"+
            "        </div>\n"+
            "        <div class=\"middle\">\n"+
            "          <div class=\"r\">\n"+
            "            <div class=\"c\"><div class=\"c2\">\n"+
            "              <div class=\"console-titlebar\">\n"+
            "                <div class=\"float-container\">\n"+
            "                  <div class=\"console-titlebar-title-panel\">\n"+
            "                    ";

    private static final byte[] titleBarStartBytes = getBytes(titleBarStart);

    /**
     * Ends inside the message row, where the message tag with its nested param writes the
     * explanation text.
     */
    private static final String titleBarEnd = "\n"+
            "                  </div>\n"+
            "                  <div class=\"console-titlebar-button-panel\">&#160;</div>\n"+
            "                </div>\n"+
            "              </div>\n"+
            "              <div class=\"console-window-content\">\n"+
            "                <div class=\"message-row\">\n"+
            "                  ";

    private static final byte[] titleBarEndBytes = getBytes(titleBarEnd);

    /**
     * Written before the param tag and messageIndent after it, on every pass through the message
     * tag's body.
     */
    private static final String paramIndent = "\n"+
            "                    ";

    private static final byte[] paramIndentBytes = getBytes(paramIndent);

    private static final String messageIndent = "\n"+
            "                  ";

    private static final byte[] messageIndentBytes = getBytes(messageIndent);

    /**
     * Closes every element opened by the earlier fragments and ends the document.
     */
    private static final String pageFooter = "\n"+
            "                </div>\n"+
            "              </div>\n"+
            "            </div></div>\n"+
            "          </div>\n"+
            "        </div>\n"+
            "        <div class=\"bottom\">\n"+
            "          <div><div>&nbsp;</div></div>\n"+
            "        </div>\n"+
            "      </div>\n"+
            "    </div>\n"+
            "  </div>\n"+
            "\n"+
            "</body>\n"+
            "</html>\n";

    private static final byte[] pageFooterBytes = getBytes(pageFooter);

    /**
     * Used when evaluating ${current_bundle} so that the expression can resolve functions.
     */
    private static JspFunctionMapper functionMapper = JspFunctionMapper.getInstance();

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        final ServletConfig config = this.getServletConfig();
        config.getServletContext();
        JspTag activeTag = null;
        final JspFactory factory = JspFactory.getDefaultFactory();
        final Object page = this;
        // Requests a session and an 8192-byte autoflushing buffer. Buffering lets the status and
        // cache headers below still be set after a few newlines have been written, because nothing
        // has been committed to the client yet.
        final PageContext pageContext = factory.getPageContext(this, request, response, null, true, 8192, true);
        response.setHeader("Content-Type", "text/html; charset=UTF-8");
        JspWriter out = pageContext.getOut();
        // Assumes the container's writer is a ByteWriter, so that pre-encoded fragments can be
        // written directly.
        ByteWriter byteWriter = (ByteWriter) out;
        byteWriter.setInitCharacterEncoding(originalEncoding, encodedBytesOk);

        // Kept so the catch block can pop any body writers that the message tag pushed and get
        // back to the page writer.
        JspWriter originalOut = out;
        request.getSession(true);

        try {
            byteWriter.write(newlineBytes, newline);
            byteWriter.write(newlineBytes, newline);
            // Must come before any message tag, since it stores the bundle as current_bundle. A
            // true result means SKIP_PAGE, so the method stops with only newlines written.
            if (runSetBundle(request, response, pageContext, activeTag, null)) return;
            byteWriter.write(newlineBytes, newline);
            final String contextPath = request.getContextPath();
            // The no-cache headers together with an Expires value of 0, which is the epoch, keep
            // clients from reusing this error response. The status is set here, before the
            // buffered body goes out.
            response.setHeader("Cache-Control", "no-cache");
            response.setHeader("Pragma", "no-cache");
            response.setDateHeader("Expires", 0);
            response.setStatus(500);
            byteWriter.write(newlineBytes, newline);
            byteWriter.write(htmlHeadBytes, htmlHead);
            out.print(contextPath);
            byteWriter.write(generalCssLinkBytes, generalCssLink);
            out.print(contextPath);
            byteWriter.write(windowCssLinkBytes, windowCssLink);
            out.print(contextPath);
            byteWriter.write(loginCssLinkBytes, loginCssLink);
            out.print(contextPath);
            byteWriter.write(titleBarStartBytes, titleBarStart);
            // Writes the localized title into the title panel opened by titleBarStart; a true
            // result again means SKIP_PAGE.
            if (runTitleMessage(request, response, pageContext, activeTag, null)) return;
            byteWriter.write(titleBarEndBytes, titleBarEnd);
            {
                // This message tag has a nested param whose value is the context path. For a
                // bundle pattern containing {0}, a context path of /console fills that
                // placeholder. A start result of 0 skips the body; a start result of 2 buffers the
                // body into a BodyContent.
                final MessageTag __jsp_taghandler_2 = new MessageTag();
                DependencyInjectionHelper.inject(pageContext, __jsp_taghandler_2);
                final PageContext pageContext_2 = pageContext;
                __jsp_taghandler_2.setPageContext(pageContext_2);
                __jsp_taghandler_2.setParent(null);
                __jsp_taghandler_2.setKey((String)JspRuntimeUtils.convertType("consolehelp.500.exception", String.class, "key"));
                __jsp_taghandler_2.setBundle((LocalizationContext)ELHelper.evaluate("${current_bundle}", LocalizationContext.class, pageContext, functionMapper));
                activeTag = __jsp_taghandler_2;
                final int evalDoTag_2 = __jsp_taghandler_2.doStartTag();
                if (evalDoTag_2 != 0) {
                    try {
                        if (evalDoTag_2 == 2) {
                            // Both out and byteWriter are reassigned so that the indent writes
                            // inside the body go into the tag's buffer and not onto the page.
                            out = pageContext.pushBody();
                            byteWriter = (ByteWriter) out;
                            __jsp_taghandler_2.setBodyContent((BodyContent) out);
                            __jsp_taghandler_2.doInitBody();
                        }
                        // The body repeats while doAfterBody returns 2, and each pass adds one
                        // param to the enclosing message.
                        do {
                            byteWriter.write(paramIndentBytes, paramIndent);
                            {
                                final ParamTag __jsp_taghandler_3 = new ParamTag();
                                DependencyInjectionHelper.inject(pageContext, __jsp_taghandler_3);
                                final PageContext pageContext_3 = pageContext;
                                __jsp_taghandler_3.setPageContext(pageContext_3);
                                __jsp_taghandler_3.setParent(__jsp_taghandler_2);
                                __jsp_taghandler_3.setValue(contextPath);
                                activeTag = __jsp_taghandler_3;
                                final int evalDoTag_3 = __jsp_taghandler_3.doStartTag();
                                // A result of 5 is SKIP_PAGE. releaseTags climbs from the param to
                                // the message tag, so both are cleaned up before returning, and
                                // the finally block still pops the body.
                                if (__jsp_taghandler_3.doEndTag() == 5) {
                                    activeTag = null;
                                    releaseTags(pageContext, __jsp_taghandler_3);
                                    return;
                                }
                                // Once the param is done, the message tag becomes the active tag
                                // again, so an exception after this point releases the right
                                // chain.
                                activeTag = __jsp_taghandler_3.getParent();
                                DependencyInjectionHelper.preDestroy(pageContext, __jsp_taghandler_3);
                                __jsp_taghandler_3.release();
                            }
                            byteWriter.write(messageIndentBytes, messageIndent);
                        } while (__jsp_taghandler_2.doAfterBody() == 2);
                    }
                    finally {
                        // Runs on normal exit, early return or exception, restoring the page
                        // writer whenever a body was pushed, so later output reaches the response.
                        if (evalDoTag_2 == 2) {
                            out = pageContext.popBody();
                            byteWriter = (ByteWriter) out;
                        }
                    }
                }
                // The message is formatted and written when the end tag runs, after the body has
                // been popped, so it lands in the page writer.
                if (__jsp_taghandler_2.doEndTag() == 5) {
                    activeTag = null;
                    releaseTags(pageContext, __jsp_taghandler_2);
                    return;
                }
                activeTag = __jsp_taghandler_2.getParent();
                DependencyInjectionHelper.preDestroy(pageContext, __jsp_taghandler_2);
                __jsp_taghandler_2.release();
            }
            byteWriter.write(pageFooterBytes, pageFooter);
        }
        catch( Throwable t) {
            // Maps stack frames of this servlet back to positions in the page source through its
            // source map before the exception is reported.
            t.setStackTrace(
              SMAPUtils.loadSMAP(this.getClass()).processStackTrace(t.getStackTrace())
            );
            // A SkipPageException simply ends the page with whatever output exists; every other
            // Throwable goes to the page's error handling.
            if (!(t instanceof SkipPageException)) {
                // Pops every pushed body so that the error handler writes to the original page
                // writer.
                while (out != null && out != originalOut) {
                  out = pageContext.popBody();
                }
                // activeTag is null or the inline message or param tag at this point. The helper
                // methods only change their own local copy, so their tags are not included here.
                releaseTags(pageContext, activeTag);
                pageContext.handlePageException( t );
            }
        }    }

    /**
     * Creates the bundle tag that loads HelpViewerResources into page-scoped current_bundle. It
     * returns true only when the end tag asks to skip the rest of the page, and it throws if the
     * start tag asks for a buffered body.
     */
    private boolean runSetBundle(ServletRequest request, ServletResponse response, PageContext pageContext, JspTag activeTag, JspTag parent) throws java.lang.Throwable {

        JspTag currentTag = activeTag;
        JspWriter out = pageContext.getOut();
        ByteWriter byteWriter = (ByteWriter) out;
        {
            final SetBundleTag __jsp_taghandler_1 = new SetBundleTag();
            DependencyInjectionHelper.inject(pageContext, __jsp_taghandler_1);
            final PageContext pageContext_1 = pageContext;
            __jsp_taghandler_1.setPageContext(pageContext_1);
            // The caller passes null, so this tag has no parent.
            JspRuntimeUtils.setParentForClassicTag(__jsp_taghandler_1, parent);
            __jsp_taghandler_1.setBasename((String)JspRuntimeUtils.convertType("HelpViewerResources", String.class, "basename"));
            __jsp_taghandler_1.setVar((String)JspRuntimeUtils.convertType("current_bundle", String.class, "var"));
            __jsp_taghandler_1.setScope((String)JspRuntimeUtils.convertType("page", String.class, "scope"));
            currentTag = __jsp_taghandler_1;
            final int evalDoTag_1 = __jsp_taghandler_1.doStartTag();
            if (evalDoTag_1 != 0) {
                if (evalDoTag_1 == 2) {
                    // A SetBundleTag has no body to buffer, so a result of 2 is treated as an
                    // error, which _jspService's catch block then handles.
                    throw new JspTagException("Since tag class org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");
                }
            }
            if (__jsp_taghandler_1.doEndTag() == 5) {
                currentTag = null;
                releaseTags(pageContext, __jsp_taghandler_1);
                return true;
            }
            currentTag = __jsp_taghandler_1.getParent();
            DependencyInjectionHelper.preDestroy(pageContext, __jsp_taghandler_1);
            __jsp_taghandler_1.release();
        }
        return false;
    }

    /**
     * Writes the localized title for key consolehelp.500.title from the bundle stored by
     * runSetBundle. The tag has no body, so the start result is not used, and the end tag writes
     * to the page writer, because no body is pushed at this point. It returns true only on
     * SKIP_PAGE.
     */
    private boolean runTitleMessage(ServletRequest request, ServletResponse response, PageContext pageContext, JspTag activeTag, JspTag parent) throws java.lang.Throwable {

        JspTag currentTag = activeTag;
        JspWriter out = pageContext.getOut();
        ByteWriter byteWriter = (ByteWriter) out;
        {
            final MessageTag __jsp_taghandler_1 = new MessageTag();
            DependencyInjectionHelper.inject(pageContext, __jsp_taghandler_1);
            final PageContext pageContext_1 = pageContext;
            __jsp_taghandler_1.setPageContext(pageContext_1);
            JspRuntimeUtils.setParentForClassicTag(__jsp_taghandler_1, parent);
            __jsp_taghandler_1.setKey((String)JspRuntimeUtils.convertType("consolehelp.500.title", String.class, "key"));
            __jsp_taghandler_1.setBundle((LocalizationContext)ELHelper.evaluate("${current_bundle}", LocalizationContext.class, pageContext, functionMapper));
            currentTag = __jsp_taghandler_1;
            final int evalDoTag_1 = __jsp_taghandler_1.doStartTag();
            if (__jsp_taghandler_1.doEndTag() == 5) {
                currentTag = null;
                releaseTags(pageContext, __jsp_taghandler_1);
                return true;
            }
            currentTag = __jsp_taghandler_1.getParent();
            DependencyInjectionHelper.preDestroy(pageContext, __jsp_taghandler_1);
            __jsp_taghandler_1.release();
        }
        return false;
    }

}
