package com.emc.nw.common.benchmark.helper;

import java.io.Serializable;

/**
 * Class that catalogs throughput data for a specific volume
 */
public class ThroughputData implements Serializable  {
    /**
     * class serial ID
     */
    private static final long serialVersionUID = 1L;

    /**
     * average transfer rate
     */
    private float averageTransferRate; 
    
    /**
     * Default constructor
     */
    public ThroughputData()
    {
        // Each instance is one sample. The analysis takes the lowest sample as a volume's minimum
        // and the mean of all samples as its share of the total, so a default 0 sample lowers
        // both.
        this.setAverageTransferRate(0);
    }
    
    /**
     * Constructor that takes a transfer speed to use
     */
    public ThroughputData(float transferRate)
    {
        this.setAverageTransferRate(transferRate);
    }

    /**
     * Getter for the average transfer rate
     * @return the average transfer rate
     */
    public float getAverageTransferRate() {
        return averageTransferRate;
    }

    /**
     * Setter for the average transfer rate
     * @param averageTransferRate the transfer rate to use
     */
    public void setAverageTransferRate(float averageTransferRate) {
        this.averageTransferRate = averageTransferRate;
    }
}
