/*
 * Stand-in for the portal framework's view of the desktop being rendered, as its backing files
 * see it.
 */
package com.bea.netuix.servlets.controls.application.backing;

import javax.servlet.http.HttpServletRequest;

/**
 * The desktop of the current request, kept as a request attribute while it renders.
 */
public class DesktopBackingContext {

    static final String ATTRIBUTE = DesktopBackingContext.class.getName();

    private String title;

    public DesktopBackingContext(String title) {
        this.title = title;
    }

    /**
     * The desktop this request renders, or null when it renders none.
     */
    public static DesktopBackingContext getDesktopBackingContext(HttpServletRequest request) {
        return (DesktopBackingContext) request.getAttribute(ATTRIBUTE);
    }

    /**
     * Makes ctx the desktop of this request.
     */
    public static void setDesktopBackingContext(HttpServletRequest request, DesktopBackingContext ctx) {
        request.setAttribute(ATTRIBUTE, ctx);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
