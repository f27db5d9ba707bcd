/*
 * Renders an HTML 503 Service Unavailable page. _jspService marks the response non-cacheable with
 * status 503, then writes fixed markup chunks mixed with the request's context path and two
 * localized messages. Each chunk is held both as a string and as a UTF-8 byte array built at class
 * load, and every write hands both forms to the page's ByteWriter. invokeSetBundleTag must run
 * first because it stores a bundle in page scope as current_bundle, which invokeTitleTag and
 * invokeExceptionTag read back through EL. Each invoke method returns true when its tag ends the
 * page, and _jspService then returns at once.
 */
package jsp_servlet._jsp._errors;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.taglibs.standard.tag.rt.fmt.MessageTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag;

import weblogic.jsp.internal.jsp.JspFunctionMapper;
import weblogic.jsp.internal.jsp.utils.JspRuntimeUtils;
import weblogic.jsp.internal.jsp.utils.SMAPUtils;
import weblogic.servlet.jsp.DependencyInjectionHelper;
import weblogic.servlet.jsp.ELHelper;
import weblogic.servlet.jsp.JspBase;

public final class __503 extends JspBase implements weblogic.servlet.jsp.StaleIndicator {

  /**
   * Walks from t up through its ancestors, running preDestroy on each tag and releasing classic
   * tags; a null t does nothing, and errors from release are swallowed so the rest of the chain is
   * still cleaned up.
   */
  private static void _releaseTags(PageContext pageContext, JspTag t) {
    while (t != null) {
      DependencyInjectionHelper.preDestroy(pageContext, t);
      if (t instanceof Tag) {
        Tag tmp = (Tag) t;
        // The parent is read before release() so the walk can continue even if releasing clears
        // the tag's parent link.
        t = ((Tag)t).getParent();
        try {
          tmp.release();
        } catch (Exception e) {
          // ignore
        }
      } else {
        // SimpleTag has no release method, so a simple tag is only passed over on the way up the
        // chain.
        t = ((SimpleTag)t).getParent();
      }
    }
  }


  /**
   * Casts the servlet context to a StaleChecker, so this only works in a container whose context
   * implements that interface.
   */
  public boolean _isStale() {
    boolean stale = _staticIsStale((weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext());
    return stale;
  }
  /**
   * Asks the checker about the fixed page path against the recorded timestamp, version and time
   * zone strings, and returns its verdict unchanged.
   */
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    if(checker.isResourceStale("/jsp/errors/503.jsp",1370647476000L, "12.1.2.0.0", "PST8PDT"))
      return true;

    return false;
  }

  /**
   * Declared before the byte-array fields on purpose: static initializers run in textual order, so
   * a later declaration would reset a false set by _getBytes back to true.
   */
  private static boolean encodedBytesOk = true;
  private static final String originalEncoding = "UTF-8".intern();
  private static final String text0 =
    "\n";
  /**
   * Returns the UTF-8 bytes of s, or null with encodedBytesOk cleared if the encoding is
   * unsupported; that flag is passed on to the writer in _jspService.
   */
  private static byte[] _getBytes(String s) {
    try {
      return s.getBytes(originalEncoding);
    } catch (java.io.UnsupportedEncodingException e) {
      encodedBytesOk = false;
      return null;
    }
  }
  private static final byte[] text0Bytes =
      _getBytes(text0);
  private static final String text1 =
    "\n" +
    "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n" +
    "<html>\n" +
    "<head>\n" +
    "<meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\" >\n" +
    "<title>503 Service Unavailable - WLS Administration Console Help</title>\n" +
    "<link rel=\"stylesheet\" type=\"text/css\" href=\"";
  private static final byte[] text1Bytes =
      _getBytes(text1);
  private static final String text2 =
    "/framework/skins/console/css/general.css\" >\n" +
    "<link rel=\"stylesheet\" type=\"text/css\" href=\"";
  private static final byte[] text2Bytes =
      _getBytes(text2);
  private static final String text3 =
    "/framework/skins/console/css/window.css\" >\n" +
    "<link rel=\"stylesheet\" type=\"text/css\" href=\"";
  private static final byte[] text3Bytes =
      _getBytes(text3);
  private static final String text4 =
    "/css/login.css\" >\n" +
    "</head>\n" +
    "<body>\n" +
    "  <div id=\"outer\">\n" +
    "    <div id=\"header\">\n" +
    "      <img id=\"console-title\" src=\"";
  private static final byte[] text4Bytes =
      _getBytes(text4);
  private static final String text5 =
    "/framework/skins/console/images/ConsoleTitle.gif\" alt=\"WebLogic Server Administration Console Help\"/>\n" +
    "    </div>\n" +
    "    <div id=\"message\">\n" +
    "      <div class=\"console-frame\">\n" +
    "        <div class=\"top\">\n" +
    "          <div><div>&nbsp;</div></div>\n" +
    "        </div>\n" +
    "        <div class=\"middle\">\n" +
    "          <div class=\"r\">\n" +
    "            <div class=\"c\"><div class=\"c2\">\n" +
    "              <div class=\"console-titlebar\">\n" +
    "                <div class=\"float-container\">\n" +
    "                  <div class=\"console-titlebar-title-panel\">\n" +
    "                    ";
  private static final byte[] text5Bytes =
      _getBytes(text5);
  private static final String text6 =
    "\n" +
    "                  </div>\n" +
    "                  <div class=\"console-titlebar-button-panel\">&#160;</div>\n" +
    "                </div>\n" +
    "              </div>\n" +
    "              <div class=\"console-window-content\">\n" +
    "                <div class=\"message-row\">\n" +
    "                  ";
  private static final byte[] text6Bytes =
      _getBytes(text6);
  private static final String text7 =
    "\n" +
    "                </div>\n" +
    "              </div>\n" +
    "            </div></div>\n" +
    "          </div>\n" +
    "        </div>\n" +
    "        <div class=\"bottom\">\n" +
    "          <div><div>&nbsp;</div></div>\n" +
    "        </div>\n" +
    "      </div>\n" +
    "    </div>\n" +
    "  </div>\n" +
    "\n" +
    "</body>\n" +
    "</html>\n";
  private static final byte[] text7Bytes =
      _getBytes(text7);
  private static JspFunctionMapper _jspx_fnmap = JspFunctionMapper.getInstance();

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {
    ServletConfig config     = getServletConfig();
    config.getServletContext();
    JspTag activeTag = null;
    JspWriter out = null;
    Object page = this;
    // Arguments mean: no error page URL, a session is needed, an 8192-character buffer and
    // auto-flush on.
    PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(
                  this, request, response,
                  null, true, 8192, true);
    response.setHeader("Content-Type", "text/html; charset=UTF-8");
    out = pageContext.getOut();
    // The cast assumes the container's JspWriter is a ByteWriter; the byte-array writes below
    // depend on it.
    final weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;
    _bw.setInitCharacterEncoding(originalEncoding, encodedBytesOk);
    JspWriter _originalOut = out;

    // Creates a session if the request has none, even though this page reads nothing from it.
    request.getSession(true);
    try {

      _bw.write(text0Bytes, text0);
      _bw.write(text0Bytes, text0);

      // Must run before the two message tags, since it puts the current_bundle variable they
      // evaluate into page scope.
      if (this.invokeSetBundleTag(request, response, pageContext, activeTag, null))
        return;
      _bw.write(text0Bytes, text0);
      String contextPath;
      contextPath = request.getContextPath();
      // Headers and the status can still change after the newlines above were written, because
      // output sits in the 8192-character buffer and the response is not yet committed. An Expires
      // date of 0 is the epoch, which caches treat as already expired.
      response.setHeader("Cache-Control", "no-cache");
      response.setHeader("Pragma", "no-cache");
      response.setDateHeader("Expires", 0);
      response.setStatus(503);
      _bw.write(text0Bytes, text0);
      _bw.write(text1Bytes, text1);
      // Fills the href opened at the end of text1, so links resolve under the web app's root: a
      // context path of "/help" yields "/help/framework/skins/console/css/general.css", and a root
      // deployment with an empty path yields "/framework/skins/...".
      out.print( contextPath );
      _bw.write(text2Bytes, text2);
      out.print( contextPath );
      _bw.write(text3Bytes, text3);
      out.print( contextPath );
      _bw.write(text4Bytes, text4);
      out.print( contextPath );
      _bw.write(text5Bytes, text5);
      // The title message is written between text5 and text6, inside the title panel div.
      if (this.invokeTitleTag(request, response, pageContext, activeTag, null))
        return;
      _bw.write(text6Bytes, text6);
      // The explanatory message is written into the message-row div, before text7 closes the page.
      if (this.invokeExceptionTag(request, response, pageContext, activeTag, null))
        return;
      _bw.write(text7Bytes, text7);
    }

    catch (Throwable e) {
      // Map Java line numbers back to JSP line numbers
      e.setStackTrace(SMAPUtils.loadSMAP(this.getClass()).
                      processStackTrace(e.getStackTrace()));
      // A SkipPageException ends the page quietly; everything else is cleaned up and handed to the
      // page context.
      if (!(e instanceof javax.servlet.jsp.SkipPageException)) {
        // Unwind any nested body writers back to the page writer
        while (out != null && out != _originalOut)
          out = pageContext.popBody();
        // Releases the tag chain starting from activeTag so injected resources are cleaned up
        // before the exception is handled.
        this._releaseTags(pageContext, activeTag);
        pageContext.handlePageException(e);
      }
    }
  }

  /**
   * Configures a JSTL setBundle tag with base name HelpViewerResources, stored as current_bundle
   * in page scope, then runs its start and end steps and reports whether the rest of the page must
   * be skipped.
   */
  private boolean invokeSetBundleTag(ServletRequest request, ServletResponse response, PageContext pageContext, JspTag activeTag, JspTag parent)
    throws Throwable {
      JspTag currentTag = activeTag;

      JspWriter out = pageContext.getOut();
      final weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;

      SetBundleTag _jsp_webTag1 = null;
      int SetBundleTagAction1;

      if (_jsp_webTag1 == null) {
        _jsp_webTag1 = new org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag();
        DependencyInjectionHelper.inject(pageContext, _jsp_webTag1);
      }
      _jsp_webTag1.setPageContext(pageContext);
      JspRuntimeUtils.setParentForClassicTag(_jsp_webTag1, parent);
      _jsp_webTag1.setBasename((String)JspRuntimeUtils.convertType("HelpViewerResources", String.class, "basename"));
      _jsp_webTag1.setVar((String)JspRuntimeUtils.convertType("current_bundle", String.class, "var"));
      _jsp_webTag1.setScope((String)JspRuntimeUtils.convertType("page", String.class, "scope"));
      currentTag = _jsp_webTag1;

      SetBundleTagAction1 = _jsp_webTag1.doStartTag();
      // The tag has no body in this page, so any start result other than EVAL_BODY_BUFFERED simply
      // falls through to doEndTag.
      if (SetBundleTagAction1 != Tag.SKIP_BODY) {
        if (SetBundleTagAction1 == BodyTag.EVAL_BODY_BUFFERED)
          throw new javax.servlet.jsp.JspTagException("Since tag class org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag does not implement BodyTag, it cannot return BodyTag.EVAL_BODY_BUFFERED");

      }
      // SKIP_PAGE means nothing more may be written; the tag chain is released and true tells
      // _jspService to return.
      if (_jsp_webTag1.doEndTag() == Tag.SKIP_PAGE) {
        currentTag = null;
        _releaseTags(pageContext, _jsp_webTag1);
        return true;
      }
      // Normal path: the tag is destroyed and released here, and false lets the page carry on.
      currentTag = _jsp_webTag1.getParent();
      DependencyInjectionHelper.preDestroy(pageContext, _jsp_webTag1);
      _jsp_webTag1.release();

      return false;
    }


  /**
   * Writes the localized title text for key consolehelp.503.title to the current writer, since the
   * message tag is given no var to store it in.
   */
  private boolean invokeTitleTag(ServletRequest request, ServletResponse response, PageContext pageContext, JspTag activeTag, JspTag parent)
    throws Throwable {
      JspTag currentTag = activeTag;

      JspWriter out = pageContext.getOut();
      final weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;

      MessageTag _jsp_webTag2 = null;
      int MessageTagAction2;

      if (_jsp_webTag2 == null) {
        _jsp_webTag2 = new org.apache.taglibs.standard.tag.rt.fmt.MessageTag();
        DependencyInjectionHelper.inject(pageContext, _jsp_webTag2);
      }
      _jsp_webTag2.setPageContext(pageContext);
      JspRuntimeUtils.setParentForClassicTag(_jsp_webTag2, parent);
      _jsp_webTag2.setKey((String)JspRuntimeUtils.convertType("consolehelp.503.title", String.class, "key"));
      // Reads the bundle that invokeSetBundleTag put in page scope; if that step had not run, the
      // variable would be absent here.
      _jsp_webTag2.setBundle((javax.servlet.jsp.jstl.fmt.LocalizationContext )ELHelper.evaluate("${current_bundle}", javax.servlet.jsp.jstl.fmt.LocalizationContext.class, pageContext, _jspx_fnmap));
      currentTag = _jsp_webTag2;

      MessageTagAction2 = _jsp_webTag2.doStartTag();
      // Same end-of-tag handling as invokeSetBundleTag: SKIP_PAGE releases the chain and returns
      // true, otherwise the tag is released and false is returned.
      if (_jsp_webTag2.doEndTag() == Tag.SKIP_PAGE) {
        currentTag = null;
        _releaseTags(pageContext, _jsp_webTag2);
        return true;
      }
      currentTag = _jsp_webTag2.getParent();
      DependencyInjectionHelper.preDestroy(pageContext, _jsp_webTag2);
      _jsp_webTag2.release();

      return false;
    }


  /**
   * Writes the localized body text for key consolehelp.503.exception from the same current_bundle,
   * following the same start, end and release steps as invokeTitleTag.
   */
  private boolean invokeExceptionTag(ServletRequest request, ServletResponse response, PageContext pageContext, JspTag activeTag, JspTag parent)
    throws Throwable {
      JspTag currentTag = activeTag;

      JspWriter out = pageContext.getOut();
      final weblogic.servlet.jsp.ByteWriter _bw = (weblogic.servlet.jsp.ByteWriter) out;

      MessageTag _jsp_webTag3 = null;
      int MessageTagAction3;

      if (_jsp_webTag3 == null) {
        _jsp_webTag3 = new org.apache.taglibs.standard.tag.rt.fmt.MessageTag();
        DependencyInjectionHelper.inject(pageContext, _jsp_webTag3);
      }
      _jsp_webTag3.setPageContext(pageContext);
      JspRuntimeUtils.setParentForClassicTag(_jsp_webTag3, parent);
      _jsp_webTag3.setKey((String)JspRuntimeUtils.convertType("consolehelp.503.exception", String.class, "key"));
      _jsp_webTag3.setBundle((javax.servlet.jsp.jstl.fmt.LocalizationContext )ELHelper.evaluate("${current_bundle}", javax.servlet.jsp.jstl.fmt.LocalizationContext.class, pageContext, _jspx_fnmap));
      currentTag = _jsp_webTag3;

      MessageTagAction3 = _jsp_webTag3.doStartTag();
      if (_jsp_webTag3.doEndTag() == Tag.SKIP_PAGE) {
        currentTag = null;
        _releaseTags(pageContext, _jsp_webTag3);
        return true;
      }
      currentTag = _jsp_webTag3.getParent();
      DependencyInjectionHelper.preDestroy(pageContext, _jsp_webTag3);
      _jsp_webTag3.release();

      return false;
    }
}
