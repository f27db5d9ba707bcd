/*
 * Holds one user's account and password-aging details as fixed, read-only values.
 * UserCLI.showDetailed gets an instance from CLIObjectFactory by passing it the standard output of
 * the detailed user show command. The constructor stores every value once, and each getter returns
 * its field unchanged. toString turns all twelve values into a multi-line report, one labelled
 * line per field.
 */
package com.emc.commons.dd.mm.command.user;

import com.emc.commons.dd.mm.util.DDMMUserRole;

public class UserDetail {
    
    // user options
    private final String   username;
    private final int      uid;
    private final DDMMUserRole   role;
    private final String   lastLoginFrom;
    private final String   lastLoginTime;
    private final String   status;
    
    // password aging
    private final String   passwdLastChanged;
    private final String   disableDate;
    private final int      minDaysBetweenPasswdChange;
    private final int      maxDaysBetweenPasswdChange;
    private final int      WarnDaysBetweenPasswdChange;
    /**
     * Kept as text, unlike the three integer day counts above it, so whatever string the caller
     * supplies is returned and printed as is.
     */
    private final String   disableDaysAfterExpire;
    
    
    /**
     * Stores each argument exactly as given, with no checks, so null strings and negative or zero
     * day counts are accepted and later returned unchanged.
     */
    public UserDetail(String username, int uid, DDMMUserRole role,
            String lastLoginFrom, String lastLoginTime, String status,
            String passwdLastChanged, String disableDate,
            int minDaysBetweenPasswdChange, int maxDaysBetweenPasswdChange,
            int warnDaysBetweenPasswdChange, String disableDaysAfterExpire) {
        super();
        this.username = username;
        this.uid = uid;
        this.role = role;
        this.lastLoginFrom = lastLoginFrom;
        this.lastLoginTime = lastLoginTime;
        this.status = status;
        this.passwdLastChanged = passwdLastChanged;
        this.disableDate = disableDate;
        this.minDaysBetweenPasswdChange = minDaysBetweenPasswdChange;
        this.maxDaysBetweenPasswdChange = maxDaysBetweenPasswdChange;
        this.WarnDaysBetweenPasswdChange = warnDaysBetweenPasswdChange;
        this.disableDaysAfterExpire = disableDaysAfterExpire;
    }
    
    
    public String getUsername() {
        return username;
    }
    
    public int getUid() {
        return uid;
    }
    
    public DDMMUserRole getRole() {
        return role;
    }
    
    public String getLastLoginFrom() {
        return lastLoginFrom;
    }
    
    public String getLastLoginTime() {
        return lastLoginTime;
    }
    
    public String getStatus() {
        return status;
    }
    
    public String getPasswdLastChanged() {
        return passwdLastChanged;
    }
    
    public String getDisableDate() {
        return disableDate;
    }
    
    public int getMinDaysBetweenPasswdChange() {
        return minDaysBetweenPasswdChange;
    }
    
    public int getMaxDaysBetweenPasswdChange() {
        return maxDaysBetweenPasswdChange;
    }
    
    public int getWarnDaysBetweenPasswdChange() {
        return WarnDaysBetweenPasswdChange;
    }
    
    public String getDisableDaysAfterExpire() {
        return disableDaysAfterExpire;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // %40s pads on the left, so the value ends up right-aligned in a 40-character field. For
        // example, "sysadmin" (8 characters) gets 32 leading spaces. A longer value is printed in
        // full rather than cut, which pushes its line out of alignment. %n writes the platform
        // line separator.
        sb.append(String.format("User:   %40s%n", getUsername()));
        sb.append(String.format("Uid:   %36d%n", getUid()));
        // The role is dereferenced here, so a null role throws NullPointerException when the
        // report is built.
        sb.append(String.format("Role:   %37s%n", getRole().getRole()));
        sb.append(String.format("Last Login From:   %25s%n", getLastLoginFrom()));
        sb.append(String.format("Last Login Time:   %25s%n", getLastLoginTime()));
        sb.append(String.format("Status:   %37s%n", getStatus()));
        // This label has no width, so the value follows the label directly and is not aligned with
        // the padded lines.
        sb.append(String.format("Password Last Changed:   %s%n", getPasswdLastChanged()));
        sb.append(String.format("Disable Date:   %29s%n", getDisableDate()));
        // The int is formatted with %s and prints as a plain decimal, for example 0 or 99999, with
        // no padding.
        sb.append(String.format("Minimum Days Between Password Change:   %s%n", getMinDaysBetweenPasswdChange()));
        sb.append(String.format("Maximum Days Between Password Change:   %s%n", getMaxDaysBetweenPasswdChange()));
        sb.append(String.format("Warning Days Between Password Change:   %s%n", getWarnDaysBetweenPasswdChange()));
        sb.append(String.format("Disable Days After Expire:   %16s%n", getDisableDaysAfterExpire()));
        return sb.toString();
    }
    
}
