/*
 * Jackson-bound JSON record of a session's progress: state text, description, a progress number,
 * an error object, start and end times, and byte and file counters. Each field has its own JSON
 * key, so the mixed-case Java field names do not change the wire format, and unknown keys are
 * ignored on read.
 */
package com.emc.nw.model.vproxyapi;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Status {
    @JsonProperty("State")
    private String state;
    @JsonProperty("Description")
    private String Description;
    /**
     * Primitive int, so a missing Progress key leaves it at 0 rather than null.
     */
    @JsonProperty("Progress")
    private int progress;
    @JsonProperty("Error")
    private Error error;
    @JsonProperty("StartTime")
    private Date startTime;
    @JsonProperty("EndTime")
    private Date endTime;
    /**
     * Both counters are long and stay 0 when the JSON omits them; unlike the String and Date
     * fields, they can never be null.
     */
    @JsonProperty("BytesMoved")
    private long BytesMoved;
    @JsonProperty("FilesMoved")
    private long FilesMoved;

    public String getState() {
        return state;
    }

    public void setState(String State) {
        this.state = State;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int Progress) {
        this.progress = Progress;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error Error) {
        this.error = Error;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date StartTime) {
        this.startTime = StartTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date EndTime) {
        this.endTime = EndTime;
    }

    public long getBytesMoved() {
        return BytesMoved;
    }

    public void setBytesMoved(long BytesMoved) {
        this.BytesMoved = BytesMoved;
    }

    public long getFilesMoved() {
        return FilesMoved;
    }

    public void setFilesMoved(long FilesMoved) {
        this.FilesMoved = FilesMoved;
    }
}
