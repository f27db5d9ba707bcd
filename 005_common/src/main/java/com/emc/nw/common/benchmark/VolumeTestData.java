/*
 * Holds one volume's identity and its benchmark results, and parses them from the log files that
 * the shell tests leave in the volume's QA directory. Write and read results accumulate in lists,
 * one entry per parse call. Seek keeps a single value, which is replaced on each call. When a test
 * is not run, the setters for invalid results store the status's negative code in place of a
 * measurement and also record the status.
 */
package com.emc.nw.common.benchmark;

import com.emc.nw.common.benchmark.helper.SeekData;
import com.emc.nw.common.benchmark.helper.ThroughputData;
import com.emc.nw.common.exception.BenchmarkException;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 *
 * Collection of metrics for volume performance test.
 *
 */
public class VolumeTestData implements Serializable {

    /**
     * Serial ID for object serialization
     */
    private static final long serialVersionUID = 1L;

    /**
     * The code is stored as a result value for tests that did not run. NORMAL is 0, TIMEOUT is -1
     * and INSUFFICIENT_SPACE is -2, so a negative figure marks a test that produced no
     * measurement.
     */
    public enum VolumeTestStatus {
        NORMAL(0),
        TIMEOUT(-1),
        INSUFFICIENT_SPACE(-2);

        private int numericResultValue;

        VolumeTestStatus(int numericResultValue) {
            this.numericResultValue = numericResultValue;
        }

        /**
         * The int code is widened to float so it fits the constructors of ThroughputData and
         * SeekData.
         */
        public float getNumericResultValue() {
            return numericResultValue;
        }
    }

    private static final Logger logger = Logger.getLogger(VolumeTestData.class);

    /**
     * The seek pattern and the two throughput patterns each capture a decimal number such as
     * 123.45. find() returns the first match in the log.
     */
    private static final Pattern SEEK_DATA_PATTERN = Pattern.compile("average seeks/sec\\s+=\\s+(\\d+\\.\\d+)");
    private static final Pattern WRITE_DATA_PATTERN = Pattern.compile("(\\d+\\.\\d+)\\sMB\\s/\\sSecond written");
    private static final Pattern READ_DATA_PATTERN = Pattern.compile("(\\d+\\.\\d+)\\sMB\\s/\\sSecond read");

    // Volume mount point name: /data[xx]
    private String volume;
    // Volume device path: /dev/sd[x]
    private String device;
    // Volume mount point partition name
    private String volumeMountpointPartitionName;
    // Datastore Name
    private String volumeDatastore;

    // Volume size
    private Integer size;

    private VolumeTestStatus volumeTestStatus;

    private List<ThroughputData> writeData;
    private List<ThroughputData> readData;
    private SeekData seekData;


    /**
     * Both result lists start empty, seekData starts null and the status starts as NORMAL.
     */
    public VolumeTestData( String volumeMountpointName, String device, Integer volumeSize, String volumePartitionName, String datastore ) {
        this.volume = volumeMountpointName;
        this.device = device;
        this.size = volumeSize;
        this.volumeMountpointPartitionName = volumePartitionName;
        this.volumeDatastore = datastore;
        this.setVolumeTestStatus( VolumeTestStatus.NORMAL );
        this.setWriteData( new ArrayList<ThroughputData>() );
        this.setReadData( new ArrayList<ThroughputData>() );
    }


    public synchronized String getVolume() {
        return this.volume;
    }

    public synchronized String getDevice() {
        return this.device;
    }

    public synchronized Integer getSize() {
        return this.size;
    }

    public VolumeTestStatus getVolumeTestStatus() {
        return volumeTestStatus;
    }

    public void setVolumeTestStatus(VolumeTestStatus volumeTestStatus) {
        this.volumeTestStatus = volumeTestStatus;
    }

    public synchronized List<ThroughputData> getWriteData() {
        return this.writeData;
    }

    public synchronized void setWriteData( List<ThroughputData> data ) {
        this.writeData = data;
    }

    public synchronized List<ThroughputData> getReadData() {
        return this.readData;
    }

    public synchronized void setReadData( List<ThroughputData> data ) {
        this.readData = data;
    }

    public synchronized SeekData getSeekData() {
        return this.seekData;
    }

    public String getVolumeDatastore() {
        return this.volumeDatastore;
    }

    public String getVolumeMountpointPartitionName() {
        return this.volumeMountpointPartitionName;
    }

    public synchronized void setSeekData( SeekData data ) {
        this.seekData = data;
    }

    /**
     * Falls back to "unknown" when the local host name cannot be resolved.
     */
    private String getHostName() {
        String hostname = null;

        try {
            hostname = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            hostname =  "unknown";
        }

        return hostname;
    }


    /**
     * Keeps only the part before the first dot. For example, "host.example.com" becomes "host",
     * and a name without a dot is returned unchanged.
     */
    public String convertFqdnToHostName( String hostName ) {
        int dot = hostName.indexOf('.');

        if (dot < 0)
            return hostName;

        return hostName.substring(0,dot);
    }


    // Replaces every character other than '.', digits and ASCII letters with '_'.
    public String convertToDTFileName( String fileName ) {
        // For example, "host /data01 dt.log" becomes "host__data01_dt.log", because both spaces
        // and the slash become underscores.
        String converted = "";

        for (int ii=0; ii < fileName.length(); ii++) {
            char ch = fileName.charAt(ii);
            if ( (ch == '.') || ( (ch >= '0') && (ch <= '9') ) || ( (ch >= 'A') && (ch <= 'Z') ) || ( (ch >= 'a') && (ch <= 'z') ) ) {
                converted += ch;
            } else {
                converted += '_';
            }
        }
        return converted;
    }


    /**
     * Builds the log name from the short host name, the volume path and "dt.log", reads that file
     * from the volume's QA directory and appends the first write rate found. A missing file throws
     * IOException, and a file with no match throws BenchmarkException. Either one ends the
     * VolumeAnalysis run as FAILED.
     */
    public void addWriteThroughputData() throws IOException, BenchmarkException {
        String hostName = convertFqdnToHostName(getHostName());
        String fileName = convertToDTFileName(hostName + " " + this.getVolume() + " dt.log");
        File file = new File(this.getVolume() + "/QA/" + fileName);
        String content = FileUtils.readFileToString( file );

        Matcher matcher = WRITE_DATA_PATTERN.matcher( content );
        if (matcher.find())
            this.writeData.add( new ThroughputData( Float.parseFloat(matcher.group(1))) );
        else {
            logger.debug(content);
            throw new BenchmarkException("Error parsing dt output (during write mode).");
        }
    }


    /**
     * Works the same way as the write parser on the same log name, but matches the "MB / Second
     * read" line and appends to readData.
     */
    public void addReadThroughputData() throws IOException, BenchmarkException {
        String hostName = convertFqdnToHostName(getHostName());
        String fileName = convertToDTFileName(hostName + " " + this.getVolume() + " dt.log");
        File file = new File(this.getVolume() + "/QA/" + fileName);
        String content = FileUtils.readFileToString( file );

        Matcher matcher = READ_DATA_PATTERN.matcher( content );
        if (matcher.find())
            this.readData.add( new ThroughputData( Float.parseFloat(matcher.group(1))) );
        else {
            logger.debug(content);
            throw new BenchmarkException("Error parsing dt output (during read mode).");
        }
    }


    /**
     * Parses only the 4-thread log written by the last seek round, so the 1- and 2-thread results
     * are not stored. The volume name is the path without its first character, for example /data01
     * becomes data01.
     */
    public void addSeekData() throws IOException, BenchmarkException {
        File file = new File(this.getVolume() + "/QA/" + "seektest." + this.getVolume().substring(1) + ".thread4.log");
        String content = FileUtils.readFileToString( file );
        Matcher matcher = SEEK_DATA_PATTERN.matcher( content );
        if (matcher.find())
            this.seekData =  new SeekData(Float.parseFloat(matcher.group(1)));
        else
            throw new BenchmarkException("Error parsing seektest output.");
    }


    /**
     * The status is also written to the object-wide volumeTestStatus, so the most recent invalid
     * call decides that field for all three test kinds.
     */
    public void setWriteThroughputDataAsInvalidResult( VolumeTestStatus volumeTestStatus ) {
        this.setVolumeTestStatus( volumeTestStatus );
        this.writeData.add( new ThroughputData( volumeTestStatus.getNumericResultValue() ) );
    }


    public void setReadThroughputDataAsInvalidResult( VolumeTestStatus volumeTestStatus ) {
        this.setVolumeTestStatus( volumeTestStatus );
        this.readData.add( new ThroughputData( volumeTestStatus.getNumericResultValue() ) );
    }


    /**
     * This replaces any earlier seek value instead of adding to a list.
     */
    public void setSeekDataAsInvalidResult( VolumeTestStatus volumeTestStatus ) {
        this.setVolumeTestStatus( volumeTestStatus );
        this.seekData =  new SeekData( volumeTestStatus.getNumericResultValue() );
    }
}
