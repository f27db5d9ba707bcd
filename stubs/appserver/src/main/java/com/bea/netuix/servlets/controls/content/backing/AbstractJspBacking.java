/*
 * Stand-in for the portal framework's backing file base class: code a portal desktop runs before
 * it renders its pages.
 */
package com.bea.netuix.servlets.controls.content.backing;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class AbstractJspBacking implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Called before the desktop renders; false stops the rendering of its pages.
     */
    public boolean preRender(HttpServletRequest request, HttpServletResponse response) {
        return true;
    }
}
