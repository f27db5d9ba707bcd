package com.bea.help.lifecycle;

import javax.help.ServletHelpBroker;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * This listener sets up and tears down the HelpBroker object that is
 * bound to this current session.
 */
public class InitServletHelpBroker implements HttpSessionListener,
                                              ServletContextListener {

    /**
     * A single field shared by every session this listener sees. It holds only the most recently
     * created broker; each session keeps its own broker in its "helpBroker" attribute.
     */
    private ServletHelpBroker helpBroker;

    /**
     * Called when the servlet context gets initialized.
     */
    public void contextInitialized(ServletContextEvent evt) {
	evt.getServletContext();
    }

    /**
     * Called when the servlet context gets destroyed.
     */
    public void contextDestroyed(ServletContextEvent evt) {
    }

    /**
     * Creates a new session, which includes a new ServletHelpBroker for
     * this user.
     */
    public void sessionCreated(HttpSessionEvent evt) {
	ServletHelpBroker broker = new ServletHelpBroker();
	helpBroker = broker;
	HttpSession session = evt.getSession();
	// GeneralBackingFile replaces this same "helpBroker" attribute on every render.
	session.setAttribute("helpBroker", broker);
    }

    /**
     * Destroys the session's ServletHelpBroker.
     */
    public void sessionDestroyed(HttpSessionEvent evt) {
	// Clears the field only. The session attribute goes away with the session.
	helpBroker = null;
    }
}
