/*
 * JAXB wrapper that carries a list of BackupAgentInfo objects as a single XML document whose root
 * is backupAgentList. Field access binds the list directly and writes one backupAgentInfo element
 * for each entry under the root.
 */
package com.emc.nw.model.wrapper;

import com.emc.nw.model.backupagent.BackupAgentInfo;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "backupAgentList")
@XmlAccessorType(XmlAccessType.FIELD)
public class BackupAgentListWrapper {

    @XmlElement(name = "backupAgentInfo")
    private List<BackupAgentInfo> list;

    public List<BackupAgentInfo> getList() {
        return list;
    }

    public void setList(List<BackupAgentInfo> list) {
        this.list = list;
    }

}
