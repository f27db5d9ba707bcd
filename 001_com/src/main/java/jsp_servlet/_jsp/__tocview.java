/*
 * Renders the help table-of-contents page. It first gets or creates a ServletHelpBroker in the
 * session and uses a NavigatorsTag to select the "TOC" navigator. The first time a session asks
 * for a given request locale, it iterates a TOCItemTag over the TOC items to fill a HelpTree. It
 * then writes JavaScript that HelpTreeHelper builds from that tree, followed by a hidden post
 * form. The session attributes "helpBroker" and "HelpTree_"+locale carry this state between
 * requests, and any failure is passed to the page context, whose error page is TOCException.jsp.
 */
package jsp_servlet._jsp;

import com.bea.console.utils.XSSUtils;
import com.bea.help.utils.HelpTree;
import com.bea.toc.tools.HelpTreeHelper;
import com.bea.toc.tools.HelpTreeNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.help.ServletHelpBroker;
import javax.help.TOCView;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspTag;

public final class __tocview extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {


  /**
   * Walks from the innermost open tag outward through getParent, calling preDestroy on each one.
   * Classic Tags are also released, and their exceptions are ignored so one failing release does
   * not stop the walk. SimpleTags are only stepped over. This is used on early returns and in the
   * catch block to clean up any tags that are still open.
   */
  private static void releaseTags(
    javax.servlet.jsp.PageContext pageContext, javax.servlet.jsp.tagext.JspTag tagStack
  ) {
    while (tagStack != null) {
      weblogic.servlet.jsp.DependencyInjectionHelper.preDestroy(pageContext, tagStack);
      if (tagStack instanceof javax.servlet.jsp.tagext.Tag) {
        final javax.servlet.jsp.tagext.Tag tmpTag = (javax.servlet.jsp.tagext.Tag)tagStack;
        tagStack = ((javax.servlet.jsp.tagext.Tag)tagStack).getParent();
        try {
          tmpTag.release();
        } catch (Exception ex) { }
      } else {
        tagStack = ((javax.servlet.jsp.tagext.SimpleTag)tagStack).getParent();
      }
    }
  }
  /**
   * Casts the servlet context to StaleChecker and hands it to the static check.
   */
  public boolean _isStale() {
    final boolean _stale = __tocview._staticIsStale(
      (weblogic.servlet.jsp.StaleChecker)this.getServletConfig().getServletContext()
    );
    return _stale;
  }
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker checker) {
    // Returns true when the container reports that the page source no longer matches the values
    // recorded here.
    if (checker.isResourceStale("/jsp/TOCView.jsp",
      1370647476000L, "12.1.2.0.0", "PST8PDT")) return true;
    return false;
  }

  /**
   * Cleared by toBytes when UTF-8 encoding is unsupported; at that point the byte constants are
   * null, and this flag tells the writer at setInitCharacterEncoding not to rely on them.
   */
  private static boolean ENCODED_BYTES_OK = true;

  private static final String ORIGINAL_ENCODING = "UTF-8".intern();

  private static final String F0 = "\n";

  private static byte[] toBytes(String incomingString) {
    try{
      return incomingString.getBytes(ORIGINAL_ENCODING);
    }catch (java.io.UnsupportedEncodingException uee){
      ENCODED_BYTES_OK = false;
      return null;
    }
  }

  /**
   * Each template string is paired with its pre-encoded bytes, so out.write(bytes, string) can
   * emit either form.
   */
  private static final byte[] F0_B = toBytes(F0);
  private static final String F1 = "\n    <!-- create the javascript tree here -->\n         ";
  private static final byte[] F1_B = toBytes(F1);
  private static final String F2 = "\n<form method=\"post\" id=\"HierarchyManagementForm\" name=\"HierarchyManagementForm\"  action=\"";
  private static final byte[] F2_B = toBytes(F2);
  private static final String F3 = "/console-help.portal\">\n      <input type=\"hidden\" name=\"action\" value=\"\" />\n      <input type=\"hidden\" name=\"nodeId\" value=\"\" />\n      <input type=\"hidden\" name=\"_nfpb\" value=\"true\" />\n      ";
  private static final byte[] F3_B = toBytes(F3);
  private static final String F4 = "\n</form>\n";
  private static final byte[] F4_B = toBytes(F4);
  private static weblogic.jsp.internal.jsp.JspFunctionMapper _fnmap_ = weblogic.jsp.internal.jsp.JspFunctionMapper.getInstance();

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    ServletConfig config = getServletConfig();
    config.getServletContext();
    JspTag tagStack = null;
      Object page = this;

    javax.servlet.jsp.PageContext pageContext = null;

    weblogic.servlet.jsp.ByteWriter out;

    final javax.servlet.jsp.JspFactory jspFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
    // The arguments give TOCException.jsp as the error page, ask for a session, and set an
    // 8192-byte buffer with autoflush on.
    pageContext = jspFactory.getPageContext(this, request, response, "TOCException.jsp",true, 8192, true);
    response.setHeader("Content-Type", "text/html; charset=UTF-8");
    out = (weblogic.servlet.jsp.ByteWriter)pageContext.getOut();
    out.setInitCharacterEncoding(ORIGINAL_ENCODING,ENCODED_BYTES_OK);

    // Kept so the catch block can pop any pushed body writers back to the page's own writer.
    final weblogic.servlet.jsp.ByteWriter initial_out = out;
    final HttpSession session = request.getSession(true);

    try {
      out.write(F0_B,F0);
      out.write(F0_B,F0);
      out.write(F0_B,F0);
      out.write(F0_B,F0);
      out.write(F0_B,F0);
      out.write(F0_B,F0);
      out.write(F0_B,F0);

      ServletHelpBroker helpBroker_ =null;
      // Locking the session stops two concurrent requests from each creating a broker and
      // overwriting each other's attribute.
      synchronized (session){

        helpBroker_ = (ServletHelpBroker) pageContext.getAttribute("helpBroker",  PageContext.SESSION_SCOPE);

        if (helpBroker_ ==null){

          helpBroker_ = new ServletHelpBroker();

          pageContext.setAttribute("helpBroker",helpBroker_, PageContext.SESSION_SCOPE);
        }
      }

      out.write(F0_B,F0);

      javax.help.tagext.NavigatorsTag tag1 = null;
      int doTag1 = 0 ;

      if (tag1 == null) {
        tag1 = new javax.help.tagext.NavigatorsTag();
        weblogic.servlet.jsp.DependencyInjectionHelper.inject(pageContext, tag1);
      }
      tag1.setPageContext(pageContext);
      tag1.setParent(null);
      tag1.setHelpBroker(helpBroker_);
      // Makes "TOC" the current navigator. This must happen before getCurrentNavigatorView is cast
      // to TOCView further down.
      tag1.setCurrentNav((String)weblogic.jsp.internal.jsp.utils.JspRuntimeUtils.convertType( "TOC", String.class, "currentNav"));
      tagStack = tag1;
      doTag1 = tag1.doStartTag();
      if (doTag1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        java.lang.String className = (java.lang.String)pageContext.findAttribute("className");
        java.lang.String name = (java.lang.String)pageContext.findAttribute("name");
        java.lang.String tip = (java.lang.String)pageContext.findAttribute("tip");
        java.lang.String iconURL = (java.lang.String)pageContext.findAttribute("iconURL");
        java.lang.Boolean isCurrentNav = (java.lang.Boolean)pageContext.findAttribute("isCurrentNav");
      }
      // If doEndTag returns SKIP_PAGE, the tag is released and the rest of the page is not
      // rendered.
      if (tag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        tagStack =null;
        releaseTags(pageContext,tag1);
        return ;
      }
      tagStack = tag1.getParent();
      weblogic.servlet.jsp.DependencyInjectionHelper.preDestroy(pageContext, tag1);
      tag1.release();

      out.write(F0_B,F0);

      // The request's helpId is passed through XSSUtils.encode before it is used for tree
      // generation and for setCurrentID.
      String helpId =XSSUtils.encode(request.getParameter("helpId"));

      String contextPath =getServletConfig().getServletContext().getContextPath();
      String locale = request.getLocale().toString();
      // Trees are cached per session and per locale, for example under the key "HelpTree_en_US"
      // for a US English request.
      HelpTree helpTree = (HelpTree)session.getAttribute("HelpTree_"+locale);
      if(helpTree==null){
        helpTree = new HelpTree();
        session.setAttribute("HelpTree_"+locale,helpTree);
      }

      TOCView curNav =(TOCView)helpBroker_.getCurrentNavigatorView();

      // The tree is built only when its list is absent. The empty list and maps are installed
      // first, so later requests with the same locale skip this block.
      if(helpTree.getTreeList() ==null){

        ArrayList treeList_ = new ArrayList(); 
        helpTree.setTreeList(treeList_);
        Map treeMap_ =  new HashMap();
        helpTree.setTreeMap(treeMap_);
        Map idMap_ = new HashMap();
        helpTree.setIdMap(idMap_);

        out.write(F0_B,F0);

        javax.help.tagext.TOCItemTag tag2 = null;
        int doTag2 = 0 ;

        if (tag2 == null) {
          tag2 = new javax.help.tagext.TOCItemTag();
          weblogic.servlet.jsp.DependencyInjectionHelper.inject(pageContext, tag2);
        }
        tag2.setPageContext(pageContext);
        tag2.setParent(null);
        tag2.setHelpBroker(helpBroker_);
        tag2.setTocView(curNav);
        tagStack = tag2;
        doTag2 = tag2.doStartTag();
        if (doTag2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          try {
            // A buffered body gets its own BodyContent writer, and the finally block pops it again
            // even if the loop throws.
            if (doTag2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
              out = (weblogic.servlet.jsp.ByteWriter)pageContext.pushBody();
              tag2.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
              tag2.doInitBody();
            }
            // Each pass handles one TOC item exposed as page attributes, and doAfterBody decides
            // whether another item follows.
            do {
              java.lang.String name = (java.lang.String)pageContext.findAttribute("name");
              java.lang.String helpID = (java.lang.String)pageContext.findAttribute("helpID");
              java.lang.String parent = (java.lang.String)pageContext.findAttribute("parent");
              java.lang.String parentID = (java.lang.String)pageContext.findAttribute("parentID");
              java.lang.String node = (java.lang.String)pageContext.findAttribute("node");
              java.lang.String nodeID = (java.lang.String)pageContext.findAttribute("nodeID");
              java.lang.String iconURL = (java.lang.String)pageContext.findAttribute("iconURL");
              java.lang.String iconOpenURL = (java.lang.String)pageContext.findAttribute("iconOpenURL");
              java.lang.String contentURL = (java.lang.String)pageContext.findAttribute("contentURL");
              java.lang.String expansionType = (java.lang.String)pageContext.findAttribute("expansionType");

              out.write(F0_B,F0);

              // the parent's node id is this node id up to its last underscore
              HelpTreeNode parentNode =(HelpTreeNode)treeMap_.get(nodeID.substring(0, nodeID.lastIndexOf("_")));
              // With context path "/console" and helpID "x", the content URL becomes
              // "/console/console-help.portal?_nfpb=true&_pageLabel=page&helpId=x".
              HelpTreeNode helpTreeNode =   new HelpTreeNode(nodeID,name,helpID,contextPath+"/console-help.portal?_nfpb=true&_pageLabel=page&helpId="+helpID,parentNode);

              // The list keeps nodes in item order for rendering, treeMap_ resolves parents by
              // node id, and idMap_ maps each helpID back to its node id.
              treeList_.add(helpTreeNode);
              treeMap_.put(nodeID,helpTreeNode);
              idMap_.put(helpID,nodeID)  ;

              out.write(F0_B,F0);
            } while (tag2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
          }
          finally {
            if (doTag2 == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED){
              out = (weblogic.servlet.jsp.ByteWriter)pageContext.popBody();
            }
          }
        }
        if (tag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          tagStack =null;
          releaseTags(pageContext,tag2);
          return ;
        }
        tagStack = tag2.getParent();
        weblogic.servlet.jsp.DependencyInjectionHelper.preDestroy(pageContext, tag2);
        tag2.release();

        out.write(F0_B,F0);
      }

      // The tree script is rebuilt on every request from the cached list, so the current helpId
      // can affect the output.
      String treeJavaScript =    HelpTreeHelper.generateTree(helpTree.getTreeList(),request,helpId,contextPath);

      out.write(F1_B,F1);
      ((javax.servlet.jsp.JspWriter)out).print(treeJavaScript);
      // The form posts to the context path joined with "/console-help.portal", which comes from
      // F3.
      out.write(F2_B,F2);
      ((javax.servlet.jsp.JspWriter)out).print(request.getContextPath());
      out.write(F3_B,F3);
      // The selectedNodeId hidden field is written only when the request actually carries a
      // helpId.
      if(request.getParameter("helpId")!=null){
        String selectedNodeId =XSSUtils.encode(request.getParameter("helpId"));
        ((javax.servlet.jsp.JspWriter)out).print("<input type=\"hidden\" name=\"selectedNodeId\" value=\""+selectedNodeId+"\" >");
      }
      out.write(F4_B,F4);
      // Moves the broker's current topic to the requested id so that later pages in the session
      // see it.
      if(helpId!=null){
        helpBroker_.setCurrentID(helpId);
      }
    }
    catch (Throwable ex) {
      //set the stack trace for the exception
      ex.setStackTrace(weblogic.jsp.internal.jsp.utils.SMAPUtils.loadSMAP(this.getClass()).processStackTrace(ex.getStackTrace()));
      // A SkipPageException is ignored. Any other throwable first unwinds nested body writers,
      // then releases open tags, and is then forwarded to the error page.
      if (!(ex instanceof javax.servlet.jsp.SkipPageException)){
        while (out != null && out != initial_out) out = (weblogic.servlet.jsp.ByteWriter)pageContext.popBody();
        releaseTags(pageContext, tagStack);
        pageContext.handlePageException(ex);
      }
    }
  }
}
