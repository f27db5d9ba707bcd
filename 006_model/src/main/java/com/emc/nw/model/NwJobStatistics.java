/*
 * Holds one job's statistics as a mutable bean: thirteen numeric counters, all typed double, and
 * two client description strings, each with a plain getter and setter that store values without
 * checks. Nothing here computes one field from another, so callers must fill every value. The
 * toString method reads each value back through its getter and renders them as an indented block,
 * one property per line.
 */
package com.emc.nw.model;

public class NwJobStatistics
{
    /**
     * These fields are package-private, so other code in this package can read and write them
     * directly without the setters. The bean property names come from the accessor names, such as
     * bytesModified from getBytesModified, not from these field spellings.
     */
    double bytesExcluded;
    double BytesModified;
    double BytesModifiedNotSent;
    double BytesModifiedSent;
    double BytesProcessed;
    double BytesReducedByCompression;
    double BytesSent;
    double BytesSkipped;
    String ClientOS;
    String ClientVersion;

    /**
     * File counts are held as doubles like the byte totals, so a count of 3 prints as 3.0 in
     * toString.
     */
    double FilesModified;
    double FilesProcessed;
    double FilesSkipped;
    double OverheadBytes;
    /**
     * This value is stored exactly as set. No check keeps it within 0 to 100, and it is not
     * derived from BytesSent and BytesProcessed.
     */
    double PercentProcessedBytesSent;

    public double getBytesExcluded()
    {
        return bytesExcluded;
    }

    public void setBytesExcluded(double bytesExcluded)
    {
        this.bytesExcluded = bytesExcluded;
    }

    public double getBytesModified()
    {
        return BytesModified;
    }

    public void setBytesModified(double bytesModified)
    {
        BytesModified = bytesModified;
    }

    public double getBytesModifiedNotSent()
    {
        return BytesModifiedNotSent;
    }

    public void setBytesModifiedNotSent(double bytesModifiedNotSent)
    {
        BytesModifiedNotSent = bytesModifiedNotSent;
    }

    public double getBytesModifiedSent()
    {
        return BytesModifiedSent;
    }

    public void setBytesModifiedSent(double bytesModifiedSent)
    {
        BytesModifiedSent = bytesModifiedSent;
    }

    public double getBytesProcessed()
    {
        return BytesProcessed;
    }

    public void setBytesProcessed(double bytesProcessed)
    {
        BytesProcessed = bytesProcessed;
    }

    public double getBytesReducedByCompression()
    {
        return BytesReducedByCompression;
    }

    public void setBytesReducedByCompression(double bytesReducedByCompression)
    {
        BytesReducedByCompression = bytesReducedByCompression;
    }

    public double getBytesSent()
    {
        return BytesSent;
    }

    public void setBytesSent(double bytesSent)
    {
        BytesSent = bytesSent;
    }

    public double getBytesSkipped()
    {
        return BytesSkipped;
    }

    public void setBytesSkipped(double bytesSkipped)
    {
        BytesSkipped = bytesSkipped;
    }

    public String getClientOS()
    {
        return ClientOS;
    }

    public void setClientOS(String clientOS)
    {
        ClientOS = clientOS;
    }

    public String getClientVersion()
    {
        return ClientVersion;
    }

    public void setClientVersion(String clientVersion)
    {
        ClientVersion = clientVersion;
    }

    public double getFilesModified()
    {
        return FilesModified;
    }

    public void setFilesModified(double filesModified)
    {
        FilesModified = filesModified;
    }

    public double getFilesProcessed()
    {
        return FilesProcessed;
    }

    public void setFilesProcessed(double filesProcessed)
    {
        FilesProcessed = filesProcessed;
    }

    public double getFilesSkipped()
    {
        return FilesSkipped;
    }

    public void setFilesSkipped(double filesSkipped)
    {
        FilesSkipped = filesSkipped;
    }

    public double getOverheadBytes()
    {
        return OverheadBytes;
    }

    public void setOverheadBytes(double overheadBytes)
    {
        OverheadBytes = overheadBytes;
    }

    public double getPercentProcessedBytesSent()
    {
        return PercentProcessedBytesSent;
    }

    public void setPercentProcessedBytesSent(double percentProcessedBytesSent)
    {
        PercentProcessedBytesSent = percentProcessedBytesSent;
    }
    
    /**
     * Builds a multi-line report whose first character is a line break. Doubles use Java's default
     * double-to-string formatting, so 1024 prints as 1024.0 and 12345678 prints as 1.2345678E7. An
     * unset ClientOS or ClientVersion prints as null.
     */
    @Override
    public String toString()
    {
        // Reads the platform line separator, so the output ends lines with CRLF on Windows and LF
        // on most other systems.
        final String NEW_LINE = System.getProperty("line.separator");
        // The builder starts with the separator as its content, which puts the header on a new
        // line below anything that precedes the string.
        StringBuilder stringBuilder = new StringBuilder(NEW_LINE);
        // Properties appear in a fixed order, the header indented by one tab and each property by
        // two. Every line, including the last, ends with the separator.
        stringBuilder.append("\tNwJobStatistics").append(NEW_LINE)
                     .append("\t\tBytesExcluded: ").append(getBytesExcluded()).append(NEW_LINE)
                     .append("\t\tBytesModified: ").append(getBytesModified()).append(NEW_LINE)
                     .append("\t\tBytesModifiedNotSent: ").append(getBytesModifiedNotSent()).append(NEW_LINE)
                     .append("\t\tBytesModifiedSent: ").append(getBytesModifiedSent()).append(NEW_LINE)
                     .append("\t\tBytesProcessed: ").append(getBytesProcessed()).append(NEW_LINE)
                     .append("\t\tBytesReducedByCompression: ").append(getBytesReducedByCompression()).append(NEW_LINE)
                     .append("\t\tBytesSent: ").append(getBytesSent()).append(NEW_LINE)
                     .append("\t\tBytesSkipped: ").append(getBytesSkipped()).append(NEW_LINE)
                     .append("\t\tClientOS: ").append(getClientOS()).append(NEW_LINE)
                     .append("\t\tClientVersion: ").append(getClientVersion()).append(NEW_LINE)
                     .append("\t\tFilesModified: ").append(getFilesModified()).append(NEW_LINE)
                     .append("\t\tFilesProcessed: ").append(getFilesProcessed()).append(NEW_LINE)
                     .append("\t\tFilesSkipped: ").append(getFilesSkipped()).append(NEW_LINE)
                     .append("\t\tOverheadBytes: ").append(getOverheadBytes()).append(NEW_LINE)
                     .append("\t\tPercentProcessedBytesSent: ").append(getPercentProcessedBytesSent()).append(NEW_LINE);
        return stringBuilder.toString();
    }



}
