/*
 * Backup kinds whose XML strings equal their constant names.
 */
package quariren;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BackupType")
@XmlEnum
public enum BackupType
{
    @XmlEnumValue("BT_UNKNOWN") BT_UNKNOWN("BT_UNKNOWN"),
    @XmlEnumValue("BT_PRIMARY_COPY") BT_PRIMARY_COPY("BT_PRIMARY_COPY"),
    @XmlEnumValue("BT_PRIMARY_COPY_DDR") BT_PRIMARY_COPY_DDR("BT_PRIMARY_COPY_DDR"),
    @XmlEnumValue("BT_REPLICA_DDR") BT_REPLICA_DDR("BT_REPLICA_DDR"),
    @XmlEnumValue("BT_REPLICA_OTHER") BT_REPLICA_OTHER("BT_REPLICA_OTHER");

    private final String value;

    BackupType(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Case-sensitive scan of the constants: "BT_REPLICA_DDR" returns BT_REPLICA_DDR, while
     * "bt_replica_ddr" or null throws IllegalArgumentException carrying the given value.
     */
    public static BackupType fromValue(String v)
    {
        for (BackupType c : BackupType.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
