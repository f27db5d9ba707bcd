package com.emc.nw.business;

import com.emc.nw.common.nwrestapi.impl.GlobalApi;
import com.emc.nw.common.nwrestapi.impl.InternalApi;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;
import com.emc.nw.services.CommonBaseWS;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.auth.AuthenticationException;
import org.springframework.stereotype.Service;

/**
 * Business class for NetWorker validate credentials
 * 
 *
 */
@Service
public class NwConnectBusiness extends CommonBaseWS {

	private static final Log log = LogFactory.getLog(NwConnectBusiness.class);
	private static final String NETWORKER_CONNECT_SERVLET_PATH = "networker/session/connect";
	private final GlobalApi globalAdapter = new GlobalApi();
	private final InternalApi internalAdapter = new InternalApi();
	protected HttpServletRequest request;

	/**
	 * Empty constructor
	 */
	public NwConnectBusiness() {
	}

	/**
	 * Creates HTTP session for client accessing nw-ws
	 * 
	 * @param request
	 *            Request from the client trying to access nw-ws
	 * @return returns session id used by client for further communication
	 * @throws AuthenticationException
	 */
	public String sessionConnect(HttpServletRequest request) throws AuthenticationException {
		// A missing header gives null, which is passed on unchanged.
		String nwUser = request.getHeader("nw-user");
		String nwPass = request.getHeader("nw-pass");
		log.debug("Authenticating through NW.");
		// NetWorker is contacted at the local address and port that received this request.
		boolean loginSuccess = performLogin(request.getLocalAddr(), nwUser, nwPass, request.getLocalPort());
		nwPass = null; // dropping the reference to the password
		if (loginSuccess) {
			// A session is created only after a successful login, and its id is the token for
			// later calls. A session the client brings to the connect is replaced by a new one;
			// /auth/login runs within the session the filter asked for and keeps it.
			HttpSession oldSession = request.getSession(false);
			if (oldSession != null && request.getRequestURL().toString().contains(NETWORKER_CONNECT_SERVLET_PATH)) {
				oldSession.invalidate();
			}
			HttpSession httpSession = request.getSession(true);
			return httpSession.getId();
		} else {
			log.debug("Authentication with nw was unsuccessfull.");
			throw new AuthenticationException("Authentication with nw was unsuccessfull.");
		}
	}

	/**
	 * Performs the login authentication with the nw server and returns boolean indicating whether login was successul or
	 * not
	 * 
	 * @param host
	 *            NetWorker host address
	 * @param nwUser
	 *            Username to login to the NetWorker
	 * @param nwPass
	 *            Password to authenticate the user
	 * @param port
	 *            Port number
	 * @return Returns true if successfully authenticated, false otherwise
	 */
	private boolean performLogin(String host, String nwUser, String nwPass, int port) {
		boolean loginStatus;

		try {
			assertValidNetWorkerLogin(host, nwUser, nwPass, port);
			loginStatus = true;
		} catch (Exception ex) {
			log.error("Failed to authentciate nw credentials for " + nwUser, ex);
			// Every failure, including a user who is not an admin, becomes false, and the cause
			// only reaches the log.
			return false;
		}

		return loginStatus;
	}

	/**
	 * Checks if input credentials are valid NetWorker credentials
	 * 
	 * @param host
	 *            address
	 * @param username
	 *            User name
	 * @param password
	 *            Password
	 * @param port
	 * @throws Exception
	 * @throws AuthenticationException
	 */
	private void assertValidNetWorkerLogin(String host, String username, String password, int port) throws Exception,
			AuthenticationException {
		boolean isUserAuthorized = false;
		boolean isAdmin = false;
		try {
			try {
				isUserAuthorized = globalAdapter.validateNwLogin(host, username, password, (long) port);
			} catch (Exception e) {
				log.error("NetWorker login failed: " + e.getMessage());
				// The cause is replaced by a generic message, so login details stay in the log.
				throw new AuthenticationException("Authentication Invalid");
			}
		} catch (Throwable e) {
			throw e;
		}

		// Runs only if user validation did not throw, and both checks must pass.
		isAdmin = internalAdapter.validateAdminLogin(new NwRestApiInfo(host, username, password, (long) port, ""));
		if (!(isUserAuthorized && isAdmin)) {
			log.error("NetWorker login failed with given credentials - not admin");
			throw new AuthenticationException("Authentication Invalid");
		}
	}

	/**
	 * Closes HTTP session
	 * 
	 * @param request
	 *            Request from the client trying to access nw-ws
	 */
	public void sessionClose(HttpServletRequest request) {
		// With no argument, getSession() creates a session when none exists, so a request without
		// one gets a new session that is then invalidated.
		HttpSession httpSession = request.getSession();
		if (httpSession != null) {
			httpSession.invalidate();
		}
	}

}
