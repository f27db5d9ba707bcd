/*
 * Holds one file entry as an immutable value. Bundle extends it and appends its upload status
 * after this class's toString output.
 */
package com.emc.commons.dd.mm.command.support;

/**
 * A core dump file on the system: name, size in bytes and creation time as reported.
 */
public class Coredump {
    private final String filename;
    private final long size;
    /**
     * Kept as the text the system gave; nothing here parses it into a date.
     */
    private final String created;

    public Coredump(String filename, long size, String created) {
        this.filename = filename;
        this.size = size;
        this.created = created;
    }

    public String getFilename() {
        return filename;
    }

    public long getSize() {
        return size;
    }

    public String getCreated() {
        return created;
    }

    @Override
    public String toString() {
        // Text fields are single-quoted, so a null shows as 'null'. The values core.1, 10 and t1
        // give "Coredump [ filename='core.1', size=10, created='t1' ] ".
        final StringBuilder sb = new StringBuilder(getClass().getSimpleName() + " [ ");
        sb.append("filename='").append(getFilename()).append('\'');
        sb.append(", size=").append(getSize());
        sb.append(", created='").append(getCreated()).append('\'');
        sb.append(" ] ");
        return sb.toString();
    }
}
