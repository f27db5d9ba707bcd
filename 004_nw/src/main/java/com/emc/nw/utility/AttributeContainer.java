/*
 * Stores and reads named attributes in the current HTTP session when the provider returns one, and
 * otherwise in an in-memory map held by this component. Each of the get, set and remove methods
 * re-checks for a session on every call, so a value written without a session is not visible once
 * a session exists, and the reverse.
 */
package com.emc.nw.utility;

import com.emc.nw.services.HttpSessionProvider;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Without a scope annotation this is a Spring singleton, so the fallback map is shared by all
 * callers that have no session.
 */
@Component
public class AttributeContainer {

    @Autowired
    private HttpSessionProvider     httpSessionProvider;
    /**
     * Used only when no HTTP session is available.
     */
    private Map<String, Object>  alternativeMap = new HashMap<String, Object>(0);

    public Object getAttribute(String name) {
        HttpSession httpSession = getHttpSession();
        if (httpSession != null) {
            return httpSession.getAttribute(name);
        } else {
            return alternativeMap.get(name);
        }
    }

    private HttpSession getHttpSession() {
        HttpSession httpSession = null;
        if (httpSessionProvider != null) {
            httpSession = httpSessionProvider.getHttpSession();
        }
        return httpSession;
    }

    public void setAttribute(String name, Object object) {
        HttpSession httpSession = getHttpSession();
        if (httpSession != null) {
            httpSession.setAttribute(name, object);
        } else {
            alternativeMap.put(name, object);
        }
    }

    public void removeAttribute(String name) {
        HttpSession httpSession = getHttpSession();
        if (httpSession != null) {
            httpSession.removeAttribute(name);
        } else {
            alternativeMap.remove(name);
        }
    }

    /**
     * Returns null when there is no session, even if the fallback map holds attributes.
     */
    public String getSessionId() {
        String httpSessionId = null;
        HttpSession httpSession = getHttpSession();
        if (httpSession != null) {
            httpSessionId = httpSession.getId();
        }
        return httpSessionId;
    }
}
