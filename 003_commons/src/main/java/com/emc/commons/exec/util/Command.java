/*
 * Holds a command as an argument array plus optional environment variables and can start it
 * locally through Runtime.exec, choosing the array or single-string form by element count.
 * toString joins the arguments with spaces, and getCommandDescription shortens that text for
 * display.
 */
package com.emc.commons.exec.util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class Command {

    private final String[] commandArr;
    private final Map<String, String> environVars;

    public Command(String command) {
        this(command, null);
    }
    
    public Command(String command, Map<String, String> environmentVars) {
        this(new String[] {command}, environmentVars);
    }
    
    public Command(String[] command) {
        this(command, null);
    }
    
    public Command(String[] command, Map<String, String> environmentVars) {
        // The array is copied, but the environment map is kept by reference, so later changes to
        // the map affect what executeCommand passes.
        this.commandArr = command.clone();
        this.environVars = environmentVars;
    }
    
    /**
     * @deprecated
     * @return The started process.
     * 
     * @throws IOException 
     */
    @Deprecated
    public Process executeCommand() throws IOException {
        Process process = null;
        String[] utf8Command = this.getCommandArrAsUTF8String();
        // More than one element uses exec(String[]), which passes each element as one argument
        // without splitting it.
        if (this.isCommandAnArray(utf8Command)) {
            if (this.environVars == null) {
                process = Runtime.getRuntime().exec(utf8Command);
            } else {
                // With a non-null environment the child gets only the variables from
                // convertEnvironVars instead of inheriting this process's environment.
                process = Runtime.getRuntime().exec(utf8Command, this.convertEnvironVars());
            }
        } else if (utf8Command != null && utf8Command.length == 1) {
            if (this.environVars == null) {
                process = Runtime.getRuntime().exec(utf8Command[0]);
            }else {
                process = Runtime.getRuntime().exec(utf8Command[0], this.convertEnvironVars());
            }
        } else {
            // Reached when the array is empty, since getCommandArrAsUTF8String then returns null.
            throw new RuntimeException("Command String is null");
        }
        
        return process;
    }
    
    public String getCommandDescription() {
        String cmdString = this.toString();
        
        if (cmdString == null || cmdString.length() == 0) {
            return "<undefined>";
        } else if (cmdString.length() > 12) {
            // Text longer than 12 characters keeps the first 11 plus an ellipsis: 'ls -la
            // /var/log' (15 characters) becomes 'ls -la /var...', while a string of exactly 12 is
            // returned whole.
            return cmdString.substring(0,11) + "...";
        } else {
            return cmdString;
        }
    }
    
    @Override
    public String toString() {
        if (commandArr.length > 1){
            return StringUtils.join(commandArr, ' ').trim();
        }
        else {
            // A single element is returned as given, without the trim applied to joined arrays.
            return commandArr[0];
        }
    }
    
    private String[] getCommandArrAsUTF8String() throws UnsupportedEncodingException {
        if (this.commandArr != null && this.commandArr.length >= 1) {
            String[] utf8CommandArr = new String[this.commandArr.length];
            for (int i = 0; i < this.commandArr.length; ++i) {
                // Each element is encoded to UTF-8 and decoded with the same charset, giving a new
                // String per element.
                utf8CommandArr[i] = new String(this.commandArr[i].getBytes(Charset.forName("UTF-8")), Charset.forName("UTF-8"));
            }
            return utf8CommandArr;
        } else {
            return null;
        }
    }
    
    private boolean isCommandAnArray(String[] commandArrayToTest) {
        return (commandArrayToTest != null && commandArrayToTest.length > 1);
    }

    private String[] convertEnvironVars() {
         if (this.environVars == null) return null;
        ArrayList<String> varlist = new ArrayList<>();
        for (Map.Entry<String, String> varEntry : this.environVars.entrySet()) {
           String varName = varEntry.getKey();
           String varValue = varEntry.getValue();
           if (varName != null) {
                // A null value becomes an empty assignment, so FOO mapped to null yields 'FOO=',
                // and entries with a null name are dropped.
                varlist.add(varName + "=" + (varValue == null ? "" : varValue));
           }
        }
        return varlist.toArray(new String[varlist.size()]);
    }
     
}
