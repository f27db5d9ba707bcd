/*
 * Stand-in for the diagnostics archive's column layout: the columns of each archive type, by name.
 * Only the harvested data archive (type 2) is kept by the stand-in domain.
 */
package weblogic.diagnostics.archive;

import java.util.Arrays;
import java.util.List;

public class ArchiveConstants
{
    public static final int TYPE_HARVESTED_DATA = 2;

    private static final List<String> HARVESTED_DATA_COLUMNS = Arrays.asList(
        "RECORDID", "TIMESTAMP", "DOMAIN", "SERVER", "TYPE", "NAME", "ATTRNAME", "ATTRTYPE", "ATTRVALUE", "WLDFMODULE");

    /**
     * Index of a column of an archive type, or -1 if the type has no such column.
     */
    public static int getColumnIndex(int archiveType, String columnName)
    {
        if (archiveType != TYPE_HARVESTED_DATA)
        {
            return -1;
        }
        return HARVESTED_DATA_COLUMNS.indexOf(columnName);
    }

    public static List<String> getColumns(int archiveType)
    {
        return (archiveType == TYPE_HARVESTED_DATA) ? HARVESTED_DATA_COLUMNS : Arrays.<String>asList();
    }
}
