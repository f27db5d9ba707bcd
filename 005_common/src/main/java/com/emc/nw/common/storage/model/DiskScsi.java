/*
 * Holds where a disk sits on a SCSI bus, as a controller key, a unit key and a device path, and
 * renders the first two as a label such as "SCSI (0:1)".
 */
package com.emc.nw.common.storage.model;

public class DiskScsi {
    protected int controllerKey;
    protected int unitKey;
    protected String devicePath;
    
    /**
     * Stores the three values as given; nothing is checked or normalised here.
     */
    public DiskScsi(int controllerKeyP, int unitKeyP,String devicePathP){
        controllerKey=controllerKeyP;
        unitKey=unitKeyP;
        devicePath=devicePathP;
    }
    
    public int getControllerKey() {
        return controllerKey;
    }

    public void setControllerKey(int controllerKeyP) {
        this.controllerKey = controllerKeyP;
    }

    public int getUnitKey() {
        return unitKey;
    }

    public void setUnitKey(int unitKeyP) {
        this.unitKey = unitKeyP;
    }

    public String getDevicePath() {
        return devicePath;
    }

    public void setDevicePath(String devicePathP) {
        this.devicePath = devicePathP;
    }

    // SCSI (0:1)
    public String  getSCSIKey(){
        return getSCSIKey(controllerKey, unitKey);
    }
    /**
     * Controller keys of 1000 or more are shifted down by 1000 before formatting, so (1001, 2)
     * gives "SCSI (1:2)" while (0, 1) gives "SCSI (0:1)".
     */
    public static String getSCSIKey(int controllerKeyP, int unitNumberP) {
        if (controllerKeyP>=1000){
            controllerKeyP = controllerKeyP-1000;
        }
        return "SCSI (" + controllerKeyP + ":" + unitNumberP +")";
    }
    
    @Override
    public String toString() {
        return "DiskScsi [controllerKey=" + controllerKey + ", unitKey="
                + unitKey + ", devicePath=" + devicePath + "]";
    }


}
