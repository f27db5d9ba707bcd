package com.emc.commons.dd.mm.command.user.cli;

public class UserChangeRole extends UserChange {
    @Override
    public String get() {
        return super.get() + " " + Keywords.ROLE.keyword();
    }

    /**
     * return a String format Example
     * user change role user3 &lt;role&gt;
     * [0] user name
     * [1] role
     */
    @Override
    public String format() {
        // No keyword precedes the role value. The role keyword sits before the user name instead.
        return get() + " %s %s";
    }
}
