/*
 * Stand-in for the application server's JspFactory: makes the PageContexts compiled pages ask
 * for and releases them when the page's service ends.
 */
package weblogic.servlet.jsp;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspApplicationContext;
import javax.servlet.jsp.JspEngineInfo;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

/**
 * The pages never release their PageContext themselves, so each one made on a thread is kept
 * there until JspBase.service ends the page that asked for it.
 */
public class JspFactoryImpl extends JspFactory {

    private static final ThreadLocal<Deque<PageContext>> OPEN = new ThreadLocal<Deque<PageContext>>() {
        protected Deque<PageContext> initialValue() {
            return new ArrayDeque<PageContext>();
        }
    };

    public PageContext getPageContext(Servlet servlet, ServletRequest request, ServletResponse response,
            String errorPageURL, boolean needsSession, int buffer, boolean autoflush) {
        PageContextImpl pc = new PageContextImpl();
        pc.initialize(servlet, request, response, errorPageURL, needsSession, buffer, autoflush);
        OPEN.get().push(pc);
        return pc;
    }

    public void releasePageContext(PageContext pc) {
        OPEN.get().remove(pc);
        pc.release();
    }

    /**
     * How many page contexts are open on this thread.
     */
    static int mark() {
        return OPEN.get().size();
    }

    /**
     * Releases, newest first, the page contexts opened on this thread since mark was taken.
     */
    static void releaseFrom(int mark) {
        Deque<PageContext> open = OPEN.get();
        while (open.size() > mark) {
            open.pop().release();
        }
    }

    public JspEngineInfo getEngineInfo() {
        return new JspEngineInfo() {
            public String getSpecificationVersion() {
                return "2.2";
            }
        };
    }

    public JspApplicationContext getJspApplicationContext(ServletContext context) {
        throw new UnsupportedOperationException("No EL engine in this JSP runtime");
    }
}
