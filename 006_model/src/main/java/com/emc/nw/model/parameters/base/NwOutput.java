package com.emc.nw.model.parameters.base;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The output of a call that returns one object, with the status and messages of the call.
 */
@XmlRootElement
public class NwOutput<T> extends NwBaseOutput
{
    private T output;

    public T getOutput()
    {
        return output;
    }

    public void setOutput(T output)
    {
        this.output = output;
    }
}
