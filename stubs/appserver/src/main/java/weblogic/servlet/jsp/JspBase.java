/*
 * Stand-in for the application server's base class of compiled JSP pages: runs a page as a plain
 * servlet and installs this runtime's JspFactory.
 */
package weblogic.servlet.jsp;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.HttpJspPage;
import javax.servlet.jsp.JspFactory;

public abstract class JspBase extends HttpServlet implements HttpJspPage {

    private static final long serialVersionUID = 1L;

    /**
     * The pages are compiled for this runtime, so its factory is the default one, even where a
     * container brought a JSP engine of its own.
     */
    public void init(ServletConfig config) throws ServletException {
        synchronized (JspFactory.class) {
            if (!(JspFactory.getDefaultFactory() instanceof JspFactoryImpl)) {
                JspFactory.setDefaultFactory(new JspFactoryImpl());
            }
        }
        super.init(config);
        jspInit();
    }

    public void destroy() {
        jspDestroy();
    }

    public void jspInit() {
    }

    public void jspDestroy() {
    }

    /**
     * Runs the page, then sends what it wrote: the page contexts it opened are released whether it
     * ends normally or not.
     */
    protected void service(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        int mark = JspFactoryImpl.mark();
        try {
            _jspService(request, response);
        } finally {
            JspFactoryImpl.releaseFrom(mark);
        }
    }

    public abstract void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException;
}
