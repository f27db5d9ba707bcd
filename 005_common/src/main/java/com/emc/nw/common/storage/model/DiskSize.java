/*
 * Wraps a size held as a byte count, built from bytes or binary units (1 KB = 1024 bytes) and read
 * back in any unit.
 */
package com.emc.nw.common.storage.model;

public class DiskSize {
    /**
     * Each product turns long at its final factor; TB here is 1,099,511,627,776 bytes.
     */
    public static final long TB = 1024*1024*1024*1024l;
    public static final long GB = 1024*1024*1024*1l;
    public static final long MB = 1024*1024*1l;
    public static final long KB = 1024*1l;
    
    private long bt;
    private DiskSize(long btP){
        this.bt=btP;
    }
    
    public static DiskSize getDiskSizeFromB(long btP){
        DiskSize ds=new DiskSize(btP);
        return ds;
    }
    
    public static DiskSize getDiskSizeFromTB(int tbP){
        DiskSize ds=new DiskSize(TB*tbP);
        return ds;
    }

    public static DiskSize getDiskSizeFromGB(int gbP){
        DiskSize ds=new DiskSize(GB*gbP);
        return ds;
    }

    public static DiskSize getDiskSizeFromMB(long mbP){
        DiskSize ds=new DiskSize(MB*mbP);
        return ds;
    }

    public static DiskSize getDiskSizeFromKB(long kbP){
        DiskSize ds=new DiskSize(KB*kbP);
        return ds;
    }

    public long getByte(){
        return bt;
    }

    /**
     * Unit getters divide and truncate, so 1,610,612,736 bytes reads as 1 GB, not 1.5.
     */
    public long getKb(){
        return bt/KB;
    }

    public long getMb(){
        return bt/MB;
    }

    public long getGb(){
        return bt/GB;
    }

    /**
     * The whole-terabyte count is narrowed to int after the division.
     */
    public int getTb(){
        return (int) (bt/TB);
    }
}
