/*
 * Stand-in for the application server's PageContext of compiled pages: scoped attributes, the
 * page writer and its pushed bodies, includes, forwards and the page's error page.
 */
package weblogic.servlet.jsp;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.el.ELContext;
import javax.servlet.RequestDispatcher;
import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.el.ExpressionEvaluator;
import javax.servlet.jsp.el.VariableResolver;
import javax.servlet.jsp.tagext.BodyContent;

public class PageContextImpl extends PageContext {

    private Servlet servlet;
    private ServletRequest request;
    private ServletResponse response;
    private HttpSession session;
    private String errorPageURL;
    private JspWriterImpl pageOut;
    private JspWriter out;
    private final Deque<JspWriter> outs = new ArrayDeque<JspWriter>();
    private final Map<String, Object> pageAttributes = new HashMap<String, Object>();

    public void initialize(Servlet servlet, ServletRequest request, ServletResponse response,
            String errorPageURL, boolean needsSession, int bufferSize, boolean autoFlush) {
        this.servlet = servlet;
        this.request = request;
        this.response = response;
        this.errorPageURL = errorPageURL;
        if (needsSession && request instanceof HttpServletRequest) {
            session = ((HttpServletRequest) request).getSession(true);
        }
        pageOut = new JspWriterImpl(response, bufferSize, autoFlush);
        out = pageOut;
        pageAttributes.put(OUT, out);
        pageAttributes.put(REQUEST, request);
        pageAttributes.put(RESPONSE, response);
        pageAttributes.put(PAGE, servlet);
        pageAttributes.put(PAGECONTEXT, this);
        pageAttributes.put(CONFIG, servlet.getServletConfig());
        pageAttributes.put(APPLICATION, getServletContext());
        if (session != null) {
            pageAttributes.put(SESSION, session);
        }
    }

    /**
     * Sends what the page wrote to the response.
     */
    public void release() {
        try {
            pageOut.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        pageAttributes.clear();
        outs.clear();
    }

    public void setAttribute(String name, Object value) {
        setAttribute(name, value, PAGE_SCOPE);
    }

    public void setAttribute(String name, Object value, int scope) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        if (value == null) {
            removeAttribute(name, scope);
            return;
        }
        switch (scope) {
        case PAGE_SCOPE:
            pageAttributes.put(name, value);
            break;
        case REQUEST_SCOPE:
            request.setAttribute(name, value);
            break;
        case SESSION_SCOPE:
            requireSession().setAttribute(name, value);
            break;
        case APPLICATION_SCOPE:
            getServletContext().setAttribute(name, value);
            break;
        default:
            throw new IllegalArgumentException("scope " + scope);
        }
    }

    public Object getAttribute(String name) {
        return getAttribute(name, PAGE_SCOPE);
    }

    public Object getAttribute(String name, int scope) {
        switch (scope) {
        case PAGE_SCOPE:
            // A null name just finds nothing here, whereas PageContext's contract for getAttribute
            // throws NullPointerException for a null name.
            return pageAttributes.get(name);
        case REQUEST_SCOPE:
            return request.getAttribute(name);
        case SESSION_SCOPE:
            return requireSession().getAttribute(name);
        case APPLICATION_SCOPE:
            return getServletContext().getAttribute(name);
        default:
            throw new IllegalArgumentException("scope " + scope);
        }
    }

    public Object findAttribute(String name) {
        int scope = getAttributesScope(name);
        return scope == 0 ? null : getAttribute(name, scope);
    }

    public void removeAttribute(String name) {
        pageAttributes.remove(name);
        request.removeAttribute(name);
        if (session != null) {
            session.removeAttribute(name);
        }
        getServletContext().removeAttribute(name);
    }

    public void removeAttribute(String name, int scope) {
        switch (scope) {
        case PAGE_SCOPE:
            pageAttributes.remove(name);
            break;
        case REQUEST_SCOPE:
            request.removeAttribute(name);
            break;
        case SESSION_SCOPE:
            requireSession().removeAttribute(name);
            break;
        case APPLICATION_SCOPE:
            getServletContext().removeAttribute(name);
            break;
        default:
            throw new IllegalArgumentException("scope " + scope);
        }
    }

    /**
     * The first scope, from page to application, that holds the name; 0 when none does.
     */
    public int getAttributesScope(String name) {
        if (pageAttributes.get(name) != null) {
            return PAGE_SCOPE;
        }
        if (request.getAttribute(name) != null) {
            return REQUEST_SCOPE;
        }
        if (session != null && session.getAttribute(name) != null) {
            return SESSION_SCOPE;
        }
        if (getServletContext().getAttribute(name) != null) {
            return APPLICATION_SCOPE;
        }
        return 0;
    }

    public Enumeration<String> getAttributeNamesInScope(int scope) {
        switch (scope) {
        case PAGE_SCOPE:
            return Collections.enumeration(pageAttributes.keySet());
        case REQUEST_SCOPE:
            return request.getAttributeNames();
        case SESSION_SCOPE:
            return requireSession().getAttributeNames();
        case APPLICATION_SCOPE:
            return getServletContext().getAttributeNames();
        default:
            throw new IllegalArgumentException("scope " + scope);
        }
    }

    private HttpSession requireSession() {
        if (session == null) {
            throw new IllegalStateException("The page has no session");
        }
        return session;
    }

    public JspWriter getOut() {
        return out;
    }

    public HttpSession getSession() {
        return session;
    }

    public Object getPage() {
        return servlet;
    }

    public ServletRequest getRequest() {
        return request;
    }

    public ServletResponse getResponse() {
        return response;
    }

    public Exception getException() {
        Object t = request.getAttribute(EXCEPTION);
        return t instanceof Exception ? (Exception) t : null;
    }

    public ServletConfig getServletConfig() {
        return servlet.getServletConfig();
    }

    public ServletContext getServletContext() {
        return servlet.getServletConfig().getServletContext();
    }

    public BodyContent pushBody() {
        outs.push(out);
        JspWriterImpl body = new JspWriterImpl(out);
        out = body;
        pageAttributes.put(OUT, out);
        return body;
    }

    public JspWriter popBody() {
        out = outs.pop();
        pageAttributes.put(OUT, out);
        return out;
    }

    public void forward(String relativeUrlPath) throws ServletException, IOException {
        out.clearBuffer();
        dispatcher(relativeUrlPath).forward(request, response);
    }

    public void include(String relativeUrlPath) throws ServletException, IOException {
        include(relativeUrlPath, true);
    }

    public void include(String relativeUrlPath, boolean flush) throws ServletException, IOException {
        if (flush) {
            out.flush();
        }
        dispatcher(relativeUrlPath).include(request, response);
    }

    /**
     * A path without a leading slash is taken relative to this page's own path.
     */
    private RequestDispatcher dispatcher(String url) throws ServletException {
        String path = url;
        if (!url.startsWith("/")) {
            String pagePath = (String) request.getAttribute(RequestDispatcher.INCLUDE_SERVLET_PATH);
            if (pagePath == null) {
                pagePath = ((HttpServletRequest) request).getServletPath();
            }
            path = pagePath.substring(0, pagePath.lastIndexOf('/') + 1) + url;
        }
        RequestDispatcher rd = request.getRequestDispatcher(path);
        if (rd == null) {
            throw new ServletException("No dispatcher for " + path);
        }
        return rd;
    }

    public void handlePageException(Exception e) throws ServletException, IOException {
        handlePageException((Throwable) e);
    }

    /**
     * With an error page, the exception goes to it as the javax.servlet.jsp.jspException request
     * attribute (forwarded to, or included when this page is itself included or the response is
     * committed). Without one, what the page wrote is dropped and the exception is thrown on.
     */
    public void handlePageException(Throwable t) throws ServletException, IOException {
        if (errorPageURL != null && errorPageURL.length() > 0) {
            request.setAttribute(EXCEPTION, t);
            request.setAttribute(RequestDispatcher.ERROR_EXCEPTION, t);
            request.setAttribute(RequestDispatcher.ERROR_EXCEPTION_TYPE, t.getClass());
            request.setAttribute(RequestDispatcher.ERROR_STATUS_CODE, Integer.valueOf(500));
            request.setAttribute(RequestDispatcher.ERROR_MESSAGE, String.valueOf(t.getMessage()));
            request.setAttribute(RequestDispatcher.ERROR_SERVLET_NAME, servlet.getServletConfig().getServletName());
            if (request instanceof HttpServletRequest) {
                request.setAttribute(RequestDispatcher.ERROR_REQUEST_URI, ((HttpServletRequest) request).getRequestURI());
            }
            if (response.isCommitted() || request.getAttribute(RequestDispatcher.INCLUDE_SERVLET_PATH) != null) {
                out.clearBuffer();
                include(errorPageURL, true);
            } else {
                forward(errorPageURL);
            }
            return;
        }
        out.clearBuffer();
        if (t instanceof ServletException) {
            throw (ServletException) t;
        }
        if (t instanceof IOException) {
            throw (IOException) t;
        }
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        throw new ServletException(t);
    }

    /**
     * The compiled pages evaluate their expressions through ELHelper; this runtime has no EL
     * engine of its own.
     */
    public ExpressionEvaluator getExpressionEvaluator() {
        throw new UnsupportedOperationException("No EL engine in this JSP runtime");
    }

    public VariableResolver getVariableResolver() {
        throw new UnsupportedOperationException("No EL engine in this JSP runtime");
    }

    /**
     * This throws, whereas PageContext implementations in a JSP 2.1 container return the page's
     * ELContext.
     */
    public ELContext getELContext() {
        throw new UnsupportedOperationException("No EL engine in this JSP runtime");
    }
}
