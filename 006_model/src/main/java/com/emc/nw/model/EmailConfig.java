/*
 * Holds the report-mail settings: an on/off switch, server, sender and recipients, locale, an
 * optional login, a CSV flag and one flag per weekday, plus the locales offered. Values pass
 * through getter/setter pairs. The only logic is getToAdrsAsList, which turns the free-text toAdrs
 * into a list of recipients. The switch and the weekday flags start as FALSE, while loginRequired
 * and csvEnabled start as null.
 */
package com.emc.nw.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Settings of the scheduled report mail.
 */
@XmlRootElement
public class EmailConfig
{
    /** A report mail not configured is not sent. */
    private Boolean enabled = Boolean.FALSE;
    private String mailServer;
    private String fromAdr;
    /**
     * Free text with recipients separated by commas or semicolons; read it through getToAdrsAsList
     * rather than splitting it again.
     */
    private String toAdrs;
    private String locale;
    /**
     * Starts as null, unlike the weekday flags, so unboxing it in an if throws
     * NullPointerException until it is set. Boolean.TRUE.equals(value) treats null as false.
     */
    private Boolean loginRequired;
    private String username;
    private String password;
    /**
     * Starts as null, the same as loginRequired.
     */
    private Boolean csvEnabled;
    /** A day not set is not a send day. */
    private Boolean sendSunday = Boolean.FALSE;
    private Boolean sendMonday = Boolean.FALSE;
    private Boolean sendTuesday = Boolean.FALSE;
    private Boolean sendWednesday = Boolean.FALSE;
    private Boolean sendThursday = Boolean.FALSE;
    private Boolean sendFriday = Boolean.FALSE;
    private Boolean sendSaturday = Boolean.FALSE;
    /**
     * Null until set; nothing here ties locale to the entries of this list.
     */
    private List<String> supportedLocales;

    public Boolean getEnabled()
    {
        return enabled;
    }

    public void setEnabled(Boolean enabled)
    {
        this.enabled = enabled;
    }

    public String getMailServer()
    {
        return mailServer;
    }

    public void setMailServer(String mailServer)
    {
        this.mailServer = mailServer;
    }

    public String getFromAdr()
    {
        return fromAdr;
    }

    public void setFromAdr(String fromAdr)
    {
        this.fromAdr = fromAdr;
    }

    public String getToAdrs()
    {
        return toAdrs;
    }

    public void setToAdrs(String toAdrs)
    {
        this.toAdrs = toAdrs;
    }

    public String getLocale()
    {
        return locale;
    }

    public void setLocale(String locale)
    {
        this.locale = locale;
    }

    public Boolean getLoginRequired()
    {
        return loginRequired;
    }

    public void setLoginRequired(Boolean loginRequired)
    {
        this.loginRequired = loginRequired;
    }

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public Boolean getCsvEnabled()
    {
        return csvEnabled;
    }

    public void setCsvEnabled(Boolean csvEnabled)
    {
        this.csvEnabled = csvEnabled;
    }

    public Boolean getSendSunday()
    {
        return sendSunday;
    }

    public void setSendSunday(Boolean sendSunday)
    {
        this.sendSunday = sendSunday;
    }

    public Boolean getSendMonday()
    {
        return sendMonday;
    }

    public void setSendMonday(Boolean sendMonday)
    {
        this.sendMonday = sendMonday;
    }

    public Boolean getSendTuesday()
    {
        return sendTuesday;
    }

    public void setSendTuesday(Boolean sendTuesday)
    {
        this.sendTuesday = sendTuesday;
    }

    public Boolean getSendWednesday()
    {
        return sendWednesday;
    }

    public void setSendWednesday(Boolean sendWednesday)
    {
        this.sendWednesday = sendWednesday;
    }

    public Boolean getSendThursday()
    {
        return sendThursday;
    }

    public void setSendThursday(Boolean sendThursday)
    {
        this.sendThursday = sendThursday;
    }

    public Boolean getSendFriday()
    {
        return sendFriday;
    }

    public void setSendFriday(Boolean sendFriday)
    {
        this.sendFriday = sendFriday;
    }

    public Boolean getSendSaturday()
    {
        return sendSaturday;
    }

    public void setSendSaturday(Boolean sendSaturday)
    {
        this.sendSaturday = sendSaturday;
    }

    public List<String> getSupportedLocales()
    {
        return supportedLocales;
    }

    public void setSupportedLocales(List<String> supportedLocales)
    {
        this.supportedLocales = supportedLocales;
    }

    /**
     * The recipients: toAdrs split at commas and semicolons, each trimmed, empty ones left out.
     */
    public List<String> getToAdrsAsList()
    {
        // A new list on every call, so callers may change it without touching toAdrs.
        List<String> adrs = new ArrayList<String>();
        // A null toAdrs gives an empty list, never null.
        if (toAdrs != null)
        {
            // String.split drops trailing empty parts but keeps leading and middle ones, and the
            // length test below removes those. For example, "a, b;;c " splits to "a", " b", "", "c
            // " and yields [a, b, c].
            for (String adr : toAdrs.split("[,;]"))
            {
                if (adr.trim().length() > 0)
                {
                    // Duplicates are kept, and the order follows toAdrs.
                    adrs.add(adr.trim());
                }
            }
        }
        return adrs;
    }
}
