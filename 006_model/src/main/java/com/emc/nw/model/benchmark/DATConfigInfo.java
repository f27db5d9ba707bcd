/*
 * Holds four configurable figures: read and write rates in MiB per second, seeks per second, and a
 * disk size in GiB. Each has a default that applies until a setter replaces it, and the class has
 * no logic beyond its accessors.
 */
package com.emc.nw.model.benchmark;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class DATConfigInfo {

    /**
     * A new instance starts at read 60, write 30, seek 320 and disk size 256.
     */
    private int readInMibPerSec = 60;
    private int writeInMibPerSec = 30;
    private int seekPerSec = 320;
    private long diskSizeInGiB = 256;

    public DATConfigInfo() {

    }

    public long getDiskSizeInGiB() {
        return diskSizeInGiB;
    }

    public void setDiskSizeInGiB(long diskSizeInGiB) {
        this.diskSizeInGiB = diskSizeInGiB;
    }

    public int getSeekPerSec() {
        return seekPerSec;
    }

    public void setSeekPerSec(int seekPerSec) {
        this.seekPerSec = seekPerSec;
    }

    public int getWriteInMibPerSec() {
        return writeInMibPerSec;
    }

    public void setWriteInMibPerSec(int writeInMibPerSec) {
        this.writeInMibPerSec = writeInMibPerSec;
    }

    public int getReadInMibPerSec() {
        return readInMibPerSec;
    }

    public void setReadInMibPerSec(int readInMibPerSec) {
        this.readInMibPerSec = readInMibPerSec;
    }

}
