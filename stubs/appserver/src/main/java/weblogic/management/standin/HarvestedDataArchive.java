/*
 * Stand-in for a server's harvested data archive and its data access runtime: an in-memory list of
 * harvested records, read back from a time on with a query of the form COLUMN='text' or
 * COLUMN=number, several joined by AND.
 */
package weblogic.management.standin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import weblogic.diagnostics.accessor.DataRecord;
import weblogic.diagnostics.archive.ArchiveConstants;

public class HarvestedDataArchive
{
    private static final int TYPE = ArchiveConstants.TYPE_HARVESTED_DATA;

    private final String domainName;
    private final String serverName;
    private final List<DataRecord> records = new CopyOnWriteArrayList<DataRecord>();
    private final AtomicLong nextRecordId = new AtomicLong(1);

    public HarvestedDataArchive(String domainName, String serverName)
    {
        this.domainName = domainName;
        this.serverName = serverName;
    }

    /**
     * Stores one harvested value.
     */
    public void add(long timestamp, String type, String name, String attrName, Object value, String module)
    {
        Object[] row = new Object[ArchiveConstants.getColumns(TYPE).size()];
        row[column("RECORDID")] = nextRecordId.getAndIncrement();
        row[column("TIMESTAMP")] = timestamp;
        row[column("DOMAIN")] = domainName;
        row[column("SERVER")] = serverName;
        row[column("TYPE")] = type;
        row[column("NAME")] = name;
        row[column("ATTRNAME")] = attrName;
        row[column("ATTRTYPE")] = (value == null) ? null : value.getClass().getSimpleName();
        row[column("ATTRVALUE")] = value;
        row[column("WLDFMODULE")] = module;
        records.add(new DataRecord(row));
    }

    /**
     * The records stamped at or after beginTime that match the query, in the order they were stored.
     */
    public Iterator retrieveDataRecords(long beginTime, String query)
    {
        List<Object[]> conditions = parse(query);
        List<DataRecord> result = new ArrayList<DataRecord>();
        int timestampColumn = column("TIMESTAMP");
        for (DataRecord record : records)
        {
            if ((Long)record.get(timestampColumn) < beginTime)
            {
                continue;
            }
            boolean matches = true;
            for (Object[] condition : conditions)
            {
                Object value = record.get((Integer)condition[0]);
                if (value == null || !String.valueOf(value).equals(condition[1]))
                {
                    matches = false;
                    break;
                }
            }
            if (matches)
            {
                result.add(record);
            }
        }
        return result.iterator();
    }

    /**
     * Each condition as { column index, value as text }.
     */
    private static List<Object[]> parse(String query)
    {
        List<Object[]> conditions = new ArrayList<Object[]>();
        if (query == null || query.trim().length() == 0)
        {
            return conditions;
        }
        // Only conditions of the form COLUMN=value joined by AND are read here, and each value is
        // compared as text once its single quotes are dropped. The WLDF query language of the
        // server also accepts OR, comparison operators such as > and <, and LIKE. Here, a part
        // with no '=' throws, and an OR stays inside the value text, so that condition does not
        // match.
        for (String part : query.trim().split("(?i)\\s+AND\\s+"))
        {
            int eq = part.indexOf('=');
            if (eq < 0)
            {
                throw new IllegalArgumentException("Not a condition: " + part);
            }
            int index = column(part.substring(0, eq).trim());
            if (index < 0)
            {
                throw new IllegalArgumentException("Unknown column in: " + part);
            }
            String value = part.substring(eq + 1).trim();
            if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'"))
            {
                value = value.substring(1, value.length() - 1);
            }
            conditions.add(new Object[] { index, value });
        }
        return conditions;
    }

    private static int column(String name)
    {
        return ArchiveConstants.getColumnIndex(TYPE, name);
    }
}
