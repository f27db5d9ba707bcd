package com.emc.commons.exec.ssh.logging;

import com.jcraft.jsch.Logger;

import org.slf4j.LoggerFactory;

/**
 * JSchLogger implements the JSch logger interface and forwards to SLF4J.
 */
public class JSchLogger implements Logger {
    
    private static final org.slf4j.Logger logger = LoggerFactory.getLogger(JSchLogger.class);
    
    @Override
    public boolean isEnabled(int level) {
        // DEBUG and INFO count as enabled when this class's SLF4J logger has debug or info on.
        // WARN, ERROR and FATAL are always enabled; other levels never are.
        if (level == Logger.DEBUG || level == Logger.INFO) {
            //JSch is very silent, so if the internal logger is either info or debug level, or both, we'll return true.
            if (LoggerFactory.getLogger(logger.getName()).isDebugEnabled() ||
                    LoggerFactory.getLogger(logger.getName()).isInfoEnabled()) {
                return true;
            } else {
                return false;
            }
        } else if (level == Logger.WARN) {
            return true;
        } else if (level == Logger.ERROR || level == Logger.FATAL) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void log(int level, String message) {
        if (level == Logger.DEBUG || level == Logger.INFO) {
            // Both DEBUG and INFO go to SLF4J info; unknown levels are dropped.
            logger.info(message);
        } else if (level == Logger.WARN) {
            logger.warn(message);
        } else if (level == Logger.ERROR || level == Logger.FATAL) {
            logger.error(message);
        }
    }
    
    
}
