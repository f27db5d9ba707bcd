/*
 * Base restore options holding one free-form advanced options string. XmlSeeAlso lists the
 * subclasses, so JAXB knows them when it reads or writes through this base type.
 */
package com.emc.nw.model.restore.options;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

@XmlRootElement
@XmlSeeAlso({VirtualMachineRestoreOptions.class, ExchangeRestoreOptions.class, SqlServerRestoreOptions.class, SharePointRestoreOptions.class})
public class RestoreOptions {
    private String _advancedOptions;

    public void setAdvancedOptions(String advancedOptions) {
        _advancedOptions = advancedOptions;
    }

    public String getAdvancedOptions() {
        return _advancedOptions;
    }
}
