package com.emc.nw.model.parameters.base;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The outputs of a call made for several inputs, one NwOutput per input, with the overall status
 * and messages.
 */
@XmlRootElement
public class NwOutputMultipleList<T> extends NwBaseOutput
{
    private List<NwOutput<T>> outputList = new ArrayList<NwOutput<T>>();

    public List<NwOutput<T>> getOutputList()
    {
        return outputList;
    }

    public void setOutputList(List<NwOutput<T>> outputList)
    {
        this.outputList = outputList;
    }

    public void addNwOutput(NwOutput<T> nwOutput)
    {
        outputList.add(nwOutput);
    }
}
