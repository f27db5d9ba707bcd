/*
 * Holds an enclosure controller's model and serial number as an immutable pair of strings.
 */
package com.emc.commons.dd.mm.command.system;

/**
 * Enclosure controller: model and serial number as reported.
 */
public class Controller {

    private final String model;
    private final String serialNo;

    public Controller(String model, String serialNo) {
        this.model = model;
        this.serialNo = serialNo;
    }

    public String getModel() {
        return model;
    }

    public String getSerialNo() {
        return serialNo;
    }

    @Override
    public String toString() {
        // Both values are single-quoted. Model m1 and serial s1 give "Controller [ model='m1',
        // serialNo='s1' ] ".
        final StringBuilder sb = new StringBuilder(getClass().getSimpleName() + " [ ");
        sb.append("model='").append(getModel()).append('\'');
        sb.append(", serialNo='").append(getSerialNo()).append('\'');
        sb.append(" ] ");
        return sb.toString();
    }
}
