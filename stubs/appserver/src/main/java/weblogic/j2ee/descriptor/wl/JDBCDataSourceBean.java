/*
 * Stand-in for the JDBC data source descriptor bean interface of the application server's management API: the interface
 * with the members the management REST resources (014_rest) call. The stand-in domain in
 * weblogic.management.standin implements it.
 */
package weblogic.j2ee.descriptor.wl;

public interface JDBCDataSourceBean
{
    String getName();
    /** "GENERIC" or "GRIDLINK". */
    String getDatasourceType();
}
