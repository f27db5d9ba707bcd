/*
 * Stand-in for the portal framework's servlet that renders a desktop defined in a single
 * .portal file. Here the desktop is defined by the servlet's init parameters:
 *   title        the desktop title
 *   backingFile  class name of the desktop's AbstractJspBacking
 *   defaultPage  the page label used when the request names none (_pageLabel)
 *   page.LABEL   the comma-separated paths of the pages (JSPs) the page LABEL shows, in order
 */
package com.bea.netuix.servlets.manager;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.bea.console.utils.XSSUtils;
import com.bea.netuix.servlets.controls.application.backing.DesktopBackingContext;
import com.bea.netuix.servlets.controls.content.backing.AbstractJspBacking;

public class SingleFileServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        render(request, response);
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        render(request, response);
    }

    /**
     * Runs the backing file, then writes the desktop: its title and each JSP of the requested
     * page, included in order. An unknown page label is a 404.
     */
    protected void render(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        String label = request.getParameter("_pageLabel");
        if (label == null || label.length() == 0) {
            label = getInitParameter("defaultPage");
        }
        String pages = label == null ? null : getInitParameter("page." + label);
        if (pages == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        DesktopBackingContext ctx = new DesktopBackingContext(getInitParameter("title"));
        DesktopBackingContext.setDesktopBackingContext(request, ctx);
        if (!backing().preRender(request, response)) {
            return;
        }
        response.setContentType("text/html; charset=UTF-8");
        PrintWriter w = response.getWriter();
        w.print("<html>\n<head>\n<title>" + XSSUtils.encode(ctx.getTitle()) + "</title>\n</head>\n<body>\n");
        for (String page : pages.split(",")) {
            RequestDispatcher rd = request.getRequestDispatcher(page.trim());
            w.print("<div class=\"portlet\">\n");
            rd.include(request, response);
            w.print("\n</div>\n");
        }
        w.print("</body>\n</html>\n");
    }

    private AbstractJspBacking backing() throws ServletException {
        String name = getInitParameter("backingFile");
        if (name == null) {
            return new AbstractJspBacking() {
                private static final long serialVersionUID = 1L;
            };
        }
        try {
            return (AbstractJspBacking) Class.forName(name, true, Thread.currentThread().getContextClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new ServletException("Cannot create backing file " + name, e);
        }
    }
}
