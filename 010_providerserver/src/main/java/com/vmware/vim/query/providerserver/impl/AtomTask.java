/*
 * Serves one Atom feed request from start to finish on an executor thread. run first resolves or
 * creates the caller's session from the vmware_soap_session cookie. If that succeeds, it asks the
 * feed provider for updates since the generation in the request header and streams them as an Atom
 * XML document. run then ends with returnResponse, which hands the session back to the manager. It
 * also passes the Response, carrying the status code chosen along the way, to the responder that
 * completes the HTTP exchange.
 */
package com.vmware.vim.query.providerserver.impl;

import com.vmware.vim.query.core.provider.AtomFeedEntry;
import com.vmware.vim.query.core.provider.pull.PullAtomFeed;
import com.vmware.vim.query.core.provider.pull.PullAtomFeedEntry;
import com.vmware.vim.query.core.provider.pull.PullEntryProperty;
import com.vmware.vim.query.providerserver.AtomFeedProvider;
import com.vmware.vim.query.providerserver.ResetRequiredException;
import com.vmware.vim.query.providerserver.Responder;
import com.vmware.vim.vmomi.core.soap.impl.CalendarHelper;
import com.vmware.vim.vmomi.core.util.SHA1HashGenerator;
import com.vmware.vim.vmomi.server.session.Session;
import com.vmware.vim.vmomi.server.session.SessionManager;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.util.Calendar;
import java.util.Iterator;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.namespace.QName;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AtomTask implements Runnable {
   private final Log _logger = LogFactory.getLog(getClass());

   private static final String SESSION_ID = "vmware_soap_session";
   private static final String VMOMI_GEN_HEADER = "X-Vmomi-If-Modified-Since-Generation";

   /**
    * Feed header; the generation written here is the feed's own current generation, not the one
    * the client sent.
    */
   private static final String FEED_BEGIN_FORMAT =
        "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
      + "<feed xmlns=\"http://www.w3.org/2005/Atom\" xmlns:qs=\"urn:vmware:queryservice\">"
      + "<title>%s</title>"
      + "<id>%s</id>"
      + "<updated>%s</updated>"
      + "<qs:generation>%s</qs:generation>";
   /**
    * Each entry uses the object URI as both title and id, and links to the n2r path with the URI
    * as query string; for example, path /q and URI urn:a give href /q?urn:a.
    */
   private static final String FEED_ENTRY_BEGIN_FORMAT =
         "<entry>"
       + "<title>%s</title>"
       + "<id>%s</id>"
       + "<updated>%s</updated>"
       + "<link href=\"%s?%s\"/>"
       + "<qs:changekind>%s</qs:changekind>"
       + "<qs:generation>%s</qs:generation>";
   private static final String FEED_ENTRY_TYPE_FORMAT = "<qs:type>%s</qs:type>";
   /**
    * The generation slot uses %d, so property generations must be integral values.
    */
   private static final String FEED_ENTRY_PROP_FORMAT =
       "<qs:property qs:updated=\"%s\" qs:generation=\"%d\">%s</qs:property>";
   private static final String FEED_ENTRY_END = "</entry>";
   private static final String FEED_END = "</feed>";

   private Request _request;
   private HttpServletRequest _servletRequest;
   private HttpServletResponse _servletResponse;
   private SessionManager _sessionManager;
   private AtomFeedProvider _feedProvider;
   private String _n2rPath;
   private final Responder _responder;
   private Session _session;
   private Response _response;
   private PrintWriter _responseWriter;

   public AtomTask(Request request, SessionManager sessionManager, AtomFeedProvider feedProvider,
         Responder responder, String n2rPath) {
      _request = request;
      _servletRequest = request.getServletRequest();
      _servletResponse = request.getServletResponse();
      _sessionManager = sessionManager;
      _feedProvider = feedProvider;
      _responder = responder;
      _n2rPath = n2rPath;
      _response = new Response(_servletResponse);
   }

   /**
    * Fetches the response writer only once; on IOException the failure is only logged and the
    * writer stays null.
    */
   private void ensureWriter() {
      if (_responseWriter != null) {
         return;
      }
      try {
         _responseWriter = _servletResponse.getWriter();
      } catch (IOException e) {
         if(_logger.isErrorEnabled()) {
            _logger.error("Failed to get response writer", e);
         }
      }
   }

   /**
    * Returns the value of the first cookie named vmware_soap_session, or null when the request has
    * no cookies or none of them matches.
    */
   private static String getSessionCookie(HttpServletRequest request) {
      Cookie[] cookies = request.getCookies();
      if (cookies == null) {
         return null;
      }
      for (Cookie cookie : cookies) {
        if (SESSION_ID.equals(cookie.getName())) {
          return cookie.getValue();
        }
      }
      return null;
   }

   /**
    * On success it leaves _session set and returns true. It sets 503 and returns false when no
    * session could be created. A cookie the manager does not recognise falls through to creating a
    * new session.
    */
   private boolean resolveSession() {
      String sessionId =  getSessionCookie(_servletRequest);
      if (sessionId != null) {
         if(_logger.isDebugEnabled()) {
            // Only a truncated SHA-1 hash of the id is logged.
            _logger.debug("Request session cookie is " + SHA1HashGenerator.generateTruncated(sessionId));
         }
         _session = _sessionManager.getSession(sessionId);
         if (_session == null && _logger.isWarnEnabled()) {
            _logger.warn("Invalid session cookie is " + SHA1HashGenerator.generateTruncated(sessionId));
         }
      } else if (_logger.isInfoEnabled()) {
         _logger.info("No session cookie specified");
      }
      if (_session == null) {
         _session = _sessionManager.createSession();
         if (_session == null) {
            _response.setResponseCode(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
            return false;
         }
         if(_logger.isInfoEnabled()) {
           _logger.info("Created session with id " + SHA1HashGenerator.generateTruncated(_session.getId()));
         }
      }
      // The cookie is re-issued on every request, scoped to the context path, so a client whose
      // cookie was invalid receives the id of the replacement session.
      Cookie cookie = new Cookie(SESSION_ID, _session.getId());
      cookie.setPath(_request.getServletRequest().getContextPath());
      _response.getServletResponse().addCookie(cookie);
      return true;
   }

   /**
    * Maps the change kind to the text written in qs:changekind; any other value throws
    * IllegalArgumentException.
    */
   private String getOpName(AtomFeedEntry.ChangeType type) {
      switch (type) {
      case CREATE:
         return "create";
      case DELETE:
         return "delete";
      case EDIT:
         return "edit";
      default:
         throw new IllegalArgumentException("ChangeType");
      }
   }

   private String formatDate(Calendar date) {
      return CalendarHelper.formatXsdDateTime(date);
   }

   private void handleGetFeed() {
      // Without the header the feed starts at generation 0. A header such as 42 asks for updates
      // after generation 42, and a non-numeric value gives 400 with no body.
      long generation = 0;
      String generationString = _servletRequest.getHeader(VMOMI_GEN_HEADER);
      if (generationString != null) {
         try {
            generation = Long.parseLong(generationString);
         } catch (NumberFormatException e) {
            _response.setResponseCode(HttpServletResponse.SC_BAD_REQUEST);
            return;
         }
      }
      PullAtomFeed feed = null;
      try {
         feed = _feedProvider.getFeed(generation);
      } catch (ResetRequiredException e) {
         _response.setResponseCode(HttpServletResponse.SC_BAD_REQUEST);
         return;
      }
      Iterator<PullAtomFeedEntry> it = feed.getFeedEntries();
      // From here on, generation holds the feed's current generation, which goes into the feed
      // header.
      generation = feed.getGeneration();
      ensureWriter();
      try {
         _servletResponse.setContentType("application/atom+xml;charset=UTF-8");
         _responseWriter.format(FEED_BEGIN_FORMAT, feed.getTitle(), feed.getProviderId(),
               formatDate(feed.getModifiedTime()), generation);
         while (it.hasNext()) {
            PullAtomFeedEntry feedEntry = it.next();
            URI uri = feedEntry.getObjectId();
            _responseWriter.format(FEED_ENTRY_BEGIN_FORMAT, uri, uri,
                  formatDate(feedEntry.getModifiedTime()), _n2rPath, uri,
                  getOpName(feedEntry.getChangeType()), feedEntry.getGeneration());
            QName type = feedEntry.getType();
            // qs:type is emitted only when the entry has a type.
            if (type != null) {
               _responseWriter.format(FEED_ENTRY_TYPE_FORMAT, type);
            }
            for (PullEntryProperty p: feedEntry.getEntryPropertyList()) {
               _responseWriter.format(FEED_ENTRY_PROP_FORMAT, formatDate(p.getModifiedTime()),
                     p.getGeneration(), p.getPropertyName());
            }
            _responseWriter.write(FEED_ENTRY_END);
         }
         _responseWriter.write(FEED_END);
         // 200 is set only once the closing tag has been written.
         _response.setResponseCode(HttpServletResponse.SC_OK);
      } finally {
         // The writer is closed even when writing fails part way.
         _responseWriter.close();
      }

   }

   /**
    * Return the session and hand the response to the responder.
    */
   public void returnResponse() {
      // Flushes any output and returns the session to the manager before signalling the responder,
      // so the exchange is completed only after the session is released.
      if (_responseWriter != null) {
         _responseWriter.flush();
      }
      if (_session != null) {
         _sessionManager.returnSession(_session);
      }
      _responder.returnResponse(_request, _response);
   }

   /**
    * Run the feed task.
    */
   @Override
   public void run() {
      if (_request != null) {
         if (resolveSession()) {
            handleGetFeed();
         }
      }
      else {
         _response.setResponseCode(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
      }
      returnResponse();
   }
}
