package com.bea.help;

import java.util.Locale;

import javax.help.search.SearchQuery;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *  A query on the search database of a ConsoleSearchEngine. It runs on the
 *  thread that starts it, so every hit has reached the listeners, and the
 *  search has finished, when start returns.
 */
public class ConsoleSearchQuery extends SearchQuery {

    private static final Log LOG = LogFactory.getLog(ConsoleSearchQuery.class);

    private ConsoleSearchEngine engine;

    private boolean active;

    public ConsoleSearchQuery(ConsoleSearchEngine engine) {
        super(engine);
        this.engine = engine;
    }

    /**
     *  Starts the search and runs it to its end. A query the engine cannot
     *  process is logged and ends the search with the hits found so far.
     */
    public synchronized void start(String searchparams, Locale l)
        throws IllegalArgumentException, IllegalStateException {

        if (active) {
            throw new IllegalStateException("The query is already running");
        }
        active = true;
        super.start(searchparams, l);
        try {
            engine.getQueryEngine().processQuery(searchparams, l, this);
        } catch (Exception e) {
            if (LOG.isErrorEnabled()) {
                LOG.error(e);
            }
        } finally {
            active = false;
            fireSearchFinished();
        }
    }

    /**
     *  A query is over when start returns, so there is nothing left to stop.
     */
    public void stop() throws IllegalStateException {
    }

    public boolean isActive() {
        return active;
    }
}
