package com.emc.nw.model.parameters.base;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

import com.emc.nw.model.VMBaseObject;
import com.emc.nw.model.parameters.backup.BackupRetrieveForCidOutput;

/**
 * The output of a call that returns a list of objects, with the status and messages of the call.
 */
@XmlRootElement
@XmlSeeAlso({NwOutput.class, VMBaseObject.class, BackupRetrieveForCidOutput.class})
public class NwOutputList<T> extends NwBaseOutput
{
    private List<T> output = new ArrayList<T>();

    public List<T> getOutput()
    {
        return output;
    }

    public void setOutput(List<T> output)
    {
        this.output = output;
    }

    public void addOutput(T item)
    {
        output.add(item);
    }
}
