package com.emc.commons.dd.mm.command.support;

/**
 * A support bundle: a core-dump-like file entry that also has an upload status.
 */
public class Bundle extends Coredump {
    private final String uploadStatus;

    public Bundle(String filename, String uploadStatus, long size, String created) {
        super(filename, size, created);
        this.uploadStatus = uploadStatus;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    @Override
    public String toString() {
        return super.toString() + "uploadStatus='" + getUploadStatus() + "' ";
    }
}
