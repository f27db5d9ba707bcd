/*
 * User roles; getRole lower-cases the name and turns underscores into hyphens, so BACKUP_OPERATOR
 * gives "backup-operator".
 */
package com.emc.commons.dd.mm.util;

public enum DDMMUserRole {

    ADMIN,

    SECURITY,

    USER,

    BACKUP_OPERATOR,

    NONE;

    public String getRole() {
        return name().toLowerCase().replace("_", "-");
    }
}
