package com.emc.nw.services;

import javax.servlet.http.HttpSession;

/**
 * Interface with a factory method to get a HttpSession.
 */
public interface HttpSessionProvider {
    /**
     * Creates a session in the application for the current user. Note that this method does not guarantee
     * that a session was created and can return null. The caller should handle the case of returning null
     * 
     * @return the session for the current user.
     */
   HttpSession getHttpSession();
}
