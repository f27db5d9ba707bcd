/*
 * Jackson-bound JSON description of a target virtual machine: its name, the MorefId string, and a
 * user name and password, each under a fixed capitalised JSON key. Unknown keys are ignored on
 * read, and the class only stores values without checking any of them.
 */
package com.emc.nw.model.vproxyapi;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TargetVm {
    @JsonProperty("VmName")
    private String VmName;
    @JsonProperty("MorefId")
    private String MorefId;
    @JsonProperty("UserName")
    private String UserName;
    /**
     * The password is stored and returned as a plain String.
     */
    @JsonProperty("UserPassword")
    private String UserPassword;

    public String getVmName() {
        return VmName;
    }

    public void setVmName(String VmName) {
        this.VmName = VmName;
    }

    public String getMorefId() {
        return MorefId;
    }

    public void setMorefId(String MorefId) {
        this.MorefId = MorefId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserPassword() {
        return UserPassword;
    }

    public void setUserPassword(String UserPassword) {
        this.UserPassword = UserPassword;
    }
}
