/*
 * Renders the help search panel: a GET form that resubmits the searchQuery parameter to the help
 * search page, then, when a query is present, a script that fills a client-side search list with
 * the results of the JavaHelp search. A ServletHelpBroker kept in the session under "helpBroker"
 * links the steps. A NavigatorsTag runs first with currentNav set to "Search", and afterwards the
 * broker's current navigator view is cast to SearchView and handed to a SearchTOCItemTag. That
 * tag's body repeats once per result it exposes through page attributes. Static text is written
 * from UTF-8 byte blocks prepared when the class loads.
 */
package jsp_servlet._jsp;

import com.bea.console.utils.XSSUtils;
import com.bea.help.utils.HelpUtilities;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.help.SearchView;
import javax.help.ServletHelpBroker;
import javax.help.tagext.NavigatorsTag;
import javax.help.tagext.SearchTOCItemTag;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;

import weblogic.jsp.internal.jsp.JspFunctionMapper;
import weblogic.jsp.internal.jsp.utils.JspRuntimeUtils;
import weblogic.jsp.internal.jsp.utils.SMAPUtils;
import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.DependencyInjectionHelper;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;

public final class __searchview extends JspBase implements StaleIndicator {

    // Releases the given tag and every ancestor above it.
    private static void _releaseTags(PageContext pageContext, JspTag t) {
        while (t != null) {
            DependencyInjectionHelper.preDestroy(pageContext, t);
            // Tag and SimpleTag each declare their own getParent, so each kind is cast on its own
            // branch and a chain may mix both; only a classic Tag has release.
            if (t instanceof Tag) {
                Tag tmp = (Tag) t;
                // The parent is read before release runs, so the walk does not depend on what
                // release leaves in the tag, and a failing release is swallowed so the ancestors
                // are still released.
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

    /**
     * The servlet context must implement StaleChecker or the cast throws ClassCastException; the
     * work is delegated to the static check.
     */
    public boolean _isStale() {
        boolean _stale = _staticIsStale(
            (StaleChecker) getServletConfig().getServletContext());
        return _stale;
    }

    public static boolean _staticIsStale(StaleChecker sci) {
        // The checker compares the page source at this path against the recorded time stamp,
        // release string and time zone.
        if (sci.isResourceStale(
            "/jsp/SearchView.jsp", 1370647477000L, "12.1.2.0.0", "PST8PDT")) {
            return true;
        }
        return false;
    }

    private static boolean _WL_ENCODED_BYTES_OK = true;
    private static final String _WL_ORIGINAL_ENCODING = "UTF-8".intern();
    /**
     * Each static block is encoded once, when the class loads; if UTF-8 is unsupported the block
     * becomes null and the shared flag turns false. The flag is handed to the writer at the start
     * of each request, and every write call supplies both the bytes and the String.
     */
    private static byte[] _getBytes(String block) {
        try {
            return block.getBytes(_WL_ORIGINAL_ENCODING);
        } catch ( UnsupportedEncodingException u ) {
            _WL_ENCODED_BYTES_OK = false;
            return null;
        }
    }
    private static final String _wl_block0 ="\n";
	private static final byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );

    private static final String _wl_block1 ="\n<script type=\"text/javascript\" src=\"navtree/searchlist.js\"></script>\n\n<form method=\"GET\" name=\"search\" action=\"?_nfpb=true&_pageLabel=ConsoleHelpSearchPage&console-help-SearchView.jsp\">\n<input type=\"hidden\" name=\"_nfpb\" value=\"true\">\n<input type=\"hidden\" name=\"_pageLabel\" value=\"ConsoleHelpSearchPage\">\n<label>";
	private static final byte[]  _wl_block1Bytes = _getBytes( _wl_block1 );

    private static final String _wl_block2 ="</label>\n<input type=\"text\" name=\"searchQuery\" value=\"";
	private static final byte[]  _wl_block2Bytes = _getBytes( _wl_block2 );

    private static final String _wl_block3 ="\" >\n<input type=\"button\" name=\"Search\" value=\"";
	private static final byte[]  _wl_block3Bytes = _getBytes( _wl_block3 );

    private static final String _wl_block4 ="\"  class=\"formButton\" onClick=\"javascript: document.search.submit();\">\n</form>\n\n";
	private static final byte[]  _wl_block4Bytes = _getBytes( _wl_block4 );

    private static final String _wl_block5 ="\n<script>\nsearchList = new SearchList(\"searchList\", 24, \"#ccccff\");\n";
	private static final byte[]  _wl_block5Bytes = _getBytes( _wl_block5 );

    private static final String _wl_block6 ="\nsearchList.addNode(\"";
	private static final byte[]  _wl_block6Bytes = _getBytes( _wl_block6 );

    private static final String _wl_block7 ="\",\"";
	private static final byte[]  _wl_block7Bytes = _getBytes( _wl_block7 );

    private static final String _wl_block8 ="\" );\n";
	private static final byte[]  _wl_block8Bytes = _getBytes( _wl_block8 );

    private static final String _wl_block9 ="\nsearchList.drawList('";
	private static final byte[]  _wl_block9Bytes = _getBytes( _wl_block9 );

    private static final String _wl_block10 ="');\nsearchList.refreshList();\nsearchList.selectFromHelpID('";
	private static final byte[]  _wl_block10Bytes = _getBytes( _wl_block10 );

    private static final String _wl_block11 ="');\n</script>\n";
	private static final byte[]  _wl_block11Bytes = _getBytes( _wl_block11 );




    private static JspFunctionMapper _jspx_fnmap = JspFunctionMapper.getInstance();



    public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
    {
        ServletConfig config = this.getServletConfig();

        config.getServletContext();
        Object page = this;
        JspWriter out = null;

        // The arguments are: no error page URL, a session, an 8192-byte buffer and autoflush on.
        PageContext pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response, null, true, 8192, true);

        JspTag _activeTag = null;

        response.setHeader("Content-Type","text/html; charset=UTF-8");
        out = pageContext.getOut();
        // The page writer must be a ByteWriter, because the static blocks are written through
        // byte-array writes.
        ByteWriter byteWriter = (ByteWriter)out;
        byteWriter.setInitCharacterEncoding(_WL_ORIGINAL_ENCODING,_WL_ENCODED_BYTES_OK);
        // The starting writer is kept so that the error path can pop any pushed body buffers back
        // down to it.
        JspWriter _originalOut = out;
        HttpSession session = request.getSession(true);

        try {

            ServletHelpBroker helpBroker = null;
            // The broker is read and, if absent, created and stored while holding the session's
            // lock, so the check and the store are not split by another request that locks the
            // same session object.
            synchronized(session) {
                helpBroker = (javax.help.ServletHelpBroker)pageContext.getAttribute("helpBroker", PageContext.SESSION_SCOPE);

                if(helpBroker == null){
                    helpBroker = new javax.help.ServletHelpBroker();
                    pageContext.setAttribute("helpBroker", helpBroker, PageContext.SESSION_SCOPE);
                }

            }
            byteWriter.write( _wl_block0Bytes, _wl_block0);



            byteWriter.write( _wl_block0Bytes, _wl_block0);


            byteWriter.write( _wl_block0Bytes, _wl_block0);


            byteWriter.write( _wl_block0Bytes, _wl_block0);


            byteWriter.write( _wl_block0Bytes, _wl_block0);


    // A missing searchQuery becomes the empty string, and a present one is passed through
    // XSSUtils.encode. This encoded form is both echoed into the input's value attribute and
    // passed to the search tag as the query.
    String query = request.getParameter("searchQuery");
    
    if(query != null){
      query = XSSUtils.encode(query);
    }else{
      query = "";
    }
    
    // Both labels come from the HelpViewerResources bundle, with the request passed in.
    String searchString = HelpUtilities.getMessage(request, "HelpViewerResources", "search.field.label");
    String goString = HelpUtilities.getMessage(request, "HelpViewerResources", "button.go.label");
  

            byteWriter.write( _wl_block0Bytes, _wl_block0);



{ // <javax.help.tagext.NavigatorsTag>
    NavigatorsTag navigatorsTag = null;
    int navigatorsResult = 0;
    if (navigatorsTag == null) {
      navigatorsTag = new javax.help.tagext.NavigatorsTag();
      DependencyInjectionHelper.inject(pageContext, navigatorsTag);
      
    }

    // set pageContext
    navigatorsTag.setPageContext(pageContext);

    // set parent
    navigatorsTag.setParent(null);

    // set helpBroker
    navigatorsTag.setHelpBroker(helpBroker);

    // set currentNav
    navigatorsTag.setCurrentNav((java.lang.String) JspRuntimeUtils.convertType("Search", java.lang.String.class, "currentNav"));


    _activeTag = navigatorsTag;
    // Unless doStartTag returns SKIP_BODY, the do-while(false) body runs exactly once; it only
    // reads the attributes the tag exposes and writes nothing.
    navigatorsResult = navigatorsTag.doStartTag();


    if (navigatorsResult != Tag.SKIP_BODY) {

    String className=null;
    String name=null;
    String tip=null;
    String iconURL=null;
    Boolean isCurrentNav=null;

        do {
    className = (java.lang.String) pageContext.findAttribute("className");
    name = (java.lang.String) pageContext.findAttribute("name");
    tip = (java.lang.String) pageContext.findAttribute("tip");
    iconURL = (java.lang.String) pageContext.findAttribute("iconURL");
    isCurrentNav = (java.lang.Boolean) pageContext.findAttribute("isCurrentNav");

        } while (false);

    }

    // SKIP_PAGE stops the page: the tag chain is released and nothing after this point is written.
    if (navigatorsTag.doEndTag() == Tag.SKIP_PAGE) {
      _activeTag = null;
      _releaseTags(pageContext, navigatorsTag);
      return;
    }

    _activeTag = navigatorsTag.getParent();

    DependencyInjectionHelper.preDestroy(pageContext, navigatorsTag);
    navigatorsTag.release();

} // </javax.help.tagext.NavigatorsTag>
            // The form holds the label, a text input prefilled with the encoded query, and a
            // button whose script submits the form.
            byteWriter.write( _wl_block1Bytes, _wl_block1);

            out.print(String.valueOf(searchString));
             byteWriter.write( _wl_block2Bytes, _wl_block2);

            out.print(String.valueOf(query));
             byteWriter.write( _wl_block3Bytes, _wl_block3);

            out.print(String.valueOf(goString));
             byteWriter.write( _wl_block4Bytes, _wl_block4);

  
    // helpId is encoded here and only used later, in the selectFromHelpID call.
    String helpId = XSSUtils.encode(request.getParameter("helpId"));
    
    String noResultsMsg = HelpUtilities.getMessage(request, "HelpViewerResources", "consolehelp.search.noresults.found");
    if(query != null){
      SearchView curNav;
      // The cast needs the broker's current view to be a SearchView; otherwise the
      // ClassCastException reaches the page's Throwable handler.
      curNav = (SearchView)helpBroker.getCurrentNavigatorView();
    
  

            byteWriter.write( _wl_block5Bytes, _wl_block5);



{ // <javax.help.tagext.SearchTOCItemTag>
    SearchTOCItemTag searchTocItemTag = null;
    int searchTocItemResult = 0;
    if (searchTocItemTag == null) {
      searchTocItemTag = new javax.help.tagext.SearchTOCItemTag();
      DependencyInjectionHelper.inject(pageContext, searchTocItemTag);
      
    }

    // set pageContext
    searchTocItemTag.setPageContext(pageContext);

    // set parent
    searchTocItemTag.setParent(null);

    // set searchView
    searchTocItemTag.setSearchView(curNav);

    // set helpBroker
    searchTocItemTag.setHelpBroker(helpBroker);

    // set query
    searchTocItemTag.setQuery(query);


    _activeTag = searchTocItemTag;
    searchTocItemResult = searchTocItemTag.doStartTag();


    if (searchTocItemResult != Tag.SKIP_BODY) {

    String name=null;
    String helpID=null;
    String confidence=null;
    String hits=null;
    String contentURL=null;
    String hitBoundries=null;

        try {
          // For EVAL_BODY_BUFFERED, output goes into a pushed BodyContent, and byteWriter is
          // re-pointed at it so that static blocks and out.print land in the same buffer.
          if (searchTocItemResult == BodyTag.EVAL_BODY_BUFFERED) {
              out = pageContext.pushBody();
              byteWriter = (weblogic.servlet.jsp.ByteWriter)out;
              searchTocItemTag.setBodyContent((BodyContent) out);
              searchTocItemTag.doInitBody();
          }

        // Each pass reads the current hit from page attributes, and the loop repeats while
        // doAfterBody returns EVAL_BODY_AGAIN.
        do {
    name = (java.lang.String) pageContext.findAttribute("name");
    helpID = (java.lang.String) pageContext.findAttribute("helpID");
    confidence = (java.lang.String) pageContext.findAttribute("confidence");
    hits = (java.lang.String) pageContext.findAttribute("hits");
    contentURL = (java.lang.String) pageContext.findAttribute("contentURL");
    hitBoundries = (java.lang.String) pageContext.findAttribute("hitBoundries");

            byteWriter.write( _wl_block0Bytes, _wl_block0);


          // Only hits with a non-blank helpID add output; for example name Servers, confidence
          // 0.8, hits 3, helpID x and contentURL u give
          // searchList.addNode("Servers","0.8","3","x","u" ); on its own line.
          if(helpID != null && helpID.trim().length() > 0){

            byteWriter.write( _wl_block6Bytes, _wl_block6);

            out.print(String.valueOf(name));
             byteWriter.write( _wl_block7Bytes, _wl_block7);

            out.print(String.valueOf(confidence));
             byteWriter.write( _wl_block7Bytes, _wl_block7);

            out.print(String.valueOf(hits));
             byteWriter.write( _wl_block7Bytes, _wl_block7);

            out.print(String.valueOf(helpID));
             byteWriter.write( _wl_block7Bytes, _wl_block7);

            out.print(String.valueOf(contentURL));
             byteWriter.write( _wl_block8Bytes, _wl_block8);

          }

            byteWriter.write( _wl_block0Bytes, _wl_block0);

        } while (searchTocItemTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        } finally {
          // The finally block pops the buffer even when the body throws, so out and byteWriter
          // point back at the enclosing writer.
          if (searchTocItemResult == BodyTag.EVAL_BODY_BUFFERED) {
              out = pageContext.popBody();
              byteWriter = (weblogic.servlet.jsp.ByteWriter)out;
          }
        }

    }

    if (searchTocItemTag.doEndTag() == Tag.SKIP_PAGE) {
      _activeTag = null;
      _releaseTags(pageContext, searchTocItemTag);
      return;
    }

    _activeTag = searchTocItemTag.getParent();

    DependencyInjectionHelper.preDestroy(pageContext, searchTocItemTag);
    searchTocItemTag.release();

} // </javax.help.tagext.SearchTOCItemTag>
            // After all hits, the list is drawn with the no-results message, refreshed, and the
            // entry matching helpId is selected.
            byteWriter.write( _wl_block9Bytes, _wl_block9);

            out.print(String.valueOf(noResultsMsg));
             byteWriter.write( _wl_block10Bytes, _wl_block10);

            out.print(String.valueOf(helpId));
             byteWriter.write( _wl_block11Bytes, _wl_block11);

    }
            byteWriter.write( _wl_block0Bytes, _wl_block0);

        } catch (Throwable throwable) {
            // Stack frames are rewritten through the class's SMAP so that they refer to lines of
            // the page source.
            throwable.setStackTrace(
                SMAPUtils.loadSMAP(
                    getClass()).processStackTrace(throwable.getStackTrace()));
            // SkipPageException ends the request quietly; any other throwable first unwinds pushed
            // body buffers and releases the active tag chain, then goes to handlePageException.
            if (!(throwable instanceof SkipPageException)){
                while (out != null && out != _originalOut)
                    out = pageContext.popBody();
                _releaseTags(pageContext, _activeTag);
                pageContext.handlePageException(throwable);
            }
        }

    }

}
