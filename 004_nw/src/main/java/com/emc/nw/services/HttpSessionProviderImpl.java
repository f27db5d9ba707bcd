/*
 * Returns the session of the servlet request bound to the current thread through Spring's
 * RequestContextHolder, or null when no request is bound, such as on a timer thread.
 */
package com.emc.nw.services;

import javax.servlet.http.HttpSession;

import org.springframework.stereotype.Service;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Default implementation of HttpSessionProvider that takes the session from the current request.
 */
@Service
public class HttpSessionProviderImpl implements HttpSessionProvider {

    @Override
    public HttpSession getHttpSession() {
        HttpSession httpSession = null;
        try {
            ServletRequestAttributes attr = (ServletRequestAttributes) RequestContextHolder
                    .currentRequestAttributes();
            // getSession() with no argument creates a session when the request has none yet.
            httpSession = attr.getRequest().getSession();
        } catch (IllegalStateException e) {
            // ignore, getHttpSession returns null
        }
        return httpSession;
    }
}
