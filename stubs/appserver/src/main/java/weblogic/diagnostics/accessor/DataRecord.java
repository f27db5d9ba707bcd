/*
 * Stand-in for the diagnostics archive's data record: one row of column values, read by column
 * index (see weblogic.diagnostics.archive.ArchiveConstants).
 */
package weblogic.diagnostics.accessor;

public class DataRecord
{
    private final Object[] values;

    public DataRecord(Object[] values)
    {
        this.values = values;
    }

    public Object get(int index)
    {
        return values[index];
    }
}
