/*
 * Checked exception carrying only a message; getMessage returns the superclass message unchanged.
 */
package com.bea.help.utils;

public class ConsoleHelpException extends Exception {
    
    public ConsoleHelpException(String s) {
        super(s);
    }
    
    public String getMessage() {
        return super.getMessage();
    }
}
