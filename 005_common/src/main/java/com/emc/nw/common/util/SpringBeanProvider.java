package com.emc.nw.common.util;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Gives code that Spring does not create (timers, static helpers, command-line programs) the beans
 * of the application context. Spring hands this component the context when it creates it; until
 * then, callers wait for it.
 */
@Component
public class SpringBeanProvider implements ApplicationContextAware {

    private static final Log log = LogFactory.getLog(SpringBeanProvider.class);

    /** How long a caller waits for the context before giving up. */
    static final long CONTEXT_WAIT_SECONDS = 120;

    private static volatile ApplicationContext applicationContext;
    private static volatile CountDownLatch contextSet = new CountDownLatch(1);

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        setContext(context);
    }

    private static synchronized void setContext(ApplicationContext context) {
        applicationContext = context;
        contextSet.countDown();
        log.debug("Spring context set: " + context.getDisplayName());
    }

    /**
     * Blocks until Spring has handed over the application context.
     *
     * @throws IllegalStateException when no context arrives in time or the wait is interrupted
     */
    public static void waitForSpringContext() {
        if (applicationContext != null) {
            return;
        }
        try {
            if (!contextSet.await(CONTEXT_WAIT_SECONDS, TimeUnit.SECONDS)) {
                throw new IllegalStateException("No Spring context after " + CONTEXT_WAIT_SECONDS + " seconds");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while waiting for the Spring context", e);
        }
    }

    /**
     * @return the bean of that name and type, once the context is there
     */
    public static <T> T getBean(String name, Class<T> type) {
        waitForSpringContext();
        return applicationContext.getBean(name, type);
    }

    public static ApplicationContext getApplicationContext() {
        return applicationContext;
    }
}
