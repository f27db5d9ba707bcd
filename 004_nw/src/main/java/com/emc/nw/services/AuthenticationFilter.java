package com.emc.nw.services;

import javax.servlet.Filter;

/**
 * Base of the request filters that check who calls the REST services. A subclass verifies each
 * request in doFilter and passes it on down the chain only when it is authenticated.
 */
public abstract class AuthenticationFilter implements Filter {
}
