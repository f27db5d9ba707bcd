package weblogic.management.rest.common;

/**
 * Severity of a message in a response envelope; its name is what the envelope shows.
 */
public enum MessageSeverity {
    ERROR
}
