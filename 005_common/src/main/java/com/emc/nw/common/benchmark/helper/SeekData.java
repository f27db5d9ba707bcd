package com.emc.nw.common.benchmark.helper;

import java.io.Serializable;

/**
 * Information on the seek throughput.
 */
public class SeekData implements Serializable {
    /**
     * class serial ID
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Average seek speed
     */
    private float averageSeekSpeed; 
    
    /**
     * Default constructor
     */
    public SeekData()
    {
        // A default instance reports 0, which the analysis treats the same as having no seek data.
        // The value is taken as already averaged and is never averaged further.
        this.setAverageSeekSpeed(0);
    }
    
    /**
     * Constructor that takes the seek speed to use
     */
    public SeekData(float seekSpeed)
    {
        this.setAverageSeekSpeed(seekSpeed);
    }

    /**
     * Getter for the average seek speed
     * @return the average seek speed
     */
    public float getAverageSeekSpeed() {
        return averageSeekSpeed;
    }

    /**
     * Setter for the average seek speed
     * @param averageSeekSpeed the seek speed to use
     */
    public void setAverageSeekSpeed(float averageSeekSpeed) {
        this.averageSeekSpeed = averageSeekSpeed;
    }
}
